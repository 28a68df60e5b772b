/*
 * Validates the print screen's start and end dates, then asks the host's LiveDataBus for the
 * invoices, or opens the picker for one of the two dates.
 */
package com.prinenor.activities.learner.others;

import android.text.TextUtils;
import android.view.View;

import com.prinenor.utils.AppUtils;

/**
 * LearnerPrintCorrectionDuplicateActivity's clicks; the variant names the view (0 btnSubmit: the
 * invoices of the date range, 1 etStartDate and 2 etEndDate: the date picker).
 */
public class FieldClickListener implements View.OnClickListener {

    final LearnerPrintCorrectionDuplicateActivity host;
    final int variant;

    public FieldClickListener(LearnerPrintCorrectionDuplicateActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                // Both fields hold text written by the date picker in zero-padded yyyy-MM-dd form.
                String start = host.binding.etStartDate.getText().toString();
                String end = host.binding.etEndDate.getText().toString();
                if (TextUtils.isEmpty(start)) {
                    AppUtils.showMessage(host, "Please select start date");
                } else if (TextUtils.isEmpty(end)) {
                    AppUtils.showMessage(host, "Please select end date");
                } else if (start.compareTo(end) > 0) {
                    AppUtils.showMessage(host, "Start date can not be after end date");
                } else {
                    // The range is sent only after both dates are present and in order.
                    host.liveDataBus.learnerCorrectionDuplicateInvoice(start, end, true);
                }
                break;
            }
            case 1:
                // The "1" and "2" strings tell the picker callback which field to fill; anything
                // other than "1" fills the end date.
                host.showDatePicker("1");
                break;
            case 2:
                host.showDatePicker("2");
                break;
            default:
                break;
        }
    }
}
