/*
 * Handles the host's two picker launches by variant: an OK result with a content URI is either
 * shown and stored as the new photo, or handed to the path helper as the proof document. Cancelled
 * or empty results change nothing on the host.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;

/**
 * ITGKLearnerCorrectionBeforeFinalExamDetailsActivity's picker results: 0 the new photo (shown and
 * kept in fileUri), 1 the proof document (PickiT turns it into the attached file).
 */
public class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    final ITGKLearnerCorrectionBeforeFinalExamDetailsActivity host;
    final int variant;

    public ActivityResultHandler(ITGKLearnerCorrectionBeforeFinalExamDetailsActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled pick, missing data or a null URI all come out as null, so neither branch
        // runs on them.
        Uri uri = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
        if (uri == null) {
            return;
        }
        switch (variant) {
            case 0:
                // fileUri is what submit later sends as the photo, so a newer pick replaces the
                // older one.
                host.fileUri = uri;
                Glide.with(host).load(uri).into(host.binding.imgPhoto);
                break;
            case 1:
                host.pickerHelper.getPath(uri, Build.VERSION.SDK_INT);
                break;
            default:
                break;
        }
    }
}
