/*
 * Holds a parsed municipality reply: Gson fills error and the Municipality array by serialized
 * name, and each row carries three strings, a code, a name and a second code keyed
 * Municipality_Raj_Code.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetMunicipalityList); fields as its callers read them.
 */
public class MunicipalityResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the Municipality key is absent.
     */
    @SerializedName("Municipality")
    @Expose
    private List<Municipality> municipality;

    public Boolean getError() {
        return error;
    }

    public List<Municipality> getMunicipality() {
        return municipality;
    }

    public static class Municipality implements Serializable {

        @SerializedName("Municipality_Code")
        @Expose
        private String municipalityCode;
        @SerializedName("Municipality_Name")
        @Expose
        private String municipalityName;
        /**
         * A separate code from Municipality_Code; the two are read independently and nothing here
         * relates them.
         */
        @SerializedName("Municipality_Raj_Code")
        @Expose
        private String municipalityRajCode;

        public String getMunicipalityCode() {
            return municipalityCode;
        }

        public String getMunicipalityName() {
            return municipalityName;
        }

        public String getMunicipalityRajCode() {
            return municipalityRajCode;
        }

    }
}
