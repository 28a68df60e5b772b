/*
 * Models a response listing re-exam payment entries. It holds the envelope strings iss, iat, exp
 * and nbf and a list of DataClass records. Each record has a batch name, fee, learner name and
 * code, fathername, exam data code and date of birth. The list and envelope strings come back as
 * stored, while each record getter runs JavaCipher.decrypt on its stored string every time it is
 * called, so values stay in stored form inside the object. Setters store their arguments
 * unchanged.
 */
package com.prinenor.beans.learner.others;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRReExamPaymentList extends LiveDataBean implements Serializable {

    private String iss;
    private String iat;
    private String exp;
    private String nbf;
    private List<DataClass> data;

    /**
     * Returns the list itself, so changes made through it are visible in this bean.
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
     * Static and Serializable, so records can be serialized with the bean and built without an
     * outer instance.
     */
    public static class DataClass implements Serializable {

        private String Batch_Name;
        private String fee;
        private String fathername;
        private String learnercode;
        private String learnername;
        private String examdata_code;
        private String dob;

        public String getBatch_Name() {
            return JavaCipher.decrypt(Batch_Name);
        }

        public String getDob() {
            return JavaCipher.decrypt(dob);
        }

        public String getExamdata_code() {
            return JavaCipher.decrypt(examdata_code);
        }

        public String getFathername() {
            return JavaCipher.decrypt(fathername);
        }

        /**
         * The fee is returned as decoded text, so totals across entries need each value parsed
         * first.
         */
        public String getFee() {
            return JavaCipher.decrypt(fee);
        }

        public String getLearnercode() {
            return JavaCipher.decrypt(learnercode);
        }

        public String getLearnername() {
            return JavaCipher.decrypt(learnername);
        }

        /**
         * Works without this. because the parameter batch_Name differs from the field Batch_Name
         * in case; matching the names exactly would make the assignment set the parameter to
         * itself.
         */
        public void setBatch_Name(String batch_Name) {
            Batch_Name = batch_Name;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setExamdata_code(String examdata_code) {
            this.examdata_code = examdata_code;
        }

        public void setFathername(String fathername) {
            this.fathername = fathername;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setLearnercode(String learnercode) {
            this.learnercode = learnercode;
        }

        public void setLearnername(String learnername) {
            this.learnername = learnername;
        }
    }
}
