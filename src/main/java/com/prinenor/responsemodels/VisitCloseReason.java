/*
 * Models the reply listing reasons a visit can be closed: Gson fills an error flag, a message and
 * a data array of Datum entries, each pairing an integer code with its reason text and a status
 * code. Codes and texts are stored exactly as received; nothing here filters entries by status or
 * checks codes for duplicates.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VisitCloseReason implements Serializable {
    private final static long serialVersionUID = 4153214939368923023L;

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Stays null rather than empty when the reply omits data, so callers must check before
     * iterating or indexing.
     */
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

    /**
     * Integer fields need JSON numbers inside int range, up to 2147483647; a larger value or
     * non-numeric text makes Gson fail the whole reply rather than this entry alone.
     */
    public class Datum implements Serializable {


        private final static long serialVersionUID = 4089100298277763248L;

        @SerializedName("VisitClose_Code")
        @Expose
        private Integer visitCloseCode;
        @SerializedName("VisitClose_Reason")
        @Expose
        private String visitCloseReason;
        @SerializedName("VisitClose_Status")
        @Expose
        private Integer visitCloseStatus;

        public Integer getVisitCloseCode() {
            return visitCloseCode;
        }

        public void setVisitCloseCode(Integer visitCloseCode) {
            this.visitCloseCode = visitCloseCode;
        }

        public String getVisitCloseReason() {
            return visitCloseReason;
        }

        public void setVisitCloseReason(String visitCloseReason) {
            this.visitCloseReason = visitCloseReason;
        }

        public Integer getVisitCloseStatus() {
            return visitCloseStatus;
        }

        public void setVisitCloseStatus(Integer visitCloseStatus) {
            this.visitCloseStatus = visitCloseStatus;
        }

    }
}
