/*
 * Holds a list of visit records parsed from JSON, together with four top-level strings and three
 * further values read beside the list. The bean and each DataItem implement Serializable, so a
 * whole instance can go through Java serialization. Unlike the sibling beans, most fields carry no
 * Gson annotations, so binding depends on each field's exact Java name matching its JSON key. Most
 * DataItem getters pass the stored text through JavaCipher.decrypt on every call, while setters
 * store their argument untouched. The five feedback picture fields are returned without
 * decryption.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the runtime list held in data, and each
 * DataItem in it, must be serializable as well. DataItem implements Serializable, and because it
 * is static it brings along no enclosing instance that would also need writing.
 */
public class SpVisitListBean extends LiveDataBean implements Serializable {


    /**
     * Unannotated, so Gson's default naming binds it to the key "data". It stays null when that
     * key is missing, so check it before iterating.
     */
    private List<DataItem> data;
    /**
     * These four top-level strings are stored and returned as received, with no decryption, unlike
     * the values below.
     */
    private String exp;
    private String iss;
    private String iat;
    private String nbf;

    public List<DataItem> getData() {
        return data;
    }
    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public String getExp() {
        return exp;
    }
    public void setExp(String exp) {
        this.exp = exp;
    }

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

    public String getNbf() {
        return nbf;
    }
    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    /** The visit's centre, its request code and whether feedback was given, sent beside the list. */
    private String ITGK_Code;
    private String ITGK_request_Code;
    private String Visit_Feedback_Status;

    /**
     * Decrypts on each call. None of the three has a setter, so within this class only
     * deserialization fills them, from keys spelled exactly like the fields, e.g.
     * "Visit_Feedback_Status".
     */
    public String getITGK_Code() {
        return JavaCipher.decrypt(ITGK_Code);
    }

    public String getITGK_request_Code() {
        return JavaCipher.decrypt(ITGK_request_Code);
    }

    public String getVisit_Feedback_Status() {
        return JavaCipher.decrypt(Visit_Feedback_Status);
    }

    /**
     * Static nested, so instances are created without an enclosing SpVisitListBean, unlike the
     * inner Datum classes of the sibling beans. Gson can therefore instantiate it directly, and
     * Java serialization writes it on its own.
     */
    public static class DataItem implements Serializable{

        /**
         * Each field name doubles as its JSON key under Gson's default naming, so mixed case must
         * match the reply exactly. Action is read from "Action" while adddate is read from
         * "adddate", and renaming either would leave it null.
         */
        private String Action;
        private String adddate;
        private String close_Lat;
        private String close_Long;
        private String close_date;
        private String close_reason;
        private String close_remarks;
        private String confirm_by_itgk;
        private String confirm_date;
        private String confirm_visiter_id;
        private String Created_Name;
        private String District;
        private String Itgk_Staff_name;
        private String itgk_code;
        private String itgk_mobile;
        private String itgk_name;
        private String Organization_Name;
        private String Overall_Feedback;
        private String sp_code;
        private String sp_name;
        private String spid;
        private String status;
        private String Tehsil;
        private String User_EmailId;
        private String User_MobileNo;
        private String user_role;
        private String Visit_Description;
        private String Visit_Photos;
        private String Visit_Status;
        private String visit_close_by;
        private String visit_date;
        private String Visiter_name;
        private String imagedata;
        private String feedbackdata;
        private String id;
        private String fld_ref_no;

        /**
         * Shows the pattern used by most getters here: the stored text is passed through
         * JavaCipher.decrypt on every call and the result is not cached. setAction stores its
         * argument unchanged, so a value set by hand must already be in the form decrypt accepts.
         */
        public String getAction() {
            return JavaCipher.decrypt(Action);
        }
        public void setAction(String action) {
            Action = action;
        }

        public String getAdddate() {
            return JavaCipher.decrypt(adddate);
        }
        public void setAdddate(String adddate) {
            this.adddate = adddate;
        }

        /**
         * Comes back as a decrypted String; any numeric use means parsing it in the caller, for
         * example with Double.parseDouble.
         */
        public String getClose_Lat() {
            return JavaCipher.decrypt(close_Lat);
        }
        public void setClose_Lat(String close_Lat) {
            this.close_Lat = close_Lat;
        }

        public String getClose_Long() {
            return JavaCipher.decrypt(close_Long);
        }
        public void setClose_Long(String close_Long) {
            this.close_Long = close_Long;
        }

        public String getClose_date() {
            return JavaCipher.decrypt(close_date);
        }
        public void setClose_date(String close_date) {
            this.close_date = close_date;
        }

