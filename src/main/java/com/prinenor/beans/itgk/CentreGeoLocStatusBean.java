/*
 * Holds a reply of four top-level strings and a nested Data whose status is read through
 * JavaCipher.decrypt, plus a name-to-value map at each level for extra entries. Top-level strings
 * come back exactly as stored, and status is decrypted on every getStatus call.
 */
package com.prinenor.beans.itgk;

import com.prinenor.retrofit.JavaCipher;

import java.util.LinkedHashMap;
import java.util.Map;

public class CentreGeoLocStatusBean  {

    private String exp;

    private String iat;

    private String iss;

    private String nbf;

    private Data data;

    /**
     * LinkedHashMap keeps entries in insertion order; putting an existing name again replaces its
     * value without moving it.
     */
    private Map<String, Object> additionalProperties = new LinkedHashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by the caller show up in this bean.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public Data getData() {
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

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setData(Data data) {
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
     * Non-static inner class whose map is separate from the outer one, so extras set here do not
     * appear at the top level.
     */
    public class Data {
        private String status;

        private Map<String, Object> additionalProperties = new LinkedHashMap<>();

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public String getStatus() {
            return JavaCipher.decrypt(status);
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
