// Stand-in for the remote back end (part of stubs/server): the wire layer. Reads the keys from the
// app's settings file, encrypts/decrypts values the way the app's retrofit.JavaCipher does, signs
// and checks the HS256 JWTs the app verifies with jjwt, and parses multipart bodies.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the three keys that load reads, trying the file path first and falling back to the
 * classpath resource on any failure, and uses them in both directions. Incoming token text is
 * reduced by token to a JSON object whose cipher-text strings decryptLeaves opens, recursing into
 * any JSON text they hold. Replies go through encryptLeaves, which drops keys starting with an
 * underscore, replaces {base} in every string, and encrypts each string leaf unless it sits
 * anywhere under a listed key. Every encryption uses the same configured IV, so equal plain text
 * always gives equal cipher text. verify checks only the HMAC made with jwtKey and the time
 * claims, never the header's alg field, while token decodes a JWT's payload without checking its
 * signature. multipart keeps only parts that have a name, and where a name repeats, the last part
 * wins.
 */
public final class Wire {

    /** The settings file the app's utils.h reads (system property prinenor.properties overrides). */
    static final String PROPERTIES = "src/main/resources/prinenor.properties";

    final byte[] jwtKey;
    final String aesKey;
    final String aesIv;

    Wire(Properties p) {
        String jwt = p.getProperty("jwt.key"), key = p.getProperty("aes.key"), iv = p.getProperty("aes.iv");
        if (jwt == null || key == null || iv == null) {
            throw new IllegalStateException("prinenor.properties lacks jwt.key, aes.key or aes.iv");
        }
        jwtKey = jwt.getBytes(StandardCharsets.UTF_8);
        aesKey = key;
        aesIv = iv;
    }

