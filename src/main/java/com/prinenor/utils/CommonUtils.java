/*
 * Helpers for the newdashboard screens: the network check, toast, keyboard hiding and base64 text
 * encoding forward to AppUtils so they behave the same there, while alerts and byte and text
 * conversions are done here.
 */
package com.prinenor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The newdashboard screens' helpers; the shared ones are AppUtils'.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public static void showToast(Context context, String message) {
        AppUtils.showToast(context, message);
    }

    public static void hideSoftKeyboard(Context context) {
        AppUtils.hideSoftKeyboard(context);
    }

    public static void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** A base64 ISO fingerprint template to its bytes. */
    public static byte[] dataDecode(String text) {
        return AppUtils.decodeBase64(text);
    }

    /** Captured template bytes to base64 text. */
    public static String dataEncode(byte[] data) {
        // DEFAULT wraps every 76 characters and ends with a newline, which decodeBase64 accepts
        // back.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static String base64Encode(String value) {
        return AppUtils.encode(value);
    }

    public static String base64Decode(String text) {
        // Inverse of base64Encode, reading the decoded bytes as UTF-8; malformed base64 throws
        // IllegalArgumentException.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
