/*
 * Checks JWTUtils against tokens built here with jjwt. A live token signed with h.a must validate
 * and decode into a plain class. An expired token, or one signed with another key, is refused.
 */
package com.prinenor.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prinenor.utils.h;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;

import javax.crypto.SecretKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JWTUtilsTest {

    /**
     * Shape the payload decodes into: the data claim holds a map with a name entry, which lands in
     * data.name.
     */
    static class Payload {
        Data data;

        static class Data {
            String name;
        }
    }

    private static String token(SecretKey key, long expiresInMillis) {
        // The token is issued a minute ago and expires expiresInMillis from now, so passing
        // -60_000 gives a token that expired a minute ago.
        long now = System.currentTimeMillis();
        return Jwts.builder().issuer("test").issuedAt(new Date(now - 60_000)).expiration(new Date(now + expiresInMillis))
                .claim("data", Collections.singletonMap("name", "Asha")).signWith(key).compact();
    }

    @Test
    public void acceptsTokenSignedWithTheConfiguredKey() {
        String jwt = token(h.a, 60_000);
        assertTrue(JWTUtils.isValidRequest(jwt));
        assertEquals("Asha", JWTUtils.parseResponse(jwt, Payload.class).data.name);
    }

    @Test
    public void refusesExpiredToken() {
        String jwt = token(h.a, -60_000);
        assertFalse(JWTUtils.isValidRequest(jwt));
        // An expired token decodes to null rather than throwing.
        assertNull(JWTUtils.parseResponse(jwt, Payload.class));
    }

    @Test
    public void refusesTokenSignedWithAForeignKey() {
        // Keys.hmacShaKeyFor needs at least 32 bytes for an HMAC-SHA key; this string is 37 bytes
        // long.
        SecretKey foreign = Keys.hmacShaKeyFor("a-foreign-secret-of-at-least-32-bytes".getBytes(StandardCharsets.UTF_8));
        assertFalse(JWTUtils.isValidRequest(token(foreign, 60_000)));
    }
}
