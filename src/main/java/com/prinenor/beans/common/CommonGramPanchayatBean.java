/*
 * Holds a response whose data is a list of gram panchayat entries, along with int exp, iat and nbf
 * values and an iss string, all returned exactly as set. Each entry stores its code and name in
 * the form it was given, and every getter call runs that value through JavaCipher.decrypt again,
 * so nothing is cached.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonGramPanchayatBean extends LiveDataBean {

    private List<GramPanchayatList> data;
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    /**
     * Returns the stored list itself rather than a copy, so a caller that sorts or filters it
     * changes this bean's data.
     */
    public List<GramPanchayatList> getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setData(List<GramPanchayatList> data) {
        this.data = data;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }


    public static class GramPanchayatList
    {
        private String GP_Code;

        private String GP_Name;

        public String getGP_Code() {
            return JavaCipher.decrypt(GP_Code);
        }

        public String getGP_Name() {
            return JavaCipher.decrypt(GP_Name);
        }

        public void setGP_Code(String GP_Code) {
            this.GP_Code = GP_Code;
        }

        public void setGP_Name(String GP_Name) {
            this.GP_Name = GP_Name;
        }

    }
}
