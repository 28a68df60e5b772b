package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;

/**
 * The learner's road safety module status: "0" means not yet passed. Read as sent.
 */
public class LNRRoadSafetyStatusBean extends LiveDataBean {

    private DataClass data;

    public DataClass getData() {
        return data;
    }

    public void setData(DataClass data) {
        this.data = data;
    }

    public static class DataClass {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
