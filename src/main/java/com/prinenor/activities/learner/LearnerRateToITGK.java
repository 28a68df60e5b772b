/*
 * Lets a learner submit a rating. onCreate sets up the layout, the bus and the session, and gives
 * the submit button an AppUpdateClickListener built with this activity and 6. When an
 * LNR_RATE_TO_ITGK result arrives with a valid payload, its data is shown as a toast and the
 * screen closes. onFailure toasts the message and, on an expired session, clears the session and
 * restarts at HomeActivity in a fresh task.
 */
package com.prinenor.activities.learner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.rm.AppUpdateClickListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNRRateToITGKBean;
import com.prinenor.databinding.ActivityLnrRateToItgkBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerRateToITGK extends AppCompatActivity implements LiveDataEvents {

    public LearnerRateToITGK activity;
    public ActivityLnrRateToItgkBinding binding;
    public LnrSharedHelper session;
    /**
     * Kept in a field so that code holding this activity can issue requests through it.
     */
    public LiveDataBus liveDataBus;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LearnerRateToITGK.this, R.layout.activity_lnr_rate_to_itgk);
        activity = LearnerRateToITGK.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.rate_to_itgk));
        liveDataBus = new LiveDataBus(activity, this);
        session = new LnrSharedHelper(activity);
        // The click listener is attached last, after the bus and session it may rely on through
        // the activity are set.
        binding.btnSubmit.setOnClickListener(new AppUpdateClickListener(this, 6));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType responseType) {
        // Only the rating result is handled; any other ApiType is ignored.
        if (responseType == ApiType.LNR_RATE_TO_ITGK) {
            ResponseBean response = (ResponseBean) liveDataBean;
            // A payload that fails the JWT check shows nothing and keeps the screen open.
            if (JWTUtils.isValidRequest(response.getData())) {
                LNRRateToITGKBean responseBean = JWTUtils.parseResponse(response.getData(), LNRRateToITGKBean.class);
                // The bean's data is used directly as the toast text.
                AppUtils.showToast(activity, responseBean.getData());
                // The screen closes only after a valid response, so a failed submit leaves the
                // form in place to retry.
                finish();
            }
        }
    }

    @Override
    public final void onFailure(String msg) {
        // The same expired-session handling as the other learner screens: the session is cleared
        // and HomeActivity starts in a fresh task.
        AppUtils.showToast(activity, msg);
        if (AppUtils.isSessionExpired(msg)) {
            session.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
