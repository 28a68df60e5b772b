/*
 * Holds a parsed gram-panchayat reply: error plus the Gram array, each row a code and a name read
 * from the GP_Code and GP_Name keys.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetGramPanchayatList); fields as its callers read them.
 */
public class GramPanchayatResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the reply has no Gram key.
     */
    @SerializedName("Gram")
    @Expose
    private List<Gram> gram;

    public Boolean getError() {
        return error;
    }

    public List<Gram> getGram() {
        return gram;
    }

    /**
     * Serializable so the containing list can be serialized.
     */
    public static class Gram implements Serializable {

        @SerializedName("GP_Code")
        @Expose
        private String gpCode;
        @SerializedName("GP_Name")
        @Expose
        private String gpName;

        public String getGpCode() {
            return gpCode;
        }

        public String getGpName() {
            return gpName;
        }

    }
}
