/*
 * Holds a report reply with four top-level strings and a list of Datum rows, each with admission
 * codes, names, a date of birth, a batch and a PDF link. Gson binds each field through
 * @SerializedName, which maps the underscore-style JSON keys to camelCase Java names; @Expose only
 * matters when the Gson instance is built to require it. Each Datum getter passes its field
 * through JavaCipher.decrypt on every call, while the top-level getters return stored strings
 * unchanged.
 */
package com.prinenor.beans.itgk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKLIVRSummaryReportBean {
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
    @SerializedName("data")
    @Expose
    private List<Datum> data;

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
        @SerializedName("Admission_LearnerCode")
        @Expose
        private String admissionLearnerCode;
        @SerializedName("Admission_Name")
        @Expose
        private String admissionName;
        @SerializedName("Admission_Fname")
        @Expose
        private String admissionFname;
        @SerializedName("Admission_Code")
        @Expose
        private String admissionCode;

        /**
         * The date of birth comes back as decrypted text; no date parsing happens here, so format
         * handling stays with the caller.
         */
        @SerializedName("Admission_DOB")
        @Expose
        private String admissionDOB;
        @SerializedName("Batch_Name")
        @Expose
        private String batchName;
        /**
         * The key PDF_Link maps to pDFLink, giving the getter and setter their lower-case p;
         * renaming the field keeps the binding as long as the annotation string stays PDF_Link.
         */
        @SerializedName("PDF_Link")
        @Expose
        private String pDFLink;

        public String getAdmissionCode() {
            return JavaCipher.decrypt(admissionCode);
        }


        public String getAdmissionLearnerCode() {
            return JavaCipher.decrypt(admissionLearnerCode);
        }

        public String getAdmissionName() {
            return JavaCipher.decrypt(admissionName);
        }

        public String getAdmissionFname() {
            return JavaCipher.decrypt(admissionFname);
        }

        public String getAdmissionDOB() {
            return JavaCipher.decrypt(admissionDOB);
        }

        public String getBatchName() {
            return JavaCipher.decrypt(batchName);
        }

        /**
         * The link is returned as decrypted text; opening or checking it is left to the caller.
         */
        public String getpDFLink() {
            return JavaCipher.decrypt(pDFLink);
        }

        public void setAdmissionCode(String admissionCode) {
            this.admissionCode = admissionCode;
        }

        public void setAdmissionLearnerCode(String admissionLearnerCode) {
            this.admissionLearnerCode = admissionLearnerCode;
        }

        public void setAdmissionName(String admissionName) {
            this.admissionName = admissionName;
        }

        public void setAdmissionFname(String admissionFname) {
            this.admissionFname = admissionFname;
        }

        public void setAdmissionDOB(String admissionDOB) {
            this.admissionDOB = admissionDOB;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public void setpDFLink(String pDFLink) {
            this.pDFLink = pDFLink;
        }
    }
}
