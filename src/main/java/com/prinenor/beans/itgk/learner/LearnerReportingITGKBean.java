/*
 * Models a report of learners, with one Datum per learner holding admission, batch, course,
 * contact, attendance and reporting fields. Gson fills the fields from the JSON keys in
 * @SerializedName, and every Datum getter runs the stored value through JavaCipher.decrypt when
 * called, so the object holds the encoded values throughout. The wrapper's data list and its exp,
 * iat, iss and nbf strings are returned as stored.
 */
package com.prinenor.beans.itgk.learner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class LearnerReportingITGKBean {

    /**
     * A missing data key leaves this null and an empty JSON array gives an empty list, so callers
     * iterating it have to handle both.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;
    /**
     * These four wrapper strings are never decrypted, unlike every field inside Datum.
     */
    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;
    @SerializedName("nbf")
    @Expose
    private String nbf;

    public List<Datum> getData() {
        return data;
    }

    public String getExp() {
        return exp;
    }

    public String getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    /**
     * Holds twenty String fields, each with a getter that decrypts and a setter that stores as
     * given; nothing is parsed, so flags, dates and times all reach the caller as text.
     */
    public static class Datum {
        /**
         * Both attendance values are Strings rather than booleans, so a caller checking them
         * compares text after decryption.
         */
        @SerializedName("Admission_Attendance_Enabled")
        @Expose
        private String admissionAttendanceEnabled;
        @SerializedName("Admission_Attendance_Flag")
        @Expose
        private String admissionAttendanceFlag;
        /**
         * The batch key is lowercase Admission_batch while its name key is Admission_Batch_Name,
         * and course follows the same pattern; Gson matches keys exactly, including case, so each
         * spelling has to be kept as it is.
         */
        @SerializedName("Admission_batch")
        @Expose
        private String admissionBatch;
        @SerializedName("Admission_Batch_Name")
        @Expose
        private String admissionBatchName;
        @SerializedName("Admission_Code")
        @Expose
        private String admissionCode;
        @SerializedName("Admission_course")
        @Expose
        private String admissionCourse;
        @SerializedName("Admission_Course_Name")
        @Expose
        private String admissionCourseName;
        @SerializedName("Admission_Dob")
        @Expose
        private String admissionDob;
        @SerializedName("Admission_Fname")
        @Expose
        private String admissionFname;
        @SerializedName("Admission_LearnerCode")
        @Expose
        private String admissionLearnerCode;
        @SerializedName("Admission_Mobile")
        @Expose
        private String admissionMobile;
        @SerializedName("Admission_Name")
        @Expose
        private String admissionName;
        /**
         * The status and its String-suffixed form arrive as two separate keys; this class does not
         * derive one from the other.
         */
        @SerializedName("Admission_ReportedStatus")
        @Expose
        private String admissionReportedStatus;
        @SerializedName("Admission_ReportedStatusString")
        @Expose
        private String admissionReportedStatusString;
        @SerializedName("Admission_Reported_time")
        @Expose
        private String admissionReportedTime;
        @SerializedName("Admission_Reported_Transferred")
        @Expose
        private String admissionReportedTransferred;
        /**
         * The Java name differs from its JSON key here: admissionUserImage reads
         * Admission_Reported_Captured_Image and admissionUserSign below reads
         * Admission_Reported_Captured_Sign, so searching by key will not find the field name.
         */
        @SerializedName("Admission_Reported_Captured_Image")
        @Expose
        private String admissionUserImage;
        @SerializedName("Admission_Reported_Captured_Sign")
        @Expose
        private String admissionUserSign;
        /**
         * instructionImage and learnerReportedFaceId sit under keys without the Admission prefix
         * but are decrypted in the same way.
         */
        @SerializedName("Instruction_Image")
        @Expose
        private String instructionImage;
        @SerializedName("Learner_Reported_FaceId")
        @Expose
        private String learnerReportedFaceId;

        /**
         * Each getter decrypts afresh on every call and caches nothing, so binding the same row
         * several times repeats the work.
         */
        public String getAdmissionAttendanceEnabled() {
            return JavaCipher.decrypt(admissionAttendanceEnabled);
        }

        public String getAdmissionAttendanceFlag() {
            return JavaCipher.decrypt(admissionAttendanceFlag);
        }

        public String getAdmissionBatch() {
            return JavaCipher.decrypt(admissionBatch);
        }

        public String getAdmissionBatchName() {
            return JavaCipher.decrypt(admissionBatchName);
        }

        public String getAdmissionCode() {
            return JavaCipher.decrypt(admissionCode);
        }

        public String getAdmissionCourse() {
            return JavaCipher.decrypt(admissionCourse);
        }

        public String getAdmissionCourseName() {
            return JavaCipher.decrypt(admissionCourseName);
        }

        public String getAdmissionDob() {
            return JavaCipher.decrypt(admissionDob);
        }

        public String getAdmissionFname() {
            return JavaCipher.decrypt(admissionFname);
        }

        public String getAdmissionLearnerCode() {
            return JavaCipher.decrypt(admissionLearnerCode);
        }

        public String getAdmissionMobile() {
            return JavaCipher.decrypt(admissionMobile);
        }

        public String getAdmissionName() {
            return JavaCipher.decrypt(admissionName);
        }

        public String getAdmissionReportedStatus() {
            return JavaCipher.decrypt(admissionReportedStatus);
        }

        public String getAdmissionReportedStatusString() {
            return JavaCipher.decrypt(admissionReportedStatusString);
        }

        public String getAdmissionReportedTime() {
            return JavaCipher.decrypt(admissionReportedTime);
        }

        public String getAdmissionReportedTransferred() {
            return JavaCipher.decrypt(admissionReportedTransferred);
        }

        /**
         * Image and signature values are decrypted like the rest and returned as a String; any
         * decoding into a picture happens outside this class.
         */
        public String getAdmissionUserImage() {
            return JavaCipher.decrypt(admissionUserImage);
        }

        public String getAdmissionUserSign() {
            return JavaCipher.decrypt(admissionUserSign);
        }

        public String getInstructionImage() {
            return JavaCipher.decrypt(instructionImage);
        }

        public String getLearnerReportedFaceId() {
            return JavaCipher.decrypt(learnerReportedFaceId);
        }

        /**
         * Setters store the argument unchanged, so a value given here is what the matching getter
         * later passes to JavaCipher.decrypt.
         */
        public void setAdmissionAttendanceEnabled(String admissionAttendanceEnabled) {
            this.admissionAttendanceEnabled = admissionAttendanceEnabled;
        }

        public void setAdmissionAttendanceFlag(String admissionAttendanceFlag) {
            this.admissionAttendanceFlag = admissionAttendanceFlag;
        }

        public void setAdmissionBatch(String admissionBatch) {
            this.admissionBatch = admissionBatch;
        }

        public void setAdmissionBatchName(String admissionBatchName) {
            this.admissionBatchName = admissionBatchName;
        }

        public void setAdmissionCode(String admissionCode) {
            this.admissionCode = admissionCode;
        }

        public void setAdmissionCourse(String admissionCourse) {
            this.admissionCourse = admissionCourse;
        }

        public void setAdmissionCourseName(String admissionCourseName) {
            this.admissionCourseName = admissionCourseName;
        }

        public void setAdmissionDob(String admissionDob) {
            this.admissionDob = admissionDob;
        }

        public void setAdmissionFname(String admissionFname) {
            this.admissionFname = admissionFname;
        }

        public void setAdmissionLearnerCode(String admissionLearnerCode) {
            this.admissionLearnerCode = admissionLearnerCode;
        }

        public void setAdmissionMobile(String admissionMobile) {
            this.admissionMobile = admissionMobile;
        }

        public void setAdmissionName(String admissionName) {
            this.admissionName = admissionName;
        }

        public void setAdmissionReportedStatus(String admissionReportedStatus) {
            this.admissionReportedStatus = admissionReportedStatus;
        }

        public void setAdmissionReportedStatusString(String admissionReportedStatusString) {
            this.admissionReportedStatusString = admissionReportedStatusString;
        }

        public void setAdmissionReportedTime(String admissionReportedTime) {
            this.admissionReportedTime = admissionReportedTime;
        }

        public void setAdmissionReportedTransferred(String admissionReportedTransferred) {
            this.admissionReportedTransferred = admissionReportedTransferred;
        }

        /**
         * Setter names follow the Java fields, not the keys, so setAdmissionUserImage writes the
         * value held under Admission_Reported_Captured_Image.
         */
        public void setAdmissionUserImage(String admissionUserImage) {
            this.admissionUserImage = admissionUserImage;
        }

        public void setAdmissionUserSign(String admissionUserSign) {
            this.admissionUserSign = admissionUserSign;
        }

        public void setInstructionImage(String instructionImage) {
            this.instructionImage = instructionImage;
        }

        public void setLearnerReportedFaceId(String learnerReportedFaceId) {
            this.learnerReportedFaceId = learnerReportedFaceId;
        }
    }
}
