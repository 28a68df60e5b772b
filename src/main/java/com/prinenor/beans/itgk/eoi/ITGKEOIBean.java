/*
 * Carries a list of records plus four string fields, exp, iss, iat and nbf, each kept and returned
 * as set. The nested records store their two values in the form they were set and run them through
 * JavaCipher.decrypt on every getter call. A caller therefore sees decrypted text while the bean
 * keeps the stored form.
 */
package com.prinenor.beans.itgk.eoi;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKEOIBean extends LiveDataBean {

    private List<DataClass> data;
    private String exp;
    private String iss;
    private String iat;
    private String nbf;

    /**
     * Returns the stored list itself, so changes made through it show in this bean; it is null
     * until setData is called.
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

    public static class DataClass {

        private String EOI_Name;
        private String EOI_Code;

        public String getEOI_Code() {

            return JavaCipher.decrypt(EOI_Code);
        }

        public String getEOI_Name() {
            return JavaCipher.decrypt(EOI_Name);
        }

        public void setEOI_Code(String EOI_Code) {
            this.EOI_Code = EOI_Code;
        }

        public void setEOI_Name(String EOI_Name) {
            this.EOI_Name = EOI_Name;
        }
    }
}
