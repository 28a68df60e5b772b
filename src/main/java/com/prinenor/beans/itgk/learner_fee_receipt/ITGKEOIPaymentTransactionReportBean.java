/*
 * Holds the centre's EOI payment transaction rows; each DataClass keeps its values encrypted and
 * decrypts one field per getter call. A report request takes getEid and getCid, so both must be
 * read from the row the user picked.
 */
package com.prinenor.beans.itgk.learner_fee_receipt;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The centre's EOI payment transactions; eid and cid are what the report download asks for. Getters decrypt.
 */
public class ITGKEOIPaymentTransactionReportBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    public static class DataClass implements Serializable {

        /**
         * All fields hold encrypted text as received and have no setters; the getters decrypt on
         * every call, so reading a value twice decrypts it twice.
         */
        private String eid;
        private String cid;
        private String EOI_Name;
        private String Course_Name;
        private String transaction_id;
        private String amount;
        private String payment_date;

        public String getEid() {
            return JavaCipher.decrypt(eid);
        }

        public String getCid() {
            return JavaCipher.decrypt(cid);
        }

        public String getEOI_Name() {
            return JavaCipher.decrypt(EOI_Name);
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
