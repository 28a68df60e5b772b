/*
 * Pairs a function name with a block value, sent under the keys FunctionName and Block.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GramPanchayatRequest {

    @SerializedName("FunctionName")
    @Expose
    public String functionName;
    @SerializedName("Block")
    @Expose
    public String block;

    public GramPanchayatRequest(String functionName, String block) {
        this.functionName = functionName;
        this.block = block;
    }
}
