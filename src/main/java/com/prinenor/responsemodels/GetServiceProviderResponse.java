/*
 * Models a reply with an "error" flag and an "SP" array whose elements give an organization name
 * and a contact person's name, mobile and email, all as strings. Gson matches the exact,
 * case-sensitive keys in the annotations, which mix styles such as "contactperson" and
 * "Contactperson_mobile".
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetServiceProviderResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    /**
     * Null when "SP" is missing; the getter and setter pass the list reference through without
     * copying.
     */
    @Expose
    @SerializedName("SP")
    private List<SP> sP = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<SP> getSP() {
        return sP;
    }

    public void setSP(List<SP> sP) {
        this.sP = sP;
    }


    public class SP {

        @Expose
        @SerializedName("Organization_Name")
        private String organizationName;
        @Expose
        @SerializedName("contactperson")
        private String contactperson;
        /**
         * Mobile and email are plain strings with no format checks, so leading zeros or a plus
         * sign are kept exactly as sent.
         */
        @Expose
        @SerializedName("Contactperson_mobile")
        private String contactpersonMobile;
        @Expose
        @SerializedName("Contactperson_email")
        private String contactpersonEmail;

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getContactperson() {
            return contactperson;
        }

        public void setContactperson(String contactperson) {
            this.contactperson = contactperson;
        }

        public String getContactpersonMobile() {
            return contactpersonMobile;
        }

        public void setContactpersonMobile(String contactpersonMobile) {
            this.contactpersonMobile = contactpersonMobile;
        }

        public String getContactpersonEmail() {
            return contactpersonEmail;
        }

        public void setContactpersonEmail(String contactpersonEmail) {
            this.contactpersonEmail = contactpersonEmail;
        }

    }

}
