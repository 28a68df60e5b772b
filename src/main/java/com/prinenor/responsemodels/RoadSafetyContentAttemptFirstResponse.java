/*
 * Models the reply that lists a learner's road-safety exam and content records: Gson fills the
 * error flag and turns each object in the LearnerContentStatus array into a LearnerContentstatus
 * entry. The outer class and its entries implement Serializable, so a decoded reply can travel
 * through Java serialization as well as be read from JSON. Numeric keys land in Long fields and
 * date-like keys stay as raw strings, so no date parsing or validation happens here.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoadSafetyContentAttemptFirstResponse implements Serializable {
    /**
     * Java serialization compares this value when reading a stored instance, and a mismatch throws
     * InvalidClassException, so changing it makes older serialized copies unreadable.
     */
    private final static long serialVersionUID = 7359172615569318755L;

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not an empty list, when the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("LearnerContentStatus")
    @Expose
    private List<LearnerContentstatus> learnerContentStatus = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<LearnerContentstatus> getLearnerContentStatus() {
        return learnerContentStatus;
    }

    public void setLearnerContentStatus(List<LearnerContentstatus> learnerContentStatus) {
        this.learnerContentStatus = learnerContentStatus;
    }
    /**
     * As a non-static inner class, each instance carries a hidden field for its enclosing
     * response, and Java serialization includes that field along with the entry.
     */
    public class LearnerContentstatus implements Serializable {

        private final static long serialVersionUID = -580507391933506503L;
        /**
         * Long fields accept any JSON number in 64-bit range; Gson's reader also takes a quoted
         * numeric string such as "42", but non-numeric text or a fraction like 42.5 fails the
         * whole reply with a syntax error.
         */
        @SerializedName("Exam_id")
        @Expose
        private Long examId;
        /**
         * Start and end dates are kept as the raw strings from the reply, so any comparison or
         * formatting must parse them first.
         */
        @SerializedName("Exam_startdate")
        @Expose
        private String examStartdate;
        @SerializedName("Exam_enddate")
        @Expose
        private String examEnddate;
        @SerializedName("Exam_chaptercode")
        @Expose
        private Long examChaptercode;
        @SerializedName("Exam_selectedtopic")
        @Expose
        private String examSelectedtopic;
        @SerializedName("Exam_noofque")
        @Expose
        private Long examNoofque;
        @SerializedName("Exam_name")
        @Expose
        private String examName;
        @SerializedName("Exam_time_duration")
        @Expose
        private Long examTimeDuration;
        @SerializedName("Exam_instid")
        @Expose
        private Long examInstid;
        @SerializedName("Exam_status")
        @Expose
        private String examStatus;
        /**
         * Exam_status and Exam_status_Static are read independently as strings; nothing here
         * relates one to the other.
         */
        @SerializedName("Exam_status_Static")
        @Expose
        private String examStatusStatic;
        @SerializedName("Content_id")
        @Expose
        private Long contentId;
        @SerializedName("Admission_ITGK_Code")
        @Expose
        private String admissionITGKCode;
        @SerializedName("Admission_District")
        @Expose
        private Long admissionDistrict;
        /**
         * Typed Long like the district field, so the JSON value must be numeric; a text value
         * makes Gson reject the whole reply.
         */
        @SerializedName("Admission_RspName")
        @Expose
        private Long admissionRspName;

        public String getExamStatusStatic() {
            return examStatusStatic;
        }

        public void setExamStatusStatic(String examStatusStatic) {
            this.examStatusStatic = examStatusStatic;
        }

        public Long getExamId() {
            return examId;
        }

        public void setExamId(Long examId) {
            this.examId = examId;
        }

        public String getExamStartdate() {
            return examStartdate;
        }

        public void setExamStartdate(String examStartdate) {
            this.examStartdate = examStartdate;
        }

        public String getExamEnddate() {
            return examEnddate;
        }

        public void setExamEnddate(String examEnddate) {
            this.examEnddate = examEnddate;
        }

        public Long getExamChaptercode() {
            return examChaptercode;
        }

        public void setExamChaptercode(Long examChaptercode) {
            this.examChaptercode = examChaptercode;
        }

        public String getExamSelectedtopic() {
            return examSelectedtopic;
        }

        public void setExamSelectedtopic(String examSelectedtopic) {
            this.examSelectedtopic = examSelectedtopic;
        }

        public Long getExamNoofque() {
            return examNoofque;
        }

        public void setExamNoofque(Long examNoofque) {
            this.examNoofque = examNoofque;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public Long getExamTimeDuration() {
            return examTimeDuration;
        }

        public void setExamTimeDuration(Long examTimeDuration) {
            this.examTimeDuration = examTimeDuration;
        }

        public Long getExamInstid() {
            return examInstid;
        }

        public void setExamInstid(Long examInstid) {
            this.examInstid = examInstid;
        }

        public String getExamStatus() {
            return examStatus;
        }

        public void setExamStatus(String examStatus) {
            this.examStatus = examStatus;
        }

        public Long getContentId() {
            return contentId;
        }

        public void setContentId(Long contentId) {
            this.contentId = contentId;
        }

        public String getAdmissionITGKCode() {
            return admissionITGKCode;
        }

        public void setAdmissionITGKCode(String admissionITGKCode) {
            this.admissionITGKCode = admissionITGKCode;
        }

        public Long getAdmissionDistrict() {
            return admissionDistrict;
        }

        public void setAdmissionDistrict(Long admissionDistrict) {
            this.admissionDistrict = admissionDistrict;
        }

        public Long getAdmissionRspName() {
            return admissionRspName;
        }

        public void setAdmissionRspName(Long admissionRspName) {
            this.admissionRspName = admissionRspName;
        }

    }
}
