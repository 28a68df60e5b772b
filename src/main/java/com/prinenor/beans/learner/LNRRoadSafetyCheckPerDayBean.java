package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;

/**
 * Whether the learner may attempt the road safety assessment today: status "1" allows it, msg says
 * why not. The values are read as sent.
 */
public class LNRRoadSafetyCheckPerDayBean extends LiveDataBean {

    private DataClass data;

    public DataClass getData() {
        return data;
    }

    public void setData(DataClass data) {
        this.data = data;
    }

    public static class DataClass {

        private boolean error;
        private String status;
        private String msg;

        public boolean isError() {
            return error;
        }

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
