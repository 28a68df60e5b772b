/*
 * Records the course or batch picked in the host's dropdowns as string positions into courseList
 * and batchList, which the host's buttons later parse back to find the codes. Picking a course
 * clears the earlier batch choice and its dropdown before asking for that course's batches, so an
 * old batch can't be paired with the new course.
 */
package com.prinenor.activities.channel_partner.itgk.correction_before_final_exam;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.beans.itgk.ITGKCourseBean;

/**
 * ITGKLearnerCorrectionBeforeFinalExamStudentsActivity's dropdowns (0 course: its batches load, 1
 * batch); the positions index courseList and batchList.
 */
public class CourseBatchItemClickListener implements AdapterView.OnItemClickListener {

    final ITGKLearnerCorrectionBeforeFinalExamStudentsActivity host;
    final int variant;

    public CourseBatchItemClickListener(ITGKLearnerCorrectionBeforeFinalExamStudentsActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ITGKLearnerCorrectionBeforeFinalExamStudentsActivity a = host;
        switch (variant) {
            case 0:
                a.selectedCoursePosition = String.valueOf(position);
                a.selectedCourseName = ((ITGKCourseBean.DataClass) a.courseList.get(position)).getCourse_Name();
                // A null batch position makes the host's buttons refuse until a batch of this
                // course is picked.
                a.selectedBatchPosition = null;
                a.binding.batchAutoComplete.setText("");
                a.binding.batchAutoComplete.setAdapter(null);
                a.liveDataBus.itgkGetBatchList(((ITGKCourseBean.DataClass) a.courseList.get(position)).getCourse_Code(), true);
                break;
            case 1:
                a.selectedBatchPosition = String.valueOf(position);
                a.selectedBatchName = a.binding.batchAutoComplete.getText().toString();
                break;
            default:
                break;
        }
    }
}
