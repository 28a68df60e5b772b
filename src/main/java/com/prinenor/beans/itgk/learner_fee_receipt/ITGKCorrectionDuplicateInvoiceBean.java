/*
 * Holds the centre's correction and duplicate certificate invoice rows, one DataClass per invoice,
 * with the values encrypted. A caller reads the list through getData and the plain values through
 * the DataClass getters, each of which decrypts its field on every call. The invoice request needs
 * both getCid and getCoursecode taken from the same row.
 */
package com.prinenor.beans.itgk.learner_fee_receipt;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The correction/duplicate certificate invoices of the centre; cid and coursecode are what the invoice download asks for. Getters decrypt.
 */
public class ITGKCorrectionDuplicateInvoiceBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    public static class DataClass implements Serializable {

        /**
         * Stored encrypted as received. Serializing a row, for example to pass it in an Intent,
         * carries these encrypted strings, and only the getters turn them into plain text.
         */
        private String cid;
        private String coursecode;
        private String learner_code;
        private String learner_name;
        private String application_for;
        private String transaction_id;
        private String amount;
        private String payment_date;

        public String getCid() {
            return JavaCipher.decrypt(cid);
        }

        public String getCoursecode() {
            return JavaCipher.decrypt(coursecode);
        }

        public String getLearner_code() {
            return JavaCipher.decrypt(learner_code);
        }

        public String getLearner_name() {
            return JavaCipher.decrypt(learner_name);
        }

        public String getApplication_for() {
            return JavaCipher.decrypt(application_for);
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
