package com.prinenor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The learner session. LearnerLoginActivity writes the learner record into "preferences"
 * ("com.prinenor.learner_v1Cache") under "com.prinenor.learner_v1" + field, plus login_status and
 * auth (the raw login JWT); the getters read it back under the names the screens use.
 */
public class LnrSharedHelper {

    public static final String CACHE = "com.prinenor.learner_v1Cache";
    public static final String KEY = "com.prinenor.learner_v1";

    public final SharedPreferences preferences;

    public LnrSharedHelper(Context context) {
        preferences = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
    }

    private String get(String field) {
        return preferences.getString(KEY + field, "");
    }

    public void clearSession() {
        preferences.edit().clear().apply();
    }

    public void clear() {
        clearSession();
    }

    // the login JWT
    public String getToken() {
        return get("auth");
    }

    public String getAuthToken() {
        return getToken();
    }

    public String getAccessToken() {
        return getToken();
    }

    public String getLnrToken() {
        return getToken();
    }

    public String getAuthKey() {
        return getToken();
    }

    public String getPassword() {
        return getToken();
    }

    // the learner code, which is also the learner's login id
    public String getLearnerCode() {
        return get("Admission_LearnerCode");
    }

    public String getUserId() {
        return getLearnerCode();
    }

    public String getLnrUserId() {
        return getLearnerCode();
    }

    public String getLoginId() {
        return getLearnerCode();
    }

    public String getUsername() {
        return get("Admission_Name");
    }

    public String getItgkCode() {
        return get("Admission_ITGK_Code");
    }

    public String getCenterCode() {
        return getItgkCode();
    }

    public String getDeviceId() {
        return get("User_device_id");
    }

    /** The learner role code ("19", the learner menu's), unless a login stored another. */
    public String getUserType() {
        return preferences.getString(KEY + "User_UserRoll", "19");
    }
}
