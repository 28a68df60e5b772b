/*
 * Holds a response whose data is a list of rows, one per system, with HDD, RAM, type and System_N
 * strings. Each row getter decrypts its field with JavaCipher.decrypt on every call. The outer
 * exp, iat, iss and nbf pass through unchanged.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCDComputerResourceDetails extends LiveDataBean {

    /**
     * getData returns this list itself. It is null before setData, and each entry is one system
     * row.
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

    public static class DataClass {
        private String System_HDD;
        private String System_N;
        private String System_RAM;
        private String System_Type;

        /**
         * Returns decoded text, not a size in any unit, so comparing HDD or RAM across rows needs
         * the caller to parse it.
         */
        public String getSystem_HDD() {
            return JavaCipher.decrypt(System_HDD);
        }

        public String getSystem_N() {
            return JavaCipher.decrypt(System_N);
        }

        public String getSystem_RAM() {
            return JavaCipher.decrypt(System_RAM);
        }

        public String getSystem_Type() {
            return JavaCipher.decrypt(System_Type);
        }

        public void setSystem_HDD(String System_HDD) {
            this.System_HDD = System_HDD;
        }

        public void setSystem_N(String System_N) {
            this.System_N = System_N;
        }

        public void setSystem_RAM(String System_RAM) {
            this.System_RAM = System_RAM;
        }

        public void setSystem_Type(String System_Type) {
            this.System_Type = System_Type;
        }
    }
}
