/*
 * Wraps a single data string that getData runs through JavaCipher.decrypt on each call, together
 * with three int values and an issuer string returned as stored. It has the same field layout as
 * LNRGetOTPBean.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class LNRRateToITGKBean extends LiveDataBean {
    private String data;

    private int exp;

    private int iat;

    private String iss;

    private int nbf;

    public String getData() {
        return JavaCipher.decrypt(data);
    }

    /**
     * Stores the argument as given, with no encryption or check. Decryption happens only later, in
     * getData.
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
