/*
 * Wraps a single data string, decrypted on each getData call, together with three int values and
 * an issuer string returned as stored.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class LNRGetOTPBean extends LiveDataBean {
    private String data;

    private int exp;

    private int iat;

    private String iss;

    private int nbf;

    public String getData() {
        return JavaCipher.decrypt(data);
    }

    /**
     * Expects the stored form. Decryption happens only when getData reads the field, and the field
     * itself stays unchanged.
     */
    public void setData(String data) {
        this.data = data;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getIat() {
        return iat;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }


}
