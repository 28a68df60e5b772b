/*
 * Serves as a learner dashboard hub that requests no data. onCreate inflates the layout, hides two
 * cards and makes optionCard open ITGKLNRMarkAttendanceActivity. A LiveDataBus is built with this
 * activity as listener but is not kept in a field. onSuccess ignores every response. onFailure
 * shows the message and, when the session has expired, clears it through SharedHelper and restarts
 * HomeActivity with the task cleared.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.databinding.LearnerDashboardBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKLNRDashboardActivity extends AppCompatActivity implements LiveDataEvents {
    /**
     * Points to this activity; it is used as the Context for SharedHelper, the bus, messages and
     * intents.
     */
    public ITGKLNRDashboardActivity self;
    public LearnerDashboardBinding binding;
    public SharedHelper sessionHelper;

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_learner_dashboard);
        this.self = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.learner_dashboard));
        this.sessionHelper = new SharedHelper(this.self);
        // The bus is only constructed, not stored, and no request is sent through it in this
        // class.
        new LiveDataBus(this.self, this);
        // Both cards start hidden, and nothing in this class makes them visible again.
        this.binding.hiddenCard.setVisibility(View.GONE);
        this.binding.secondHiddenCard.setVisibility(View.GONE);
        this.binding.optionCard.setOnClickListener(v -> startActivity(new Intent(this.self, ITGKLNRMarkAttendanceActivity.class)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(this.self, message);
        if (AppUtils.isSessionExpired(message)) {
            // Session data is cleared through SharedHelper.clearSession rather than by wiping a
            // preferences file directly. Clearing the task afterwards keeps Back from returning
            // here.
            this.sessionHelper.clearSession();
            startActivity(new Intent(this.self, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
