/*
 * Resolves the back end's base URL on every getInstance call and gives out URL strings and
 * Retrofit clients built on it. The shared instance is replaced whenever the normalised URL
 * changes. Callers still holding an old instance keep its old URL and clients. Each client is
 * built on first request and then reused. All of them share APIClient's HTTP client and deliver
 * callbacks on the main thread.
 */
package com.prinenor.utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the back end's base URLs, all derived from one setting: the system property
 * prinenor.baseUrl, else the environment variable PRINENOR_BASE_URL. The getRequestQueue*
 * methods give the Retrofit instances of the newdashboard screens (RKCLEndPointInterface).
 */
public class RKCLController {

    /**
     * Replaced rather than updated when the setting changes. getInstance guards it with the class
     * lock.
     */
    private static RKCLController instance;

    private final String BASE_URL;
    private Retrofit requestQueue;
    private Retrofit requestQueueForToc;
    private Retrofit requestQueueNews;

    private RKCLController(String baseUrl) {
        BASE_URL = baseUrl;
    }

    /**
     * A new instance is made when the setting changes, so a back end started later is used.
     */
    public static synchronized RKCLController getInstance() {
        // The system property wins. The environment variable is only its default, and it is read
        // again on every call.
        String base = System.getProperty("prinenor.baseUrl", System.getenv("PRINENOR_BASE_URL"));
        if (base == null || base.isEmpty()) {
            throw new IllegalStateException("Set the back end's URL: -Dprinenor.baseUrl=... or PRINENOR_BASE_URL");
        }
        if (!base.endsWith("/")) {
            base += "/";
        }
        if (instance == null || !instance.BASE_URL.equals(base)) {
            instance = new RKCLController(base);
        }
        return instance;
    }

    public String getBASE_URL() {
        return BASE_URL;
    }

    public String getBASE_URL_SUB() {
        return BASE_URL + "api/";
    }

    public String getASSESSMENT_BASE_URL() {
        return BASE_URL + "web/assessment.php?";
    }

    public String getROAD_SAFETY_BASE_URL() {
        return BASE_URL + "web/roadsafety.php?";
    }

    public String getLMS_CONTENT_BASE_URL() {
        return BASE_URL + "web/content.php?";
    }

    public synchronized Retrofit getRequestQueue() {
        // Built once per instance. A new instance from getInstance starts with no clients, so its
        // clients point at the new URL.
        if (requestQueue == null) {
            requestQueue = build(BASE_URL + "old/");
        }
        return requestQueue;
    }

    public synchronized Retrofit getRequestQueueForToc() {
        if (requestQueueForToc == null) {
            requestQueueForToc = build(BASE_URL + "toc/");
        }
        return requestQueueForToc;
    }

    public synchronized Retrofit getRequestQueueNews() {
        if (requestQueueNews == null) {
            requestQueueNews = build(BASE_URL + "news/");
        }
        return requestQueueNews;
    }

    /**
     * Retrofit requires a base URL ending in "/", which every caller's suffix keeps. Posting
     * callbacks through a main-looper Handler lets them update views.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(com.prinenor.retrofit.APIClient.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }
}
