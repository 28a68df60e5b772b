/*
 * Holds one parsed JSON reply made of an error flag, a message and a list of learner records. Gson
 * maps each JSON key named in @SerializedName onto its field. The accessors only read and replace
 * those fields, and both classes are Serializable so a whole reply can be passed through Java
 * serialization.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LearnerAttendanceListResponse implements Serializable
{

    /**
     * Instances serialized under another value of this number fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4197294915825162896L;
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null when "data" is absent or JSON null, and an empty list for an empty array; the Boolean
     * error flag likewise stays null when its key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("msg")
    @Expose
    private String msg;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        // Keeps the caller's list object itself, without copying it.
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }




    /**
     * One learner record. As a non-static inner class, it carries a reference to its enclosing
     * response, which Java serialization writes along with it.
     */
    public class Datum implements Serializable
    {

        private static final long serialVersionUID = 5535157109151313035L;
        /**
         * Admission_Code is read as a number, while Admission_LearnerCode and Admission_ITGK_Code
         * are kept as text, so values with leading zeros or letters survive unchanged there.
         */
        @SerializedName("Admission_Code")
        @Expose
        private Integer admissionCode;

        @SerializedName("Admission_LearnerCode")
        @Expose
        private String admissionLearnerCode;

        @SerializedName("Admission_Name")
        @Expose
        private String admissionName;

        @SerializedName("Admission_Fname")
        @Expose
        private String admissionFname;

        /**
         * The date of birth is kept exactly as the JSON sends it, and no date parsing happens
         * here.
         */
        @SerializedName("Admission_DOB")
        @Expose
        private String admissionDOB;

        @SerializedName("Admission_ITGK_Code")
        @Expose
        private String admissionITGKCode;

        /**
         * Read as an Integer, so the JSON must send a number or a numeric string under
         * "Admission_RspName", or Gson fails the parse.
         */
        @SerializedName("Admission_RspName")
        @Expose
        private Integer admissionRspName;

        @SerializedName("Admission_Photo")
        @Expose
        private String admissionPhoto;
        /**
         * Kept as a String, so leading zeros and any prefix characters in the number are
         * preserved.
         */
        @SerializedName("Admission_Mobile")
        @Expose
        private String admissionMobile;


        public Integer getAdmissionCode() {
            return admissionCode;
        }

        public void setAdmissionCode(Integer admissionCode) {
            this.admissionCode = admissionCode;
        }

        public String getAdmissionLearnerCode() {
            return admissionLearnerCode;
        }

        public void setAdmissionLearnerCode(String admissionLearnerCode) {
            this.admissionLearnerCode = admissionLearnerCode;
        }

        public String getAdmissionName() {
            return admissionName;
        }

        public void setAdmissionName(String admissionName) {
            this.admissionName = admissionName;
        }

        public String getAdmissionFname() {
            return admissionFname;
        }

        public void setAdmissionFname(String admissionFname) {
            this.admissionFname = admissionFname;
        }

        public String getAdmissionDOB() {
            return admissionDOB;
        }

        public void setAdmissionDOB(String admissionDOB) {
            this.admissionDOB = admissionDOB;
        }

        public String getAdmissionITGKCode() {
            return admissionITGKCode;
        }

        public void setAdmissionITGKCode(String admissionITGKCode) {
            this.admissionITGKCode = admissionITGKCode;
        }

        public Integer getAdmissionRspName() {
            return admissionRspName;
        }

        public void setAdmissionRspName(Integer admissionRspName) {
            this.admissionRspName = admissionRspName;
        }

        public String getAdmissionPhoto() {
            return admissionPhoto;
        }

        public void setAdmissionPhoto(String admissionPhoto) {
            this.admissionPhoto = admissionPhoto;
        }

        public String getAdmissionMobile() {
            return admissionMobile;
        }

        public void setAdmissionMobile(String admissionMobile) {
            this.admissionMobile = admissionMobile;
        }
    }
}
