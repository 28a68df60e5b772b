/*
 * Holds a parsed village-list reply: Gson fills error and the Village array by serialized name,
 * each row a village code and name as strings.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetVillageList); fields as its callers read them.
 */
public class VillageResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the reply lacks the Village key.
     */
    @SerializedName("Village")
    @Expose
    private List<Village> village;

    public Boolean getError() {
        return error;
    }

    public List<Village> getVillage() {
        return village;
    }

    /**
     * Serializable so the outer object can be serialized with its rows.
     */
    public static class Village implements Serializable {

        @SerializedName("Village_Code")
        @Expose
        private String villageCode;
        @SerializedName("Village_Name")
        @Expose
        private String villageName;

        public String getVillageCode() {
            return villageCode;
        }

        public String getVillageName() {
            return villageName;
        }

    }
}
