/*
 * Carries a list of detail records next to the exp, iss, iat and nbf strings, which pass through
 * unchanged. Each record holds nine string fields: eight are decrypted by their getters through
 * JavaCipher.decrypt on every call, while EOI_TNC is handed back as stored. Setters on the records
 * only assign, so values go in in their stored form and come out transformed when read.
 */
package com.prinenor.beans.itgk.eoi;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKEOIDetailsBean extends LiveDataBean {
    private List<DataClass> data;
    private String exp;
    private String iss;
    private String iat;
    private String nbf;

    /**
     * Returns the live list reference, which is null until set.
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
     * Only the setters write these fields, and nothing here validates or reformats what they
     * receive.
     */
    public static class DataClass {
        private String Course_Name;
        private String EOI_Code;
        private String EOI_Course;
        private String EOI_CourseFee;
        private String EOI_EndDate;
        private String EOI_Name;
        private String EOI_ProcessingFee;
        private String EOI_StartDate;
        private String EOI_TNC;

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        public String getEOI_Code() {
            return JavaCipher.decrypt(EOI_Code);
        }

        public String getEOI_Course() {
            return JavaCipher.decrypt(EOI_Course);
        }

        /**
         * The fee stays a String after decryption, so a caller that needs a number must parse the
         * text itself.
         */
        public String getEOI_CourseFee() {
            return JavaCipher.decrypt(EOI_CourseFee);
        }

        public String getEOI_EndDate() {
            return JavaCipher.decrypt(EOI_EndDate);
        }

        public String getEOI_Name() {
            return JavaCipher.decrypt(EOI_Name);
        }

        public String getEOI_ProcessingFee() {
            return JavaCipher.decrypt(EOI_ProcessingFee);
        }

        public String getEOI_StartDate() {
            return JavaCipher.decrypt(EOI_StartDate);
        }

        /**
         * Unlike every other getter in this record, this one makes no JavaCipher.decrypt call, so
         * callers get back exactly what setEOI_TNC received.
         */
        public String getEOI_TNC() {
            return EOI_TNC;
        }

        public void setCourse_Name(String course_Name) {
            Course_Name = course_Name;
        }

        public void setEOI_Code(String EOI_Code) {
            this.EOI_Code = EOI_Code;
        }

        public void setEOI_Course(String EOI_Course) {
            this.EOI_Course = EOI_Course;
        }

        public void setEOI_CourseFee(String EOI_CourseFee) {
            this.EOI_CourseFee = EOI_CourseFee;
        }

        public void setEOI_EndDate(String EOI_EndDate) {
            this.EOI_EndDate = EOI_EndDate;
        }

        public void setEOI_Name(String EOI_Name) {
            this.EOI_Name = EOI_Name;
        }

        public void setEOI_ProcessingFee(String EOI_ProcessingFee) {
            this.EOI_ProcessingFee = EOI_ProcessingFee;
        }

        public void setEOI_StartDate(String EOI_StartDate) {
            this.EOI_StartDate = EOI_StartDate;
        }

        public void setEOI_TNC(String EOI_TNC) {
            this.EOI_TNC = EOI_TNC;
        }
    }
}
