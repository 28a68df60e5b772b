package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import android.content.Context;
import android.view.View;

import com.prinenor.databinding.ActivityLnrPrintCorrectionDuplicateBinding;
import com.prinenor.utils.AppUtils;

/**
 * A receipt screen's Submit; the variant names the button (0 Submit: both dates are required, then
 * the host's list of that period is asked for).
 */
public abstract class PeriodReceiptClickListener implements View.OnClickListener {

    final Context context;
    /** The host's binding, which holds the two date fields. */
    final ActivityLnrPrintCorrectionDuplicateBinding binding;
    final int variant;

    PeriodReceiptClickListener(Context context, ActivityLnrPrintCorrectionDuplicateBinding binding, int variant) {
        this.context = context;
        this.binding = binding;
        this.variant = variant;
    }

    /** Asks the host's bus for its list of the period. */
    abstract void request(String startDate, String endDate);

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 0: {
                String startDate = binding.etStartDate.getText().toString();
                String endDate = binding.etEndDate.getText().toString();
                if (startDate.isEmpty()) {
                    AppUtils.showMessage(context, "Please select start date");
                } else if (endDate.isEmpty()) {
                    AppUtils.showMessage(context, "Please select end date");
                } else {
                    request(startDate, endDate);
                }
                break;
            }
            default:
                break;
        }
    }
}
