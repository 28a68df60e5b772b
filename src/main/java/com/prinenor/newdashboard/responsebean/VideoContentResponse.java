/*
 * Holds a parsed sub-topic reply in which each SubTopic row ties a topic code to a file string;
 * Gson fills the error flag and the SubTopic array by serialized name.
 */
package com.prinenor.newdashboard.responsebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetContentSubTopicList); fields as its callers read them.
 */
public class VideoContentResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null when the key is absent.
     */
    @SerializedName("SubTopic")
    @Expose
    private List<SubTopic> subTopic;

    public Boolean getError() {
        return error;
    }

    public List<SubTopic> getSubTopic() {
        return subTopic;
    }

    public static class SubTopic implements Serializable {

        @SerializedName("Topic_Code")
        @Expose
        private String topicCode;
        /**
         * Kept as the raw string from the reply; nothing here checks or resolves it.
         */
        @SerializedName("Topic_File")
        @Expose
        private String topicFile;

        public String getTopicCode() {
            return topicCode;
        }

        public String getTopicFile() {
            return topicFile;
        }

    }
}
