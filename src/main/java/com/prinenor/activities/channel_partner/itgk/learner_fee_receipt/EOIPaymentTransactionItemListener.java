/*
 * Turns a tap on a row of the EOI payment report into a download request. The row is looked up by
 * its position in the adapter's list, and its EOI and course ids go to the host's bus. Any variant
 * other than 0 does nothing.
 */
package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import com.prinenor.adapters.itgk.learner_fee_receipt.EoiPaymentTransactionAdapter;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKEOIPaymentTransactionReportBean;

/**
 * ITGKEOIPaymentTransactionReceiptActivity's report rows; the variant names the host (0: Download
 * asks for the receipt of that row's EOI and course).
 */
public class EOIPaymentTransactionItemListener implements EoiPaymentTransactionAdapter.ItemClickListener {

    final ITGKEOIPaymentTransactionReceiptActivity host;
    final int variant;

    public EOIPaymentTransactionItemListener(ITGKEOIPaymentTransactionReceiptActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(int position) {
        switch (variant) {
            case 0: {
                // The list's adapter must be an EoiPaymentTransactionAdapter and the position must
                // be inside its list. The row read here is the one shown at that position when the
                // tap happens.
                ITGKEOIPaymentTransactionReportBean.DataClass row = ((EoiPaymentTransactionAdapter) host.binding.rvList.getAdapter()).list.get(position);
                host.liveDataBus.itgkEOIPaymentTransactionReportDownload(row.getEid(), row.getCid(), true);
                break;
            }
            default:
                break;
        }
    }
}
