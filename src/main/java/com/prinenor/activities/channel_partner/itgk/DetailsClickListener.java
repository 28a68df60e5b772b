/*
 * Works on state kept on the host: the photo URI, the attached file and the selected document type
 * are filled in by other listeners before submit reads them. Variants 1 and 2 only launch pickers;
 * their results come back through the host's launchers, not here.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.prinenor.utils.AppUtils;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;

/**
 * ITGKLearnerCorrectionBeforeFinalExamDetailsActivity's taps: 0 etDob (date picker), 1
 * btnChangePhoto (the new photo, back through ActivityResultHandler 0), 2 btnAttachFile (the
 * proof document, back through ActivityResultHandler 1 and PickiT), 3 btnSubmit (the corrected
 * details with the photo and the document), 4 the copy dialog's percentage (closes it).
 */
public class DetailsClickListener implements View.OnClickListener {

    final ITGKLearnerCorrectionBeforeFinalExamDetailsActivity host;
    final int variant;

    public DetailsClickListener(ITGKLearnerCorrectionBeforeFinalExamDetailsActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        ITGKLearnerCorrectionBeforeFinalExamDetailsActivity a = host;
        switch (variant) {
            case 0: {
                Calendar today = Calendar.getInstance();
                // The picker opens 18 years before today, so on day D of year Y it starts at day D
                // of year Y-18; month + 1 is needed because DatePicker months start at 0, so March
                // arrives as 2 and is written 03.
                DatePickerDialog picker = new DatePickerDialog(a, (v, year, month, day) ->
                        a.binding.etDob.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                        today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                // Future dates are blocked, but any earlier date, including one less than 18 years
                // back, can still be chosen.
                picker.getDatePicker().setMaxDate(today.getTimeInMillis());
                picker.show();
                break;
            }
            case 1:
                // Cropping and capping the result at 150 by 200 pixels gives a 3:4 portrait, and
                // this picker library reads compress(35) as a limit in kilobytes.
                ImagePicker.with(a).compress(35).crop(150.0F, 200.0F).maxResultSize(150, 200).createIntent(intent -> {
                    a.photoLauncher.launch(intent);
                    // createIntent takes a Kotlin function, so the Java lambda has to return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
                break;
            case 2: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"})
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                a.documentLauncher.launch(intent);
                break;
            }
            case 3:
                submit(a);
                break;
            case 4:
                // progressAlert is null until the dialog has been created, so a tap before then
                // does nothing.
                if (a.progressAlert != null) {
                    a.progressAlert.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null-safe trimmed text: an empty or blank box gives "", which TextUtils.isEmpty counts as
     * missing.
     */
    static String text(android.widget.TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    static void submit(ITGKLearnerCorrectionBeforeFinalExamDetailsActivity a) {
        String message = null;
        // Checks run in this order and only the first failure is shown; a null learnerDetails
        // fails first because the submission needs its two codes.
        if (a.learnerDetails == null) message = a.getString(com.prinenor.R.string.something_went_wrong);
        else if (TextUtils.isEmpty(text(a.binding.etLearnerName))) message = "Please enter learner name";
        else if (TextUtils.isEmpty(text(a.binding.etFatherName))) message = "Please enter father name";
        else if (TextUtils.isEmpty(text(a.binding.etDob))) message = "Please select date of birth";
        else if (TextUtils.isEmpty(a.selectedDocument)) message = "Please select document type";
        else if (a.attachedFile == null) message = "Please attach the document";
        if (message != null) {
            AppUtils.showMessage(a, message);
            return;
        }
        // The bus sends its fifth argument as Admission_LearnerCode and its sixth as Admission_Code.
        a.liveDataBus.itgkSubmitCorrectionBeforeFinalExam(text(a.binding.etLearnerName), text(a.binding.etFatherName),
                text(a.binding.etDob), text(a.binding.etUid), a.learnerDetails.getAdmission_LearnerCode(),
                a.learnerDetails.getAdmission_Code(), a.selectedDocument, a.fileUri, a.attachedFile, true);
    }
}
