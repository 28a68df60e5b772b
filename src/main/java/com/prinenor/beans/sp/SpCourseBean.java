/*
 * Holds one course and batch pair: four strings bound to batch_name, course_name, batch_code and
 * course_code, stored as set and decrypted by JavaCipher.decrypt in each getter.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

public class SpCourseBean {

    @Expose
    @SerializedName("batch_name")
    private String batchName;

    @Expose
    @SerializedName("course_name")
    private String courseName;

    @Expose
    @SerializedName("batch_code")
    private String batchCode;

    @Expose
    @SerializedName("course_code")
    private String courseCode;

    /**
     * Each getter decrypts on every call; unlike the list beans beside it, this class has no
     * header fields.
     */
    public String getBatchCode() {
        return JavaCipher.decrypt(batchCode);
    }

    public String getBatchName() {
        return JavaCipher.decrypt(batchName);
    }

    public String getCourseCode() {
        return JavaCipher.decrypt(courseCode);
    }

    public String getCourseName() {
        return JavaCipher.decrypt(courseName);
    }

    /**
     * Setters store raw values, so pass cipher text to keep the getters meaningful.
     */
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
