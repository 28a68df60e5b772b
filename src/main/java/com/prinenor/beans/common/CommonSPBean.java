/*
 * Holds a response whose data is a list of records, with int exp, iat and nbf values and an iss
 * string. Each record holds nine strings: contact person email and mobile, Org_formatted_address,
 * Organization_Name, Rsptarget_Code, Rsptarget_User, Rsptarget_contactperson, User_EmailId and
 * User_MobileNo. Every record string is stored as given and decrypted through JavaCipher.decrypt
 * on each getter call, so repeated reads repeat the work.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class CommonSPBean extends LiveDataBean {

    private List<SPList> data;
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    /**
     * Returns the live stored list, not a copy. It is null until setData runs or the field is
     * filled.
     */
    public List<SPList> getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setData(List<SPList> data) {
        this.data = data;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }


    /**
     * Serializable, so a record can be passed on through Java serialization in its stored form,
     * while decryption is still left to the getters.
     */
    public static class SPList implements Serializable {

        private String Contactperson_email;
        private String Contactperson_mobile;
        private String Org_formatted_address;
        private String Organization_Name;
        private String Rsptarget_Code;
        private String Rsptarget_User;
        private String Rsptarget_contactperson;
        private String User_EmailId;
        private String User_MobileNo;

        public String getContactperson_email() {
            return JavaCipher.decrypt(Contactperson_email);
        }

        /**
         * The mobile number comes back as a decrypted string with no format check, so any
         * validation is left to the caller.
         */
        public String getContactperson_mobile() {
            return JavaCipher.decrypt(Contactperson_mobile);
        }

        public String getOrg_formatted_address() {
            return JavaCipher.decrypt(Org_formatted_address);
        }

        public String getOrganization_Name() {
            return JavaCipher.decrypt(Organization_Name);
        }

        public String getRsptarget_Code() {
            return JavaCipher.decrypt(Rsptarget_Code);
        }

        public String getRsptarget_User() {
            return JavaCipher.decrypt(Rsptarget_User);
        }

        public String getRsptarget_contactperson() {
            return JavaCipher.decrypt(Rsptarget_contactperson);
        }

        /**
         * The email id is likewise returned without any check of its format.
         */
        public String getUser_EmailId() {
            return JavaCipher.decrypt(User_EmailId);
        }

        public String getUser_MobileNo() {
            return JavaCipher.decrypt(User_MobileNo);
        }

        /**
         * Setters store values unchanged, so a record built in code must be given values already
         * in the form the getters decrypt.
         */
        public void setContactperson_email(String Contactperson_email) {
            this.Contactperson_email = Contactperson_email;
        }

        public void setContactperson_mobile(String Contactperson_mobile) {
            this.Contactperson_mobile = Contactperson_mobile;
        }

        public void setOrg_formatted_address(String Org_formatted_address) {
            this.Org_formatted_address = Org_formatted_address;
        }

        public void setOrganization_Name(String Organization_Name) {
            this.Organization_Name = Organization_Name;
        }

        public void setRsptarget_Code(String Rsptarget_Code) {
            this.Rsptarget_Code = Rsptarget_Code;
        }

        public void setRsptarget_User(String Rsptarget_User) {
            this.Rsptarget_User = Rsptarget_User;
        }

        public void setRsptarget_contactperson(String Rsptarget_contactperson) {
            this.Rsptarget_contactperson = Rsptarget_contactperson;
        }

        public void setUser_EmailId(String User_EmailId) {
            this.User_EmailId = User_EmailId;
        }

        public void setUser_MobileNo(String User_MobileNo) {
            this.User_MobileNo = User_MobileNo;
        }

    }
}
