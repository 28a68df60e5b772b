/*
 * Holds the decoded road-safety result that the dashboard gets from JWTUtils.parseResponse: four
 * top-level string values and a nested DataClass with the learner's marks and attempt count.
 * Nothing here decrypts or converts, so each getter returns exactly what was stored.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;

public class LNRRoadSafetyResultBean  extends LiveDataBean {

    /**
     * iss, exp, iat and nbf are strings here, while the OTP and video beans hold iat, exp and nbf
     * as ints.
     */
    private String iss;
    private String exp;
    private String iat;
    private String nbf;
    private DataClass data;

    public String getIss() {
        return iss;
    }

    public String getExp() {
        return exp;
    }

    public String getIat() {
        return iat;
    }

    public String getNbf() {
        return nbf;
    }

    public DataClass getData() {
        return data;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public void setData(DataClass data) {
        this.data = data;
    }

    /**
     * marks is a String, so it can be null, which the dashboard treats as having no marks.
     * totalrow is an int that stays 0 unless it is set, which the dashboard turns into a next
     * attempt number of 1.
     */
    public static class DataClass {

        private String marks;
        private int totalrow;

        public String getMarks() {
            return marks;
        }

        public int getTotalrow() {
            return totalrow;
        }

        public void setMarks(String marks) {
            this.marks = marks;
        }

        public void setTotalrow(int totalrow) {
            this.totalrow = totalrow;
        }
    }
}
