/*
 * Checks and sends the simple reporting form, and holds the static helpers that the image and
 * liveness forms share. reportingTime reads the time dropdown. latitude and longitude prefer the
 * host's last Location and fall back to AppUtils. changed names what a modification touches. Each
 * helper that rejects input shows its own message and returns null, so callers only need to stop
 * on null. onClick needs faceUri, signUri and a time, in that order. modify needs a time and at
 * least one URI.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.utils.AppUtils;

/**
 * Submit of ITGKLNRReportingActivity's form: the learner's photo, sign and reporting time
 * (LearnerReportingbySimpleProcess). modify sends the changed photo and/or sign with the time
 * (LearnerReportingModifybySimple).
 */
public class ReportingSubmitClickListener implements View.OnClickListener {

    private final ITGKLNRReportingActivity host;
    private final LearnerReportingITGKBean.Datum learner;

    public ReportingSubmitClickListener(ITGKLNRReportingActivity host, LearnerReportingITGKBean.Datum learner) {
        this.host = host;
        this.learner = learner;
    }

    /** The picked reporting time, or null after telling the user to pick one. */
    static String reportingTime(android.app.Activity activity, AutoCompleteTextView dropdown) {
        // The text is trimmed, so a whitespace-only entry counts as not picked.
        String time = dropdown.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            AppUtils.showMessage(activity, "Please select reporting time.");
            return null;
        }
        return time;
    }

    static String latitude(Location location) {
        // Uses String.valueOf of the double, e.g. 26.5 becomes "26.5"; with no Location the
        // AppUtils value is sent instead.
        return location != null ? String.valueOf(location.getLatitude()) : AppUtils.getLattitude();
    }

    static String longitude(Location location) {
        return location != null ? String.valueOf(location.getLongitude()) : AppUtils.getLongitude();
    }

    /** "face", "sign" or "both": what a modification changes; null (and a message) when neither. */
    static String changed(android.app.Activity activity, Uri photo, Uri sign) {
        // Cases traced: (photo, null) gives "face", (null, sign) gives "sign", (photo, sign) gives
        // "both", and (null, null) shows the message and returns null.
        if (photo == null && sign == null) {
            AppUtils.showMessage(activity, "Please select the photo or the sign to modify.");
            return null;
        }
        return photo != null && sign != null ? "both" : photo != null ? "face" : "sign";
    }

    @Override
    public void onClick(View view) {
        // The order of these checks decides which missing item the user hears about first.
        if (host.faceUri == null) {
            AppUtils.showMessage(host, "Please select learner photo.");
            return;
        }
        if (host.signUri == null) {
            AppUtils.showMessage(host, "Please select learner sign.");
            return;
        }
        String time = reportingTime(host, host.formBinding.actvReportingTime);
        if (time == null) {
            return;
        }
        host.liveDataBus.LearnerReportingbySimpleProcess(learner.getAdmissionCourse(), learner.getAdmissionBatch(), learner.getAdmissionBatchName(),
                time, "1", learner.getAdmissionLearnerCode(), host.signUri, host.faceUri,
                latitude(host.location), longitude(host.location), "", true);
    }

    public static void modify(ITGKLNRReportingActivity host, LearnerReportingITGKBean.Datum learner) {
        String time = reportingTime(host, host.formBinding.actvReportingTime);
        // The time is checked before the change type, so an empty time produces a single message.
        String type = time == null ? null : changed(host, host.faceUri, host.signUri);
        if (type == null) {
            return;
        }
        // The learner's reported face id identifies the existing report that this modification
        // replaces.
        host.liveDataBus.LearnerReportingModifybySimple(learner.getAdmissionCourse(), learner.getAdmissionBatch(), learner.getAdmissionBatchName(),
                time, "1", learner.getAdmissionLearnerCode(), host.signUri, host.faceUri,
                latitude(host.location), longitude(host.location), type, "", learner.getLearnerReportedFaceId(), true);
    }
}
