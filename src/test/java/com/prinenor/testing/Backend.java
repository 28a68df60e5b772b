package com.prinenor.testing;

/**
 * Starts the stand-in back end (stubs/server, com.prinenor.stub.Backend) once per JVM on a free port of
 * 127.0.0.1 and points the app at it through the prinenor.baseUrl setting. Call start() before the
 * code under test first reads the base URL.
 */
public final class Backend {

    private static Object resetFor;

    private Backend() {
    }

    /** The stand-in's base URL ("http://127.0.0.1:PORT/"), starting it on the first call. */
    public static synchronized String start() {
        // a system property, not a static field: Robolectric loads this class once per sandbox
        String url = System.getProperty("prinenor.stub.url");
        if (url == null) {
            com.prinenor.stub.Backend backend = com.prinenor.stub.Backend.create(0);
            url = backend.baseUrl();
            System.setProperty("prinenor.stub.url", url);
            // the instance too, for tests that change its data (App.setSeed)
            System.getProperties().put("prinenor.stub", backend);
        }
        System.setProperty("prinenor.baseUrl", url);
        // each test starts from the seed data, whatever the tests before it stored
        Object app = org.robolectric.RuntimeEnvironment.getApplication();
        if (resetFor != app) {
            resetFor = app;
            try {
                Object store = store();
                store.getClass().getMethod("reset").invoke(store);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return url;
    }

    /**
     * The running stand-in's data store. Reflective: the stand-in may have been started from another
     * Robolectric sandbox (class loader).
     */
    public static Object store() throws ReflectiveOperationException {
        Object backend = System.getProperties().get("prinenor.stub");
        return backend.getClass().getMethod("store").invoke(backend);
    }

    /** The OTP the stand-in issued under the key (as a user would read it off the SMS or e-mail). */
    public static String pendingOtp(String key) throws ReflectiveOperationException {
        Object store = store();
        java.lang.reflect.Field otps = store.getClass().getDeclaredField("otps");
        otps.setAccessible(true);
        return ((String[]) ((java.util.Map<?, ?>) otps.get(store)).get(key))[0];
    }
}
