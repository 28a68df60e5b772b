package com.prinenor.activities.channel_partner.itgk.visits;

import android.app.ProgressDialog;

/**
 * Opens ITGKConfirmVisitMantra500Activity's progress dialog on the main thread into the given
 * one-element array (where the caller closes it); the variant names whose finger is verified (0
 * the visitor's, 1 the centre's).
 */
public class ProgressDialogRunnable implements Runnable {

    final ITGKConfirmVisitMantra500Activity host;
    final ProgressDialog[] dialog;
    final int variant;

    public ProgressDialogRunnable(ITGKConfirmVisitMantra500Activity host, ProgressDialog[] dialog, int variant) {
        this.host = host;
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public void run() {
        dialog[0] = ProgressDialog.show(host, "", variant == 0 ? "Verifying visitor FingerPrint..." : "Verifying ITGK FingerPrint...", true);
    }
}
