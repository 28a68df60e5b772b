/*
 * Drives the facial visit confirmation. The two photo buttons record which photo is pending and
 * open a camera-only picker, whose intent is launched through the host's launcher. The confirm
 * button first lets the host build its request, then makes sure the location can be read before
 * asking the host for the position.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.dhaval2404.imagepicker.ImagePicker;

import kotlin.Unit;

import org.json.JSONException;

/**
 * ITGKFacialVisitConfirmActivity's buttons; the variant names the button: 0 takes the centre's
 * photo, 1 the visitor's (camera), 2 confirms the visit with both photos and the device's position
 * (asking for the permission or for GPS first when they are missing).
 */
public class ConfirmClickListener implements View.OnClickListener {

    final ITGKFacialVisitConfirmActivity host;
    final int variant;

    public ConfirmClickListener(ITGKFacialVisitConfirmActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        ITGKFacialVisitConfirmActivity a = host;
        switch (variant) {
            case 0:
            case 1:
                // pendingCount takes the variant itself, so 0 marks the centre's photo and 1 the
                // visitor's.
                a.pendingCount = variant;
                a.pendingCapture = true;
                ImagePicker.with(a).cameraOnly().compress(512).createIntent(intent -> {
                    a.resultLauncher.launch(intent);
                    // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
                break;
            case 2:
                try {
                    // When prepareRequest returns false, nothing else happens and neither
                    // permission nor location is asked for. A JSONException thrown while building
                    // the request is rethrown as an unchecked exception.
                    if (!a.prepareRequest()) {
                        break;
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Either location permission is enough to go on. Only when both are missing is the
                // user asked for both, with request code 1001 and locationRequested set on the
                // host.
                if (ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    a.locationRequested = true;
                    ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                } else if (!a.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Permission is held but GPS is off, so the host's dialog is shown instead of
                    // a position being requested.
                    a.showLocationDisabledDialog();
                } else {
                    a.requestLocation(true);
                }
                break;
            default:
                break;
        }
    }
}
