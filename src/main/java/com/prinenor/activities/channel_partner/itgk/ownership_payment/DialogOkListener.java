package com.prinenor.activities.channel_partner.itgk.ownership_payment;

import android.content.DialogInterface;

/**
 * ITGKOwnershipChangePaymentActivity's dialog OKs: 0 the paid fee's transaction id (the payment is
 * done, the screen closes), 1 the failed payment (the user stays to try again).
 */
public class DialogOkListener implements DialogInterface.OnClickListener {

    final ITGKOwnershipChangePaymentActivity host;
    final int variant;

    public DialogOkListener(ITGKOwnershipChangePaymentActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0:
                dialog.dismiss();
                host.finish();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
