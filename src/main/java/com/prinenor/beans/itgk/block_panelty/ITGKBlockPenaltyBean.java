/*
 * Holds a list of block and penalty records. Each DataClass entry carries a date, a type, a course
 * name, a code, an amount and an id. The outer exp, iat, iss and nbf are returned as stored. Every
 * DataClass getter decodes its own field through JavaCipher.decrypt on each call.
 */
package com.prinenor.beans.itgk.block_panelty;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKBlockPenaltyBean extends LiveDataBean {
    /**
     * The list is returned as the same instance, not a copy, and stays null when the reply had no
     * data.
     */
    private List<DataClass> data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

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
         * Under Gson's default naming these field names are the JSON keys. Most are capitalised,
         * but id is lowercase, so each must match the reply's key exactly.
         */
        private String Block_Date;
        private String Block_Type;
        private String Course_Name;
        private String ITGK_Code;
        private String Penalty_Amount;
        private String id;

        /**
         * Returns decoded text only. No date parsing happens here, so the format is whatever the
         * reply carries.
         */
        public String getBlock_Date() {
            return JavaCipher.decrypt(this.Block_Date);
        }

        public String getBlock_Type() {
            return JavaCipher.decrypt(this.Block_Type);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(this.Course_Name);
        }

        public String getITGK_Code() {
            return JavaCipher.decrypt(this.ITGK_Code);
        }

        public String getId() {
            return JavaCipher.decrypt(this.id);
        }

        /**
         * The amount stays a String after decoding, so totals or comparisons need parsing by the
         * caller: for example, a decoded "1500.00" must become a number before two amounts can be
         * added.
         */
        public String getPenalty_Amount() {
            return JavaCipher.decrypt(this.Penalty_Amount);
        }

        /**
         * Setters store the raw argument, and it is decoded only when the matching getter runs.
         */
        public void setBlock_Date(String Block_Date) {
            this.Block_Date = Block_Date;
        }

        public void setBlock_Type(String Block_Type) {
            this.Block_Type = Block_Type;
        }

        public void setCourse_Name(String Course_Name) {
            this.Course_Name = Course_Name;
        }

        public void setITGK_Code(String ITGK_Code) {
            this.ITGK_Code = ITGK_Code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPenalty_Amount(String Penalty_Amount) {
            this.Penalty_Amount = Penalty_Amount;
        }
    }
}
