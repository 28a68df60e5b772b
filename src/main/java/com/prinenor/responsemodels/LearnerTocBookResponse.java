package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetEbookChapterImageList); fields as its callers read them.
 */
public class LearnerTocBookResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("filenames")
    @Expose
    private List<String> filenames;

    public Boolean getError() {
        return error;
    }

    public List<String> getFilenames() {
        return filenames;
    }

}
