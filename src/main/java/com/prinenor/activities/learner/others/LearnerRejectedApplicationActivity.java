/*
 * Shows the learner's rejected applications in a shared list layout and requests them again each
 * time the screen resumes, so returning from another screen reloads the list. Replies arrive in
 * onSuccess, which keeps the rows in list and hands them to LNRRejectedApplicationAdapter together
 * with an ActivityResultHandler. Failures show the message and switch to the no-data view. When
 * the session has expired, the learner is sent to HomeActivity on a cleared task.
 */
package com.prinenor.activities.learner.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.adapters.learner.others.LNRRejectedApplicationAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.others.LNRRejectedApplicationList;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerRejectedApplicationActivity extends AppCompatActivity implements LiveDataEvents {
    public static final int DEFAULT_CODE = 0;
    public LearnerRejectedApplicationActivity activity;
    public LnrSharedHelper sessionManager;
    public LiveDataBus liveDataBus;
    public ActivityCommonListBinding binding;
    /**
     * Holds the rows of the latest non-empty reply; a later empty reply hides the list but does
     * not clear this field.
     */
    public List<LNRRejectedApplicationList.DataClass> list;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = LearnerRejectedApplicationActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Rejected Applications");
        sessionManager = new LnrSharedHelper(activity);
        // No request is made here, because onResume runs right after onCreate and issues it.
        liveDataBus = new LiveDataBus(activity, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on first display and again whenever the screen returns to the front, for example
        // after a screen opened from the list finishes.
        liveDataBus.learnerRejectedApplications(true);
    }

    /**
     * Exactly one of the list and the no-data view is visible after any call.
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
        if (apiType == ApiType.LNR_REJECTED_APPLICATIONS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRRejectedApplicationList applicationList = JWTUtils.parseResponse(responseBean.getData(), LNRRejectedApplicationList.class);
                // At least one row is needed to show the list; null or empty data shows the
                // no-data view instead.
                if (applicationList.getData() != null && applicationList.getData().size() > DEFAULT_CODE) {
                    setContentVisible(true);
                    list = applicationList.getData();
                    // An exception while building or setting the adapter is only printed, leaving
                    // the list visible with its previous adapter, or with none on the first load.
                    try {
                        LNRRejectedApplicationAdapter adapter = new LNRRejectedApplicationAdapter(list, new ActivityResultHandler(this, 27));
                        binding.recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setContentVisible(false);

                }
            } else {
                // A reply that fails isValidRequest is treated the same as an empty one.
                setContentVisible(false);
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(activity, message);
        // Any failure hides the list, whether or not the session expired.
        setContentVisible(false);
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            // CLEAR_TASK with NEW_TASK empties the task, so Back cannot lead back here once the
            // session is cleared.
            Intent intent = new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow enabled in onCreate closes the screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
