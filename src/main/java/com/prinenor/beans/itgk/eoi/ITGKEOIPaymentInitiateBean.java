/*
 * Carries a list of payment records beside the exp, iss, iat and nbf strings, which pass through
 * unchanged. Each record mixes two kinds of fields. The getters for CFees, EOIName, Ecode and
 * PFees decrypt on every call, while amount, productinfo, rkcltxnsid and txnid are returned
 * exactly as set. Setters only assign, so a caller must know which kind a field is before
 * comparing or forwarding its value.
 */
package com.prinenor.beans.itgk.eoi;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKEOIPaymentInitiateBean extends LiveDataBean {
    private List<DataClass> data;
    private String exp;
    private String iss;
    private String iat;
    private String nbf;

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
        private String CFees;
        private String EOIName;
        private String Ecode;
        private String PFees;
        private String amount;
        private String productinfo;
        private String rkcltxnsid;
        private String txnid;

        /**
         * Returned with no decryption, so this value comes back in the form it was set, while
         * CFees and PFees come back decrypted.
         */
        public String getAmount() {
            return amount;
        }

        public String getCFees() {
            return JavaCipher.decrypt(CFees);
        }

        public String getEOIName() {
            return JavaCipher.decrypt(EOIName);
        }

        public String getEcode() {
            return JavaCipher.decrypt(Ecode);
        }

        public String getPFees() {
            return JavaCipher.decrypt(PFees);
        }

        public String getProductinfo() {
            return productinfo;
        }

        /**
         * This identifier and txnid are passed back untouched, so they keep the exact form their
         * setters received.
         */
        public String getRkcltxnsid() {
            return rkcltxnsid;
        }

        public String getTxnid() {
            return txnid;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCFees(String CFees) {
            this.CFees = CFees;
        }

        public void setEOIName(String EOIName) {
            this.EOIName = EOIName;
        }

        /**
         * Assigns without this., which works because the parameter is lowercase ecode while the
         * field is Ecode.
         */
        public void setEcode(String ecode) {
            Ecode = ecode;
        }

        public void setPFees(String PFees) {
            this.PFees = PFees;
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
