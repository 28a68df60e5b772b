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

        private String eid;
        private String cid;

        public String getEid() {
            return JavaCipher.decrypt(eid);
        }

        public String getCid() {
            return JavaCipher.decrypt(cid);
        }
    }
}
