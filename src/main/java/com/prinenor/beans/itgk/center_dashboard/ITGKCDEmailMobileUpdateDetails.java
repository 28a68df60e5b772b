/*
 * Holds a response whose data is a list of rows, each with a Timestamp, an email and a mobile
 * number. Every row getter decodes its field through JavaCipher.decrypt on each call. The outer
 * exp, iat, iss and nbf are returned as stored.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCDEmailMobileUpdateDetails extends LiveDataBean {

    /**
     * getData returns this list by reference; it may be null before setData.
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
        private String Timestamp;
        private String User_EmailId;
        private String User_MobileNo;

        /**
         * Timestamp is decoded into a String, not a date type, so sorting rows by time requires
         * parsing that text.
         */
        public String getTimestamp() {
            return JavaCipher.decrypt(Timestamp);
        }

        public String getUser_EmailId() {
            return JavaCipher.decrypt(User_EmailId);
        }

        public String getUser_MobileNo() {
            return JavaCipher.decrypt(User_MobileNo);
        }

        public void setTimestamp(String Timestamp) {
            this.Timestamp = Timestamp;
        }

        public void setUser_EmailId(String User_EmailId) {
            this.User_EmailId = User_EmailId;
        }

        public void setUser_MobileNo(String User_MobileNo) {
            this.User_MobileNo = User_MobileNo;
        }
    }
}
