// Stand-in for the legacy Play services Places library (served by no registry the project reaches): the
// pick-on-a-map screen belongs to Play services, a host that isn't here. The intent built names that
// screen; whoever plays it answers RESULT_OK with a "geo:<latitude>,<longitude>" data Uri (as for
// PlaceAutocomplete), which getPlace reads.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;

public class PlacePicker {
    public static final String ACTION = "com.google.android.gms.location.places.ui.PlacePicker";

    public static class IntentBuilder {
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION);
        }
    }

    public static Place getPlace(Intent data, Context context) {
        return PlaceAutocomplete.placeOf(data);
    }
}
