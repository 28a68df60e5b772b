package com.prinenor.activities.channel_partner.itgk.visits;

import android.app.Dialog;

/**
 * Closes a progress dialog from the main thread; the variant names the screen (2
 * AddBiometricMfs500Activity's duplicate check, whose dialog is opened on the main thread into a
 * one-element array).
 */
public class DismissDialogRunnable implements Runnable {

    final Dialog[] dialog;
    final int variant;

    public DismissDialogRunnable(Dialog[] dialog, int variant) {
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public void run() {
        if (dialog[0] != null && dialog[0].isShowing()) {
            dialog[0].dismiss();
        }
    }
}
