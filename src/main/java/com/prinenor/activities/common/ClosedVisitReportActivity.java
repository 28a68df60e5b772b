/*
 * onCreate encrypts each field of the request with JavaCipher and sends it once through
 * getCloseVisitReport. onSuccess parses the reply as SpVisitListBean, shows the empty view or
 * attaches a VisitListAdapter, and wires its clicks to showCloseDetails. onFailure shows the empty
 * view and, on an expired session, clears the SharedHelper store and restarts HomeActivity.
 */
package com.prinenor.activities.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.sp.VisitListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.dialog.sp.VisitDetailsDialog;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the closed-visit report once, when the screen is created, and lists the closed visits
 * it returns; a tapped visit shows its close details.
 */
public class ClosedVisitReportActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * Built once in onCreate; it holds only encrypted strings.
     */
    public JSONObject requestData;
    public LiveDataBus dataBus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closed_visit_report);

        requestData = new JSONObject();
        dataBus = new LiveDataBus(this, this);

        try {
            // All four values are sent encrypted: a fixed date range, a page size of 10 and page
            // 1. Only this first page is requested.
            requestData.put("dateFrom", JavaCipher.encrypt("22-11-2020"));
            requestData.put("dateTo", JavaCipher.encrypt("19-03-2025"));
            requestData.put("totalrow", JavaCipher.encrypt("10"));
            requestData.put("pagecode", JavaCipher.encrypt("1"));

        } catch (JSONException e) {
            // A put failure is rethrown unchecked and ends onCreate with a crash.
            throw new RuntimeException(e);
        }

        dataBus.getCloseVisitReport(requestData,true);
    }

    @Override
    public final void onSuccess(LiveDataBean pojo, ApiType apiType) {
        // The bus reports getCloseVisitReport's reply under this ApiType (as AllVisitsActivity's
        // closed-visit list also takes it).
        if (apiType == ApiType.SP_LIST_OF_ADDRESS_VISITS) {
            ResponseBean responseBean = (ResponseBean) pojo;
            // The reply is parsed before the validity check. The list is shown only for a valid
            // payload with a non-empty list; otherwise the empty view stays visible.
            SpVisitListBean report = JWTUtils.parseResponse(responseBean.getData(), SpVisitListBean.class);
            boolean any = JWTUtils.isValidRequest(responseBean.getData()) && report.getData() != null && !report.getData().isEmpty();
            findViewById(R.id.emptyView).setVisibility(any ? View.GONE : View.VISIBLE);
            if (any) {
                // The adapter gets null as its second argument and the "closed" mode string. The
                // click listener ignores the action and casts the model to a DataItem.
                VisitListAdapter adapter = new VisitListAdapter(report.getData(), null, "closed");
                adapter.onItemClickListener = (action, model) -> showCloseDetails((SpVisitListBean.DataItem) model);
                ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
            }
        }
    }

    public final void showCloseDetails(SpVisitListBean.DataItem visit) {
        // Builds an HTML string with bold labels and br breaks for VisitDetailsDialog; through
        // string concatenation a null field appears as the text "null".
        new VisitDetailsDialog("Closed Visit",
                "<b>Visit Date</b><br>" + visit.getVisit_date() + "<br><br>"
                        + "<b>Close Date</b><br>" + visit.getClose_date() + "<br><br>"
                        + "<b>ITGK Code</b><br>" + visit.getItgk_code() + "<br><br>"
                        + "<b>Visit Close By</b><br>" + visit.getVisit_close_by() + "<br><br>"
                        + "<b>Close Reason</b><br>" + visit.getClose_reason() + "<br><br>"
                        + "<b>Close Remark</b><br>" + visit.getClose_remarks(), false)
                .show(getSupportFragmentManager(), "details");
    }

    @Override
    public final void onFailure(String msg) {
        // Any failure shows the empty view before the message, so the list area is never left
        // blank.
        findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        AppUtils.showMessage(this, msg);
        if (AppUtils.isSessionExpired(msg)) {
            // Clears the SharedHelper store, then starts HomeActivity as a new task with the back
            // stack cleared.
            new SharedHelper(this).clear();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
