/*
 * Fills and submits the host's visit form. The date picker writes visitDate and the shown date
 * text, the purpose field opens its list, and submit sends visitParams to the dataBus call that
 * matches the selected purpose code. Each view gets its own instance with a fixed variant.
 */
package com.prinenor.activities.common;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * CreateVisitActivity's clicks; the variant names the view: 0 the date field (a date picker from
 * today on), 1 the purpose field (opens its list), 2 submit (validate, then create the visit of the
 * picked purpose).
 */
public class CreateVisitClickListener implements View.OnClickListener {

    final CreateVisitActivity host;
    final int variant;

    public CreateVisitClickListener(CreateVisitActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 0: {
                Calendar today = Calendar.getInstance();
                // The callback month is zero-based, hence month + 1; e.g. day 5 with month index 2
                // stores "...-03-05" in visitDate and shows "05-03-...".
                DatePickerDialog picker = new DatePickerDialog(host, (view, year, month, day) -> {
                    // the server takes yyyy-MM-dd; the field shows dd-MM-yyyy
                    host.visitDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                    host.binding.etDate.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year));
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                // The lower bound is one second before now, so earlier days are disabled while
                // today stays selectable.
                picker.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
                picker.show();
                break;
            }
            case 1:
                host.binding.actPurpose.showDropDown();
                break;
            case 2:
                if (host.validate()) {
                    // Runs only after validate() passes, and reads the purpose at selectedIndex,
                    // so that index must point into purposeList's data.
                    String purpose = host.purposeList.getData().get(host.selectedIndex).getVisitType_Code();
                    if (purpose.equals("2")) {
                        host.dataBus.createNCRNewVisit(host.visitParams, true);
                    } else if (purpose.equals("3")) {
                        host.dataBus.createWCDVisit(host.visitParams, true);
                    } else if (purpose.equals("4")) {
                        host.dataBus.createAddressChangeNewVisit(host.visitParams, true);
                    } else {
                        // Any code other than "2", "3" or "4" falls back to a general visit.
                        host.dataBus.createGeneralNewVisit(host.visitParams, true);
                    }
                }
                break;
            default:
                break;
        }
    }
}
