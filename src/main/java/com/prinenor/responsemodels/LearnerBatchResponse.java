package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (FILL_BATCH_APP); fields as its callers read them.
 */
public class LearnerBatchResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getError() {
        return error;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum implements Serializable {

        @SerializedName("Batch_Code")
        @Expose
        private Integer batchCode;
        @SerializedName("Batch_Name")
        @Expose
        private String batchName;

        public Integer getBatchCode() {
            return batchCode;
        }

        public String getBatchName() {
            return batchName;
        }

    }
}
