package com.prinenor.customs;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * The date picker of the visit screens: a platform DatePickerDialog that can refuse the days before
 * today.
 */
public class EightFoldsDatePickerDialog extends DatePickerDialog {

    public EightFoldsDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }

    /** Today (from its first millisecond) becomes the earliest day that can be picked. */
    public void setTodayAsMinDate() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        getDatePicker().setMinDate(today.getTimeInMillis());
    }
}
