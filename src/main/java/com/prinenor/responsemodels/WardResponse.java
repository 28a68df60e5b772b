/*
 * Holds a parsed ward-list reply: Gson fills error and the Ward array by serialized name, each row
 * a ward code and name as strings.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetWardList); fields as its callers read them.
 */
public class WardResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the reply lacks the Ward key.
     */
    @SerializedName("Ward")
    @Expose
    private List<Ward> ward;

    public Boolean getError() {
        return error;
    }

    public List<Ward> getWard() {
        return ward;
    }

    /**
     * Serializable so the outer object can be serialized with its rows.
     */
    public static class Ward implements Serializable {

        @SerializedName("Ward_Code")
        @Expose
        private String wardCode;
        @SerializedName("Ward_Name")
        @Expose
        private String wardName;

        public String getWardCode() {
            return wardCode;
        }

        public String getWardName() {
            return wardName;
        }

    }
}
