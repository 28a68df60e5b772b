/*
 * Models one response whose data object bundles the parts of an ITGK feedback form. These parts
 * are contact details, staff, IT equipment, premises and area criteria, plus three lists of plain
 * strings. Gson builds the whole tree from the @SerializedName keys. The outer class and its
 * nested data class return what they hold without decryption; decryption happens in the getters of
 * element beans such as SpITGKContactDetailsBean and SpITGKHRDetailBean. The nbf, exp, iat and iss
 * values are kept as strings, with no parsing or checking here.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpITGKFeedbackFormBean {

    /**
     * Stays null when the JSON lacks a data key, since Gson leaves absent fields untouched.
     * Callers must check for null before reaching into the nested parts.
     */
    @Expose
    @SerializedName("data")
    private SpITGKFeedbackFormBeanData data;
    @Expose
    @SerializedName("nbf")
    private String nbf;
    @Expose
    @SerializedName("exp")
    private String exp;
    @Expose
    @SerializedName("iat")
    private String iat;
    @Expose
    @SerializedName("iss")
    private String iss;

    public SpITGKFeedbackFormBeanData getData() {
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

    public void setData(SpITGKFeedbackFormBeanData data) {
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
     * Declared static, so Gson or a caller can create it without an enclosing
     * SpITGKFeedbackFormBean instance.
     */
    public static class SpITGKFeedbackFormBeanData {

        @Expose
        @SerializedName("ITGK_HR_Details")
        private List<SpITGKHRDetailBean> iTGKHRDetails;
        @Expose
        @SerializedName("ITGK_IT_Infra")
        private List<SpITGKITInfraBean> iTGKITInfra;
        @Expose
        @SerializedName("ITGK_Premises_Details")
        private List<SpITGKPremisesDetailBean> iTGKPremisesDetails;
        /**
         * Unlike its sibling fields, contact details arrive as a single object rather than a list.
         */
        @Expose
        @SerializedName("ITGK_Contact_Details")
        private SpITGKContactDetailsBean iTGKContactDetails;
        @Expose
        @SerializedName("ITGK_Area_Criteria")
        private List<SpITGKAreaCriteriumBean> iTGKAreaCriteria;
        /**
         * The key string must match the server JSON exactly as written, including its unusual
         * split. The Java field name differs from it, so renaming the field is harmless, but
         * changing the key string breaks the mapping.
         */
        @Expose
        @SerializedName("Learners_Interactiona_ctivities")
        private List<String> learnerInteractionActivities;
        @Expose
        @SerializedName("ITGK_Interaction_Offerings")
        private List<String> itgkInteractionOffering;
        @Expose
        @SerializedName("ITGK_Interaction_discussed")
        private List<String> itgkInteractionDiscussed;

        /**
         * The three string lists have getters but no setters, so only deserialization fills them.
         * Their items are returned as received, with no decrypt step.
         */
        public List<String> getItgkInteractionDiscussed() {
            return itgkInteractionDiscussed;
        }

        public List<String> getItgkInteractionOffering() {
            return itgkInteractionOffering;
        }

        public List<String> getLearnerInteractionActivities() {
            return learnerInteractionActivities;
        }

        /**
         * The list getters hand back the stored list itself. This may be null when the key is
         * missing, and changes made through the returned list affect this object.
         */
        public List<SpITGKAreaCriteriumBean> getiTGKAreaCriteria() {
            return iTGKAreaCriteria;
        }

        public SpITGKContactDetailsBean getiTGKContactDetails() {
            return iTGKContactDetails;
        }

        public List<SpITGKHRDetailBean> getiTGKHRDetails() {
            return iTGKHRDetails;
        }

        public List<SpITGKITInfraBean> getiTGKITInfra() {
            return iTGKITInfra;
        }

        public List<SpITGKPremisesDetailBean> getiTGKPremisesDetails() {
            return iTGKPremisesDetails;
        }

        public void setiTGKAreaCriteria(List<SpITGKAreaCriteriumBean> iTGKAreaCriteria) {
            this.iTGKAreaCriteria = iTGKAreaCriteria;
        }

        public void setiTGKContactDetails(SpITGKContactDetailsBean iTGKContactDetails) {
            this.iTGKContactDetails = iTGKContactDetails;
        }

        public void setiTGKHRDetails(List<SpITGKHRDetailBean> iTGKHRDetails) {
            this.iTGKHRDetails = iTGKHRDetails;
        }

        public void setiTGKITInfra(List<SpITGKITInfraBean> iTGKITInfra) {
            this.iTGKITInfra = iTGKITInfra;
        }

        public void setiTGKPremisesDetails(List<SpITGKPremisesDetailBean> iTGKPremisesDetails) {
            this.iTGKPremisesDetails = iTGKPremisesDetails;
        }
    }
}
