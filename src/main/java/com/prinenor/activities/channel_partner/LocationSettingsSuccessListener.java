/*
 * Continues a screen's flow once the location-settings check has succeeded, picking the screen by
 * variant and casting host to it. Each path asks the host's fused client for one current fix at
 * the request's priority. On completion it closes the progress dialog, writes the position (and,
 * for the logins, the credentials and device id) into the host's JSON, and posts that JSON through
 * the host's liveDataBus. A failed or empty fix does not stop the request; the fields then carry
 * whatever AppUtils still holds from an earlier fix.
 */
package com.prinenor.activities.channel_partner;

import android.app.Dialog;
import android.location.Location;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.prinenor.activities.channel_partner.sp.SPGeneralFeedbackProcessActivity;
import com.prinenor.activities.channel_partner.sp.SpCloseVisitProcessActivity;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.utils.AppUtils;

import org.json.JSONObject;

/**
 * Runs once the device's location settings are fine; the variant names the host (0 CPLoginActivity,
 * 1 CPLoginWithOtpActivity, 2 SPGeneralFeedbackProcessActivity, 3 SpCloseVisitProcessActivity). The logins check their fields, take the current location and send
 * login_updated.php with it; the progress dialog of the settings check is closed on every path.
 */
public class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    final Object host;
    /**
     * The progress dialog of the settings check. It may be null, which dismiss allows for.
     */
    final Dialog dialog;
    final boolean showProgress;
    /**
     * Only its priority is read, as the priority of each getCurrentLocation call.
     */
    final LocationRequest request;
    final int variant;

    public LocationSettingsSuccessListener(Object host, Dialog dialog, boolean showProgress, LocationRequest request, int variant) {
        this.host = host;
        this.dialog = dialog;
        this.showProgress = showProgress;
        this.request = request;
        this.variant = variant;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        switch (variant) {
            case 2: {
                // The general visit feedback goes with the position it is given from.
                SPGeneralFeedbackProcessActivity a = (SPGeneralFeedbackProcessActivity) host;
                // Passes a null cancellation token. addOnCompleteListener fires on failure too, so
                // the feedback is still submitted when no fix comes.
                a.locationClient.getCurrentLocation(request.getPriority(), null).addOnCompleteListener(task -> {
                    dismiss();
                    // getResult is read only for a successful task, because it throws on a failed
                    // one. A null fix makes position fall back to the stored earlier fix.
                    position(a.feedbackData, task.isSuccessful() ? task.getResult() : null);
                    a.liveDataBus.spSubmitGeneralVisitFeedback(a.feedbackData, a.extraData, a.additionalData, true);
                });
                break;
            }
            case 3: {
                // A visit is closed with the position it is closed at.
                SpCloseVisitProcessActivity a = (SpCloseVisitProcessActivity) host;
                a.locationClient.getCurrentLocation(request.getPriority(), null).addOnCompleteListener(task -> {
                    dismiss();
                    position(a.closeData, task.isSuccessful() ? task.getResult() : null);
                    a.liveDataBus.submitVisitCloseGeneral(a.closeData, a.extraData, true);
                });
                break;
            }
            case 0: {
                CPLoginActivity a = (CPLoginActivity) host;
                // The fields are checked before any fix is requested. The first empty field ends
                // the login, and checkEmpty has already closed the dialog.
                if (checkEmpty(a, a.binding.etUserId, "Please enter user id.")
                        || checkEmpty(a, a.binding.etPassword, "Please enter password.")) {
                    return;
                }
                // Stays true for the whole asynchronous wait for the fix and is reset first thing
                // when it completes.
                a.isLoggingIn = true;
                a.fusedLocationClient.getCurrentLocation(request.getPriority(), null).addOnCompleteListener(task -> {
                    a.isLoggingIn = false;
                    dismiss();
                    // Fills requestJson with the user id, the password under the key "password"
                    // and the position; CPLogin then sends it.
                    login(a, a.requestJson, task.isSuccessful() ? task.getResult() : null,
                            a.binding.etUserId, "password", a.binding.etPassword);
                    a.liveDataBus.CPLogin(a.requestJson, true);
                });
                break;
            }
            case 1: {
                CPLoginWithOtpActivity a = (CPLoginWithOtpActivity) host;
                if (checkEmpty(a, a.binding.etOtp, "Please enter OTP.")) {
                    return;
                }
                // The OTP login sets no isLoggingIn flag. Its user id is read from the same
                // screen's etUserId, and the OTP goes under the key "OTP".
                a.fusedLocationClient.getCurrentLocation(request.getPriority(), null).addOnCompleteListener(task -> {
                    dismiss();
                    login(a, a.json, task.isSuccessful() ? task.getResult() : null, a.binding.etUserId, "OTP", a.binding.etOtp);
                    a.liveDataBus.CPLogin(a.json, true);
                });
                break;
            }
            default:
                break;
        }
    }

    /** Shows the message and closes the progress dialog when the field is empty. */
    boolean checkEmpty(android.app.Activity a, EditText field, String message) {
        // trim() makes input that is only whitespace count as empty.
        if (!TextUtils.isEmpty(field.getText().toString().trim())) {
            return false;
        }
        // Dismissing here is needed because this path returns before any completion listener
        // exists to close the dialog.
        dismiss();
        AppUtils.showMessage(a, message);
        field.requestFocus();
        return true;
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The login_updated.php request: login id, password or OTP, device id and position, each encrypted. */
    static void login(android.app.Activity a, JSONObject json, Location location, EditText userId, String secretKey, EditText secret) {
        if (location != null) {
            // A fresh fix replaces AppUtils.lastLocation before getLattitude/getLongitude read it.
            // A null fix leaves the older stored one in place.
            AppUtils.lastLocation = location;
        }
        try {
            json.put("User_LoginId", JavaCipher.encrypt(userId.getText().toString().trim()));
            json.put(secretKey, JavaCipher.encrypt(secret.getText().toString().trim()));
            json.put("User_device_id", JavaCipher.encrypt(AppUtils.getDeviceId(a)));
            json.put("latitude", JavaCipher.encrypt(AppUtils.getLattitude()));
            json.put("longitude", JavaCipher.encrypt(AppUtils.getLongitude()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The position as latitude/longitude, each encrypted ("" when none is known). */
    static void position(JSONObject json, Location location) {
        if (location != null) {
            // Same rule as in login: only a non-null fix replaces the stored one that the getters
            // read.
            AppUtils.lastLocation = location;
        }
        try {
            json.put("latitude", JavaCipher.encrypt(AppUtils.getLattitude()));
            json.put("longitude", JavaCipher.encrypt(AppUtils.getLongitude()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
