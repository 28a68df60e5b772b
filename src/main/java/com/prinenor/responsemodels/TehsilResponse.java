/*
 * Holds a parsed tehsil-list reply: Gson fills error and the Tehsil array by serialized name, each
 * row a tehsil code and name as strings.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetTehsilList); fields as its callers read them.
 */
public class TehsilResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the reply lacks the Tehsil key.
     */
    @SerializedName("Tehsil")
    @Expose
    private List<Tehsil> tehsil;

    public Boolean getError() {
        return error;
    }

    public List<Tehsil> getTehsil() {
        return tehsil;
    }

    /**
     * Serializable so the outer object can be serialized with its rows.
     */
    public static class Tehsil implements Serializable {

        @SerializedName("Tehsil_Code")
        @Expose
        private String tehsilCode;
        @SerializedName("Tehsil_Name")
        @Expose
        private String tehsilName;

        public String getTehsilCode() {
            return tehsilCode;
        }

        public String getTehsilName() {
            return tehsilName;
        }

    }
}
