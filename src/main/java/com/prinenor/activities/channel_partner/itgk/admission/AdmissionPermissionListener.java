/*
 * Receives the Dexter permission report for the admission screen: for variant 1 it starts
 * recording when every requested permission is granted and otherwise shows a toast.
 */
package com.prinenor.activities.channel_partner.itgk.admission;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.prinenor.utils.AppUtils;

import java.util.List;

/** OnlineAdmissionActivity's permission answers (1 RECORD_AUDIO: granted starts the recording). */
public class AdmissionPermissionListener implements MultiplePermissionsListener {

    final OnlineAdmissionActivity host;
    final int variant;

    public AdmissionPermissionListener(OnlineAdmissionActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Variants other than 1 ignore the report.
        switch (variant) {
            case 1:
                if (report.areAllPermissionsGranted()) {
                    AdmissionClickListener.startRecording(host);
                } else {
                    AppUtils.showToast(host, "Please allow the microphone permission to record");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request goes on without showing the user any rationale.
        token.continuePermissionRequest();
    }
}
