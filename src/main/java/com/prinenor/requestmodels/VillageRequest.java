/*
 * Pairs a function name with a gram value, sent as FunctionName and Gram.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VillageRequest {

    @SerializedName("FunctionName")
    @Expose
    public String functionName;
    @SerializedName("Gram")
    @Expose
    public String gram;

    public VillageRequest(String functionName, String gram) {
        this.functionName = functionName;
        this.gram = gram;
    }

}
