package com.prinenor.activities.common;

import android.widget.Toast;

/**
 * AddBiometricMfs500Activity's notices from the reader thread; the variant names the outcome (0
 * invalid templates, 1 the finger matches a registered one, 2 no match, 3 the matcher failed, 4 no
 * template from the capture, 5 the capture failed, 6 a registered template could not be read, 7 no
 * templates registered yet); code is the reader's error code where there is one.
 */
public class BiometricUiRunnable implements Runnable {

    final AddBiometricMfs500Activity host;
    final int code;
    final int variant;

    public BiometricUiRunnable(AddBiometricMfs500Activity host, int variant) {
        this(host, 0, variant);
    }

    public BiometricUiRunnable(AddBiometricMfs500Activity host, int code, int variant) {
        this.host = host;
        this.code = code;
        this.variant = variant;
    }

    @Override
    public void run() {
        String message;
        switch (variant) {
            case 0: message = "Invalid fingerprint template"; break;
            case 1: message = "Fingerprint matches a registered staff member"; break;
            case 2: message = "Fingerprint does not match"; break;
            case 3: message = "Fingerprint matching failed"; break;
            case 4: message = "Could not read the fingerprint: " + host.morfinAuth.GetErrorMessage(code); break;
            case 5: message = "Capture failed: " + host.morfinAuth.GetErrorMessage(code); break;
            case 6: message = "A registered fingerprint could not be read"; break;
            case 7: message = "No fingerprints registered yet"; break;
            default: return;
        }
        Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
    }
}
