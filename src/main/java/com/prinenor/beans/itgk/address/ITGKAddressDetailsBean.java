/*
 * Holds one response made of four header strings and a list of organization records, where each
 * record keeps current values beside matching *_old values for name, address, area, municipal,
 * panchayat, gram, village, ward, ownership and type, plus photo, document, remark, status and
 * date fields. Every header getter and setter passes its value through unchanged. Inside each
 * record the setters store whatever they receive, while most getters run the stored string through
 * JavaCipher.decrypt on each call. A few record getters return the stored value as is, so which
 * form a caller gets depends on the getter, not on the field's name.
 */
package com.prinenor.beans.itgk.address;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The header fields and the data list are read and written here with no decryption, unlike the
 * strings inside DataClass. Any of them stays null until its setter is called, because nothing in
 * this class gives them a default.
 */
public class ITGKAddressDetailsBean extends LiveDataBean implements Serializable {

    private String iss;
    private String iat;
    private String exp;
    private String nbf;
    /**
     * Held by reference: getData returns this same list object and setData keeps the caller's
     * list, so adding to or clearing the returned list changes this bean, and a null list stays
     * null rather than becoming empty.
     */
    private List<DataClass> data;

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    /**
     * One record of the data list. Each setter keeps its argument exactly as given, and most
     * getters return JavaCipher.decrypt of that stored value. So setOrganization_Name(s) followed
     * by getOrganization_Name() yields decrypt(s), not s, and code that fills a record by hand
     * must pass the stored form. Because the class is Serializable, default Java serialization
     * writes the fields, which means the stored form travels and not the decrypted text.
     */
    public static class DataClass implements Serializable {

        /**
         * Current and *_old fields come in pairs, and both members of every pair are decrypted by
         * their getters. This lets a caller compare the old and new value of, say, the address
         * after decrypting each one.
         */
        private String Organization_Address;
        private String Organization_Address_old;
        private String Organization_AreaType;
        private String Organization_AreaType_old;
        private String Organization_Country;
        private String Organization_District;
        private String Organization_Gram;
        private String Organization_Gram_old;
        private String Organization_ITGK_Code;
        private String Organization_Municipal;
        private String Organization_Municipal_Type;
        private String Organization_Municipal_Type_old;
        private String Organization_Municipal_old;
        private String Organization_Name;
        private String Organization_Name_old;
        private String Organization_OwnershipType;
        private String Organization_OwnershipType_old;
        private String Organization_Panchayat;
        private String Organization_Panchayat_old;
        private String Organization_Region;
        private String Organization_State;
        private String Organization_Tehsil;
        private String Organization_Tehsil_Old;
        private String Organization_Type;
        private String Organization_Type_old;
        private String Organization_User_Code;
        private String Organization_User_Code_encoded;
        private String Organization_Village;
        private String Organization_Village_old;
        private String Organization_WardNo;
        private String Organization_WardNo_old;
        private String Owner_Name;
        /**
         * curl, furl, surl and key are the only fields outside the fld_* group whose getters
         * return the stored string without decryption.
         */
        private String curl;
        private String fld_FrontPhoto;
        private String fld_LabSpace;
        private String fld_LeftPhoto;
        private String fld_MarkByRKCL;
        private String fld_RightPhoto;
        private String fld_VisitDate;
        private String fld_amount;
        /**
         * fld_document is returned raw while fld_document_encoded is decrypted. In contrast, both
         * members of the ownershipDocument, rentAgreement and utilityBill pairs are returned raw.
         * Keep this split in mind before assuming an *_encoded getter does or does not decrypt.
         */
        private String fld_document;
        private String fld_document_encoded;
        private String fld_ownershipDocument;
        private String fld_ownershipDocument_encoded;
        private String fld_remarks;
        private String fld_remarks_rkcl;
        private String fld_rentAgreement;
        private String fld_rentAgreement_encoded;
        private String fld_status;
        private String fld_updatedOn;
        private String fld_utilityBill;
        private String fld_utilityBill_encoded;
        private String furl;
        /**
         * key is stored and returned unchanged. No getter in this class uses it, so
         * JavaCipher.decrypt does not take it as an input here.
         */
        private String key;
        private String submission_date;
        private String submission_date_rkcl;
        private String submission_date_sp;
        private String surl;

