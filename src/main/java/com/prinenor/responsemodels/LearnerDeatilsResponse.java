/*
 * Holds the parsed form of a JSON reply about one learner: a top-level error flag plus one data
 * object, which nests center, SP details, score, marks, reimbursement and correction records. The
 * Gson annotations bind each field to its JSON key, and because every field carries @Expose the
 * mapping still works when Gson is built to skip unexposed fields. Every nested type is a
 * non-static inner class, so each instance holds a hidden reference to its enclosing instance.
 * Java serialization of an inner object therefore writes the whole enclosing chain, and every
 * level must stay Serializable or the write throws NotSerializableException. No method computes
 * anything: getters return the stored reference and setters replace it.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Top of the object graph; a reply is read into this type and callers walk down through getData().
 */
public class LearnerDeatilsResponse implements Serializable
{

    /**
     * Java serialization compares this value when reading a stream back, so changing it makes
     * previously written instances fail with InvalidClassException; being static, Gson neither
     * reads nor writes it.
     */
    private final static long serialVersionUID = 7359099264421876045L;
    /**
     * Boxed so that a missing or JSON-null "error" key stays null instead of defaulting to false;
     * a JSON string here is read with Boolean.parseBoolean, so "TRUE" gives true and "yes" gives
     * false.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * A single object, not a list; when the key is absent or null this stays null, and every
     * nested getter below is then unreachable without a null check first.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Returns the boxed value as stored, so writing if (getError()) throws NullPointerException on
     * auto-unboxing when the reply had no "error" key.
     */
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    /**
     * Hands back the same Data instance that is held here, so changes made through it are visible
     * to every other holder of this response.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Inner, non-static class; an instance can only be built with new inside an outer instance,
     * and serializing it also serializes that outer LearnerDeatilsResponse.
     */
    public class Data implements Serializable
    {

        /**
         * Separate version stamp for this class; a stream is checked against each class's own
         * value, so editing Data's fields without touching the outer class still needs this one
         * kept in step.
         */
        private final static long serialVersionUID = 634715220876214742L;
        /**
         * Kept as raw text; there is no enum or allowed-value check, so any string the server
         * sends is stored unchanged.
         */
        @SerializedName("Admission_Payment_Status")
        @Expose
        private String admissionPaymentStatus;
        @SerializedName("Admission_ITGK_Code")
        @Expose
        private String admissionITGKCode;
        @SerializedName("Admission_Name")
        @Expose
        private String admissionName;
        @SerializedName("Admission_Fname")
        @Expose
        private String admissionFname;
        /**
         * Dates in this class are plain strings with no parsing, so whatever format the server
         * uses passes through, and any date comparison must parse it first.
         */
        @SerializedName("Admission_DOB")
        @Expose
        private String admissionDOB;
        @SerializedName("Admission_Mobile")
        @Expose
        private String admissionMobile;
        @SerializedName("Admission_Address")
        @Expose
        private String admissionAddress;
        @SerializedName("Admission_Email")
        @Expose
        private String admissionEmail;
        @SerializedName("Admission_LearnerCode")
        @Expose
        private String admissionLearnerCode;
        @SerializedName("Admission_Medium")
        @Expose
        private String admissionMedium;
        @SerializedName("Admission_Date_LastModified")
        @Expose
        private String admissionDateLastModified;
        @SerializedName("Admission_Date_Payment")
        @Expose
        private String admissionDatePayment;
        @SerializedName("Admission_Date")
        @Expose
        private String admissionDate;
        /**
         * The only Integer among the flat fields; Gson also accepts a quoted number, so "12"
         * becomes 12, while "12a" or a decimal fails the whole parse with JsonSyntaxException.
         */
        @SerializedName("Admission_Batch")
        @Expose
        private Integer admissionBatch;
        /**
         * Stored exactly as sent; no conversion or decoding happens in this class.
         */
        @SerializedName("Admission_Photo")
        @Expose
        private String admissionPhoto;
        @SerializedName("Admission_Sign")
        @Expose
        private String admissionSign;
        @SerializedName("Course_Name")
        @Expose
        private String courseName;
        @SerializedName("Batch_Name")
        @Expose
        private String batchName;
        @SerializedName("Batch_StartDate")
        @Expose
        private String batchStartDate;
        /**
         * Key matching is case-sensitive, so this field fills only from lower-case "exam_date"; a
         * key spelled "Exam_Date" would leave it null.
         */
        @SerializedName("exam_date")
        @Expose
        private String examDate;
        /**
         * Nested object under the lower-case key "center"; a missing key leaves null, not an empty
         * Center.
         */
        @SerializedName("center")
        @Expose
        private Center center;
        /**
         * The field name starts with a lower-case s, but Gson uses the annotated key "SPDetails",
         * so the Java name plays no part in reading the JSON.
         */
        @SerializedName("SPDetails")
        @Expose
        private SPDetails sPDetails;
        /**
         * Each of the next four keys holds an object with a status string; only this one and
         * SPDetails also carry a detail object.
         */
        @SerializedName("Admission_Score")
        @Expose
        private AdmissionScore admissionScore;
        @SerializedName("Admission_Marks")
        @Expose
        private AdmissionMarks admissionMarks;
        @SerializedName("Admission_Reimbursement")
        @Expose
        private AdmissionReimbursement admissionReimbursement;
        @SerializedName("Admission_Correction")
        @Expose
        private AdmissionCorrection admissionCorrection;

