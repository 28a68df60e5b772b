/*
 * Holds the list of block penalty invoice rows received for the centre, and each row keeps its
 * values encrypted. Reading any DataClass getter runs JavaCipher.decrypt on the stored field, anew
 * on every call.
 */
package com.prinenor.beans.itgk.learner_fee_receipt;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The block penalty GST invoices of the centre; cid is what the invoice download asks for. Getters decrypt.
 */
public class ITGKBlockPenaltyPaymentGSTInvoiceListBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    public static class DataClass implements Serializable {

        /**
         * These fields hold the values as received, still encrypted, so serializing a DataClass
         * writes them in that form; only the getters decrypt.
         */
        private String cid;
        private String Course_Name;
        private String transaction_id;
        private String amount;
        private String payment_date;

        /**
         * Each call decrypts again, so a value that is needed several times is best read once and
         * kept.
         */
        public String getCid() {
            return JavaCipher.decrypt(cid);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        public String getTransaction_id() {
            return JavaCipher.decrypt(transaction_id);
        }

        public String getAmount() {
            return JavaCipher.decrypt(amount);
        }

        public String getPayment_date() {
            return JavaCipher.decrypt(payment_date);
        }
    }
}
