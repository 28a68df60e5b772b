package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (Visit_Pupose_Function); fields as its callers read them.
 */
public class VisitPurposeResponse implements Serializable {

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

        @SerializedName("VisitType_Code")
        @Expose
        private Integer visitTypeCode;
        @SerializedName("VisitType_Name")
        @Expose
        private String visitTypeName;

        public Integer getVisitTypeCode() {
            return visitTypeCode;
        }

        public String getVisitTypeName() {
            return visitTypeName;
        }

    }
}
