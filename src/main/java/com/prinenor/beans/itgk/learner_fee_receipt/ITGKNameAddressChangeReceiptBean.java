/*
 * Holds the centre's name and address change payment rows, each keeping its values encrypted.
 * getData returns the rows, and each DataClass getter decrypts its single field when called;
 * getFld_ref_no gives the reference the receipt request is made with.
 */
package com.prinenor.beans.itgk.learner_fee_receipt;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The centre's name/address change requests; fld_ref_no is what the receipt download asks for. Getters decrypt.
 */
public class ITGKNameAddressChangeReceiptBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    public static class DataClass implements Serializable {

        /**
         * Encrypted as received and never set in place, so serializing a row carries the encrypted
         * form; decryption happens only through the getters.
         */
        private String fld_ref_no;
        private String Organization_Name;
        private String transaction_id;
        private String amount;
        private String payment_date;

        public String getFld_ref_no() {
            return JavaCipher.decrypt(fld_ref_no);
        }

        public String getOrganization_Name() {
            return JavaCipher.decrypt(Organization_Name);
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
