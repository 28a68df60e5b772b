/*
 * Holds a qualification lookup response: the envelope strings exp, iat, iss and nbf, returned as
 * received, and a list of Datum entries that each pair a qualification code with a name. Only the
 * Datum getters decrypt, calling JavaCipher.decrypt on each read.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpQualificationBean {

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
 * Inner, not static, so creating one by hand needs an enclosing SpQualificationBean instance.
 */
public class Datum {

@SerializedName("Qualification_Code")
@Expose
private String qualificationCode;
@SerializedName("Qualification_Name")
@Expose
private String qualificationName;

    public String getQualificationCode() {
        return JavaCipher.decrypt(qualificationCode);
    }

    public String getQualificationName() {
        return JavaCipher.decrypt(qualificationName);
    }

    /**
     * Stores the argument as given; getQualificationCode decrypts it on each read.
     */
    public void setQualificationCode(String qualificationCode) {
        this.qualificationCode = qualificationCode;
    }

    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }
}
}
