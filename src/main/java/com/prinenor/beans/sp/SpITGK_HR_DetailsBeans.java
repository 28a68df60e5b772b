/*
 * Holds four private string fields with no accessors or annotations.
 */
package com.prinenor.beans.sp;

public class SpITGK_HR_DetailsBeans {
    private String Staff_Name;
    private String Staff_Mobile;
    private String Designation_Name;
    private String Qualification_Name;
}
