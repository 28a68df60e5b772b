/*
 * Holds a list of correction records beside the exp, iss, iat and nbf strings. The outer class and
 * its records both implement Serializable, so the whole list can go through Java serialization.
 * Each record stores all of its string fields in the form they were set and decrypts each one in
 * its getter through JavaCipher.decrypt, with no caching, so each read repeats the work. A boolean
 * selection flag sits beside them as the one value read and written unchanged; it starts false and
 * only setSelected changes it.
 */
package com.prinenor.beans.itgk.fee_payment;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class ITGKCorrectionStudentsBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;
    private String exp;
    private String iss;
    private String iat;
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
     * Must stay Serializable, because the outer bean's list holds these records and serializing it
     * with a non-serializable element would throw NotSerializableException.
     */
    public static class DataClass implements Serializable {

        /**
         * cid is declared first but, like every String field here, is readable only decrypted
         * through getCid and writable only as given through setCid.
         */
        private String cid;
        private String Admission_Batch;
        private String Admission_Course;
        /**
         * The fee, payment status, two transaction references and reconcile status are all
         * strings; their getters return decrypted text, and nothing here parses them or checks
         * them against each other.
         */
        private String Correction_Fee;
        private String Correction_ITGK_Code;
        private String Correction_Payment_Status;
        private String Correction_RKCL_Trnid;
        private String Correction_TranRefNo;

        private String Reconcile_Status;
        private String SentByVMOU;
        private String application_type;
        /**
         * The date-like fields (applicationdate, form_process_date, dob, loglearnerdob and,
         * further down, form_delivered_date) are plain strings, so no date parsing or ordering
         * happens in this class.
         */
        private String applicationdate;
        private String applicationfor;
        private String appliedby;
        /**
         * Each attachment field, like photo, is a string that comes back decrypted, and its
         * contents are not interpreted here.
         */
        private String attach1;
        private String attach2;
        private String attach4;
        private String attach5;
        private String attach6;
        private String cfaname;
        private String cfname;
        private String discrepency;
        private String dispatchstatus;
        private String district_code;
        /**
         * dob and loglearnerdob are separate fields with separate accessors; nothing here compares
         * or syncs them, and the same holds for loglearnername and logfathername against the other
         * name fields.
         */
        private String dob;
        private String emailid;
        private String exameventname;
        private String form_process_date;
        private String lcode;
        private String loglearnerdob;
        private String loglearnername;
        private String lot;
        private String photo;
        private String totalmarks;
        private String userid;
        /**
         * The only non-String field and the only one without decryption; it sits among the
         * declarations but has no link to the stored values around it.
         */
        private boolean isSelected;
        private String mobile;
        private String form_delivered_date;
        private String learner_address;
        private String learner_district;
        private String learner_pincode;
        private String logfathername;
        private String remarks;

        /**
         * Reading every field of one record runs one decryption per field, and reading again runs
         * them all again.
         */
        public String getAdmission_Batch() {
            return JavaCipher.decrypt(Admission_Batch);
        }

        public String getAdmission_Course() {
            return JavaCipher.decrypt(Admission_Course);
        }

        /**
         * The lowercase field application_type still yields a getter with a capital A, so getter
         * names do not always mirror the case of their fields.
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

        /**
         * Returns the fee as decrypted text, so summing fees over selected records needs parsing
         * by the caller.
         */
        public String getCorrection_Fee() {
            return JavaCipher.decrypt(Correction_Fee);
        }

        public String getCorrection_ITGK_Code() {
            return JavaCipher.decrypt(Correction_ITGK_Code);
        }

        public String getCorrection_Payment_Status() {
            return JavaCipher.decrypt(Correction_Payment_Status);
        }

        /**
         * This and getCorrection_TranRefNo read two distinct stored fields, both decrypted, not
         * two views of one value.
         */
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

        /**
         * The reconcile status comes back decrypted like the payment status, and nothing here
         * checks that the two agree.
         */
        public String getReconcile_Status() {
            return JavaCipher.decrypt(Reconcile_Status);
        }

        public String getRemarks() {
            return JavaCipher.decrypt(remarks);
        }

        /**
         * Read through decryption like the rest; the getter name keeps the field's capitalization.
         */
        public String getSentByVMOU() {
            return JavaCipher.decrypt(SentByVMOU);
        }

        /**
         * totalmarks is still a string after decryption, so numeric use needs parsing.
         */
        public String getTotalmarks() {
            return JavaCipher.decrypt(totalmarks);
        }

        public String getUserid() {
            return JavaCipher.decrypt(userid);
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Setters from here on store values exactly as given and must receive the stored form,
         * since the matching getter passes whatever is held to JavaCipher.decrypt on read.
         */
        public void setAdmission_Batch(String admission_Batch) {
            Admission_Batch = admission_Batch;
        }

        public void setAdmission_Course(String admission_Course) {
            Admission_Course = admission_Course;
        }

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

        /**
         * Uses this.cid because parameter and field share a name; setters whose field is
         * capitalized, such as setCorrection_Fee, assign without this because the names differ in
         * case.
         */
        public void setCid(String cid) {
            this.cid = cid;
        }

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

        /**
         * The setter name keeps the field's spelling discrepency, so code calling it must use that
         * exact spelling.
         */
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

        /**
         * mobile, like the address, district and pincode fields after it, is stored as given here
         * and comes back decrypted through its getter.
         */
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

        /**
         * Setting this has no effect on Correction_Payment_Status or any other field; selection is
         * tracked only in this flag.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSentByVMOU(String sentByVMOU) {
            SentByVMOU = sentByVMOU;
        }

        public void setTotalmarks(String totalmarks) {
            this.totalmarks = totalmarks;
        }

        /**
         * Like the rest, userid is written as given and read back through getUserid after
         * decryption.
         */
        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
