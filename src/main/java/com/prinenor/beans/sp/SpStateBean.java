/*
 * Carries a list of states parsed from JSON, each a code and name pair, plus four top-level
 * strings returned as stored. The Datum values are kept as received and passed through
 * JavaCipher.decrypt whenever a getter runs, so each read repeats the decryption.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpStateBean {
    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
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

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public class Datum {

        @SerializedName("State_Code")
        @Expose
        private String stateCode;
        @SerializedName("State_Name")
        @Expose
        private String stateName;



        public String getStateCode() {
            return JavaCipher.decrypt(stateCode);
        }


        public String getStateName() {
            return JavaCipher.decrypt(stateName);
        }



        /**
         * Stores the argument as it is; getStateCode will decrypt it, so it must be given in
         * encrypted form.
         */
        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }


    }

}
