/*
 * Holds a parsed panchayat-samiti reply: error plus the Panchayat array, whose rows are read from
 * Block_Code and Block_Name keys rather than keys named after panchayats.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetPanchayatSamitiList); fields as its callers read them.
 */
public class PanchayatSamitiResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the reply has no Panchayat key.
     */
    @SerializedName("Panchayat")
    @Expose
    private List<Panchayat> panchayat;

    public Boolean getError() {
        return error;
    }

    public List<Panchayat> getPanchayat() {
        return panchayat;
    }

    /**
     * Serializable so the outer object can be serialized with its rows.
     */
    public static class Panchayat implements Serializable {

        @SerializedName("Block_Code")
        @Expose
        private String blockCode;
        @SerializedName("Block_Name")
        @Expose
        private String blockName;

        public String getBlockCode() {
            return blockCode;
        }

        public String getBlockName() {
            return blockName;
        }

    }
}
