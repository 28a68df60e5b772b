/*
 * Describes a batch report response: a list of records, each holding a batch code and batch name,
 * plus four top-level string fields, all mapped to JSON keys by Gson annotations. Batch values are
 * stored as received and decoded through JavaCipher.decrypt on each getter call.
 */
package com.prinenor.beans.itgk.wcd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKWcdReportBean {

    /**
     * Returned by reference. When read with Gson and the JSON has no data key, this field stays
     * null.
     */
    @SerializedName("data")
    @Expose
    private List<WCDReportData> data;

    @SerializedName("exp")
    @Expose
    private String exp;

    @SerializedName("iat")
    @Expose
    private String iat;

    @SerializedName("iss")
    @Expose
    private String iss;

    @SerializedName("nbf")
    @Expose
    private String nbf;

    public List<WCDReportData> getData() {
        return data;
    }

    public void setData(List<WCDReportData> data) {
        this.data = data;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    /**
     * A non-static inner class, so each record belongs to an enclosing ITGKWcdReportBean instance.
     * The JSON keys Batch_Code and Batch_Name map onto the camel-case fields below.
     */
    public class WCDReportData {

        @SerializedName("Batch_Code")
        @Expose
        private String batchCode;

        @SerializedName("Batch_Name")
        @Expose
        private String batchName;

        public String getBatchCode() {
            return JavaCipher.decrypt(batchCode);
        }

        public void setBatchCode(String batchCode) {
            this.batchCode = batchCode;
        }

        public String getBatchName() {
            return JavaCipher.decrypt(batchName);
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }
    }
}
