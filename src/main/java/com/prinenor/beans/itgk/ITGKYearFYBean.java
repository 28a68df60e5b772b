/*
 * Carries a Gson-mapped response whose data part holds three lists of combo values, for financial
 * years, months and years, as plain strings. Each field's @SerializedName fixes its JSON key. No
 * getter here decrypts anything, unlike the other beans in this package.
 */
package com.prinenor.beans.itgk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ITGKYearFYBean {

    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("exp")
    private String exp;
    @Expose
    @SerializedName("iat")
    private String iat;
    @Expose
    @SerializedName("iss")
    private String iss;
    @Expose
    @SerializedName("nbf")
    private String nbf;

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
     * Static, so Gson can construct it without an enclosing instance. The lists are stored and
     * returned by reference with no copying or null checks, so a JSON key that is absent leaves
     * its list null.
     */
    public static class Data{

        @Expose
        @SerializedName("financial_year_combo")
        private List<String> financialYearCombo;
        @Expose
        @SerializedName("month_combo")
        private List<String> monthCombo;
        @Expose
        @SerializedName("year_combo")
        private List<String> yearCombo;

        public List<String> getFinancialYearCombo() {
            return financialYearCombo;
        }

        public List<String> getMonthCombo() {
            return monthCombo;
        }

        public List<String> getYearCombo() {
            return yearCombo;
        }

        public void setFinancialYearCombo(List<String> financialYearCombo) {
            this.financialYearCombo = financialYearCombo;
        }

        public void setMonthCombo(List<String> monthCombo) {
            this.monthCombo = monthCombo;
        }

        public void setYearCombo(List<String> yearCombo) {
            this.yearCombo = yearCombo;
        }

    }
}
