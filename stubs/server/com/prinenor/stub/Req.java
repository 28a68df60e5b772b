// Stand-in for the remote back end (part of stubs/server): one decoded request as a handler sees it.
package com.prinenor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class Req {
    /** Last path segment, e.g. "getTehsilList.php". */
    public final String route;
    public final String method;
    /** The token's JSON (or form/query fields), string leaves decrypted. */
    public final JsonObject fields;
    /** File parts by part name. */
    public final Map<String, Wire.Part> files;
    /** The logged-in user's record (CP user or learner) from a valid session JWT in the header, else null. */
    public final JsonObject user;
    /** "cp:<User_LoginId>" or "lnr:<Admission_LearnerCode>", else null. */
    public final String session;
    public final Backend backend;

    Req(Backend backend, String route, String method, JsonObject fields, Map<String, Wire.Part> files, String session, JsonObject user) {
        this.backend = backend;
        this.route = route;
        this.method = method;
        this.fields = fields;
        this.files = files;
        this.session = session;
        this.user = user;
    }

    public Store store() {
        return backend.store;
    }

    /** The decrypted value of the first of the given keys that is present and not blank, else "". */
    public String str(String... keys) {
        for (String k : keys) {
            JsonElement e = fields.get(k);
            if (e == null || e.isJsonNull()) continue;
            String s = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            if (!s.isEmpty()) return s;
        }
        return "";
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    public int integer(String key, int fallback) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field of the logged-in user's record, "" when not logged in. */
    public String userField(String key) {
        if (user == null || !user.has(key) || user.get(key).isJsonNull()) return "";
        return user.get(key).getAsString();
    }
}
