/*
 * Checks and sends ITGKLNRReportingActivityByImage's camera-based reporting form. It reuses
 * ReportingSubmitClickListener's static helpers for the reporting time, the change type and the
 * coordinates. All input is read from the host's fields (photoUri, signUri, dialogBinding,
 * location, liveDataBus) at click time, so values set after this listener was built are seen.
 * onClick needs the photo, the sign and a time. modify needs a time and at least one of the two
 * URIs.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.view.View;

import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.utils.AppUtils;

/**
 * Submit of ITGKLNRReportingActivityByImage's form: the photo taken with the camera, the sign and
 * the reporting time (LearnerReportingbyface). modify sends the changed photo and/or sign
 * (LearnerReportingModify).
 */
public class FaceReportClickListener implements View.OnClickListener {

    private final ITGKLNRReportingActivityByImage host;
    /**
     * The learner row the form was opened for; its course, batch, batch name and learner code go
     * into every request.
     */
    private final LearnerReportingITGKBean.Datum learner;

    public FaceReportClickListener(ITGKLNRReportingActivityByImage host, LearnerReportingITGKBean.Datum learner) {
        this.host = host;
        this.learner = learner;
    }

    @Override
    public void onClick(View view) {
        // Checks run photo, then sign, then time, and stop at the first gap, so only one message
        // appears per click.
        if (host.photoUri == null) {
            AppUtils.showMessage(host, "Please capture learner photo.");
            return;
        }
        if (host.signUri == null) {
            AppUtils.showMessage(host, "Please select learner sign.");
            return;
        }
        // A null time means the dropdown was empty and the helper has already shown its message.
        String time = ReportingSubmitClickListener.reportingTime(host, host.dialogBinding.actvReportingTime);
        if (time == null) {
            return;
        }
        host.liveDataBus.LearnerReportingbyface(learner.getAdmissionCourse(), learner.getAdmissionBatch(), learner.getAdmissionBatchName(),
                time, "1", learner.getAdmissionLearnerCode(), host.signUri, host.photoUri,
                ReportingSubmitClickListener.latitude(host.location), ReportingSubmitClickListener.longitude(host.location), "", true);
    }

    public static void modify(ITGKLNRReportingActivityByImage host, LearnerReportingITGKBean.Datum learner) {
        String time = ReportingSubmitClickListener.reportingTime(host, host.dialogBinding.actvReportingTime);
        // The change type is only worked out when a time exists, so the user sees at most one
        // message. Example: photo set and sign null gives "face".
        String type = time == null ? null : ReportingSubmitClickListener.changed(host, host.photoUri, host.signUri);
        if (type == null) {
            return;
        }
        // Unlike the first submission, a modification also carries the learner's reported face id.
        host.liveDataBus.LearnerReportingModify(learner.getAdmissionCourse(), learner.getAdmissionBatch(), learner.getAdmissionBatchName(),
                time, "1", learner.getAdmissionLearnerCode(), host.signUri, host.photoUri,
                ReportingSubmitClickListener.latitude(host.location), ReportingSubmitClickListener.longitude(host.location), type, "",
                learner.getLearnerReportedFaceId(), true);
    }
}
