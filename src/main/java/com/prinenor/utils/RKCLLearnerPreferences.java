/*
 * Static setters and getters over the learner session. Each one creates a LnrSharedHelper for the
 * call and passes a bare field name, which the helper prefixes. A value round-trips only because
 * the setter and getter use the same field name. For example, setBatchCode and getBatchCode both
 * use "Admission_Batch".
 */
package com.prinenor.utils;

import android.content.Context;

/**
 * Static access to the learner session for the newdashboard screens. It is the same session as
 * LnrSharedHelper's: the same file and "com.prinenor.learner_v1" keys.
 */
public final class RKCLLearnerPreferences {

    private RKCLLearnerPreferences() {
    }

    private static void put(Context context, String field, String value) {
        new LnrSharedHelper(context).put(field, value);
    }

    private static String get(Context context, String field) {
        return new LnrSharedHelper(context).get(field);
    }

    public static void setLoginStatus(Context context, boolean status) {
        new LnrSharedHelper(context).setLoginStatus(status);
    }

    /**
     * Delegates to the helper's clearSession. For a SessionPreferences that clears the whole file,
     * including login status, not only the fields set here.
     */
    public static void clearAllPreference(Context context) {
        new LnrSharedHelper(context).clearSession();
    }

    public static void setAdmissionCode(Context context, String value) {
        put(context, "Admission_Code", value);
    }

    public static void setAdmissionEmail(Context context, String value) {
        put(context, "Admission_Email", value);
    }

    public static void setAdmissionMobile(Context context, String value) {
        put(context, "Admission_Mobile", value);
    }

    public static void setAdmissionLearnercode(Context context, String value) {
        put(context, "Admission_LearnerCode", value);
    }

    public static String getAdmissionLearnercode(Context context) {
        return get(context, "Admission_LearnerCode");
    }

    /**
     * Stored under "Admission_Batch", not a "Batch" name. getBatchCode reads the same field, so
     * renaming it means changing both methods.
     */
    public static void setBatchCode(Context context, String value) {
        put(context, "Admission_Batch", value);
    }

    public static String getBatchCode(Context context) {
        return get(context, "Admission_Batch");
    }

    public static void setCourseCode(Context context, String value) {
        put(context, "Admission_Course", value);
    }

    public static String getCourseCode(Context context) {
        return get(context, "Admission_Course");
    }

    public static void setItgkCode(Context context, String value) {
        put(context, "Admission_ITGK_Code", value);
    }

    public static String getItgkCode(Context context) {
        return get(context, "Admission_ITGK_Code");
    }

    /**
     * Uses the same field name as the channel partner side. The learner key prefix keeps it apart
     * from the channel partner's "com.prinenor.cpUser_UserRoll".
     */
    public static void setUserUserroll(Context context, String value) {
        put(context, "User_UserRoll", value);
    }
}
