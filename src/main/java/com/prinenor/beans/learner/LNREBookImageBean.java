/*
 * Carries a list of strings and four string values, all returned exactly as stored. Nothing in
 * this class calls JavaCipher.decrypt.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;

import java.util.List;

public class LNREBookImageBean extends LiveDataBean {
    /**
     * getData returns this same list reference, so edits made through it change the bean. The list
     * is null until setData runs.
     */
    private List<String> data;

    private String exp;

    private String iat;

    private String iss;

    private String nbf;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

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
}
