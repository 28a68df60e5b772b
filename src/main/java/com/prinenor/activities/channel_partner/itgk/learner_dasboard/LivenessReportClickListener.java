/*
 * Checks and sends the liveness-based reporting form. Here the face comes from a finished liveness
 * session, held in the host's bucketData and imageLoaded fields, while host.photoUri holds the
 * sign. onClick needs a loaded liveness face, the sign and a time. modify needs a time and at
 * least one of a new face or a new sign, and it sends bucketData only when a new face was loaded.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.view.View;

import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.utils.AppUtils;

/**
 * Submit of ITGKLNRReportingActivityByLiveness's form: the face from the liveness session (its
 * bucket and name), the sign and the reporting time (LearnerReportingbyfaceLiveness). modify sends
 * the new face and/or sign (LearnerReportingModifyByLiveness).
 */
public class LivenessReportClickListener implements View.OnClickListener {

    private final ITGKLNRReportingActivityByLiveness host;
    private final LearnerReportingITGKBean.Datum learner;

    public LivenessReportClickListener(ITGKLNRReportingActivityByLiveness host, LearnerReportingITGKBean.Datum learner) {
        this.host = host;
        this.learner = learner;
    }

    @Override
    public void onClick(View view) {
        // bucketData alone is not enough; imageLoaded must also be set before the form can be
        // sent.
        if (host.bucketData == null || !host.imageLoaded) {
            AppUtils.showMessage(host, "Please complete the face liveness check.");
            return;
        }
        // On this screen photoUri is the picked sign, which is why this message asks for the sign.
        if (host.photoUri == null) {
            AppUtils.showMessage(host, "Please select learner sign.");
            return;
        }
        String time = ReportingSubmitClickListener.reportingTime(host, host.signDialogBinding.actvReportingTime);
        if (time == null) {
            return;
        }
        host.liveDataBus.LearnerReportingbyfaceLiveness(learner.getAdmissionCourse(), learner.getAdmissionBatch(), learner.getAdmissionBatchName(),
                time, "1", learner.getAdmissionLearnerCode(), host.photoUri,
                ReportingSubmitClickListener.latitude(host.location), ReportingSubmitClickListener.longitude(host.location), "", host.bucketData, true);
    }

    public static void modify(ITGKLNRReportingActivityByLiveness host, LearnerReportingITGKBean.Datum learner) {
        String time = ReportingSubmitClickListener.reportingTime(host, host.signDialogBinding.actvReportingTime);
        // changed() only tests for null, so Uri.EMPTY serves as a non-null marker for a newly
        // loaded face. Example: imageLoaded true and photoUri null gives "face"; with both set it
        // gives "both".
        String type = time == null ? null : ReportingSubmitClickListener.changed(host, host.imageLoaded ? android.net.Uri.EMPTY : null, host.photoUri);
        if (type == null) {
            return;
        }
        // The face data is passed as null when no new face was loaded, so only the sign is
        // replaced.
        host.liveDataBus.LearnerReportingModifyByLiveness(learner.getAdmissionCourse(), learner.getAdmissionBatch(), learner.getAdmissionBatchName(),
                time, "1", learner.getAdmissionLearnerCode(), host.photoUri,
                ReportingSubmitClickListener.latitude(host.location), ReportingSubmitClickListener.longitude(host.location), type, "",
                host.imageLoaded ? host.bucketData : null, learner.getLearnerReportedFaceId(), true);
    }
}
