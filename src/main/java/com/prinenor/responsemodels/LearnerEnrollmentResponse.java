package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (LEARNER_ATTENDENCE_ENROLLMENT); fields as its callers read them.
 */
public class LearnerEnrollmentResponse implements Serializable {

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
