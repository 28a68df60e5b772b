/*
 * Holds a decoded JSON reply made of an "error" flag and an "AllReexamls" array of admission
 * records. Gson matches each JSON key to a field through its @SerializedName and writes the field
 * directly by reflection, so the setters play no part in decoding. No method checks or links one
 * value to another. Callers read the flag, null-check the list and then read each record through
 * its getters.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply object. Gson assigns only the keys it finds, so a key missing from the JSON
 * leaves its field null and both getters can return null.
 */
public class AllReExamsResponse {

    /**
     * Wrapper Boolean, not boolean, so an absent or JSON-null "error" stays null. Unboxing it in a
     * condition such as if (getError()) then throws NullPointerException, while
     * Boolean.TRUE.equals(getError()) reads null as false.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    /**
     * Returns the field as stored, null included; a missing flag is not turned into false.
     */
    public Boolean getError() {
        return error;
    }

    /**
     * Only assigns. Gson never calls this setter while decoding, so logic added to any setter in
     * these classes would not run on parsed replies.
     */
    public void setError(Boolean error) {
        this.error = error;
    }

    /**
     * Returns the same list reference Gson built, so changes made through it change this response.
     */
    public List<AllReexaml> getAllReexamls() {
        return allReexamls;
    }

    /**
     * Stores the caller's reference as is, so later changes to that list show through
     * getAllReexamls.
     */
    public void setAllReexamls(List<AllReexaml> allReexamls) {
        this.allReexamls = allReexamls;
    }

    /**
     * The null initializer is only a default. Gson replaces it with a new list when the key holds
     * an array, sets null when the key is JSON null and leaves it null when the key is absent; an
     * empty array gives an empty list.
     */
    @SerializedName("AllReexamls")
    @Expose
    private List<AllReexaml> allReexamls = null;

    public class AllReexaml {


