package com.prinenor.utils;

import io.jsonwebtoken.security.Keys;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.SecretKey;

/**
 * The app's secrets, read from prinenor.properties on the class path: a = the HS256 key of the
 * server's JWTs (jwt.key), c_2 = JavaCipher's AES key (aes.key), b = its IV (aes.iv).
 */
public class h {

    public static final SecretKey a;
    public static final String b;
    public static final String c_2;

    static {
        Properties properties = new Properties();
        try (InputStream in = h.class.getResourceAsStream("/prinenor.properties")) {
            properties.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("prinenor.properties is missing from the class path", e);
        }
        a = Keys.hmacShaKeyFor(properties.getProperty("jwt.key").getBytes(StandardCharsets.UTF_8));
        b = properties.getProperty("aes.iv");
        c_2 = properties.getProperty("aes.key");
    }
}
