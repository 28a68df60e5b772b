/*
 * Each instance shows one fixed fingerprint message, picked by its variant, as a toast on the host
 * when run.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import com.prinenor.utils.AppUtils;

/**
 * ITGKConfirmVisitMantra500Activity's fingerprint messages, shown on the main thread; the variant
 * names the message (0-3 the centre's finger, 4-7 the visitor's, 8-11 a template match).
 */
public class ConfirmVisitMessageRunnable implements Runnable {

    /**
     * This array is indexed directly by the variant, so the order of its twelve entries is the
     * mapping. For example, index 0 shows "ITGK FingerPrint template could not be read" and index
     * 9 shows "FingerPrint matched". A variant outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException when run.
     */
    static final String[] MESSAGES = {
            "ITGK FingerPrint template could not be read",
            "ITGK FingerPrint Not Match Please try again!",
            "ITGK FingerPrint Not found please try again",
            "Please place the ITGK finger on the device",
            "Please place the visitor finger on the device",
            "Visitor FingerPrint template could not be read",
            "Visitor FingerPrint Not Match Please try again!",
            "Visitor FingerPrint Not found please try again",
            "Please capture the FingerPrint again",
            "FingerPrint matched",
            "FingerPrint not matched",
            "FingerPrint could not be matched",
    };

    final ITGKConfirmVisitMantra500Activity host;
    final int variant;

    public ConfirmVisitMessageRunnable(ITGKConfirmVisitMantra500Activity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void run() {
        AppUtils.showToast(host, MESSAGES[variant]);
    }
}
