/*
 * Holds a response made of address records for ITGK codes. Each record keeps its string fields as
 * set and decrypts them through JavaCipher.decrypt each time a getter is called, while the outer
 * bean's four plain strings and the record list are returned as stored. Setters and getters share
 * only the private fields.
 */
package com.prinenor.beans.itgk.address;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * Follows the same pattern as ITGKVisitsBean, extending LiveDataBean and implementing
 * Serializable. Its field names and types are part of its serialized form, so renaming one changes
 * that form.
 */
public class ITGKAddressBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    /**
     * Returns the stored list itself, with no copy, so changes a caller makes to it show up in
     * this bean.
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


    /**
     * Static nested and Serializable, so records can be created and serialized without an outer
     * bean. Each field holds the encoded string, and getters decode it on every read.
     */
    public static class DataClass implements Serializable{

        private String District_Name;
        private String fld_ID;
        private String fld_ITGK_Code;
        private String fld_addedOn;
        private String fld_ref_no;
        private String fld_status;
        private String fld_updatedBy;
        private String fld_updatedOn;
        private String Organization_Name;
        private String Process_Type;




        /**
         * Decrypts on each call with no caching. The result for a null or empty field is whatever
         * JavaCipher.decrypt returns for it.
         */
        public String getDistrict_Name() {
            return JavaCipher.decrypt(District_Name);
        }

        public String getFld_ID() {
            return JavaCipher.decrypt(fld_ID);
        }

        public String getFld_ITGK_Code() {
            return JavaCipher.decrypt(fld_ITGK_Code);
        }

        public String getFld_addedOn() {
            return JavaCipher.decrypt(fld_addedOn);
        }

        public String getFld_ref_no() {
            return JavaCipher.decrypt(fld_ref_no);
        }

        public String getFld_status() {
            return JavaCipher.decrypt(fld_status);
        }

        public String getFld_updatedBy() {
            return JavaCipher.decrypt(fld_updatedBy);
        }

        public String getFld_updatedOn() {
            return JavaCipher.decrypt(fld_updatedOn);
        }

        public String getOrganization_Name() {
            return JavaCipher.decrypt(Organization_Name);
        }


        public String getProcess_Type() {
            return JavaCipher.decrypt(Process_Type);
        }

        /**
         * Assigns without "this." because the parameter name differs from the field only in the
         * case of its first letter. If the two names were made identical, this line would assign
         * the parameter to itself and never set the field.
         */
        public void setDistrict_Name(String district_Name) {
            District_Name = district_Name;
        }

        /**
         * Stores the value as given, with no encryption, so callers must pass the encoded form for
         * getFld_ID to decrypt correctly.
         */
        public void setFld_ID(String fld_ID) {
            this.fld_ID = fld_ID;
        }

        public void setFld_ITGK_Code(String fld_ITGK_Code) {
            this.fld_ITGK_Code = fld_ITGK_Code;
        }

        public void setFld_addedOn(String fld_addedOn) {
            this.fld_addedOn = fld_addedOn;
        }

        public void setFld_ref_no(String fld_ref_no) {
            this.fld_ref_no = fld_ref_no;
        }

        public void setFld_status(String fld_status) {
            this.fld_status = fld_status;
        }

        public void setFld_updatedBy(String fld_updatedBy) {
            this.fld_updatedBy = fld_updatedBy;
        }

        public void setFld_updatedOn(String fld_updatedOn) {
            this.fld_updatedOn = fld_updatedOn;
        }

        public void setOrganization_Name(String organization_Name) {
            Organization_Name = organization_Name;
        }

        public void setProcess_Type(String process_Type) {
            Process_Type = process_Type;
        }

    }

}
