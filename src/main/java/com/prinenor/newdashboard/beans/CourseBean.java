package com.prinenor.newdashboard.beans;

/**
 * One tile of the learner home grids: an icon resource and the name shown under it (the name also
 * picks the screen the tile opens).
 */
public class CourseBean {

    private final int courseIcon;
    private final String courseName;

    public CourseBean(int courseIcon, String courseName) {
        this.courseIcon = courseIcon;
        this.courseName = courseName;
    }

    public int getCourseIcon() {
        return courseIcon;
    }

    public String getCourseName() {
        return courseName;
    }
}
