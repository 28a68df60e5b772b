package com.prinenor.activities.channel_partner;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Dialog buttons of several screens; the variant names the host and its button (0 CPLoginActivity
 * "Yes" of the GPS-off dialog, 2 ITGKDashboardActivity "Add Location").
 */
public class ActivityClickListener implements DialogInterface.OnClickListener {

    final Object host;
    final int variant;

    public ActivityClickListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0:
                // GPS is off: the device's location settings, where the user can turn it on.
                ((Activity) host).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case 2: {
                // The centre has no geo-location yet: the screen that sets it.
                Activity a = (Activity) host;
                a.startActivity(new Intent().setClassName(a, "com.prinenor.activities.channel_partner.itgk.ITGKAddCenterLocationActivity"));
                break;
            }
            default:
                break;
        }
    }
}
