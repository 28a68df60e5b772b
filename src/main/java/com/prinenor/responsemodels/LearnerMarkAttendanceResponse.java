/*
 * Holds the parsed JSON reply that lists attendance entries: an error flag, a message string and a
 * list of Datum rows. Each row carries learner admission fields and biometric capture fields read
 * from BioMatric_ keys. The Gson annotations bind each field to its key, and no step validates or
 * converts beyond Gson's own type reading. Unlike the learner-details model, neither this class
 * nor Datum implements Serializable, so passing these objects through Java serialization throws
 * NotSerializableException.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No serialVersionUID is declared here because the class is not Serializable.
 */
public class LearnerMarkAttendanceResponse {

    /**
     * Boxed so that an absent key gives null; unboxing that null in a condition throws
     * NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * The explicit null is the same as the default: a missing key leaves null, while [] yields an
     * empty list, so callers must test for both.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    /**
     * Free text as sent; nothing here reads or interprets it.
     */
    @SerializedName("msg")
    @Expose
    private String msg;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;

    }

    /**
     * Returns the held list itself, so adding or removing elements through it changes this
     * response.
     */
    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Inner, non-static class for one element of data; each instance refers back to an outer
     * response.
     */
    public class Datum {



        /**
         * Boxed Integer, so null means the key was absent rather than a code of 0.
         */
        @SerializedName("BioMatric_Code")
        @Expose
        private Integer bioMatricCode;
        @SerializedName("BioMatric_Admission_BioPIN")
        @Expose
        private Integer bioMatricAdmissionBioPIN;
        @SerializedName("BioMatric_ITGK_Code")
        @Expose
        private String bioMatricITGKCode;
        /**
         * Read as a String here, while the learner-details score record reads "Admission_Code" as
         * an Integer.
         */
        @SerializedName("BioMatric_Admission_Code")
        @Expose
        private String bioMatricAdmissionCode;
        @SerializedName("BioMatric_Admission_LCode")
        @Expose
        private String  bioMatricAdmissionLCode;
        @SerializedName("BioMatric_Admission_Name")
        @Expose
        private String bioMatricAdmissionName;
        @SerializedName("BioMatric_Admission_Fname")
        @Expose
        private String bioMatricAdmissionFname;
        @SerializedName("BioMatric_Admission_Photo")
        @Expose
        private String bioMatricAdmissionPhoto;
        @SerializedName("BioMatric_Admission_DOB")
        @Expose
        private String bioMatricAdmissionDOB;
        /**
         * The course is an Integer here, and its readable name comes separately from
         * "Course_Name".
         */
        @SerializedName("BioMatric_Admission_Course")
        @Expose
        private Integer  bioMatricAdmissionCourse;
        @SerializedName("BioMatric_Admission_Batch")
        @Expose
        private Integer bioMatricAdmissionBatch;
        /**
         * Integer despite the name, so a non-numeric JSON string here fails the whole parse with
         * JsonSyntaxException.
         */
        @SerializedName("BioMatric_Admission_RspName")
        @Expose
        private Integer bioMatricAdmissionRspName;
        @SerializedName("BioMatric_Quality")
        @Expose
        private Integer bioMatricQuality;
        /**
         * Read as a number; a quoted numeric string is also accepted.
         */
        @SerializedName("BioMatric_NFIQ")
        @Expose
        private Integer bioMatricNFIQ;
        /**
         * The capture payload fields are held as strings exactly as received; no decoding or size
         * check happens in this class.
         */
        @SerializedName("BioMatric_ISO_Template")
        @Expose
        private String  bioMatricISOTemplate;
        @SerializedName("BioMatric_ISO_Image")
        @Expose
        private String bioMatricISOImage;
        @SerializedName("BioMatric_Raw_Data")
        @Expose
        private String  bioMatricRawData;
        @SerializedName("BioMatric_WSQ_Image")
        @Expose
        private String bioMatricWSQImage;
        /**
         * Plain string; no time parsing or zone handling is applied.
         */
        @SerializedName("timestamp")
        @Expose
        private String timestamp;
        @SerializedName("Course_Name")
        @Expose
        private String courseName;
        @SerializedName("Batch_Name")
        @Expose
        private String batchName;

        public Integer getBioMatricCode() {
            return bioMatricCode;
        }

        public void setBioMatricCode(Integer bioMatricCode) {
            this.bioMatricCode = bioMatricCode;
        }

        public Integer getBioMatricAdmissionBioPIN() {
            return bioMatricAdmissionBioPIN;
        }

        public void setBioMatricAdmissionBioPIN(Integer bioMatricAdmissionBioPIN) {
            this.bioMatricAdmissionBioPIN = bioMatricAdmissionBioPIN;
        }

        public String getBioMatricITGKCode() {
            return bioMatricITGKCode;
        }

        public void setBioMatricITGKCode(String bioMatricITGKCode) {
            this.bioMatricITGKCode = bioMatricITGKCode;
        }

        public String getBioMatricAdmissionCode() {
            return bioMatricAdmissionCode;
        }

        public void setBioMatricAdmissionCode(String bioMatricAdmissionCode) {
            this.bioMatricAdmissionCode = bioMatricAdmissionCode;
        }

        public String getBioMatricAdmissionLCode() {
            return bioMatricAdmissionLCode;
        }

        public void setBioMatricAdmissionLCode(String bioMatricAdmissionLCode) {
            this.bioMatricAdmissionLCode = bioMatricAdmissionLCode;
        }

        public String getBioMatricAdmissionName() {
            return bioMatricAdmissionName;
        }

        public void setBioMatricAdmissionName(String bioMatricAdmissionName) {
            this.bioMatricAdmissionName = bioMatricAdmissionName;
        }

        public String getBioMatricAdmissionFname() {
            return bioMatricAdmissionFname;
        }

        public void setBioMatricAdmissionFname(String bioMatricAdmissionFname) {
            this.bioMatricAdmissionFname = bioMatricAdmissionFname;
        }

        public String getBioMatricAdmissionPhoto() {
            return bioMatricAdmissionPhoto;
        }

        public void setBioMatricAdmissionPhoto(String bioMatricAdmissionPhoto) {
            this.bioMatricAdmissionPhoto = bioMatricAdmissionPhoto;
        }

        public String getBioMatricAdmissionDOB() {
            return bioMatricAdmissionDOB;
        }

        public void setBioMatricAdmissionDOB(String bioMatricAdmissionDOB) {
            this.bioMatricAdmissionDOB = bioMatricAdmissionDOB;
        }

        public Integer getBioMatricAdmissionCourse() {
            return bioMatricAdmissionCourse;
        }

        public void setBioMatricAdmissionCourse(Integer bioMatricAdmissionCourse) {
            this.bioMatricAdmissionCourse = bioMatricAdmissionCourse;
        }

        public Integer getBioMatricAdmissionBatch() {
            return bioMatricAdmissionBatch;
        }

        public void setBioMatricAdmissionBatch(Integer bioMatricAdmissionBatch) {
            this.bioMatricAdmissionBatch = bioMatricAdmissionBatch;
        }

        public Integer getBioMatricAdmissionRspName() {
            return bioMatricAdmissionRspName;
        }

        public void setBioMatricAdmissionRspName(Integer bioMatricAdmissionRspName) {
            this.bioMatricAdmissionRspName = bioMatricAdmissionRspName;
        }

        public Integer getBioMatricQuality() {
            return bioMatricQuality;
        }

        public void setBioMatricQuality(Integer bioMatricQuality) {
            this.bioMatricQuality = bioMatricQuality;
        }

        public Integer getBioMatricNFIQ() {
            return bioMatricNFIQ;
        }

        public void setBioMatricNFIQ(Integer bioMatricNFIQ) {
            this.bioMatricNFIQ = bioMatricNFIQ;
        }

        public String getBioMatricISOTemplate() {
            return bioMatricISOTemplate;
        }

        public void setBioMatricISOTemplate(String bioMatricISOTemplate) {
            this.bioMatricISOTemplate = bioMatricISOTemplate;
        }

        public String getBioMatricISOImage() {
            return bioMatricISOImage;
        }

        public void setBioMatricISOImage(String bioMatricISOImage) {
            this.bioMatricISOImage = bioMatricISOImage;
        }

        public String getBioMatricRawData() {
            return bioMatricRawData;
        }

        public void setBioMatricRawData(String bioMatricRawData) {
            this.bioMatricRawData = bioMatricRawData;
        }

        public String getBioMatricWSQImage() {
            return bioMatricWSQImage;
        }

        public void setBioMatricWSQImage(String bioMatricWSQImage) {
            this.bioMatricWSQImage = bioMatricWSQImage;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getBatchName() {
            return batchName;
        }

        /**
         * Last setter; like the others it overwrites without checks and accepts null.
         */
        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }
    }




}
