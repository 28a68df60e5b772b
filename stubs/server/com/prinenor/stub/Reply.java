// Stand-in for the remote back end (part of stubs/server): what a handler answers. Written out as
// {status, message, data, error}; data is an HS256 JWT carrying the payload with its string leaves
// encrypted (except the plain keys), or a plain text such as a download URL.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class Reply {
    public static final String SESSION_EXPIRED = "Session expired, please login again";

    final int status;
    final String message;
    /** Goes into the JWT's "data" claim; null = no JWT. */
    final JsonElement payload;
    /** Sent as data unchanged when there is no payload. */
    final String text;
    final Set<String> plain = new HashSet<>();
    boolean allPlain;
    JsonObject claims;
    /** Sent as the whole answer (text/html) instead of the JSON reply. */
    String html;
    /** Sent as the whole answer (application/pdf) instead of the JSON reply. */
    byte[] pdf;

    private Reply(int status, String message, JsonElement payload, String text) {
        this.status = status;
        this.message = message;
        this.payload = payload;
        this.text = text;
    }

    /** status 200 with a JWT whose data is the given element (object, list or string). */
    public static Reply ok(String message, JsonElement data) {
        return new Reply(200, message, data, "");
    }

    /** status 200, data = JWT of the rows; "No record found" when empty. */
    public static Reply list(Collection<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return ok(rows.isEmpty() ? "No record found" : "Success", a);
    }

    /** status 200, data = JWT of one encrypted string. */
    public static Reply value(String message, String value) {
        return ok(message, new JsonPrimitive(value));
    }

    /** status 200, message only (data ""). */
    public static Reply done(String message) {
        return new Reply(200, message, null, "");
    }

    /** status 200, data = the text as it is (e.g. the absolute URL of a receipt). */
    public static Reply text(String message, String text) {
        return new Reply(200, message, null, text);
    }

    /** A web page (for the screens that show the back end's pages in a WebView); "{base}" is replaced. */
    public static Reply html(String page) {
        Reply r = new Reply(200, "", null, "");
        r.html = page;
        return r;
    }

    /** A document made on request (a link the app opens), sent as the PDF itself. */
    public static Reply pdf(byte[] document) {
        Reply r = new Reply(200, "", null, "");
        r.pdf = document;
        return r;
    }

    /** A refusal: the app shows the message. */
    public static Reply fail(int status, String message) {
        return new Reply(status, message, null, "");
    }

    public static Reply sessionExpired() {
        return fail(401, SESSION_EXPIRED);
    }

    /** Keys whose string values go out unencrypted (reference/server.md appendix C). */
    public Reply plain(String... keys) {
        plain.addAll(Arrays.asList(keys));
        return this;
    }

    public Reply allPlain() {
        allPlain = true;
        return this;
    }

    /** Extra JWT claims (e.g. "sub" of a session). */
    public Reply claim(String name, String value) {
        if (claims == null) claims = new JsonObject();
        claims.addProperty(name, value);
        return this;
    }

    JsonObject body(Wire wire, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("data", payload != null ? wire.jwt(wire.encryptLeaves(payload, plain, allPlain, base), claims) : text.replace("{base}", base));
        o.addProperty("error", status != 200);
        return o;
    }
}
