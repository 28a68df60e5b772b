/*
 * Represents a designation list response, with Gson filling four string header fields and a list
 * of Datum entries holding a designation name and code. Header values come back as parsed, and
 * each Datum getter returns JavaCipher.decrypt of its stored field.
 */
package com.prinenor.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonDesignationBean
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
     * Declared as a non-static inner class, so each Datum instance is tied to an enclosing
     * CommonDesignationBean. Creating one in code needs an outer instance, as in bean.new Datum().
     */
    public class Datum {

        @SerializedName("Designation_Name")
        @Expose
        private String designationName;
        @SerializedName("Designation_Code")
        @Expose
        private String designationCode;

        /**
         * Each getter decrypts its own field independently, so a code and name read from the same
         * entry stay paired only by belonging to one Datum.
         */
        public String getDesignationCode() {
            return JavaCipher.decrypt(designationCode);
        }

        public String getDesignationName() {
            return JavaCipher.decrypt(designationName);
        }

        public void setDesignationCode(String designationCode) {
            this.designationCode = designationCode;
        }

        public void setDesignationName(String designationName) {
            this.designationName = designationName;
        }

    }

}
