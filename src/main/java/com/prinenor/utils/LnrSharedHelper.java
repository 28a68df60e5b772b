package com.prinenor.utils;

import android.content.Context;

/**
 * The learner session. LearnerLoginActivity writes the learner record into "preferences"
 * ("com.prinenor.learner_v1Cache") under "com.prinenor.learner_v1" + field, plus login_status and
 * auth (the raw login JWT); the getters read it back under the names the screens use.
 */
public class LnrSharedHelper extends SessionPreferences {

    public static final String CACHE = "com.prinenor.learner_v1Cache";
    public static final String KEY = "com.prinenor.learner_v1";

    public LnrSharedHelper(Context context) {
        super(context, CACHE, KEY);
    }

    public String getLnrToken() {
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
