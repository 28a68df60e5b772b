/*
 * Holds a decoded JSON reply with an "error" flag, a "msg" string and a "data" array of visit
 * records, each carrying a center code, visit date, status, center name and visit id. Gson fills
 * the fields by reflection from their @SerializedName keys. Both classes are Serializable and
 * declare fixed serialVersionUIDs.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CenterVisitListResponse implements Serializable {

    /**
     * A fixed id keeps earlier serialized forms readable after compatible field edits, instead of
     * relying on an id computed from the class shape.
     */
    private final static long serialVersionUID = 7263155785964859796L;
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Stays null when "data" is absent or JSON null, so callers null-check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("msg")
    @Expose
    private String msg;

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
     * Inner class, so serializing a Datum also writes the enclosing reply through its hidden outer
     * reference.
     */
    public class Datum implements Serializable {

        private final static long serialVersionUID = 5255374274805630155L;
        /**
         * The Java field casing does not matter for decoding; Gson matches the exact JSON key
         * "ITGKCODE" from the annotation.
         */
        @SerializedName("ITGKCODE")
        @Expose
        private Integer iTGKCODE;
        /**
         * Stored as the raw date text with no parsing.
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
         * Lowercase "visitid" is matched case-sensitively, so "VisitId" in a reply would leave
         * this null.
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
