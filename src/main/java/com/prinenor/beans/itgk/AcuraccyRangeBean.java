/*
 * Holds a reply with four top-level strings and one nested object whose three values come back
 * through JavaCipher.decrypt. The Gson annotations bind each field to its JSON key. The outer
 * getters return their strings as stored, while each getter on AcuraccyRangeBeanData decrypts on
 * every call and caches nothing. Setters store values as given, so anything set on the nested
 * object must already be in the form decrypt reads.
 */
package com.prinenor.beans.itgk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

public class AcuraccyRangeBean {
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
    private AcuraccyRangeBeanData data;

    public AcuraccyRangeBeanData getData() {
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

    public void setData(AcuraccyRangeBeanData data) {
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
     * Non-static inner class, so building one directly in Java needs an enclosing
     * AcuraccyRangeBean instance, as in outer.new AcuraccyRangeBeanData().
     */
    public class AcuraccyRangeBeanData {
        @SerializedName("range")
        @Expose
        private String range;
        @SerializedName("isOnMaintenance")
        @Expose
        private String isOnMaintenance;
        /**
         * The JSON key Selfie_Status fills selfieEnable, so the key and the Java name differ here;
         * renaming the field keeps the binding, but changing the annotation string does not.
         */
        @SerializedName("Selfie_Status")
        @Expose
        private String selfieEnable;

        /**
         * Passing a getter result back into a setter stores plain text, which the next get would
         * feed to decrypt again.
         */
        public String getIsOnMaintenance() {
            return JavaCipher.decrypt(isOnMaintenance);
        }

        public String getRange() {
            return JavaCipher.decrypt(range);
        }

        public String getSelfieEnable() {
            return JavaCipher.decrypt(selfieEnable);
        }

        public void setIsOnMaintenance(String isOnMaintenance) {
            this.isOnMaintenance = isOnMaintenance;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public void setSelfieEnable(String selfieEnable) {
            this.selfieEnable = selfieEnable;
        }
    }
}
