/*
 * Carries one premises inspection record as Gson reads it from JSON, matched by the
 * @SerializedName keys and not by the field names. Each value is stored exactly as received or as
 * passed to a setter. Reading goes through JavaCipher.decrypt for every field except the five
 * picture fields, which come back unchanged. A setter therefore needs a value in the same form the
 * server sends, because the matching getter decrypts it. Only the selfie picture getter turns null
 * into an empty string.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

public class SpITGKPremisesDetailBean {


@SerializedName("Premises_ownership")
@Expose
private String premisesOwnership;

@SerializedName("Premises_Staff_available")
@Expose
private String premisesStaffAvailable;

@SerializedName("Premises_Staff_capacity")
@Expose
private String premisesStaffCapacity;

@SerializedName("Premises_details")
@Expose
private String premisesDetails;

/**
 * Gson matches the JSON key spelled exactly "Permises_Separate"; changing this string breaks the
 * mapping even if the getter and setter names stay the same.
 */
@SerializedName("Permises_Separate")
@Expose
private String Permises_Separate;

@SerializedName("Premises_Total_area")
@Expose
private String premisesTotalArea;

@SerializedName("Premises_Theory_area")
@Expose
private String Premises_Theory_area;


@SerializedName("Premises_Lab_area")
@Expose
private String Premises_Lab_area;


/**
 * The five Feedback_*_pic fields keep whatever the server sends for each picture, and their
 * getters skip decryption, unlike the other fields.
 */
@SerializedName("Feedback_exterior_pic")
@Expose
private String feedbackExteriorPic;

@SerializedName("Feedback_reception_pic")
@Expose
private String feedbackReceptionPic;


/**
 * The field name differs from its JSON key; only the key Feedback_selfie_pic decides what Gson
 * fills in here.
 */
@SerializedName("Feedback_selfie_pic")
@Expose
private String feedbackSeliePic;


@SerializedName("Feedback_theory_pic")
@Expose
private String feedbackTheoryPic;


@SerializedName("Feedback_lab_pic")
@Expose
private String feedbackLabPic;


@SerializedName("Premises_toiletavailable")
@Expose
private String premisesToiletavailable;


@SerializedName("Premises_parkingfacility")
@Expose
private String premisesParkingfacility;


@SerializedName("Premises_panatry")
@Expose
private String premisesPanatry;


@SerializedName("Premises_panatry_capacity")
@Expose
private String premisesPanatryCapacity;


@SerializedName("Premises_library_available")
@Expose
private String premisesLibraryAvailable;


@SerializedName("Premises_library_capacity")
@Expose
private String premisesLibraryCapacity;


@SerializedName("Premises_seatingcapacity")
@Expose
private String premisesSeatingcapacity;


/**
 * Feedback_Electricity and Feedback_Furniture use the capitalised key as the field name, which is
 * why their setters assign without this.
 */
@SerializedName("Feedback_Electricity")
@Expose
private String Feedback_Electricity;

@SerializedName("Feedback_Furniture")
@Expose
private String Feedback_Furniture;

/**
 * From here on, the Feedback_* keys map to short field names such as biometric and backup; the
 * server must send the key, whatever the field is called.
 */
@SerializedName("Feedback_Biometric")
@Expose
private String biometric;

@SerializedName("Feedback_Backup")
@Expose
private String backup;

@SerializedName("Feedback_Desktop")
@Expose
private String desktop;

@SerializedName("Feedback_Laptop")
@Expose
private String laptop;

@SerializedName("Feedback_Printer")
@Expose
private String printer;

@SerializedName("Feedback_Webcam")
@Expose
private String webcam;

@SerializedName("Feedback_Internet")
@Expose
private String internet;

@SerializedName("Premises_Receptiontype")
@Expose
private String premisesReceptiontype;

