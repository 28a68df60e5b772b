/*
 * Gson model of a parsed maintenance reply: the iat, iss, nbf and exp claims as strings, plus a
 * data list whose entries carry an encrypted isOnMaintenance flag. HomeFragment reads only the
 * first entry's decrypted flag.
 */
package com.prinenor.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class AppMaintenanceBean {

    @Expose
    @SerializedName("data")
    private List<AppMaintenanceBeanData> data;
    @Expose
    @SerializedName("iat")
    private String iat;
    @Expose
    @SerializedName("iss")
    private String iss;
    @Expose
    @SerializedName("nbf")
    private String nbf;
    @Expose
    @SerializedName("exp")
    private String exp;

    /**
     * There is no setter for data, so the list is filled only through deserialization.
     */
    public List<AppMaintenanceBeanData> getData() {
        return data;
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

    public String getExp() {
        return exp;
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

    public class AppMaintenanceBeanData {

        @Expose
        @SerializedName("isOnMaintenance")
        private String isOnMaintenance;

        /**
         * Decrypts with JavaCipher on every call; the field keeps the encrypted text, and the
         * setter below stores values unchanged, so they must already be encrypted.
         */
        public String getIsOnMaintenance() {
            return JavaCipher.decrypt(isOnMaintenance);
        }

        public void setIsOnMaintenance(String isOnMaintenance) {
            this.isOnMaintenance = isOnMaintenance;
        }
    }

}