    static Wire load() {
        String path = System.getProperty("prinenor.properties", PROPERTIES);
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(new File(path))) {
            p.load(in);
        } catch (Exception e) {
            try (InputStream in = Wire.class.getResourceAsStream("/prinenor.properties")) {
                if (in == null) {
                    throw new IllegalStateException("stand-in back end: cannot read " + new File(path).getAbsolutePath()
                            + " (keys jwt.key, aes.key, aes.iv); run from the project root or set -Dprinenor.properties=<file>", e);
                }
                p.load(in);
            } catch (java.io.IOException io) {
                throw new IllegalStateException(io);
            }
        }
        return new Wire(p);
    }

    // ---- JavaCipher: AES/CBC/PKCS5, key cut or '0'-padded to 16, fixed IV, "b64(ct):b64(iv)" ----

    private SecretKeySpec aes() {
        String key = aesKey;
        while (key.length() < 16) key += "0";
        if (key.length() > 16) key = key.substring(0, 16);
        return new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "AES");
    }

    /** Android's Base64.DEFAULT: lines of 76 chars ended by '\n'; the app trims both ends. */
    private static String b64(byte[] bytes) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(bytes).trim();
    }

    public String encrypt(String data) {
        if (data == null || data.isEmpty()) return "";
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = aesIv.getBytes(StandardCharsets.ISO_8859_1);
            c.init(Cipher.ENCRYPT_MODE, aes(), new IvParameterSpec(iv));
            return b64(c.doFinal(data.getBytes(StandardCharsets.UTF_8))) + ":" + b64(iv);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like JavaCipher.decrypt, except that text that is not our cipher text comes back unchanged. */
    public String decrypt(String data) {
        if (data == null || data.isEmpty()) return "";
        if (!data.contains(":")) return data;
        try {
            String[] split = data.split(":");
            Base64.Decoder mime = Base64.getMimeDecoder();
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, aes(), new IvParameterSpec(mime.decode(split[1])));
            return new String(c.doFinal(mime.decode(split[0])), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return data;
        }
    }

    // ---- HS256 JWT ----

    private static final Base64.Encoder URL = Base64.getUrlEncoder().withoutPadding();

    private byte[] hmac(String signingInput) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
        return mac.doFinal(signingInput.getBytes(StandardCharsets.US_ASCII));
    }

    /** {iss, iat, nbf=now-60, exp=now+3600, data} plus the given extra claims. */
    public String jwt(JsonElement data, JsonObject extraClaims) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", "prinenor-stub");
        payload.addProperty("iat", now);
        payload.addProperty("nbf", now - 60);
        payload.addProperty("exp", now + 3600);
        payload.add("data", data);
        if (extraClaims != null) {
            for (Map.Entry<String, JsonElement> e : extraClaims.entrySet()) payload.add(e.getKey(), e.getValue());
        }
        return sign(payload);
    }

    public String sign(JsonObject payload) {
        try {
            String input = URL.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + URL.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
            return input + "." + URL.encodeToString(hmac(input));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payload of a JWT this stand-in signed and that is in its nbf..exp window, else null. */
    public JsonObject verify(String jwt) {
        try {
            String[] parts = jwt.trim().split("\\.");
            if (parts.length != 3) return null;
            byte[] sig = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(sig, hmac(parts[0] + "." + parts[1]))) return null;
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            long now = System.currentTimeMillis() / 1000;
            if (payload.has("exp") && payload.get("exp").getAsLong() <= now) return null;
            if (payload.has("nbf") && payload.get("nbf").getAsLong() > now) return null;
            return payload;
        } catch (Exception e) {
            return null;
        }
    }

    // ---- request side ----

    /**
     * The token text as the app may send it: a JSON object (values JavaCipher-encrypted one by one), the
     * whole text encrypted, or a JWT whose payload (or its data) is the object. String leaves are
     * decrypted where they are cipher text.
     */
    public JsonObject token(String text) {
        if (text == null) return new JsonObject();
        text = text.trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement json = null;
        if (text.startsWith("{")) {
            json = JsonParser.parseString(text);
        } else if (text.split("\\.").length == 3 && !text.contains(":") && !text.contains(" ")) {
            try {
                JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(text.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                json = payload.has("data") && payload.get("data").isJsonObject() ? payload.get("data") : payload;
            } catch (Exception ignored) {
            }
        } else if (text.contains(":")) {
            String plain = decrypt(text);
            if (plain.startsWith("{")) json = JsonParser.parseString(plain);
        }
        return json != null && json.isJsonObject() ? decryptLeaves(json).getAsJsonObject() : new JsonObject();
    }

    public JsonElement decryptLeaves(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) out.add(m.getKey(), decryptLeaves(m.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(decryptLeaves(x));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString().trim();
            // a nested JSON text (some screens put a JSONArray's text in a field) is decoded too
            String d = decrypt(s);
            if ((d.startsWith("[") || d.startsWith("{")) && !d.equals(s)) {
                try {
                    return decryptLeaves(JsonParser.parseString(d));
                } catch (Exception ignored) {
                }
            }
            return new JsonPrimitive(d);
        }
        return e;
    }

    // ---- reply side ----

    /** Copy of e with every string leaf encrypted, except under the keys in plain; "_" keys dropped. */
    public JsonElement encryptLeaves(JsonElement e, Set<String> plain, boolean allPlain, String base) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getKey().startsWith("_")) continue;
                boolean keep = allPlain || plain.contains(m.getKey());
                out.add(m.getKey(), encryptLeaves(m.getValue(), plain, keep, base));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(encryptLeaves(x, plain, allPlain, base));
            return out;
        }
        if (e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString().replace("{base}", base);
            return new JsonPrimitive(allPlain ? s : encrypt(s));
        }
        return e;
    }

    // ---- multipart/form-data ----

    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] body;

        Part(String name, String filename, String contentType, byte[] body) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return parts;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headersEnd + 4);
            if (next < 0) break;
            int end = next - 2; // the CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = null, filename = null, type = null;
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(h);
                    if (n.find()) name = n.group(1);
                    Matcher f = FILENAME.matcher(h);
                    if (f.find()) filename = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    type = h.substring(13).trim();
                }
            }
            if (name != null) parts.put(name, new Part(name, filename, type, content));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
