/*
 * Represents a reply listing villages by code and name, together with four top-level strings
 * returned exactly as parsed. Only the Datum getters use JavaCipher: they decrypt on each read,
 * while the matching setters assign the argument with no change.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpVillageBean {

    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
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

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public class Datum {

        @SerializedName("Village_Code")
        @Expose
        private String villageCode;
        @SerializedName("Village_Name")
        @Expose
        private String villageName;

        public String getVillageCode() {
            // Decryption happens here rather than at parse time, so the field holds the received
            // text and only this getter yields the plain code.
            return JavaCipher.decrypt(villageCode);
        }


        public String getVillageName() {
            return JavaCipher.decrypt(villageName);
        }



        public void setVillageCode(String villageCode) {
            this.villageCode = villageCode;
        }


        /**
         * Pairs with getVillageName: the value stored here is decrypted when read.
         */
        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }


    }

}
