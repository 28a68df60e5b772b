/*
 * Holds the reply to a payment request. Its data is a list of DataClass entries, each carrying an
 * amount, product info and two separate transaction id strings. The outer exp, iat, iss and nbf
 * are returned unchanged, while each DataClass getter decodes its own field through
 * JavaCipher.decrypt on each call.
 */
package com.prinenor.beans.itgk.block_panelty;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKBlockPenaltyPaymentInitiateBean extends LiveDataBean{
    private List<DataClass> data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    /**
     * Returns the stored list itself, and it is null when data was absent. A caller reading the
     * first entry must first check that the list is non-null and non-empty.
     */
    public List<DataClass> getData() {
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

    public void setData(List<DataClass> data) {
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

    public static class DataClass {
        /**
         * These fields are lowercase, unlike the fields of ITGKBlockPenaltyBean.DataClass. Under
         * Gson's default naming the matching JSON keys are lowercase too.
         */
        private String amount;
        private String productinfo;
        private String rkcltxnsid;
        private String txnid;

        /**
         * The amount is returned as decoded text, not as a number.
         */
        public String getAmount() {
            return JavaCipher.decrypt(this.amount);
        }

        public String getProductinfo() {
            return JavaCipher.decrypt(this.productinfo);
        }

        /**
         * rkcltxnsid and txnid are distinct fields, and each getter decodes only its own. Both are
         * Strings, so swapping them at a call site would not be caught by the types.
         */
        public String getRkcltxnsid() {
            return JavaCipher.decrypt(this.rkcltxnsid);
        }

        public String getTxnid() {
            return JavaCipher.decrypt(this.txnid);
        }

        /**
         * Setters keep the raw argument, and the getters decode it on every read.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setProductinfo(String productinfo) {
            this.productinfo = productinfo;
        }

        public void setRkcltxnsid(String rkcltxnsid) {
            this.rkcltxnsid = rkcltxnsid;
        }

        public void setTxnid(String txnid) {
            this.txnid = txnid;
        }
    }
}
