/*
 * Models a district-list response: header strings exp, iat, iss and nbf, returned as stored, plus
 * a data list of Datum rows. Each row binds District_Code and District_Name, keeps them as
 * received and decrypts them through JavaCipher.decrypt on every getter call.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpDistrictBean {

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
     * Null until set; getData hands back this same list.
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
     * Inner class, so outside code needs an enclosing SpDistrictBean to create one.
     */
    public class Datum {

        @SerializedName("District_Code")
        @Expose
        private String districtCode;
        @SerializedName("District_Name")
        @Expose
        private String districtName;

        /**
         * Decrypts on each call with no caching; setDistrictCode does not encrypt, so a value set
         * there is read back through decrypt.
         */
        public String getDistrictCode() {
            return JavaCipher.decrypt(districtCode);
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getDistrictName() {
            return JavaCipher.decrypt(districtName);
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

    }

}
