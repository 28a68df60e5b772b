// Stand-in for the legacy Play services Places library (served by no registry the project reaches): the
// address search screen belongs to Play services, a host that isn't here. The intent built names that
// screen; whoever plays it (a test, or a device's own map app) answers RESULT_OK with the place as a
// "geo:<latitude>,<longitude>" data Uri, which getPlace reads.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {
    public static final int MODE_OVERLAY = 2;
    public static final String ACTION = "com.google.android.gms.location.places.ui.PlaceAutocomplete";

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION).putExtra("mode", mode);
        }
    }

    public static Place getPlace(Context context, Intent data) {
        return placeOf(data);
    }

    /** The place a "geo:<latitude>,<longitude>" answer names, else null. */
    static Place placeOf(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null || !"geo".equals(uri.getScheme())) {
            return null;
        }
        String[] at = uri.getSchemeSpecificPart().split("[,?;]");
        LatLng latLng = new LatLng(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        return () -> latLng;
    }
}
