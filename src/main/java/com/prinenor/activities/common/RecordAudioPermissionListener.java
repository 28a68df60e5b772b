/*
 * Answers Dexter's microphone request for UpdateMembersActivity: a refusal shows a toast, and a
 * grant is accepted silently.
 */
package com.prinenor.activities.common;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/** Dexter's answer to a permission request; the variant names it (0 UpdateMembersActivity's microphone). */
public class RecordAudioPermissionListener implements MultiplePermissionsListener {

    final UpdateMembersActivity host;
    final int variant;

    public RecordAudioPermissionListener(UpdateMembersActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The toast shows when any one of the requested permissions is refused; a full grant
        // produces no feedback.
        if (!report.areAllPermissionsGranted()) {
            Toast.makeText(host, "Microphone permission is required", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request continues straight away with no rationale shown, so the system prompt
        // appears even after an earlier denial.
        token.continuePermissionRequest();
    }
}
