package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

/**
 * ITGKEOIPaymentTransactionReceiptActivity's Submit; the variant names the button (0 Submit: both dates are required, then the
 * transaction report of that period is asked for).
 */
public class EOIPaymentReceiptClickListener extends PeriodReceiptClickListener {

    final ITGKEOIPaymentTransactionReceiptActivity host;

    public EOIPaymentReceiptClickListener(ITGKEOIPaymentTransactionReceiptActivity host, int variant) {
        super(host, host.binding, variant);
        this.host = host;
    }

    @Override
    void request(String startDate, String endDate) {
        host.liveDataBus.itgkEOIPaymentTransactionReportList(startDate, endDate, true);
    }
}
