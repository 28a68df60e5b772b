package com.prinenor.activities.channel_partner.itgk.fee_payment;

/**
 * ITGKLearnerCourseFeePayment's OK on a paid fee's transaction id (0 PayU, 1 Razorpay): the
 * payment is done, the screen closes.
 */
public class LearnerTransactionDialogListener extends PaidDialogListener {

    public LearnerTransactionDialogListener(ITGKLearnerCourseFeePayment host, int variant) {
        super(host, variant);
    }
}
