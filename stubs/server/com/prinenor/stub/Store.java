// Stand-in for the remote back end (part of stubs/server): the data. Tables from stubs/server/seed.json
// plus everything handlers store at run time (submissions, uploaded files, issued OTPs), in memory.
package com.prinenor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    static final String SEED = "stubs/server/seed.json";

    private JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String[]> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    /** Back to the seed data as its file holds it (a test starts from there). */
    public synchronized void reset() {
        Store fresh = load();
        seed = fresh.seed;
        tables.clear();
        tables.putAll(fresh.tables);
        files.clear();
        otps.clear();
    }

    static Store load() {
        File f = new File(System.getProperty("prinenor.seed", SEED));
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("stand-in back end: cannot read seed data " + f.getAbsolutePath()
                    + "; run from the project root or set -Dprinenor.seed=<file>", e);
        }
    }

    /** A non-list entry of seed.json (e.g. "appVersion", "menus"). */
    public synchronized JsonElement object(String name) {
        return seed.get(name);
    }

    /** The live rows of a table (seed rows plus stored ones); callers must not modify the list. */
    public synchronized List<JsonObject> rows(String table) {
        return new ArrayList<>(tables.computeIfAbsent(table, k -> new ArrayList<>()));
    }

    /** Rows for which the predicate holds. */
    public synchronized List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : tables.computeIfAbsent(table, k -> new ArrayList<>())) if (keep.test(r)) out.add(r);
        return out;
    }

    /**
     * The lookup filter: pairs "requestKey=rowField". A row is kept when, for every pair, the request's
     * value is blank or equals the row's value (case-insensitive); a row field holding a list matches
     * when the list contains the value.
     */
    public List<JsonObject> where(String table, Req req, String... pairs) {
        return rows(table, row -> {
            for (String pair : pairs) {
                String[] kv = pair.split("=", 2);
                String want = req.str(kv[0]);
                if (!want.isEmpty() && !matches(row.get(kv.length > 1 ? kv[1] : kv[0]), want)) return false;
            }
            return true;
        });
    }

    static boolean matches(JsonElement field, String want) {
        if (field == null || field.isJsonNull()) return false;
        if (field.isJsonArray()) {
            for (JsonElement e : field.getAsJsonArray()) if (matches(e, want)) return true;
            return false;
        }
        return field.isJsonPrimitive() && field.getAsString().trim().equalsIgnoreCase(want.trim());
    }

    /** The first row whose field equals the value (case-insensitive), else null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> r = rows(table, row -> matches(row.get(field), value));
        return r.isEmpty() ? null : r.get(0);
    }

    /** Adds a row; gives it an "id" if it has none, and "_owner" / "_created". Returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row, String owner) {
        if (!row.has("id")) row.addProperty("id", String.valueOf(nextId++));
        if (owner != null) row.addProperty("_owner", owner);
        row.addProperty("_created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
        return row;
    }

    /**
     * Stores a submission: the request's fields, each uploaded file as its URL under the part's name,
     * the session as "_owner", plus the given extra fields. A later list shows it (see {@link #mine}).
     */
    public JsonObject submit(String table, Req req, JsonObject extra) {
        JsonObject row = req.fields.deepCopy();
        for (Wire.Part p : req.files.values()) {
            row.addProperty(p.name, saveFile(p.filename != null ? p.filename : p.name, p.body));
        }
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) row.add(e.getKey(), e.getValue());
        return insert(table, row, req.session);
    }

    /** Rows stored by the session's user. */
    public List<JsonObject> mine(String table, Req req) {
        return rows(table, row -> req.session != null && matches(row.get("_owner"), req.session));
    }

    /** Sets the given fields on every row whose keyField equals keyValue; returns how many changed. */
    public synchronized int update(String table, String keyField, String keyValue, JsonObject changes) {
        int n = 0;
        for (JsonObject row : tables.computeIfAbsent(table, k -> new ArrayList<>())) {
            if (matches(row.get(keyField), keyValue)) {
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) row.add(e.getKey(), e.getValue());
                n++;
            }
        }
        return n;
    }

    /** Keeps an uploaded file; returns its URL on this stand-in ("{base}" is replaced on output). */
    public synchronized String saveFile(String name, byte[] bytes) {
        String stored = (nextId++) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, bytes);
        return "{base}files/" + stored;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---- OTPs: one pending 6-digit code per key (e.g. "cp:<login id>"), valid 10 minutes ----

    public synchronized String issueOtp(String key) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(key, new String[]{otp, String.valueOf(System.currentTimeMillis() + 600_000)});
        System.out.println("stand-in back end: OTP for " + key + " is " + otp);
        return otp;
    }

    /** True when the OTP matches the pending one; a match consumes it. */
    public synchronized boolean checkOtp(String key, String otp) {
        String[] pending = otps.get(key);
        if (pending == null || Long.parseLong(pending[1]) < System.currentTimeMillis()) return false;
        if (!pending[0].equals(otp.trim())) return false;
        otps.remove(key);
        return true;
    }

    public synchronized boolean hasOtp(String key) {
        return otps.containsKey(key);
    }

    /** Page n (0-based) of size rows. */
    public static List<JsonObject> page(List<JsonObject> rows, int n, int size) {
        int from = Math.max(0, n) * size;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
