/*
 * Models a response listing centers, each CenterList entry carrying organization, user contact,
 * tehsil, district and latitude/longitude text. The outer bean keeps its integer and string header
 * values and the list exactly as set. Every CenterList getter returns JavaCipher.decrypt of its
 * stored field. Setters store their argument untouched, so a value written with a setter is read
 * back only after passing through decrypt.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class CommonCenterBean extends LiveDataBean
{
    private int exp;
    private int iat;
    private String iss;
    private int nbf;
    /**
     * Returned by reference from getData with no copy or null check, so an absent list reaches
     * callers as null.
     */
    private List<CenterList> data;

    public int getExp()
    {
        return exp;
    }

    public int getIat()
    {
        return iat;
    }

    public String getIss()
    {
        return iss;
    }

    public int getNbf()
    {
        return nbf;
    }

    public void setExp(int exp)
    {
        this.exp = exp;
    }

    public void setIat(int iat)
    {
        this.iat = iat;
    }

    public void setIss(String iss)
    {
        this.iss = iss;
    }

    public void setNbf(int nbf)
    {
        this.nbf = nbf;
    }

    public List<CenterList> getData()
    {
        return data;
    }

    public void setData(List<CenterList> data)
    {
        this.data = data;
    }

    /**
     * No serialization annotations are present, so any name-based mapping relies on these field
     * names exactly as written, including their capitals and underscores. Renaming one changes
     * which key fills it.
     */
    public static class CenterList implements Serializable {
        private String Organization_User;
        private String User_LoginId;
        private String Organization_Name;
        private String Organization_Address;
        private String User_MobileNo;
        private String Tehsil_Name;
        private String District_Name;
        private String User_EmailId;
        private String latitude;
        private String longitude;

        public String getDistrict_Name() {
            return JavaCipher.decrypt(District_Name);
        }

        /**
         * Latitude and longitude are kept and returned as text. A caller that needs a number must
         * parse the decrypted string itself, and decrypt runs again on each call.
         */
        public String getLatitude() {
            return JavaCipher.decrypt(latitude);
        }

        public String getLongitude() {
            return JavaCipher.decrypt(longitude);
        }

        public String getOrganization_Address() {
            return JavaCipher.decrypt(Organization_Address);
        }

        public String getOrganization_Name() {
            return JavaCipher.decrypt(Organization_Name);
        }

        public String getOrganization_User() {
            return JavaCipher.decrypt(Organization_User);
        }

        public String getTehsil_Name() {
            return JavaCipher.decrypt(Tehsil_Name);
        }

        public String getUser_EmailId() {
            return JavaCipher.decrypt(User_EmailId);
        }

        public String getUser_LoginId() {
            return JavaCipher.decrypt(User_LoginId);
        }

        public String getUser_MobileNo() {
            return JavaCipher.decrypt(User_MobileNo);
        }

        /**
         * Setters whose parameter starts lowercase assign the capitalized field directly. There is
         * no clash, because the field and parameter names differ by case.
         */
        public void setDistrict_Name(String district_Name) {
            District_Name = district_Name;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOrganization_Address(String organization_Address) {
            Organization_Address = organization_Address;
        }

        public void setOrganization_Name(String organization_Name) {
            Organization_Name = organization_Name;
        }

        public void setOrganization_User(String organization_User) {
            Organization_User = organization_User;
        }

        public void setTehsil_Name(String tehsil_Name) {
            Tehsil_Name = tehsil_Name;
        }

        public void setUser_EmailId(String user_EmailId) {
            User_EmailId = user_EmailId;
        }

        public void setUser_LoginId(String user_LoginId) {
            User_LoginId = user_LoginId;
        }

        public void setUser_MobileNo(String user_MobileNo) {
            User_MobileNo = user_MobileNo;
        }
    }
}
