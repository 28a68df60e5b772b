/*
 * Takes the host's gallery or camera result, chosen by the variant, stores the image's URI on the
 * host and loads it with Glide into the dialog's sign or face view. A cancelled result, absent
 * data or a null dialogBinding returns early and leaves the host's URIs unchanged.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;

/**
 * ITGKLNRReportingActivityByImage's results: 0 the sign picked from the gallery (the result's
 * data URI), 1 the photo from the camera screen (its URI under "data"); each shows in the form.
 */
public class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    private final ITGKLNRReportingActivityByImage host;
    private final int variant;

    public ActivityResultHandler(ITGKLNRReportingActivityByImage host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || host.dialogBinding == null) {
            return;
        }
        switch (variant) {
            case 0:
                host.signUri = result.getData().getData();
                Glide.with(host).load(host.signUri).into(host.dialogBinding.ivSign);
                break;
            case 1:
                // The camera screen hands back the photo's URI as a string under "data", unlike
                // the gallery, which returns it as the result's data URI.
                host.photoUri = Uri.parse(result.getData().getStringExtra("data"));
                Glide.with(host).load(host.photoUri).into(host.dialogBinding.ivFace);
                break;
            default:
                break;
        }
    }
}
