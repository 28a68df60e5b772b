/*
 * Holds a list of per-application records, each keeping its fields in stored form and decrypting
 * them through JavaCipher.decrypt only when a getter is read. The outer class keeps the list plus
 * four plain strings (exp, iat, iss, nbf) that are returned unchanged. The nested DataClass, by
 * contrast, decrypts in every getter and in none of its setters. Values therefore enter through
 * setters in the form the cipher reads and leave through getters as plain text. Records share no
 * state, and no call order is needed beyond setting a field before reading it.
 */
package com.prinenor.beans.learner.others;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * The outer level never runs its own fields through the cipher; only entries inside data are
 * decrypted, so reading exp and reading a DataClass field follow different rules.
 */
public class LNRRejectedApplicationList  extends LiveDataBean implements Serializable
{
    /**
     * Records returned by getData, as the same list instance that was set; null until setData is
     * called.
     */
    private List<DataClass> data ;

    /**
     * exp, iat, iss and nbf are plain strings: their getters return exactly what was set, with no
     * JavaCipher.decrypt call, unlike every getter in DataClass.
     */
    private String exp;

    private String iat;

    private String iss;

    private String nbf;

    /**
     * Returns the stored reference, not a copy, so adding to or removing from the returned list
     * changes this bean's records.
     */
    public List<DataClass> getData ()
    {
        return data;
    }

    public String getExp ()
    {
        return exp;
    }

    public String getIat ()
    {
        return iat;
    }

    public String getIss ()
    {
        return iss;
    }