        public String getClose_reason() {
            return JavaCipher.decrypt(close_reason);
        }
        public void setClose_reason(String close_reason) {
            this.close_reason = close_reason;
        }

        public String getClose_remarks() {
            return JavaCipher.decrypt(close_remarks);
        }
        public void setClose_remarks(String close_remarks) {
            this.close_remarks = close_remarks;
        }

        public String getConfirm_by_itgk() {
            return JavaCipher.decrypt(confirm_by_itgk);
        }
        public void setConfirm_by_itgk(String confirm_by_itgk) {
            this.confirm_by_itgk = confirm_by_itgk;
        }

        public String getConfirm_date() {
            return JavaCipher.decrypt(confirm_date);
        }
        public void setConfirm_date(String confirm_date) {
            this.confirm_date = confirm_date;
        }

        public String getConfirm_visiter_id() {
            return JavaCipher.decrypt(confirm_visiter_id);
        }
        public void setConfirm_visiter_id(String confirm_visiter_id) {
            this.confirm_visiter_id = confirm_visiter_id;
        }

        /**
         * Created_Name has no setter, nor do Itgk_Staff_name, Visit_Description, Visiter_name and
         * the two verification fields, so within this class only deserialization sets them.
         */
        public String getCreated_Name() {
            return JavaCipher.decrypt(Created_Name);
        }

        public String getDistrict() {
            return JavaCipher.decrypt(District);
        }
        public void setDistrict(String district) {
            District = district;
        }

        public String getItgk_Staff_name() {
            return JavaCipher.decrypt(Itgk_Staff_name);
        }

        public String getItgk_code() {
            return JavaCipher.decrypt(itgk_code);
        }
        public void setItgk_code(String itgk_code) {
            this.itgk_code = itgk_code;
        }

        public String getItgk_mobile() {
            return JavaCipher.decrypt(itgk_mobile);
        }
        public void setItgk_mobile(String itgk_mobile) {
            this.itgk_mobile = itgk_mobile;
        }

        public String getItgk_name() {
            return JavaCipher.decrypt(itgk_name);
        }
        public void setItgk_name(String itgk_name) {
            this.itgk_name = itgk_name;
        }

        public String getOrganization_Name() {
            return JavaCipher.decrypt(Organization_Name);
        }
        public void setOrganization_Name(String Organization_Name) {
            this.Organization_Name = Organization_Name;
        }

        public String getOverall_Feedback() {
            return JavaCipher.decrypt(Overall_Feedback);
        }
        public void setOverall_Feedback(String Overall_Feedback) {
            this.Overall_Feedback = Overall_Feedback;
        }

        public String getSp_code() {
            return JavaCipher.decrypt(sp_code);
        }
        public void setSp_code(String sp_code) {
            this.sp_code = sp_code;
        }

        public String getSp_name() {
            return JavaCipher.decrypt(sp_name);
        }
        public void setSp_name(String sp_name) {
            this.sp_name = sp_name;
        }

        public String getSpid() {
            return JavaCipher.decrypt(spid);
        }
        public void setSpid(String spid) {
            this.spid = spid;
        }

        /**
         * Decrypted per call like the others; compare the returned text, not the stored field,
         * against any expected status value, since the field holds the received text.
         */
        public String getStatus() {
            return JavaCipher.decrypt(status);
        }
        public void setStatus(String status) {
            this.status = status;
        }

        public String getTehsil() {
            return JavaCipher.decrypt(Tehsil);
        }
        public void setTehsil(String tehsil) {
            Tehsil = tehsil;
        }

        public String getUser_EmailId() {
            return JavaCipher.decrypt(User_EmailId);
        }
        public void setUser_EmailId(String User_EmailId) {
            this.User_EmailId = User_EmailId;
        }

        public String getUser_MobileNo() {
            return JavaCipher.decrypt(User_MobileNo)   ;
        }
        public void setUser_MobileNo(String user_MobileNo) {
            User_MobileNo = user_MobileNo;
        }

        /**
         * Reads sp_name rather than a field of its own, so it returns the same value as getSp_name
         * and changes whenever setSp_name is called.
         */
        public String getUser_name() {
            return JavaCipher.decrypt(sp_name);
        }

        /**
         * user_role also backs getNCRVisit_UserRoll and setNCRVisit_UserRoll, so a write through
         * either setter is seen by both getters, and each of them decrypts.
         */
        public String getUser_role() {
            return JavaCipher.decrypt(user_role);
        }
        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }

