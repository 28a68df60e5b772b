/*
 * Holds a municipality-name lookup response: the envelope strings exp, iat, iss and nbf, returned
 * as received, and a list of Datum entries that each pair a Municipality_Raj_Code with a name.
 * Only the Datum getters decrypt, calling JavaCipher.decrypt on each read.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpMunicipalNameBean {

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
 * Inner, not static, so creating one by hand needs an enclosing SpMunicipalNameBean instance.
 */
public class Datum {

@SerializedName("Municipality_Raj_Code")
@Expose
private String municipalityRajCode;
@SerializedName("Municipality_Name")
@Expose
private String municipalityName;

    public String getMunicipalityRajCode() {
        return JavaCipher.decrypt(municipalityRajCode);
    }

    public String getMunicipalityName() {
        return JavaCipher.decrypt(municipalityName);
    }

    /**
     * Stores the argument as given; getMunicipalityRajCode decrypts it on each read.
     */
    public void setMunicipalityRajCode(String municipalityRajCode) {
        this.municipalityRajCode = municipalityRajCode;
    }

    public void setMunicipalityName(String municipalityName) {
        this.municipalityName = municipalityName;
    }
}
}
