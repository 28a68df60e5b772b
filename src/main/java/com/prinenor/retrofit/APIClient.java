package com.prinenor.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.prinenor.utils.RKCLController;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of APIInterface. Every endpoint is a full @Url, so the base URL only has
 * to be valid; it is RKCLController's, and the client is rebuilt when that changes.
 */
public class APIClient {

    private static OkHttpClient httpClient;
    private static Retrofit retrofit;

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    public static synchronized Retrofit getClient() {
        String baseUrl = RKCLController.getInstance().getBASE_URL();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getHttpClient())
                    // replies on the main thread, as Retrofit does by itself only where the VM is Dalvik
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
