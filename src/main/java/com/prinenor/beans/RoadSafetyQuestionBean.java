/*
 * Holds values filled once through the constructor and read only through getters. Every exam
 * detail is repeated on each question, and the options arrive as one RoadSafetyOptionBean.
 */
package com.prinenor.beans;

/**
 * One question of a road safety quiz, with its exam and its options.
 */
public class RoadSafetyQuestionBean {

    private final String examId;
    private final String queId;
    private final String examCourse;
    private final String examBatch;
    private final String examTimeDuration;
    private final String examName;
    private final String queDescription;
    private final RoadSafetyOptionBean option;

    /**
     * Arguments are stored in the order given with no checks, so two swapped strings or a null
     * option pass through unnoticed; getExamTimeDuration returns the text as passed, without
     * parsing it.
     */
    public RoadSafetyQuestionBean(String examId, String queId, String examCourse, String examBatch,
                                  String examTimeDuration, String examName, String queDescription,
                                  RoadSafetyOptionBean option) {
        this.examId = examId;
        this.queId = queId;
        this.examCourse = examCourse;
        this.examBatch = examBatch;
        this.examTimeDuration = examTimeDuration;
        this.examName = examName;
        this.queDescription = queDescription;
        this.option = option;
    }

    public String getExamId() {
        return examId;
    }

    public String getQueId() {
        return queId;
    }

    public String getExamCourse() {
        return examCourse;
    }

    public String getExamBatch() {
        return examBatch;
    }

    public String getExamTimeDuration() {
        return examTimeDuration;
    }

    public String getExamName() {
        return examName;
    }

    public String getQueDescription() {
        return queDescription;
    }

    public RoadSafetyOptionBean getOption() {
        return option;
    }
}
