package com.prinenor.activities.channel_partner.itgk;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prinenor.activities.common.AllVisitsActivity;

import java.util.Locale;

/**
 * Date pickers' choices; the variant names the host (1 AllVisitsActivity, whose "from" tag says
 * which end of the date range is picked: "from", else the end date).
 */
public class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    final Object host;
    final String tag;
    final int variant;

    public DatePickerListener(Object host, String tag, int variant) {
        this.host = host;
        this.tag = tag;
        this.variant = variant;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        switch (variant) {
            case 1: {
                // the request takes yyyy-MM-dd; the boxes show dd-MM-yyyy
                AllVisitsActivity a = (AllVisitsActivity) host;
                String apiDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                String shown = String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year);
                if (tag.equals("from")) {
                    a.dateFrom = apiDate;
                    a.binding.etFromDate.setText(shown);
                } else {
                    a.dateTo = apiDate;
                    a.binding.etToDate.setText(shown);
                }
                break;
            }
            default:
                break;
        }
    }
}
