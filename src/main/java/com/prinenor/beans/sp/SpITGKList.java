/*
 * Models a response that lists ITGKs. Its data field holds entries that each pair an ITGK code
 * with an info object of organisation and contact fields. Gson fills data and the four plain
 * strings nbf, exp, iat and iss. Only the code and the info fields are run through
 * JavaCipher.decrypt by their getters; the outer getters return what they hold. Datum and ItgkInfo
 * are inner, non-static classes, so creating one in code needs an enclosing instance, as in
 * list.new Datum() and datum.new ItgkInfo().
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpITGKList {

    /**
     * The explicit null matches the default value. getData returns null rather than an empty list
     * when the JSON has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    /**
     * Because this is an inner class, each instance holds a reference to an SpITGKList. Construct
     * it as outerList.new Datum().
     */
    public class Datum {

        @SerializedName("itgk_code")
        @Expose
        private String itgkCode;
        @SerializedName("itgk_info")
        @Expose
        private ItgkInfo itgkInfo;

        /**
         * Decrypts the code on each call. By contrast, getItgkInfo returns its object as is, and
         * that object decrypts field by field.
         */
        public String getItgkCode() {
            return JavaCipher.decrypt(itgkCode);
        }

        public void setItgkCode(String itgkCode) {
            this.itgkCode = itgkCode;
        }

        public ItgkInfo getItgkInfo() {
            return itgkInfo;
        }

        public void setItgkInfo(ItgkInfo itgkInfo) {
            this.itgkInfo = itgkInfo;
        }

        /**
         * Inner to Datum, so building one needs a Datum instance, as in datum.new ItgkInfo().
         */
        public class ItgkInfo {

            @SerializedName("Organization_Name")
            @Expose
            private String organizationName;
            @SerializedName("District_Name")
            @Expose
            private String districtName;
            @SerializedName("Tehsil_Name")
            @Expose
            private String tehsilName;
            @SerializedName("Organization_Address")
            @Expose
            private String organizationAddress;
            @SerializedName("User_MobileNo")
            @Expose
            private String userMobileNo;
            @SerializedName("User_EmailId")
            @Expose
            private String userEmailId;


            /**
             * Declared apart from the other fields but handled the same way: read from the
             * Ao_Org_Ack key and decrypted by its getter.
             */
            @SerializedName("Ao_Org_Ack")
            @Expose
            private String aoOrgAck;

            public String getAoOrgAck() {
                return JavaCipher.decrypt(aoOrgAck);
            }

            public void setAoOrgAck(String aoOrgAck) {
                this.aoOrgAck = aoOrgAck;
            }

            /**
             * Every getter here decrypts its own field independently. A missing key leaves that
             * field null, and the decrypt call then receives null.
             */
            public String getOrganizationName() {
                return JavaCipher.decrypt(organizationName);
            }

            public void setOrganizationName(String organizationName) {
                this.organizationName = organizationName;
            }

            public String getDistrictName() {
                return JavaCipher.decrypt(districtName);
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getTehsilName() {
                return JavaCipher.decrypt(tehsilName);
            }

            public void setTehsilName(String tehsilName) {
                this.tehsilName = tehsilName;
            }

            public String getOrganizationAddress() {
                return JavaCipher.decrypt(organizationAddress);
            }

            public void setOrganizationAddress(String organizationAddress) {
                this.organizationAddress = organizationAddress;
            }

            public String getUserMobileNo() {
                return JavaCipher.decrypt(userMobileNo);
            }

            public void setUserMobileNo(String userMobileNo) {
                this.userMobileNo = userMobileNo;
            }

            public String getUserEmailId() {
                return JavaCipher.decrypt(userEmailId);
            }

            public void setUserEmailId(String userEmailId) {
                this.userEmailId = userEmailId;
            }

        }
    }
}
