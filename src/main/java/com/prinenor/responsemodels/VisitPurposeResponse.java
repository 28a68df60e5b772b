/*
 * Reads a visit-purpose reply through the ListResponse envelope; Gson builds each data row as a
 * Datum pairing an Integer code with a name.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of protocol B (Visit_Pupose_Function); fields as its callers read them.
 */
public class VisitPurposeResponse extends ListResponse<VisitPurposeResponse.Datum> {

    public static class Datum implements Serializable {

        /**
         * Integer, so a fractional or non-numeric value fails the whole parse.
         */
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
