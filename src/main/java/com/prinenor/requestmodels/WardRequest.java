/*
 * Pairs a function name with a municipality value, which Gson writes under FunctionName and
 * Municipality.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WardRequest {

    @SerializedName("FunctionName")
    @Expose
    public String functionName;
    @SerializedName("Municipality")
    @Expose
    public String municipality;

    public WardRequest(String functionName, String municipality) {
        this.functionName = functionName;
        this.municipality = municipality;
    }

}
