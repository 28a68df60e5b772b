package com.prinenor.testing;

import com.prinenor.beans.CPLoginBean;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.utils.SharedHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * A centre's session as the channel-partner login leaves it: the stand-in's password login for seed
 * centre 11010001 (Pink City Computer Centre), stored through SharedHelper as CPLoginActivity does.
 */
public final class Centre {

    private Centre() {
    }

    public static void login() throws Exception {
        login("11010001");
    }

    /** The password login of a seed centre. */
    public static void login(String centre) throws Exception {
        String base = Backend.start();
        HttpURLConnection c = (HttpURLConnection) new URL(base + "api/login_updated.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/plain");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("User_LoginId", centre).put("password", "itgk@123").toString().getBytes(StandardCharsets.UTF_8));
        }
        String jwt;
        try (InputStream in = c.getInputStream()) {
            jwt = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("data");
        }
        new SharedHelper(RuntimeEnvironment.getApplication()).saveLoginData(JWTUtils.parseResponse(jwt, CPLoginBean.class).getData(), jwt);
    }
}
