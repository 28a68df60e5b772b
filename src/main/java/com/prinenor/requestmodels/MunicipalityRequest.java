/*
 * Carries a function name and a district value, serialized by Gson as FunctionName and District.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MunicipalityRequest {
    @SerializedName("FunctionName")
    @Expose
    public String functionName;
    @SerializedName("District")
    @Expose
    public String district;

    public MunicipalityRequest(String functionName, String district) {
        this.functionName = functionName;
        this.district = district;
    }
}
