package com.prinenor.activities.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prinenor.R;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the closed-visit report once, when the screen is created. Responses and failures reach
 * the callbacks below, which take no action.
 */
public class ClosedVisitReportActivity extends AppCompatActivity implements LiveDataEvents {

    public JSONObject requestData;
    public LiveDataBus dataBus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closed_visit_report);

        requestData = new JSONObject();
        dataBus = new LiveDataBus(this, this);

        try {
            // Every field is encrypted separately with JavaCipher. The values are fixed, so each
            // opening sends the same request.
            requestData.put("dateFrom", JavaCipher.encrypt("22-11-2020"));
            requestData.put("dateTo", JavaCipher.encrypt("19-03-2025"));
            requestData.put("totalrow", JavaCipher.encrypt("10"));
            requestData.put("pagecode", JavaCipher.encrypt("1"));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        dataBus.getCloseVisitReport(requestData,true);
    }

    @Override
    public final void onSuccess(LiveDataBean pojo, ApiType apiType) {

    }

    @Override
    public final void onFailure(String msg) {

    }
}
