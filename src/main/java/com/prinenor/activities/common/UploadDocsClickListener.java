package com.prinenor.activities.common;

import android.view.View;
import android.widget.Toast;

/**
 * UploadDocsActivity's clicks; the variant names the view: 0–4 the five premises photos (class,
 * reception, exterior, lab, selfie; each taken with the camera into its upload part), 5 submit.
 */
public class UploadDocsClickListener implements View.OnClickListener {

    /** The upload part of each photo, in the variants' order. */
    public static final String[] PARTS = {"uploadImage6", "uploadImage7", "uploadImage8", "uploadImage9", "uploadImage10"};

    final UploadDocsActivity host;
    final int variant;

    public UploadDocsClickListener(UploadDocsActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View v) {
        if (variant < PARTS.length) {
            host.pendingPath = PARTS[variant];
            host.openImagePicker();
        } else if (host.imageParams.length() < PARTS.length) {
            Toast.makeText(host, "Please take all five photos", Toast.LENGTH_SHORT).show();
        } else {
            host.liveDataBus.submitGeneralVisitFeedbackimage(host.requestParams, host.imageParams, true);
        }
    }
}
