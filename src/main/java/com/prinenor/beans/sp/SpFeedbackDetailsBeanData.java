/*
 * Holds one contact-details object and two lists of criteria and HR beans behind plain getters and
 * setters, and does no decryption itself. The fields carry no @SerializedName, unlike the sibling
 * beans, so any name-based JSON mapping treats the field names themselves, such as
 * ITGK_Contact_Details, as the keys. Renaming a field therefore changes which key it binds to.
 */
package com.prinenor.beans.sp;

import java.util.List;

public class SpFeedbackDetailsBeanData {

    private SpITGKContactDetailsBean ITGK_Contact_Details;
    private List<SpITGK_Area_CriteriaBean> ITGK_Area_Criteria;
    private List<SpITGK_HR_DetailsBeans> ITGK_HR_Details;

    public List<SpITGK_Area_CriteriaBean> getITGK_Area_Criteria() {
        return ITGK_Area_Criteria;
    }

    public SpITGKContactDetailsBean getITGK_Contact_Details() {
        return ITGK_Contact_Details;
    }

    public List<SpITGK_HR_DetailsBeans> getITGK_HR_Details() {
        return ITGK_HR_Details;
    }

    /**
     * Stores the list reference as passed without copying it, so later changes the caller makes to
     * that list show through the getter.
     */
    public void setITGK_Area_Criteria(List<SpITGK_Area_CriteriaBean> ITGK_Area_Criteria) {
        this.ITGK_Area_Criteria = ITGK_Area_Criteria;
    }

    public void setITGK_Contact_Details(SpITGKContactDetailsBean ITGK_Contact_Details) {
        this.ITGK_Contact_Details = ITGK_Contact_Details;
    }

    public void setITGK_HR_Details(List<SpITGK_HR_DetailsBeans> ITGK_HR_Details) {
        this.ITGK_HR_Details = ITGK_HR_Details;
    }


}
