/*
 * Maps an employee details response, with Gson binding four header strings and a list of Datum
 * staff records through @SerializedName. Each record carries sixteen text fields covering staff
 * identity, contact, designation, course, status and several button or action values. Header
 * values and two record fields, staffAdhaar and staffPhoto, are returned exactly as stored. Every
 * other record getter returns JavaCipher.decrypt of its field.
 */
package com.prinenor.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonEmployeeDetails
{
    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public String getExp() {
        return exp;
    }

    public String getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    /**
     * Non-static inner class, so a Datum built in code needs an enclosing CommonEmployeeDetails
     * instance, for example details.new Datum().
     */
    public class Datum {

        /**
         * staffFace and staffPhoto come from different JSON keys, Staff_Face and Staff_Photo. The
         * first is decrypted by its getter and the second is not.
         */
        @SerializedName("Staff_Face")
        @Expose
        private String staffFace;
        @SerializedName("Staff_Photo")
        @Expose
        private String staffPhoto;
        @SerializedName("Staff_User")
        @Expose
        private String staffUser;
        @SerializedName("Staff_Code")
        @Expose
        private String staffCode;
        @SerializedName("Staff_Name")
        @Expose
        private String staffName;
        @SerializedName("Staff_Adhaar")
        @Expose
        private String staffAdhaar;
        @SerializedName("Staff_Mobile")
        @Expose
        private String staffMobile;
        @SerializedName("Staff_Email_Id")
        @Expose
        private String staffEmailId;
        @SerializedName("Designation_Name")
        @Expose
        private String designationName;
        @SerializedName("Staff_Experience")
        @Expose
        private String staffExperience;
        @SerializedName("Course_Name")
        @Expose
        private String courseName;
        @SerializedName("Staff_Status")
        @Expose
        private String staffStatus;
        @SerializedName("Staff_Bio")
        @Expose
        private String staffBio;
        /**
         * The three keys Status_button, iLearnAction and edit_button do not follow the Staff_
         * prefix or capitalization of the others, so the annotation values must match the response
         * exactly as shown.
         */
        @SerializedName("Status_button")
        @Expose
        private String statusButton;
        @SerializedName("iLearnAction")
        @Expose
        private String iLearnAction;
        @SerializedName("edit_button")
        @Expose
        private String editButton;

        /**
         * Decrypting getters do the work on each call and keep nothing. Reading all fourteen
         * decrypting fields of a record runs decrypt fourteen times, and again on the next read.
         */
        public String getCourseName() {
            return JavaCipher.decrypt(courseName);
        }

        public String getDesignationName() {
            return JavaCipher.decrypt(designationName);
        }

        public String getEditButton() {
            return JavaCipher.decrypt(editButton);
        }

        /**
         * Returns the stored Staff_Adhaar text without calling JavaCipher.decrypt, so callers
         * receive it in the form the response carried.
         */
        public String getStaffAdhaar() {
            return staffAdhaar;
        }

        public String getStaffBio() {
            return JavaCipher.decrypt(staffBio);
        }

        public String getStaffCode() {
            return JavaCipher.decrypt(staffCode);
        }

        public String getStaffEmailId() {
            return JavaCipher.decrypt(staffEmailId);
        }

        public String getStaffExperience() {
            return JavaCipher.decrypt(staffExperience);
        }

        public String getStaffFace() {
            return JavaCipher.decrypt(staffFace);
        }

        public String getStaffMobile() {
            return JavaCipher.decrypt(staffMobile);
        }

        public String getStaffName() {
            return JavaCipher.decrypt(staffName);
        }

        /**
         * Returns the stored Staff_Photo text as is, unlike getStaffFace, which decrypts.
         */
        public String getStaffPhoto() {
            return staffPhoto;
        }

        public String getStaffStatus() {
            return JavaCipher.decrypt(staffStatus);
        }

        public String getStaffUser() {
            return JavaCipher.decrypt(staffUser);
        }

        /**
         * The Status_button and edit_button values come out of decrypt as plain strings; this
         * class does not parse or check them.
         */
        public String getStatusButton() {
            return JavaCipher.decrypt(statusButton);
        }

        /**
         * Named getiLearnAction with a lowercase i after get, matching setiLearnAction. Bean tools
         * that derive property names from accessors see the property as iLearnAction.
         */
        public String getiLearnAction() {
            return JavaCipher.decrypt(iLearnAction);
        }

        /**
         * Every setter stores its argument unchanged. For the fourteen decrypted fields the
         * argument must be ciphered text, while setStaffAdhaar and setStaffPhoto take the same
         * form their getters return.
         */
        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setDesignationName(String designationName) {
            this.designationName = designationName;
        }

        public void setEditButton(String editButton) {
            this.editButton = editButton;
        }

        public void setStaffAdhaar(String staffAdhaar) {
            this.staffAdhaar = staffAdhaar;
        }

        public void setStaffBio(String staffBio) {
            this.staffBio = staffBio;
        }

        public void setStaffCode(String staffCode) {
            this.staffCode = staffCode;
        }

        public void setStaffEmailId(String staffEmailId) {
            this.staffEmailId = staffEmailId;
        }

        public void setStaffExperience(String staffExperience) {
            this.staffExperience = staffExperience;
        }

        public void setStaffFace(String staffFace) {
            this.staffFace = staffFace;
        }

        public void setStaffMobile(String staffMobile) {
            this.staffMobile = staffMobile;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public void setStaffPhoto(String staffPhoto) {
            this.staffPhoto = staffPhoto;
        }

        public void setStaffStatus(String staffStatus) {
            this.staffStatus = staffStatus;
        }

        public void setStaffUser(String staffUser) {
            this.staffUser = staffUser;
        }

        public void setStatusButton(String statusButton) {
            this.statusButton = statusButton;
        }

        public void setiLearnAction(String iLearnAction) {
            this.iLearnAction = iLearnAction;
        }

    }
}
