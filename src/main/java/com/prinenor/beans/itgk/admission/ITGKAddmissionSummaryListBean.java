/*
 * Holds a list reply. Gson binds the JSON keys data, exp, iat, iss and nbf to the outer fields,
 * and binds each element of data to a Datum. The outer strings are returned exactly as stored.
 * Every Datum getter runs its stored string through JavaCipher.decrypt on each call, so the object
 * only ever keeps the strings it received while callers read decoded values.
 */
package com.prinenor.beans.itgk.admission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKAddmissionSummaryListBean {
    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;
    @SerializedName("nbf")
    @Expose
    private String nbf;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object. It stays null when the JSON has no data key, so check it before iterating.
     */
    public List<Datum> getData() {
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

    public void setData(List<Datum> data) {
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

    public static class Datum {

        @SerializedName("Admission_DOB")
        @Expose
        private String admissionDob;
        @SerializedName("Admission_Fname")
        @Expose
        private String admissionFname;
        @SerializedName("Admission_ITGK_Code")
        @Expose
        private String admissionITGKCode;
        @SerializedName("Admission_LearnerCode")
        @Expose
        private String admissionLearnerCode;
        @SerializedName("Admission_Mobile")
        @Expose
        private String admissionMobile;
        @SerializedName("Admission_Name")
        @Expose
        private String admissionName;
        @SerializedName("Admission_Photo")
        @Expose
        private String admissionPhoto;
        @SerializedName("Admission_Sign")
        @Expose
        private String admissionSign;
        @SerializedName("Payment_Status")
        @Expose
        private String paymentStatus;

        /**
         * Decoding happens on every call rather than once at parse time. Each read repeats the
         * work, and the stored field is never replaced by its decoded form.
         */
        public String getAdmissionDob() {
            return JavaCipher.decrypt(this.admissionDob);
        }

        public String getAdmissionFname() {
            return JavaCipher.decrypt(this.admissionFname);
        }

        public String getAdmissionITGKCode() {
            return JavaCipher.decrypt(this.admissionITGKCode);
        }

        public String getAdmissionLearnerCode() {
            return JavaCipher.decrypt(this.admissionLearnerCode);
        }

        public String getAdmissionMobile() {
            return JavaCipher.decrypt(this.admissionMobile);
        }

        public String getAdmissionName() {
            return JavaCipher.decrypt(this.admissionName);
        }

        public String getAdmissionPhoto() {
            return JavaCipher.decrypt(this.admissionPhoto);
        }

        public String getAdmissionSign() {
            return JavaCipher.decrypt(this.admissionSign);
        }

        public String getPaymentStatus() {
            return JavaCipher.decrypt(this.paymentStatus);
        }

        /**
         * Every setter stores its argument unchanged and does not encode it. A value set here is
         * still passed through JavaCipher.decrypt when the matching getter reads it back, so it
         * has to be in the form the getters expect.
         */
        public void setAdmissionDob(String admissionDob) {
            this.admissionDob = admissionDob;
        }

        public void setAdmissionFname(String admissionFname) {
            this.admissionFname = admissionFname;
        }

        public void setAdmissionITGKCode(String admissionITGKCode) {
            this.admissionITGKCode = admissionITGKCode;
        }

        public void setAdmissionLearnerCode(String admissionLearnerCode) {
            this.admissionLearnerCode = admissionLearnerCode;
        }

        public void setAdmissionMobile(String admissionMobile) {
            this.admissionMobile = admissionMobile;
        }

        public void setAdmissionName(String admissionName) {
            this.admissionName = admissionName;
        }

        public void setAdmissionPhoto(String admissionPhoto) {
            this.admissionPhoto = admissionPhoto;
        }

        public void setAdmissionSign(String admissionSign) {
            this.admissionSign = admissionSign;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

    }
}
