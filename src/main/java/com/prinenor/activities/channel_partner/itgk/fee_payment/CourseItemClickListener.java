/*
 * Stores the course or batch picked in the host's dropdowns as a string position, which the host's
 * buttons parse back to look up codes in courseList and batchList. A new course clears the batch
 * pick and empties the batch dropdown before its batches are requested, so a batch of the previous
 * course can't stay selected.
 */
package com.prinenor.activities.channel_partner.itgk.fee_payment;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.beans.itgk.ITGKCourseBean;

/**
 * ITGKLearnerCourseFeePayment's dropdowns (0 course: its batches load, 1 batch); the positions
 * index courseList and batchList.
 */
public class CourseItemClickListener implements AdapterView.OnItemClickListener {

    final ITGKLearnerCourseFeePayment host;
    final int variant;

    public CourseItemClickListener(ITGKLearnerCourseFeePayment host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ITGKLearnerCourseFeePayment a = host;
        switch (variant) {
            case 0:
                a.selectedCourseIndex = String.valueOf(position);
                a.selectedBatchIndex = null;
                a.binding.batchDropdown.setText("");
                a.binding.batchDropdown.setAdapter(null);
                a.liveDataBus.itgkGetBatchList(((ITGKCourseBean.DataClass) a.courseList.get(position)).getCourse_Code(), true);
                break;
            case 1:
                a.selectedBatchIndex = String.valueOf(position);
                break;
            default:
                break;
        }
    }
}
