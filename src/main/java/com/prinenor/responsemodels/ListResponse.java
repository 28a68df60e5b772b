package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope of protocol B's list replies: error, and the rows in data. Each reply model names its
 * row type D (Gson reads the rows as the subclass's D).
 */
public abstract class ListResponse<D> implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private List<D> data;

    public Boolean getError() {
        return error;
    }

    public List<D> getData() {
        return data;
    }
}
