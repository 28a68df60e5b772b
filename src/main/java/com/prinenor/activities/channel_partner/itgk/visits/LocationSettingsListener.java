/*
 * Handles two kinds of result for one ITGKFacialVisitConfirmActivity. An activity result's data
 * URI is stored on the host as the centre's or the visitor's image, depending on pendingCount. A
 * finished location-settings check either requests the location permissions or shows a message.
 * The capture path acts only while the host has set pendingCapture before launching.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.Manifest;
import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.prinenor.utils.AppUtils;

/**
 * ITGKFacialVisitConfirmActivity's results: a photo taken for the centre (pendingCount 0) or the
 * visitor (1) is kept for the confirmation; a finished location-settings check asks for the
 * location permission, or says location is off.
 */
public class LocationSettingsListener implements ActivityResultCallback<ActivityResult>, OnCompleteListener<LocationSettingsResponse> {

    final ITGKFacialVisitConfirmActivity host;

    public LocationSettingsListener(ITGKFacialVisitConfirmActivity host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ITGKFacialVisitConfirmActivity a = host;
        // A result that arrives while the host has started no capture is ignored. The flag is
        // cleared next, so a second delivery of the same result does nothing.
        if (!a.pendingCapture) {
            return;
        }
        a.pendingCapture = false;
        // A cancelled result, or one with no Intent or no data URI, leaves both stored URIs
        // unchanged and shows no message. The flag is still cleared.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            // Any pendingCount other than 0 counts as the visitor, so 1, 2 or -1 all fill
            // spImageUri.
            if (a.pendingCount == 0) {
                a.itgkImageUri = result.getData().getData();
                AppUtils.showMessage(a, "ITGK image captured");
            } else {
                a.spImageUri = result.getData().getData();
                AppUtils.showMessage(a, "SP image captured");
            }
        }
    }

    @Override
    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
        if (task.isSuccessful()) {
            // The permission result arrives in the host's permission callback, not here.
            // VisitClickListenerMantra uses the same request code, 1001.
            ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        } else {
            AppUtils.showMessage(host, "Please Enable Location Service Before Confirm Visit.");
        }
    }
}
