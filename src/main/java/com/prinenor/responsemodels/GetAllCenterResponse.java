/*
 * Holds the parsed form of a JSON reply whose top level has an "error" flag and a "Center" array,
 * with each array element becoming one inner Center object. Gson fills the fields by the key
 * strings in the annotations, not by the Java field names. Renaming a field is therefore harmless,
 * while editing an annotation string breaks the mapping. The getters and setters store and return
 * references without checks or copying.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAllCenterResponse implements Serializable {

    /**
     * This is a boxed Boolean, so it stays null when the reply has no "error" key, and a caller
     * writing if (r.getError()) would then throw NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("error")
    private Boolean error;
    /**
     * Keys are matched case-sensitively, so a reply spelling this "center" leaves the list null
     * rather than empty; check for null before iterating.
     */
    @Expose
    @SerializedName("Center")
    private List<Center> center = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Center> getCenter() {
        return center;
    }

    public void setCenter(List<Center> center) {
        this.center = center;
    }


    /**
     * This is a non-static inner class, so each instance holds a hidden reference to its enclosing
     * response, and Java serialization of a Center also writes that response. Neither class
     * declares a serialVersionUID, so the runtime derives one from the class shape, and changing
     * the members changes it.
     */
    public class Center implements Serializable {

        @Expose
        @SerializedName("Organization_Name")
        private String organizationName;
        @Expose
        @SerializedName("User_EmailId")
        private String userEmailId;
        @Expose
        @SerializedName("User_MobileNo")
        private String userMobileNo;
        /**
         * A JSON number 12 or a numeric string "12" both give 12, but a fractional value such as
         * 12.5 makes Gson fail the whole parse.
         */
        @Expose
        @SerializedName("Organization_User")
        private Integer organizationUser;
        @Expose
        @SerializedName("District_Name")
        private String districtName;
        @Expose
        @SerializedName("Tehsil_Name")
        private String tehsilName;
        @Expose
        @SerializedName("User_LoginId")
        private String userLoginId;
        @Expose
        @SerializedName("Organization_Address")
        private String organizationAddress;
        /**
         * Coordinates are boxed Doubles that stay null when their keys are absent, so unboxing
         * them for distance or map math needs a null check first.
         */
        @Expose
        @SerializedName("Org_latitude")
        private Double orgLatitude;
        @Expose
        @SerializedName("Org_longitude")
        private Double orgLongitude;

        public Integer getOrganizationUser() {
            return organizationUser;
        }

        public void setOrganizationUser(Integer organizationUser) {
            this.organizationUser = organizationUser;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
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

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getTehsilName() {
            return tehsilName;
        }

        public void setTehsilName(String tehsilName) {
            this.tehsilName = tehsilName;
        }

        public String getUserLoginId() {
            return userLoginId;
        }

        public void setUserLoginId(String userLoginId) {
            this.userLoginId = userLoginId;
        }

        public String getOrganizationAddress() {
            return organizationAddress;
        }

        public void setOrganizationAddress(String organizationAddress) {
            this.organizationAddress = organizationAddress;
        }

        public Double getOrgLatitude() {
            return orgLatitude;
        }

        public void setOrgLatitude(Double orgLatitude) {
            this.orgLatitude = orgLatitude;
        }

        public Double getOrgLongitude() {
            return orgLongitude;
        }

        public void setOrgLongitude(Double orgLongitude) {
            this.orgLongitude = orgLongitude;
        }
    }
}