        public String getVisit_Description() {
            return JavaCipher.decrypt(Visit_Description);
        }

        public String getVisit_Photos() {
            return JavaCipher.decrypt(Visit_Photos);
        }
        public void setVisit_Photos(String visit_Photos) {
            Visit_Photos = visit_Photos;
        }

        public String getVisit_Status() {
            return JavaCipher.decrypt(Visit_Status);
        }
        public void setVisit_Status(String visit_Status) {
            Visit_Status = visit_Status;
        }


        public String getVisit_close_by() {
            return JavaCipher.decrypt(visit_close_by);
        }
        public void setVisit_close_by(String visit_close_by) {
            this.visit_close_by = visit_close_by;
        }

        public String getVisit_date() {
            return JavaCipher.decrypt(visit_date);
        }
        public void setVisit_date(String visit_date) {
            this.visit_date = visit_date;
        }

        public String getVisiter_name() {
            return JavaCipher.decrypt(Visiter_name);
        }

        public String getImagedata() {
            return JavaCipher.decrypt(imagedata);
        }
        public void setImagedata(String imagedata) {
            this.imagedata = imagedata;
        }

        public String getFeedbackdata() {
            return JavaCipher.decrypt(feedbackdata);
        }
        public void setFeedbackdata(String feedbackdata) {
            this.feedbackdata = feedbackdata;
        }

        public String getId() {
            return JavaCipher.decrypt(id);
        }
        public void setId(String id) {
            this.id = id;
        }

        public String getFld_ref_no() {
            return JavaCipher.decrypt(fld_ref_no);
        }

        /**
         * Declared among the methods but bound like the other fields, from the keys
         * "aadharverification" and "fingerprintverification", and exposed only in decrypted form.
         */
        private String aadharverification;
        private String fingerprintverification;

        public String getAadharverification() {
            return JavaCipher.decrypt(aadharverification);
        }

        public String getFingerprintverification() {
            return JavaCipher.decrypt(fingerprintverification);
        }
        public void setFld_ref_no(String fld_ref_no) {
            this.fld_ref_no = fld_ref_no;
        }

        /**
         * Same field and same decryption as getUser_role under another name, so both getters
         * return the same text.
         */
        public String getNCRVisit_UserRoll() {
            return JavaCipher.decrypt(user_role);
        }
        public void setNCRVisit_UserRoll(String user_role) {
            this.user_role = user_role;
        }

        @Expose
        @SerializedName("Feedback_selfie_pic")
        private String feedbackSeliePic;
        /**
         * Does not decrypt, and swaps a null field for an empty string, so callers can test
         * isEmpty() without a null check; the stored field itself stays null.
         */
        public String getFeedbackSeliePic() {
            String temp=feedbackSeliePic;
            if(temp == null)
                temp="";
            return temp;
        }
        public void setFeedbackSeliePic(String feedbackSeliePic) {
            this.feedbackSeliePic = feedbackSeliePic;
        }

        @Expose
        @SerializedName("Feedback_exterior_pic")
        private String feedbackExteriorPic;
        /**
         * Returned as stored, with no decryption and no null substitution, so unlike
         * getFeedbackSeliePic this yields null when the key was absent. The reception, lab and
         * theory getters below behave the same way.
         */
        public String getFeedbackExteriorPic() {
            return feedbackExteriorPic;
        }
        public void setFeedbackExteriorPic(String feedbackExteriorPic) {
            this.feedbackExteriorPic = feedbackExteriorPic;
        }

        @Expose
        @SerializedName("Feedback_reception_pic")
        private String feedbackReceptionPic;
        public String getFeedbackReceptionPic() {
            return feedbackReceptionPic;
        }
        public void setFeedbackReceptionPic(String feedbackReceptionPic) {
            this.feedbackReceptionPic = feedbackReceptionPic;
        }

        @Expose
        @SerializedName("Feedback_lab_pic")
        private String feedbackLabPic;
        public String getFeedbackLabPic() {
            return feedbackLabPic;
        }
        public void setFeedbackLabPic(String feedbackLabPic) {
            this.feedbackLabPic = feedbackLabPic;
        }

        @Expose
        @SerializedName("Feedback_theory_pic")
        private String feedbackTheoryPic;
        public String getFeedbackTheoryPic() {
            return feedbackTheoryPic;
        }
        public void setFeedbackTheoryPic(String feedbackTheoryPic) {
            this.feedbackTheoryPic = feedbackTheoryPic;
        }

    }
}
