/*
 * Holds a response with four plain string values and one nested record whose six string fields are
 * kept in encoded form and decoded on read. Setters at both levels store exactly what they are
 * given. Only the DataClass getters pass values through JavaCipher.decrypt, so exp, iat, iss and
 * nbf are read unchanged, while the other fields must be read through the DataClass getters to get
 * decoded text.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class ITGKCDSPDetails extends LiveDataBean {

    /**
     * Null until setData is called; getData returns this same reference, not a copy.
     */
    private DataClass data;

    public String getExp() {
        return exp;
    }

    /**
     * Unlike the DataClass fields, this value and iat, iss and nbf are never passed through
     * decrypt; their getters return the stored string as is.
     */
    private String exp;

    public String getIat() {
        return iat;
    }

    private String iat;

    public String getIss() {
        return iss;
    }

    private String iss;

    public String getNbf() {
        return nbf;
    }

    private String nbf;

    public DataClass getData() {
        return data;
    }

    public void setData(DataClass data) {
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
     * Each getter calls JavaCipher.decrypt on every call and caches nothing, so repeated reads
     * repeat the decoding. A value stored through a setter must already be in the encoded form the
     * getter expects.
     */
    public static class DataClass {
        private String NoOfCenters;

        /**
         * The count comes back as a String; no numeric parsing happens here.
         */
        public String getNoOfCenters() {
            return JavaCipher.decrypt(NoOfCenters);
        }

        public String getSP_Address() {
            return JavaCipher.decrypt(SP_Address);
        }

        public String getSP_Code() {
            return JavaCipher.decrypt(SP_Code);
        }

        public String getSP_Email() {
            return JavaCipher.decrypt(SP_Email);
        }

        public String getSP_Mobile() {
            return JavaCipher.decrypt(SP_Mobile);
        }

        public String getSP_Name() {
            return JavaCipher.decrypt(SP_Name);
        }

        private String SP_Address;
        private String SP_Code;
        private String SP_Email;
        private String SP_Mobile;
        private String SP_Name;

        public void setNoOfCenters(String noOfCenters) {
            NoOfCenters = noOfCenters;
        }

        public void setSP_Address(String SP_Address) {
            this.SP_Address = SP_Address;
        }

        public void setSP_Code(String SP_Code) {
            this.SP_Code = SP_Code;
        }

        public void setSP_Email(String SP_Email) {
            this.SP_Email = SP_Email;
        }

        public void setSP_Mobile(String SP_Mobile) {
            this.SP_Mobile = SP_Mobile;
        }

        public void setSP_Name(String SP_Name) {
            this.SP_Name = SP_Name;
        }
    }
}
