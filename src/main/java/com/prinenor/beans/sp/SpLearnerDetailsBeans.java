/*
 * Wraps a JSON response of learner admission rows: four envelope strings (exp, iat, iss, nbf) and
 * a data array of Datum rows. Gson fills the fields by their @SerializedName keys. The envelope
 * getters return the stored text, while every Datum getter passes its field through
 * JavaCipher.decrypt.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpLearnerDetailsBeans {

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
 * Starts null and stays null when the response has no data key, so callers must check it before
 * iterating; an empty JSON array gives an empty list instead.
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
    * Declared as a non-static inner class, so code outside deserialization can only create one
    * through an enclosing instance, as in outer.new Datum().
    */
   public class Datum {

    @SerializedName("Admission_Code")
    @Expose
    private String admissionCode;
    @SerializedName("Admission_LearnerCode")
    @Expose
    private String admissionLearnerCode;
    @SerializedName("Admission_Name")
    @Expose
    private String admissionName;
    @SerializedName("Admission_Fname")
    @Expose
    private String admissionFname;
    /**
     * The date of birth is kept as a string in its received form; any date parsing has to happen
     * after getAdmissionDOB decrypts it.
     */
    @SerializedName("Admission_DOB")
    @Expose
    private String admissionDOB;


    public String getAdmissionCode() {
        return JavaCipher.decrypt(admissionCode);
    }

    public String getAdmissionDOB() {
        return JavaCipher.decrypt(admissionDOB);
    }

    public String getAdmissionFname() {
        return JavaCipher.decrypt(admissionFname);
    }

    public String getAdmissionLearnerCode() {
        return JavaCipher.decrypt(admissionLearnerCode);
    }

    public String getAdmissionName() {
        return JavaCipher.decrypt(admissionName);
    }

    /**
     * Setters store values unchanged, so a value set here goes through decryption when the
     * matching getter reads it back.
     */
    public void setAdmissionCode(String admissionCode) {
        this.admissionCode = admissionCode;
    }

    public void setAdmissionDOB(String admissionDOB) {
        this.admissionDOB = admissionDOB;
    }

    public void setAdmissionFname(String admissionFname) {
        this.admissionFname = admissionFname;
    }

    public void setAdmissionLearnerCode(String admissionLearnerCode) {
        this.admissionLearnerCode = admissionLearnerCode;
    }

    public void setAdmissionName(String admissionName) {
        this.admissionName = admissionName;
    }
}

}
