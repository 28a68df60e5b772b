package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;

/**
 * ITGKLearnerFeeReceiptActivity's dropdowns; the variant names the dropdown (0 course: its code is
 * kept and its batches are asked for, the earlier batch choice is cleared; 1 batch: its code is
 * kept). The picked position indexes courseList / batchList.
 */
public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    final ITGKLearnerFeeReceiptActivity host;
    final int variant;

    public SpinnerItemClickListener(ITGKLearnerFeeReceiptActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (variant) {
            case 0:
                host.selectedCourse = ((ITGKCourseBean.DataClass) host.courseList.get(position)).getCourse_Code();
                host.selectedBatch = null;
                host.batchList = null;
                host.binding.actvBatch.setAdapter(null);
                host.binding.actvBatch.setText("");
                host.liveDataBus.itgkAdmissionFeeReceiptBatch(host.selectedCourse, true);
                break;
            case 1:
                host.selectedBatch = ((ITGKBatchBean.DataClass) host.batchList.get(position)).getBatch_Code();
                break;
            default:
                break;
        }
    }
}
