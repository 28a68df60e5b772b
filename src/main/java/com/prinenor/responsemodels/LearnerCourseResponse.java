/*
 * Reads a course-list reply through the ListResponse envelope, binding its rows to Datum, and adds
 * one extra top-level string keyed itgk_codes.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of protocol B (FILL_COURSE_APP); fields as its callers read them.
 */
public class LearnerCourseResponse extends ListResponse<LearnerCourseResponse.Datum> {

    /**
     * Sits beside error and data at the top level, not inside each row.
     */
    @SerializedName("itgk_codes")
    @Expose
    private String itgkCodes;

    public String getItgkCodes() {
        return itgkCodes;
    }

    public static class Datum implements Serializable {

        /**
         * Integer, so a non-whole value fails the parse.
         */
        @SerializedName("Course_Code")
        @Expose
        private Integer courseCode;
        @SerializedName("Course_Name")
        @Expose
        private String courseName;

        public Integer getCourseCode() {
            return courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

    }
}
