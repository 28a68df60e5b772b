/*
 * Holds a parsed course-list response: four header strings and a list of course entries, with Gson
 * mapping each JSON key named in @SerializedName onto its field. Header values come back exactly
 * as stored. Each course entry passes its stored code and name through JavaCipher.decrypt whenever
 * a getter is called, so setters must be given the stored, ciphered form.
 */
package com.prinenor.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonAllCourseBeans
{
    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public String getExp() {
        return exp;
    }

    public String getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public class Datum {

        @SerializedName("Course_Name")
        @Expose
        private String courseName;
        @SerializedName("Course_Code")
        @Expose
        private String courseCode;

        /**
         * Each call passes the stored text to JavaCipher.decrypt again, and the result is not
         * cached.
         */
        public String getCourseCode() {
            return JavaCipher.decrypt(courseCode);
        }

        public String getCourseName() {
            return JavaCipher.decrypt(courseName);
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }
}
