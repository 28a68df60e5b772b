/*
 * Holds a channel-partner login reply: integer exp, iat and nbf claims and the issuer iss around a
 * Data object of user and organization fields. Each Data getter decrypts its field through
 * JavaCipher, while each setter stores what it receives unchanged, so values set here must already
 * be encrypted to read back as plain text. Extending LiveDataBean lets it be delivered through the
 * same callback parameter type as other replies.
 */
package com.prinenor.beans;

import com.prinenor.retrofit.JavaCipher;

public class CPLoginBean extends LiveDataBean {

    private Data data;
    /**
     * Claims here are ints, whereas AppMaintenanceBean and CpOtpLoginBean keep the same claims as
     * strings.
     */
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getIat() {
        return iat;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    public static class Data {

        private String Organization_District;

        private String Organization_District_Name;

        private String Organization_Name;

        private String UserProfile_FirstName;

        private String User_Code;

        private String User_EmailId;

        private String User_LoginId;

        private String User_MobileNo;

        private String User_UserRoll;

        /**
         * Decryption happens on every getter call; nothing caches the plain value.
         */
        public String getOrganization_District() {
            return JavaCipher.decrypt(Organization_District);
        }

        public String getOrganization_District_Name() {
            return JavaCipher.decrypt(Organization_District_Name);
        }

        public String getOrganization_Name() {
            return JavaCipher.decrypt(Organization_Name);
        }

        public String getUserProfile_FirstName() {
            return JavaCipher.decrypt(UserProfile_FirstName);
        }

        public String getUser_Code() {
            return JavaCipher.decrypt(User_Code);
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

        public String getUser_UserRoll() {
            return JavaCipher.decrypt(User_UserRoll);
        }

        /**
         * None of these setters encrypt, so passing plain text makes the matching getter decrypt
         * text that was never encrypted.
         */
        public void setOrganization_District(String Organization_District) {
            this.Organization_District = Organization_District;
        }

        public void setOrganization_District_Name(String Organization_District_Name) {
            this.Organization_District_Name = Organization_District_Name;
        }

        public void setOrganization_Name(String Organization_Name) {
            this.Organization_Name = Organization_Name;
        }

        public void setUserProfile_FirstName(String UserProfile_FirstName) {
            this.UserProfile_FirstName = UserProfile_FirstName;
        }

        public void setUser_Code(String User_Code) {
            this.User_Code = User_Code;
        }

        public void setUser_EmailId(String User_EmailId) {
            this.User_EmailId = User_EmailId;
        }

        public void setUser_LoginId(String User_LoginId) {
            this.User_LoginId = User_LoginId;
        }

        public void setUser_MobileNo(String User_MobileNo) {
            this.User_MobileNo = User_MobileNo;
        }

        public void setUser_UserRoll(String User_UserRoll) {
            this.User_UserRoll = User_UserRoll;
        }
    }
}
