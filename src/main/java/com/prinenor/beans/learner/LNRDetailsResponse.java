/*
 * Holds one learner's details response as received and turns stored values into readable text only
 * when a getter is called. The outer class holds three int values, an issuer string and one Data
 * object. Data nests Center, SPDetails with its Detail, AdmissionScore with its Detail_, and three
 * holders that each carry a single status. Every string inside Data and its nested classes is
 * passed to JavaCipher.decrypt on each read, except the photo, which can pass through unchanged.
 * Setters store their argument as given and getters never write back, so nothing decrypted is
 * cached. Every class here implements Serializable, so Data and its nested holders can be
 * serialized along with the outer object.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

/**
 * Top-level response holder. Its int fields are 0 and iss and data are null until they are set,
 * and none of its own getters decrypt anything.
 */
public class LNRDetailsResponse extends LiveDataBean implements Serializable {

    /**
     * exp, iat and nbf are plain ints here, unlike the String fields of the same names in
     * LNREBookChapterBean, so they cannot hold a value above 2147483647.
     */
    private int exp;
    private int iat;
    private int nbf;
    /**
     * Returned exactly as stored. Unlike the strings inside Data, this value is never passed to
     * decrypt.
     */
    private String iss;
    /**
     * Stays null until setData runs, and getData returns that same reference. A call such as
     * getData().getAdmission_Name() on an unfilled response therefore throws NullPointerException,
     * so callers must check for null first.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public int getNbf() {
        return nbf;
    }

    /**
     * Stores the reference itself, so later changes made through the caller's Data object also
     * show through getData.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    /**
     * The learner record. Each string field keeps the form that JavaCipher.decrypt takes, and its
     * getter decrypts on every call. Two calls mean two decrypt runs, and a read never changes the
     * field.
     */
    public static class Data implements Serializable{
        /**
         * Nested objects are returned as stored with no decrypt step. Their own getters do the
         * decrypting, one field at a time.
         */
        private Center center;
        /**
         * The field and its type share the name SPDetails. Java reads the name as the class in
         * type positions, such as the return type of getSPDetails, and as this field in
         * expressions, such as that method's return statement.
         */
        private SPDetails SPDetails;
        private AdmissionCorrection Admission_Correction;
        private AdmissionMarks Admission_Marks;
        /**
         * Each String field from here down holds the stored form. A setter must be given that form
         * too, because plain text passed to a setter would still be run through decrypt by the
         * getter.
         */
        private String Admission_Address;
        private String Admission_Batch;
        private String Admission_DOB;
        private String Admission_Date;
        private String Admission_Date_LastModified;
        private String Admission_Date_Payment;
        private String Admission_Email;
        private String Admission_Fname;
        private String Admission_ITGK_Code;
        private String Admission_LearnerCode;
        private String Admission_Medium;
        private String Admission_Mobile;
        private String Admission_Name;
        private String Admission_PIN;
        private String Admission_Payment_Status;
        /**
         * The only string in Data whose getter may skip decrypt. The choice is made on each read,
         * not when the value is set.
         */
        private String Admission_Photo;
        private AdmissionReimbursement Admission_Reimbursement;
        private AdmissionScore Admission_Score;
        /**
         * Unlike the photo, the signature always goes through decrypt, so a link stored here is
         * decrypted like any other value.
         */
        private String Admission_Sign;
        private String Batch_Name;
        private String Batch_StartDate;
        private String Course_Name;
        private String Learner_District_Name;
        private String exam_date;
        /**
         * Returns the Center reference without decrypting; it is null until setCenter runs.
         */
        public Center getCenter() {
            return center;
        }

        public AdmissionCorrection getAdmission_Correction() {
            return Admission_Correction;
        }

        public AdmissionMarks getAdmission_Marks() {
            return Admission_Marks;
        }

        /**
         * Each call decrypts the stored field afresh. For example, after setAdmission_Address(s),
         * every call returns JavaCipher.decrypt(s) and s stays in the field. The getters below
         * follow the same pattern.
         */
        public String getAdmission_Address() {
            return JavaCipher.decrypt(Admission_Address);
        }

