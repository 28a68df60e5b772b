/*
 * Holds a parsed banner reply: an error flag and a Banner array whose rows carry one image string
 * each, mapped by serialized name.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reply of protocol B (GetBanners); fields as its callers read them.
 */
public class BannerResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Stays null when the Banner key is absent, so callers must check it before iterating.
     */
    @SerializedName("Banner")
    @Expose
    private List<Banner> banner;

    public Boolean getError() {
        return error;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public static class Banner implements Serializable {

        @SerializedName("Banner_Image")
        @Expose
        private String bannerImage;

        public String getBannerImage() {
            return bannerImage;
        }

    }
}
