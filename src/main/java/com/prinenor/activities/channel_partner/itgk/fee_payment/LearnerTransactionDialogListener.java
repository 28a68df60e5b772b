package com.prinenor.activities.channel_partner.itgk.fee_payment;

import android.content.DialogInterface;

/**
 * ITGKLearnerCourseFeePayment's OK on a paid fee's transaction id (0 PayU, 1 Razorpay): the
 * payment is done, the screen closes.
 */
public class LearnerTransactionDialogListener implements DialogInterface.OnClickListener {

    final ITGKLearnerCourseFeePayment host;
    final int variant;

    public LearnerTransactionDialogListener(ITGKLearnerCourseFeePayment host, int variant) {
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
