/*
 * Models a response listing re-exam application records. It holds the envelope strings iss, iat,
 * exp and nbf and a list of DataClass entries. Each entry holds the Admission_* values, payment
 * status flags, a re-exam flag, course names and an exam event id. The envelope values and the
 * list come back from their getters as stored. Each DataClass getter passes its stored string
 * through JavaCipher.decrypt on every call, and setters store their arguments unchanged.
 */
package com.prinenor.beans.learner.others;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRReExamApplicationBean extends LiveDataBean implements Serializable {

    private String iss;
    private String iat;
    private String exp;
    private String nbf;
    private List<DataClass> data;

    /**
     * Returns the stored list itself, so changes made through it show up in this bean; it is null
     * if no list was set.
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
     * Static and Serializable, so entries can be serialized with the bean and created without an
     * outer instance.
     */
    public static class DataClass implements Serializable {

        private String exameventid;
        private String Admission_LearnerCode;
        private String Admission_Code;
        private String Admission_Name;
        private String Admission_Fname;
        private String Admission_Batch;
        /**
         * Admission_Payment_Status and paymentstatus are separate fields with separate getters;
         * the code never derives one from the other.
         */
        private String Admission_Payment_Status;
        private String paymentstatus;
        private String Admission_DOB;
        private String batchResponse;
        /**
         * Stored as a string like every other field, so a caller testing this flag compares the
         * decoded text rather than a boolean.
         */
        private String AlreadyAppliedForReExam;
        /**
         * coursename and Admission_Course are distinct fields, decoded separately.
         */
        private String coursename;
        private String Admission_Course;

        public String getAdmission_Batch() {
            return JavaCipher.decrypt(Admission_Batch);
        }

        public String getAdmission_Code() {
            return JavaCipher.decrypt(Admission_Code);
        }

        public String getAdmission_Course() {
            return JavaCipher.decrypt(Admission_Course);
        }

        public String getAdmission_DOB() {
            return JavaCipher.decrypt(Admission_DOB);
        }

        public String getAdmission_Fname() {
            return JavaCipher.decrypt(Admission_Fname);
        }

        public String getAdmission_LearnerCode() {
            return JavaCipher.decrypt(Admission_LearnerCode);
        }

        public String getAdmission_Name() {
            return JavaCipher.decrypt(Admission_Name);
        }

        public String getAdmission_Payment_Status() {
            return JavaCipher.decrypt(Admission_Payment_Status);
        }

        public String getAlreadyAppliedForReExam() {
            return JavaCipher.decrypt(AlreadyAppliedForReExam);
        }

        public String getBatchResponse() {
            return JavaCipher.decrypt(batchResponse);
        }

        public String getCoursename() {
            return JavaCipher.decrypt(coursename);
        }

        public String getExameventid() {
            return JavaCipher.decrypt(exameventid);
        }

        public String getPaymentstatus() {
            return JavaCipher.decrypt(paymentstatus);
        }

        /**
         * The parameter starts lower-case while the field starts with a capital, so the plain
         * assignment reaches the field. Giving the parameter the field's exact name would turn
         * this into a self-assignment and leave the field unset. The same holds for the other
         * Admission_* setters and for setAlreadyAppliedForReExam.
         */
        public void setAdmission_Batch(String admission_Batch) {
            Admission_Batch = admission_Batch;
        }

        public void setAdmission_Code(String admission_Code) {
            Admission_Code = admission_Code;
        }

        public void setAdmission_Course(String admission_Course) {
            Admission_Course = admission_Course;
        }

        public void setAdmission_DOB(String admission_DOB) {
            Admission_DOB = admission_DOB;
        }

        public void setAdmission_Fname(String admission_Fname) {
            Admission_Fname = admission_Fname;
        }

        public void setAdmission_LearnerCode(String admission_LearnerCode) {
            Admission_LearnerCode = admission_LearnerCode;
        }

        public void setAdmission_Name(String admission_Name) {
            Admission_Name = admission_Name;
        }

        public void setAdmission_Payment_Status(String admission_Payment_Status) {
            Admission_Payment_Status = admission_Payment_Status;
        }

        public void setAlreadyAppliedForReExam(String alreadyAppliedForReExam) {
            AlreadyAppliedForReExam = alreadyAppliedForReExam;
        }

        /**
         * Fields whose names start lower-case use this. because the parameter and the field share
         * the same name.
         */
        public void setBatchResponse(String batchResponse) {
            this.batchResponse = batchResponse;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public void setExameventid(String exameventid) {
            this.exameventid = exameventid;
        }

        public void setPaymentstatus(String paymentstatus) {
            this.paymentstatus = paymentstatus;
        }
    }
}
