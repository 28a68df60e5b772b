package com.prinenor.activities.learner.others;

import com.prinenor.activities.channel_partner.itgk.fee_payment.PaidDialogListener;

/**
 * OK of LearnerCorrectionApplicationPaymentActivity's payment confirmation (0 PayU, 1 Razorpay):
 * the fee is paid, so the screen closes.
 */
public class SuccessDialogListener extends PaidDialogListener {

    public SuccessDialogListener(LearnerCorrectionApplicationPaymentActivity host, int variant) {
        super(host, variant);
    }
}
