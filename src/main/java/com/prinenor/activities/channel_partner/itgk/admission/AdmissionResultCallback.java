/*
 * Handles the three picker results by the variant fixed at construction. A cancelled or empty
 * result is ignored before the switch, so no earlier pick is lost.
 */
package com.prinenor.activities.channel_partner.itgk.admission;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.prinenor.utils.AppUtils;

/**
 * OnlineAdmissionActivity's picker results: 0 the document's photo from the camera, 1 the picked
 * document (PickiT turns it into a file path and calls back), 2 the learner's photo or signature
 * (isPhotoSelection says which).
 */
public class AdmissionResultCallback implements ActivityResultCallback<ActivityResult> {

    final OnlineAdmissionActivity host;
    final int variant;

    public AdmissionResultCallback(OnlineAdmissionActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        OnlineAdmissionActivity a = host;
        // Only RESULT_OK with an Intent carrying data yields a URI; otherwise nothing changes.
        Uri uri = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
        if (uri == null) {
            return;
        }
        switch (variant) {
            case 0:
                // The camera photo becomes a File that replaces any picked document; submit sends
                // it as the document.
                a.pdfFile = AppUtils.getFileFromUri(a, uri);
                a.binding.fileNameText.setVisibility(View.VISIBLE);
                a.binding.fileNameText.setText(a.pdfFile.getName());
                break;
            case 1:
                // The path comes back later through the PickiT callback on the activity, not here.
                a.pickitHelper.getPath(uri, Build.VERSION.SDK_INT);
                break;
            case 2:
                // If neither flag is set, the image is left unused.
                if (a.isPhotoSelection) {
                    a.photoUri = uri;
                    Glide.with(a).load(uri).into(a.binding.imgPhoto);
                } else if (a.isSignatureSelection) {
                    a.signatureUri = uri;
                    Glide.with(a).load(uri).into(a.binding.imgSignature);
                }
                break;
            default:
                break;
        }
    }
}
