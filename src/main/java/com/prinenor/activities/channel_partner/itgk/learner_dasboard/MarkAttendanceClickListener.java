package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * ITGKLNRMarkAttendanceByMLKitActivity's button: 0 asks for the camera (request code 100); its
 * result checks the learner pin and looks the learner up.
 */
public class MarkAttendanceClickListener implements View.OnClickListener {

    private final ITGKLNRMarkAttendanceByMLKitActivity host;
    private final int variant;

    public MarkAttendanceClickListener(ITGKLNRMarkAttendanceByMLKitActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0:
                ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.CAMERA}, 100);
                break;
            default:
                break;
        }
    }
}
