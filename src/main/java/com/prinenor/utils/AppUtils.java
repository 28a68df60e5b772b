/*
 * Static helpers the screens call for connectivity checks, toasts and dialogs, multipart text
 * parts, Basic authorization headers, base64, cache-folder files, read-only input fields, login
 * validators, dropdown lists, payment payloads and a store of learners whose attendance is being
 * marked. Many public methods only forward to one implementing method of their group, so a change
 * of behaviour belongs in that method and reaches every name that calls it. Shared state is
 * limited to lastLocation, which this class reads but never assigns, and the private attendance
 * preferences file that saveLearnerDetails fills and processAttendancePin empties by pin.
 */
package com.prinenor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.prinenor.beans.CommonPayUPaymentRequestBean;
import com.prinenor.beans.itgk.correction_before_final_exam.ITGKRazorPayCommonInitiateTransBean;
import com.prinenor.beans.itgk.correction_before_final_exam.RazorPayCommonBean;
import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The app's static helpers: network checks, messages, progress dialogs, the request body and
 * header builders of APIInterface, base64, files, read-only fields and payment payloads. Where
 * the callers use several names for one operation, one method does the work and the other names
 * call it.
 */
public final class AppUtils {

    /** Last device position delivered to the location screens; read by getLattitude/getLongitude. */
    public static Location lastLocation;

    /**
     * Every member is static, so the constructor is private and the class is never instantiated.
     */
    private AppUtils() {
    }

    // ---- network -------------------------------------------------------------------------

