/*
 * Carries one function name that Gson serializes under FunctionName; with default Gson settings a
 * null value is left out.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseListRequest {

    @SerializedName("FunctionName")
    @Expose
    public String functionName;

    public CourseListRequest(String functionName) {
        this.functionName = functionName;
    }

}
