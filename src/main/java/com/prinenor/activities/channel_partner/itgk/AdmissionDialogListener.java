package com.prinenor.activities.channel_partner.itgk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog buttons; the variant names the host and its button (1 OnlineAdmissionActivity's CLOSE of
 * its message dialog, which also closes the screen when finishOnClose is set).
 */
public class AdmissionDialogListener implements DialogInterface.OnClickListener {

    final Object host;
    final boolean finishOnClose;
    final int variant;

    public AdmissionDialogListener(Object host, boolean finishOnClose, int variant) {
        this.host = host;
        this.finishOnClose = finishOnClose;
        this.variant = variant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 1:
                dialog.dismiss();
                if (finishOnClose) {
                    ((Activity) host).finish();
                }
                break;
            default:
                break;
        }
    }
}
