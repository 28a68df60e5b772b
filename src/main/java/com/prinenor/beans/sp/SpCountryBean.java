/*
 * Models a country-list response with the same header strings (exp, iat, iss, nbf) and a data list
 * of Datum entries. Each Datum carries three keys, Country_Code, Country_Name and Status_Name,
 * stored as received and decrypted by JavaCipher.decrypt each time a getter runs. Header values
 * are never decrypted.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpCountryBean {

    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    /**
     * Null until set, and the list is returned by reference.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Inner class; build it from outside as bean.new Datum().
     */
    public class Datum {

        @SerializedName("Country_Code")
        @Expose
        private String countryCode;
        @SerializedName("Country_Name")
        @Expose
        private String countryName;
        /**
         * Status_Name sits beside code and name in every row and is decrypted the same way;
         * nothing here filters rows by it.
         */
        @SerializedName("Status_Name")
        @Expose
        private String statusName;

        public String getCountryCode() {
            return JavaCipher.decrypt(countryCode);
        }

        /**
         * Stores the argument as is, so a plain-text value set here still passes through decrypt
         * on read.
         */
        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryName() {
            return JavaCipher.decrypt(countryName);
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getStatusName() {
            return JavaCipher.decrypt(statusName);
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

    }

}
