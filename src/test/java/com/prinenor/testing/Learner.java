package com.prinenor.testing;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinenor.utils.LnrSharedHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * A learner session as the learner login leaves it: the stand-in's OTP login for a seed learner,
 * then the session JWT and the learner fields the screens read, in the learner preferences.
 */
public final class Learner {

    private Learner() {
    }

    /** Logs in seed learner 221010001001 (Anita Sharma, ITGK 11010001, RS-CIT course 1, batch 301). */
    public static void login() throws Exception {
        String base = Backend.start();
        String code = "221010001001";
        Object store = Backend.store();
        String otp = (String) store.getClass().getMethod("issueOtp", String.class).invoke(store, "lnr:" + code);
        HttpURLConnection c = (HttpURLConnection) new URL(base + "api/sendLearnerOtp.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/plain");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("LearnerCode", code).put("LearnerOTP", otp).toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply;
        try (InputStream in = c.getInputStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(LnrSharedHelper.CACHE, Context.MODE_PRIVATE);
        String k = LnrSharedHelper.KEY;
        prefs.edit().putString(k + "auth", new JSONObject(reply).getString("data"))
                .putString(k + "Admission_LearnerCode", code).putString(k + "Admission_ITGK_Code", "11010001")
                .putString(k + "Admission_Name", "Anita Sharma").putString(k + "Admission_Email", "anita@example.com")
                .putString(k + "Admission_Mobile", "9876543210").putString(k + "Admission_Course", "1")
                .putString(k + "Admission_Batch", "301").putBoolean(k + "login_status", true).commit();
    }
}