        /**
         * Decryption runs again on every call and the result is not cached, so a caller that reads
         * the same field many times should keep the returned string. Whatever happens on a null or
         * malformed stored value is decided inside JavaCipher.decrypt, because this getter adds no
         * check of its own.
         */
        public String getOrganization_Address() {
            return JavaCipher.decrypt(Organization_Address);
        }

        public void setOrganization_Address(String Organization_Address) {
            this.Organization_Address = Organization_Address;
        }

        public String getOrganization_Address_old() {
            return JavaCipher.decrypt(Organization_Address_old);
        }

        public void setOrganization_Address_old(String Organization_Address_old) {
            this.Organization_Address_old = Organization_Address_old;
        }

        public String getOrganization_AreaType() {
            return JavaCipher.decrypt(Organization_AreaType);
        }

        public void setOrganization_AreaType(String Organization_AreaType) {
            this.Organization_AreaType = Organization_AreaType;
        }

        public String getOrganization_AreaType_old() {
            return JavaCipher.decrypt(Organization_AreaType_old);
        }

        public void setOrganization_AreaType_old(String Organization_AreaType_old) {
            this.Organization_AreaType_old = Organization_AreaType_old;
        }

        public String getOrganization_Country() {
            return JavaCipher.decrypt(Organization_Country);
        }

        public void setOrganization_Country(String Organization_Country) {
            this.Organization_Country = Organization_Country;
        }

        public String getOrganization_District() {
            return JavaCipher.decrypt(Organization_District);
        }

        public void setOrganization_District(String Organization_District) {
            this.Organization_District = Organization_District;
        }

        public String getOrganization_Gram() {
            return JavaCipher.decrypt(Organization_Gram);
        }

        public void setOrganization_Gram(String Organization_Gram) {
            this.Organization_Gram = Organization_Gram;
        }

        public String getOrganization_Gram_old() {
            return JavaCipher.decrypt(Organization_Gram_old);
        }

        public void setOrganization_Gram_old(String Organization_Gram_old) {
            this.Organization_Gram_old = Organization_Gram_old;
        }

        public String getOrganization_ITGK_Code() {
            return JavaCipher.decrypt(Organization_ITGK_Code);
        }

        public void setOrganization_ITGK_Code(String Organization_ITGK_Code) {
            this.Organization_ITGK_Code = Organization_ITGK_Code;
        }

        public String getOrganization_Municipal() {
            return JavaCipher.decrypt(Organization_Municipal);
        }

        public void setOrganization_Municipal(String Organization_Municipal) {
            this.Organization_Municipal = Organization_Municipal;
        }

        public String getOrganization_Municipal_Type() {
            return JavaCipher.decrypt(Organization_Municipal_Type);
        }

        public void setOrganization_Municipal_Type(String Organization_Municipal_Type) {
            this.Organization_Municipal_Type = Organization_Municipal_Type;
        }

        public String getOrganization_Municipal_Type_old() {
            return JavaCipher.decrypt(Organization_Municipal_Type_old);
        }

        public void setOrganization_Municipal_Type_old(String Organization_Municipal_Type_old) {
            this.Organization_Municipal_Type_old = Organization_Municipal_Type_old;
        }

        public String getOrganization_Municipal_old() {
            return JavaCipher.decrypt(Organization_Municipal_old);
        }

        public void setOrganization_Municipal_old(String Organization_Municipal_old) {
            this.Organization_Municipal_old = Organization_Municipal_old;
        }

