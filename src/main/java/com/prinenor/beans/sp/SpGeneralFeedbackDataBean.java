/*
 * Maps a feedback reply with four header strings and a "data" array of feedback records onto
 * objects via Gson. Each Datum field keeps the text as received, and its getter runs
 * JavaCipher.decrypt on it at every call, so decoding happens on read and nothing is cached. All
 * values, including the Total_Area and No_of_ keys, are Strings, so any arithmetic needs the
 * decrypted text parsed first. Three update fields have getters but no setters, so they are filled
 * only by reflective deserialization.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpGeneralFeedbackDataBean {

    /**
     * Header values are plain Strings returned as stored; unlike the Datum fields, none of their
     * getters call decrypt.
     */
    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    @SerializedName("iss")
    @Expose
    private String iss;
    /**
     * Stays null until Gson finds a "data" key, so an absent or JSON-null key leaves getData()
     * returning null.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    /**
     * Returns exp exactly as received, with no decryption and no parsing into a time value.
     */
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

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show through
     * getData().
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Declared static, so a Datum needs no enclosing SpGeneralFeedbackDataBean and can be built or
     * deserialized on its own. This differs from the inner Datum classes in the other beans.
     */
    public static class Datum {

        @SerializedName("Feedback_Date")
        @Expose
        private String feedbackDate;
        @SerializedName("Coordinator_Name")
        @Expose
        private String coordinatorName;
        @SerializedName("Coordinator_Mobile")
        @Expose
        private String coordinatorMobile;
        /**
         * Total_Area, Common_Area, LAB_Area and Theory_Area are independent keys, and nothing here
         * checks that the parts add up to the total.
         */
        @SerializedName("Total_Area")
        @Expose
        private String totalArea;
        @SerializedName("Area_Sepeate_Yes_No")
        @Expose
        private String areaSepeateYesNo;
        @SerializedName("Common_Area")
        @Expose
        private String Common_Area;
        @SerializedName("LAB_Area")
        @Expose
        private String lABArea;
        @SerializedName("Theory_Area")
        @Expose
        private String theoryArea;
        /**
         * These No_of_ values arrive as Strings. A caller wanting a number must parse the
         * decrypted text, e.g. Integer.parseInt(getNoOfLaptop()), and handle NumberFormatException
         * for non-digit text.
         */
        @SerializedName("No_of_Laptop")
        @Expose
        private String noOfLaptop;
        @SerializedName("No_of_Desktop")
        @Expose
        private String noOfDesktop;
        @SerializedName("No_of_N_Computing")
        @Expose
        private String noOfNComputing;
        @SerializedName("Faculty_NAme_Name")
        @Expose
        private String facultyNAmeName;
        @SerializedName("Faculty_Qualification")
        @Expose
        private String facultyQualification;
        /**
         * The _Yes_No values stay Strings after decryption, not booleans, so comparing them
         * against the server's exact wording is left to callers.
         */
        @SerializedName("Internet_Yes_No")
        @Expose
        private String internetYesNo;
        @SerializedName("Electrict_Yes_No")
        @Expose
        private String electrictYesNo;
        @SerializedName("Water_Yes_No")
        @Expose
        private String waterYesNo;
        @SerializedName("Toilet_Yes_No")
        @Expose
        private String toiletYesNo;
        @SerializedName("Power_Backup_Yes_No")
        @Expose
        private String powerBackupYesNo;
        @SerializedName("WebCAM_Yes_No")
        @Expose
        private String webCAMYesNo;
        @SerializedName("Printer_Yes_No")
        @Expose
        private String printerYesNo;
        @SerializedName("Furniture_Yes_No")
        @Expose
        private String furnitureYesNo;
        /**
         * Quality values likewise stay Strings, and nothing in this class restricts them to a
         * range.
         */
        @SerializedName("Faculty_Quality")
        @Expose
        private String facultyQuality;
        @SerializedName("Infurastructure_Quality")
        @Expose
        private String infurastructureQuality;
        /**
         * Here the Java name differs from the key: changeInArea reads "Feedback_AreaUpdate", and
         * the next two fields follow the same pattern for the faculty and coordinator updates.
         * When tracing server data, search by key rather than by field name.
         */
        @SerializedName("Feedback_AreaUpdate")
        @Expose
        private String changeInArea;
        @SerializedName("Feedback_FacultyUpdate")
        @Expose
        private String changeInFaculty;
        @SerializedName("Feedback_CordinatorUpdate")
        @Expose
        private String changeInCoOrdinator;
        @SerializedName("BioMetric_Yes_No")
        @Expose
        private String bioMetricYesNo;
        @SerializedName("Overall_Remarks")
        @Expose
        private String overallRemarks;
        @SerializedName("Visitor_Official_Name")
        @Expose
        private String visitorOfficialName;
        /**
         * Kept as a String, so no numeric conversion strips leading zeros or a leading plus sign.
         */
        @SerializedName("Visitor_Official_Mob_No")
        @Expose
        private String visitorOfficialMobNo;
        @SerializedName("Whether_at_Address")
        @Expose
        private String whetherAtAddress;

        /**
         * Every getter in Datum follows this pattern: it decrypts the stored String on each call
         * and returns the result, leaving the field unchanged. Each setter stores its argument as
         * is, so it must receive the encoded form for the getter to decode it.
         */
        public String getFeedbackDate() {
            return JavaCipher.decrypt(feedbackDate);
        }

        public void setFeedbackDate(String feedbackDate) {
            this.feedbackDate = feedbackDate;
        }

        public String getCoordinatorName() {
            return JavaCipher.decrypt(coordinatorName);
        }

        public void setCoordinatorName(String coordinatorName) {
            this.coordinatorName = coordinatorName;
        }

        public String getCoordinatorMobile() {
            return JavaCipher.decrypt(coordinatorMobile);
        }

        public void setCoordinatorMobile(String coordinatorMobile) {
            this.coordinatorMobile = coordinatorMobile;
        }

        public String getTotalArea() {
            return JavaCipher.decrypt(totalArea);
        }

        public void setTotalArea(String totalArea) {
            this.totalArea = totalArea;
        }

        public String getAreaSepeateYesNo() {
            return JavaCipher.decrypt(areaSepeateYesNo);
        }

        public void setAreaSepeateYesNo(String areaSepeateYesNo) {
            this.areaSepeateYesNo = areaSepeateYesNo;
        }

        public String getCommon_Area() {
            return JavaCipher.decrypt(Common_Area);
        }

        public void setCommon_Area(String Common_Area) {
            this.Common_Area = Common_Area;
        }

        /**
         * Accessor names follow the field names exactly, so this one is getlABArea with a
         * lowercase l after get.
         */
        public String getlABArea() {
            return JavaCipher.decrypt(lABArea);
        }

        public void setlABArea(String lABArea) {
            this.lABArea = lABArea;
        }

        public String getTheoryArea() {
            return JavaCipher.decrypt(theoryArea);
        }

        public void setTheoryArea(String theoryArea) {
            this.theoryArea = theoryArea;
        }

        public String getNoOfLaptop() {
            return JavaCipher.decrypt(noOfLaptop);
        }

        public void setNoOfLaptop(String noOfLaptop) {
            this.noOfLaptop = noOfLaptop;
        }

        public String getNoOfDesktop() {
            return JavaCipher.decrypt(noOfDesktop);
        }

        public void setNoOfDesktop(String noOfDesktop) {
            this.noOfDesktop = noOfDesktop;
        }

        public String getNoOfNComputing() {
            return JavaCipher.decrypt(noOfNComputing);
        }

        public void setNoOfNComputing(String noOfNComputing) {
            this.noOfNComputing = noOfNComputing;
        }

        public String getFacultyNAmeName() {
            return JavaCipher.decrypt(facultyNAmeName);
        }

        public void setFacultyNAmeName(String facultyNAmeName) {
            this.facultyNAmeName = facultyNAmeName;
        }

        public String getFacultyQualification() {
            return JavaCipher.decrypt(facultyQualification);
        }

        public void setFacultyQualification(String facultyQualification) {
            this.facultyQualification = facultyQualification;
        }

        public String getInternetYesNo() {
            return JavaCipher.decrypt(internetYesNo);
        }

        public void setInternetYesNo(String internetYesNo) {
            this.internetYesNo = internetYesNo;
        }

        public String getElectrictYesNo() {
            return JavaCipher.decrypt(electrictYesNo);
        }

        public void setElectrictYesNo(String electrictYesNo) {
            this.electrictYesNo = electrictYesNo;
        }

        public String getWaterYesNo() {
            return JavaCipher.decrypt(waterYesNo);
        }

        public void setWaterYesNo(String waterYesNo) {
            this.waterYesNo = waterYesNo;
        }

        public String getToiletYesNo() {
            return JavaCipher.decrypt(toiletYesNo);
        }

        public void setToiletYesNo(String toiletYesNo) {
            this.toiletYesNo = toiletYesNo;
        }

        public String getPowerBackupYesNo() {
            return JavaCipher.decrypt(powerBackupYesNo);
        }

        public void setPowerBackupYesNo(String powerBackupYesNo) {
            this.powerBackupYesNo = powerBackupYesNo;
        }

        public String getWebCAMYesNo() {
            return JavaCipher.decrypt(webCAMYesNo);
        }

        public void setWebCAMYesNo(String webCAMYesNo) {
            this.webCAMYesNo = webCAMYesNo;
        }

        public String getPrinterYesNo() {
            return JavaCipher.decrypt(printerYesNo);
        }

        public void setPrinterYesNo(String printerYesNo) {
            this.printerYesNo = printerYesNo;
        }

        public String getFurnitureYesNo() {
            return JavaCipher.decrypt(furnitureYesNo);
        }

        public void setFurnitureYesNo(String furnitureYesNo) {
            this.furnitureYesNo = furnitureYesNo;
        }

        public String getFacultyQuality() {
            return JavaCipher.decrypt(facultyQuality);
        }

        public void setFacultyQuality(String facultyQuality) {
            this.facultyQuality = facultyQuality;
        }

        public String getInfurastructureQuality() {
            return JavaCipher.decrypt(infurastructureQuality);
        }

        public void setInfurastructureQuality(String infurastructureQuality) {
            this.infurastructureQuality = infurastructureQuality;
        }

        /**
         * This getter and the next two have no matching setters. Their values from
         * "Feedback_AreaUpdate", "Feedback_FacultyUpdate" and "Feedback_CordinatorUpdate" can
         * therefore be written only reflectively, as Gson does.
         */
        public String getChangeInArea() {
            return JavaCipher.decrypt(changeInArea);
        }

        public String getChangeInFaculty() {
            return JavaCipher.decrypt(changeInFaculty);
        }

        public String getChangeInCoOrdinator() {
            return JavaCipher.decrypt(changeInCoOrdinator);
        }

        public String getBioMetricYesNo() {
            return JavaCipher.decrypt(bioMetricYesNo);
        }

        public void setBioMetricYesNo(String bioMetricYesNo) {
            this.bioMetricYesNo = bioMetricYesNo;
        }

        public String getOverallRemarks() {
            return JavaCipher.decrypt(overallRemarks);
        }

        public void setOverallRemarks(String overallRemarks) {
            this.overallRemarks = overallRemarks;
        }

        public String getVisitorOfficialName() {
            return JavaCipher.decrypt(visitorOfficialName);
        }

        public void setVisitorOfficialName(String visitorOfficialName) {
            this.visitorOfficialName = visitorOfficialName;
        }

        public String getVisitorOfficialMobNo() {
            return JavaCipher.decrypt(visitorOfficialMobNo);
        }

        public void setVisitorOfficialMobNo(String visitorOfficialMobNo) {
            this.visitorOfficialMobNo = visitorOfficialMobNo;
        }

        public String getWhetherAtAddress() {
            return JavaCipher.decrypt(whetherAtAddress);
        }

        public void setWhetherAtAddress(String whetherAtAddress) {
            this.whetherAtAddress = whetherAtAddress;
        }

    }
}
