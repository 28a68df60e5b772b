package com.prinenor.activities.learner.others;

import android.content.DialogInterface;

/**
 * OK of LearnerReExamPaymentActivity's payment confirmation (0 PayU, 1 Razorpay): the event's
 * payable list is loaded again, without the paid application.
 */
public class ReExamPaymentDialogListener implements DialogInterface.OnClickListener {

    final LearnerReExamPaymentActivity host;
    final int variant;

    public ReExamPaymentDialogListener(LearnerReExamPaymentActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0:
            case 1:
                dialog.dismiss();
                host.liveDataBus.learnerGetReExamPaymentList(host.message, true);
                break;
            default:
                break;
        }
    }
}
