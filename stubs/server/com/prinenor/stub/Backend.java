// Stand-in for the app's remote back end (the PHP endpoints of retrofit/UrlHelper, see
// ../shared/reference/server.md). A small JDK HttpServer on 127.0.0.1 that speaks the app's wire
// protocol and answers from stubs/server/seed.json and what it stored since it started. Routes
// are keyed by the last path segment of the URL; ROUTES below is the one table of them.
package com.prinenor.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Backend {

    /** A route handler: one method per endpoint. */
    public interface Route {
        Reply handle(Req req) throws Exception;
    }

    /** The route table: last path segment -> handler; the flag says whether a login session is needed. */
    static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    static final Map<String, Boolean> NEEDS_SESSION = new HashMap<>();

    /** A route anyone may call (the app sends no login with it). */
    static void open(String name, Route route) {
        ROUTES.put(name, route);
        NEEDS_SESSION.put(name, false);
    }

    /** A route that answers the session-expiry message when no valid session JWT comes with it. */
    static void session(String name, Route route) {
        ROUTES.put(name, route);
        NEEDS_SESSION.put(name, true);
    }

    static {
        // app start and public screens
        open("getBanners.php", Common::banners);
        open("getAppVersion.php", Common::appVersion);
        open("getAppMaintenance.php", Common::maintenance);
        open("getDistrictList.php", Common::districts);
        open("getDistrictListJob.php", Common::districts);
        open("getTehsilList.php", Common::tehsils);
        open("getMunicipalityList.php", Common::municipalities);
        open("getWardList.php", Common::wards);
        open("getPanchayatSamitiList.php", Common::panchayatSamitis);
        open("getGramPanchayatList.php", Common::gramPanchayats);
        open("getVillageList.php", Common::villages);
        open("getCourseList.php", Common::courses);
        open("getCentreList.php", Common::centres);
        open("getNearestCenter.php", Common::nearestCentres);
        open("getSPList.php", Common::serviceProviders);
        open("getNews.php", Common::news);
        // logins and menus (dashboards send the menu request with and without a login JWT)
        open("login_updated.php", Logins::cpLogin);
        open("getOtpAppLogin.php", Logins::cpOtp);
        open("getLearnerOtp.php", Logins::learnerOtp);
        open("sendLearnerOtp.php", Logins::learnerVerifyOtp);
        open("getAppMenuList.php", Logins::menu);
        // the channel-partner dashboards
        session("getVisitPurpose.php", Dashboards::visitPurposes);
        session("checkBiometricDeviceRegistration.php", Dashboards::biometricDevices);
        session("centerGeoLocationStatus.php", Dashboards::geoLocationStatus);
        session("itgkSPFeedbackCheckIfExist.php", Dashboards::spFeedbackDue);
    }

    final Wire wire;
    final Store store;
    private HttpServer server;
    private String base;

    Backend(Wire wire, Store store) {
        this.wire = wire;
        this.store = store;
    }

    /** Starts a stand-in on 127.0.0.1 (port 0 = a free one); returns its base URL "http://127.0.0.1:PORT/". */
    public static String start(int port) {
        return create(port).base;
    }

    /** Like {@link #start}, returning the running instance. */
    public static Backend create(int port) {
        Backend b = new Backend(Wire.load(), Store.load());
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stand-in back end: cannot listen on 127.0.0.1:" + port, e);
        }
        b.server.createContext("/", b::serve);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        b.server.start();
        b.base = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
        return b;
    }

    public String baseUrl() {
        return base;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(url);
        System.out.flush();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] file = store.file(name);
            if (file != null || name.endsWith(".png") || name.endsWith(".jpg")) {
                send(ex, 200, file != null ? contentType(name) : "image/png", file != null ? file : image(name));
                return;
            }
            Req req = decode(ex, name);
            Reply reply;
            Route route = ROUTES.get(name);
            if (route == null) {
                System.out.println("stand-in back end: no route " + path);
                reply = Reply.fail(404, "no stub route: " + name);
            } else if (NEEDS_SESSION.get(name) && req.user == null) {
                reply = Reply.sessionExpired();
            } else {
                reply = route.handle(req);
            }
            send(ex, 200, "application/json; charset=utf-8", reply.body(wire, base).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("status", 500);
            o.addProperty("message", "stand-in back end error: " + t);
            o.addProperty("data", "");
            o.addProperty("error", true);
            try {
                send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private Req decode(HttpExchange ex, String name) throws java.io.IOException {
        byte[] body = Wire.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        JsonObject fields = new JsonObject();
        Map<String, Wire.Part> files = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, fields);
        if (type.startsWith("multipart/")) {
            for (Wire.Part p : Wire.multipart(body, type).values()) {
                if (p.filename != null) {
                    files.put(p.name, p);
                } else if (p.name.equals("token")) {
                    wire.token(p.text()).entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
                } else {
                    fields.add(p.name, wire.decryptLeaves(new com.google.gson.JsonPrimitive(p.text())));
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), fields);
        } else if (body.length > 0) {
            wire.token(new String(body, StandardCharsets.UTF_8)).entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
        }
        String session = session(ex.getRequestHeaders().getFirst("Authorization"));
        JsonObject user = null;
        if (session != null && session.startsWith("cp:")) user = store.find("cpUsers", "User_LoginId", session.substring(3));
        if (session != null && session.startsWith("lnr:")) user = store.find("learners", "Admission_LearnerCode", session.substring(4));
        return new Req(this, name, ex.getRequestMethod(), fields, files, user != null ? session : null, user);
    }

    private void form(String text, JsonObject fields) {
        for (String kv : text.split("&")) {
            if (kv.isEmpty()) continue;
            String[] p = kv.split("=", 2);
            fields.add(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                    wire.decryptLeaves(new com.google.gson.JsonPrimitive(p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "")));
        }
    }

    /** The "sub" of whichever half of "Basic base64(a:b)" (or a Bearer token) is a valid session JWT. */
    String session(String authorization) {
        if (authorization == null) return null;
        String value = authorization.trim();
        String[] candidates;
        if (value.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                candidates = new String(Base64.getMimeDecoder().decode(value.substring(6).trim()), StandardCharsets.UTF_8).split(":");
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            candidates = new String[]{value.replaceFirst("(?i)^Bearer\\s+", "")};
        }
        for (String c : candidates) {
            JsonObject claims = wire.verify(c);
            if (claims != null && claims.has("sub")) return claims.get("sub").getAsString();
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** A plain solid-colour picture, its colour taken from the name, for image URLs in the seed. */
    private static byte[] image(String name) throws java.io.IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
