package com.prinenor.activities.learner.others;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The confirmed date of LearnerPrintCorrectionDuplicateActivity's picker, as yyyy-MM-dd (the form
 * the invoice request sends): type "1" fills the start date, any other the end date.
 */
public class DatePickerListener implements MaterialPickerOnPositiveButtonClickListener<Long> {

    final LearnerPrintCorrectionDuplicateActivity host;
    final String type;
    final MaterialDatePicker<Long> picker;

    public DatePickerListener(LearnerPrintCorrectionDuplicateActivity host, String type, MaterialDatePicker<Long> picker) {
        this.host = host;
        this.type = type;
        this.picker = picker;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        String date = format(selection);
        if (type.equalsIgnoreCase("1")) {
            host.binding.etStartDate.setText(date);
        } else {
            host.binding.etEndDate.setText(date);
        }
    }

    /** The picker's selection (UTC midnight) as yyyy-MM-dd. */
    static String format(Long utcMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(utcMillis));
    }
}
