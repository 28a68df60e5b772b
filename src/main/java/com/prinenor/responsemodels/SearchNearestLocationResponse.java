/*
 * Holds a parsed nearest-center reply: error plus the Center array, each row a name, an address
 * and a latitude and longitude pair of doubles, mapped by serialized name.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (NearestCenter); fields as its callers read them.
 */
public class SearchNearestLocationResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the Center key is absent.
     */
    @SerializedName("Center")
    @Expose
    private List<Center> center;

    public Boolean getError() {
        return error;
    }

    public List<Center> getCenter() {
        return center;
    }

    public static class Center implements Serializable {

        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Address")
        @Expose
        private String address;
        /**
         * A primitive double, so a missing key leaves 0.0 rather than null, which cannot be told
         * apart from a real zero coordinate.
         */
        @SerializedName("Latitude")
        @Expose
        private double latitude;
        @SerializedName("Longitude")
        @Expose
        private double longitude;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

    }
}
