/*
 * Wraps a list of transaction records, each holding four encoded strings: amount, productinfo,
 * rkcltxnsid and txnid. The outer exp, iat, iss and nbf are stored and returned unchanged. Each
 * DataClass getter decodes its field through JavaCipher.decrypt on every call, and each setter
 * stores its argument as given.
 */
package com.prinenor.beans.itgk.correction_before_final_exam;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCorrectionBeforeFinalExamStudentsInitiateTransBean extends LiveDataBean {

    /**
     * Null until setData is called; getData returns the same list reference the setter received.
     */
    private List<ITGKCorrectionBeforeFinalExamStudentsInitiateTransBean.DataClass> data;

    public String getExp() {
        return exp;
    }

    private String exp;

    public String getIat() {
        return iat;
    }

    private String iat;

    public String getIss() {
        return iss;
    }

    private String iss;

    public String getNbf() {
        return nbf;
    }

    private String nbf;

    public List<ITGKCorrectionBeforeFinalExamStudentsInitiateTransBean.DataClass> getData() {
        return data;
    }

    public void setData(List<ITGKCorrectionBeforeFinalExamStudentsInitiateTransBean.DataClass> data) {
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
        private String amount;
        private String productinfo;
        private String rkcltxnsid;
        private String txnid;

        /**
         * The amount is returned as decoded text with no numeric parsing.
         */
        public String getAmount() {
            return JavaCipher.decrypt(amount);
        }

        public String getProductinfo() {
            return JavaCipher.decrypt(productinfo);
        }

        public String getRkcltxnsid() {
            return JavaCipher.decrypt(rkcltxnsid);
        }

        public String getTxnid() {
            return JavaCipher.decrypt(txnid);
        }


        /**
         * Stores the value as passed; it must be in the encoded form, because getAmount decodes
         * whatever is held here.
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
