package com.prinenor.activities.channel_partner.itgk;

import com.google.android.gms.maps.GoogleMap;
import com.prinenor.activities.common.ITGKGoogleMapActivity;

/**
 * Camera-idle callbacks of the map screens; the variant names the host (0
 * ITGKAddCenterLocationActivity, 1 ITGKGoogleMapActivity).
 */
public class ITGKCameraIdleListener implements GoogleMap.OnCameraIdleListener {

    final Object host;
    final int variant;

    public ITGKCameraIdleListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onCameraIdle() {
        switch (variant) {
            case 0: {
                // The map came to rest: the point under its centre is the centre's position to
                // submit, and the camera stops following the device once the user has moved it.
                ITGKAddCenterLocationActivity a = (ITGKAddCenterLocationActivity) host;
                a.latLng = a.map.getCameraPosition().target;
                a.followLocation = false;
                break;
            }
            case 1: {
                // The point under the map's centre is the place the search looks around.
                ITGKGoogleMapActivity a = (ITGKGoogleMapActivity) host;
                a.latLng = a.map.getCameraPosition().target;
                break;
            }
            default:
                break;
        }
    }
}
