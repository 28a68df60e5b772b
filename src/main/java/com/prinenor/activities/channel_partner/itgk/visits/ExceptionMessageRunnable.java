package com.prinenor.activities.channel_partner.itgk.visits;

import com.prinenor.utils.AppUtils;

/**
 * ITGKConfirmVisitMantra500Activity's unexpected errors, shown on the main thread; the variant
 * names the step (0 the template match, 1 reading the capture).
 */
public class ExceptionMessageRunnable implements Runnable {

    final ITGKConfirmVisitMantra500Activity host;
    final Exception exception;
    final int variant;

    public ExceptionMessageRunnable(ITGKConfirmVisitMantra500Activity host, Exception exception, int variant) {
        this.host = host;
        this.exception = exception;
        this.variant = variant;
    }

    @Override
    public void run() {
        AppUtils.showToast(host, (variant == 0 ? "Match error: " : "Capture error: ") + exception.getMessage());
    }
}