        /**
         * Gson fills Integer fields from JSON numbers and numeric strings, so 42 and "42" both
         * give 42. Text such as "abc", a fraction such as 4.5, or a value outside int range makes
         * the whole decode throw JsonSyntaxException.
         */
        @SerializedName("Admission_Code")
        @Expose
        private Integer admissionCode;
        /**
         * String fields also accept a JSON number and keep its text, so 1234 is stored as "1234"
         * rather than rejected.
         */
        @SerializedName("Admission_LearnerCode")
        @Expose
        private String admissionLearnerCode;
        @SerializedName("Admission_ITGK_Code")
        @Expose
        private String admissionITGKCode;
        /**
         * One of several numeric codes in this record. Nothing here maps them to meanings, so
         * callers compare raw numbers.
         */
        @SerializedName("BioMatric_Status")
        @Expose
        private Integer bioMatricStatus;
        /**
         * Dates arrive and stay as plain strings. No format is checked on decode, and ordering or
         * comparing them needs parsing by the caller.
         */
        @SerializedName("Admission_Date")
        @Expose
        private String admissionDate;
        /**
         * Declared as Object, so Gson keeps whatever JSON type arrives. A JSON null stays null, a
         * string becomes String, any number becomes Double (7 reads as 7.0), an object becomes a
         * Map and an array becomes a List. Callers must check the runtime type before casting.
         */
        @SerializedName("Admission_Date_LastModified")
        @Expose
        private Object admissionDateLastModified;
        @SerializedName("Admission_Date_Payment")
        @Expose
        private String admissionDatePayment;
        /**
         * Course and batch are numeric. The coursename key further down is read separately, and
         * nothing here checks that the two agree.
         */
        @SerializedName("Admission_Course")
        @Expose
        private Integer admissionCourse;
        @SerializedName("Admission_Batch")
        @Expose
        private Integer admissionBatch;
        /**
         * Kept as text. A JSON number is stored as its digits, so 500 reads as "500", and any
         * arithmetic needs an explicit parse that can fail.
         */
        @SerializedName("Admission_Fee")
        @Expose
        private String admissionFee;
        @SerializedName("Admission_Installation_Mode")
        @Expose
        private Integer admissionInstallationMode;
        @SerializedName("Admission_PhotoUpload_Status")
        @Expose
        private Integer admissionPhotoUploadStatus;
        @SerializedName("Admission_SignUpload_Status")
        @Expose
        private Integer admissionSignUploadStatus;
        /**
         * Unlike the Integer upload statuses above it, this status is a String. Comparing it with
         * their values needs a conversion.
         */
        @SerializedName("Admission_PhotoProcessing_Status")
        @Expose
        private String admissionPhotoProcessingStatus;
        /**
         * Object typed like admissionDateLastModified, so a JSON null and an absent key both leave
         * null here.
         */
        @SerializedName("rejection_reason")
        @Expose
        private Object rejectionReason;
        @SerializedName("rejection_type")
        @Expose
        private Object rejectionType;
        /**
         * Numeric code. paymentstatus near the end of the record comes from a different key and is
         * not kept in step with this one.
         */
        @SerializedName("Admission_Payment_Status")
        @Expose
        private Integer admissionPaymentStatus;
        @SerializedName("Admission_ReceiptPrint_Status")
        @Expose
        private Integer admissionReceiptPrintStatus;
        @SerializedName("Admission_TranRefNo")
        @Expose
        private String admissionTranRefNo;
        @SerializedName("Admission_RKCL_Trnid")
        @Expose
        private String admissionRKCLTrnid;
        @SerializedName("Admission_Name")
        @Expose
        private String admissionName;
        @SerializedName("Admission_Fname")
        @Expose
        private String admissionFname;
        /**
         * No date parsing happens on decode, so malformed text is stored unchanged.
         */
        @SerializedName("Admission_DOB")
        @Expose
        private String admissionDOB;
        @SerializedName("Admission_MTongue")
        @Expose
        private String admissionMTongue;
        /**
         * Object typed, so the same runtime-type rules as admissionDateLastModified apply.
         */
        @SerializedName("Admission_Scan")
        @Expose
        private Object admissionScan;
        @SerializedName("Admission_Photo")
        @Expose
        private String admissionPhoto;
        @SerializedName("Admission_Sign")
        @Expose
        private String admissionSign;
        @SerializedName("Admission_Gender")
        @Expose
        private String admissionGender;
        @SerializedName("Admission_MaritalStatus")
        @Expose
        private String admissionMaritalStatus;
        @SerializedName("Admission_Medium")
        @Expose
        private String admissionMedium;
        @SerializedName("Admission_PH")
        @Expose
        private String admissionPH;
        @SerializedName("Admission_PID")
        @Expose
        private String admissionPID;
        @SerializedName("Admission_UID")
        @Expose
        private String admissionUID;
        /**
         * District and tehsil are kept as bare numbers, with no lookup or range check.
         */
        @SerializedName("Admission_District")
        @Expose
        private Integer admissionDistrict;
        @SerializedName("Admission_Tehsil")
        @Expose
        private Integer admissionTehsil;
        @SerializedName("Admission_Address")
        @Expose
        private String admissionAddress;
        @SerializedName("Admission_PIN")
        @Expose
        private String admissionPIN;
        @SerializedName("Admission_Mobile")
        @Expose
        private String admissionMobile;
        @SerializedName("Admission_Phone")
        @Expose
        private String admissionPhone;
        @SerializedName("Admission_Email")
        @Expose
        private String admissionEmail;
        @SerializedName("Admission_Qualification")
        @Expose
        private Integer admissionQualification;
        @SerializedName("Admission_Ltype")
        @Expose
        private Integer admissionLtype;
        @SerializedName("Admission_GPFNO")
        @Expose
        private String admissionGPFNO;
        /**
         * Read from "User_Code" inside each record, so every record carries its own value.
         */
        @SerializedName("User_Code")
        @Expose
        private Integer userCode;
        /**
         * Typed Integer, so only a number or numeric string decodes under this key. Any other text
         * fails the whole reply.
         */
        @SerializedName("Admission_RspName")
        @Expose
        private Integer admissionRspName;
        @SerializedName("Timestamp")
        @Expose
        private String timestamp;
        /**
         * Object typed, so a numeric year id arrives as a Double, for example 3 as 3.0.
         */
        @SerializedName("Admission_yearid")
        @Expose
        private Object admissionYearid;
        /**
         * Typed String, so a JSON true arrives as "true" and a number arrives as its digits.
         * Compare it as text.
         */
        @SerializedName("IsNewRecord")
        @Expose
        private String isNewRecord;
        @SerializedName("User_device_id")
        @Expose
        private String userDeviceId;
        @SerializedName("coursename")
        @Expose
        private String coursename;

