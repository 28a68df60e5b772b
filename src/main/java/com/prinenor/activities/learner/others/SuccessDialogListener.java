package com.prinenor.activities.learner.others;

import android.content.DialogInterface;

/**
 * OK of LearnerCorrectionApplicationPaymentActivity's payment confirmation (0 PayU, 1 Razorpay):
 * the fee is paid, so the screen closes.
 */
public class SuccessDialogListener implements DialogInterface.OnClickListener {

    final LearnerCorrectionApplicationPaymentActivity host;
    final int variant;

    public SuccessDialogListener(LearnerCorrectionApplicationPaymentActivity host, int variant) {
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
