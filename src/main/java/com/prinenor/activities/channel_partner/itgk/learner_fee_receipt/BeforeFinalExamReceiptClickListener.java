package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import android.view.View;

import com.prinenor.utils.AppUtils;

/**
 * ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity's Submit; the variant names the button (0 Submit: both dates are required, then the
 * invoice list of that period is asked for).
 */
public class BeforeFinalExamReceiptClickListener implements View.OnClickListener {

    final ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity host;
    final int variant;

    public BeforeFinalExamReceiptClickListener(ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 0: {
                String startDate = host.binding.etStartDate.getText().toString();
                String endDate = host.binding.etEndDate.getText().toString();
                if (startDate.isEmpty()) {
                    AppUtils.showMessage(host, "Please select start date");
                } else if (endDate.isEmpty()) {
                    AppUtils.showMessage(host, "Please select end date");
                } else {
                    host.liveDataBus.itgkCorrectionDuplicateInvoiceBeforeFinalExamList(startDate, endDate, true);
                }
                break;
            }
            default:
                break;
        }
    }
}