    public static boolean isNetworkAvailable(Context context) {
        // getSystemService can return null for the connectivity service, so the null check comes
        // before any call on the manager.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, and a network that is still
        // connecting reports false from isConnected, so both cases count as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same result as isNetworkAvailable, including false when the connectivity service is missing.
     */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    // ---- session -------------------------------------------------------------------------

    /** The back end answers an expired or unknown session with "Session expired, please login again". */
    public static boolean isSessionExpired(String message) {
        // Lower-casing with Locale.ROOT makes the match case-insensitive and independent of the
        // device language, so "Session Expired" and "SESSION EXPIRED, please login again" both
        // match; a null message gives false.
        return message != null && message.toLowerCase(Locale.ROOT).contains("session expired");
    }

    public static boolean isAuthError(String message) {
        return isSessionExpired(message);
    }

    public static boolean isNoInternetError(String message) {
        return isSessionExpired(message);
    }

    // ---- messages ------------------------------------------------------------------------

    public static void showToast(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, so this is meant for the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void displayMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showAlert(Context context, String message) {
        // A null listener on the positive button means OK only dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Asks before an action (logout): the negative button only closes, the positive one runs onConfirm. */
    public static void showConfirmDialog(Context context, String title, String message, String negativeText,
                                         String positiveText, Runnable onConfirm) {
        // Both buttons dismiss the dialog; the lambda ignores its dialog and which arguments and
        // runs onConfirm, which must not be null, only on the positive button.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(negativeText, null)
                .setPositiveButton(positiveText, (dialog, which) -> onConfirm.run())
                .show();
    }

    /** Tells that the tapped WCD applicant has already been reported. */
    public static void reportPopup(Activity activity) {
        // The message is fixed; the caller decides when an applicant counts as reported.
        new AlertDialog.Builder(activity).setMessage("This applicant has already been reported.")
                .setPositiveButton(android.R.string.ok, null).show();
    }

    // ---- progress dialogs (returned unshown; callers show and dismiss them) ----------------

    public static Dialog getProgressDialog(Context context) {
        // Builds a borderless dialog whose only content is an indeterminate ProgressBar.
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, or the framework throws when the
        // feature is requested after content was added.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // Not cancelable: Back and outside taps leave it up, so the caller must dismiss it when
        // the work ends, failures included.
        dialog.setCancelable(false);
        // getWindow can be null, hence the check; the transparent background leaves only the
        // spinner visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public static Dialog createProgressDialog(Context context) {
        return getProgressDialog(context);
    }

    public static Dialog showProgressDialog(Context context) {
        return getProgressDialog(context);
    }

    public static Dialog createLoadingDialog(Context context) {
        return getProgressDialog(context);
    }

    // ---- request bodies: the multipart part "token" holds the JSON text as it is ----------

    public static RequestBody toRequestBody(String json) {
        // Every token-part builder ends here: the JSON string is sent unchanged as text/plain, and
        // because the type names no charset OkHttp writes it as UTF-8.
        return RequestBody.create(MediaType.parse("text/plain"), json);
    }

    public static RequestBody getRequestBody(String json) {
        return toRequestBody(json);
    }

    public static RequestBody createRequestBody(String json) {
        return toRequestBody(json);
    }

    public static RequestBody buildRequestBody(String json) {
        return toRequestBody(json);
    }

    public static RequestBody toJsonBody(String json) {
        return toRequestBody(json);
    }

    public static RequestBody createPartFromString(String json) {
        return toRequestBody(json);
    }

    public static RequestBody buildToken(String json) {
        return toRequestBody(json);
    }

    public static RequestBody encryptToken(String json) {
        return toRequestBody(json);
    }

    public static RequestBody encryptPayload(String json) {
        return toRequestBody(json);
    }

    public static RequestBody getEncryptedBody(String json) {
        return toRequestBody(json);
    }

    // ---- headers: {"Authorization": "Basic base64(a:b)"}; the back end finds the session JWT in either half

    public static Map<String, String> getAuthHeader(String first, String second) {
        // Null halves become empty strings, so the colon always stays: first "abc" and second null
        // give "abc:", sent as "Basic YWJjOg==".
        String pair = (first == null ? "" : first) + ":" + (second == null ? "" : second);
        // A new mutable map on each call, so a caller may add headers without affecting other
        // requests.
        Map<String, String> headers = new HashMap<>();
        // NO_WRAP keeps the base64 on one line; DEFAULT would add line breaks, which a header
        // value cannot contain.
        headers.put("Authorization", "Basic " + Base64.encodeToString(pair.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        return headers;
    }

    public static Map<String, String> buildAuthHeader(String first, String second) {
        return getAuthHeader(first, second);
    }

    public static Map<String, String> getHeaders(String first, String second) {
        return getAuthHeader(first, second);
    }

    public static Map<String, String> getAuthHeaders(String first, String second) {
        return getAuthHeader(first, second);
    }

    public static Map<String, String> createAuthHeader(String first, String second) {
        return getAuthHeader(first, second);
    }

    public static Map<String, String> createAuthHeaders(String first, String second) {
        return getAuthHeader(first, second);
    }

    public static Map<String, String> getAuthorization(String first, String second) {
        return getAuthHeader(first, second);
    }

    public static Map<String, String> getHeaderMap(String first, String second) {
        return getAuthHeader(first, second);
    }

    public static Map<String, String> buildHeader(String first, String second) {
        return getAuthHeader(first, second);
    }

    public static Map<String, String> buildHeaders(String first, String second) {
        return getAuthHeader(first, second);
    }

    public static Map<String, String> createHeaders(String first, String second) {
        return getAuthHeader(first, second);
    }

    // ---- base64 --------------------------------------------------------------------------

    /** Base64 text (e.g. a stored ISO fingerprint template) to bytes. */
    public static byte[] decodeBase64(String text) {
        // DEFAULT on decode accepts text with line breaks, such as the output of encode; malformed
        // base64 throws IllegalArgumentException.
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static byte[] decodeIsoTemplate(String text) {
        return decodeBase64(text);
    }

    public static byte[] decodeTemplate(String text) {
        return decodeBase64(text);
    }

    public static byte[] decodeToBytes(String text) {
        return decodeBase64(text);
    }

    /** Base64 of the UTF-8 text, as the web pages' query values expect it. */
    public static String encode(String value) {
        // Null is treated as "", which encodes to "". DEFAULT wraps every 76 characters and ends
        // the text with a newline, so "ab" gives "YWI=\n".
        return Base64.encodeToString((value == null ? "" : value).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    public static String encodeValue(String value) {
        return encode(value);
    }

    public static String encodeImageBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 drops any alpha channel; unlike encode, NO_WRAP gives one line with
        // no trailing newline.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    // ---- files and device ----------------------------------------------------------------

    /** The bitmap saved as a JPEG (quality 90) in the cache folder, for upload (UpdateMembersActivity). */
    public static File compressImage(Bitmap bitmap, Context context) throws IOException {
        // The name comes from the current millisecond, so two calls within the same millisecond
        // write the same file and the second overwrites the first.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even when compress throws; an IOException from
        // opening or writing propagates to the caller, and the file may be left partly written.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A File holding the content behind the Uri: the file itself, or a copy in the cache folder. */
    public static File getFileFromUri(Context context, Uri uri) {
        // A file: Uri already names a local path, so it is returned without copying; other schemes
        // such as content: are copied below.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String name = null;
        // Asks the provider for the display name only; a null or empty cursor leaves name null,
        // and a provider that throws is logged and treated the same way.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(name)) {
            // Fallback name: the final component of the last path segment, so a segment
            // "primary:Download/form.pdf" gives "form.pdf"; a Uri with no segment gets "upload".
            name = TextUtils.isEmpty(uri.getLastPathSegment()) ? "upload" : new File(uri.getLastPathSegment()).getName();
        }
        // The millisecond prefix keeps copies of documents with the same name apart in the cache
        // folder.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks; when openInputStream returns null the loop never runs and an
            // empty file is returned, not deleted.
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // deleted, so an upload of it fails (onFailure) instead of sending a partial file
            file.delete();
        }
        return file;
    }

    /** The last path segment of a URL, without its query. */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileNameFromUrl(String url) {
        return getFileName(url);
    }

    public static String getDeviceId(Activity activity) {
        // ANDROID_ID may be null; it is turned into "" so callers can send the value as it is.
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getLattitude() {
        // Empty until lastLocation is set; otherwise the double's decimal text, such as "26.9124".
        return lastLocation == null ? "" : String.valueOf(lastLocation.getLatitude());
    }

    public static String getLongitude() {
        return lastLocation == null ? "" : String.valueOf(lastLocation.getLongitude());
    }

    public static void hideSoftKeyboard(Context context) {
        // Only an Activity has a focused view whose window token the keyboard can be hidden from;
        // any other Context does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view nothing holds the keyboard, so nothing is done.
        if (view != null && manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- read-only fields ----------------------------------------------------------------

    /** The fields show their text but take no typing and open no keyboard. */
    public static void disableEditTexts(EditText... fields) {
        // The four calls each close one route to typing: focus by keys and by touch, the cursor,
        // and key handling, so even a field that gets focus rejects keys; click listeners still
        // receive taps.
        for (EditText field : fields) {
            field.setFocusable(false);
            field.setFocusableInTouchMode(false);
            field.setCursorVisible(false);
            field.setKeyListener(null);
        }
    }

    public static void disableEditText(EditText... fields) {
        disableEditTexts(fields);
    }

    public static void disableEditing(EditText... fields) {
        disableEditTexts(fields);
    }

    public static void disableInput(EditText... fields) {
        disableEditTexts(fields);
    }

    public static void setNonEditable(EditText... fields) {
        disableEditTexts(fields);
    }

    public static void setReadOnly(EditText... fields) {
        disableEditTexts(fields);
    }

    public static void setupTextFields(EditText... fields) {
        disableEditTexts(fields);
    }

    public static void configureTextField(EditText... fields) {
        disableEditTexts(fields);
    }

    public static void setEditTextsEnabled(boolean enabled, EditText... fields) {
        for (EditText field : fields) {
            // setEnabled greys the field out and blocks clicks as well as typing, unlike
            // disableEditTexts and setInputEnabled.
            field.setEnabled(enabled);
        }
    }

    /** Typing on or off; the fields stay clickable, so a dropdown still opens its list. */
    public static void setInputEnabled(boolean enabled, EditText... fields) {
        for (EditText field : fields) {
            // TYPE_NULL stops the soft keyboard from editing; enabling sets plain TYPE_CLASS_TEXT,
            // so an earlier input type such as a number pad is replaced.
            field.setInputType(enabled ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
            // Without touch focus the first tap goes straight to the click listener instead of
            // only focusing the field.
            field.setFocusableInTouchMode(enabled);
        }
    }

    public static void setInputLayoutsEnabled(boolean enabled, TextInputLayout... layouts) {
        for (TextInputLayout layout : layouts) {
            layout.setEnabled(enabled);
        }
    }

    public static void setEndIconEnabled(boolean enabled, TextInputLayout... layouts) {
        for (TextInputLayout layout : layouts) {
            // Only shows or hides the end icon; the layout and its field stay enabled as they
            // were.
            layout.setEndIconVisible(enabled);
        }
    }

    // ---- validators (learner login) ------------------------------------------------------

    public static boolean isAlfaNumericCode(String code) {
        // The input is trimmed first, so surrounding spaces pass while inner spaces and symbols
        // fail: " AB12 " is true, "AB 12" and "" are false.
        return code != null && code.trim().matches("[A-Za-z0-9]+");
    }

    public static boolean isNumericMobile(String mobile) {
        // Exactly ten digits after trimming: "0123456789" passes, while "+910123456789" and a
        // nine-digit number fail.
        return mobile != null && mobile.trim().matches("[0-9]{10}");
    }

    public static boolean isNumericOTP(String otp) {
        // One or more digits of any length; the length is not checked here.
        return otp != null && otp.trim().matches("[0-9]+");
    }

    // ---- lists for dropdowns -------------------------------------------------------------

    /** The learner reporting time slots; the same list on every call, so indexes stay valid. */
    public static ArrayList<String> getReportingTimeSlots() {
        // A fresh mutable copy on each call, so a caller may change its list without affecting the
        // next caller.
        return new ArrayList<>(Arrays.asList("08:00 AM - 10:00 AM", "10:00 AM - 12:00 PM", "12:00 PM - 02:00 PM",
                "02:00 PM - 04:00 PM", "04:00 PM - 06:00 PM", "06:00 PM - 08:00 PM"));
    }

    public static ArrayList<String> getReportingTimeList() {
        return getReportingTimeSlots();
    }

    /** The kinds of image a WCD applicant's reporting takes; the index is sent as the image flag. */
    public static ArrayList<String> getImageOptions() {
        // Index 0 is the applicant photo and 1 the document; reordering the list changes the flag
        // sent for each kind.
        return new ArrayList<>(Arrays.asList("Applicant Photo", "Document"));
    }

    // ---- payment payloads ----------------------------------------------------------------

    /** The PayU request shown by ITGKPayUCommonActivity (extra "DATA_KEY"). */
    public static CommonPayUPaymentRequestBean buildPaymentBean(String name, String email, String mobile, String code,
                                                                String paymentType, String txnId, String amount,
                                                                String rkclTxnId) {
        // The eight arguments are copied into the bean unchecked, so null or empty values reach
        // the PayU screen as they are.
        CommonPayUPaymentRequestBean bean = new CommonPayUPaymentRequestBean();
        bean.setItgkName(name);
        bean.setEmailAddress(email);
        bean.setMobileNumber(mobile);
        bean.setItgkCode(code);
        bean.setPaymentType(paymentType);
        bean.setTransactionReferenceNumber(txnId);
        bean.setAmount(amount);
        bean.setTransactionIdRkcl(rkclTxnId);
        return bean;
    }

    public static CommonPayUPaymentRequestBean buildPaymentData(String name, String email, String mobile, String code,
                                                                String paymentType, String txnId, String amount,
                                                                String rkclTxnId) {
        // Same arguments in the same order as buildPaymentBean.
        return buildPaymentBean(name, email, mobile, code, paymentType, txnId, amount, rkclTxnId);
    }

    public static CommonPayUPaymentRequestBean buildPaymentParams(String name, String email, String mobile, String code,
                                                                  String paymentType, String txnId, String amount,
                                                                  String rkclTxnId) {
        return buildPaymentBean(name, email, mobile, code, paymentType, txnId, amount, rkclTxnId);
    }

    public static CommonPayUPaymentRequestBean buildPayURequest(String name, String email, String mobile, String code,
                                                                String paymentType, String txnId, String amount,
                                                                String rkclTxnId) {
        return buildPaymentBean(name, email, mobile, code, paymentType, txnId, amount, rkclTxnId);
    }

    public static CommonPayUPaymentRequestBean buildPayUTransactionData(String name, String email, String mobile, String code,
                                                                        String paymentType, String txnId, String amount,
                                                                        String rkclTxnId) {
        return buildPaymentBean(name, email, mobile, code, paymentType, txnId, amount, rkclTxnId);
    }

    public static CommonPayUPaymentRequestBean getPayUData(String name, String email, String mobile, String code,
                                                           String paymentType, String txnId, String amount,
                                                           String rkclTxnId) {
        return buildPaymentBean(name, email, mobile, code, paymentType, txnId, amount, rkclTxnId);
    }

    /** The Razorpay order shown and opened by ITGKRazorPayCommonActivity (extra "DATA_KEY"). */
    public static RazorPayCommonBean buildRazorPayBean(ITGKRazorPayCommonInitiateTransBean.DataClass data) {
        // Fields are copied one by one, with theme stored as themeColor and order_id as orderId;
        // data itself must not be null.
        RazorPayCommonBean bean = new RazorPayCommonBean();
        bean.setKey(data.getKey());
        bean.setAmount(data.getAmount());
        bean.setName(data.getName());
        bean.setDescription(data.getDescription());
        bean.setOrderId(data.getOrder_id());
        bean.setThemeColor(data.getTheme());
        // Notes and Prefill are always created, so the bean never holds null for them; when the
        // response lacks them their fields stay unset.
        RazorPayCommonBean.Notes notes = new RazorPayCommonBean.Notes();
        if (data.getNotes() != null) {
            notes.setItgkcode(data.getNotes().getItgkcode());
            notes.setTxnid(data.getNotes().getTxnid());
        }
        bean.setNotes(notes);
        RazorPayCommonBean.Prefill prefill = new RazorPayCommonBean.Prefill();
        if (data.getPrefill() != null) {
            prefill.setName(data.getPrefill().getName());
            prefill.setEmail(data.getPrefill().getEmail());
            prefill.setContact(data.getPrefill().getContact());
        }
        bean.setPrefill(prefill);
        return bean;
    }

    public static RazorPayCommonBean buildRazorPayCommonBean(ITGKRazorPayCommonInitiateTransBean.DataClass data) {
        return buildRazorPayBean(data);
    }

    public static RazorPayCommonBean getRazorPayCommonBean(ITGKRazorPayCommonInitiateTransBean.DataClass data) {
        return buildRazorPayBean(data);
    }

    public static RazorPayCommonBean toRazorPayBean(ITGKRazorPayCommonInitiateTransBean.DataClass data) {
        return buildRazorPayBean(data);
    }

    /**
     * Extra "DATA_KEY_TWO": "from" names the paying screen; the other values (encrypted, as the
     * back end takes them) go back with the Razorpay ids in the result's "razorPayData".
     */
    public static Bundle buildRazorPayBundle(ITGKRazorPayCommonInitiateTransBean.DataClass data, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        // Each value except from goes through JavaCipher.encrypt before it is stored.
        bundle.putString("transactionId_rkcl", JavaCipher.encrypt(data.getTransactionId_rkcl()));
        bundle.putString("amount", JavaCipher.encrypt(data.getAmount()));
        // Without notes, ITGK_Code and txnid are absent from the bundle, so a reader's getString
        // for them returns null.
        if (data.getNotes() != null) {
            bundle.putString("ITGK_Code", JavaCipher.encrypt(data.getNotes().getItgkcode()));
            bundle.putString("txnid", JavaCipher.encrypt(data.getNotes().getTxnid()));
        }
        return bundle;
    }

    public static Bundle getRazorPayBundle(ITGKRazorPayCommonInitiateTransBean.DataClass data, String from) {
        return buildRazorPayBundle(data, from);
    }

    /** The PayU result reported to the back end after a successful EOI payment. */
    public static JSONObject paymentSuccessObj(String status, String txnId, String rkclTxnId, String errorReason,
                                               String amount, String hash) {
        // JSONObject.put with a null value removes the key, so a null argument leaves that field
        // out; with string values put cannot throw, and the object is returned either way.
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
            object.put("txnid", txnId);
            object.put("transactionId_rkcl", rkclTxnId);
            object.put("error_Message", errorReason);
            object.put("amount", amount);
            object.put("hash", hash);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    // ---- learner attendance (ITGK mark-attendance screens) --------------------------------

    private static SharedPreferences attendancePreferences(Context context) {
        // One private preferences file holds the entries for every pin.
        return context.getSharedPreferences("com.prinenor.cpAttendance", Context.MODE_PRIVATE);
    }

    /** Keeps the learner whose attendance is being marked, under the learner's pin. */
    public static void saveLearnerDetails(Context context, LearnerReportingITGKBean.Datum learner, String pin) {
        // Stored as Gson JSON under the trimmed pin, so " 1234" and "1234" share one entry and a
        // later save for that pin replaces the earlier one; a null pin throws
        // NullPointerException, and apply writes in the background.
        attendancePreferences(context).edit().putString(pin.trim(), new Gson().toJson(learner)).apply();
    }

    public static void saveLearnerAttendance(Context context, LearnerReportingITGKBean.Datum learner, String pin) {
        saveLearnerDetails(context, learner, pin);
    }

    /** The capture for this pin has been answered: its kept learner is dropped. */
    public static void processAttendancePin(Context context, String pin) {
        // The pin is trimmed as on save so the same entry is found; removing a pin with no entry
        // does nothing.
        attendancePreferences(context).edit().remove(pin.trim()).apply();
    }
}
