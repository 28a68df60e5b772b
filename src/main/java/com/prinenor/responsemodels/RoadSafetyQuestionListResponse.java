/*
 * Models a question-list reply for a road-safety exam as three nested levels that Gson fills in
 * one pass: the response holds LearnerQueList entries, each question holds OptionList entries, and
 * each of those holds one Options object with up to five answer texts. Exam fields repeat on every
 * question, so each entry carries its own copy of the exam id, name and duration. All classes
 * implement Serializable, so the whole tree can move through Java serialization together.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoadSafetyQuestionListResponse implements Serializable {

    private final static long serialVersionUID = 3177729857808394226L;

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null when the key is absent, so a reply without this key leaves nothing to iterate and
     * callers must check first.
     */
    @SerializedName("LearnerQueList")
    @Expose
    private List<LearnerQueList> learnerQueList = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<LearnerQueList> getLearnerQueList() {
        return learnerQueList;
    }

    public void setLearnerQueList(List<LearnerQueList> learnerQueList) {
        this.learnerQueList = learnerQueList;
    }

    /**
     * One question; Gson builds these in array order, so the list keeps the order in which the
     * reply sent the questions.
     */
    public class LearnerQueList implements Serializable {

        private final static long serialVersionUID = -1876375304692708597L;
        @SerializedName("Exam_id")
        @Expose
        private Long examId;
        @SerializedName("Que_id")
        @Expose
        private Long queId;
        @SerializedName("Exam_Course")
        @Expose
        private Long examCourse;
        @SerializedName("Exam_Batch")
        @Expose
        private Long examBatch;
        /**
         * Unlike the Long duration in the content-status reply, this duration is kept as a String,
         * so it is read verbatim and any arithmetic needs a parse first.
         */
        @SerializedName("Exam_time_duration")
        @Expose
        private String examTimeDuration;
        @SerializedName("Exam_name")
        @Expose
        private String examName;
        @SerializedName("Que_description")
        @Expose
        private String queDescription;
        /**
         * Each question's options arrive as an array of wrapper objects, not bare strings; null
         * when the question object lacks the key.
         */
        @SerializedName("OptionList")
        @Expose
        private List<OptionList> optionList = null;

        public Long getExamId() {
            return examId;
        }

        public void setExamId(Long examId) {
            this.examId = examId;
        }

        public Long getQueId() {
            return queId;
        }

        public void setQueId(Long queId) {
            this.queId = queId;
        }

        public Long getExamCourse() {
            return examCourse;
        }

        public void setExamCourse(Long examCourse) {
            this.examCourse = examCourse;
        }

        public Long getExamBatch() {
            return examBatch;
        }

        public void setExamBatch(Long examBatch) {
            this.examBatch = examBatch;
        }

        public String getExamTimeDuration() {
            return examTimeDuration;
        }

        public void setExamTimeDuration(String examTimeDuration) {
            this.examTimeDuration = examTimeDuration;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getQueDescription() {
            return queDescription;
        }

        public void setQueDescription(String queDescription) {
            this.queDescription = queDescription;
        }

        public List<OptionList> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionList> optionList) {
            this.optionList = optionList;
        }

        /**
         * Carries two Long ids beside a nested Options object; an entry whose Options key is
         * missing leaves getOptions() null, so callers reading answer text must check it.
         */
        public class OptionList implements Serializable {

            private final static long serialVersionUID = -2419770932639438876L;
            @SerializedName("Option_id")
            @Expose
            private Long optionId;
            @SerializedName("Que_option_id")
            @Expose
            private Long queOptionId;
            @SerializedName("Options")
            @Expose
            private Options options;

            public Long getOptionId() {
                return optionId;
            }

            public void setOptionId(Long optionId) {
                this.optionId = optionId;
            }

            public Long getQueOptionId() {
                return queOptionId;
            }

            public void setQueOptionId(Long queOptionId) {
                this.queOptionId = queOptionId;
            }

            public Options getOptions() {
                return options;
            }

            public void setOptions(Options options) {
                this.options = options;
            }

            /**
             * Fixed slots Option_1 to Option_5 rather than a list: a question with three answers
             * fills option1 to option3 and leaves option4 and option5 null, and a sixth answer in
             * the reply is dropped because no field maps its key.
             */
            public class Options implements Serializable {

                /**
                 * Each nested class has its own version id; changing the fields of one while
                 * keeping its id lets old serialized copies load with missing fields left at
                 * default values.
                 */
                private final static long serialVersionUID = -7880336698797964088L;
                @SerializedName("Option_1")
                @Expose
                private String option1;
                @SerializedName("Option_2")
                @Expose
                private String option2;
                @SerializedName("Option_3")
                @Expose
                private String option3;
                @SerializedName("Option_4")
                @Expose
                private String option4;
                @SerializedName("Option_5")
                @Expose
                private String option5;

                public String getOption1() {
                    return option1;
                }

                public void setOption1(String option1) {
                    this.option1 = option1;
                }

                public String getOption2() {
                    return option2;
                }

                public void setOption2(String option2) {
                    this.option2 = option2;
                }

                public String getOption3() {
                    return option3;
                }

                public void setOption3(String option3) {
                    this.option3 = option3;
                }

                public String getOption4() {
                    return option4;
                }

                public void setOption4(String option4) {
                    this.option4 = option4;
                }

                public String getOption5() {
                    return option5;
                }

                public void setOption5(String option5) {
                    this.option5 = option5;
                }

            }

        }
    }

}
