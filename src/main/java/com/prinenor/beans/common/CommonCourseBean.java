/*
 * Wraps a course list response: integer and string header values plus a list of CourseList
 * entries, each with a code and a name. Header values are returned as set. CourseList getters pass
 * the stored text through JavaCipher.decrypt on every call, so the stored values stay in their
 * received form.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonCourseBean extends LiveDataBean
{
    private int exp;
    private int iat;
    private String iss;
    private int nbf;
    private List<CourseList> data;

    public List<CourseList> getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public int getNbf() {
        return nbf;
    }

    public String getIss() {
        return iss;
    }

    public void setData(List<CourseList> data) {
        this.data = data;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    /**
     * The field names carry the exact capitals and underscores that any name-based mapper matches
     * against, since no annotations rename them.
     */
    public static class CourseList
    {
        private String Course_Code;
        private String Course_Name;

        public String getCourse_Code() {
            return JavaCipher.decrypt(Course_Code);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        public void setCourse_Code(String course_Code) {
            Course_Code = course_Code;
        }

        public void setCourse_Name(String course_Name) {
            Course_Name = course_Name;
        }
    }
}
