package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (Load_Visitor); fields as its callers read them.
 */
public class LoadVisitorResponse implements Serializable {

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

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("fullname")
        @Expose
        private String fullname;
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
