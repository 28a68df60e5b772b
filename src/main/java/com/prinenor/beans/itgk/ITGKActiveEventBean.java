/*
 * Holds a reply with four top-level strings and a list of DataClass entries, each carrying two
 * values that are read through JavaCipher.decrypt. The outer getters return stored values
 * unchanged. The entry getters decrypt on each call, so setters must be given values already in
 * the form decrypt reads.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKActiveEventBean extends LiveDataBean{
    private String exp;
    private String iat;
    private String iss;
    private String nbf;
    private List<DataClass> data;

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
         * With no annotations, name-based binding such as Gson's default matches JSON keys to
         * these exact field names, including the leading capital on Event_Payment.
         */
        private String Event_Payment;
        private String payment_mode;

        public String getEvent_Payment() {
            return JavaCipher.decrypt(Event_Payment);
        }

        public String getPayment_mode() {
            return JavaCipher.decrypt(payment_mode);
        }

        public void setEvent_Payment(String event_Payment) {
            Event_Payment = event_Payment;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

    }
}
