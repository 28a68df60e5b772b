/*
 * Carries a list of records, each holding some three dozen encoded string fields plus one local
 * selection flag. The outer bean keeps exp, iat, iss and nbf as plain strings, and keeps the list
 * as the reference passed to setData. Within each DataClass, setters store their argument
 * unchanged and getters decode it with JavaCipher.decrypt when called. Decoding therefore costs
 * something on each read, and the stored form is never replaced with plaintext. The selection flag
 * is the one member that skips decoding.
 */
package com.prinenor.beans.itgk.correction_before_final_exam;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCorrectionBeforeFinalExamStudentsBean extends LiveDataBean {


    /**
     * Stays null until setData runs; getData hands back this exact list, so edits made through it
     * change the bean's contents.
     */
    private List<ITGKCorrectionBeforeFinalExamStudentsBean.DataClass> data;

    public String getExp() {
        return exp;
    }

    /**
     * Returned by getExp without decoding, like iat, iss and nbf.
     */
    private String exp;

    public String getIat() {
        return iat;
    }

    private String iat;

    public String getIss() {
        return iss;
    }

    private String iss;

    public String getNbf() {
        return nbf;
    }

    private String nbf;

    public List<ITGKCorrectionBeforeFinalExamStudentsBean.DataClass> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list are seen by getData.
     */
    public void setData(List<ITGKCorrectionBeforeFinalExamStudentsBean.DataClass> data) {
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
     * Dob, Fname, Lname and Uid come in _Old/_New pairs, and IsUpd_ fields exist for those four
     * and also for Name, Photo and Sign. The code stores each as a separate string and never
     * compares or links them.
     */
    public static class DataClass {
        private String Adm_Log_AdmissionCode;
        private String Adm_Log_AdmissionLcode;
        private String Adm_Log_ApplyDate;
        private String Adm_Log_Apply_User;
        private String Adm_Log_ApproveRemark;
        private String Adm_Log_ApproveStatus;
        private String Adm_Log_ApproveUser;
        private String Adm_Log_Batch;
        private String Adm_Log_Code;
        private String Adm_Log_Course;
        private String Adm_Log_Dob_New;
        private String Adm_Log_Dob_Old;
        private String Adm_Log_Doc_Proof;
        private String Adm_Log_Doc_ProofType;
        private String Adm_Log_Fname_New;
        private String Adm_Log_Fname_Old;
        private String Adm_Log_ITGK_Code;
        private String Adm_Log_IsUpd_Dob;
        private String Adm_Log_IsUpd_Fname;
        private String Adm_Log_IsUpd_Name;
        private String Adm_Log_IsUpd_Photo;
        private String Adm_Log_IsUpd_Sign;
        private String Adm_Log_IsUpd_Uid;
        private String Adm_Log_Lname_New;
        private String Adm_Log_Lname_Old;
        private String Adm_Log_PayStatus;
        private String Adm_Log_Photo;
        private String Adm_Log_RKCL_Trnid;
        private String Adm_Log_Sign;
        private String Adm_Log_TranRefNo;
        private String Adm_Log_Uid_New;
        private String Adm_Log_Uid_Old;
        /**
         * These two fields spell "log" in lower case, and their getters and setters repeat that
         * spelling; any code that matches members by name must use it exactly.
         */
        private String Adm_log_ApproveDate;
        private String Adm_log_ReApplyDate;
        private String fee_amount;
        /**
         * A primitive flag, so it starts false for every new record; it is not decoded and has no
         * encoded counterpart.
         */
        private boolean isSelected;

        /**
         * Every String getter in this class decodes its field on each call rather than caching the
         * result, so reading the same property twice runs JavaCipher.decrypt twice.
         */
        public String getAdm_Log_AdmissionCode() {
            return JavaCipher.decrypt(Adm_Log_AdmissionCode);
        }

        public String getAdm_Log_AdmissionLcode() {
            return JavaCipher.decrypt(Adm_Log_AdmissionLcode);
        }

        public String getAdm_Log_ApplyDate() {
            return JavaCipher.decrypt(Adm_Log_ApplyDate);
        }

        public String getAdm_Log_Apply_User() {
            return JavaCipher.decrypt(Adm_Log_Apply_User);
        }

        public String getAdm_Log_ApproveRemark() {
            return JavaCipher.decrypt(Adm_Log_ApproveRemark);
        }

        public String getAdm_Log_ApproveStatus() {
            return JavaCipher.decrypt(Adm_Log_ApproveStatus);
        }

        public String getAdm_Log_ApproveUser() {
            return JavaCipher.decrypt(Adm_Log_ApproveUser);
        }

        public String getAdm_Log_Batch() {
            return JavaCipher.decrypt(Adm_Log_Batch);
        }

        public String getAdm_Log_Code() {
            return JavaCipher.decrypt(Adm_Log_Code);
        }

        public String getAdm_Log_Course() {
            return JavaCipher.decrypt(Adm_Log_Course);
        }

        /**
         * Old and new values are decoded independently; a caller that wants to show a change reads
         * both and compares the decoded strings itself.
         */
        public String getAdm_Log_Dob_New() {
            return JavaCipher.decrypt(Adm_Log_Dob_New);
        }

        public String getAdm_Log_Dob_Old() {
            return JavaCipher.decrypt(Adm_Log_Dob_Old);
        }

        public String getAdm_Log_Doc_Proof() {
            return JavaCipher.decrypt(Adm_Log_Doc_Proof);
        }

        public String getAdm_Log_Doc_ProofType() {
            return JavaCipher.decrypt(Adm_Log_Doc_ProofType);
        }

        public String getAdm_Log_Fname_New() {
            return JavaCipher.decrypt(Adm_Log_Fname_New);
        }

        public String getAdm_Log_Fname_Old() {
            return JavaCipher.decrypt(Adm_Log_Fname_Old);
        }

        public String getAdm_Log_ITGK_Code() {
            return JavaCipher.decrypt(Adm_Log_ITGK_Code);
        }

        /**
         * The IsUpd values come back as decoded Strings, not booleans, so any test on one must
         * compare text.
         */
        public String getAdm_Log_IsUpd_Dob() {
            return JavaCipher.decrypt(Adm_Log_IsUpd_Dob);
        }

        public String getAdm_Log_IsUpd_Fname() {
            return JavaCipher.decrypt(Adm_Log_IsUpd_Fname);
        }

        public String getAdm_Log_IsUpd_Name() {
            return JavaCipher.decrypt(Adm_Log_IsUpd_Name);
        }

        public String getAdm_Log_IsUpd_Photo() {
            return JavaCipher.decrypt(Adm_Log_IsUpd_Photo);
        }

        public String getAdm_Log_IsUpd_Sign() {
            return JavaCipher.decrypt(Adm_Log_IsUpd_Sign);
        }

        public String getAdm_Log_IsUpd_Uid() {
            return JavaCipher.decrypt(Adm_Log_IsUpd_Uid);
        }

        public String getAdm_Log_Lname_New() {
            return JavaCipher.decrypt(Adm_Log_Lname_New);
        }

        public String getAdm_Log_Lname_Old() {
            return JavaCipher.decrypt(Adm_Log_Lname_Old);
        }

        public String getAdm_Log_PayStatus() {
            return JavaCipher.decrypt(Adm_Log_PayStatus);
        }

        /**
         * Photo and Sign are decoded like every other text field, so callers receive a String
         * whatever form they hold.
         */
        public String getAdm_Log_Photo() {
            return JavaCipher.decrypt(Adm_Log_Photo);
        }

        public String getAdm_Log_RKCL_Trnid() {
            return JavaCipher.decrypt(Adm_Log_RKCL_Trnid);
        }

        public String getAdm_Log_Sign() {
            return JavaCipher.decrypt(Adm_Log_Sign);
        }

        public String getAdm_Log_TranRefNo() {
            return JavaCipher.decrypt(Adm_Log_TranRefNo);
        }

        public String getAdm_Log_Uid_New() {
            return JavaCipher.decrypt(Adm_Log_Uid_New);
        }

        public String getAdm_Log_Uid_Old() {
            return JavaCipher.decrypt(Adm_Log_Uid_Old);
        }

        public String getAdm_log_ApproveDate() {
            return JavaCipher.decrypt(Adm_log_ApproveDate);
        }

        public String getAdm_log_ReApplyDate() {
            return JavaCipher.decrypt(Adm_log_ReApplyDate);
        }

        /**
         * The fee is returned as decoded text with no numeric conversion or rounding, so callers
         * must parse it themselves.
         */
        public String getFee_amount() {
            return JavaCipher.decrypt(fee_amount);
        }


        /**
         * Reads the flag directly with no decoding, unlike every other getter in this class.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Changes only this record's flag; other records in the list keep their own values.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Each setter stores its argument exactly as given with no encoding. Callers must pass the
         * encoded form, because the matching getter decodes whatever is stored.
         */
        public void setAdm_Log_AdmissionCode(String adm_Log_AdmissionCode) {
            Adm_Log_AdmissionCode = adm_Log_AdmissionCode;
        }

        public void setAdm_Log_AdmissionLcode(String adm_Log_AdmissionLcode) {
            Adm_Log_AdmissionLcode = adm_Log_AdmissionLcode;
        }

        public void setAdm_Log_ApplyDate(String adm_Log_ApplyDate) {
            Adm_Log_ApplyDate = adm_Log_ApplyDate;
        }

        public void setAdm_Log_Apply_User(String adm_Log_Apply_User) {
            Adm_Log_Apply_User = adm_Log_Apply_User;
        }

        public void setAdm_Log_ApproveRemark(String adm_Log_ApproveRemark) {
            Adm_Log_ApproveRemark = adm_Log_ApproveRemark;
        }

        public void setAdm_Log_ApproveStatus(String adm_Log_ApproveStatus) {
            Adm_Log_ApproveStatus = adm_Log_ApproveStatus;
        }

        public void setAdm_Log_ApproveUser(String adm_Log_ApproveUser) {
            Adm_Log_ApproveUser = adm_Log_ApproveUser;
        }

        public void setAdm_Log_Batch(String adm_Log_Batch) {
            Adm_Log_Batch = adm_Log_Batch;
        }

        public void setAdm_Log_Code(String adm_Log_Code) {
            Adm_Log_Code = adm_Log_Code;
        }

        public void setAdm_Log_Course(String adm_Log_Course) {
            Adm_Log_Course = adm_Log_Course;
        }

        /**
         * Setting one side of an Old/New pair leaves the other side and the related IsUpd field
         * untouched.
         */
        public void setAdm_Log_Dob_New(String adm_Log_Dob_New) {
            Adm_Log_Dob_New = adm_Log_Dob_New;
        }

        public void setAdm_Log_Dob_Old(String adm_Log_Dob_Old) {
            Adm_Log_Dob_Old = adm_Log_Dob_Old;
        }

        public void setAdm_Log_Doc_Proof(String adm_Log_Doc_Proof) {
            Adm_Log_Doc_Proof = adm_Log_Doc_Proof;
        }

        public void setAdm_Log_Doc_ProofType(String adm_Log_Doc_ProofType) {
            Adm_Log_Doc_ProofType = adm_Log_Doc_ProofType;
        }

        public void setAdm_Log_Fname_New(String adm_Log_Fname_New) {
            Adm_Log_Fname_New = adm_Log_Fname_New;
        }

        public void setAdm_Log_Fname_Old(String adm_Log_Fname_Old) {
            Adm_Log_Fname_Old = adm_Log_Fname_Old;
        }

        public void setAdm_Log_ITGK_Code(String adm_Log_ITGK_Code) {
            Adm_Log_ITGK_Code = adm_Log_ITGK_Code;
        }

        /**
         * IsUpd setters also take Strings, and nothing here checks the value against any allowed
         * set.
         */
        public void setAdm_Log_IsUpd_Dob(String adm_Log_IsUpd_Dob) {
            Adm_Log_IsUpd_Dob = adm_Log_IsUpd_Dob;
        }

        public void setAdm_Log_IsUpd_Fname(String adm_Log_IsUpd_Fname) {
            Adm_Log_IsUpd_Fname = adm_Log_IsUpd_Fname;
        }

        public void setAdm_Log_IsUpd_Name(String adm_Log_IsUpd_Name) {
            Adm_Log_IsUpd_Name = adm_Log_IsUpd_Name;
        }

        public void setAdm_Log_IsUpd_Photo(String adm_Log_IsUpd_Photo) {
            Adm_Log_IsUpd_Photo = adm_Log_IsUpd_Photo;
        }

        public void setAdm_Log_IsUpd_Sign(String adm_Log_IsUpd_Sign) {
            Adm_Log_IsUpd_Sign = adm_Log_IsUpd_Sign;
        }

        public void setAdm_Log_IsUpd_Uid(String adm_Log_IsUpd_Uid) {
            Adm_Log_IsUpd_Uid = adm_Log_IsUpd_Uid;
        }

        public void setAdm_Log_Lname_New(String adm_Log_Lname_New) {
            Adm_Log_Lname_New = adm_Log_Lname_New;
        }

        public void setAdm_Log_Lname_Old(String adm_Log_Lname_Old) {
            Adm_Log_Lname_Old = adm_Log_Lname_Old;
        }

        public void setAdm_Log_PayStatus(String adm_Log_PayStatus) {
            Adm_Log_PayStatus = adm_Log_PayStatus;
        }

        public void setAdm_Log_Photo(String adm_Log_Photo) {
            Adm_Log_Photo = adm_Log_Photo;
        }

        public void setAdm_Log_RKCL_Trnid(String adm_Log_RKCL_Trnid) {
            Adm_Log_RKCL_Trnid = adm_Log_RKCL_Trnid;
        }

        public void setAdm_Log_Sign(String adm_Log_Sign) {
            Adm_Log_Sign = adm_Log_Sign;
        }

        public void setAdm_Log_TranRefNo(String adm_Log_TranRefNo) {
            Adm_Log_TranRefNo = adm_Log_TranRefNo;
        }

        public void setAdm_Log_Uid_New(String adm_Log_Uid_New) {
            Adm_Log_Uid_New = adm_Log_Uid_New;
        }

        public void setAdm_Log_Uid_Old(String adm_Log_Uid_Old) {
            Adm_Log_Uid_Old = adm_Log_Uid_Old;
        }

        /**
         * Spelled with a lower-case "log" to match its field and getter.
         */
        public void setAdm_log_ApproveDate(String adm_log_ApproveDate) {
            Adm_log_ApproveDate = adm_log_ApproveDate;
        }

        public void setAdm_log_ReApplyDate(String adm_log_ReApplyDate) {
            Adm_log_ReApplyDate = adm_log_ReApplyDate;
        }

        /**
         * Stores the fee string unchanged, so a plain number passed here is later fed to decrypt
         * like any other value.
         */
        public void setFee_amount(String fee_amount) {
            this.fee_amount = fee_amount;
        }
    }
}