        public String getAdmission_Batch() {
            return JavaCipher.decrypt(Admission_Batch);
        }

        public String getAdmission_DOB() {
            return JavaCipher.decrypt(Admission_DOB);
        }

        public String getAdmission_Date() {
            return JavaCipher.decrypt(Admission_Date);
        }

        public String getAdmission_Date_LastModified() {
            return JavaCipher.decrypt(Admission_Date_LastModified);
        }

        public String getAdmission_Date_Payment() {
            return JavaCipher.decrypt(Admission_Date_Payment);
        }

        public String getAdmission_Email() {
            return JavaCipher.decrypt(Admission_Email);
        }

        public String getAdmission_Fname() {
            return JavaCipher.decrypt(Admission_Fname);
        }

        public String getAdmission_ITGK_Code() {
            return JavaCipher.decrypt(Admission_ITGK_Code);
        }

        public String getAdmission_LearnerCode() {
            return JavaCipher.decrypt(Admission_LearnerCode);
        }

        public String getAdmission_Medium() {
            return JavaCipher.decrypt(Admission_Medium);
        }

        public String getAdmission_Mobile() {
            return JavaCipher.decrypt(Admission_Mobile);
        }

        public String getAdmission_Name() {
            return JavaCipher.decrypt(Admission_Name);
        }

        public String getAdmission_PIN() {
            return JavaCipher.decrypt(Admission_PIN);
        }

        public String getAdmission_Payment_Status() {
            return JavaCipher.decrypt(Admission_Payment_Status);
        }

        /**
         * A photo may arrive either as a link or as cipher text. Any value containing "http"
         * anywhere, not only at the start, is returned untouched; for example, a value beginning
         * with "https" passes straight through, and anything else goes to decrypt. A null photo
         * is returned as null without reaching decrypt, while the other getters hand null
         * straight to decrypt.
         */
        public String getAdmission_Photo() {

            if(Admission_Photo == null || Admission_Photo.contains("http")){
                return  Admission_Photo;
            }

            return JavaCipher.decrypt(Admission_Photo);
        }

        /**
         * Returned without decrypt. Calling getStatus on the returned holder decrypts its single
         * field.
         */
        public AdmissionReimbursement getAdmission_Reimbursement() {
            return Admission_Reimbursement;
        }

        public AdmissionScore getAdmission_Score() {
            return Admission_Score;
        }

        public String getAdmission_Sign() {
            return JavaCipher.decrypt(Admission_Sign);
        }

        public String getBatch_Name() {
            return JavaCipher.decrypt(Batch_Name);
        }

