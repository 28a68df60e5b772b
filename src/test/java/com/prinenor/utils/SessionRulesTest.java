/*
 * Robolectric tests of the signed-in session: SharedHelper must keep the login's user id, role and
 * token, and clearSession must wipe them while a flag in the separate consent preferences
 * survives. AppUtils.getHeaders must send the token as HTTP Basic credentials, and
 * AppUtils.isSessionExpired must tell the session-expired message, in any letter case, from other
 * messages and from null.
 */
package com.prinenor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.prinenor.beans.CPLoginBean;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session rules every signed-in job rests on: what a login stores, what logout keeps, how a request carries it. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginIsSentAsTheJwtAndLogoutKeepsOnlyTheNonClearedFile() {
        CPLoginBean.Data data = new CPLoginBean.Data();
        data.setUser_LoginId("11010001");
        data.setUser_UserRoll("7");
        SharedHelper session = new SharedHelper(context);
        session.saveLoginData(data, "login.jwt.value");
        // The consent flag goes into its own preferences file, so the test can check that clearing
        // the session leaves it in place.
        session.consentPreferences.edit().putBoolean("com.prinenor.cpconsent", true).apply();

        assertEquals("login.jwt.value", session.getAuthToken());
        assertEquals("11010001", session.getItgkCode());
        // A fresh helper reading the role shows the value reached storage rather than only the
        // first instance.
        assertEquals("7", new SharedHelper(context).getUserRole());

        session.clearSession();
        SharedHelper after = new SharedHelper(context);
        // Cleared values are expected back as empty strings, not null.
        assertEquals("", after.getToken());
        assertEquals("", after.getUserId());
        assertTrue(after.consentPreferences.getBoolean("com.prinenor.cpconsent", false));
    }

    @Test
    public void headerIsBasicOfThePairWithNullAsEmpty() {
        String value = AppUtils.getHeaders("learner.jwt", null).get("Authorization");

        assertTrue(value.startsWith("Basic "));
        // Worked case: the pair learner.jwt and null joins as "learner.jwt:", and substring(6)
        // drops the "Basic " prefix before the Base64 is decoded.
        assertEquals("learner.jwt:", new String(Base64.decode(value.substring(6), Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    @Test
    public void onlyTheSessionExpiredMessageEndsTheSession() {
        assertTrue(AppUtils.isSessionExpired("Session expired, please login again"));
        assertTrue(AppUtils.isSessionExpired("SESSION EXPIRED"));
        assertFalse(AppUtils.isSessionExpired("Invalid OTP"));
        assertFalse(AppUtils.isSessionExpired(null));
    }
}