@SerializedName("Feedback_NComputing")
@Expose
private String nComputing;

    /**
     * Calls decrypt on every read and caches nothing, so the stored field always stays in its
     * received form and repeated reads repeat the work.
     */
    public String getBackup() {
        return JavaCipher.decrypt(backup);
    }

    public String getBiometric() {
        return JavaCipher.decrypt(biometric);
    }

    public String getDesktop() {
        return JavaCipher.decrypt(desktop);
    }

    /**
     * Returned raw, so this is null when the key was missing from the JSON.
     */
    public String getFeedbackExteriorPic() {
        return feedbackExteriorPic;
    }

    public String getFeedbackLabPic() {
        return feedbackLabPic;
    }

    public String getFeedbackReceptionPic() {
        return feedbackReceptionPic;
    }

    /**
     * The only picture getter with a null guard: a missing selfie key yields "", so callers can
     * test for emptiness without a null check, while the other four picture getters can return
     * null.
     */
    public String getFeedbackSeliePic() {
        return feedbackSeliePic == null ? "" : feedbackSeliePic;
    }

    public String getFeedbackTheoryPic() {
        return feedbackTheoryPic;
    }

    public String getFeedback_Electricity() {
        return JavaCipher.decrypt(Feedback_Electricity);
    }

    public String getFeedback_Furniture() {
        return JavaCipher.decrypt(Feedback_Furniture);
    }

    public String getInternet() {
        return JavaCipher.decrypt(internet);
    }

    public String getLaptop() {
        return JavaCipher.decrypt(laptop);
    }

    public String getPermises_Separate() {
        return JavaCipher.decrypt(Permises_Separate);
    }

    public String getPremisesDetails() {
        return JavaCipher.decrypt(premisesDetails);
    }

    public String getPremisesLibraryAvailable() {
        return JavaCipher.decrypt(premisesLibraryAvailable);
    }

    public String getPremisesLibraryCapacity() {
        return JavaCipher.decrypt(premisesLibraryCapacity);
    }

    public String getPremisesOwnership() {
        return JavaCipher.decrypt(premisesOwnership);
    }

    public String getPremisesPanatry() {
        return JavaCipher.decrypt(premisesPanatry);
    }

    public String getPremisesPanatryCapacity() {
        return JavaCipher.decrypt(premisesPanatryCapacity);
    }

    public String getPremisesParkingfacility() {
        return JavaCipher.decrypt(premisesParkingfacility);
    }

    public String getPremisesReceptiontype() {
        return JavaCipher.decrypt(premisesReceptiontype);
    }

    public String getPremisesSeatingcapacity() {
        return JavaCipher.decrypt(premisesSeatingcapacity);
    }

    public String getPremisesStaffAvailable() {
        return JavaCipher.decrypt(premisesStaffAvailable);
    }

    public String getPremisesStaffCapacity() {
        return JavaCipher.decrypt(premisesStaffCapacity);
    }

    public String getPremisesToiletavailable() {
        return JavaCipher.decrypt(premisesToiletavailable);
    }

    public String getPremisesTotalArea() {
        return JavaCipher.decrypt(premisesTotalArea);
    }

    public String getPremises_Lab_area() {
        return JavaCipher.decrypt(Premises_Lab_area);
    }

    public String getPremises_Theory_area() {
        return JavaCipher.decrypt(Premises_Theory_area);
    }

    public String getPrinter() {
        return JavaCipher.decrypt(printer);
    }

    public String getWebcam() {
        return JavaCipher.decrypt(webcam);
    }

    public String getnComputing() {
        return JavaCipher.decrypt( nComputing );
    }

    /**
     * Setters store the argument as given; since getBackup decrypts on read, a value set here has
     * to be in the same encoded form the server sends for the getter to give back a meaningful
     * value.
     */
    public void setBackup(String backup) {
        this.backup = backup;
    }

    public void setBiometric(String biometric) {
        this.biometric = biometric;
    }

    public void setDesktop(String desktop) {
        this.desktop = desktop;
    }

    /**
     * Picture setters pair with raw getters, so a value set here is read back unchanged.
     */
    public void setFeedbackExteriorPic(String feedbackExteriorPic) {
        this.feedbackExteriorPic = feedbackExteriorPic;
    }

    public void setFeedbackLabPic(String feedbackLabPic) {
        this.feedbackLabPic = feedbackLabPic;
    }

    public void setFeedbackReceptionPic(String feedbackReceptionPic) {
        this.feedbackReceptionPic = feedbackReceptionPic;
    }

    /**
     * Setting null here still reads back as "" through getFeedbackSeliePic.
     */
    public void setFeedbackSeliePic(String feedbackSeliePic) {
        this.feedbackSeliePic = feedbackSeliePic;
    }

    public void setFeedbackTheoryPic(String feedbackTheoryPic) {
        this.feedbackTheoryPic = feedbackTheoryPic;
    }

    /**
     * Assigns the capitalised field directly; the parameter differs only in case, so the
     * assignment needs no this.
     */
    public void setFeedback_Electricity(String feedback_Electricity) {
        Feedback_Electricity = feedback_Electricity;
    }

    public void setFeedback_Furniture(String feedback_Furniture) {
        Feedback_Furniture = feedback_Furniture;
    }

    public void setInternet(String internet) {
        this.internet = internet;
    }

    public void setLaptop(String laptop) {
        this.laptop = laptop;
    }

    public void setPermises_Separate(String permises_Separate) {
        Permises_Separate = permises_Separate;
    }

    public void setPremisesDetails(String premisesDetails) {
        this.premisesDetails = premisesDetails;
    }

    public void setPremisesLibraryAvailable(String premisesLibraryAvailable) {
        this.premisesLibraryAvailable = premisesLibraryAvailable;
    }

    public void setPremisesLibraryCapacity(String premisesLibraryCapacity) {
        this.premisesLibraryCapacity = premisesLibraryCapacity;
    }

    public void setPremisesOwnership(String premisesOwnership) {
        this.premisesOwnership = premisesOwnership;
    }

    public void setPremisesPanatry(String premisesPanatry) {
        this.premisesPanatry = premisesPanatry;
    }

    public void setPremisesPanatryCapacity(String premisesPanatryCapacity) {
        this.premisesPanatryCapacity = premisesPanatryCapacity;
    }

    public void setPremisesParkingfacility(String premisesParkingfacility) {
        this.premisesParkingfacility = premisesParkingfacility;
    }

    public void setPremisesReceptiontype(String premisesReceptiontype) {
        this.premisesReceptiontype = premisesReceptiontype;
    }

    public void setPremisesSeatingcapacity(String premisesSeatingcapacity) {
        this.premisesSeatingcapacity = premisesSeatingcapacity;
    }

    public void setPremisesStaffAvailable(String premisesStaffAvailable) {
        this.premisesStaffAvailable = premisesStaffAvailable;
    }

    public void setPremisesStaffCapacity(String premisesStaffCapacity) {
        this.premisesStaffCapacity = premisesStaffCapacity;
    }

    public void setPremisesToiletavailable(String premisesToiletavailable) {
        this.premisesToiletavailable = premisesToiletavailable;
    }

    public void setPremisesTotalArea(String premisesTotalArea) {
        this.premisesTotalArea = premisesTotalArea;
    }

    public void setPremises_Lab_area(String premises_Lab_area) {
        Premises_Lab_area = premises_Lab_area;
    }

    public void setPremises_Theory_area(String premises_Theory_area) {
        Premises_Theory_area = premises_Theory_area;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public void setWebcam(String webcam) {
        this.webcam = webcam;
    }

    public void setnComputing(String nComputing) {
        this.nComputing = nComputing;
    }
}
