package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of protocol B that carries stored ISO fingerprint templates: the shape of
 * ITGKBioMetricTemplateResponse, LearnerISOTempleResponse and SPBioMetricTemplateResponse.
 */
public abstract class BioMetricTemplateResponse extends ListResponse<BioMetricTemplateResponse.Datum> {

    public static class Datum implements Serializable {

        @SerializedName("BioMatric_ISO_Template")
        @Expose
        private String bioMatricISOTemplate;

        public String getBioMatricISOTemplate() {
            return bioMatricISOTemplate;
        }

    }
}
