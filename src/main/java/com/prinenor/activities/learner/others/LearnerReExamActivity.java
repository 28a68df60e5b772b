/*
 * Lists a learner's re-exam applications and lets them pick an exam event from a dropdown that
 * cannot be typed into. On creation it requests exam events, fills the dropdown with their names,
 * and receives every server reply through onSuccess or onFailure via the LiveDataBus it creates.
 * The events field keeps the parsed list in the same order as the dropdown names, so a chosen
 * position indexes straight into it. LNR_SHOW_APPLYING_LEARNER replies fill the recycler list.
 * LNR_SAVE_RE_EXAM_DATA replies show the server message and request the events again, which
 * rebuilds the dropdown.
 */
package com.prinenor.activities.learner.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.activities.channel_partner.rm.AppUpdateClickListener;
import com.prinenor.adapters.learner.others.LNRReExamApplicationAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.others.LNRReExamApplicationBean;
import com.prinenor.beans.learner.others.LNRReExamEventBean;
import com.prinenor.databinding.ActivityLnrReExamBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerReExamActivity extends AppCompatActivity implements LiveDataEvents {
    /**
     * Zero, used both as the lower bound in the non-empty size checks and as the start index of
     * the name loop.
     */
    public static final int DEFAULT_CODE = 0;
    public LnrSharedHelper sessionManager;
    public LiveDataBus liveDataBus;
    public LearnerReExamActivity activity;
    public ActivityLnrReExamBinding binding;
    /**
     * Set only when an LNR_GET_EXAM_EVENTS reply holds at least one event; position i in the
     * dropdown adapter matches events.get(i).
     */
    public List<LNRReExamEventBean.DataClass> events;
    public String message;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because every later step reaches its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_re_exam_activity);
        activity = LearnerReExamActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Re-Exam Application");
        sessionManager = new LnrSharedHelper(activity);
        // Passes this activity as the LiveDataEvents receiver, so replies to requests made through
        // this bus arrive in onSuccess and onFailure.
        liveDataBus = new LiveDataBus(activity, this);
        binding.eventLayout.setClickable(true);
        binding.eventLayout.setFocusable(false);
        // TYPE_NULL together with no touch-mode focus keeps the soft keyboard closed, so the field
        // can only be set by choosing an adapter item.
        binding.eventDropdown.setInputType(InputType.TYPE_NULL);
        binding.eventDropdown.setFocusableInTouchMode(false);
        binding.btnSubmit.setOnClickListener(new AppUpdateClickListener(this, 7));
        // The reply comes back to onSuccess as LNR_GET_EXAM_EVENTS.
        liveDataBus.learnerGetExamEvents(true);
    }

    /**
     * Switches between the list and the no-data view; after any call exactly one of the two is
     * visible.
     */
    public final void setContentVisible(boolean isVisible) {
        if (isVisible) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // The three apiType checks are separate ifs, but each call carries a single type, so at
        // most one branch runs.
        if (apiType == ApiType.LNR_GET_EXAM_EVENTS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamEventBean reExamEventBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamEventBean.class);
                // A null or empty event list falls through silently: no message is shown and the
                // dropdown keeps whatever adapter it had.
                if (reExamEventBean.getData() != null && reExamEventBean.getData().size() > DEFAULT_CODE) {
                    events = reExamEventBean.getData();
                    if (events != null && events.size() > DEFAULT_CODE) {
                        List<String> eventNameList = new ArrayList<>();
                        // Names are copied in order; for example, events [A, B] give names [A, B],
                        // so dropdown position 1 maps back to events.get(1).
                        for (int i = DEFAULT_CODE; i < events.size(); i++) {
                            eventNameList.add(events.get(i).getEvent_Name());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, eventNameList);
                        binding.eventDropdown.setAdapter(adapter);
                        // The item-click listener is reattached each time a new adapter is set.
                        binding.eventDropdown.setOnItemClickListener(new ChannelPartnerItgkListener(this, 12));
                    } else {
                        AppUtils.showMessage(activity, "There is no exam event found!");
                    }
                }
            }
        }
        if (apiType == ApiType.LNR_SHOW_APPLYING_LEARNER) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamApplicationBean reExamApplicationBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamApplicationBean.class);
                // A null or empty list switches to the no-data view instead of leaving an earlier
                // adapter on screen.
                if (reExamApplicationBean.getData() != null && reExamApplicationBean.getData().size() > DEFAULT_CODE) {
                    setContentVisible(true);
                    List<LNRReExamApplicationBean.DataClass> dataClass = reExamApplicationBean.getData();
                    LNRReExamApplicationAdapter adapter = new LNRReExamApplicationAdapter(dataClass, new ActivityResultHandler(this, 26));
                    // Each reply replaces the adapter, so the list shows only the latest result.
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    setContentVisible(false);
                }
            }
        }
        if (apiType == ApiType.LNR_SAVE_RE_EXAM_DATA) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                AppUtils.showMessage(activity, responseBean.getMessage());
                // Reloading after a save re-runs the LNR_GET_EXAM_EVENTS branch and replaces the
                // dropdown adapter.
                liveDataBus.learnerGetExamEvents(true);
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(activity, message);
        // The list is hidden on any failure, not only on session expiry.
        setContentVisible(false);
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so Back cannot
            // return to this screen after the session is cleared.
            Intent intent = new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate just closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
