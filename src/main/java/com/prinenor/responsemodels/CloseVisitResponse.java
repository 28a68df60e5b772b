package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (Close_Visit_Function); fields as its callers read them.
 */
public class CloseVisitResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private String data;

    public Boolean getError() {
        return error;
    }

    public String getData() {
        return data;
    }

}
