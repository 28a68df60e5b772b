/*
 * Models a reply holding an "error" flag and a "LearnerCourseBatch" array. Each element pairs a
 * learner's admission record with the batch and course that record belongs to. The admission
 * record covers a learner code, an Admission_ITGK_Code, a payment status, a name, an
 * Admission_Fname string and a birth-date string. Batch and course each come both as a numeric id
 * and as a name string. Gson maps every value by its exact annotated key, and the accessors only
 * assign and return fields.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLearnerCourseBatchResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    /**
     * Null rather than empty when the key is absent, because of the explicit null initializer.
     */
    @Expose
    @SerializedName("LearnerCourseBatch")
    private List<LearnerCourseBatch> learnerCourseBatch = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<LearnerCourseBatch> getLearnerCourseBatch() {
        return learnerCourseBatch;
    }

    public void setLearnerCourseBatch(List<LearnerCourseBatch> learnerCourseBatch) {
        this.learnerCourseBatch = learnerCourseBatch;
    }

    /**
     * Non-static inner class that holds a hidden reference to the enclosing response and does not
     * implement Serializable.
     */
    public class LearnerCourseBatch {

        @Expose
        @SerializedName("Learner_Code")
        private String learnerCode;
        @Expose
        @SerializedName("Admission_ITGK_Code")
        private String admissionITGKCode;
        /**
         * Integer code whose values are not interpreted anywhere here. It is null when absent, and
         * a fractional number in the reply fails the parse.
         */
        @Expose
        @SerializedName("Admission_Payment_Status")
        private Integer admissionPaymentStatus;
        @Expose
        @SerializedName("Admission_Name")
        private String admissionName;
        @Expose
        @SerializedName("Admission_Fname")
        private String admissionFname;
        /**
         * Kept as the raw JSON string, with no date format assumed or checked.
         */
        @Expose
        @SerializedName("Admission_DOB")
        private String admissionDOB;
        /**
         * Batch and course ids are each stored beside a separate name field, and nothing here
         * checks that an id matches its name. Code matching records should compare the Integer ids
         * with equals, not ==, since they are boxed.
         */
        @Expose
        @SerializedName("Learner_Batch")
        private Integer learnerBatch;
        @Expose
        @SerializedName("Learner_Batch_Name")
        private String learnerBatchName;
        /**
         * Null when the key is absent, so unboxing into an int throws NullPointerException.
         */
        @Expose
        @SerializedName("Learner_Course")
        private Integer learnerCourse;
        @Expose
        @SerializedName("Learner_Course_Name")
        private String learnerCourseName;

        public String getLearnerCode() {
            return learnerCode;
        }

        public void setLearnerCode(String learnerCode) {
            this.learnerCode = learnerCode;
        }

        public String getAdmissionITGKCode() {
            return admissionITGKCode;
        }

        public void setAdmissionITGKCode(String admissionITGKCode) {
            this.admissionITGKCode = admissionITGKCode;
        }

        public Integer getAdmissionPaymentStatus() {
            return admissionPaymentStatus;
        }

        public void setAdmissionPaymentStatus(Integer admissionPaymentStatus) {
            this.admissionPaymentStatus = admissionPaymentStatus;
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

        public Integer getLearnerBatch() {
            return learnerBatch;
        }

        public void setLearnerBatch(Integer learnerBatch) {
            this.learnerBatch = learnerBatch;
        }

        public String getLearnerBatchName() {
            return learnerBatchName;
        }

        public void setLearnerBatchName(String learnerBatchName) {
            this.learnerBatchName = learnerBatchName;
        }

        public Integer getLearnerCourse() {
            return learnerCourse;
        }

        public void setLearnerCourse(Integer learnerCourse) {
            this.learnerCourse = learnerCourse;
        }

        public String getLearnerCourseName() {
            return learnerCourseName;
        }

        public void setLearnerCourseName(String learnerCourseName) {
            this.learnerCourseName = learnerCourseName;
        }

    }

}
