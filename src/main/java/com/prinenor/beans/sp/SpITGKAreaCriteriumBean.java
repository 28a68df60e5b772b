/*
 * Maps one flat JSON object of five keys onto fields via Gson, with no header fields or data list
 * around it. Every getter runs JavaCipher.decrypt on the stored text at each call, and every
 * setter stores its argument unchanged. Values set in code must therefore already be in the
 * encoded form.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

public class SpITGKAreaCriteriumBean {

    @SerializedName("validationinfo")
    @Expose
    private String validationinfo;
    @SerializedName("Ncr_Name")
    @Expose
    private String ncrName;
    @SerializedName("Ncr_Area_Criteria")
    @Expose
    private String ncrAreaCriteria;
    @SerializedName("Ncr_Computer_Criteria")
    @Expose
    private String ncrComputerCriteria;
    @SerializedName("Ncr_Geo_Type")
    @Expose
    private String ncrGeoType;

    /**
     * Decrypts afresh on each call, and no decoded value is cached.
     */
    public String getValidationinfo() {
        return JavaCipher.decrypt(validationinfo);
    }

    public void setValidationinfo(String validationinfo) {
        this.validationinfo = validationinfo;
    }

    public String getNcrName() {
        return JavaCipher.decrypt(ncrName);
    }

    public void setNcrName(String ncrName) {
        this.ncrName = ncrName;
    }

    public String getNcrAreaCriteria() {
        return JavaCipher.decrypt(ncrAreaCriteria);
    }

    public void setNcrAreaCriteria(String ncrAreaCriteria) {
        this.ncrAreaCriteria = ncrAreaCriteria;
    }

    public String getNcrComputerCriteria() {
        return JavaCipher.decrypt(ncrComputerCriteria);
    }

    public void setNcrComputerCriteria(String ncrComputerCriteria) {
        this.ncrComputerCriteria = ncrComputerCriteria;
    }

    public String getNcrGeoType() {
        return JavaCipher.decrypt(ncrGeoType);
    }

    public void setNcrGeoType(String ncrGeoType) {
        this.ncrGeoType = ncrGeoType;
    }

}
