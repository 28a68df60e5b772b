/*
 * Fixed texts for the learner login screen: one for no connection, one for a poor connection, and
 * one each for an invalid learner code, ten-digit mobile number and OTP.
 */
package com.prinenor.utils;

/**
 * Messages of the learner login screen.
 */
public final class Constants {

    public static final String CHECK_INTERNET_CONNECTION = "Please check your internet connection.";
    public static final String POOR_INTERNET = "Poor internet connection, please try again.";
    public static final String INVALID_CODE_ERROR = "Please enter a valid learner code.";
    public static final String INVALID_PHN_NO = "Please enter a valid 10 digit mobile number.";
    public static final String INVALID_OTP_ERROR = "Please enter a valid OTP.";

    private Constants() {
    }
}
