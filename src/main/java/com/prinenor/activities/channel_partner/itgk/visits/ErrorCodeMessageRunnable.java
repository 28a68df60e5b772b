package com.prinenor.activities.channel_partner.itgk.visits;

import com.prinenor.utils.AppUtils;

/**
 * ITGKConfirmVisitMantra500Activity's reader errors, shown on the main thread with the reader's
 * message for the code; the variant names the step (0 reading the template, 1 the capture).
 */
public class ErrorCodeMessageRunnable implements Runnable {

    final ITGKConfirmVisitMantra500Activity host;
    final int code;
    final int variant;

    public ErrorCodeMessageRunnable(ITGKConfirmVisitMantra500Activity host, int code, int variant) {
        this.host = host;
        this.code = code;
        this.variant = variant;
    }

    @Override
    public void run() {
        String message = host.morfinAuth != null ? host.morfinAuth.GetErrorMessage(code) : String.valueOf(code);
        AppUtils.showToast(host, (variant == 0 ? "Template failed: " : "Capture failed: ") + message);
    }
}
