/*
 * Reads a news reply through the ListResponse envelope; Gson builds each data row as a Datum
 * holding the Tittle and Photo strings.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of protocol B (GetRKCLNEWS); fields as its callers read them.
 */
public class NewsHomeResponse extends ListResponse<NewsHomeResponse.Datum> {

    public static class Datum implements Serializable {

        /**
         * The JSON key is spelled Tittle, so the serialized name must stay so to match.
         */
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
