/*
 * Verifies a signed JWT string and, only if it passes, decodes its payload segment from URL-safe
 * Base64 and maps that JSON onto a caller-given class with Gson. parseResponse runs isValidRequest
 * first, so decoded only sees tokens the parser accepted; every failure yields null.
 */
package com.prinenor.retrofit;

import android.util.Base64;

import com.google.gson.Gson;
import com.prinenor.utils.h;

import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class JWTUtils {

    private static String decoded(String JWTEncoded) {
        try {

            String[] split = JWTEncoded.split("\\.");
            // For "a.b.c" this decodes only "b", the payload between the first two dots.
            return getJson(split[1]);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException {
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public static boolean isValidRequest(String jwt) {
        try {
            // The parse throws JwtException for a bad signature or format and
            // IllegalArgumentException for null or empty input, and both become false.
            Jwts.parser().verifyWith(h.a).build().parse(jwt);
            return true;
        } catch (JwtException | IllegalArgumentException ex) {
            return false;
        }
    }

    public static <T> T parseResponse(String response, Class<T> tClass) {
        try {
            // Verifying first keeps an unsigned or tampered payload from ever reaching Gson.
            if (!isValidRequest(response)) {
                return null;
            }
            final String decoded = decoded(response);
            return new Gson().fromJson(decoded, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
