/*
 * Models a reply whose data key holds a list of DataClass entries, each a code and a name. The
 * outer exp, iat, iss and nbf are returned as stored. Both DataClass getters decode their field
 * through JavaCipher.decrypt on each read.
 */
package com.prinenor.beans.itgk.admission;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKGetQualificationAdmissionBean extends LiveDataBean {
    private List<DataClass> data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    /**
     * Hands out the stored list itself. The list is null when the reply lacked data, so callers
     * must check it before iterating.
     */
    public List<DataClass> getData() {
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

    public void setData(List<DataClass> data) {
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

    public static class DataClass {
        /**
         * These fields carry no naming annotation, so with Gson's default naming the capitalised,
         * underscored names are also the keys they bind to.
         */
        private String Qualification_Code;
        private String Qualification_Name;

        public String getQualification_Code() {
            return JavaCipher.decrypt(this.Qualification_Code);
        }

        public String getQualification_Name() {
            return JavaCipher.decrypt(this.Qualification_Name);
        }

        /**
         * Stores the argument as given. The getter will still decode it.
         */
        public void setQualification_Code(String Qualification_Code) {
            this.Qualification_Code = Qualification_Code;
        }

        public void setQualification_Name(String Qualification_Name) {
            this.Qualification_Name = Qualification_Name;
        }
    }
}
