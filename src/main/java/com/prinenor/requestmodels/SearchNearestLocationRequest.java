/*
 * Coordinate-based lookup request that sends latitude and longitude as Strings along with the
 * function name.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchNearestLocationRequest {

    @SerializedName("FunctionName")
    @Expose
    public String functionName;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    /**
     * Coordinates arrive already formatted as text; the class sends whatever string it is given,
     * with no parsing or range check.
     */
    public SearchNearestLocationRequest(String functionName, String latitude, String longitude) {
        this.functionName = functionName;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
