/*
 * Holds a decoded JSON reply with an "error" flag, a top-level "User_Code" and a nested "user"
 * object holding code, mobile number, login id, password, role number and email. Gson fills both
 * levels by reflection from the @SerializedName keys. Nothing links the outer userCode to
 * User.userCode, so the two can differ, or either can be null.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelPartnerLoginResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Read from the top-level key, independently of the "User_Code" inside "user".
     */
    @SerializedName("User_Code")
    @Expose
    private Integer userCode;
    /**
     * Null when "user" is absent or JSON null, so check it before calling the User getters.
     */
    @SerializedName("user")
    @Expose
    private User user;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public Integer getUserCode() {
        return userCode;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Inner class, so a hand-built User needs an enclosing reply, as in reply.new User().
     */
    public class User {

        @SerializedName("User_Code")
        @Expose
        private Integer userCode;
        @SerializedName("User_MobileNo")
        @Expose
        private String userMobileNo;
        @SerializedName("User_LoginId")
        @Expose
        private String userLoginId;
        /**
         * Stored exactly as received under "User_Password"; nothing here transforms it.
         */
        @SerializedName("User_Password")
        @Expose
        private String userPassword;
        /**
         * Integer typed, so "2" and 2 both decode to 2, while non-numeric text fails the whole
         * reply.
         */
        @SerializedName("User_UserRoll")
        @Expose
        private Integer userUserRoll;
        @SerializedName("User_EmailId")
        @Expose
        private String userEmailId;
        public Integer getUserCode() {
            return userCode;
        }

        public void setUserCode(Integer userCode) {
            this.userCode = userCode;
        }

        public String getUserMobileNo() {
            return userMobileNo;
        }

        public void setUserMobileNo(String userMobileNo) {
            this.userMobileNo = userMobileNo;
        }

        public String getUserLoginId() {
            return userLoginId;
        }

        public void setUserLoginId(String userLoginId) {
            this.userLoginId = userLoginId;
        }

        public String getUserPassword() {
            return userPassword;
        }

        public void setUserPassword(String userPassword) {
            this.userPassword = userPassword;
        }

        /**
         * Returns null when the key was absent, and unboxing that into int throws
         * NullPointerException.
         */
        public Integer getUserUserRoll() {
            return userUserRoll;
        }

        public void setUserUserRoll(Integer userUserRoll) {
            this.userUserRoll = userUserRoll;
        }

        public String getUserEmailId() {
            return userEmailId;
        }

        public void setUserEmailId(String userEmailId) {
            this.userEmailId = userEmailId;
        }

    }
}
