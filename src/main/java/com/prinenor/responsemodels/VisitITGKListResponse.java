package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of protocol B (Center_Code_Function); fields as its callers read them.
 */
public class VisitITGKListResponse extends ListResponse<VisitITGKListResponse.Datum> {

    public static class Datum implements Serializable {

        @SerializedName("ITGK_CODE")
        @Expose
        private String iTGKCODE;

        public String getITGKCODE() {
            return iTGKCODE;
        }

    }
}
