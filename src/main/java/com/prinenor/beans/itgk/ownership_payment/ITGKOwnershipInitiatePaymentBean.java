/*
 * Wraps a single payment-initiation record, not a list, along with four top-level string fields,
 * and extends LiveDataBean. The record's four values are kept as stored and decoded through
 * JavaCipher.decrypt on each getter call. The top-level fields come back unchanged.
 */
package com.prinenor.beans.itgk.ownership_payment;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ITGKOwnershipInitiatePaymentBean extends LiveDataBean {

    /**
     * A single object rather than a list. It stays null until setData is called or the field is
     * otherwise filled.
     */
    private DataClass data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    public DataClass getData() {
        return data;
    }

    public void setData(DataClass data) {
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

    /**
     * Serializable, so the record can be passed on as one object, and its serialized form holds
     * the undecoded strings. getAmount returns a String, which leaves any numeric parsing to the
     * caller.
     */
    public static class DataClass implements Serializable {

        private String amount;
        private String productinfo;
        private String rkcltxnsid;
        private String txnsid;

        public String getAmount() {
            return JavaCipher.decrypt(amount);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getProductinfo() {
            return JavaCipher.decrypt(productinfo);
        }

        public void setProductinfo(String productinfo) {
            this.productinfo = productinfo;
        }

        public String getRkcltxnsid() {
            return JavaCipher.decrypt(rkcltxnsid);
        }

        public void setRkcltxnsid(String rkcltxnsid) {
            this.rkcltxnsid = rkcltxnsid;
        }

        public String getTxnsid() {
            return JavaCipher.decrypt(txnsid);
        }

        public void setTxnsid(String txnsid) {
            this.txnsid = txnsid;
        }
    }
}
