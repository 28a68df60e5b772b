/*
 * Holds one parsed JSON reply made of an error flag, a message and a list of visit records. Gson
 * fills each field from the JSON key named in its @SerializedName annotation. The getters and
 * setters only read and replace those fields, with no checks or conversions. The wrapper and each
 * nested Datum are Serializable, so a parsed reply can be passed on whole through Java
 * serialization.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ITGKVisitList implements Serializable
{

    /**
     * Java serialization reads back a stored or passed instance only while this value stays the
     * same; changing it makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4415014040953620788L;
    /**
     * A Boolean rather than boolean, so a reply without the "error" key leaves it null instead of
     * false, and unboxing a null value throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Stays null when the reply has no "data" key or sends JSON null, while an empty JSON array
     * gives an empty list, so the two cases need separate checks.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    @SerializedName("msg")
    @Expose
    private String msg;

    public Boolean getError ()
    {
        return error;
    }

    public void setError (Boolean error)
    {
        this.error = error;
    }

    public List<Datum> getData ()
    {
        return data;
    }

    public void setData (List<Datum> data)
    {
        // Keeps the caller's list object itself, so later changes to that list also show through
        // getData.
        this.data = data;
    }

    public String getMsg ()
    {
        return msg;
    }

    public void setMsg (String msg)
    {
        this.msg = msg;
    }



    /**
     * One visit record from the "data" array. As a non-static inner class, each instance holds a
     * reference to an enclosing ITGKVisitList, and Java serialization of a Datum writes that
     * enclosing object too.
     */
    public class Datum implements Serializable
    {
        private static final long serialVersionUID = 28005965537384982L;
        /**
         * Numeric fields use Integer, so any key missing from a record leaves its field null
         * rather than zero.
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
        @SerializedName("visit_date")
        @Expose
        private String visitDate;

        @SerializedName("status")
        @Expose
        private Integer status;

        @SerializedName("confirm_by_itgk")
        @Expose
        private Integer confirmByItgk;
        @SerializedName("confirm_visiter_id")
        @Expose
        private Integer confirmVisiterId;

        /**
         * confirm_date and adddate are read as Integer, while visit_date and close_date stay as
         * text. The JSON must therefore send numbers, or numeric strings, here; a formatted date
         * in these keys makes Gson fail the whole parse with JsonSyntaxException.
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
         * Key matching is case sensitive, so "close_Lat" and "close_Long" must appear with exactly
         * this capitalisation. The coordinates are kept as text and must be parsed by whoever
         * needs them as numbers.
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

        @SerializedName("spid")
        @Expose
        private String spid;
        /**
         * Mixed-case keys such as "User_Code" and the name fields below only bind when the JSON
         * uses this exact case.
         */
        @SerializedName("User_Code")
        @Expose
        private Integer userCode;

        /**
         * Kept as one raw string, so any structure inside the feedback is not parsed by this
         * class.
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
         * Filled from the key "ITGK_NAME" and exposed through getITGKNAME and setITGKNAME.
         */
        @SerializedName("ITGK_NAME")
        @Expose
        private String iTGKNAME;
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



        public String getSpid() {
            return spid;
        }

        public void setSpid(String spid) {
            this.spid = spid;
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