        public String getBatch_StartDate() {
            return JavaCipher.decrypt(Batch_StartDate);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        public String getExam_date() {
            return JavaCipher.decrypt(exam_date);
        }

        public String getLearner_District_Name() {
            return JavaCipher.decrypt(Learner_District_Name);
        }

        public SPDetails getSPDetails() {
            return SPDetails;
        }

        /**
         * Setters never encrypt. A value read from a getter and passed back to its setter is
         * therefore decrypted a second time on the next read.
         */
        public void setAdmission_Address(String Admission_Address) {
            this.Admission_Address = Admission_Address;
        }

        public void setAdmission_Batch(String Admission_Batch) {
            this.Admission_Batch = Admission_Batch;
        }

        public void setAdmission_Correction(AdmissionCorrection Admission_Correction) {
            this.Admission_Correction = Admission_Correction;
        }

        public void setAdmission_DOB(String Admission_DOB) {
            this.Admission_DOB = Admission_DOB;
        }

        public void setAdmission_Date(String Admission_Date) {
            this.Admission_Date = Admission_Date;
        }

        public void setAdmission_Date_LastModified(String Admission_Date_LastModified) {
            this.Admission_Date_LastModified = Admission_Date_LastModified;
        }

        public void setAdmission_Date_Payment(String Admission_Date_Payment) {
            this.Admission_Date_Payment = Admission_Date_Payment;
        }

        public void setAdmission_Email(String Admission_Email) {
            this.Admission_Email = Admission_Email;
        }

        public void setAdmission_Fname(String Admission_Fname) {
            this.Admission_Fname = Admission_Fname;
        }

        public void setAdmission_ITGK_Code(String Admission_ITGK_Code) {
            this.Admission_ITGK_Code = Admission_ITGK_Code;
        }

        public void setAdmission_LearnerCode(String Admission_LearnerCode) {
            this.Admission_LearnerCode = Admission_LearnerCode;
        }

        public void setAdmission_Marks(AdmissionMarks Admission_Marks) {
            this.Admission_Marks = Admission_Marks;
        }

        public void setAdmission_Medium(String Admission_Medium) {
            this.Admission_Medium = Admission_Medium;
        }

        public void setAdmission_Mobile(String Admission_Mobile) {
            this.Admission_Mobile = Admission_Mobile;
        }

        public void setAdmission_Name(String Admission_Name) {
            this.Admission_Name = Admission_Name;
        }

        public void setAdmission_PIN(String Admission_PIN) {
            this.Admission_PIN = Admission_PIN;
        }

        public void setAdmission_Payment_Status(String Admission_Payment_Status) {
            this.Admission_Payment_Status = Admission_Payment_Status;
        }

        /**
         * No check runs here. The "http" test in getAdmission_Photo runs on every read, so
         * changing this value can switch which branch the getter takes.
         */
        public void setAdmission_Photo(String Admission_Photo) {
            this.Admission_Photo = Admission_Photo;
        }

        public void setAdmission_Reimbursement(AdmissionReimbursement Admission_Reimbursement) {
            this.Admission_Reimbursement = Admission_Reimbursement;
        }

        public void setAdmission_Score(AdmissionScore Admission_Score) {
            this.Admission_Score = Admission_Score;
        }

        public void setAdmission_Sign(String Admission_Sign) {
            this.Admission_Sign = Admission_Sign;
        }

        public void setBatch_Name(String Batch_Name) {
            this.Batch_Name = Batch_Name;
        }

        public void setBatch_StartDate(String Batch_StartDate) {
            this.Batch_StartDate = Batch_StartDate;
        }

        /**
         * Stores the reference, so getCenter later returns this same object, not a copy.
         */
        public void setCenter(Center center) {
            this.center = center;
        }

        public void setCourse_Name(String Course_Name) {
            this.Course_Name = Course_Name;
        }

        public void setExam_date(String exam_date) {
            this.exam_date = exam_date;
        }

        public void setLearner_District_Name(String Learner_District_Name) {
            this.Learner_District_Name = Learner_District_Name;
        }

        public void setSPDetails(SPDetails SPDetails) {
            this.SPDetails = SPDetails;
        }

        /**
         * Holds eight stored-form strings, each read back through JavaCipher.decrypt. None of them
         * has the photo's pass-through for values containing "http".
         */
        public static class Center implements Serializable{

                private String User_Code;
                private String User_LoginId;
                private String ITGK_District_Name;
                private String Organization_Address;
                private String Organization_Name;
                private String Organization_RegistrationNo;
                private String User_EmailId;
                private String User_MobileNo;

            public String getITGK_District_Name() {
                return JavaCipher.decrypt(ITGK_District_Name);
            }

            public String getOrganization_Address() {
                return JavaCipher.decrypt(Organization_Address);
            }

            public String getOrganization_Name() {
                return JavaCipher.decrypt(Organization_Name);
            }

            public String getOrganization_RegistrationNo() {
                return JavaCipher.decrypt(Organization_RegistrationNo);
            }

            public String getUser_Code() {
                return JavaCipher.decrypt(User_Code);
            }

            public String getUser_EmailId() {
                return JavaCipher.decrypt(User_EmailId);
            }

            public String getUser_LoginId() {
                return JavaCipher.decrypt(User_LoginId);
            }

            public String getUser_MobileNo() {
                return JavaCipher.decrypt(User_MobileNo);
            }

            public void setITGK_District_Name(String ITGK_District_Name) {
                this.ITGK_District_Name = ITGK_District_Name;
            }

            public void setOrganization_Address(String Organization_Address) {
                this.Organization_Address = Organization_Address;
            }

            public void setOrganization_Name(String Organization_Name) {
                this.Organization_Name = Organization_Name;
            }

            public void setOrganization_RegistrationNo(String Organization_RegistrationNo) {
                this.Organization_RegistrationNo = Organization_RegistrationNo;
            }

            public void setUser_Code(String User_Code) {
                this.User_Code = User_Code;
            }

            public void setUser_EmailId(String User_EmailId) {
                this.User_EmailId = User_EmailId;
            }

            public void setUser_LoginId(String User_LoginId) {
                this.User_LoginId = User_LoginId;
            }

            public void setUser_MobileNo(String User_MobileNo) {
                this.User_MobileNo = User_MobileNo;
            }

        }

        /**
         * Pairs a status string, decrypted on read, with a Detail object returned as stored. Both
         * stay null until set.
         */
        public static class SPDetails implements Serializable{
            private Detail detail;
            private String status;

            public Detail getDetail() {
                return detail;
            }

            public String getStatus() {
                // Decrypts only the status. The Detail returned by getDetail is not touched by
                // this call.
                return JavaCipher.decrypt(status);
            }

            public void setDetail(Detail detail) {
                this.detail = detail;
            }

            public void setStatus(String status) {
                this.status = status;
            }


            /**
             * Holds twelve stored-form strings, all decrypted on read in the same way as Data's
             * fields. Organization_Address and Organization_Name share names with Center's fields,
             * but they are separate values on a separate object.
             */
            public static class Detail implements Serializable{
                    private String Org_formatted_address;
                    private String Organization_Address;
                    private String Organization_FoundedDate;
                    private String Organization_HouseNo;
                    private String Organization_Landmark;
                    private String Organization_Name;
                    private String Organization_Road;
                    private String Organization_Street;
                    private String SP_Address;
                    private String User_EmailId;
                    private String User_MobileNo;
                    private String User_Rsp;


                public String getOrg_formatted_address() {
                    return JavaCipher.decrypt(Org_formatted_address);
                }

                public String getOrganization_Address() {
                    return JavaCipher.decrypt(Organization_Address);
                }

                public String getOrganization_FoundedDate() {
                    return JavaCipher.decrypt(Organization_FoundedDate);
                }

                public String getOrganization_HouseNo() {
                    return JavaCipher.decrypt(Organization_HouseNo);
                }

                public String getOrganization_Landmark() {
                    return JavaCipher.decrypt(Organization_Landmark);
                }

                public String getOrganization_Name() {
                    return JavaCipher.decrypt(Organization_Name);
                }

                public String getOrganization_Road() {
                    return JavaCipher.decrypt(Organization_Road);
                }

                public String getOrganization_Street() {
                    return JavaCipher.decrypt(Organization_Street);
                }

                public String getSP_Address() {
                    return JavaCipher.decrypt(SP_Address);
                }

                public String getUser_EmailId() {
                    return JavaCipher.decrypt(User_EmailId);
                }

                public String getUser_MobileNo() {
                    return JavaCipher.decrypt(User_MobileNo);
                }

                public String getUser_Rsp() {
                    return JavaCipher.decrypt(User_Rsp);
                }

                public void setOrg_formatted_address(String Org_formatted_address) {
                    this.Org_formatted_address = Org_formatted_address;
                }

                public void setOrganization_Address(String Organization_Address) {
                    this.Organization_Address = Organization_Address;
                }

                public void setOrganization_FoundedDate(String Organization_FoundedDate) {
                    this.Organization_FoundedDate = Organization_FoundedDate;
                }

                public void setOrganization_HouseNo(String Organization_HouseNo) {
                    this.Organization_HouseNo = Organization_HouseNo;
                }

                public void setOrganization_Landmark(String Organization_Landmark) {
                    this.Organization_Landmark = Organization_Landmark;
                }

                public void setOrganization_Name(String Organization_Name) {
                    this.Organization_Name = Organization_Name;
                }

                public void setOrganization_Road(String Organization_Road) {
                    this.Organization_Road = Organization_Road;
                }

                public void setOrganization_Street(String Organization_Street) {
                    this.Organization_Street = Organization_Street;
                }

                public void setSP_Address(String SP_Address) {
                    this.SP_Address = SP_Address;
                }

                public void setUser_EmailId(String User_EmailId) {
                    this.User_EmailId = User_EmailId;
                }

                public void setUser_MobileNo(String User_MobileNo) {
                    this.User_MobileNo = User_MobileNo;
                }

                public void setUser_Rsp(String User_Rsp) {
                    this.User_Rsp = User_Rsp;
                }
            }
        }

        /**
         * Has the same status-plus-detail shape as SPDetails, but its detail type is Detail_, a
         * different class from SPDetails.Detail, so the two cannot be swapped.
         */
        public static class AdmissionScore implements Serializable {
            private String status;
            private Detail_ detail;

            public Detail_ getDetail() {
                return detail;
            }

            public String getStatus() {
                return JavaCipher.decrypt(status);
            }

            public void setDetail(Detail_ detail) {
                this.detail = detail;
            }

            public void setStatus(String status) {
                this.status = status;
            }


            /**
             * Holds six stored-form strings, each decrypted on read. Even Score comes back as a
             * String from getScore, so any numeric use needs its own parsing afterwards.
             */
            public static class Detail_ implements Serializable {
                private String AddEditTime;
                private String Admission_Code;
                private String ITGK_code;
                private String Learner_Code;
                private String Learner_Score_Id;
                private String Score;


                public String getAddEditTime() {
                    return JavaCipher.decrypt(AddEditTime);
                }

                public String getAdmission_Code() {
                    return JavaCipher.decrypt(Admission_Code);
                }

                public String getITGK_code() {
                    return JavaCipher.decrypt(ITGK_code);
                }

                public String getLearner_Code() {
                    return JavaCipher.decrypt(Learner_Code);
                }

                public String getLearner_Score_Id() {
                    return JavaCipher.decrypt(Learner_Score_Id);
                }

                public String getScore() {
                    return JavaCipher.decrypt(Score);
                }

                public void setAddEditTime(String AddEditTime) {
                    this.AddEditTime = AddEditTime;
                }

                public void setAdmission_Code(String Admission_Code) {
                    this.Admission_Code = Admission_Code;
                }

                public void setITGK_code(String ITGK_code) {
                    this.ITGK_code = ITGK_code;
                }

                public void setLearner_Code(String Learner_Code) {
                    this.Learner_Code = Learner_Code;
                }

                public void setLearner_Score_Id(String Learner_Score_Id) {
                    this.Learner_Score_Id = Learner_Score_Id;
                }

                public void setScore(String Score) {
                    this.Score = Score;
                }

            }

        }

        /**
         * AdmissionReimbursement, AdmissionMarks and AdmissionCorrection each wrap one status
         * string with the same decrypt-on-read getter. They differ only in which Data field holds
         * them.
         */
        public static class AdmissionReimbursement implements Serializable {
            private String status;

            public String getStatus() {
                return JavaCipher.decrypt(status) ;
            }

            public void setStatus(String status) {
                this.status = status;
            }

        }

        /**
         * Held in Data's Admission_Marks field. Its status is decrypted on each call and is never
         * cached.
         */
        public static class AdmissionMarks implements Serializable {
            private String status;

            public String getStatus() {
                return JavaCipher.decrypt(status);
            }

            public void setStatus(String status) {
                this.status = status;
            }

        }

        /**
         * Held in Data's Admission_Correction field. Like the other status holders, it is null
         * until setAdmission_Correction runs.
         */
        public static class AdmissionCorrection implements Serializable{
            private String status;

            public String getStatus() {
                return JavaCipher.decrypt(status);
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }

}
