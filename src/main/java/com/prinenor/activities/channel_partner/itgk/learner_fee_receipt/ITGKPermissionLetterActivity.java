/*
 * Lets the user choose an event from a drop-down and downloads that event's permission letter as a
 * PDF. onCreate hides the list, relabels the submit button "Download" and requests the events.
 * onSuccess turns the events into drop-down names handled by ChannelPartnerItgkListener, and turns
 * a download response into a PdfDownloader call. Submit needs selectedEvent to be non-null.
 * onFailure shows the error and, on an expired session, clears the session and restarts at
 * HomeActivity.
 */
package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKReExamEventsBean;
import com.prinenor.databinding.ActivityItgkReExamFeeReceiptBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.PdfDownloader;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class ITGKPermissionLetterActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int DEFAULT_POSITION = 0;
    public ITGKPermissionLetterActivity activity;
    public SharedHelper progressHelper;
    public LiveDataBus liveDataBus;
    public ActivityItgkReExamFeeReceiptBinding binding;
    /**
     * A raw list whose elements are cast to ITGKReExamEventsBean.DataClass when the names are
     * built; any other element type would throw ClassCastException.
     */
    public List eventList;
    /**
     * Read by the download button, which sends nothing while this is null.
     */
    public String selectedEvent;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_re_exam_fee_receipt);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle("Generate Permission Letter");
        progressHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        // The drop-down is tap-only: TYPE_NULL input and no touch focus mean its text can only
        // come from choosing a list item.
        binding.layoutEvent.setClickable(true);
        binding.layoutEvent.setFocusable(false);
        binding.actvEvent.setInputType(InputType.TYPE_NULL);
        binding.actvEvent.setFocusableInTouchMode(false);
        // The list area starts hidden, and the no-data layout is hidden too, because this screen
        // produces a file instead of rows.
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setVisibility(View.GONE);
        binding.layoutNoData.setVisibility(View.GONE);
        binding.btnSubmit.setText("Download");
        // The layout's submit button is reused as the download trigger.
        binding.btnSubmit.setOnClickListener(v -> {
            if (selectedEvent == null) {
                AppUtils.showToast(activity, "Please select event");
            } else {
                // "" + turns the event into a String; the null check above keeps "null" from being
                // sent.
                liveDataBus.itgkPermissionLetterDownload("" + selectedEvent, true);
            }
        });
        // The reply arrives in onSuccess under ITGK_PERMISSION_LETTER_EVENTS.
        liveDataBus.itgkPermissionLetterEvents(true);
    }

    @Override
    public void onFailure(String errorResponse) {
        AppUtils.showToast(activity, errorResponse);
        if (AppUtils.isSessionExpired(errorResponse)) {
            progressHelper.clearSession();
            Intent refresh = new Intent(activity, HomeActivity.class);
            // The flags empty the back stack so that only HomeActivity remains after logout.
            refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(refresh);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.ITGK_PERMISSION_LETTER_EVENTS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // The data is checked with JWTUtils.isValidRequest before parsing; an invalid response
            // only shows the server's message.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKReExamEventsBean itgkReExamEventsBean = JWTUtils.parseResponse(responseBean.getData(), ITGKReExamEventsBean.class);
                // A null bean, a null list or an empty list shows a toast and leaves the drop-down
                // unchanged.
                if (itgkReExamEventsBean != null && !(itgkReExamEventsBean.getData() == null) && !(itgkReExamEventsBean.getData().size() <= 0)) {
                    eventList = itgkReExamEventsBean.getData();
                    if (eventList != null && eventList.size() > 0) {
                        List<String> event = new ArrayList<>();
                        // Names are added in list order, so drop-down position i matches
                        // eventList.get(i).
                        for (int i = 0; i < eventList.size(); i++) {
                            event.add(((ITGKReExamEventsBean.DataClass) eventList.get(i)).getEvent_Name());
                        }
                        ArrayAdapter<String> batchListArrayList = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, event);
                        binding.actvEvent.setAdapter(batchListArrayList);
                        // Each response replaces eventList and the adapter. The listener gets this
                        // activity and 6.
                        binding.actvEvent.setOnItemClickListener(new ChannelPartnerItgkListener(this, 6));
                    } else {
                        AppUtils.showToast(activity, "There is no event found!");
                        binding.recyclerView.setAdapter(null);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.layoutNoData.setVisibility(View.GONE);
                    }
                } else {
                    AppUtils.showToast(activity, "There is no course found!");
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }

        // The raw response data is used directly as the PDF URL, with its file name from
        // AppUtils.getFileName. A null bean shows a fixed message, and empty data shows the
        // server's message.
        if (apiType == ApiType.ITGK_PERMISSION_LETTER_DOWNLOAD) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (responseBean == null || TextUtils.isEmpty(responseBean.getData())) {
                AppUtils.showToast(activity, responseBean == null ? "There is no data found!" : responseBean.getMessage());
            } else {
                PdfDownloader.downloadPdf(activity, responseBean.getData(), AppUtils.getFileName(responseBean.getData()));
            }
        }
    }

}
