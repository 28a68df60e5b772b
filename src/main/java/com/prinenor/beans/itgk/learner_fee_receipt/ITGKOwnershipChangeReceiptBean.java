/*
 * Holds the centre's ownership change payment rows, with the values kept encrypted until read.
 * getData gives the rows, each DataClass getter decrypts its field on every call, and
 * getCentercode supplies the code the receipt request uses.
 */
package com.prinenor.beans.itgk.learner_fee_receipt;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The centre's ownership change payments; centercode is what the receipt download asks for. Getters decrypt.
 */
public class ITGKOwnershipChangeReceiptBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    public static class DataClass implements Serializable {

        /**
         * Stored as received, still encrypted; DataClass has no setters, so the shown methods can
         * only read a row.
         */
        private String centercode;
        private String transaction_id;
        private String amount;
        private String payment_date;

        public String getCentercode() {
            return JavaCipher.decrypt(centercode);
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
