/*
 * Writes a confirmed Material date-picker selection into the start or end box of one of five
 * receipt screens that share one layout binding. The variant only picks the host class to cast to
 * for that binding; any other variant returns without touching a view. The type string then picks
 * the box, compared case-insensitively.
 */
package com.prinenor.activities.channel_partner.itgk;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKBlockPenaltyPaymentGSTReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKCorrectionDuplicateReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKEOIPaymentTransactionReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKOwnershipReceiptActivity;
import com.prinenor.databinding.ActivityLnrPrintCorrectionDuplicateBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The confirmed date of the receipt screens' pickers, written as yyyy-MM-dd (the form their list
 * requests send) into the start date for type "1", else the end date. The variant names the host:
 * 2 ITGKBlockPenaltyPaymentGSTReceiptActivity, 3 ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity,
 * 4 ITGKCorrectionDuplicateReceiptActivity, 5 ITGKEOIPaymentTransactionReceiptActivity,
 * 6 ITGKOwnershipReceiptActivity.
 */
public class DatePickerCallback implements MaterialPickerOnPositiveButtonClickListener<Long> {

    /**
     * Held as Object so one class serves five screens; the cast in onPositiveButtonClick must
     * match the variant or it throws ClassCastException.
     */
    final Object host;
    /**
     * "1" marks the start-date picker; any other value goes to the end date.
     */
    final String type;
    final int variant;

    public DatePickerCallback(Object host, String type, int variant) {
        this.host = host;
        this.type = type;
        this.variant = variant;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        ActivityLnrPrintCorrectionDuplicateBinding binding;
        switch (variant) {
            case 2:
                binding = ((ITGKBlockPenaltyPaymentGSTReceiptActivity) host).binding;
                break;
            case 3:
                binding = ((ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity) host).binding;
                break;
            case 4:
                binding = ((ITGKCorrectionDuplicateReceiptActivity) host).binding;
                break;
            case 5:
                binding = ((ITGKEOIPaymentTransactionReceiptActivity) host).binding;
                break;
            case 6:
                binding = ((ITGKOwnershipReceiptActivity) host).binding;
                break;
            default:
                return;
        }
        // The picker's selection is UTC midnight of the picked day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Formatting in UTC keeps the picked day: a selection of 86400000 formats as 1970-01-02,
        // while a zone five hours west of UTC would show 1970-01-01.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        (type.equalsIgnoreCase("1") ? binding.etStartDate : binding.etEndDate).setText(format.format(new Date(selection)));
    }
}
