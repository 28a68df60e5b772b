/*
 * Holds a response made of visit records. Each record keeps its string fields exactly as they were
 * set and runs them through JavaCipher.decrypt only when they are read, so the stored state stays
 * in its encoded form and every getter call decrypts afresh. The outer bean carries the record
 * list alongside four plain string values that are returned without decryption. The only state the
 * accessors share is the private fields, and no call order is needed beyond setting a field before
 * reading it.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * Extends LiveDataBean and implements Serializable, so an instance can go wherever either type is
 * expected. As a Serializable class, its field names and types, and those of DataClass, make up
 * its serialized form, so renaming or retyping a field changes that form.
 */
public class ITGKVisitsBean extends LiveDataBean implements Serializable {

    /**
     * The list is stored and returned by reference, with no copy and no null check, so a caller
     * that edits the returned list edits this bean's data.
     */
    private List<DataClass> data;
    /**
     * Unlike the DataClass fields, exp, iat, iss and nbf are returned exactly as set, with no call
     * to JavaCipher.decrypt.
     */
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

    /**
     * Static nested, so it can be created and serialized without an enclosing ITGKVisitsBean. Each
     * of its fields is a String holding the encoded form, and its getters decrypt on read.
     */
    public static class DataClass implements Serializable{

        /**
         * The accessor names follow these field names, mixed casing included (ITGK_NAME,
         * District_Name, close_Lat), so renaming a field has to be carried over to its getter and
         * setter pair.
         */
        private String id;
        private String itgk_code;
        private String ITGK_NAME;
        private String confirm_by_itgk;
        private String confirm_visiter_id;
        private String visit_date;
        private String confirm_date;
        private String status;
        private String adddate;
        private String close_reason;
        private String close_date;
        private String feedbackdata;
        private String overall_feedback;
        private String spid;
        private String District_Name;
        private String Tehsil_Name;
        private String Organization_Name;
        private String User_EmailId;
        private String User_MobileNo;
        private String request_by;
        private String close_Lat;
        private String close_Long;

        /**
         * Each getter passes the stored value to JavaCipher.decrypt on every call and caches
         * nothing, so reading the same field twice decrypts twice. What comes back for a null or
         * empty field depends on JavaCipher.decrypt.
         */
        public String getAdddate() {
            return JavaCipher.decrypt(adddate);
        }

        public String getClose_Lat() {
            return JavaCipher.decrypt(close_Lat);
        }

        public String getClose_Long() {
            return JavaCipher.decrypt(close_Long);
        }

        public String getClose_date() {
            return JavaCipher.decrypt(close_date);
        }

        public String getClose_reason() {
            return JavaCipher.decrypt(close_reason);
        }

        public String getConfirm_by_itgk() {
            return JavaCipher.decrypt(confirm_by_itgk);
        }

        public String getConfirm_date() {
            return JavaCipher.decrypt(confirm_date);
        }

        public String getConfirm_visiter_id() {
            return JavaCipher.decrypt(confirm_visiter_id);
        }

        public String getDistrict_Name() {
            return JavaCipher.decrypt(District_Name);
        }

        public String getFeedbackdata() {
            return JavaCipher.decrypt(feedbackdata);
        }

        public String getITGK_NAME() {
            return JavaCipher.decrypt(ITGK_NAME);
        }

        public String getId() {
            return JavaCipher.decrypt(id);
        }

        public String getItgk_code() {
            return JavaCipher.decrypt(itgk_code);
        }

        public String getOrganization_Name() {
            return JavaCipher.decrypt(Organization_Name);
        }

        public String getOverall_feedback() {
            return JavaCipher.decrypt(overall_feedback);
        }

        public String getRequest_by() {
            return JavaCipher.decrypt(request_by);
        }

        public String getSpid() {
            return JavaCipher.decrypt(spid);
        }

        public String getStatus() {
            return JavaCipher.decrypt(status);
        }

        public String getTehsil_Name() {
            return JavaCipher.decrypt(Tehsil_Name);
        }

        public String getUser_EmailId() {
            return JavaCipher.decrypt(User_EmailId);
        }

        public String getUser_MobileNo() {
            return JavaCipher.decrypt(User_MobileNo);
        }

        public String getVisit_date() {
            return JavaCipher.decrypt(visit_date);
        }

        /**
         * Setters store the value unchanged, without encrypting it, so they must be given the
         * encoded form: a value set in plain text would still be passed through JavaCipher.decrypt
         * by its getter.
         */
        public void setAdddate(String adddate) {
            this.adddate = adddate;
        }

        public void setClose_Lat(String close_Lat) {
            this.close_Lat = close_Lat;
        }

        public void setClose_Long(String close_Long) {
            this.close_Long = close_Long;
        }

        public void setClose_date(String close_date) {
            this.close_date = close_date;
        }

        public void setClose_reason(String close_reason) {
            this.close_reason = close_reason;
        }

        public void setConfirm_by_itgk(String confirm_by_itgk) {
            this.confirm_by_itgk = confirm_by_itgk;
        }

        public void setConfirm_date(String confirm_date) {
            this.confirm_date = confirm_date;
        }

        public void setConfirm_visiter_id(String confirm_visiter_id) {
            this.confirm_visiter_id = confirm_visiter_id;
        }

        /**
         * Setters like this one assign without "this." because the parameter differs in case from
         * the field (district_Name versus District_Name). If the parameter were renamed to match
         * the field exactly, the bare assignment would assign the parameter to itself and leave
         * the field unchanged.
         */
        public void setDistrict_Name(String district_Name) {
            District_Name = district_Name;
        }

        public void setFeedbackdata(String feedbackdata) {
            this.feedbackdata = feedbackdata;
        }

        public void setITGK_NAME(String ITGK_NAME) {
            this.ITGK_NAME = ITGK_NAME;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItgk_code(String itgk_code) {
            this.itgk_code = itgk_code;
        }

        public void setOrganization_Name(String organization_Name) {
            Organization_Name = organization_Name;
        }

        public void setOverall_feedback(String overall_feedback) {
            this.overall_feedback = overall_feedback;
        }

        public void setRequest_by(String request_by) {
            this.request_by = request_by;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTehsil_Name(String tehsil_Name) {
            Tehsil_Name = tehsil_Name;
        }

        public void setUser_EmailId(String user_EmailId) {
            User_EmailId = user_EmailId;
        }

        public void setUser_MobileNo(String user_MobileNo) {
            User_MobileNo = user_MobileNo;
        }

        public void setVisit_date(String visit_date) {
            this.visit_date = visit_date;
        }
    }

}
