/*
 * Holds a response whose data is a list of ward entries, each a Ward_Code and a Ward_Name, with
 * int exp, iat and nbf values and an iss string kept as set. Ward strings stay in stored form and
 * go through JavaCipher.decrypt on every getter call.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonWardBean extends LiveDataBean {

    private List<WardList> data;
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    /**
     * Returns the stored list itself, not a copy, and null until setData runs or the field is
     * filled.
     */
    public List<WardList> getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setData(List<WardList> data) {
        this.data = data;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }


    public static class WardList {
        private String Ward_Code;
        private String Ward_Name;

        public String getWard_Code() {
            return JavaCipher.decrypt(Ward_Code);
        }

        public String getWard_Name() {
            return JavaCipher.decrypt(Ward_Name);
        }

        /**
         * Setters keep the value as given, so it must already be in the form the getters decrypt.
         */
        public void setWard_Code(String Ward_Code) {
            this.Ward_Code = Ward_Code;
        }

        public void setWard_Name(String Ward_Name) {
            this.Ward_Name = Ward_Name;
        }

    }
}
