/*
 * Holds a response whose data is a list of rows, each giving start and end dates, an admission
 * count, an admission shortfall count, ITGK_CODE and SP_Name. Every row getter decrypts its field
 * with JavaCipher.decrypt on each call. The outer exp, iat, iss and nbf are returned unchanged.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCDAdmissionRenewalCycle extends LiveDataBean {

    /**
     * getData returns this list by reference; it is null until setData is called.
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

    /**
     * Every field is a String, including the counts and dates, so any arithmetic or date
     * comparison needs parsing by the caller after the decrypt.
     */
    public static class DataClass {
        private String Admission_Count;
        private String Admission_Shortfall_Count;
        private String EndDate;
        private String ITGK_CODE;
        private String SP_Name;
        private String StartDate;

        /**
         * Decrypts at read time. setAdmission_Count and the other setters never transform their
         * input, so values set here must already be encoded.
         */
        public String getAdmission_Count() {
            return JavaCipher.decrypt(Admission_Count);
        }

        public String getAdmission_Shortfall_Count() {
            return JavaCipher.decrypt(Admission_Shortfall_Count);
        }

        public String getEndDate() {
            return JavaCipher.decrypt(EndDate);
        }

        public String getITGK_CODE() {
            return JavaCipher.decrypt(ITGK_CODE);
        }

        public String getSP_Name() {
            return JavaCipher.decrypt(SP_Name);
        }

        public String getStartDate() {
            return JavaCipher.decrypt(StartDate);
        }

        public void setAdmission_Count(String Admission_Count) {
            this.Admission_Count = Admission_Count;
        }

        public void setAdmission_Shortfall_Count(String Admission_Shortfall_Count) {
            this.Admission_Shortfall_Count = Admission_Shortfall_Count;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public void setITGK_CODE(String ITGK_CODE) {
            this.ITGK_CODE = ITGK_CODE;
        }

        public void setSP_Name(String SP_Name) {
            this.SP_Name = SP_Name;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }
    }
}
