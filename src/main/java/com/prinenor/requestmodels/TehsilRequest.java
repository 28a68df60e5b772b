/*
 * Function name plus a district value, serialized under FunctionName and District, the same keys
 * MunicipalityRequest uses.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TehsilRequest {

    @SerializedName("FunctionName")
    @Expose
    public String functionName;
    @SerializedName("District")
    @Expose
    public String district;

    public TehsilRequest(String functionName, String district) {
        this.functionName = functionName;
        this.district = district;
    }

}
