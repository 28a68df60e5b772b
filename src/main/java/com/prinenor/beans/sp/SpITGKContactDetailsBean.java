/*
 * Holds one contact and location record for an ITGK visit as Gson fills it from JSON, and hands
 * each value back through a getter. Almost every getter runs the stored string through
 * JavaCipher.decrypt, while every setter stores its argument unchanged. A value written with a
 * setter is therefore still passed through decrypt when it is read back. Decryption is repeated on
 * every getter call and nothing is cached. SpITGKFeedbackFormBean.SpITGKFeedbackFormBeanData
 * embeds one instance of this class under the ITGK_Contact_Details key.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

public class SpITGKContactDetailsBean {

    @Expose
    @SerializedName("txtvisitid")
    private String txtvisitid;
    @Expose
    @SerializedName("txtGenerateId")
    private String txtGenerateId;
    @Expose
    @SerializedName("sp_district_name")
    private String sp_district_name;
    /**
     * From here on the fields have no annotations, so Gson matches each one by its exact Java
     * name, case included. For example, the JSON key must be Visiter_name with a capital V and
     * that spelling, or the field stays null.
     */
    private String spcode;
    private String spname;
    private String state;
    private String state_code;
    private String police;
    private String district;
    private String districtcode;
    private String tehsil;
    private String tehsilcode;
    private String areatype;
    /**
     * The at1..at3 and atc1..atc3 fields form two parallel groups of three. Each getter decrypts
     * only its own field, and nothing here ties either group to areatype or checks that the two
     * groups agree.
     */
    private String at1_RMunicipalityType_RPanchayat;
    private String at2_RMunicipalityName_RGramPanchayat;
    private String at3_RWardno_RVillage;
    private String address;
    private String pincode;
    private String country;
    private String country_code;
    private String landmark;
    private String atc1_CMunicipalityType_CPanchayat;
    private String atc2_CMunicipalityName_CGramPanchayat;
    private String atc3_CWardno_CVillage;
    private String rscfa_check;
    /**
     * Visiter_name, Visit_Description, Itgk_Staff_name, Created_Name, owner_name and pan_image
     * have getters but no setters. They get values only from deserialization that writes the
     * fields directly.
     */
    private String Visiter_name;
    private String Visit_Description;
    private String Visiter_mobile;
    private String Itgk_Staff_name;
    private String Created_Name;
    private String owner_name;
    private String itgkcode;
    private String itgkname;
    private String itgkmobile;
    private String itgkemail;
    private String regionname;
    private String regioncode;
    private String pan_image;

    /**
     * Reads the raw field and returns the JavaCipher.decrypt result. Every other getter follows
     * the same pattern except getPan_image. Each call decrypts again, so code that reads a field
     * many times repeats the work.
     */
    public String getAddress() {
        return JavaCipher.decrypt(address);
    }

    public String getAreatype() {
        return JavaCipher.decrypt(areatype);
    }

    public String getAt1_RMunicipalityType_RPanchayat() {
        return JavaCipher.decrypt(at1_RMunicipalityType_RPanchayat);
    }

    public String getAt2_RMunicipalityName_RGramPanchayat() {
        return JavaCipher.decrypt(at2_RMunicipalityName_RGramPanchayat);
    }

    public String getAt3_RWardno_RVillage() {
        return JavaCipher.decrypt(at3_RWardno_RVillage);
    }

    public String getAtc1_CMunicipalityType_CPanchayat() {
        return JavaCipher.decrypt(atc1_CMunicipalityType_CPanchayat);
    }

    public String getAtc2_CMunicipalityName_CGramPanchayat() {
        return JavaCipher.decrypt(atc2_CMunicipalityName_CGramPanchayat);
    }

    public String getAtc3_CWardno_CVillage() {
        return JavaCipher.decrypt(atc3_CWardno_CVillage);
    }

    /**
     * Country and country_code are stored and decrypted independently. Nothing here checks that
     * the code matches the name.
     */
    public String getCountry() {
       return JavaCipher.decrypt(country);
    }

    public String getCountry_code() {
       return JavaCipher.decrypt(country_code);
    }

    public String getCreated_Name() {
        return JavaCipher.decrypt(Created_Name);
    }

    public String getDistrict() {
        return JavaCipher.decrypt(district);
    }

    public String getDistrictcode() {
        return JavaCipher.decrypt(districtcode);
    }

    public String getItgk_Staff_name() {
        return JavaCipher.decrypt(Itgk_Staff_name);
    }

    public String getItgkcode() {
        return JavaCipher.decrypt(itgkcode);
    }

    public String getItgkemail() {
        return JavaCipher.decrypt(itgkemail);
    }

    public String getItgkmobile() {
        return JavaCipher.decrypt(itgkmobile);
    }

    public String getItgkname() {
        return JavaCipher.decrypt(itgkname);
    }

    public String getLandmark() {
        return JavaCipher.decrypt(landmark);
    }

    public String getOwner_name() {
        return JavaCipher.decrypt(owner_name);
    }

    /**
     * This is the one getter in the class that returns its field exactly as stored, without
     * JavaCipher.decrypt.
     */
    public String getPan_image() {
        return pan_image;
    }

    public String getPincode() {
        return JavaCipher.decrypt(pincode);
    }

    public String getPolice() {
        return JavaCipher.decrypt(police);
    }

    public String getRegioncode() {
        return JavaCipher.decrypt(regioncode);
    }

    public String getRegionname() {
        return JavaCipher.decrypt(regionname);
    }

    public String getRscfa_check() {
        return JavaCipher.decrypt(rscfa_check);
    }

    /**
     * sp_district_name is one of the three annotated fields. Its JSON key equals the field name,
     * so the annotation only matters if the field is renamed.
     */
    public String getSp_district_name() {
        return JavaCipher.decrypt(sp_district_name);
    }

    public String getSpcode() {
        return JavaCipher.decrypt(spcode);
    }

    public String getSpname() {
        return JavaCipher.decrypt(spname);
    }

    public String getState() {
        return JavaCipher.decrypt(state);
    }

    public String getState_code() {
        return JavaCipher.decrypt(state_code);
    }

    public String getTehsil() {
        return JavaCipher.decrypt(tehsil);
    }

    public String getTehsilcode() {
        return JavaCipher.decrypt(tehsilcode);
    }

    public String getTxtGenerateId() {
        return JavaCipher.decrypt(txtGenerateId);
    }

    public String getTxtvisitid() {
        return JavaCipher.decrypt(txtvisitid);
    }

    public String getVisit_Description() {
        return JavaCipher.decrypt(Visit_Description);
    }

    public String getVisiter_mobile() {
        return JavaCipher.decrypt(Visiter_mobile);
    }

    public String getVisiter_name() {
        return JavaCipher.decrypt(Visiter_name);
    }

    /**
     * Setters assign the argument as given. Because the matching getter decrypts, the value must
     * be in the form JavaCipher.decrypt accepts, not plain text.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreatype(String areatype) {
        this.areatype = areatype;
    }

    public void setAt1_RMunicipalityType_RPanchayat(String at1_RMunicipalityType_RPanchayat) {
        this.at1_RMunicipalityType_RPanchayat = at1_RMunicipalityType_RPanchayat;
    }

    public void setAt2_RMunicipalityName_RGramPanchayat(String at2_RMunicipalityName_RGramPanchayat) {
        this.at2_RMunicipalityName_RGramPanchayat = at2_RMunicipalityName_RGramPanchayat;
    }

    public void setAt3_RWardno_RVillage(String at3_RWardno_RVillage) {
        this.at3_RWardno_RVillage = at3_RWardno_RVillage;
    }

    public void setAtc1_CMunicipalityType_CPanchayat(String atc1_CMunicipalityType_CPanchayat) {
        this.atc1_CMunicipalityType_CPanchayat = atc1_CMunicipalityType_CPanchayat;
    }

    public void setAtc2_CMunicipalityName_CGramPanchayat(String atc2_CMunicipalityName_CGramPanchayat) {
        this.atc2_CMunicipalityName_CGramPanchayat = atc2_CMunicipalityName_CGramPanchayat;
    }

    public void setAtc3_CWardno_CVillage(String atc3_CWardno_CVillage) {
        this.atc3_CWardno_CVillage = atc3_CWardno_CVillage;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }

    public void setItgkcode(String itgkcode) {
        this.itgkcode = itgkcode;
    }

    public void setItgkemail(String itgkemail) {
        this.itgkemail = itgkemail;
    }

    public void setItgkmobile(String itgkmobile) {
        this.itgkmobile = itgkmobile;
    }

    public void setItgkname(String itgkname) {
        this.itgkname = itgkname;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPolice(String police) {
        this.police = police;
    }

    public void setRegioncode(String regioncode) {
        this.regioncode = regioncode;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public void setRscfa_check(String rscfa_check) {
        this.rscfa_check = rscfa_check;
    }

    public void setSp_district_name(String sp_district_name) {
        this.sp_district_name = sp_district_name;
    }

    public void setSpcode(String spcode) {
        this.spcode = spcode;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public void setTehsilcode(String tehsilcode) {
        this.tehsilcode = tehsilcode;
    }

    public void setTxtGenerateId(String txtGenerateId) {
        this.txtGenerateId = txtGenerateId;
    }

    public void setTxtvisitid(String txtvisitid) {
        this.txtvisitid = txtvisitid;
    }

    /**
     * This is the only setter among the visitor fields. The parameter has the same capitalised
     * name as the field, so the this. qualifier is what makes the assignment reach the field.
     */
    public void setVisiter_mobile(String Visiter_mobile) {
        this.Visiter_mobile = Visiter_mobile;
    }
}
