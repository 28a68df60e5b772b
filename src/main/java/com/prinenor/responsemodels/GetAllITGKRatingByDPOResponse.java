/*
 * Models a JSON reply with an "error" flag and an "itgk_codes" array of rating entries. Each entry
 * carries a DPO_Code string, an integer rating, a remark, a platform string and a timestamp
 * string. Gson matches the annotated key names exactly, and the accessor pairs only read and
 * assign fields.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAllITGKRatingByDPOResponse implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across member changes only
     * while this value stays the same; the inner class pins its own value separately.
     */
    private final static long serialVersionUID = 7567404936409038763L;
    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("itgk_codes")
    private List<ItgkCode> itgkCodes = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<ItgkCode> getItgkCodes() {
        return itgkCodes;
    }

    public void setItgkCodes(List<ItgkCode> itgkCodes) {
        this.itgkCodes = itgkCodes;
    }

    /**
     * As a non-static inner class, each ItgkCode keeps a reference to its enclosing response,
     * which Java serialization writes along with it.
     */
    public class ItgkCode implements Serializable {

        private final static long serialVersionUID = 5736629856322687587L;
        @Expose
        @SerializedName("DPO_Code")
        private String dPOCode;
        @Expose
        @SerializedName("ITGK_Rating")
        private Integer iTGKRating;
        @Expose
        @SerializedName("Remark")
        private String remark;
        @Expose
        @SerializedName("Platform")
        private String platform;
        /**
         * Kept as the raw JSON text, and nothing here parses or validates its format, so sorting
         * or comparing by time needs parsing by the caller.
         */
        @Expose
        @SerializedName("Rate_datetime")
        private String rateDatetime;

        public String getDPOCode() {
            return dPOCode;
        }

        public void setDPOCode(String dPOCode) {
            this.dPOCode = dPOCode;
        }

        public Integer getITGKRating() {
            return iTGKRating;
        }

        public void setITGKRating(Integer iTGKRating) {
            this.iTGKRating = iTGKRating;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getRateDatetime() {
            return rateDatetime;
        }

        public void setRateDatetime(String rateDatetime) {
            this.rateDatetime = rateDatetime;
        }

    }

}
