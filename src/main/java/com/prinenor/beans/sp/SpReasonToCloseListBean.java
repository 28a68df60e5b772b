/*
 * Holds a parsed list of the reasons a visit can be closed. Gson fills the four top-level strings
 * and the data list from the JSON keys named in the annotations. Each Datum keeps its code and
 * reason as they arrived, and every getter call passes them through JavaCipher.decrypt, so
 * repeated reads decrypt again.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpReasonToCloseListBean {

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
    private List<SpReasonToCloseListBean.Datum> data = null;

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

    public List<SpReasonToCloseListBean.Datum> getData() {
        return data;
    }

    public void setData(List<SpReasonToCloseListBean.Datum> data) {
        this.data = data;
    }

    public class Datum {

        @SerializedName("VisitClose_Code")
        @Expose
        private String visitCloseCode;
        @SerializedName("VisitClose_Reason")
        @Expose
        private String visitCloseReason;

        /**
         * Decrypts the stored code on each call. The setter below stores its argument unchanged,
         * so a value set by hand must already be in the form decrypt accepts.
         */
        public String getVisitCloseCode() {
            return JavaCipher.decrypt(visitCloseCode);
        }


        public String getVisitCloseReason() {
            return JavaCipher.decrypt(visitCloseReason);
        }


        public void setVisitCloseCode(String visitCloseCode) {
            this.visitCloseCode = visitCloseCode;
        }
        public void setVisitCloseReason(String visitCloseReason) {
            this.visitCloseReason = visitCloseReason;
        }
    }
}
