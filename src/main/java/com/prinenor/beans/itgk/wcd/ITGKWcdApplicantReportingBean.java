/*
 * Describes an applicant reporting response: a list of applicant records and four top-level string
 * fields, mapped to JSON keys through Gson annotations. Each applicant getter passes its field
 * through JavaCipher.decrypt, except the image flag, which is read and written unchanged. The
 * reported and selected values have getters but no setters, so they are filled from the JSON
 * rather than by callers.
 */
package com.prinenor.beans.itgk.wcd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class ITGKWcdApplicantReportingBean{

    @SerializedName("data")
    @Expose
    private List<ITGKWcdApplicantReportingData> data;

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

    public List<ITGKWcdApplicantReportingData> getData() {
        return data;
    }

    public void setData(List<ITGKWcdApplicantReportingData> data) {
        this.data = data;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing
     * ITGKWcdApplicantReportingBean. When read with Gson, the annotated names map keys such as
     * Oasis_Admission_Name onto the camel-case fields below. Serializable lets a record be handed
     * on as one object.
     */
    public class ITGKWcdApplicantReportingData implements Serializable {

        /**
         * Values in this record are stored exactly as received or set. Each getter decodes its
         * field on every call and caches nothing, so a setter must be given the stored form for
         * its getter to return readable text.
         */
        @SerializedName("Category_Name")
        @Expose
        private String categoryName;

        @SerializedName("Oasis_Admission_Email")
        @Expose
        private String oasisAdmissionEmail;

        @SerializedName("Oasis_Admission_Fname")
        @Expose
        private String oasisAdmissionFname;

        @SerializedName("Oasis_Admission_LearnerCode")
        @Expose
        private String oasisAdmissionLearnerCode;

        @SerializedName("Oasis_Admission_MaritalStatus")
        @Expose
        private String oasisAdmissionMaritalStatus;

        @SerializedName("Oasis_Admission_Mobile")
        @Expose
        private String oasisAdmissionMobile;

        @SerializedName("Oasis_Admission_Name")
        @Expose
        private String oasisAdmissionName;

        @SerializedName("Oasis_Admission_Phone")
        @Expose
        private String oasisAdmissionPhone;

        @SerializedName("Oasis_Admission_ReportedStatus")
        @Expose
        private String oasisAdmissionReportedStatus;

        @SerializedName("Oasis_Admission_Subcategory")
        @Expose
        private String oasisAdmissionSubcategory;

        public String getCategoryName() {
            return JavaCipher.decrypt(categoryName);
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getOasisAdmissionEmail() {
            return JavaCipher.decrypt(oasisAdmissionEmail);
        }

        public void setOasisAdmissionEmail(String oasisAdmissionEmail) {
            this.oasisAdmissionEmail = oasisAdmissionEmail;
        }

        public String getOasisAdmissionFname() {
            return JavaCipher.decrypt(oasisAdmissionFname);
        }

        public void setOasisAdmissionFname(String oasisAdmissionFname) {
            this.oasisAdmissionFname = oasisAdmissionFname;
        }

        public String getOasisAdmissionLearnerCode() {
            return JavaCipher.decrypt(oasisAdmissionLearnerCode);
        }

        public void setOasisAdmissionLearnerCode(String oasisAdmissionLearnerCode) {
            this.oasisAdmissionLearnerCode = oasisAdmissionLearnerCode;
        }

        public String getOasisAdmissionMaritalStatus() {
            return JavaCipher.decrypt(oasisAdmissionMaritalStatus);
        }

        public void setOasisAdmissionMaritalStatus(String oasisAdmissionMaritalStatus) {
            this.oasisAdmissionMaritalStatus = oasisAdmissionMaritalStatus;
        }

        public String getOasisAdmissionMobile() {
            return JavaCipher.decrypt(oasisAdmissionMobile);
        }

        public void setOasisAdmissionMobile(String oasisAdmissionMobile) {
            this.oasisAdmissionMobile = oasisAdmissionMobile;
        }

        public String getOasisAdmissionName() {
            return JavaCipher.decrypt(oasisAdmissionName);
        }

        public void setOasisAdmissionName(String oasisAdmissionName) {
            this.oasisAdmissionName = oasisAdmissionName;
        }

        public String getOasisAdmissionPhone() {
            return JavaCipher.decrypt(oasisAdmissionPhone);
        }

        public void setOasisAdmissionPhone(String oasisAdmissionPhone) {
            this.oasisAdmissionPhone = oasisAdmissionPhone;
        }

        public String getOasisAdmissionReportedStatus() {
            return JavaCipher.decrypt(oasisAdmissionReportedStatus);
        }

        public void setOasisAdmissionReportedStatus(String oasisAdmissionReportedStatus) {
            this.oasisAdmissionReportedStatus = oasisAdmissionReportedStatus;
        }

        public String getOasisAdmissionSubcategory() {
            return JavaCipher.decrypt(oasisAdmissionSubcategory);
        }

        public void setOasisAdmissionSubcategory(String oasisAdmissionSubcategory) {
            this.oasisAdmissionSubcategory = oasisAdmissionSubcategory;
        }

        /**
         * Has no setter, so from outside this class the field can be filled only through
         * reflection, as in Gson deserialization. getIsReported decodes it like the other fields.
         */
        @SerializedName("IsReported")
        @Expose
        private String isReported;

        /**
         * Also getter-only. Callers read it decoded through getIsSelected but cannot change it
         * from outside this class without reflection.
         */
        @SerializedName("IsSelected")
        @Expose
        private String isSelected;

        /** The chosen image option's index, set by the reporting dialog. */
        private String imageFlag;

        /**
         * Decodes on every call, so a caller that checks this value repeatedly pays for a decrypt
         * each time.
         */
        public String getIsReported() {
            return JavaCipher.decrypt(isReported);
        }

        public String getIsSelected() {
            return JavaCipher.decrypt(isSelected);
        }

        public String getImageFlag() {
            return imageFlag;
        }

        public void setImageFlag(String imageFlag) {
            this.imageFlag = imageFlag;
        }
    }
}
