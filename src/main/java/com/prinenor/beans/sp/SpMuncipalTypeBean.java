/*
 * Holds a municipality-type lookup response: the envelope strings exp, iat, iss and nbf, returned
 * as received, and a list of Datum entries that each pair a type code with a type name. Only the
 * Datum getters decrypt, calling JavaCipher.decrypt on each read.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpMuncipalTypeBean {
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
/**
 * Null until Gson finds a data key; an empty JSON array yields an empty list.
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

public String getIss() {
return iss;
}

public void setIss(String iss) {
this.iss = iss;
}

public String getNbf() {
return nbf;
}

public void setNbf(String nbf) {
this.nbf = nbf;
}

public List<Datum> getData() {
return data;
}

public void setData(List<Datum> data) {
this.data = data;
}
/**
 * Inner, not static, so creating one by hand needs an enclosing SpMuncipalTypeBean instance.
 */
public class Datum {

@SerializedName("Municipality_Type_Code")
@Expose
private String municipalityTypeCode;
@SerializedName("Municipality_Type_Name")
@Expose
private String municipalityTypeName;

    public String getMunicipalityTypeCode() {
        return JavaCipher.decrypt(municipalityTypeCode);
    }

    public String getMunicipalityTypeName() {
        return JavaCipher.decrypt(municipalityTypeName);
    }

    /**
     * Stores the argument as given; getMunicipalityTypeCode decrypts it on each read.
     */
    public void setMunicipalityTypeCode(String municipalityTypeCode) {
        this.municipalityTypeCode = municipalityTypeCode;
    }

    public void setMunicipalityTypeName(String municipalityTypeName) {
        this.municipalityTypeName = municipalityTypeName;
    }

}
}
