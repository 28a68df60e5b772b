/*
 * Holds a session-creation response, with Gson reading exp, iat, iss, nbf and a list of Datum
 * entries, each with a session id and a client request token. The bean and its entries implement
 * Serializable, so the whole response can be serialized. The stored ciphered text is what gets
 * written, and the two Datum getters decrypt it with JavaCipher when read.
 */
package com.prinenor.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class CommonCreateSessionBean implements Serializable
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

    public static class Datum implements Serializable
    {
        @SerializedName("Sessionid")
        @Expose
        private String sessionid;
        @SerializedName("ClientRequestToken")
        private String clientRequestToken;

        /**
         * Both getters return decrypted text while the setters store what they receive. So copying
         * a value from one Datum to another must pass the ciphered form through the setters, not
         * the output of these getters.
         */
        public String getClientRequestToken() {
            return JavaCipher.decrypt(clientRequestToken);
        }

        public String getSessionid() {
            return JavaCipher.decrypt(sessionid);
        }

        public void setClientRequestToken(String clientRequestToken) {
            this.clientRequestToken = clientRequestToken;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }
    }
}
