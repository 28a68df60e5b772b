package com.prinenor.activities.channel_partner.itgk.fee_payment;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on a payment's confirmation (0 PayU, 1 Razorpay): the fee is paid, the host screen closes.
 */
public abstract class PaidDialogListener implements DialogInterface.OnClickListener {

    final Activity host;
    final int variant;

    protected PaidDialogListener(Activity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0:
            case 1:
                dialog.dismiss();
                host.finish();
                break;
            default:
                break;
        }
    }
}
