/*
 * Handles Continue on the road-safety notice: it closes the dialog and starts
 * LNRRoadSafetyDashboardActivity with the learner's batch, course and name from host.courseBatch.
 */
package com.prinenor.activities.learner;

import android.content.DialogInterface;
import android.content.Intent;

import com.prinenor.beans.learner.LNRRoadSafetyDashboardActivity;

/**
 * "Continue" of LearnerAssessmentActivity's road-safety notice: opens the road-safety quiz for the
 * learner's course and batch.
 */
public class RoadSafetyContinueListener implements DialogInterface.OnClickListener {

    final LearnerAssessmentActivity host;

    public RoadSafetyContinueListener(LearnerAssessmentActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The notice is dismissed before the next screen starts.
        dialog.dismiss();
        Intent intent = new Intent(host, LNRRoadSafetyDashboardActivity.class);
        // When courseBatch has not been loaded, the quiz starts without the three extras.
        if (host.courseBatch != null) {
            intent.putExtra("LearnerBatch", host.courseBatch.getAdmission_Batch())
                    .putExtra("LearnerCourse", host.courseBatch.getAdmission_Course())
                    .putExtra("LearnerName", host.courseBatch.getAdmission_Name());
        }
        host.startActivity(intent);
    }
}
