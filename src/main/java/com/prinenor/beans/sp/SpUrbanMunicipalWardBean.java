/*
 * Models a reply listing municipal wards, each a Ward_Code and Ward_Name pair, beside four
 * top-level strings read and written unchanged. Gson binds fields by the annotation names. The
 * Datum getters run JavaCipher.decrypt on the stored text each time they are called, while the
 * setters only store.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpUrbanMunicipalWardBean {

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

        @SerializedName("Ward_Code")
        @Expose
        private String wardCode;
        @SerializedName("Ward_Name")
        @Expose
        private String wardName;

        /**
         * The result is not cached, so each call repeats the decryption of the stored code.
         */
        public String getWardCode() {
            return JavaCipher.decrypt(wardCode);
        }


        public String getWardName() {
            return JavaCipher.decrypt(wardName);
        }



        /**
         * Stored raw and decrypted on read, so the value must already be encrypted.
         */
        public void setWardCode(String wardCode) {
            this.wardCode = wardCode;
        }


        public void setWardName(String wardName) {
            this.wardName = wardName;
        }


    }

}
