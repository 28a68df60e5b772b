/*
 * Models the response for starting a re-exam payment in the flow named by the class. It holds the
 * envelope strings iss, iat, exp and nbf and a list of DataClass entries with product info,
 * amount, transaction ids, and the user's mobile and email. Each DataClass getter passes its
 * stored string through JavaCipher.decrypt on every call, and setters store values unchanged.
 */
package com.prinenor.beans.learner.others;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class LNRReExamPayUPaymentInitiateBean extends LiveDataBean {

    private String iss;
    private String iat;
    private String exp;
    private String nbf;
    private List<DataClass> data;

    /**
     * Returned as stored, and an empty or null list is passed on unchanged, so callers that read
     * the first entry need to check it first.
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

        private String productinfo;
        private String amount;
        private String txnid;
        private String usermobile;
        private String useremail;
        private String rkcltxnsid;

        /**
         * The amount comes back as decoded text, not a number, so parse it before any arithmetic.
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

        /**
         * txnid and rkcltxnsid are two independent stored values, each decoded by its own getter.
         */
        public String getTxnid() {
            return JavaCipher.decrypt(txnid);
        }

        public String getUseremail() {
            return JavaCipher.decrypt(useremail);
        }

        public String getUsermobile() {
            return JavaCipher.decrypt(usermobile);
        }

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

        public void setUseremail(String useremail) {
            this.useremail = useremail;
        }

        public void setUsermobile(String usermobile) {
            this.usermobile = usermobile;
        }
    }
}
