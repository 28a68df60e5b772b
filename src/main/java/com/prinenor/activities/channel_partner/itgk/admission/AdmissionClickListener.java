/*
 * Routes each tap on the admission form to its action through one switch on the variant, while the
 * activity holds all shared state: the chosen URIs and document, the recorder, player and
 * recording path, and the selected dropdown values. The audio helpers share that state:
 * startRecording writes a cache file that play reads, and stop releases whichever of recorder and
 * player exists. Skill picks fill selectedSkills and selectedSkillPositions. submit checks the
 * form in a fixed order and then hands every value to liveDataBus in one call.
 */
package com.prinenor.activities.channel_partner.itgk.admission;

import android.app.DatePickerDialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.utils.AppUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;

/**
 * OnlineAdmissionActivity's taps; the variant names the view: 0 ivChooseFile, 1 ivCamera, 2
 * ivRecord, 3 ivPlay, 4 ivPause, 5 ivStop, 6 ivResetRecording, 7 ivRemoveFile, 8 btnReset, 9
 * btnCancel, 10 skillsText, 11 btnSubmit, 12 dobText, 13 btnUploadPhoto, 14 btnUploadSignature, 15
 * btnUploadCertificate, 16 the progress dialog's percentage text.
 */
public class AdmissionClickListener implements View.OnClickListener {

    final OnlineAdmissionActivity host;
    /**
     * Set once at construction; an unlisted value falls to default and the tap does nothing.
     */
    final int variant;

