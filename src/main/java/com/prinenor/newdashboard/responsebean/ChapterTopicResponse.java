/*
 * Holds a parsed topic-list reply: Gson fills the error flag and the Topic array by serialized
 * name, giving one Topic row per array element with its code and name as strings.
 */
package com.prinenor.newdashboard.responsebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetContentTopicList); fields as its callers read them.
 */
public class ChapterTopicResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the reply lacks the Topic key.
     */
    @SerializedName("Topic")
    @Expose
    private List<Topic> topic;

    public Boolean getError() {
        return error;
    }

    public List<Topic> getTopic() {
        return topic;
    }

    /**
     * Needs Serializable so the outer list can be serialized.
     */
    public static class Topic implements Serializable {

        @SerializedName("Topic_Code")
        @Expose
        private String topicCode;
        @SerializedName("Topic_Name")
        @Expose
        private String topicName;

        public String getTopicCode() {
            return topicCode;
        }

        public String getTopicName() {
            return topicName;
        }

    }
}
