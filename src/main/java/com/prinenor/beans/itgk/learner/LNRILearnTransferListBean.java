/*
 * Describes a list response of learner records, with Gson filling each field from the JSON key
 * named in its @SerializedName. The wrapper keeps exp, iat, iss and nbf as plain strings, while
 * each Datum keeps its values encoded and decrypts them through JavaCipher only when a getter is
 * called.
 */
package com.prinenor.beans.itgk.learner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class LNRILearnTransferListBean {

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
     * Returns the list itself, not a copy, so changes a caller makes are seen by every other
     * holder of this bean; it stays null when the JSON has no data key, since Gson leaves absent
     * fields unset.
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

    /**
     * Neither Datum nor the wrapper implements Serializable, so neither can go through Java
     * serialization as written.
     */
    public static class Datum {
        /**
         * JSON keys use capitalised underscored names such as Admission_ITGK_Code while the Java
         * fields are camelCase; the annotation links them, so renaming a field leaves the mapping
         * intact but changing the string breaks it.
         */
        @SerializedName("Action")
        @Expose
        private String action;
        @SerializedName("Admission_Date")
        @Expose
        private String admissionDate;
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
        @SerializedName("Payment_Status")
        @Expose
        private String paymentStatus;

        /**
         * Each getter decrypts on every call; values such as Action and Payment_Status come back
         * as text and are not parsed into any other type here.
         */
        public String getAction() {
            return JavaCipher.decrypt(action);
        }

        public String getAdmissionDate() {
            return JavaCipher.decrypt(admissionDate);
        }

        public String getAdmissionFname() {
            return JavaCipher.decrypt(admissionFname);
        }

        public String getAdmissionITGKCode() {
            return JavaCipher.decrypt(admissionITGKCode);
        }

        public String getAdmissionLearnerCode() {
            return JavaCipher.decrypt(admissionLearnerCode);
        }

        public String getAdmissionMobile() {
            return JavaCipher.decrypt(admissionMobile);
        }

        public String getAdmissionName() {
            return JavaCipher.decrypt(admissionName);
        }

        public String getPaymentStatus() {
            return JavaCipher.decrypt(paymentStatus);
        }

        /**
         * Setters store values unchanged, so anything set here is later passed through decrypt by
         * the matching getter.
         */
        public void setAction(String action) {
            this.action = action;
        }

        public void setAdmissionDate(String admissionDate) {
            this.admissionDate = admissionDate;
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

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

    }
}