    public AdmissionClickListener(OnlineAdmissionActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        OnlineAdmissionActivity a = host;
        switch (variant) {
            case 0:
            // The certificate upload button opens the same document picker as the file icon.
            case 15:
                a.onChooseFileClick();
                break;
            case 1:
                // The document photographed instead of picked: it comes back through
                // AdmissionResultCallback variant 0.
                ImagePicker.with(a).cameraOnly().createIntent(intent -> {
                    a.photoPickerLauncher.launch(intent);
                    return Unit.INSTANCE;
                });
                break;
            case 2:
                // Recording itself starts from AdmissionPermissionListener variant 1 once
                // RECORD_AUDIO is granted.
                a.requestAudioPermission();
                break;
            case 3:
                play(a);
                break;
            case 4:
                // Pausing keeps the player, so a later play resumes it from where it stopped
                // instead of reopening the file.
                if (a.player != null && a.player.isPlaying()) {
                    a.player.pause();
                }
                break;
            case 5:
                stop(a);
                break;
            case 6:
                // Stopping first releases any recorder or player still using the file before it is
                // deleted; clearing the path makes play report that there is no recording.
                stop(a);
                if (a.recordingPath != null) {
                    new File(a.recordingPath).delete();
                    a.recordingPath = null;
                }
                break;
            case 7:
                // Only the reference is dropped, so submit then sends a null document.
                a.pdfFile = null;
                a.binding.fileNameText.setText("");
                a.binding.fileNameText.setVisibility(View.GONE);
                break;
            case 8:
                a.resetForm();
                break;
            case 9:
                a.finish();
                break;
            case 10:
                pickSkills(a);
                break;
            case 11:
                submit(a);
                break;
            case 12: {
                Calendar today = Calendar.getInstance();
                // The picker opens eighteen years before today, but any past date can be chosen;
                // setMaxDate blocks only future dates. The callback's month is zero-based, so
                // picking 5 March 1990 gives month 2 and the text 1990-03-05.
                DatePickerDialog picker = new DatePickerDialog(a, (v, year, month, day) ->
                        a.binding.dobText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                        today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                picker.getDatePicker().setMaxDate(today.getTimeInMillis());
                picker.show();
                break;
            }
            case 13:
                // Both flags are set before picking so AdmissionResultCallback variant 2 knows
                // whether the image is the photo or the signature.
                a.isPhotoSelection = true;
                a.isSignatureSelection = false;
                a.pickImage();
                break;
            case 14:
                a.isPhotoSelection = false;
                a.isSignatureSelection = true;
                a.pickImage();
                break;
            case 16:
                // The dialog may not have been created yet, so it is only dismissed when set.
                if (a.dialogBuilder != null) {
                    a.dialogBuilder.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /** Records the learner's voice note into the app's cache (RECORD_AUDIO granted). */
    static void startRecording(OnlineAdmissionActivity a) {
        // Any earlier recorder or player is released first, so only one object holds the file;
        // every recording goes to the same cache path.
        stop(a);
        a.recordingPath = new File(a.getCacheDir(), "admission_recording.3gp").getAbsolutePath();
        try {
            // The MediaRecorder setters follow the order the platform requires: source, format,
            // encoder, output file, then prepare and start.
            a.recorder = new MediaRecorder();
            a.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            a.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            a.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            a.recorder.setOutputFile(a.recordingPath);
            a.recorder.prepare();
            a.recorder.start();
            AppUtils.showToast(a, "Recording started");
        } catch (Exception e) {
            // On failure the half-built recorder is released and dropped, so stop and the next
            // start see no recorder.
            if (a.recorder != null) {
                a.recorder.release();
            }
            a.recorder = null;
            AppUtils.showToast(a, "Recording could not start");
        }
    }

    /**
     * Resumes a paused player if one exists; otherwise it opens the recording afresh, after
     * checking that the path is set and the file exists.
     */
    static void play(OnlineAdmissionActivity a) {
        if (a.player != null) {
            a.player.start();
            return;
        }
        if (a.recordingPath == null || !new File(a.recordingPath).exists()) {
            AppUtils.showToast(a, "There is no recording to play");
            return;
        }
        try {
            a.player = new MediaPlayer();
            a.player.setDataSource(a.recordingPath);
            a.player.prepare();
            a.player.start();
        } catch (Exception e) {
            // A player that fails to prepare is released and cleared, so the next play tries again
            // from the file.
            if (a.player != null) {
                a.player.release();
            }
            a.player = null;
            AppUtils.showToast(a, "Recording could not be played");
        }
    }

    /**
     * Releases and clears whichever of recorder and player is live, so calling it when neither
     * exists does nothing.
     */
    static void stop(OnlineAdmissionActivity a) {
        if (a.recorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when called too soon after start;
                // the recorder is still released below.
                a.recorder.stop();
            } catch (RuntimeException e) {
                // nothing was recorded yet
            }
            a.recorder.release();
            a.recorder = null;
        }
        if (a.player != null) {
            a.player.release();
            a.player = null;
        }
    }

    /** The skills the learner has, picked from the skill list; their ids go with the admission. */
    static void pickSkills(OnlineAdmissionActivity a) {
        // skillNames and skillChecked are parallel arrays indexed like skillList, and the checked
        // flags persist between openings, so earlier picks show as ticked.
        if (a.skillNames == null || a.skillNames.length == 0) {
            AppUtils.showToast(a, "There is no skill found!");
            return;
        }
        new AlertDialog.Builder(a).setTitle("Skills")
                .setMultiChoiceItems(a.skillNames, a.skillChecked, (d, which, checked) -> a.skillChecked[which] = checked)
                .setPositiveButton("OK", (d, w) -> {
                    // The selection is rebuilt from every checked flag. With positions 0 and 2
                    // ticked, ids become "id0,id2" and the text "name0, name2"; with none ticked
                    // both become empty strings, not null.
                    a.selectedSkillPositions.clear();
                    StringBuilder ids = new StringBuilder();
                    StringBuilder names = new StringBuilder();
                    for (int i = 0; i < a.skillChecked.length; i++) {
                        if (a.skillChecked[i]) {
                            a.selectedSkillPositions.add(i);
                            ids.append(ids.length() > 0 ? "," : "").append(a.skillList.get(i).getSkill_ID());
                            names.append(names.length() > 0 ? ", " : "").append(a.skillNames[i]);
                        }
                    }
                    a.selectedSkills = ids.toString();
                    a.binding.skillsText.setText(names.toString());
                })
                .setNegativeButton("Cancel", null).show();
    }

    /**
     * Null-safe trimmed text, so blank input counts as empty in the checks below.
     */
    static String text(android.widget.TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /** Checks the form and sends the admission with the photo, signature and document. */
    static void submit(OnlineAdmissionActivity a) {
        // The checks run in form order and only the first failure is shown.
        String message = null;
        // The photo and signature are required only while photoLayout is shown, and the job
        // details only while Yes is checked.
        boolean photoSign = a.binding.photoLayout.getVisibility() == View.VISIBLE;
        boolean job = a.binding.rbYes.isChecked();
        // Email is optional but must match the address pattern when given; the pincode must be
        // exactly six digits, so 30201 or 3020011 fail.
        if (TextUtils.isEmpty(text(a.binding.learnerNameText))) message = "Please enter learner name";
        else if (TextUtils.isEmpty(text(a.binding.fatherNameText))) message = "Please enter father/husband name";
        else if (TextUtils.isEmpty(text(a.binding.dobText))) message = "Please select date of birth";
        else if (a.selectedGender == null) message = "Please select gender";
        else if (a.selectedMaritalStatus == null) message = "Please select marital status";
        else if (TextUtils.isEmpty(text(a.binding.motherTongueDropdown))) message = "Please select mother tongue";
        else if (a.selectedMedium == null) message = "Please select medium of study";
        else if (a.selectedPhysicallyChallenged == null) message = "Please select physically challenged";
        else if (a.selectedIdentityProof == null) message = "Please select proof of identity";
        else if (a.selectedDistrict == null) message = "Please select district";
        else if (a.selectedTehsil == null) message = "Please select tehsil";
        else if (TextUtils.isEmpty(text(a.binding.residenceAddressText))) message = "Please enter residence address";
        else if (!text(a.binding.pincodeText).matches("[0-9]{6}")) message = "Please enter valid pincode";
        else if (!AppUtils.isNumericMobile(text(a.binding.mobileText))) message = "Please enter valid mobile number";
        else if (!TextUtils.isEmpty(text(a.binding.emailText)) && !Patterns.EMAIL_ADDRESS.matcher(text(a.binding.emailText)).matches()) message = "Please enter valid email";
        else if (a.selectedQualification == null) message = "Please select qualification";
        else if (a.binding.learnerTypeLayout.getVisibility() == View.VISIBLE && a.selectedLearnerType == null) message = "Please select learner type";
        else if (job && a.selectedHighestQualification == null) message = "Please select highest qualification";
        else if (job && a.selectedPreferredDistrict == null) message = "Please select preferred district";
        else if (photoSign && a.photoUri == null) message = "Please upload photo";
        else if (photoSign && a.signatureUri == null) message = "Please upload signature";
        if (message != null) {
            AppUtils.showToast(a, message);
            return;
        }
        // The course and batch indexes are strings set by the dropdown picks and parsed back into
        // positions in courseList and batchList.
        ITGKCourseBean.DataClass course = a.courseList.get(Integer.parseInt(a.selectedCourseIndex));
        ITGKBatchBean.DataClass batch = a.batchList.get(Integer.parseInt(a.selectedBatchIndex));
        String email = text(a.binding.emailText);
        // Values are passed by position. Job fields go as emptyDefault when No is chosen, and the
        // job flag is sent as "1" or "0". An Aadhaar identity proof sends "y" in place of noFlag,
        // and with Yes the email is sent a second time as the job email.
        a.liveDataBus.itgkApplyAdmission(text(a.binding.learnerNameText), text(a.binding.fatherNameText), a.selectedIdentityProof,
                course.getCourse_Code(), course.getCourse_Name(), batch.getBatch_Code(), batch.getBatch_Name(),
                text(a.binding.certificateText), text(a.binding.dobText),
                "Aadhaar Card".equals(a.selectedIdentityProof) ? "y" : a.noFlag, text(a.binding.motherTongueDropdown),
                a.hindiPlusEnglish, a.selectedGender, a.selectedMaritalStatus, a.selectedMedium, a.selectedDistrict, a.selectedTehsil,
                text(a.binding.residenceAddressText), text(a.binding.pincodeText), a.emptyValue, text(a.binding.mobileText),
                a.selectedQualification, a.selectedLearnerType == null ? a.emptyDefault : a.selectedLearnerType,
                a.selectedPhysicallyChallenged, a.emptyDefault, email,
                job ? a.selectedHighestQualification : a.emptyDefault, job ? a.selectedPreferredDistrict : a.emptyDefault,
                job ? email : a.emptyDefault, job && a.selectedSkills != null ? a.selectedSkills : a.emptyDefault, job ? "1" : "0",
                photoSign ? a.photoUri : null, photoSign ? a.signatureUri : null, a.pdfFile, true);
    }
}
