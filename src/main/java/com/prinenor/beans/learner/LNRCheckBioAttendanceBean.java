/*
 * Carries a response whose single data object reports a message, an integer status, an error flag
 * and a time string. Unlike the sibling beans, nothing here goes through JavaCipher: each getter
 * returns exactly what its setter stored.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;

public class LNRCheckBioAttendanceBean extends LiveDataBean {

    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    private DataClass data;

    public DataClass getData() {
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

    public void setData(DataClass data) {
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

        private String msg;
        /**
         * Primitive, so an unset status reads as 0 and cannot be told apart from a status
         * explicitly set to 0.
         */
        private int Status;
        /**
         * Read through isError, the bean naming used for booleans; it is false when never set,
         * just as msg and Time are null until set.
         */
        private boolean error;
        private String Time;

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return Status;
        }

        public String getTime() {
            return Time;
        }

        public boolean isError() {
            return error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setError(boolean error) {
            this.error = error;
        }

        public void setTime(String time) {
            Time = time;
        }
    }
}
