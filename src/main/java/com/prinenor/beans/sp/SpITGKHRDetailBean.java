/*
 * Holds one staff member of an ITGK, received as one element of the ITGK_HR_Details list. Each
 * field maps a capitalised JSON key to a camelCase Java name. Every getter passes the stored
 * string through JavaCipher.decrypt, and every setter stores its argument unchanged. All values
 * stay strings, including date of birth, experience, status and the update flag. Any parsing into
 * dates, numbers or booleans is left to callers after decryption.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

public class SpITGKHRDetailBean {

    @Expose
    @SerializedName("Staff_Code")
    private String staffCode;
    @Expose
    @SerializedName("Staff_User")
    private String staffUser;
    @Expose
    @SerializedName("Staff_Name")
    private String staffName;
    @Expose
    @SerializedName("Staff_Gender")
    private String staffGender;
    /**
     * The value is kept as a string, and no date format is parsed or checked here.
     */
    @Expose
    @SerializedName("Staff_Dob")
    private String staffDob;
    /**
     * The field is staffqualificationCode with a lowercase q, but its getter and setter use a
     * capital Q. Gson follows the annotation while bean-style tools follow the method names, so
     * both must be kept in step when renaming.
     */
    @Expose
    @SerializedName("Qualification_Code")
    private String staffqualificationCode;
    @Expose
    @SerializedName("Qualification_Name")
    private String staffqualificationName;
    @Expose
    @SerializedName("Staff_Course")
    private String staffCourse;
    /**
     * Staff_Course and Course_Name arrive as separate keys, as do Staff_Designation and
     * Designation_Name. The class never derives one value of a pair from the other.
     */
    @Expose
    @SerializedName("Course_Name")
    private String courseName;
    @Expose
    @SerializedName("Staff_Experience")
    private String staffExperience;
    @Expose
    @SerializedName("Staff_Mobile")
    private String staffMobile;
    @Expose
    @SerializedName("Staff_Email_Id")
    private String staffEmailId;
    @Expose
    @SerializedName("Staff_Designation")
    private String staffDesignation;
    @Expose
    @SerializedName("Designation_Name")
    private String designationName;
    /**
     * After decryption this is still a string with no boolean conversion, so callers compare the
     * text themselves.
     */
    @Expose
    @SerializedName("Is_Update")
    private String isUpdate;
    @Expose
    @SerializedName("Staff_Status")
    private String staffStatus;

    /**
     * Each call decrypts anew with nothing cached. A null or malformed stored value behaves as
     * JavaCipher.decrypt handles it.
     */
    public String getCourseName() {
        return JavaCipher.decrypt(courseName);
    }

    public String getDesignationName() {
        return JavaCipher.decrypt(designationName);
    }

    public String getIsUpdate() {
        return JavaCipher.decrypt(isUpdate);
    }

    public String getStaffCode() {
        return JavaCipher.decrypt(staffCode);
    }

    public String getStaffCourse() {
        return JavaCipher.decrypt(staffCourse);
    }

    public String getStaffDesignation() {
        return JavaCipher.decrypt(staffDesignation);
    }

    public String getStaffDob() {
        return JavaCipher.decrypt(staffDob);
    }

    public String getStaffEmailId() {
        return JavaCipher.decrypt(staffEmailId);
    }

    public String getStaffExperience() {
        return JavaCipher.decrypt(staffExperience);
    }

    public String getStaffGender() {
        return JavaCipher.decrypt(staffGender);
    }

    public String getStaffMobile() {
        return JavaCipher.decrypt(staffMobile);
    }

    public String getStaffName() {
        return JavaCipher.decrypt(staffName);
    }

    public String getStaffQualificationCode() {
        return JavaCipher.decrypt(staffqualificationCode);
    }

    public String getStaffQualificationName() {
        return JavaCipher.decrypt(staffqualificationName);
    }

    public String getStaffStatus() {
        return JavaCipher.decrypt(staffStatus);
    }

    public String getStaffUser() {
        return JavaCipher.decrypt(staffUser);
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStaffCourse(String staffCourse) {
        this.staffCourse = staffCourse;
    }

    public void setStaffDesignation(String staffDesignation) {
        this.staffDesignation = staffDesignation;
    }

    public void setStaffDob(String staffDob) {
        this.staffDob = staffDob;
    }

    public void setStaffEmailId(String staffEmailId) {
        this.staffEmailId = staffEmailId;
    }

    public void setStaffExperience(String staffExperience) {
        this.staffExperience = staffExperience;
    }

    public void setStaffGender(String staffGender) {
        this.staffGender = staffGender;
    }

    public void setStaffMobile(String staffMobile) {
        this.staffMobile = staffMobile;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffQualificationCode(String staffqualificationCode) {
        this.staffqualificationCode = staffqualificationCode;
    }

    public void setStaffQualificationName(String staffqualificationName) {
        this.staffqualificationName = staffqualificationName;
    }

    public void setStaffStatus(String staffStatus) {
        this.staffStatus = staffStatus;
    }

    public void setStaffUser(String staffUser) {
        this.staffUser = staffUser;
    }

}
