/*
 * Gson model of an OTP login reply: one encrypted data string plus the iat, iss, nbf and exp
 * claims as strings. Only getData decrypts, on each call, and the claim getters return their raw
 * values.
 */
package com.prinenor.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

public class CpOtpLoginBean {

    @Expose
    @SerializedName("data")
    private String data;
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

    public String getData() {
        return JavaCipher.decrypt(data);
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

    /**
     * Stored as given, so the value must already be encrypted for getData to return plain text.
     */
    public void setData(String data) {
        this.data = data;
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

    public void setExp(String exp) {
        this.exp = exp;
    }
}
