/*
 * Builds a request from the course code kept by the course pick and the picked batch's
 * Event_Batch, both encrypted, and sends it through liveDataBus.
 */
package com.prinenor.activities.channel_partner.itgk.admission;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.beans.itgk.ITGKBatchBeanFee;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONObject;

import java.util.List;

/**
 * AdmissionSummaryActivity's batch pick: the learners admitted in the picked course (statusText
 * holds its code) and batch.
 */
public class BatchItemClickListener implements AdapterView.OnItemClickListener {

    final AdmissionSummaryActivity host;
    /**
     * This must be the same list, in the same order, that the batch dropdown was filled from,
     * since the picked position indexes it.
     */
    final List<ITGKBatchBeanFee.DataClass> batches;

    public BatchItemClickListener(AdmissionSummaryActivity host, List<ITGKBatchBeanFee.DataClass> batches) {
        this.host = host;
        this.batches = batches;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject request = new JSONObject();
        try {
            request.put("Course_Code", JavaCipher.encrypt(host.statusText));
            request.put("Batch_Code", JavaCipher.encrypt(batches.get(position).getEvent_Batch()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.liveDataBus.getCourseListAdmissionSummary(request, true);
    }
}
