/*
 * Models a JSON reply that lists ratings under "itgk_codes", next to a top-level "error" flag.
 * Each entry holds a learner code and name, a batch name, a course name, an integer rating, a
 * remark and a timestamp string. This reply shares the key "itgk_codes" and the nested name
 * ItgkCode with the DPO rating reply. The two inner types are still distinct, so a list parsed by
 * one cannot be assigned to the other.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAllITGKRatingByLearnersResponse implements Serializable {

    /**
     * The outer and inner classes each pin their own serialVersionUID, so Java serialization stays
     * compatible only while both values are left as they are.
     */
    private final static long serialVersionUID = -1579384871457050509L;
    @Expose
    @SerializedName("error")
    private Boolean error;
    /**
     * Stays null, not empty, when the reply omits the array, because the initializer sets null and
     * Gson assigns only keys that are present.
     */
    @Expose
    @SerializedName("itgk_codes")
    private List<ItgkCode> itgkCodes = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<ItgkCode> getItgkCodes() {
        return itgkCodes;
    }

    public void setItgkCodes(List<ItgkCode> itgkCodes) {
        this.itgkCodes = itgkCodes;
    }

    /**
     * Non-static inner class, so each entry holds a hidden reference to its enclosing response.
     */
    public class ItgkCode implements Serializable {

        private final static long serialVersionUID = -2779605343336372145L;
        @Expose
        @SerializedName("Learner_Code")
        private String learnerCode;
        /**
         * Boxed, so a missing or JSON null rating reads as null rather than 0. A numeric string
         * such as "4" still parses to 4, while a fraction such as 4.5 fails the parse.
         */
        @Expose
        @SerializedName("ITGK_Rating")
        private Integer iTGKRating;
        @Expose
        @SerializedName("Remark")
        private String remark;
        @Expose
        @SerializedName("Learner_Name")
        private String learnerName;
        @Expose
        @SerializedName("Batch_Name")
        private String batchName;
        @Expose
        @SerializedName("Course_Name")
        private String courseName;
        /**
         * Raw text as sent; no date parsing happens here.
         */
        @Expose
        @SerializedName("Rate_datetime")
        private String rateDatetime;

        public String getLearnerCode() {
            return learnerCode;
        }

        public void setLearnerCode(String learnerCode) {
            this.learnerCode = learnerCode;
        }

        public Integer getITGKRating() {
            return iTGKRating;
        }

        public void setITGKRating(Integer iTGKRating) {
            this.iTGKRating = iTGKRating;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getLearnerName() {
            return learnerName;
        }

        public void setLearnerName(String learnerName) {
            this.learnerName = learnerName;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getRateDatetime() {
            return rateDatetime;
        }

        public void setRateDatetime(String rateDatetime) {
            this.rateDatetime = rateDatetime;
        }

    }

}
