package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetRKCLNEWS); fields as its callers read them.
 */
public class NewsHomeResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getError() {
        return error;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum implements Serializable {

        @SerializedName("Tittle")
        @Expose
        private String tittle;
        @SerializedName("Photo")
        @Expose
        private String photo;

        public String getTittle() {
            return tittle;
        }

        public String getPhoto() {
            return photo;
        }

    }
}
