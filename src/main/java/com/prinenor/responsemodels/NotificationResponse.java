/*
 * Holds a notification-list reply decoded by Gson: the top-level object carries a response text,
 * an error flag and an array that Gson fills with Notifcation entries, one per JSON object. Each
 * @SerializedName pins a field to its exact, case-sensitive JSON key, so the Java names can change
 * freely but the key strings cannot. All values are boxed or references, so a key that is absent
 * or null in the JSON leaves null behind rather than a default.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * The key string is matched exactly as written, and the list stays null, not empty, when the
     * reply omits the key, so callers must check it before iterating.
     */
    @SerializedName("notifcations")
    @Expose
    private List<Notifcation> notifcations = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public List<Notifcation> getNotifcations() {
        return notifcations;
    }

    public void setNotifcations(List<Notifcation> notifcations) {
        this.notifcations = notifcations;
    }
    /**
     * One element of the notifications array; each field is filled from the key named beside it,
     * and every value, including the timestamp, is kept as it arrives with no parsing.
     */
    public class Notifcation {

        @SerializedName("N_id")
        @Expose
        private Integer nId;
        @SerializedName("Ntittle")
        @Expose
        private String ntittle;
        @SerializedName("Ntype")
        @Expose
        private String ntype;
        @SerializedName("Nuserid")
        @Expose
        private String nuserid;
        @SerializedName("Nmessage")
        @Expose
        private String nmessage;
        @SerializedName("Nstatus")
        @Expose
        private String nstatus;
        @SerializedName("Ntimestamp")
        @Expose
        private String ntimestamp;

        public Integer getNId() {
            return nId;
        }

        public void setNId(Integer nId) {
            this.nId = nId;
        }

        public String getNtittle() {
            return ntittle;
        }

        public void setNtittle(String ntittle) {
            this.ntittle = ntittle;
        }

        public String getNtype() {
            return ntype;
        }

        public void setNtype(String ntype) {
            this.ntype = ntype;
        }

        public String getNuserid() {
            return nuserid;
        }

        public void setNuserid(String nuserid) {
            this.nuserid = nuserid;
        }

        public String getNmessage() {
            return nmessage;
        }

        public void setNmessage(String nmessage) {
            this.nmessage = nmessage;
        }

        public String getNstatus() {
            return nstatus;
        }

        public void setNstatus(String nstatus) {
            this.nstatus = nstatus;
        }

        public String getNtimestamp() {
            return ntimestamp;
        }

        public void setNtimestamp(String ntimestamp) {
            this.ntimestamp = ntimestamp;
        }

    }
}
