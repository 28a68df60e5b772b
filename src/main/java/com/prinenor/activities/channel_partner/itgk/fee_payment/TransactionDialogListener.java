package com.prinenor.activities.channel_partner.itgk.fee_payment;

/**
 * ITGKCorrectionStudentsActivity's OK on a paid fee's transaction id (0 PayU, 1 Razorpay): the
 * payment is done, the screen closes.
 */
public class TransactionDialogListener extends PaidDialogListener {

    public TransactionDialogListener(ITGKCorrectionStudentsActivity host, int variant) {
        super(host, variant);
    }
}