        public String getOrganization_Name() {
            return JavaCipher.decrypt(Organization_Name);
        }

        public void setOrganization_Name(String Organization_Name) {
            this.Organization_Name = Organization_Name;
        }

        public String getOrganization_Name_old() {
            return JavaCipher.decrypt(Organization_Name_old);
        }

        public void setOrganization_Name_old(String Organization_Name_old) {
            this.Organization_Name_old = Organization_Name_old;
        }

        public String getOrganization_OwnershipType() {
            return JavaCipher.decrypt(Organization_OwnershipType);
        }

        public void setOrganization_OwnershipType(String Organization_OwnershipType) {
            this.Organization_OwnershipType = Organization_OwnershipType;
        }

        public String getOrganization_OwnershipType_old() {
            return JavaCipher.decrypt(Organization_OwnershipType_old);
        }

        public void setOrganization_OwnershipType_old(String Organization_OwnershipType_old) {
            this.Organization_OwnershipType_old = Organization_OwnershipType_old;
        }

        public String getOrganization_Panchayat() {
            return JavaCipher.decrypt(Organization_Panchayat);
        }

        public void setOrganization_Panchayat(String Organization_Panchayat) {
            this.Organization_Panchayat = Organization_Panchayat;
        }

        public String getOrganization_Panchayat_old() {
            return JavaCipher.decrypt(Organization_Panchayat_old);
        }

        public void setOrganization_Panchayat_old(String Organization_Panchayat_old) {
            this.Organization_Panchayat_old = Organization_Panchayat_old;
        }

        public String getOrganization_Region() {
            return JavaCipher.decrypt(Organization_Region);
        }

        public void setOrganization_Region(String Organization_Region) {
            this.Organization_Region = Organization_Region;
        }

        public String getOrganization_State() {
            return JavaCipher.decrypt(Organization_State);
        }

        public void setOrganization_State(String Organization_State) {
            this.Organization_State = Organization_State;
        }

        public String getOrganization_Tehsil() {
            return JavaCipher.decrypt(Organization_Tehsil);
        }

        public void setOrganization_Tehsil(String Organization_Tehsil) {
            this.Organization_Tehsil = Organization_Tehsil;
        }

        /**
         * The capital O in Tehsil_Old differs from the lowercase _old used everywhere else, and
         * the accessor names follow the field exactly. Renaming either the field or its accessors
         * changes the property name that callers see.
         */
        public String getOrganization_Tehsil_Old() {
            return JavaCipher.decrypt(Organization_Tehsil_Old);
        }

        public void setOrganization_Tehsil_Old(String Organization_Tehsil_Old) {
            this.Organization_Tehsil_Old = Organization_Tehsil_Old;
        }

        public String getOrganization_Type() {
            return JavaCipher.decrypt(Organization_Type);
        }

        public void setOrganization_Type(String Organization_Type) {
            this.Organization_Type = Organization_Type;
        }

        public String getOrganization_Type_old() {
            return JavaCipher.decrypt(Organization_Type_old);
        }

        public void setOrganization_Type_old(String Organization_Type_old) {
            this.Organization_Type_old = Organization_Type_old;
        }

        public String getOrganization_User_Code() {
            return JavaCipher.decrypt(Organization_User_Code);
        }

        public void setOrganization_User_Code(String Organization_User_Code) {
            this.Organization_User_Code = Organization_User_Code;
        }

        /**
         * Despite the _encoded suffix, this getter decrypts just as getOrganization_User_Code
         * does, so both return the decrypted form of their own stored strings.
         */
        public String getOrganization_User_Code_encoded() {
            return JavaCipher.decrypt(Organization_User_Code_encoded);
        }

        public void setOrganization_User_Code_encoded(String Organization_User_Code_encoded) {
            this.Organization_User_Code_encoded = Organization_User_Code_encoded;
        }

        public String getOrganization_Village() {
            return JavaCipher.decrypt(Organization_Village);
        }

