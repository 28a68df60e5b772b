/*
 * Models a reply with an "error" flag and an "ITGK" array of code-and-name pairs, both as strings.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ITGKDistrictWiseResponse implements Serializable {

    private final static long serialVersionUID = 3213831810295954093L;
    @Expose
    @SerializedName("error")
    private Boolean error;
    /**
     * Null when the reply omits the array; callers must check before iterating.
     */
    @Expose
    @SerializedName("ITGK")
    private List<ITGK> iTGK = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<ITGK> getITGK() {
        return iTGK;
    }

    public void setITGK(List<ITGK> iTGK) {
        this.iTGK = iTGK;
    }


    /**
     * Non-static inner class with its own fixed serialVersionUID; serializing one also writes its
     * enclosing response.
     */
    public class ITGK implements Serializable {

        private final static long serialVersionUID = 3943521489344892637L;
        /**
         * The JSON keys "ITGK Code" and "ITGK Name" contain a space and map to fields with
         * different Java names. Only the annotation strings decide the mapping, so they must keep
         * that space.
         */
        @Expose
        @SerializedName("ITGK Code")
        private String userLoginId;
        @Expose
        @SerializedName("ITGK Name")
        private String organizationName;

        public String getUserLoginId() {
            return userLoginId;
        }

        public void setUserLoginId(String userLoginId) {
            this.userLoginId = userLoginId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

    }

}
