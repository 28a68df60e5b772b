package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (FILL_COURSE_APP); fields as its callers read them.
 */
public class LearnerCourseResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("itgk_codes")
    @Expose
    private String itgkCodes;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getError() {
        return error;
    }

    public String getItgkCodes() {
        return itgkCodes;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum implements Serializable {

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
