/*
 * Holds five plain strings, data, exp, iss, iat and nbf, through getters and setters that store
 * and return each value exactly as given. Unlike the nested records in the sibling beans of this
 * package, nothing here is decrypted on read.
 */
package com.prinenor.beans.itgk.eoi;

import com.prinenor.beans.LiveDataBean;

public class ITGKEOIApplyBean extends LiveDataBean {

    private String exp;
    private String iss;
    private String data;
    private String iat;
    private String nbf;

    public String getData() {
        return data;
    }

    public String getExp() {
        return exp;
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

    public void setData(String data) {
        this.data = data;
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
}
