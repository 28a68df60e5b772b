/*
 * Turns a tap in ITGKLIVRActivity's batch list into an encrypted summary request that carries the
 * host's current course code and the tapped batch's event batch.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.beans.itgk.ITGKBatchBeanFee;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The batch pick of ITGKLIVRActivity: asks for the verification summary of the picked course and
 * batch.
 */
public class LivrBatchItemClickListener implements AdapterView.OnItemClickListener {

    private final ITGKLIVRActivity host;
    /**
     * This must be the same list, in the same order, that backs the dropdown, since the tapped
     * position indexes it directly.
     */
    private final List<ITGKBatchBeanFee.DataClass> batchList;

    public LivrBatchItemClickListener(ITGKLIVRActivity host, List<ITGKBatchBeanFee.DataClass> batchList) {
        this.host = host;
        this.batchList = batchList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject request = new JSONObject();
        // A JSONException is only printed; the request still goes to the bus.
        try {
            request.put("Course_Code", JavaCipher.encrypt(host.courseCode));
            request.put("Batch_Code", JavaCipher.encrypt(batchList.get(position).getEvent_Batch()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        host.dataBus.getLIVRSummaryReport(request, true);
    }
}
