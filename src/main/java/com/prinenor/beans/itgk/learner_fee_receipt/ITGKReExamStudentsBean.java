/*
 * Holds the learners of one re-exam event as encrypted rows. getData returns them, and each
 * DataClass getter decrypts its field on every call, giving the learner code, name, exam data code
 * and fee as plain text.
 */
package com.prinenor.beans.itgk.learner_fee_receipt;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The learners of a re-exam event. Getters decrypt.
 */
public class ITGKReExamStudentsBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    public static class DataClass implements Serializable {

        private String Admission_LearnerCode;
        private String Admission_Name;
        private String examdata_code;
        /**
         * The fee stays a String after decryption; any arithmetic on it needs a parse by the
         * caller, which fails if the text is not a number.
         */
        private String fee;

        public String getAdmission_LearnerCode() {
            return JavaCipher.decrypt(Admission_LearnerCode);
        }

        public String getAdmission_Name() {
            return JavaCipher.decrypt(Admission_Name);
        }

        public String getExamdata_code() {
            return JavaCipher.decrypt(examdata_code);
        }

        public String getFee() {
            return JavaCipher.decrypt(fee);
        }
    }
}
