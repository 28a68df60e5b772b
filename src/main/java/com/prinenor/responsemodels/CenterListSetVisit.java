package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of protocol B (ITGK_List); fields as its callers read them.
 */
public class CenterListSetVisit extends ListResponse<CenterListSetVisit.Datum> {

    public static class Datum implements Serializable {

        @SerializedName("Courseitgk_ITGK")
        @Expose
        private String courseitgkITGK;

        public String getCourseitgkITGK() {
            return courseitgkITGK;
        }

    }
}
