/*
 * Builds the student-list request from the tapped row plus the host's current filters. Nothing is
 * stored here, so each tap reads courseFilter and batchFilter as they stand at that moment.
 */
package com.prinenor.activities.channel_partner.sp;

import android.content.Intent;

import com.prinenor.adapters.sp.AdmissionSummaryAdapter;
import com.prinenor.beans.sp.SPAddmissionSummaryListBean;

/** AdmissionSummarySPActivity's count taps: that centre's learners of the picked course and batch. */
public class SummaryItemClickListener implements AdmissionSummaryAdapter.ClickListener {

    final AdmissionSummarySPActivity host;

    public SummaryItemClickListener(AdmissionSummarySPActivity host) {
        this.host = host;
    }

    @Override
    public void onSummaryClick(SPAddmissionSummaryListBean.DataList item, String mode) {
        // Only the centre code comes from the row; mode is passed on unchanged from the adapter,
        // so the student list decides what it means.
        host.startActivity(new Intent(host, AdmissionSummaryStudentListSPActivity.class)
                .putExtra("Course_Code", host.courseFilter)
                .putExtra("Batch_Code", host.batchFilter)
                .putExtra("Center_Code", item.getCenter_Code())
                .putExtra("mode", mode));
    }
}