        /**
         * These keys are matched exactly as written, and Gson key matching is case-sensitive, so a
         * reply using "ExamEventId" would leave exameventid null.
         */
        @SerializedName("exameventid")
        @Expose
        private Integer exameventid;
        @SerializedName("batchResponse")
        @Expose
        private Integer batchResponse;
        @SerializedName("AlreadyAppliedForReExam")
        @Expose
        private Integer alreadyAppliedForReExam;
        /**
         * A separate key from "Admission_Payment_Status"; the two values are stored independently.
         */
        @SerializedName("paymentstatus")
        @Expose
        private Integer paymentstatus;



        /**
         * Each getter returns its field unchanged, with no default or conversion. A key Gson never
         * saw comes back null, and unboxing that into int throws NullPointerException.
         */
        public Integer getAdmissionCode() {
            return admissionCode;
        }

        /**
         * Setters replace one value with no checks, so null and any code value are accepted as
         * given.
         */
        public void setAdmissionCode(Integer admissionCode) {
            this.admissionCode = admissionCode;
        }

        public String getAdmissionLearnerCode() {
            return admissionLearnerCode;
        }

        public void setAdmissionLearnerCode(String admissionLearnerCode) {
            this.admissionLearnerCode = admissionLearnerCode;
        }

        public String getAdmissionITGKCode() {
            return admissionITGKCode;
        }

        public void setAdmissionITGKCode(String admissionITGKCode) {
            this.admissionITGKCode = admissionITGKCode;
        }

        public Integer getBioMatricStatus() {
            return bioMatricStatus;
        }

        public void setBioMatricStatus(Integer bioMatricStatus) {
            this.bioMatricStatus = bioMatricStatus;
        }

        public String getAdmissionDate() {
            return admissionDate;
        }

        public void setAdmissionDate(String admissionDate) {
            this.admissionDate = admissionDate;
        }

        /**
         * Returns the raw Object Gson produced; see the field for its possible runtime types.
         */
        public Object getAdmissionDateLastModified() {
            return admissionDateLastModified;
        }

        public void setAdmissionDateLastModified(Object admissionDateLastModified) {
            this.admissionDateLastModified = admissionDateLastModified;
        }

        public String getAdmissionDatePayment() {
            return admissionDatePayment;
        }

        public void setAdmissionDatePayment(String admissionDatePayment) {
            this.admissionDatePayment = admissionDatePayment;
        }

        public Integer getAdmissionCourse() {
            return admissionCourse;
        }

        public void setAdmissionCourse(Integer admissionCourse) {
            this.admissionCourse = admissionCourse;
        }

        public Integer getAdmissionBatch() {
            return admissionBatch;
        }

        public void setAdmissionBatch(Integer admissionBatch) {
            this.admissionBatch = admissionBatch;
        }

        /**
         * Returns the fee text unparsed.
         */
        public String getAdmissionFee() {
            return admissionFee;
        }

        public void setAdmissionFee(String admissionFee) {
            this.admissionFee = admissionFee;
        }

        public Integer getAdmissionInstallationMode() {
            return admissionInstallationMode;
        }

        public void setAdmissionInstallationMode(Integer admissionInstallationMode) {
            this.admissionInstallationMode = admissionInstallationMode;
        }

        public Integer getAdmissionPhotoUploadStatus() {
            return admissionPhotoUploadStatus;
        }

        public void setAdmissionPhotoUploadStatus(Integer admissionPhotoUploadStatus) {
            this.admissionPhotoUploadStatus = admissionPhotoUploadStatus;
        }

        public Integer getAdmissionSignUploadStatus() {
            return admissionSignUploadStatus;
        }

