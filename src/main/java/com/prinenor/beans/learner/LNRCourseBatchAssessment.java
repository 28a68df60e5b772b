/*
 * Holds a response whose single data object describes one admission record: batch, course, learner
 * code, date of birth, ITGK code, payment status, two name fields, and the course and batch names.
 * Each of its ten fields is stored exactly as its setter receives it and returned through
 * JavaCipher.decrypt by its getter. The object therefore always holds the stored form, and every
 * read yields the transformed form. The outer header strings and the data reference are returned
 * unchanged.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class LNRCourseBatchAssessment extends LiveDataBean {

    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    /**
     * A single object rather than a list, and null until setData is called, so callers must check
     * it before using any of the decrypting getters below.
     */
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

        /**
         * All ten fields are strings, even the date of birth, so any date or status parsing is
         * left to the caller after decrypt.
         */
        private String Admission_Batch;
        private String Admission_Course;
        private String Admission_LearnerCode;
        private String Admission_DOB;
        private String Admission_ITGK_Code;
        private String Admission_Payment_Status;
        private String Admission_Fname;
        private String Admission_Name;
        private String Course_Name;
        private String Batch_Name;

        /**
         * Each getter runs decrypt on every call rather than caching, so code that reads the same
         * field repeatedly repeats the work.
         */
        public String getAdmission_Batch() {
            return JavaCipher.decrypt(Admission_Batch);
        }

        public String getAdmission_Course() {
            return JavaCipher.decrypt(Admission_Course);
        }

        public String getAdmission_LearnerCode() {
            return JavaCipher.decrypt(Admission_LearnerCode);
        }

        public String getAdmission_DOB() {
            return JavaCipher.decrypt(Admission_DOB);
        }

        public String getAdmission_ITGK_Code() {
            return JavaCipher.decrypt(Admission_ITGK_Code);
        }

        public String getAdmission_Payment_Status() {
            return JavaCipher.decrypt(Admission_Payment_Status);
        }

        public String getAdmission_Fname() {
            return JavaCipher.decrypt(Admission_Fname);
        }

        public String getAdmission_Name() {
            return JavaCipher.decrypt(Admission_Name);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        public String getBatch_Name() {
            return JavaCipher.decrypt(Batch_Name);
        }


        /**
         * Setters do no transformation, so for a value to come back through its getter it must be
         * set in the stored form that decrypt takes.
         */
        public void setAdmission_Batch(String admission_Batch) {
            Admission_Batch = admission_Batch;
        }

        public void setAdmission_Course(String admission_Course) {
            Admission_Course = admission_Course;
        }

        public void setAdmission_LearnerCode(String admission_LearnerCode) {
            Admission_LearnerCode = admission_LearnerCode;
        }

        public void setAdmission_DOB(String admission_DOB) {
            Admission_DOB = admission_DOB;
        }

        public void setAdmission_ITGK_Code(String admission_ITGK_Code) {
            Admission_ITGK_Code = admission_ITGK_Code;
        }

        public void setAdmission_Payment_Status(String admission_Payment_Status) {
            Admission_Payment_Status = admission_Payment_Status;
        }

        public void setAdmission_Fname(String admission_Fname) {
            Admission_Fname = admission_Fname;
        }

        public void setAdmission_Name(String admission_Name) {
            Admission_Name = admission_Name;
        }

        public void setCourse_Name(String course_Name) {
            Course_Name = course_Name;
        }

        public void setBatch_Name(String batch_Name) {
            Batch_Name = batch_Name;
        }
    }
}
