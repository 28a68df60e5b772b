package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (ITGK_List); fields as its callers read them.
 */
public class CenterListSetVisit implements Serializable {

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

        @SerializedName("Courseitgk_ITGK")
        @Expose
        private String courseitgkITGK;

        public String getCourseitgkITGK() {
            return courseitgkITGK;
        }

    }
}
