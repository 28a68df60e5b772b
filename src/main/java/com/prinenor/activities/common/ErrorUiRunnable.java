package com.prinenor.activities.common;

import android.widget.Toast;

/** AddBiometricMfs500Activity's errors from the reader thread; the variant names the step (0 matching, 1 capture). */
public class ErrorUiRunnable implements Runnable {

    final AddBiometricMfs500Activity host;
    final Exception error;
    final int variant;

    public ErrorUiRunnable(AddBiometricMfs500Activity host, Exception error, int variant) {
        this.host = host;
        this.error = error;
        this.variant = variant;
    }

    @Override
    public void run() {
        Toast.makeText(host, (variant == 0 ? "Matching error: " : "Capture error: ") + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
