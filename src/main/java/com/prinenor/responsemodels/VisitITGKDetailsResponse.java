/*
 * Models a visit-details reply: Gson fills an error flag, a message and a data array whose Datum
 * entries give a code, a visit date, a status, a name and a visit id. Field names such as iTGKCODE
 * mirror upper-case keys and the getters and setters follow them, so the accessor names look
 * unusual but each still maps to exactly one key.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VisitITGKDetailsResponse implements Serializable {
    private final static long serialVersionUID = 2786721146432294135L;

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Datum implements Serializable {

        private final static long serialVersionUID = 5255374274805630155L;

        @SerializedName("ITGKCODE")
        @Expose
        private Integer iTGKCODE;
        /**
         * The visit date is kept as the raw string from the reply; sorting or comparing visits by
         * it compares text, not dates, unless it is parsed first.
         */
        @SerializedName("VISITDATE")
        @Expose
        private String vISITDATE;
        @SerializedName("STATUS")
        @Expose
        private Integer sTATUS;
        @SerializedName("ITGK_Name")
        @Expose
        private String iTGKName;
        /**
         * Lower-case key unlike its neighbours; the match is case-sensitive, so a reply sending
         * VISITID would leave this null.
         */
        @SerializedName("visitid")
        @Expose
        private Integer visitid;

        public Integer getVisitid() {
            return visitid;
        }

        public void setVisitid(Integer visitid) {
            this.visitid = visitid;
        }

        public Integer getITGKCODE() {
            return iTGKCODE;
        }

        public void setITGKCODE(Integer iTGKCODE) {
            this.iTGKCODE = iTGKCODE;
        }

        public String getVISITDATE() {
            return vISITDATE;
        }

        public void setVISITDATE(String vISITDATE) {
            this.vISITDATE = vISITDATE;
        }

        public Integer getSTATUS() {
            return sTATUS;
        }

        public void setSTATUS(Integer sTATUS) {
            this.sTATUS = sTATUS;
        }

        public String getITGKName() {
            return iTGKName;
        }

        public void setITGKName(String iTGKName) {
            this.iTGKName = iTGKName;
        }

    }
}
