/*
 * Holds the reply to a forced content skip: an error flag and the LearnerContentStatus array, each
 * row carrying one Exam_status string.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (ForceSkipContentRoadSafety); fields as its callers read them.
 */
public class RoadSafetyContentSkipResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("LearnerContentStatus")
    @Expose
    private List<LearnerContentStatus> learnerContentStatus;

    public Boolean getError() {
        return error;
    }

    public List<LearnerContentStatus> getLearnerContentStatus() {
        return learnerContentStatus;
    }

    public static class LearnerContentStatus implements Serializable {

        /**
         * Kept as a string; no set of allowed values is checked here.
         */
        @SerializedName("Exam_status")
        @Expose
        private String examStatus;

        public String getExamStatus() {
            return examStatus;
        }

    }
}
