/*
 * Holds a decoded JSON reply with an "error" flag, a "msg" string and a "data" array of device
 * records, each with register code, serial number, make, model, local IP, status and flag. Gson
 * fills every field by reflection from its @SerializedName key. Both the reply and Datum implement
 * Serializable. Because Datum is an inner class, serializing a Datum also writes its enclosing
 * reply.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing the
 * fields or methods can make earlier serialized forms unreadable.
 */
public class BioMetricDeviceRegResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null until Gson finds a "data" array; an absent or JSON-null key leaves null, so callers
     * null-check before iterating.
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
     * Inner class, so a hand-built Datum needs an enclosing reply, as in reply.new Datum().
     */
    public class Datum implements Serializable {

        @SerializedName("BioMatric_Register_Code")
        @Expose
        private Integer bioMatricRegisterCode;
        @SerializedName("BioMatric_SerailNo")
        @Expose
        private String bioMatricSerailNo;
        @SerializedName("BioMatric_Make")
        @Expose
        private String bioMatricMake;
        @SerializedName("BioMatric_Model")
        @Expose
        private String bioMatricModel;
        /**
         * Kept as text with no address validation on decode.
         */
        @SerializedName("BioMatric_Local_IP")
        @Expose
        private String bioMatricLocalIP;
        /**
         * Status is a String here while the flag below is an Integer, so a numeric status arrives
         * as its digits, such as 1 as "1".
         */
        @SerializedName("BioMatric_Status")
        @Expose
        private String bioMatricStatus;
        /**
         * Non-numeric text under this key fails the whole decode with JsonSyntaxException.
         */
        @SerializedName("BioMatric_Flag")
        @Expose
        private Integer bioMatricFlag;

        public Integer getBioMatricRegisterCode() {
            return bioMatricRegisterCode;
        }

        public void setBioMatricRegisterCode(Integer bioMatricRegisterCode) {
            this.bioMatricRegisterCode = bioMatricRegisterCode;
        }

        public String getBioMatricSerailNo() {
            return bioMatricSerailNo;
        }

        public void setBioMatricSerailNo(String bioMatricSerailNo) {
            this.bioMatricSerailNo = bioMatricSerailNo;
        }

        public String getBioMatricMake() {
            return bioMatricMake;
        }

        public void setBioMatricMake(String bioMatricMake) {
            this.bioMatricMake = bioMatricMake;
        }

        public String getBioMatricModel() {
            return bioMatricModel;
        }

        public void setBioMatricModel(String bioMatricModel) {
            this.bioMatricModel = bioMatricModel;
        }

        public String getBioMatricLocalIP() {
            return bioMatricLocalIP;
        }

        public void setBioMatricLocalIP(String bioMatricLocalIP) {
            this.bioMatricLocalIP = bioMatricLocalIP;
        }

        public String getBioMatricStatus() {
            return bioMatricStatus;
        }

        public void setBioMatricStatus(String bioMatricStatus) {
            this.bioMatricStatus = bioMatricStatus;
        }

        public Integer getBioMatricFlag() {
            return bioMatricFlag;
        }

        public void setBioMatricFlag(Integer bioMatricFlag) {
            this.bioMatricFlag = bioMatricFlag;
        }

    }
}
