/*
 * Describes a response carrying a list of entries, each holding up to two attempt records, first
 * and second. Each record keeps a RealAttempt value and a Status value. The outer strings and
 * object links are returned as stored, while the attempt getters return JavaCipher.decrypt of the
 * stored text on every call. The two attempt classes share one shape but are distinct types, so
 * one cannot be passed where the other is expected.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class LNRAssessmentStatusBean extends LiveDataBean {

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

    public static class DataClass {

        /**
         * Either attempt can be null when it was never set, so callers should check each one
         * before reading its fields.
         */
        private AttemptFirstClass Attempt_First;
        private AttemptSecondClass Attempt_Second;

        public AttemptFirstClass getAttempt_First() {
            return Attempt_First;
        }

        public AttemptSecondClass getAttempt_Second() {
            return Attempt_Second;
        }

        public void setAttempt_First(AttemptFirstClass attemptFirstClass) {
            Attempt_First = attemptFirstClass;
        }

        public void setAttempt_Second(AttemptSecondClass attemptSecondClass) {
            Attempt_Second = attemptSecondClass;
        }

        /**
         * Setters take the value and store it as is; decrypt runs only in the getters.
         */
        public static class AttemptFirstClass {

            private String RealAttempt;
            private String Status;

            public String getRealAttempt() {
                return JavaCipher.decrypt(RealAttempt);
            }

            public String getStatus() {
                return JavaCipher.decrypt(Status);
            }

            public void setRealAttempt(String r) {
                RealAttempt = r;
            }

            public void setStatus(String s) {
                Status = s;
            }
        }

        /**
         * Mirrors AttemptFirstClass field for field; a field added to one class is not picked up
         * by the other.
         */
        public static class AttemptSecondClass {

            private String RealAttempt;
            private String Status;

            public String getRealAttempt() {
                return JavaCipher.decrypt(RealAttempt);
            }

            public String getStatus() {
                return JavaCipher.decrypt(Status);
            }

            public void setRealAttempt(String r) {
                RealAttempt = r;
            }

            public void setStatus(String s) {
                Status = s;
            }
        }
    }
}
