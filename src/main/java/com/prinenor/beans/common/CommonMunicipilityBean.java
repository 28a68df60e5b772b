/*
 * Holds a response whose data is a list of municipality entries, along with exp, iat and nbf as
 * ints and iss as a string, all returned as set. Each entry keeps three strings:
 * Municipality_Code, Municipality_Name and Municipality_Raj_Code. Reading any of them sends the
 * stored value through JavaCipher.decrypt on every call, with no caching.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonMunicipilityBean extends LiveDataBean {


    private List<MunicipilityList> data;
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    /**
     * Hands back the stored list itself, so a caller that sorts or removes items changes the
     * bean's own data. The list is null until setData runs or the field is filled.
     */
    public List<MunicipilityList> getData() {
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

    public void setData(List<MunicipilityList> data) {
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


    public static class MunicipilityList
    {
        private String Municipality_Code;
        private String Municipality_Name;
        private String Municipality_Raj_Code;

        public String getMunicipality_Code() {
            return JavaCipher.decrypt(Municipality_Code);
        }

        public String getMunicipality_Name() {
            return JavaCipher.decrypt(Municipality_Name);
        }

        public String getMunicipality_Raj_Code() {
            return JavaCipher.decrypt(Municipality_Raj_Code);
        }

        /**
         * Setters keep the value unchanged, so they expect the form the getters decrypt.
         */
        public void setMunicipality_Code(String Municipality_Code) {
            this.Municipality_Code = Municipality_Code;
        }

        public void setMunicipality_Name(String Municipality_Name) {
            this.Municipality_Name = Municipality_Name;
        }

        public void setMunicipality_Raj_Code(String Municipality_Raj_Code) {
            this.Municipality_Raj_Code = Municipality_Raj_Code;
        }

    }
}
