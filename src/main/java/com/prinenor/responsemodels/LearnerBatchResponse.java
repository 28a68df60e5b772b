/*
 * Reads a batch-list reply through the ListResponse envelope, whose data rows Gson builds as Datum
 * because this class binds D to it.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of protocol B (FILL_BATCH_APP); fields as its callers read them.
 */
public class LearnerBatchResponse extends ListResponse<LearnerBatchResponse.Datum> {

    public static class Datum implements Serializable {

        /**
         * An Integer, so a fractional or non-numeric value makes Gson fail the whole parse.
         */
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
