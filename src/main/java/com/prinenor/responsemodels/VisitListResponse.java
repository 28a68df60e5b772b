/*
 * Models a reply listing visit records: Gson fills an error flag and a data array whose Datum
 * entries each describe one visit, from request through confirmation to closing, with location
 * names, feedback and contact details. Unlike VisitITGKDetailsResponse, this reply has no msg
 * field, so any message key the server sends is ignored. Every field is boxed or a reference, so
 * any part of a visit the reply leaves out or sends as null, such as the closing fields, reads as
 * null.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VisitListResponse implements Serializable {
    private final static long serialVersionUID = 1833390227120999152L;

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null, not empty, when the key is absent; an empty JSON array yields an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * One visit record; each of its 22 fields is bound to one key, and keys the reply sends beyond
     * these are dropped by Gson without error.
     */
    public class Datum implements Serializable {


        private final static long serialVersionUID = 5340538154490855555L;
        /**
         * Integer ids and codes accept JSON numbers up to 2147483647; a quoted numeric string such
         * as "15" is also read, but any non-numeric value fails the whole list, not just this
         * record.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("request_by")
        @Expose
        private Integer requestBy;
        @SerializedName("itgk_code")
        @Expose
        private Integer itgkCode;
        /**
         * Kept as text, unlike confirm_date and adddate below, which are Integer; the two kinds
         * cannot be compared without converting one.
         */
        @SerializedName("visit_date")
        @Expose
        private String visitDate;
        @SerializedName("status")
        @Expose
        private Integer status;
        /**
         * confirm_by_itgk and confirm_visiter_id are separate Integer keys; either can be null
         * while the other is set, since each is read on its own.
         */
        @SerializedName("confirm_by_itgk")
        @Expose
        private Integer confirmByItgk;
        @SerializedName("confirm_visiter_id")
        @Expose
        private Integer confirmVisiterId;
        /**
         * Integer, so the reply must send a whole number here; a date string in this key would
         * make Gson throw and lose every record in the list.
         */
        @SerializedName("confirm_date")
        @Expose
        private Integer confirmDate;
        @SerializedName("adddate")
        @Expose
        private Integer adddate;
        @SerializedName("close_reason")
        @Expose
        private String closeReason;
        /**
         * close_Lat and close_Long stay strings; numeric use needs a parse such as
         * Double.parseDouble, which throws NullPointerException on null and NumberFormatException
         * on empty text.
         */
        @SerializedName("close_Lat")
        @Expose
        private String closeLat;
        @SerializedName("close_Long")
        @Expose
        private String closeLong;
        @SerializedName("close_date")
        @Expose
        private String closeDate;
        @SerializedName("User_Code")
        @Expose
        private Integer userCode;
        /**
         * feedbackdata and overall_feedback are separate keys, each kept as one raw string with no
         * further decoding.
         */
        @SerializedName("feedbackdata")
        @Expose
        private String feedbackdata;
        @SerializedName("overall_feedback")
        @Expose
        private String overallFeedback;
        @SerializedName("Tehsil_Name")
        @Expose
        private String tehsilName;
        @SerializedName("District_Name")
        @Expose
        private String districtName;
        @SerializedName("Organization_Name")
        @Expose
        private String organizationName;
        /**
         * Upper-case key ITGK_NAME, unlike itgk_code above; Gson matches keys case-sensitively, so
         * each spelling must stay exactly as the reply sends it.
         */
        @SerializedName("ITGK_NAME")
        @Expose
        private String iTGKNAME;
        /**
         * Contact fields are plain strings; no format check is done on the address or the number.
         */
        @SerializedName("User_EmailId")
        @Expose
        private String userEmailId;
        @SerializedName("User_MobileNo")
        @Expose
        private String userMobileNo;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getRequestBy() {
            return requestBy;
        }

        public void setRequestBy(Integer requestBy) {
            this.requestBy = requestBy;
        }

        public Integer getItgkCode() {
            return itgkCode;
        }

        public void setItgkCode(Integer itgkCode) {
            this.itgkCode = itgkCode;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getConfirmByItgk() {
            return confirmByItgk;
        }

        public void setConfirmByItgk(Integer confirmByItgk) {
            this.confirmByItgk = confirmByItgk;
        }

        public Integer getConfirmVisiterId() {
            return confirmVisiterId;
        }

        public void setConfirmVisiterId(Integer confirmVisiterId) {
            this.confirmVisiterId = confirmVisiterId;
        }

        public Integer getConfirmDate() {
            return confirmDate;
        }

        public void setConfirmDate(Integer confirmDate) {
            this.confirmDate = confirmDate;
        }

        public Integer getAdddate() {
            return adddate;
        }

        public void setAdddate(Integer adddate) {
            this.adddate = adddate;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public void setCloseReason(String closeReason) {
            this.closeReason = closeReason;
        }

        public String getCloseLat() {
            return closeLat;
        }

        public void setCloseLat(String closeLat) {
            this.closeLat = closeLat;
        }

        public String getCloseLong() {
            return closeLong;
        }

        public void setCloseLong(String closeLong) {
            this.closeLong = closeLong;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public void setCloseDate(String closeDate) {
            this.closeDate = closeDate;
        }

        public Integer getUserCode() {
            return userCode;
        }

        public void setUserCode(Integer userCode) {
            this.userCode = userCode;
        }

        public String getFeedbackdata() {
            return feedbackdata;
        }

        public void setFeedbackdata(String feedbackdata) {
            this.feedbackdata = feedbackdata;
        }

        public String getOverallFeedback() {
            return overallFeedback;
        }

        public void setOverallFeedback(String overallFeedback) {
            this.overallFeedback = overallFeedback;
        }

        public String getTehsilName() {
            return tehsilName;
        }

        public void setTehsilName(String tehsilName) {
            this.tehsilName = tehsilName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getITGKNAME() {
            return iTGKNAME;
        }

        public void setITGKNAME(String iTGKNAME) {
            this.iTGKNAME = iTGKNAME;
        }

        public String getUserEmailId() {
            return userEmailId;
        }

        public void setUserEmailId(String userEmailId) {
            this.userEmailId = userEmailId;
        }

        public String getUserMobileNo() {
            return userMobileNo;
        }

        public void setUserMobileNo(String userMobileNo) {
            this.userMobileNo = userMobileNo;
        }

    }
}