    public String getNbf ()
    {
        return nbf;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * getData.
     */
    public void setData(List<DataClass> data) {
        this.data = data;
    }

    public void setExp (String exp)
    {
        this.exp = exp;
    }

    public void setIat (String iat)
    {
        this.iat = iat;
    }

    public void setIss (String iss)
    {
        this.iss = iss;
    }

    public void setNbf (String nbf)
    {
        this.nbf = nbf;
    }



    /**
     * One record: every field is a String held as given to its setter, and every getter returns
     * JavaCipher.decrypt of that field. Being a static nested class, it holds no reference to an
     * enclosing object, so each record stands alone.
     */
    public static  class DataClass implements Serializable {
        /**
         * Fields hold the stored, undecrypted text; read them through the getters below so the
         * value comes out decrypted.
         */
        private String application_type;

        private String applicationdate;

        private String applicationfor;

        private String appliedby;

        private String attach1;

        private String attach2;

        private String attach4;

        private String attach5;

        private String attach6;

        private String cfaname;

        private String cfname;

        private String cid;

        private String Correction_Fee;

        private String Correction_ITGK_Code;

        private String Correction_Payment_Status;

        private String Correction_RKCL_Trnid;

        private String Correction_TranRefNo;

        private String discrepency;

        private String dispatchstatus;

        private String district_code;

        private String dob;

        private String emailid;

        private String exameventname;

        private String form_delivered_date;

        private String form_process_date;

        private String lcode;

        private String learner_address;

        private String learner_district;

        private String learner_pincode;

        private String logfathername;

        private String loglearnerdob;

        private String loglearnername;

        private String lot;

        private String mobile;

        private String photo;

        private String Reconcile_Status;

        private String remarks;

        private String SentByVMOU;

        private String totalmarks;

        private String userid;

        /**
         * Decrypts on each call rather than once, so repeated reads repeat the cipher work and no
         * decrypted copy is kept in the object; the same pattern holds for every getter in this
         * class.
         */
        public String getApplication_type() {
            return JavaCipher.decrypt(application_type);
        }

        public String getApplicationdate() {
            return JavaCipher.decrypt(applicationdate);
        }

        public String getApplicationfor() {
            return JavaCipher.decrypt(applicationfor);
        }

        public String getAppliedby() {
            return JavaCipher.decrypt(appliedby);
        }

        /**
         * Returns the decrypted text as a String; any further interpretation of it is left to the
         * caller.
         */
        public String getAttach1() {
            return JavaCipher.decrypt(attach1);
        }

        public String getAttach2() {
            return JavaCipher.decrypt(attach2);
        }

        public String getAttach4() {
            return JavaCipher.decrypt(attach4);
        }

        public String getAttach5() {
            return JavaCipher.decrypt(attach5);
        }

        public String getAttach6() {
            return JavaCipher.decrypt(attach6);
        }

        public String getCfaname() {
            return JavaCipher.decrypt(cfaname);
        }

        public String getCfname() {
            return JavaCipher.decrypt(cfname);
        }

        public String getCid() {
            return JavaCipher.decrypt(cid);
        }

        public String getCorrection_Fee() {
            return JavaCipher.decrypt(Correction_Fee);
        }

        public String getCorrection_ITGK_Code() {
            return JavaCipher.decrypt(Correction_ITGK_Code);
        }

        public String getCorrection_Payment_Status() {
            return JavaCipher.decrypt(Correction_Payment_Status);
        }

        public String getCorrection_RKCL_Trnid() {
            return JavaCipher.decrypt(Correction_RKCL_Trnid);
        }

        public String getCorrection_TranRefNo() {
            return JavaCipher.decrypt(Correction_TranRefNo);
        }

        public String getDiscrepency() {
            return JavaCipher.decrypt(discrepency);
        }

        public String getDispatchstatus() {
            return JavaCipher.decrypt(dispatchstatus);
        }

        public String getDistrict_code() {
            return JavaCipher.decrypt(district_code);
        }

        /**
         * Dates come back as whatever text decrypts from the field; this class does no date
         * parsing or format check.
         */
        public String getDob() {
            return JavaCipher.decrypt(dob);
        }

        public String getEmailid() {
            return JavaCipher.decrypt(emailid);
        }

        public String getExameventname() {
            return JavaCipher.decrypt(exameventname);
        }

        public String getForm_delivered_date() {
            return JavaCipher.decrypt(form_delivered_date);
        }

        public String getForm_process_date() {
            return JavaCipher.decrypt(form_process_date);
        }

        public String getLcode() {
            return JavaCipher.decrypt(lcode);
        }

        public String getLearner_address() {
            return JavaCipher.decrypt(learner_address);
        }

        public String getLearner_district() {
            return JavaCipher.decrypt(learner_district);
        }

        public String getLearner_pincode() {
            return JavaCipher.decrypt(learner_pincode);
        }

        public String getLogfathername() {
            return JavaCipher.decrypt(logfathername);
        }

        public String getLoglearnerdob() {
            return JavaCipher.decrypt(loglearnerdob);
        }

        public String getLoglearnername() {
            return JavaCipher.decrypt(loglearnername);
        }

        public String getLot() {
            return JavaCipher.decrypt(lot);
        }

        public String getMobile() {
            return JavaCipher.decrypt(mobile);
        }

        public String getPhoto() {
            return JavaCipher.decrypt(photo);
        }

        public String getReconcile_Status() {
            return JavaCipher.decrypt(Reconcile_Status);
        }

        public String getRemarks() {
            return JavaCipher.decrypt(remarks);
        }

        public String getSentByVMOU() {
            return JavaCipher.decrypt(SentByVMOU);
        }

        /**
         * Marks are a String, not a number: a caller needing arithmetic must parse the decrypted
         * text itself, for example turning "72" into 72 with Integer.parseInt, and must handle
         * text that is not numeric.
         */
        public String getTotalmarks() {
            return JavaCipher.decrypt(totalmarks);
        }

        public String getUserid() {
            return JavaCipher.decrypt(userid);
        }

        /**
         * Setters store their argument unchanged and do not encrypt, so the argument must already
         * be in the form JavaCipher.decrypt reads; passing a getter's plain-text result back in
         * would make the next read decrypt plain text.
         */
        public void setApplication_type(String application_type) {
            this.application_type = application_type;
        }

        public void setApplicationdate(String applicationdate) {
            this.applicationdate = applicationdate;
        }

        public void setApplicationfor(String applicationfor) {
            this.applicationfor = applicationfor;
        }

        public void setAppliedby(String appliedby) {
            this.appliedby = appliedby;
        }

        public void setAttach1(String attach1) {
            this.attach1 = attach1;
        }

        public void setAttach2(String attach2) {
            this.attach2 = attach2;
        }

        public void setAttach4(String attach4) {
            this.attach4 = attach4;
        }

        public void setAttach5(String attach5) {
            this.attach5 = attach5;
        }

        public void setAttach6(String attach6) {
            this.attach6 = attach6;
        }

        public void setCfaname(String cfaname) {
            this.cfaname = cfaname;
        }

        public void setCfname(String cfname) {
            this.cfname = cfname;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        /**
         * The field name starts with a capital and the parameter with a lower-case letter, so the
         * plain assignment reaches the field without this.
         */
        public void setCorrection_Fee(String correction_Fee) {
            Correction_Fee = correction_Fee;
        }

        public void setCorrection_ITGK_Code(String correction_ITGK_Code) {
            Correction_ITGK_Code = correction_ITGK_Code;
        }

        public void setCorrection_Payment_Status(String correction_Payment_Status) {
            Correction_Payment_Status = correction_Payment_Status;
        }

        public void setCorrection_RKCL_Trnid(String correction_RKCL_Trnid) {
            Correction_RKCL_Trnid = correction_RKCL_Trnid;
        }

        public void setCorrection_TranRefNo(String correction_TranRefNo) {
            Correction_TranRefNo = correction_TranRefNo;
        }

        public void setDiscrepency(String discrepency) {
            this.discrepency = discrepency;
        }

        public void setDispatchstatus(String dispatchstatus) {
            this.dispatchstatus = dispatchstatus;
        }

        public void setDistrict_code(String district_code) {
            this.district_code = district_code;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setEmailid(String emailid) {
            this.emailid = emailid;
        }

        public void setExameventname(String exameventname) {
            this.exameventname = exameventname;
        }

        public void setForm_delivered_date(String form_delivered_date) {
            this.form_delivered_date = form_delivered_date;
        }

        public void setForm_process_date(String form_process_date) {
            this.form_process_date = form_process_date;
        }

        public void setLcode(String lcode) {
            this.lcode = lcode;
        }

        public void setLearner_address(String learner_address) {
            this.learner_address = learner_address;
        }

        public void setLearner_district(String learner_district) {
            this.learner_district = learner_district;
        }

        public void setLearner_pincode(String learner_pincode) {
            this.learner_pincode = learner_pincode;
        }

        public void setLogfathername(String logfathername) {
            this.logfathername = logfathername;
        }

        public void setLoglearnerdob(String loglearnerdob) {
            this.loglearnerdob = loglearnerdob;
        }

        public void setLoglearnername(String loglearnername) {
            this.loglearnername = loglearnername;
        }

        public void setLot(String lot) {
            this.lot = lot;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setReconcile_Status(String reconcile_Status) {
            Reconcile_Status = reconcile_Status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSentByVMOU(String sentByVMOU) {
            SentByVMOU = sentByVMOU;
        }

        public void setTotalmarks(String totalmarks) {
            this.totalmarks = totalmarks;
        }

        /**
         * Like every setter here, it does no null or empty check, so whatever is passed is what
         * getUserid later hands to the decrypt call.
         */
        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
