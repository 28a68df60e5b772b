/*
 * Models a block-list response: header strings exp, iat, iss and nbf, returned as stored, plus a
 * data list of Datum entries. Each Datum holds a block code and name read from the Block_Code and
 * Block_Name keys. Its getters decrypt through JavaCipher.decrypt on every call, while its setters
 * store values unchanged.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpBlocksBeans {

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
     * Null until set; getData returns this same list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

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
     * Inner class, so outside code creates it through an enclosing SpBlocksBeans instance.
     */
    public class Datum {

        @SerializedName("Block_Code")
        @Expose
        private String blockCode;
        @SerializedName("Block_Name")
        @Expose
        private String blockName;

        /**
         * Use the decrypted code from this getter when matching blocks, not the raw field.
         */
        public String getBlockCode() {
            return JavaCipher.decrypt(blockCode);
        }

        public void setBlockCode(String blockCode) {
            this.blockCode = blockCode;
        }

        public String getBlockName() {
            return JavaCipher.decrypt(blockName);
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

    }
}
