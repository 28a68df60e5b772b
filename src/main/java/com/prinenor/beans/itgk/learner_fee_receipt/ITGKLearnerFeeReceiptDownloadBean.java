package com.prinenor.beans.itgk.learner_fee_receipt;

import com.prinenor.beans.LiveDataBean;

/**
 * The admission fee receipt download: data is the receipt file's URL.
 */
public class ITGKLearnerFeeReceiptDownloadBean extends LiveDataBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
