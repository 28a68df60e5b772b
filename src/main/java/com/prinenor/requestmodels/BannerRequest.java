/*
 * Holds only a function name, which Gson writes under the JSON key FunctionName.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerRequest {

    @SerializedName("FunctionName")
    @Expose
    public String functionName;

    public BannerRequest(String functionName) {
        this.functionName = functionName;
    }
}
