// Stand-in for the legacy Play services Places library (com.google.android.gms.location.places, served by
// no registry the project reaches): a picked place, of which the screens read only its position.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