        public String getAdmissionPaymentStatus() {
            return admissionPaymentStatus;
        }

        public void setAdmissionPaymentStatus(String admissionPaymentStatus) {
            this.admissionPaymentStatus = admissionPaymentStatus;
        }

        public String getAdmissionITGKCode() {
            return admissionITGKCode;
        }

        public void setAdmissionITGKCode(String admissionITGKCode) {
            this.admissionITGKCode = admissionITGKCode;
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

        public String getAdmissionMobile() {
            return admissionMobile;
        }

        public void setAdmissionMobile(String admissionMobile) {
            this.admissionMobile = admissionMobile;
        }

        public String getAdmissionAddress() {
            return admissionAddress;
        }

        public void setAdmissionAddress(String admissionAddress) {
            this.admissionAddress = admissionAddress;
        }

        public String getAdmissionEmail() {
            return admissionEmail;
        }

        public void setAdmissionEmail(String admissionEmail) {
            this.admissionEmail = admissionEmail;
        }

        public String getAdmissionLearnerCode() {
            return admissionLearnerCode;
        }

        public void setAdmissionLearnerCode(String admissionLearnerCode) {
            this.admissionLearnerCode = admissionLearnerCode;
        }

        public String getAdmissionMedium() {
            return admissionMedium;
        }

        public void setAdmissionMedium(String admissionMedium) {
            this.admissionMedium = admissionMedium;
        }

        public String getAdmissionDateLastModified() {
            return admissionDateLastModified;
        }

        public void setAdmissionDateLastModified(String admissionDateLastModified) {
            this.admissionDateLastModified = admissionDateLastModified;
        }

        public String getAdmissionDatePayment() {
            return admissionDatePayment;
        }

        public void setAdmissionDatePayment(String admissionDatePayment) {
            this.admissionDatePayment = admissionDatePayment;
        }

        public String getAdmissionDate() {
            return admissionDate;
        }

        public void setAdmissionDate(String admissionDate) {
            this.admissionDate = admissionDate;
        }

        public Integer getAdmissionBatch() {
            return admissionBatch;
        }

        public void setAdmissionBatch(Integer admissionBatch) {
            this.admissionBatch = admissionBatch;
        }

        public String getAdmissionPhoto() {
            return admissionPhoto;
        }

        public void setAdmissionPhoto(String admissionPhoto) {
            this.admissionPhoto = admissionPhoto;
        }

        public String getAdmissionSign() {
            return admissionSign;
        }

        public void setAdmissionSign(String admissionSign) {
            this.admissionSign = admissionSign;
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

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getBatchStartDate() {
            return batchStartDate;
        }

        public void setBatchStartDate(String batchStartDate) {
            this.batchStartDate = batchStartDate;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public Center getCenter() {
            return center;
        }

        public void setCenter(Center center) {
            this.center = center;
        }

        /**
         * Named after the key rather than the field, so getter and setter read getSPDetails and
         * setSPDetails while the field is sPDetails.
         */
        public SPDetails getSPDetails() {
            return sPDetails;
        }

        public void setSPDetails(SPDetails sPDetails) {
            this.sPDetails = sPDetails;
        }

        public AdmissionScore getAdmissionScore() {
            return admissionScore;
        }

        public void setAdmissionScore(AdmissionScore admissionScore) {
            this.admissionScore = admissionScore;
        }

        public AdmissionMarks getAdmissionMarks() {
            return admissionMarks;
        }

        public void setAdmissionMarks(AdmissionMarks admissionMarks) {
            this.admissionMarks = admissionMarks;
        }

        public AdmissionReimbursement getAdmissionReimbursement() {
            return admissionReimbursement;
        }

        public void setAdmissionReimbursement(AdmissionReimbursement admissionReimbursement) {
            this.admissionReimbursement = admissionReimbursement;
        }

        public AdmissionCorrection getAdmissionCorrection() {
            return admissionCorrection;
        }

        public void setAdmissionCorrection(AdmissionCorrection admissionCorrection) {
            this.admissionCorrection = admissionCorrection;
        }
        /**
         * Score block: a status string plus one Detail_ record, both null when absent from the
         * JSON.
         */
        public class AdmissionScore implements Serializable
        {

            /**
             * Own serialization stamp, checked independently of the enclosing classes' values.
             */
            private final static long serialVersionUID = 4455410652175223843L;
            /**
             * Kept as free text; nothing here maps it to a fixed set of states.
             */
            @SerializedName("status")
            @Expose
            private String status;
            /**
             * The type is Detail_, a different class from SPDetails.Detail; each name resolves
             * only inside its own enclosing class.
             */
            @SerializedName("detail")
            @Expose
            private Detail_ detail;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Detail_ getDetail() {
                return detail;
            }

            public void setDetail(Detail_ detail) {
                this.detail = detail;
            }

            /**
             * Two levels deep, so each instance is tied to one AdmissionScore, which is tied to
             * one Data and one outer response.
             */
            public class Detail_ implements Serializable {

                private final static long serialVersionUID = 6195620291021203987L;
                /**
                 * Boxed Integer so that an absent id stays null rather than 0.
                 */
                @SerializedName("Learner_Score_Id")
                @Expose
                private Integer learnerScoreId;
                /**
                 * Typed Integer here, while the attendance model reads its admission code as a
                 * String, so moving values between the two needs a conversion.
                 */
                @SerializedName("Admission_Code")
                @Expose
                private Integer admissionCode;
                @SerializedName("Learner_Code")
                @Expose
                private String learnerCode;
                /**
                 * Double, so a whole-number JSON value like 75 is read as 75.0 and a value like
                 * 72.5 keeps its fraction.
                 */
                @SerializedName("Score")
                @Expose
                private Double score;
                /**
                 * The key here is "ITGK_code" with a lower-case c, unlike "Admission_ITGK_Code" on
                 * Data, so the two are filled from different keys.
                 */
                @SerializedName("ITGK_code")
                @Expose
                private String iTGKCode;
                /**
                 * Plain string with no time parsing.
                 */
                @SerializedName("AddEditTime")
                @Expose
                private String addEditTime;

                public Integer getLearnerScoreId() {
                    return learnerScoreId;
                }

                public void setLearnerScoreId(Integer learnerScoreId) {
                    this.learnerScoreId = learnerScoreId;
                }

                public Integer getAdmissionCode() {
                    return admissionCode;
                }

                public void setAdmissionCode(Integer admissionCode) {
                    this.admissionCode = admissionCode;
                }

                public String getLearnerCode() {
                    return learnerCode;
                }

                public void setLearnerCode(String learnerCode) {
                    this.learnerCode = learnerCode;
                }

                public Double getScore() {
                    return score;
                }

                public void setScore(Double score) {
                    this.score = score;
                }

                public String getITGKCode() {
                    return iTGKCode;
                }

                public void setITGKCode(String iTGKCode) {
                    this.iTGKCode = iTGKCode;
                }

                public String getAddEditTime() {
                    return addEditTime;
                }

                public void setAddEditTime(String addEditTime) {
                    this.addEditTime = addEditTime;
                }

            }
        }

        /**
         * Holds only a status; any other keys inside the JSON object are skipped by Gson rather
         * than raising an error.
         */
        public class AdmissionMarks implements Serializable
        {

            /**
             * Changing this value breaks reading of previously serialized AdmissionMarks
             * instances.
             */
            private final static long serialVersionUID = -1646395856620552226L;
            /**
             * Null when the object exists but has no "status" key.
             */
            @SerializedName("status")
            @Expose
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

        }

        /**
         * Same single-status shape as AdmissionMarks, but a separate class, so the two are not
         * interchangeable in typed code.
         */
        public class AdmissionReimbursement implements Serializable
        {

            /**
             * Own stamp; serialization checks it per class.
             */
            private final static long serialVersionUID = -4689194745096276517L;
            @SerializedName("status")
            @Expose
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

        }

        /**
         * Again just a status; extra JSON keys are dropped on parsing.
         */
        public class AdmissionCorrection implements Serializable
        {

            /**
             * Must stay fixed for previously serialized data to load.
             */
            private final static long serialVersionUID = -3563786677352358325L;
            @SerializedName("status")
            @Expose
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

        }

        /**
         * Service-provider block: a status string plus a Detail record; either can be null on its
         * own.
         */
        public class SPDetails implements Serializable {

            private final static long serialVersionUID = -2467889754260127688L;
            @SerializedName("status")
            @Expose
            private String status;
            /**
             * Of type Detail, distinct from AdmissionScore.Detail_ despite the similar role.
             */
            @SerializedName("detail")
            @Expose
            private Detail detail;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Detail getDetail() {
                return detail;
            }

            public void setDetail(Detail detail) {
                this.detail = detail;
            }

            /**
             * Several keys here ("User_EmailId", "User_MobileNo", "Organization_Name",
             * "Organization_Address") also appear in Center, but the two classes hold separate
             * values filled from separate JSON objects.
             */
            public class Detail implements Serializable {

                private final static long serialVersionUID = 7846079711152058306L;
                /**
                 * Integer despite its place among text fields, so a non-numeric JSON value here
                 * fails the parse.
                 */
                @SerializedName("User_Rsp")
                @Expose
                private Integer userRsp;
                @SerializedName("User_EmailId")
                @Expose
                private String userEmailId;
                @SerializedName("User_MobileNo")
                @Expose
                private String userMobileNo;
                @SerializedName("Organization_Name")
                @Expose
                private String organizationName;
                @SerializedName("Organization_Address")
                @Expose
                private String organizationAddress;
                @SerializedName("Organization_FoundedDate")
                @Expose
                private String organizationFoundedDate;
                @SerializedName("Organization_HouseNo")
                @Expose
                private String organizationHouseNo;
                @SerializedName("Organization_Street")
                @Expose
                private String organizationStreet;
                @SerializedName("Organization_Road")
                @Expose
                private String organizationRoad;
                @SerializedName("Organization_Landmark")
                @Expose
                private String organizationLandmark;
                /**
                 * Key casing is mixed ("Org_formatted_address"), and it must match the JSON
                 * exactly for this field to fill.
                 */
                @SerializedName("Org_formatted_address")
                @Expose
                private String orgFormattedAddress;
                /**
                 * A separate key from Organization_Address; the two are stored independently and
                 * nothing keeps them consistent.
                 */
                @SerializedName("SP_Address")
                @Expose
                private String sPAddress;

                public String getOrganizationFoundedDate() {
                    return organizationFoundedDate;
                }

                public void setOrganizationFoundedDate(String organizationFoundedDate) {
                    this.organizationFoundedDate = organizationFoundedDate;
                }

                public String getOrganizationHouseNo() {
                    return organizationHouseNo;
                }

                public void setOrganizationHouseNo(String organizationHouseNo) {
                    this.organizationHouseNo = organizationHouseNo;
                }

                public String getOrganizationStreet() {
                    return organizationStreet;
                }

                public void setOrganizationStreet(String organizationStreet) {
                    this.organizationStreet = organizationStreet;
                }

                public String getOrganizationRoad() {
                    return organizationRoad;
                }

                public void setOrganizationRoad(String organizationRoad) {
                    this.organizationRoad = organizationRoad;
                }

                public String getOrganizationLandmark() {
                    return organizationLandmark;
                }

                public void setOrganizationLandmark(String organizationLandmark) {
                    this.organizationLandmark = organizationLandmark;
                }

                public String getOrgFormattedAddress() {
                    return orgFormattedAddress;
                }

                public void setOrgFormattedAddress(String orgFormattedAddress) {
                    this.orgFormattedAddress = orgFormattedAddress;
                }

                public String getOrganizationName() {
                    return organizationName;
                }

                public void setOrganizationName(String organizationName) {
                    this.organizationName = organizationName;
                }

                public String getOrganizationAddress() {
                    return organizationAddress;
                }

                public void setOrganizationAddress(String organizationAddress) {
                    this.organizationAddress = organizationAddress;
                }

                public Integer getUserRsp() {
                    return userRsp;
                }

                public void setUserRsp(Integer userRsp) {
                    this.userRsp = userRsp;
                }

                public String getUserEmailId() {
                    return userEmailId;
                }

                public void setUserEmailId(String userEmailId) {
                    this.userEmailId = userEmailId;
                }

                public String getUserMobileNo() {
                    return userMobileNo;
                }

                public void setUserMobileNo(String userMobileNo) {
                    this.userMobileNo = userMobileNo;
                }

                public String getSPAddress() {
                    return sPAddress;
                }

                public void setSPAddress(String sPAddress) {
                    this.sPAddress = sPAddress;
                }

            }
        }

        /**
         * Center block read from the "center" key; every field is left null when its key is
         * missing.
         */
        public class Center implements Serializable
        {

            /**
             * Serialization stamp for Center alone.
             */
            private final static long serialVersionUID = 1726888129289788136L;
            /**
             * Boxed Integer; a quoted number such as "1001" is still accepted and read as 1001.
             */
            @SerializedName("User_Code")
            @Expose
            private Integer userCode;
            @SerializedName("User_LoginId")
            @Expose
            private String userLoginId;
            @SerializedName("User_EmailId")
            @Expose
            private String userEmailId;
            @SerializedName("User_MobileNo")
            @Expose
            private String userMobileNo;
            @SerializedName("Organization_Name")
            @Expose
            private String organizationName;
            /**
             * Held as a String, so a value like "00123" keeps its leading zeros, which an integer
             * type would drop.
             */
            @SerializedName("Organization_RegistrationNo")
            @Expose
            private String organizationRegistrationNo;
            /**
             * Stored as one string; unlike SPDetails.Detail, there are no split house, street or
             * road parts.
             */
            @SerializedName("Organization_Address")
            @Expose
            private String organizationAddress;

            public Integer getUserCode() {
                return userCode;
            }

            public void setUserCode(Integer userCode) {
                this.userCode = userCode;
            }

            public String getUserLoginId() {
                return userLoginId;
            }

            public void setUserLoginId(String userLoginId) {
                this.userLoginId = userLoginId;
            }

            public String getUserEmailId() {
                return userEmailId;
            }

            public void setUserEmailId(String userEmailId) {
                this.userEmailId = userEmailId;
            }

            public String getUserMobileNo() {
                return userMobileNo;
            }

            public void setUserMobileNo(String userMobileNo) {
                this.userMobileNo = userMobileNo;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public void setOrganizationName(String organizationName) {
                this.organizationName = organizationName;
            }

            public String getOrganizationRegistrationNo() {
                return organizationRegistrationNo;
            }

            public void setOrganizationRegistrationNo(String organizationRegistrationNo) {
                this.organizationRegistrationNo = organizationRegistrationNo;
            }

            public String getOrganizationAddress() {
                return organizationAddress;
            }

            /**
             * Like every setter here it does no checking, so null clears the value.
             */
            public void setOrganizationAddress(String organizationAddress) {
                this.organizationAddress = organizationAddress;
            }

        }

    }
}
