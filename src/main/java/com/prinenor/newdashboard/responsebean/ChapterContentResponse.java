/*
 * Holds a parsed chapter-list reply: Gson maps the error flag and the Chapter array onto these
 * fields by their serialized names, and each Chapter row carries a name and a code, both as
 * strings.
 */
package com.prinenor.newdashboard.responsebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetContentChapterList); fields as its callers read them.
 */
public class ChapterContentResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the reply has no Chapter key, so callers must check it before
     * iterating.
     */
    @SerializedName("Chapter")
    @Expose
    private List<Chapter> chapter;

    public Boolean getError() {
        return error;
    }

    public List<Chapter> getChapter() {
        return chapter;
    }

    /**
     * Must stay Serializable for the outer object, list included, to serialize.
     */
    public static class Chapter implements Serializable {

        @SerializedName("Chapter_Name")
        @Expose
        private String chapterName;
        @SerializedName("Chapter_Code")
        @Expose
        private String chapterCode;

        public String getChapterName() {
            return chapterName;
        }

        public String getChapterCode() {
            return chapterCode;
        }

    }
}
