package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.beans.itgk.ITGKBatchBeanFee;

import java.util.List;

/**
 * The batch pick of ITGKActivateLearnerActivity: keeps the picked batch's code and loads its
 * learners (onResume sends the request for the chosen course and batch).
 */
public class ActivateBatchItemClickListener implements AdapterView.OnItemClickListener {

    private final ITGKActivateLearnerActivity host;
    private final List<ITGKBatchBeanFee.DataClass> batchList;

    public ActivateBatchItemClickListener(ITGKActivateLearnerActivity host, List<ITGKBatchBeanFee.DataClass> batchList) {
        this.host = host;
        this.batchList = batchList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.batchCode = batchList.get(position).getEvent_Batch();
        host.onResume();
    }
}
