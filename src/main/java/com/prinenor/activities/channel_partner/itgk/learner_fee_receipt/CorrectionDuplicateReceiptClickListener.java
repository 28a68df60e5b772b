package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

/**
 * ITGKCorrectionDuplicateReceiptActivity's Submit; the variant names the button (0 Submit: both dates are required, then the
 * invoice list of that period is asked for).
 */
public class CorrectionDuplicateReceiptClickListener extends PeriodReceiptClickListener {

    final ITGKCorrectionDuplicateReceiptActivity host;

    public CorrectionDuplicateReceiptClickListener(ITGKCorrectionDuplicateReceiptActivity host, int variant) {
        super(host, host.binding, variant);
        this.host = host;
    }

    @Override
    void request(String startDate, String endDate) {
        host.liveDataBus.itgkCorrectionDuplicateInvoiceList(startDate, endDate, true);
    }
}
