/*
 * District-based request in which the code goes out under DistrictCode while the name uses
 * District_Name.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetServiceProviderRequest {

    @SerializedName("DistrictCode")
    @Expose
    public String districtCode;
    @SerializedName("District_Name")
    @Expose
    public String districtName;
    @SerializedName("FunctionName")
    @Expose
    public String functionName;

    /**
     * Takes the function name last, unlike several other request classes here, which take it
     * first.
     */
    public GetServiceProviderRequest(String districtCode, String districtName, String functionName) {
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.functionName = functionName;
    }
}
