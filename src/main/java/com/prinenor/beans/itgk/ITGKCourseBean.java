/*
 * Holds a reply of four top-level strings and a list of DataClass course entries, each with a code
 * and name read through JavaCipher.decrypt. The top-level getters return stored values directly.
 * Decrypting happens on every call to an entry getter, so repeated reads repeat the work.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCourseBean extends LiveDataBean {
    private String exp;
    private String iat;
    private String iss;
    private String nbf;
    private List<DataClass> data;

    public List<DataClass> getData() {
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

    public void setData(List<DataClass> data) {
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

    /**
     * Static nested class, so entries can be created without an enclosing ITGKCourseBean; fields
     * stay in their received form until a getter decrypts them.
     */
    public static class DataClass {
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
