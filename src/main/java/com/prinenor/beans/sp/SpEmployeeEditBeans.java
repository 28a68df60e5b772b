/*
 * Maps a JSON reply with four header strings and a "data" array of staff records onto Java
 * objects, using Gson's @SerializedName keys. The header getters return values exactly as stored.
 * Every Datum getter except the resume one first passes the stored string through
 * JavaCipher.decrypt, so the fields hold the received encoded text and decoding happens at read
 * time. Setters store their argument unchanged, so a value written through a setter is also
 * decrypted when read back, and callers must pass it in the same encoded form the server sends.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpEmployeeEditBeans {

    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    @SerializedName("iss")
    @Expose
    private String iss;
    /**
     * Starts as null and stays null when the reply has no "data" key, so callers of getData() must
     * check for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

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

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Datum is a non-static inner class, so each instance is tied to an enclosing
     * SpEmployeeEditBeans, and code outside must write outer.new Datum() to create one.
     */
    public class Datum {

        @SerializedName("Staff_Code")
        @Expose
        private String staffCode;
        @SerializedName("staff_Gender")
        @Expose
        private String staffGender;
        @SerializedName("Staff_Dob")
        @Expose
        private String staffDob;
        @SerializedName("Staff_Mobile")
        @Expose
        private String staffMobile;
        @SerializedName("Staff_Email_Id")
        @Expose
        private String staffEmailId;
        @SerializedName("Staff_Course")
        @Expose
        private String staffCourse;
        @SerializedName("Staff_Designation")
        @Expose
        private String staffDesignation;
        @SerializedName("Staff_Name")
        @Expose
        private String staffName;
        @SerializedName("Staff_Qualification1")
        @Expose
        private String staffQualification1;
        @SerializedName("Staff_Experience")
        @Expose
        private String staffExperience;
        @SerializedName("Staff_Qualification2_Certification")
        @Expose
        private String staffQualification2Certification;
        @SerializedName("Staff_Qualification3_Other")
        @Expose
        private String staffQualification3Other;
        @SerializedName("Staff_Resume")
        @Expose
        private String staffResume;
        @SerializedName("Staff_Status")
        @Expose
        private String staffStatus;
        @SerializedName("Staff_User")
        @Expose
        private String staffUser;


        /**
         * Decrypts on every call with no caching, so reading the same field twice runs the cipher
         * twice; keep the result in a local variable inside loops.
         */
        public String getStaffCode() {
            return JavaCipher.decrypt(staffCode) ;
        }

        /**
         * Stores the argument as given with no encryption, and getStaffCode() later decrypts it,
         * so pass the encoded form.
         */
        public void setStaffCode(String staffCode) {
            this.staffCode = staffCode;
        }

        public String getStaffGender() {
            return JavaCipher.decrypt(staffGender);
        }

        public void setStaffGender(String staffGender) {
            this.staffGender = staffGender;
        }

        public String getStaffDob() {
            return JavaCipher.decrypt(staffDob);
        }

        public void setStaffDob(String staffDob) {
            this.staffDob = staffDob;
        }

        public String getStaffMobile() {
            return JavaCipher.decrypt(staffMobile);
        }

        public void setStaffMobile(String staffMobile) {
            this.staffMobile = staffMobile;
        }

        public String getStaffEmailId() {
            return JavaCipher.decrypt(staffEmailId);
        }

        public void setStaffEmailId(String staffEmailId) {
            this.staffEmailId = staffEmailId;
        }

        public String getStaffCourse() {
            return JavaCipher.decrypt(staffCourse);
        }

        public void setStaffCourse(String staffCourse) {
            this.staffCourse = staffCourse;
        }

        public String getStaffDesignation() {
            return JavaCipher.decrypt(staffDesignation);
        }

        public void setStaffDesignation(String staffDesignation) {
            this.staffDesignation = staffDesignation;
        }

        public String getStaffName() {
            return JavaCipher.decrypt(staffName);
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffQualification1() {
            return JavaCipher.decrypt(staffQualification1);
        }

        public void setStaffQualification1(String staffQualification1) {
            this.staffQualification1 = staffQualification1;
        }

        public String getStaffExperience() {
            return JavaCipher.decrypt(staffExperience);
        }

        public void setStaffExperience(String staffExperience) {
            this.staffExperience = staffExperience;
        }

        public String getStaffQualification2Certification() {
            return JavaCipher.decrypt(staffQualification2Certification);
        }

        public void setStaffQualification2Certification(String staffQualification2Certification) {
            this.staffQualification2Certification = staffQualification2Certification;
        }

        public String getStaffQualification3Other() {
            return JavaCipher.decrypt(staffQualification3Other);
        }

        public void setStaffQualification3Other(String staffQualification3Other) {
            this.staffQualification3Other = staffQualification3Other;
        }

        /**
         * Unlike every other Datum getter, this returns the stored value without decryption, so
         * the resume string reaches callers exactly as it arrived in the JSON.
         */
        public String getStaffResume() {
            return staffResume;
        }

        public void setStaffResume(String staffResume) {
            this.staffResume = staffResume;
        }

        public String getStaffStatus() {
            return JavaCipher.decrypt(staffStatus);
        }

        public void setStaffStatus(String staffStatus) {
            this.staffStatus = staffStatus;
        }

        public String getStaffUser() {
            return JavaCipher.decrypt(staffUser);
        }

        public void setStaffUser(String staffUser) {
            this.staffUser = staffUser;
        }

    }
}
