/*
 * Holds a response whose data is a single string rather than a list, and only getData passes it
 * through JavaCipher.decrypt. Here exp, iat, iss and nbf are all kept and returned as strings, not
 * as ints the way the list beans keep them.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class CommonResponseBean extends LiveDataBean {

    private String data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    public String getData() {
        return JavaCipher.decrypt(data);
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

    /**
     * Stores the value unchanged, so it must be in the form getData decrypts.
     */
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
