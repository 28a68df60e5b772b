/*
 * Reads a visitor-list reply through the ListResponse envelope; each Datum row holds an id, a full
 * name and a stored fingerprint template string.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of protocol B (Load_Visitor); fields as its callers read them.
 */
public class LoadVisitorResponse extends ListResponse<LoadVisitorResponse.Datum> {

    public static class Datum implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("fullname")
        @Expose
        private String fullname;
        /**
         * Same key that BioMetricTemplateResponse.Datum uses, but this type does not extend it, so
         * the two row types are not interchangeable.
         */
        @SerializedName("BioMatric_ISO_Template")
        @Expose
        private String bioMatricISOTemplate;

        public String getId() {
            return id;
        }

        public String getFullname() {
            return fullname;
        }

        public String getBioMatricISOTemplate() {
            return bioMatricISOTemplate;
        }

    }
}