        public void setOrganization_Village(String Organization_Village) {
            this.Organization_Village = Organization_Village;
        }

        public String getOrganization_Village_old() {
            return JavaCipher.decrypt(Organization_Village_old);
        }

        public void setOrganization_Village_old(String Organization_Village_old) {
            this.Organization_Village_old = Organization_Village_old;
        }

        public String getOrganization_WardNo() {
            return JavaCipher.decrypt(Organization_WardNo);
        }

        public void setOrganization_WardNo(String Organization_WardNo) {
            this.Organization_WardNo = Organization_WardNo;
        }

        public String getOrganization_WardNo_old() {
            return JavaCipher.decrypt(Organization_WardNo_old);
        }

        public void setOrganization_WardNo_old(String Organization_WardNo_old) {
            this.Organization_WardNo_old = Organization_WardNo_old;
        }

        public String getOwner_Name() {
            return JavaCipher.decrypt(Owner_Name);
        }

        public void setOwner_Name(String Owner_Name) {
            this.Owner_Name = Owner_Name;
        }

        /**
         * Returned as stored, with no JavaCipher.decrypt call.
         */
        public String getCurl() {
            return curl;
        }

        public void setCurl(String curl) {
            this.curl = curl;
        }

        /**
         * The three photo fields and the lab-space field are all decrypted strings. Nothing here
         * loads or checks the resource they refer to.
         */
        public String getFld_FrontPhoto() {
            return JavaCipher.decrypt(fld_FrontPhoto);
        }

        public void setFld_FrontPhoto(String fld_FrontPhoto) {
            this.fld_FrontPhoto = fld_FrontPhoto;
        }

        public String getFld_LabSpace() {
            return JavaCipher.decrypt(fld_LabSpace);
        }

        public void setFld_LabSpace(String fld_LabSpace) {
            this.fld_LabSpace = fld_LabSpace;
        }

        public String getFld_LeftPhoto() {
            return JavaCipher.decrypt(fld_LeftPhoto);
        }

        public void setFld_LeftPhoto(String fld_LeftPhoto) {
            this.fld_LeftPhoto = fld_LeftPhoto;
        }

        public String getFld_MarkByRKCL() {
            return JavaCipher.decrypt(fld_MarkByRKCL);
        }

        public void setFld_MarkByRKCL(String fld_MarkByRKCL) {
            this.fld_MarkByRKCL = fld_MarkByRKCL;
        }

        public String getFld_RightPhoto() {
            return JavaCipher.decrypt(fld_RightPhoto);
        }

        public void setFld_RightPhoto(String fld_RightPhoto) {
            this.fld_RightPhoto = fld_RightPhoto;
        }

        /**
         * Returned as decrypted text only. No date parsing or validation happens in this class, so
         * any format check falls to the caller.
         */
        public String getFld_VisitDate() {
            return JavaCipher.decrypt(fld_VisitDate);
        }

        public void setFld_VisitDate(String fld_VisitDate) {
            this.fld_VisitDate = fld_VisitDate;
        }

        /**
         * The amount comes back as a decrypted String rather than a number. Any numeric parse, and
         * any handling of a non-numeric result, belongs to the caller.
         */
        public String getFld_amount() {
            return JavaCipher.decrypt(fld_amount);
        }

        public void setFld_amount(String fld_amount) {
            this.fld_amount = fld_amount;
        }

        /**
         * Unlike the neighbouring fld_* getters, this one skips decryption and returns the stored
         * value.
         */
        public String getFld_document() {
            return fld_document;
        }

        public void setFld_document(String fld_document) {
            this.fld_document = fld_document;
        }

        /**
         * This is decrypted, although the plain fld_document above it is not.
         */
        public String getFld_document_encoded() {
            return JavaCipher.decrypt(fld_document_encoded);
        }

        public void setFld_document_encoded(String fld_document_encoded) {
            this.fld_document_encoded = fld_document_encoded;
        }

