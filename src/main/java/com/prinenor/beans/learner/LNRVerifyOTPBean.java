/*
 * Carries the decoded OTP-verification response: top-level iss, iat, exp and nbf values plus one
 * LearnerData record of the learner's admission, batch, contact, upload and AO details. The outer
 * values are stored and returned unchanged. Every LearnerData field is kept exactly as set and
 * goes through JavaCipher.decrypt only when its getter is called. So the setters and the parsing
 * step hold the encoded form, and the getters hand out the decoded form.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class LNRVerifyOTPBean extends LiveDataBean {
    private String iss;
    /**
     * iat, exp and nbf are ints, so they hold whole numbers and read as 0 when never set.
     */
    private int iat;
    private int exp;
    private int nbf;
    /**
     * The single learner record; null until it is set or parsed in.
     */
    private LearnerData data;

    // Getter Methods

    public String getIss() {
        return iss;
    }

    /**
     * The top-level getters return stored values with no decryption, unlike every LearnerData
     * getter.
     */
    public int getIat() {
        return iat;
    }

    public int getExp() {
        return exp;
    }

    public int getNbf() {
        return nbf;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    /**
     * Returns the held instance itself, so changes made through its setters show up in later
     * reads.
     */
    public LearnerData getData() {
        return data;
    }

    public void setData(LearnerData data) {
        this.data = data;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    /**
     * Holds every value as a String in its stored encoded form. Dates, fees, flags and statuses
     * are never parsed into other types, so any comparison or arithmetic on them has to work on
     * the decrypted text.
     */
    public static class LearnerData {
        private String Course_Name;
        private String Admission_Date;
        private String Admission_Code;
        private String Batch_Name;
        private String Admission_Name;
        private String Admission_Fname;
        private String Admission_Gender;
        private String Admission_MaritalStatus;
        private String Admission_Address;
        private String Admission_PIN;
        private String Admission_Phone;
        private String Admission_Mobile;
        private String Admission_Email;
        private String Admission_DOB;
        private String Admission_Qualification;
        private String Admission_Photo;
        private String Admission_Sign;
        private String Admission_Scan;
        private String Admission_District;
        private String Admission_Tehsil;
        private String Admission_Batch;
        private String Admission_Course;
        private String Admission_yearid;
        private String Admission_ITGK_Code;
        private String Batch_StartDate;
        private String Admission_Medium;
        private String Admission_Fee;
        private String Admission_LearnerCode;
        private String Admission_UID;
        private String Admission_PH;
        private String Admission_PID;
        private String Admission_GPFNO;
        private String Admission_MTongue;
        private String Admission_RKCL_Trnid;
        private String User_Code;
        private String Timestamp;
        private String Admission_RspName;
        private String Admission_Ltype;
        private String Admission_Aadhar_Status;
        private String Admission_Date_Payment;
        private String Admission_Payment_Status;
        private String Admission_Installation_Mode;
        private String Admission_TranRefNo;
        private String Admission_Course_Category;
        private String BioMatric_Status;
        private String Admission_Date_LastModified;
        private String User_device_id;
        private String IsNewRecord;
        private String Admission_Advance_CourseCode;
        private String Admission_ReceiptPrint_Status;
        private String AO_OTP;
        private String AO_Mobile;
        private String AO_Device;
        private String AO_Code;
        private String AO_Status;
        private String Admission_PhotoProcessing_Status;
        private String Admission_PhotoUpload_Status;
        private String Admission_SignUpload_Status;
        private String IsNewOnlineLMSRecord;
        private String rejection_reason;
        private String rejection_type;
        private String datetime;

        /**
         * Decrypts the stored value on every call and never writes the result back, so repeated
         * reads decrypt again and the field keeps its encoded form.
         */
        public String getAdmission_Date_LastModified() {
            return JavaCipher.decrypt(this.Admission_Date_LastModified);
        }

        /**
         * Stores the argument as given, with no encryption. A value set here is still passed
         * through decrypt on the next read, so only the encoded form round-trips to the expected
         * text.
         */
        public void setAdmission_Date_LastModified(String Admission_Date_LastModified) {
            this.Admission_Date_LastModified = Admission_Date_LastModified;
        }

        public String getAdmission_Date_Payment() {
            return JavaCipher.decrypt(this.Admission_Date_Payment);
        }

        public void setAdmission_Date_Payment(String Admission_Date_Payment) {
            this.Admission_Date_Payment = Admission_Date_Payment;
        }

        /**
         * AO_Mobile is a separate field from Admission_Mobile; each is decrypted on its own and
         * neither falls back to the other.
         */
        public String getAO_Mobile() {
            return JavaCipher.decrypt(this.AO_Mobile);
        }

        public void setAO_Mobile(String AO_Mobile) {
            this.AO_Mobile = AO_Mobile;
        }

        /**
         * Timestamp and the lowercase datetime field below are distinct values, each decrypted
         * independently.
         */
        public String getTimestamp() {
            return JavaCipher.decrypt(this.Timestamp);
        }

        public void setTimestamp(String Timestamp) {
            this.Timestamp = Timestamp;
        }

        public String getDatetime() {
            return JavaCipher.decrypt(this.datetime);
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        /**
         * The lowercase rejection fields follow the same decrypt-on-read pattern as the
         * capitalised fields.
         */
        public String getRejection_reason() {
            return JavaCipher.decrypt(this.rejection_reason);
        }

        public void setRejection_reason(String rejection_reason) {
            this.rejection_reason = rejection_reason;
        }

        public String getRejection_type() {
            return JavaCipher.decrypt(this.rejection_type);
        }

        public void setRejection_type(String rejection_type) {
            this.rejection_type = rejection_type;
        }


        /**
         * Course_Name and Admission_Course are separate stored values; nothing here checks that
         * they agree.
         */
        public String getCourse_Name() {
            return JavaCipher.decrypt(this.Course_Name);
        }

        public void setCourse_Name(String Course_Name) {
            this.Course_Name = Course_Name;
        }

        /**
         * Returned as decrypted text, not a date object, so any date handling happens after this
         * call.
         */
        public String getAdmission_Date() {
            return JavaCipher.decrypt(this.Admission_Date);
        }

        public void setAdmission_Date(String Admission_Date) {
            this.Admission_Date = Admission_Date;
        }

        public String getAdmission_Code() {
            return JavaCipher.decrypt(this.Admission_Code);
        }

        public void setAdmission_Code(String Admission_Code) {
            this.Admission_Code = Admission_Code;
        }

        public String getBatch_Name() {
            return JavaCipher.decrypt(this.Batch_Name);
        }

        public void setBatch_Name(String Batch_Name) {
            this.Batch_Name = Batch_Name;
        }

        public String getAdmission_Name() {
            return JavaCipher.decrypt(this.Admission_Name);
        }

        public void setAdmission_Name(String Admission_Name) {
            this.Admission_Name = Admission_Name;
        }

        public String getAdmission_Fname() {
            return JavaCipher.decrypt(this.Admission_Fname);
        }

        public void setAdmission_Fname(String Admission_Fname) {
            this.Admission_Fname = Admission_Fname;
        }

        public String getAdmission_Gender() {
            return JavaCipher.decrypt(this.Admission_Gender);
        }

        public void setAdmission_Gender(String Admission_Gender) {
            this.Admission_Gender = Admission_Gender;
        }

        public String getAdmission_MaritalStatus() {
            return JavaCipher.decrypt(this.Admission_MaritalStatus);
        }

        public void setAdmission_MaritalStatus(String Admission_MaritalStatus) {
            this.Admission_MaritalStatus = Admission_MaritalStatus;
        }

        public String getAdmission_Address() {
            return JavaCipher.decrypt(this.Admission_Address);
        }

        public void setAdmission_Address(String Admission_Address) {
            this.Admission_Address = Admission_Address;
        }

        public String getAdmission_PIN() {
            return JavaCipher.decrypt(this.Admission_PIN);
        }

        public void setAdmission_PIN(String Admission_PIN) {
            this.Admission_PIN = Admission_PIN;
        }

        public String getAdmission_Phone() {
            return JavaCipher.decrypt(this.Admission_Phone);
        }

        public void setAdmission_Phone(String Admission_Phone) {
            this.Admission_Phone = Admission_Phone;
        }

        /**
         * Admission_Phone and Admission_Mobile are separate fields, decrypted independently.
         */
        public String getAdmission_Mobile() {
            return JavaCipher.decrypt(this.Admission_Mobile);
        }

        public void setAdmission_Mobile(String Admission_Mobile) {
            this.Admission_Mobile = Admission_Mobile;
        }

        public String getAdmission_Email() {
            return JavaCipher.decrypt(this.Admission_Email);
        }

        public void setAdmission_Email(String Admission_Email) {
            this.Admission_Email = Admission_Email;
        }

        public String getAdmission_DOB() {
            return JavaCipher.decrypt(this.Admission_DOB);
        }

        public void setAdmission_DOB(String Admission_DOB) {
            this.Admission_DOB = Admission_DOB;
        }

        public String getAdmission_Qualification() {
            return JavaCipher.decrypt(this.Admission_Qualification);
        }

        public void setAdmission_Qualification(String Admission_Qualification) {
            this.Admission_Qualification = Admission_Qualification;
        }

        /**
         * The photo, sign and scan values go through the same text decryption as every other
         * field.
         */
        public String getAdmission_Photo() {
            return JavaCipher.decrypt(this.Admission_Photo);
        }

        public void setAdmission_Photo(String Admission_Photo) {
            this.Admission_Photo = Admission_Photo;
        }

        public String getAdmission_Sign() {
            return JavaCipher.decrypt(this.Admission_Sign);
        }

        public void setAdmission_Sign(String Admission_Sign) {
            this.Admission_Sign = Admission_Sign;
        }

        public String getAdmission_Scan() {
            return JavaCipher.decrypt(this.Admission_Scan);
        }

        public void setAdmission_Scan(String Admission_Scan) {
            this.Admission_Scan = Admission_Scan;
        }

        public String getAdmission_District() {
            return JavaCipher.decrypt(this.Admission_District);
        }

        public void setAdmission_District(String Admission_District) {
            this.Admission_District = Admission_District;
        }

        public String getAdmission_Tehsil() {
            return JavaCipher.decrypt(this.Admission_Tehsil);
        }

        public void setAdmission_Tehsil(String Admission_Tehsil) {
            this.Admission_Tehsil = Admission_Tehsil;
        }

        public String getAdmission_Batch() {
            return JavaCipher.decrypt(this.Admission_Batch);
        }

        public void setAdmission_Batch(String Admission_Batch) {
            this.Admission_Batch = Admission_Batch;
        }

        public String getAdmission_Course() {
            return JavaCipher.decrypt(this.Admission_Course);
        }

        public void setAdmission_Course(String Admission_Course) {
            this.Admission_Course = Admission_Course;
        }

        public String getAdmission_yearid() {
            return JavaCipher.decrypt(this.Admission_yearid);
        }

        public void setAdmission_yearid(String Admission_yearid) {
            this.Admission_yearid = Admission_yearid;
        }

        public String getAdmission_ITGK_Code() {
            return JavaCipher.decrypt(this.Admission_ITGK_Code);
        }

        public void setAdmission_ITGK_Code(String Admission_ITGK_Code) {
            this.Admission_ITGK_Code = Admission_ITGK_Code;
        }

        public String getBatch_StartDate() {
            return JavaCipher.decrypt(this.Batch_StartDate);
        }

        public void setBatch_StartDate(String Batch_StartDate) {
            this.Batch_StartDate = Batch_StartDate;
        }

        public String getAdmission_Medium() {
            return JavaCipher.decrypt(this.Admission_Medium);
        }

        public void setAdmission_Medium(String Admission_Medium) {
            this.Admission_Medium = Admission_Medium;
        }

        /**
         * The fee comes back as decrypted text; any numeric use must parse it.
         */
        public String getAdmission_Fee() {
            return JavaCipher.decrypt(this.Admission_Fee);
        }

        public void setAdmission_Fee(String Admission_Fee) {
            this.Admission_Fee = Admission_Fee;
        }

        /**
         * Admission_LearnerCode and Admission_Code are separate fields with separate getters.
         */
        public String getAdmission_LearnerCode() {
            return JavaCipher.decrypt(this.Admission_LearnerCode);
        }

        public void setAdmission_LearnerCode(String Admission_LearnerCode) {
            this.Admission_LearnerCode = Admission_LearnerCode;
        }

        public String getAdmission_UID() {
            return JavaCipher.decrypt(this.Admission_UID);
        }

        public void setAdmission_UID(String Admission_UID) {
            this.Admission_UID = Admission_UID;
        }

        public String getAdmission_PH() {
            return JavaCipher.decrypt(this.Admission_PH);
        }

        public void setAdmission_PH(String Admission_PH) {
            this.Admission_PH = Admission_PH;
        }

        public String getAdmission_PID() {
            return JavaCipher.decrypt(this.Admission_PID);
        }

        public void setAdmission_PID(String Admission_PID) {
            this.Admission_PID = Admission_PID;
        }

        public String getAdmission_GPFNO() {
            return JavaCipher.decrypt(this.Admission_GPFNO);
        }

        public void setAdmission_GPFNO(String Admission_GPFNO) {
            this.Admission_GPFNO = Admission_GPFNO;
        }

        public String getAdmission_MTongue() {
            return JavaCipher.decrypt(this.Admission_MTongue);
        }

        public void setAdmission_MTongue(String Admission_MTongue) {
            this.Admission_MTongue = Admission_MTongue;
        }

        public String getAdmission_RKCL_Trnid() {
            return JavaCipher.decrypt(this.Admission_RKCL_Trnid);
        }

        public void setAdmission_RKCL_Trnid(String Admission_RKCL_Trnid) {
            this.Admission_RKCL_Trnid = Admission_RKCL_Trnid;
        }

        public String getUser_Code() {
            return JavaCipher.decrypt(this.User_Code);
        }

        public void setUser_Code(String User_Code) {
            this.User_Code = User_Code;
        }

        public String getAdmission_RspName() {
            return JavaCipher.decrypt(this.Admission_RspName);
        }

        public void setAdmission_RspName(String Admission_RspName) {
            this.Admission_RspName = Admission_RspName;
        }

        public String getAdmission_Ltype() {
            return JavaCipher.decrypt(this.Admission_Ltype);
        }

        public void setAdmission_Ltype(String Admission_Ltype) {
            this.Admission_Ltype = Admission_Ltype;
        }

        public String getAdmission_Aadhar_Status() {
            return JavaCipher.decrypt(this.Admission_Aadhar_Status);
        }

        public void setAdmission_Aadhar_Status(String Admission_Aadhar_Status) {
            this.Admission_Aadhar_Status = Admission_Aadhar_Status;
        }

        /**
         * The payment status is decrypted text, so any status check compares strings.
         */
        public String getAdmission_Payment_Status() {
            return JavaCipher.decrypt(this.Admission_Payment_Status);
        }

        public void setAdmission_Payment_Status(String Admission_Payment_Status) {
            this.Admission_Payment_Status = Admission_Payment_Status;
        }

        public String getAdmission_Installation_Mode() {
            return JavaCipher.decrypt(this.Admission_Installation_Mode);
        }

        public void setAdmission_Installation_Mode(String Admission_Installation_Mode) {
            this.Admission_Installation_Mode = Admission_Installation_Mode;
        }

        public String getAdmission_TranRefNo() {
            return JavaCipher.decrypt(this.Admission_TranRefNo);
        }

        public void setAdmission_TranRefNo(String Admission_TranRefNo) {
            this.Admission_TranRefNo = Admission_TranRefNo;
        }



        public String getBioMatric_Status() {
            return JavaCipher.decrypt(this.BioMatric_Status);
        }

        public void setBioMatric_Status(String BioMatric_Status) {
            this.BioMatric_Status = BioMatric_Status;
        }

        public String getUser_device_id() {
            return JavaCipher.decrypt(this.User_device_id);
        }

        public void setUser_device_id(String User_device_id) {
            this.User_device_id = User_device_id;
        }

        /**
         * Returned as decrypted text rather than a boolean, so a flag check must compare the
         * string.
         */
        public String getIsNewRecord() {
            return JavaCipher.decrypt(this.IsNewRecord);
        }

        public void setIsNewRecord(String IsNewRecord) {
            this.IsNewRecord = IsNewRecord;
        }

        public String getIsNewOnlineLMSRecord() {
            return JavaCipher.decrypt(this.IsNewOnlineLMSRecord);
        }

        public void setIsNewOnlineLMSRecord(String IsNewOnlineLMSRecord) {
            this.IsNewOnlineLMSRecord = IsNewOnlineLMSRecord;
        }

        /**
         * The AO fields, like the rest, are stored encoded and decrypted only when read.
         */
        public String getAO_OTP() {
            return JavaCipher.decrypt(this.AO_OTP);
        }

        public void setAO_OTP(String AO_OTP) {
            this.AO_OTP = AO_OTP;
        }

        public String getAO_Code() {
            return JavaCipher.decrypt(this.AO_Code);
        }

        public void setAO_Code(String AO_Code) {
            this.AO_Code = AO_Code;
        }

        public String getAO_Status() {
            return JavaCipher.decrypt(this.AO_Status);
        }

        public void setAO_Status(String AO_Status) {
            this.AO_Status = AO_Status;
        }
        public String getAO_Device() {
            return JavaCipher.decrypt(this.AO_Device);
        }

        public void setAO_Device(String AO_Device) {
            this.AO_Device = AO_Device;
        }
        public String getAdmission_Course_Category() {
            return JavaCipher.decrypt(this.Admission_Course_Category);
        }

        public void setAdmission_Course_Category(String Admission_Course_Category) {
            this.Admission_Course_Category = Admission_Course_Category;
        }
        public String getAdmission_PhotoProcessing_Status() {
            return JavaCipher.decrypt(this.Admission_PhotoProcessing_Status);
        }

        public void setAdmission_PhotoProcessing_Status(String Admission_PhotoProcessing_Status) {
            this.Admission_PhotoProcessing_Status = Admission_PhotoProcessing_Status;
        }

        public String getAdmission_PhotoUpload_Status() {
            return JavaCipher.decrypt(this.Admission_PhotoUpload_Status);
        }

        public void setAdmission_PhotoUpload_Status(String Admission_PhotoUpload_Status) {
            this.Admission_PhotoUpload_Status = Admission_PhotoUpload_Status;
        }

        public String getAdmission_SignUpload_Status() {
            return JavaCipher.decrypt(this.Admission_SignUpload_Status);
        }

        public void setAdmission_SignUpload_Status(String Admission_SignUpload_Status) {
            this.Admission_SignUpload_Status = Admission_SignUpload_Status;
        }
        public String getAdmission_Advance_CourseCode() {
            return JavaCipher.decrypt(this.Admission_Advance_CourseCode);
        }
        public void setAdmission_Advance_CourseCode(String Admission_Advance_CourseCode) {
            this.Admission_Advance_CourseCode = Admission_Advance_CourseCode;
        }

        /**
         * Reads the field without "this", which behaves the same as the other getters because no
         * local name shadows it.
         */
        public String getAdmission_ReceiptPrint_Status() {
            return JavaCipher.decrypt(Admission_ReceiptPrint_Status);
        }

        /**
         * The parameter name differs from the field in case, so the plain assignment targets the
         * field without needing "this".
         */
        public void setAdmission_ReceiptPrint_Status(String admission_ReceiptPrint_Status) {
            Admission_ReceiptPrint_Status = admission_ReceiptPrint_Status;
        }

    }

}
