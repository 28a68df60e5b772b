/*
 * Carries a district code, a district name and a function name under District_Code, District_Name
 * and FunctionName.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchDistrictRequest {

    @SerializedName("District_Code")
    @Expose
    public String districtCode;
    @SerializedName("District_Name")
    @Expose
    public String districtName;
    @SerializedName("FunctionName")
    @Expose
    public String functionName;

    /**
     * The function name comes last, matching GetServiceProviderRequest's order but not its code
     * key.
     */
    public SearchDistrictRequest(String districtCode, String districtName, String functionName) {
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.functionName = functionName;
    }
}
