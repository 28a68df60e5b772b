/*
 * Filter request for centres by course and location, sending ten String fields under the keys
 * FunctionName through VillageCode.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAllCenterRequest implements Serializable {

    /**
     * Keeps the Java-serialized form compatible across builds for as long as the value is
     * unchanged.
     */
    private static final long serialVersionUID = 4756935406269720420L;
    @SerializedName("FunctionName")
    @Expose
    public String functionName;
    @SerializedName("CourseCode")
    @Expose
    public String courseCode;
    @SerializedName("DistrictCode")
    @Expose
    public String districtCode;
    @SerializedName("TehsilCode")
    @Expose
    public String tehsilCode;
    /**
     * Only a String here; nothing in the class ties this value to which of the municipality, ward,
     * samiti, gram or village codes are filled.
     */
    @SerializedName("AreaType")
    @Expose
    public String areaType;
    @SerializedName("MunicipalityCode")
    @Expose
    public String municipalityCode;
    @SerializedName("WardCode")
    @Expose
    public String wardCode;
    @SerializedName("SamitiCode")
    @Expose
    public String samitiCode;
    @SerializedName("GramCode")
    @Expose
    public String gramCode;
    @SerializedName("VillageCode")
    @Expose
    public String villageCode;

    /**
     * Ten String parameters in field order, and swapping two still compiles, so each call site
     * must follow this order exactly. With default Gson settings, a null argument is dropped from
     * the JSON.
     */
    public GetAllCenterRequest(String functionName, String courseCode, String districtCode, String tehsilCode, String areaType, String municipalityCode, String wardCode, String samitiCode, String gramCode, String villageCode) {
        this.functionName = functionName;
        this.courseCode = courseCode;
        this.districtCode = districtCode;
        this.tehsilCode = tehsilCode;
        this.areaType = areaType;
        this.municipalityCode = municipalityCode;
        this.wardCode = wardCode;
        this.samitiCode = samitiCode;
        this.gramCode = gramCode;
        this.villageCode = villageCode;
    }

}
