/*
 * Maps a feedback reply whose data list holds, per entry, a contact-details object and a list of
 * course batches, nested as SpITGKContactDetailsBean and SpCourseBean. No decryption happens at
 * this level.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpWCDFeedbackBean {

    /**
     * Public and unannotated, so Gson binds it to the "data" key by field name. It can be changed
     * directly as well as through setData, and it is null when the key is absent.
     */
    public List<DataNum> data;
    @SerializedName("exp")
    @Expose
    private String exp;
    @SerializedName("nbf")
    @Expose
    private String nbf;
    @SerializedName("iat")
    @Expose
    private String iat;
    @SerializedName("iss")
    @Expose
    private String iss;

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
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

    public List<DataNum> getData() {
        return data;
    }

    public void setData(List<DataNum> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each DataNum instance keeps a reference to an enclosing
     * SpWCDFeedbackBean.
     */
    public class DataNum {

        @SerializedName("ITGK_Contact_Details")
        @Expose
        private SpITGKContactDetailsBean iTGKContactDetails;
        @SerializedName("course_batch_list")
        @Expose
        private List<SpCourseBean> courseBatchList;

        public List<SpCourseBean> getCourseBatchList() { return courseBatchList;}

        public void setCourseBatchList(List<SpCourseBean> courseBatchList) { this.courseBatchList = courseBatchList;}


        public SpITGKContactDetailsBean getiTGKContactDetails() {
            return iTGKContactDetails;
        }

        public void setiTGKContactDetails(SpITGKContactDetailsBean iTGKContactDetails) {
            this.iTGKContactDetails = iTGKContactDetails;
        }

    }

}
