/*
 * Holds a response whose data is a list of village entries, each a Village_Code and a
 * Village_Name, alongside int exp, iat and nbf values and an iss string returned as set. Each
 * entry getter passes its stored string through JavaCipher.decrypt on every call.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonVillageBean extends LiveDataBean {

    private List<VillageList> data;
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean. The
     * list is null until setData runs or the field is filled.
     */
    public List<VillageList> getData() {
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

    public void setData(List<VillageList> data) {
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


    public static class VillageList
    {
        private String Village_Code;
        private String Village_Name;

        public String getVillage_Code() {
            return JavaCipher.decrypt(Village_Code);
        }

        public String getVillage_Name() {
            return JavaCipher.decrypt(Village_Name);
        }

        /**
         * Setters store values unchanged, so callers must supply them in the form the getters
         * decrypt.
         */
        public void setVillage_Code(String Village_Code) {
            this.Village_Code = Village_Code;
        }

        public void setVillage_Name(String Village_Name) {
            this.Village_Name = Village_Name;
        }

    }
}
