/*
 * Maps a reply with four header strings and a "data" array of GP_Code/GP_Name pairs via Gson. The
 * header getters return values as stored, while both Datum getters decrypt on each call and the
 * setters store their argument unchanged.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpGramPanchayatBean {

    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    @SerializedName("iss")
    @Expose
    private String iss;
    /**
     * Null when the reply lacks "data"; check it before iterating.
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

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Datum is a non-static inner class, so creating one directly needs an enclosing
     * SpGramPanchayatBean instance, as in outer.new Datum().
     */
    public class Datum {

        @SerializedName("GP_Code")
        @Expose
        private String gPCode;
        @SerializedName("GP_Name")
        @Expose
        private String gPName;

        /**
         * The accessor names keep the field's lowercase g after get, as in getgPCode and
         * getgPName, and decryption runs each time one is called.
         */
        public String getgPCode() {
            return  JavaCipher.decrypt(gPCode);
        }

        public void setgPCode(String gPCode) {
            this.gPCode = gPCode;
        }

        public String getgPName() {
            return  JavaCipher.decrypt(gPName);
        }

        public void setgPName(String gPName) {
            this.gPName = gPName;
        }

    }
}
