/*
 * Groups four string fields and a SpFeedbackDetailsBeanData payload; with no accessors declared,
 * these private fields can only be reached by reflection.
 */
package com.prinenor.beans.sp;

public class SpFeedbackDetailsBean {

    private String iss;
    private String iat;
    private String exp;
    private String nbf;
    private SpFeedbackDetailsBeanData data;
}
