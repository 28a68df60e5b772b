package com.prinenor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinenor.beans.CPLoginBean;

/**
 * The channel partner (ITGK, SP, DPO, RM, AO) session. The login lives in "com.prinenor.cpCache"
 * under "com.prinenor.cp" + field; logout clears that file only. "com.prinenor.cpNonCleareable"
 * keeps what must survive a logout (consent, messaging token). The getters read the few stored
 * values under the many names the screens use.
 */
public class SharedHelper extends SessionPreferences {

    public static final String CACHE = "com.prinenor.cpCache";
    public static final String NON_CLEARABLE = "com.prinenor.cpNonCleareable";
    public static final String KEY = "com.prinenor.cp";

    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences consentPreferences;

    public SharedHelper(Context context) {
        super(context, CACHE, KEY);
        prefs = preferences;
        sharedPreferences = preferences;
        consentPreferences = context.getSharedPreferences(NON_CLEARABLE, Context.MODE_PRIVATE);
    }

    /** Stores the login payload (decrypted) and the raw login JWT, which every later request carries. */
    public void saveLoginData(CPLoginBean.Data data, String jwt) {
        preferences.edit()
                .putString(KEY + "User_Code", data.getUser_Code())
                .putString(KEY + "User_LoginId", data.getUser_LoginId())
                .putString(KEY + "User_EmailId", data.getUser_EmailId())
                .putString(KEY + "User_MobileNo", data.getUser_MobileNo())
                .putString(KEY + "User_UserRoll", data.getUser_UserRoll())
                .putString(KEY + "Organization_Name", data.getOrganization_Name())
                .putString(KEY + "Organization_District", data.getOrganization_District())
                .putString(KEY + "Organization_District_Name", data.getOrganization_District_Name())
                .putString(KEY + "UserProfile_FirstName", data.getUserProfile_FirstName())
                .putString(KEY + "auth", jwt)
                .apply();
    }

    public void clearAllSharedPreferences() {
        clearSession();
    }

    public String getSessionToken() {
        return getToken();
    }

    public String getKeyValue() {
        return getToken();
    }

    // the user's name
    public String getUserName() {
        return get("UserProfile_FirstName");
    }

    public String getUsername() {
        return getUserName();
    }

    public String getName() {
        return getUserName();
    }

    public String getFullName() {
        return getUserName();
    }

    public String getFirstName() {
        return getUserName();
    }

    public String getAuthUser() {
        return getUserName();
    }

    public String getKeyName() {
        return getUserName();
    }

    // the login id, which for a centre or SP is also its code
    public String getUserLoginId() {
        return get("User_LoginId");
    }

    public String getUserId() {
        return getUserLoginId();
    }

    public String getLoginId() {
        return getUserLoginId();
    }

    public String getLoggedInId() {
        return getUserLoginId();
    }

    public String getRegistrationId() {
        return getUserLoginId();
    }

    public String getOrgId() {
        return getUserLoginId();
    }

    public String getCenterId() {
        return getUserLoginId();
    }

    public String getItgkCode() {
        return getUserLoginId();
    }

    public String getCenterCode() {
        return getUserLoginId();
    }

    public String getSpCode() {
        return getUserLoginId();
    }

    public String getUserCode() {
        return get("User_Code");
    }

    public String getEmail() {
        return get("User_EmailId");
    }

    public String getEmailId() {
        return getEmail();
    }

    public String getEmailAddress() {
        return getEmail();
    }

    public String getUserEmail() {
        return getEmail();
    }

    public String getMobileNumber() {
        return get("User_MobileNo");
    }

    public String getPhone() {
        return getMobileNumber();
    }

    public String getUserMobile() {
        return getMobileNumber();
    }

    // the role code ("7" ITGK, "14" SP, "4" RM, "15" AO, "23" DPO)
    public String getUserRole() {
        return get("User_UserRoll");
    }

    public String getUserRoleId() {
        return getUserRole();
    }

    public String getRoleType() {
        return getUserRole();
    }

    public String getUserType() {
        return getUserRole();
    }

    public String getTitle() {
        return get("Organization_Name");
    }

    /** No login payload carries a lot: empty unless one was stored under "com.prinenor.cplot". */
    public String getLot() {
        return get("lot");
    }
}
