/*
 * Turns a batch pick in AdmissionSummarySPActivity into a request. The picked row's event batch is
 * stored as the host's batchFilter, both filters are encrypted into a JSON body, and the host's
 * liveDataBus sends it.
 */
package com.prinenor.activities.channel_partner.sp;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.beans.itgk.ITGKBatchBeanFee;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONObject;

import java.util.List;

/**
 * AdmissionSummarySPActivity's batch pick: the SP's centres' admission counts for the picked course
 * and batch (the batches were listed in the order of batchList).
 */
public class BatchItemClickListener implements AdapterView.OnItemClickListener {

    final AdmissionSummarySPActivity host;
    final List<ITGKBatchBeanFee.DataClass> batchList;

    public BatchItemClickListener(AdmissionSummarySPActivity host, List<ITGKBatchBeanFee.DataClass> batchList) {
        this.host = host;
        this.batchList = batchList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes batchList directly, so the list must match the adapter's rows one for
        // one. A shorter list throws IndexOutOfBoundsException.
        host.batchFilter = batchList.get(position).getEvent_Batch();
        JSONObject request = new JSONObject();
        // A failure here is only printed, and the request is still sent with whatever keys were
        // already set, possibly none.
        try {
            // The course set earlier on the host is read here, so it must be chosen before a
            // batch.
            request.put("Course_Code", JavaCipher.encrypt(host.courseFilter));
            request.put("Batch_Code", JavaCipher.encrypt(host.batchFilter));
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.liveDataBus.getAdmissionSummarySP(request, true);
    }
}
