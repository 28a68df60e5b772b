package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope of protocol B's replies whose data is one text: error, and data. Each reply model that
 * its callers name extends it.
 */
public abstract class TextResponse implements Serializable {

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
