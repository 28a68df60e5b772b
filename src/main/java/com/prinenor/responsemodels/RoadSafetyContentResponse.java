/*
 * Holds a parsed road-safety content reply: an error flag and the LearnerContentList array, each
 * row giving a content code, a Tittle, a file string and a file type string, all mapped by
 * serialized name.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetLearnerContent_Roadsafety); fields as its callers read them.
 */
public class RoadSafetyContentResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the LearnerContentList key is absent.
     */
    @SerializedName("LearnerContentList")
    @Expose
    private List<LearnerContentList> learnerContentList;

    public Boolean getError() {
        return error;
    }

    public List<LearnerContentList> getLearnerContentList() {
        return learnerContentList;
    }

    public static class LearnerContentList implements Serializable {

        @SerializedName("Contentcode")
        @Expose
        private String contentcode;
        @SerializedName("Tittle")
        @Expose
        private String tittle;
        /**
         * Read as given; no path or URL handling happens here.
         */
        @SerializedName("File")
        @Expose
        private String file;
        /**
         * Kept as the raw string; nothing here restricts it to known types.
         */
        @SerializedName("Filetype")
        @Expose
        private String filetype;

        public String getContentcode() {
            return contentcode;
        }

        public String getTittle() {
            return tittle;
        }

        public String getFile() {
            return file;
        }

        public String getFiletype() {
            return filetype;
        }

    }
}
