/*
 * Models a division-list response: header strings exp, iat, iss and nbf, returned as stored, plus
 * a data list of Datum rows. The rows are read from the Region_Code and Region_Name keys, not from
 * keys named after divisions. Each getter decrypts its field through JavaCipher.decrypt.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpDivisionBean {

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
     * Null until set, and returned by reference.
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
     * Inner class; outside code creates it as bean.new Datum().
     */
    public class Datum {

        @SerializedName("Region_Code")
        @Expose
        private String regionCode;
        @SerializedName("Region_Name")
        @Expose
        private String regionName;

        /**
         * Decrypts on every call, while the matching setter stores its argument unchanged, so
         * values set by hand must already be cipher text.
         */
        public String getRegionCode() {
            return JavaCipher.decrypt(regionCode);
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getRegionName() {
            return JavaCipher.decrypt(regionName);
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

    }

}
