/*
 * Saves the picked ITGK's geo-location from LocationGetActivity. onClick requires selectedItgk,
 * then prefers the host's cached lastLocation and otherwise waits for the fused client's last
 * known position, which it also caches. save checks the fix's accuracy against accuracyRange,
 * posts the encrypted code, coordinates and accuracy through liveDataBus, and keeps the raw
 * coordinates in sourceJson.
 */
package com.prinenor.activities.channel_partner.dpo;

import android.annotation.SuppressLint;
import android.location.Location;
import android.view.View;

import com.prinenor.retrofit.JavaCipher;
import com.prinenor.utils.AppUtils;

import org.json.JSONObject;

/**
 * LocationGetActivity's save button: with an ITGK picked and a fix at hand (the newest update, or
 * the provider's last known position when no update has come yet) whose accuracy is within the
 * ITGK's range (when the server gave one), posts the ITGK's position to centerGeoLocationByDpo.php.
 */
public class LocationSaveClickListener implements View.OnClickListener {

    final LocationGetActivity host;

    public LocationSaveClickListener(LocationGetActivity host) {
        this.host = host;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(View v) {
        if (host.selectedItgk == null) {
            AppUtils.showMessage(host, "Please select ITGK");
            return;
        }
        // A cached fix skips the asynchronous lookup altogether.
        if (host.lastLocation != null) {
            save(host.lastLocation);
            return;
        }
        try {
            host.locationClient.getLastLocation().addOnSuccessListener(host, location -> {
                if (location == null) {
                    AppUtils.showMessage(host, "Unable to get your location, please try again");
                } else {
                    host.lastLocation = location;
                    save(location);
                }
            });
        } catch (SecurityException e) {
            // getLastLocation throws SecurityException without location permission, and in that
            // case only this message is shown and nothing is saved.
            AppUtils.showMessage(host, "Location permission is required for this app");
        }
    }

    void save(Location location) {
        // A range of 0 or less, or a fix that has no accuracy, skips the check. For example,
        // accuracy 35.6 against a range of 20 gives "Location accuracy is 36 meters. Please wait
        // until it is within 20 meters." and nothing is posted.
        if (host.accuracyRange > 0 && location.hasAccuracy() && location.getAccuracy() > host.accuracyRange) {
            AppUtils.showMessage(host, "Location accuracy is " + Math.round(location.getAccuracy())
                    + " meters. Please wait until it is within " + Math.round(host.accuracyRange) + " meters.");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("ITGK_Code", JavaCipher.encrypt(host.selectedItgk.getItgkCode()));
            body.put("latitude", JavaCipher.encrypt(String.valueOf(location.getLatitude())));
            body.put("longitude", JavaCipher.encrypt(String.valueOf(location.getLongitude())));
            body.put("accuracy", JavaCipher.encrypt(String.valueOf(location.getAccuracy())));
            // sourceJson holds plain numbers rather than encrypted strings, next to the ITGK_Code
            // that was put there when the ITGK was picked.
            host.sourceJson.put("latitude", location.getLatitude());
            host.sourceJson.put("longitude", location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.liveDataBus.centerGeoLocationByDpo(body, true);
    }
}
