/*
 * Carries an "error" flag and an "Instructions" array. Each element describes an exam by its id, a
 * real-attempt string, a question count, a chapter code, a selected-topic string and a url string.
 * Unlike several sibling replies, neither class here implements Serializable, so these objects
 * cannot go where java.io.Serializable is required.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAssessmentInstructionsResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    /**
     * Null when the key is absent, and an empty list when the reply sends an empty array.
     */
    @Expose
    @SerializedName("Instructions")
    private List<Instruction> instructions = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Instruction> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
    }

    public class Instruction {

        @Expose
        @SerializedName("Exam_id")
        private Integer examId;
        /**
         * Declared as String, so a JSON number such as 1 arrives as the text "1"; comparisons must
         * be made on text.
         */
        @Expose
        @SerializedName("Real_attempt")
        private String realAttempt;
        /**
         * The JSON key spelling "Exam_toalque" must stay exactly as it is for the value to be
         * read. The field is null when absent, so unboxing it for a loop bound or array size needs
         * a null check.
         */
        @Expose
        @SerializedName("Exam_toalque")
        private Integer examToalque;
        @Expose
        @SerializedName("Exam_chaptercode")
        private Integer examChaptercode;
        @Expose
        @SerializedName("Exam_selectedtopic")
        private String examSelectedtopic;
        /**
         * Stored as plain text with no validation, exactly as sent.
         */
        @Expose
        @SerializedName("url")
        private String url;

        public Integer getExamId() {
            return examId;
        }

        public void setExamId(Integer examId) {
            this.examId = examId;
        }

        public String getRealAttempt() {
            return realAttempt;
        }

        public void setRealAttempt(String realAttempt) {
            this.realAttempt = realAttempt;
        }

        public Integer getExamToalque() {
            return examToalque;
        }

        public void setExamToalque(Integer examToalque) {
            this.examToalque = examToalque;
        }

        public Integer getExamChaptercode() {
            return examChaptercode;
        }

        public void setExamChaptercode(Integer examChaptercode) {
            this.examChaptercode = examChaptercode;
        }

        public String getExamSelectedtopic() {
            return examSelectedtopic;
        }

        public void setExamSelectedtopic(String examSelectedtopic) {
            this.examSelectedtopic = examSelectedtopic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

}