        public void setAdmissionSignUploadStatus(Integer admissionSignUploadStatus) {
            this.admissionSignUploadStatus = admissionSignUploadStatus;
        }

        public String getAdmissionPhotoProcessingStatus() {
            return admissionPhotoProcessingStatus;
        }

        public void setAdmissionPhotoProcessingStatus(String admissionPhotoProcessingStatus) {
            this.admissionPhotoProcessingStatus = admissionPhotoProcessingStatus;
        }

        /**
         * Returns whatever JSON type arrived under "rejection_reason", or null.
         */
        public Object getRejectionReason() {
            return rejectionReason;
        }

        public void setRejectionReason(Object rejectionReason) {
            this.rejectionReason = rejectionReason;
        }

        public Object getRejectionType() {
            return rejectionType;
        }

        public void setRejectionType(Object rejectionType) {
            this.rejectionType = rejectionType;
        }

        public Integer getAdmissionPaymentStatus() {
            return admissionPaymentStatus;
        }

        public void setAdmissionPaymentStatus(Integer admissionPaymentStatus) {
            this.admissionPaymentStatus = admissionPaymentStatus;
        }

        public Integer getAdmissionReceiptPrintStatus() {
            return admissionReceiptPrintStatus;
        }

        public void setAdmissionReceiptPrintStatus(Integer admissionReceiptPrintStatus) {
            this.admissionReceiptPrintStatus = admissionReceiptPrintStatus;
        }

        public String getAdmissionTranRefNo() {
            return admissionTranRefNo;
        }

        public void setAdmissionTranRefNo(String admissionTranRefNo) {
            this.admissionTranRefNo = admissionTranRefNo;
        }

        public String getAdmissionRKCLTrnid() {
            return admissionRKCLTrnid;
        }

        public void setAdmissionRKCLTrnid(String admissionRKCLTrnid) {
            this.admissionRKCLTrnid = admissionRKCLTrnid;
        }

        public String getAdmissionName() {
            return admissionName;
        }

        public void setAdmissionName(String admissionName) {
            this.admissionName = admissionName;
        }

        public String getAdmissionFname() {
            return admissionFname;
        }

        public void setAdmissionFname(String admissionFname) {
            this.admissionFname = admissionFname;
        }

        public String getAdmissionDOB() {
            return admissionDOB;
        }

        public void setAdmissionDOB(String admissionDOB) {
            this.admissionDOB = admissionDOB;
        }

        public String getAdmissionMTongue() {
            return admissionMTongue;
        }

        public void setAdmissionMTongue(String admissionMTongue) {
            this.admissionMTongue = admissionMTongue;
        }

        public Object getAdmissionScan() {
            return admissionScan;
        }

        public void setAdmissionScan(Object admissionScan) {
            this.admissionScan = admissionScan;
        }

        public String getAdmissionPhoto() {
            return admissionPhoto;
        }

        public void setAdmissionPhoto(String admissionPhoto) {
            this.admissionPhoto = admissionPhoto;
        }

        public String getAdmissionSign() {
            return admissionSign;
        }

        public void setAdmissionSign(String admissionSign) {
            this.admissionSign = admissionSign;
        }

        public String getAdmissionGender() {
            return admissionGender;
        }

        public void setAdmissionGender(String admissionGender) {
            this.admissionGender = admissionGender;
        }

        public String getAdmissionMaritalStatus() {
            return admissionMaritalStatus;
        }

        public void setAdmissionMaritalStatus(String admissionMaritalStatus) {
            this.admissionMaritalStatus = admissionMaritalStatus;
        }

        public String getAdmissionMedium() {
            return admissionMedium;
        }

        public void setAdmissionMedium(String admissionMedium) {
            this.admissionMedium = admissionMedium;
        }

        public String getAdmissionPH() {
            return admissionPH;
        }

        public void setAdmissionPH(String admissionPH) {
            this.admissionPH = admissionPH;
        }

        public String getAdmissionPID() {
            return admissionPID;
        }

        public void setAdmissionPID(String admissionPID) {
            this.admissionPID = admissionPID;
        }

