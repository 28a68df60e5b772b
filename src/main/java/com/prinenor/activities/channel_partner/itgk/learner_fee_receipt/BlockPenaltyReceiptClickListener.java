package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

/**
 * ITGKBlockPenaltyPaymentGSTReceiptActivity's Submit; the variant names the button (0 Submit: both dates are required, then the
 * GST invoice list of that period is asked for).
 */
public class BlockPenaltyReceiptClickListener extends PeriodReceiptClickListener {

    final ITGKBlockPenaltyPaymentGSTReceiptActivity host;

    public BlockPenaltyReceiptClickListener(ITGKBlockPenaltyPaymentGSTReceiptActivity host, int variant) {
        super(host, host.binding, variant);
        this.host = host;
    }

    @Override
    void request(String startDate, String endDate) {
        host.liveDataBus.itgkBlockPenaltyPaymentGSTInvoiceList(startDate, endDate, true);
    }
}
