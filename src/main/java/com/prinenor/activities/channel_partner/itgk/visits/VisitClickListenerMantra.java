/*
 * Handles three buttons of ITGKConfirmVisitMantraActivity, chosen by variant. The two capture
 * buttons run the scanner's AutoCapture on a new thread and post the outcome back to the UI
 * thread. There the finger image, the status icon and the stored template of the visitor or the
 * centre are updated. The confirm button submits at once when visitParams already hold a position.
 * Otherwise it asks in turn for the permission, for GPS or for a fresh position.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prinenor.R;
import com.rentevan.mfs100.FingerData;

import android.content.pm.PackageManager;

/**
 * ITGKConfirmVisitMantraActivity's buttons; the variant names the button: 0 captures the
 * visitor's finger, 1 the centre's (MFS100), 2 confirms the visit, once the device's position is
 * known (asking for the permission or for GPS first when they are missing).
 */
public class VisitClickListenerMantra implements View.OnClickListener {

    final ITGKConfirmVisitMantraActivity host;
    final int variant;
    /** One reader serves both capture buttons, so one capture runs at a time (touched on the UI thread only). */
    static boolean captureRunning = false;

    public VisitClickListenerMantra(ITGKConfirmVisitMantraActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        ITGKConfirmVisitMantraActivity a = host;
        switch (variant) {
            case 0:
            case 1: {
                // A tap during a running capture is dropped without a message. The flag stays set
                // until the background call returns and its outcome is posted back.
                if (captureRunning) {
                    break;
                }
                captureRunning = true;
                boolean visitor = variant == 0;
                a.mode = ITGKConfirmVisitMantraActivity.ScanMode.Capture;
                new Thread(() -> {
                    FingerData fingerData = new FingerData();
                    // Runs off the UI thread with the host's timeoutMs. It fills fingerData and
                    // returns 0 on success; any other value is an error code that GetErrorMsg
                    // turns into text below.
                    int ret = a.scanner.AutoCapture(fingerData, a.timeoutMs, false);
                    // Views and the shared flag are touched only on the UI thread, so all handling
                    // of the outcome is posted here.
                    a.runOnUiThread(() -> {
                        captureRunning = false;
                        if (ret != 0) {
                            a.showMessage(a.scanner.GetErrorMsg(ret));
                            (visitor ? a.binding.imgVisitorStatus : a.binding.imgItgkStatus).setImageResource(R.drawable.wrong);
                            return;
                        }
                        // If BitmapFactory cannot read the image bytes, decodeByteArray returns
                        // null and the view is cleared. The capture still counts as a success and
                        // its template is stored.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(fingerData.FingerImage(), 0, fingerData.FingerImage().length);
                        if (visitor) {
                            a.binding.imgVisitorFinger.setImageBitmap(bitmap);
                            a.binding.imgVisitorStatus.setImageResource(R.drawable.right);
                            a.storeVisitorTemplate(fingerData);
                        } else {
                            a.binding.imgItgkFinger.setImageBitmap(bitmap);
                            a.binding.imgItgkStatus.setImageResource(R.drawable.right);
                            a.storeItgkTemplate(fingerData);
                        }
                        a.showMessage("Capture Success");
                    });
                }).start();
                break;
            }
            case 2:
                // A position stored by an earlier fix (the "lat" key) skips every location check
                // and submits straight away.
                if (a.visitParams.has("lat")) {
                    a.submitVisit();
                } else if (ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Either grant alone is enough to go on to the GPS check. With neither
                    // granted, this tap only asks for both permissions.
                    ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                } else if (!a.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Only the GPS provider is checked, so a device with network location alone is
                    // sent to the GPS prompt.
                    a.promptEnableGps();
                } else {
                    // Reached only with a permission granted, GPS on and no stored "lat", so the
                    // position must be fetched before any submit.
                    a.startLocationUpdates(true);
                }
                break;
            default:
                break;
        }
    }
}
