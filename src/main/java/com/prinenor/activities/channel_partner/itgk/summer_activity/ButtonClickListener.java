/*
 * Handles every tappable view of the add-summer-activity screen through one class, switching on
 * the variant. The image buttons only set the host's slot flags and open the host's picker, so the
 * picked image is stored by the host. The date field is filled from a picker dialog. Submit checks
 * every field and image kept on the host and hands them all to the bus in one call.
 */
package com.prinenor.activities.channel_partner.itgk.summer_activity;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import com.prinenor.utils.AppUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * ITGKAddSummerActivity's clicks; the variant names the view: 0 cropText, 3 photoText, 4
 * documentText, 5 thumbnailText (each picks the image of its slot), 1 pickerInput (the activity's
 * date), 2 submitButton (sends the activity with its four images).
 */
public class ButtonClickListener implements View.OnClickListener {

    final ITGKAddSummerActivity host;
    final int variant;

    public ButtonClickListener(ITGKAddSummerActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        ITGKAddSummerActivity a = host;
        switch (variant) {
            case 0:
            case 3:
            case 4:
            case 5:
                // The picked image goes to the slot whose flag is set.
                a.cropSelected = variant == 0;
                a.photoSelected = variant == 3;
                a.documentSelected = variant == 4;
                a.thumbnailSelected = variant == 5;
                a.openImagePicker();
                break;
            case 1: {
                Calendar today = Calendar.getInstance();
                // The dialog opens on today's date. Its month is zero-based, so month + 1 is used:
                // day 7 of month index 0 becomes "07-01-" followed by the four-digit year.
                // Locale.US keeps the digits ASCII whatever the device language.
                new DatePickerDialog(a, (picker, year, month, day) ->
                        a.binding.pickerInput.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year)),
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 2: {
                String name = a.binding.activityNameInput.getText().toString().trim();
                String address = a.binding.addressInput.getText().toString().trim();
                String date = a.binding.pickerInput.getText().toString().trim();
                // The fields are checked in this order, and the first gap shows its message and
                // stops the submit. Trimming makes an entry of only spaces count as empty. The
                // cropped image is checked last, although its button is variant 0.
                if (TextUtils.isEmpty(name)) {
                    AppUtils.showMessage(a, "Please enter activity name");
                } else if (TextUtils.isEmpty(address)) {
                    AppUtils.showMessage(a, "Please enter activity address");
                } else if (TextUtils.isEmpty(date)) {
                    AppUtils.showMessage(a, "Please select activity date");
                } else if (a.photoUri == null) {
                    AppUtils.showMessage(a, "Please choose photo");
                } else if (a.documentUri == null) {
                    AppUtils.showMessage(a, "Please choose document");
                } else if (a.thumbnailUri == null) {
                    AppUtils.showMessage(a, "Please choose thumbnail");
                } else if (a.cropUri == null) {
                    AppUtils.showMessage(a, "Please choose cropped image");
                } else {
                    a.liveDataBus.itgkAddSummerActivity(name, address, date, a.photoUri, a.documentUri, a.thumbnailUri, a.cropUri, true);
                }
                break;
            }
            default:
                break;
        }
    }
}
