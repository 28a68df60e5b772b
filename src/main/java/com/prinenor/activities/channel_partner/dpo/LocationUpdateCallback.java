/*
 * Copies the newest fix of each fused-location result into the host's lastLocation.
 */
package com.prinenor.activities.channel_partner.dpo;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/** The fused provider's fixes for LocationGetActivity: the newest one becomes the screen's lastLocation. */
public class LocationUpdateCallback extends LocationCallback {

    final LocationGetActivity host;

    public LocationUpdateCallback(LocationGetActivity host) {
        this.host = host;
    }

    @Override
    public void onLocationResult(@NonNull LocationResult result) {
        Location fix = result.getLastLocation();
        // A result can carry no last fix; skipping it keeps the earlier fix instead of clearing it
        // to null.
        if (fix != null) {
            host.lastLocation = fix;
        }
    }
}
