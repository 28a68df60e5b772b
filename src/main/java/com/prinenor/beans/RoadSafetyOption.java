package com.prinenor.beans;

/**
 * One answer option of a road safety quiz question.
 */
public class RoadSafetyOption {

    private final String id;
    private final String text;

    public RoadSafetyOption(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
