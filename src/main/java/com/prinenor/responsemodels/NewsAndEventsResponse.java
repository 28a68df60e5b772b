/*
 * Holds a parsed news reply: error plus the News array, each row a news text and a timestamp, both
 * kept as strings.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (Get_News); fields as its callers read them.
 */
public class NewsAndEventsResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null when the News key is missing.
     */
    @SerializedName("News")
    @Expose
    private List<News> news;

    public Boolean getError() {
        return error;
    }

    public List<News> getNews() {
        return news;
    }

    public static class News implements Serializable {

        @SerializedName("news")
        @Expose
        private String news;

        /**
         * A plain string; no date parsing happens here, so any formatting is up to the reader.
         */
        @SerializedName("timestamp")
        @Expose
        private String timestamp;

        public String getNews() {
            return news;
        }

        public String getTimestamp() {
            return timestamp;
        }

    }
}
