package com.prinenor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One session kept in one preferences file, each value under a key prefix plus its field name: the
 * plumbing of SharedHelper (channel partner) and LnrSharedHelper (learner). Logout clears the file.
 */
public abstract class SessionPreferences {

    public final SharedPreferences preferences;
    private final String key;

    protected SessionPreferences(Context context, String cache, String key) {
        preferences = context.getSharedPreferences(cache, Context.MODE_PRIVATE);
        this.key = key;
    }

    String get(String field) {
        return preferences.getString(key + field, "");
    }

    void put(String field, String value) {
        preferences.edit().putString(key + field, value).apply();
    }

    void setLoginStatus(boolean status) {
        preferences.edit().putBoolean(key + "login_status", status).apply();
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

    public String getAuthKey() {
        return getToken();
    }

    public String getPassword() {
        return getToken();
    }
}
