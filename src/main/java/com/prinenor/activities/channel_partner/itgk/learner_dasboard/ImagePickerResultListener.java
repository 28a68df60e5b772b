package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The image picker's intent for ITGKLNRReportingActivity: 1 picks the learner's photo, 0 the sign;
 * the picked image comes back to the screen's imageLauncher.
 */
public class ImagePickerResultListener implements Function1<Intent, Unit> {

    private final ITGKLNRReportingActivity host;
    private final int variant;

    public ImagePickerResultListener(ITGKLNRReportingActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Intent intent) {
        host.pendingText = variant == 1 ? "face" : "sign";
        host.imageLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
