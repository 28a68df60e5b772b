/*
 * Holds a parsed district-list reply: Gson fills error and the District array by serialized name,
 * each row a district code and name as strings.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetDistrictList); fields as its callers read them.
 */
public class SearchDistrictResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the reply lacks the District key.
     */
    @SerializedName("District")
    @Expose
    private List<District> district;

    public Boolean getError() {
        return error;
    }

    public List<District> getDistrict() {
        return district;
    }

    /**
     * Serializable so the enclosing list can be serialized.
     */
    public static class District implements Serializable {

        @SerializedName("District_Code")
        @Expose
        private String districtCode;
        @SerializedName("District_Name")
        @Expose
        private String districtName;

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

    }
}
