/*
 * Holds a parsed course-list reply: Gson maps error and the Course array by serialized name, each
 * Course row pairing a code with a name, both as strings.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetCourseList); fields as its callers read them.
 */
public class CourseListResponse implements Serializable {

    /**
     * A Boolean wrapper, so it is null when the key is missing and unboxing it in a condition then
     * throws a NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("Course")
    @Expose
    private List<Course> course;

    public Boolean getError() {
        return error;
    }

    public List<Course> getCourse() {
        return course;
    }

    public static class Course implements Serializable {

        @SerializedName("Course_Code")
        @Expose
        private String courseCode;
        @SerializedName("Course_Name")
        @Expose
        private String courseName;

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

    }
}
