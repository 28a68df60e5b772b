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

        private String centercode;

        public String getCentercode() {
            return JavaCipher.decrypt(centercode);
        }
    }
}
