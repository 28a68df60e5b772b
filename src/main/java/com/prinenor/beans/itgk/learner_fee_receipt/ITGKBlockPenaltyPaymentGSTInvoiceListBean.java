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

        private String cid;

        public String getCid() {
            return JavaCipher.decrypt(cid);
        }
    }
}
