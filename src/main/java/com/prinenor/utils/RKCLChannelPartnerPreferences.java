/*
 * Static setters and getters for the channel partner session. Each call builds a new SharedHelper,
 * so the class holds no state of its own and always sees what that helper's preferences file holds
 * at the time. Field names are passed bare, and the helper adds the key prefix.
 */
package com.prinenor.utils;

import android.content.Context;

/**
 * Static access to the channel partner session for the newdashboard screens. It is the same
 * session as SharedHelper's: the same file and "com.prinenor.cp" keys.
 */
public final class RKCLChannelPartnerPreferences {

    private RKCLChannelPartnerPreferences() {
    }

    /**
     * SharedHelper's put adds the prefix, so "User_Code" is stored under
     * "com.prinenor.cpUser_Code". The write is applied without waiting for the disk.
     */
    private static void put(Context context, String field, String value) {
        new SharedHelper(context).put(field, value);
    }

    public static void setLoginStatus(Context context, boolean status) {
        new SharedHelper(context).setLoginStatus(status);
    }

    public static void setUserCode(Context context, String value) {
        put(context, "User_Code", value);
    }

    public static void setUserLoginId(Context context, String value) {
        put(context, "User_LoginId", value);
    }

    public static void setUserEmailId(Context context, String value) {
        put(context, "User_EmailId", value);
    }

    public static void setUserMobileNumber(Context context, String value) {
        put(context, "User_MobileNo", value);
    }

    public static void setUserRoll(Context context, String value) {
        put(context, "User_UserRoll", value);
    }

    /**
     * Reads "com.prinenor.cpUser_Code". A value that was never set, or was cleared by logout,
     * comes back as an empty string, not null.
     */
    public static String getUserCode(Context context) {
        return new SharedHelper(context).getUserCode();
    }

    public static String getUserLoginId(Context context) {
        return new SharedHelper(context).getUserLoginId();
    }
}
