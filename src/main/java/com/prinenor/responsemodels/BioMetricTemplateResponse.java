package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B that carries stored ISO fingerprint templates: the shape of
 * ITGKBioMetricTemplateResponse, LearnerISOTempleResponse and SPBioMetricTemplateResponse.
 */
public abstract class BioMetricTemplateResponse implements Serializable {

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

        @SerializedName("BioMatric_ISO_Template")
        @Expose
        private String bioMatricISOTemplate;

        public String getBioMatricISOTemplate() {
            return bioMatricISOTemplate;
        }

    }
}
