/*
 * Dispatches ITGKLNRReportingActivityByLiveness's buttons by the variant fixed at construction; a
 * variant outside 0-3 does nothing.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.content.Intent;
import android.view.View;

/**
 * ITGKLNRReportingActivityByLiveness's buttons: 0 the photo through a face-liveness session, 1 the
 * sign from the gallery, 2 close the form, 3 search the learner.
 */
public class LivenessClickListener implements View.OnClickListener {

    private final ITGKLNRReportingActivityByLiveness host;
    private final int variant;

    public LivenessClickListener(ITGKLNRReportingActivityByLiveness host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0:
                host.startLivenessCheck();
                break;
            case 1:
                host.galleryLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
                break;
            case 2:
                host.livenessDialog.dismiss();
                break;
            case 3:
                // The shared search trims the typed code and sends nothing when it is empty.
                ReportingClickListener.search(host, host.activityBinding.etLearnerCode, host.liveDataBus);
                break;
            default:
                break;
        }
    }
}
