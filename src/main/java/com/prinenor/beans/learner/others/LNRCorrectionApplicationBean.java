/*
 * Holds a response for correction applications: four envelope strings (iss, iat, exp, nbf) plus a
 * list of DataClass records, each carrying learner, contact, code, marks and fee values. The
 * envelope strings and the list come back from their getters exactly as stored. Every DataClass
 * getter instead passes its stored string through JavaCipher.decrypt on each call, so the object
 * keeps the stored form and callers see the converted one. Setters store values unchanged, so
 * anything set must already be in the form JavaCipher.decrypt expects.
 */
package com.prinenor.beans.learner.others;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRCorrectionApplicationBean extends LiveDataBean implements Serializable {

    /**
     * Unlike every DataClass field, these envelope strings are never passed through
     * JavaCipher.decrypt.
     */
    private String iss;
    private String iat;
    private String exp;
    private String nbf;
    private List<DataClass> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean's list; it is null when no list was set.
     */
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
     * Static and Serializable, so each list entry can be serialized along with the enclosing bean
     * and can be created without an outer instance.
     */
    public static class DataClass implements Serializable {

        private String learner_name;
        private String learner_code;
        private String father_name;
        private String dob;
        private String email;
        private String mobile;
        private String correction_code;
        private String application_for;
        private String marks;
        private String fee;

        /**
         * Nothing is cached: each call runs JavaCipher.decrypt again on the stored value, and
         * every getter below follows the same pattern.
         */
        public String getApplication_for() {
            return JavaCipher.decrypt(application_for);
        }

        public String getCorrection_code() {
            return JavaCipher.decrypt(correction_code);
        }

        public String getDob() {
            return JavaCipher.decrypt(dob);
        }

        public String getEmail() {
            return JavaCipher.decrypt(email);
        }

        public String getFather_name() {
            return JavaCipher.decrypt(father_name);
        }

        public String getFee() {
            return JavaCipher.decrypt(fee);
        }

        public String getLearner_code() {
            return JavaCipher.decrypt(learner_code);
        }

        public String getLearner_name() {
            return JavaCipher.decrypt(learner_name);
        }

        public String getMarks() {
            return JavaCipher.decrypt(marks);
        }

        public String getMobile() {
            return JavaCipher.decrypt(mobile);
        }

        /**
         * Stores the value as given and converts nothing; the matching getter applies
         * JavaCipher.decrypt later, so pass the stored form here, not plain text.
         */
        public void setApplication_for(String application_for) {
            this.application_for = application_for;
        }

        public void setCorrection_code(String correction_code) {
            this.correction_code = correction_code;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFather_name(String father_name) {
            this.father_name = father_name;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setLearner_code(String learner_code) {
            this.learner_code = learner_code;
        }

        public void setLearner_name(String learner_name) {
            this.learner_name = learner_name;
        }

        public void setMarks(String marks) {
            this.marks = marks;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