        /**
         * Both this field and fld_ownershipDocument_encoded are returned exactly as stored.
         */
        public String getFld_ownershipDocument() {
            return fld_ownershipDocument;
        }

        public void setFld_ownershipDocument(String fld_ownershipDocument) {
            this.fld_ownershipDocument = fld_ownershipDocument;
        }

        public String getFld_ownershipDocument_encoded() {
            return fld_ownershipDocument_encoded;
        }

        public void setFld_ownershipDocument_encoded(String fld_ownershipDocument_encoded) {
            this.fld_ownershipDocument_encoded = fld_ownershipDocument_encoded;
        }

        public String getFld_remarks() {
            return JavaCipher.decrypt(fld_remarks);
        }

        public void setFld_remarks(String fld_remarks) {
            this.fld_remarks = fld_remarks;
        }

        public String getFld_remarks_rkcl() {
            return JavaCipher.decrypt(fld_remarks_rkcl);
        }

        public void setFld_remarks_rkcl(String fld_remarks_rkcl) {
            this.fld_remarks_rkcl = fld_remarks_rkcl;
        }

        /**
         * Both this field and fld_rentAgreement_encoded come back undecrypted.
         */
        public String getFld_rentAgreement() {
            return fld_rentAgreement;
        }

        public void setFld_rentAgreement(String fld_rentAgreement) {
            this.fld_rentAgreement = fld_rentAgreement;
        }

        public String getFld_rentAgreement_encoded() {
            return fld_rentAgreement_encoded;
        }

        public void setFld_rentAgreement_encoded(String fld_rentAgreement_encoded) {
            this.fld_rentAgreement_encoded = fld_rentAgreement_encoded;
        }

        /**
         * The status is a decrypted string, so callers compare text values and not a numeric code.
         */
        public String getFld_status() {
            return JavaCipher.decrypt(fld_status);
        }

        public void setFld_status(String fld_status) {
            this.fld_status = fld_status;
        }

        public String getFld_updatedOn() {
            return JavaCipher.decrypt(fld_updatedOn);
        }

        public void setFld_updatedOn(String fld_updatedOn) {
            this.fld_updatedOn = fld_updatedOn;
        }

        /**
         * Returned raw, as is its _encoded partner below.
         */
        public String getFld_utilityBill() {
            return fld_utilityBill;
        }

        public void setFld_utilityBill(String fld_utilityBill) {
            this.fld_utilityBill = fld_utilityBill;
        }

        public String getFld_utilityBill_encoded() {
            return fld_utilityBill_encoded;
        }

        public void setFld_utilityBill_encoded(String fld_utilityBill_encoded) {
            this.fld_utilityBill_encoded = fld_utilityBill_encoded;
        }

        public String getFurl() {
            return furl;
        }

        public void setFurl(String furl) {
            this.furl = furl;
        }

        /**
         * Returned exactly as set, with no decryption.
         */
        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * The three submission-date fields are each decrypted on their own and kept apart. No
         * ordering or comparison between them is enforced here.
         */
        public String getSubmission_date() {
            return JavaCipher.decrypt(submission_date);
        }

        public void setSubmission_date(String submission_date) {
            this.submission_date = submission_date;
        }

        public String getSubmission_date_rkcl() {
            return JavaCipher.decrypt(submission_date_rkcl);
        }

        public void setSubmission_date_rkcl(String submission_date_rkcl) {
            this.submission_date_rkcl = submission_date_rkcl;
        }

        public String getSubmission_date_sp() {
            return JavaCipher.decrypt(submission_date_sp);
        }

        public void setSubmission_date_sp(String submission_date_sp) {
            this.submission_date_sp = submission_date_sp;
        }

        /**
         * Returned as stored, like curl and furl.
         */
        public String getSurl() {
            return surl;
        }

        public void setSurl(String surl) {
            this.surl = surl;
        }
    }
}
