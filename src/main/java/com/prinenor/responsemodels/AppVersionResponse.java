package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GET_ANDROID_VERSION); fields as its callers read them.
 */
public class AppVersionResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("Current_Version_Code")
    @Expose
    private String currentVersionCode;

    public Boolean getError() {
        return error;
    }

    public String getCurrentVersionCode() {
        return currentVersionCode;
    }

}