        public String getAdmissionUID() {
            return admissionUID;
        }

        public void setAdmissionUID(String admissionUID) {
            this.admissionUID = admissionUID;
        }

        public Integer getAdmissionDistrict() {
            return admissionDistrict;
        }

        public void setAdmissionDistrict(Integer admissionDistrict) {
            this.admissionDistrict = admissionDistrict;
        }

        public Integer getAdmissionTehsil() {
            return admissionTehsil;
        }

        public void setAdmissionTehsil(Integer admissionTehsil) {
            this.admissionTehsil = admissionTehsil;
        }

        public String getAdmissionAddress() {
            return admissionAddress;
        }

        public void setAdmissionAddress(String admissionAddress) {
            this.admissionAddress = admissionAddress;
        }

        public String getAdmissionPIN() {
            return admissionPIN;
        }

        public void setAdmissionPIN(String admissionPIN) {
            this.admissionPIN = admissionPIN;
        }

        public String getAdmissionMobile() {
            return admissionMobile;
        }

        public void setAdmissionMobile(String admissionMobile) {
            this.admissionMobile = admissionMobile;
        }

        public String getAdmissionPhone() {
            return admissionPhone;
        }

        public void setAdmissionPhone(String admissionPhone) {
            this.admissionPhone = admissionPhone;
        }

        public String getAdmissionEmail() {
            return admissionEmail;
        }

        public void setAdmissionEmail(String admissionEmail) {
            this.admissionEmail = admissionEmail;
        }

        public Integer getAdmissionQualification() {
            return admissionQualification;
        }

        public void setAdmissionQualification(Integer admissionQualification) {
            this.admissionQualification = admissionQualification;
        }

        public Integer getAdmissionLtype() {
            return admissionLtype;
        }

        public void setAdmissionLtype(Integer admissionLtype) {
            this.admissionLtype = admissionLtype;
        }

        public String getAdmissionGPFNO() {
            return admissionGPFNO;
        }

        public void setAdmissionGPFNO(String admissionGPFNO) {
            this.admissionGPFNO = admissionGPFNO;
        }

        public Integer getUserCode() {
            return userCode;
        }

        public void setUserCode(Integer userCode) {
            this.userCode = userCode;
        }

        public Integer getAdmissionRspName() {
            return admissionRspName;
        }

        public void setAdmissionRspName(Integer admissionRspName) {
            this.admissionRspName = admissionRspName;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Returns the Object as decoded, so a numeric id comes back as a Double.
         */
        public Object getAdmissionYearid() {
            return admissionYearid;
        }

        public void setAdmissionYearid(Object admissionYearid) {
            this.admissionYearid = admissionYearid;
        }

        /**
         * Returns the text form, for example "true" or "1", never a Boolean.
         */
        public String getIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(String isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getUserDeviceId() {
            return userDeviceId;
        }

        public void setUserDeviceId(String userDeviceId) {
            this.userDeviceId = userDeviceId;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public Integer getExameventid() {
            return exameventid;
        }

        public void setExameventid(Integer exameventid) {
            this.exameventid = exameventid;
        }

        public Integer getBatchResponse() {
            return batchResponse;
        }

        public void setBatchResponse(Integer batchResponse) {
            this.batchResponse = batchResponse;
        }

        /**
         * Returns null, not 0, when the key was absent. A test like getAlreadyAppliedForReExam()
         * == 1 then throws NullPointerException, while
         * Integer.valueOf(1).equals(getAlreadyAppliedForReExam()) gives false.
         */
        public Integer getAlreadyAppliedForReExam() {
            return alreadyAppliedForReExam;
        }

        public void setAlreadyAppliedForReExam(Integer alreadyAppliedForReExam) {
            this.alreadyAppliedForReExam = alreadyAppliedForReExam;
        }

        /**
         * Read from "paymentstatus", not from "Admission_Payment_Status", so the two getters can
         * disagree.
         */
        public Integer getPaymentstatus() {
            return paymentstatus;
        }

        public void setPaymentstatus(Integer paymentstatus) {
            this.paymentstatus = paymentstatus;
        }

    }
}
