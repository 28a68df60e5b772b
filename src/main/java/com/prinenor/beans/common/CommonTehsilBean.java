/*
 * Holds a response whose data is a list of tehsil entries, each a Tehsil_Code and a Tehsil_Name,
 * together with int exp, iat and nbf values and an iss string. Entry strings are kept as set and
 * decrypted through JavaCipher.decrypt whenever a getter runs, and nothing is cached between
 * calls.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonTehsilBean extends LiveDataBean {

    private List<TehsilList> data;
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    /**
     * Returns the stored list itself, which stays null until setData runs or the field is filled.
     */
    public List<TehsilList> getData() {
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

    public void setData(List<TehsilList> data) {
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


    public static class TehsilList {
        private String Tehsil_Code;
        private String Tehsil_Name;

        public String getTehsil_Code() {
            return JavaCipher.decrypt(Tehsil_Code);
        }

        public String getTehsil_Name() {
            return JavaCipher.decrypt(Tehsil_Name);
        }

        /**
         * Setters keep the value as given, in the form the getters decrypt.
         */
        public void setTehsil_Code(String Tehsil_Code) {
            this.Tehsil_Code = Tehsil_Code;
        }

        public void setTehsil_Name(String Tehsil_Name) {
            this.Tehsil_Name = Tehsil_Name;
        }

    }
}
