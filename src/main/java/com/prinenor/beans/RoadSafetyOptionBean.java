/*
 * Holds values fixed once through the constructor: the two ids and the options list. The list is
 * stored as passed, not copied, so changes made to it elsewhere show through getOptions.
 */
package com.prinenor.beans;

import java.util.List;

/**
 * The options of a road safety quiz question.
 */
public class RoadSafetyOptionBean {

    private final String optionId;
    private final String queOptionId;
    private final List<RoadSafetyOption> options;

    public RoadSafetyOptionBean(String optionId, String queOptionId, List<RoadSafetyOption> options) {
        this.optionId = optionId;
        this.queOptionId = queOptionId;
        this.options = options;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getQueOptionId() {
        return queOptionId;
    }

    public List<RoadSafetyOption> getOptions() {
        return options;
    }
}
