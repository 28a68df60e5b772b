/*
 * Holds four private string fields with no accessors or annotations.
 */
package com.prinenor.beans.sp;

public class SpITGK_Area_CriteriaBean {

    private String Ncr_Name;
    private String Ncr_Area_Criteria;
    private String Ncr_Geo_Type;
    private String Ncr_Computer_Criteria;

}
