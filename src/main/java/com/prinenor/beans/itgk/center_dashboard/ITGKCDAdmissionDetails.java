/*
 * Holds a response whose data is a list of rows, each with a batch name, a course name and
 * confirmcount. All three are stored encoded and decoded by JavaCipher.decrypt on each getter
 * call. The outer values exp, iat, iss and nbf are returned as stored.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCDAdmissionDetails extends LiveDataBean {


    /**
     * getData returns this list itself, not a copy. It may be null before setData runs, so check
     * it before iterating.
     */
    private List<DataClass> data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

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

    public static class DataClass {
        private String Batch_Name;
        private String Course_Name;
        private String confirmcount;

        public String getBatch_Name() {
            return JavaCipher.decrypt(Batch_Name);
        }

        /**
         * confirmcount comes back from decrypt as a String, not a number. A caller that needs a
         * count must parse it and handle text that is not numeric.
         */
        public String getConfirmcount() {
            return JavaCipher.decrypt(confirmcount);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        public void setBatch_Name(String Batch_Name) {
            this.Batch_Name = Batch_Name;
        }

        public void setConfirmcount(String confirmcount) {
            this.confirmcount = confirmcount;
        }

        public void setCourse_Name(String Course_Name) {
            this.Course_Name = Course_Name;
        }
    }
}
