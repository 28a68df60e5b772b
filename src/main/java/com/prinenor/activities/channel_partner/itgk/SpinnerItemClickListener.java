/*
 * Turns a dropdown pick into state on the shared activity. The variant fixed at construction says
 * whether the position indexes batchList or courseList, and a course pick also asks liveDataBus
 * for that course's batches.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.beans.itgk.ITGKBatchBeanFee;
import com.prinenor.beans.itgk.ITGKCourseBean;

/**
 * ITGKLearnerCorrectionBeforeFinalExamActivity's dropdowns: 1 course (its code goes to courseName
 * and its batches load), 0 batch (its Event_Batch goes to statusMessage). Submit then lists the
 * learners of that course and batch.
 */
public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    final ITGKLearnerCorrectionBeforeFinalExamActivity host;
    /**
     * Set once per instance; any value other than 0 or 1 makes a tap do nothing.
     */
    final int variant;

    public SpinnerItemClickListener(ITGKLearnerCorrectionBeforeFinalExamActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ITGKLearnerCorrectionBeforeFinalExamActivity a = host;
        switch (variant) {
            case 0:
                // The position indexes batchList directly, so the list must still be the one the
                // dropdown's adapter was built from.
                a.statusMessage = ((ITGKBatchBeanFee.DataClass) a.batchList.get(position)).getEvent_Batch();
                break;
            case 1:
                a.courseName = ((ITGKCourseBean.DataClass) a.courseList.get(position)).getCourse_Code();
                // The earlier batch pick belongs to the old course, so it is cleared along with
                // the dropdown's text and adapter before the new batch list is requested.
                a.statusMessage = null;
                a.binding.batchDropdown.setText("");
                a.binding.batchDropdown.setAdapter(null);
                a.liveDataBus.itgkGetBatchListITGK(a.courseName, true);
                break;
            default:
                break;
        }
    }
}
