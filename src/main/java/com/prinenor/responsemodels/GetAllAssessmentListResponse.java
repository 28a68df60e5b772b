/*
 * Holds a parsed assessment-list reply: an error flag plus one Assessment row per array element,
 * each with an exam name, an exam id and an attempt value, all read as strings by serialized name.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetAssessmentList); fields as its callers read them.
 */
public class GetAllAssessmentListResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("Assessment")
    @Expose
    private List<Assessment> assessment;

    public Boolean getError() {
        return error;
    }

    public List<Assessment> getAssessment() {
        return assessment;
    }

    public static class Assessment implements Serializable {

        @SerializedName("Exam_Name")
        @Expose
        private String examName;

        @SerializedName("Exam_Id")
        @Expose
        private String examId;
        /**
         * Kept as a string even when the reply sends a number, so comparing attempts numerically
         * needs parsing first.
         */
        @SerializedName("Real_Attempt")
        @Expose
        private String realAttempt;

        public String getExamName() {
            return examName;
        }

        public String getExamId() {
            return examId;
        }

        public String getRealAttempt() {
            return realAttempt;
        }

    }
}
