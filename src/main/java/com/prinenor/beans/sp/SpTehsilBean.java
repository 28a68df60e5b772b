/*
 * Wraps a JSON reply that lists tehsils as code and name pairs, alongside four top-level strings
 * exposed as stored. Each Datum is a non-static inner class, so it holds a reference to its
 * enclosing bean. It keeps the received strings and decrypts them through JavaCipher on each
 * getter call, so callers see plain values while the object keeps the wire form.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpTehsilBean {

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

        @SerializedName("Tehsil_Code")
        @Expose
        private String tehsilCode;
        @SerializedName("Tehsil_Name")
        @Expose
        private String tehsilName;

        public String getTehsilCode() {
            return JavaCipher.decrypt(tehsilCode);
        }


        public String getTehsilName() {
            return JavaCipher.decrypt(tehsilName);
        }



        /**
         * No encryption happens here, yet the getter decrypts, so pass an already encrypted value.
         */
        public void setTehsilCode(String tehsilCode) {
            this.tehsilCode = tehsilCode;
        }


        public void setTehsilName(String tehsilName) {
            this.tehsilName = tehsilName;
        }


    }

}
