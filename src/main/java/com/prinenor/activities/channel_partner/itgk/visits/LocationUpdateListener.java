/*
 * Handles the first position fix for one of three visit-confirmation screens, chosen by variant,
 * with host cast to that screen's class. On a fix the listener unregisters itself and closes the
 * progress dialog. It then writes the encrypted latitude and longitude into that screen's request
 * JSON through put. For variants 1 and 2 it also sends the confirmation when requested is true,
 * while variant 0 only stores the position.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.app.Dialog;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.prinenor.retrofit.JavaCipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device position for a visit confirmation; the variant names the screen (0
 * ITGKConfirmVisitMantra500Activity, 1 ITGKConfirmVisitMantraActivity, 2
 * ITGKFacialVisitConfirmActivity). The first fix stops the updates and goes into the screen's
 * request as "lat" and "long"; when the user asked for the position (requested), the screen's
 * confirmation is then sent.
 */
public class LocationUpdateListener implements LocationListener {

    final Object host;
    final boolean requested;
    final LocationManager locationManager;
    final Dialog progress;
    final int variant;

    public LocationUpdateListener(Object host, boolean requested, LocationManager locationManager, Dialog progress, int variant) {
        this.host = host;
        this.requested = requested;
        this.locationManager = locationManager;
        this.progress = progress;
        this.variant = variant;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Removing the updates first makes this listener one-shot, so later fixes do not send the
        // confirmation again. The manager must be the one this listener was registered with.
        locationManager.removeUpdates(this);
        // A missing dialog or one already closed is skipped.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // A variant outside 0 to 2 still stops the updates and closes the dialog, but stores
        // nothing. A host of the wrong class for its variant throws ClassCastException at the
        // cast.
        switch (variant) {
            case 0:
                put(((ITGKConfirmVisitMantra500Activity) host).visitJson, location);
                break;
            case 1: {
                ITGKConfirmVisitMantraActivity a = (ITGKConfirmVisitMantraActivity) host;
                put(a.visitParams, location);
                // With requested false the position is only stored. VisitClickListenerMantra's
                // confirm button later finds the "lat" key and submits without fetching again.
                if (requested) {
                    a.submitVisit();
                }
                break;
            }
            case 2: {
                ITGKFacialVisitConfirmActivity a = (ITGKFacialVisitConfirmActivity) host;
                put(a.requestBody, location);
                if (requested) {
                    a.liveDataBus.ItgkNcrVisitConfirm(a.requestBody, a.itgkImageUri, a.spImageUri, true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Overwrites any earlier "lat" and "long" in the same object, so only the newest fix is kept.
     * Each double is turned into a string before encryption, e.g. 26.5 becomes "26.5".
     */
    static void put(JSONObject request, Location location) {
        try {
            request.put("lat", JavaCipher.encrypt(String.valueOf(location.getLatitude())));
            request.put("long", JavaCipher.encrypt(String.valueOf(location.getLongitude())));
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so the fix callback ends with an exception
            // instead of going on without the position.
            throw new RuntimeException(e);
        }
    }
}
