/*
 * Models the response to a re-exam payment request: the envelope strings iss, iat, exp and nbf and
 * a single DataClass holding one transaction id. getData returns that object as stored, and
 * getTransaction_id runs JavaCipher.decrypt on the stored value on each call. Setters store their
 * arguments unchanged.
 */
package com.prinenor.beans.learner.others;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class LNRReExamPaymentBean extends LiveDataBean implements Serializable {

    private DataClass data;
    private String iss;
    private String iat;
    private String exp;
    private String nbf;

    public DataClass getData() {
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

    public void setData(DataClass data) {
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

    public static class DataClass implements Serializable {

        private String transaction_id;

        /**
         * Decodes afresh on every call; getData can return null, so check it before reaching here.
         */
        public String getTransaction_id() {
            return JavaCipher.decrypt(transaction_id);
        }

        public void setTransaction_id(String transaction_id) {
            this.transaction_id = transaction_id;
        }
    }
}
