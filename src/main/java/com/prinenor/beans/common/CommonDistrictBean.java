/*
 * Models a district list response: integer and string header fields with a list of DistrictList
 * entries, each holding a district code and name. The header and list come back as set. Each
 * DistrictList getter runs its stored text through JavaCipher.decrypt on every call.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonDistrictBean extends LiveDataBean
{
    private int exp;
    private int iat;
    private String iss;
    private int nbf;
    private List<DistrictList> data;

    public List<DistrictList> getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public int getNbf() {
        return nbf;
    }

    public String getIss() {
        return iss;
    }

    public void setData(List<DistrictList> data) {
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

    /**
     * Setters store their argument as given, so code that builds entries by hand must pass
     * ciphered text for the getters to return readable values.
     */
    public static class DistrictList
    {
        private String District_Code;
        private String District_Name;

        public String getDistrict_Code() {
            return JavaCipher.decrypt(District_Code);
        }

        public String getDistrict_Name() {
            return JavaCipher.decrypt(District_Name);
        }

        public void setDistrict_Code(String district_Code) {
            District_Code = district_Code;
        }

        public void setDistrict_Name(String district_Name) {
            District_Name = district_Name;
        }
    }
}
