/*
 * Hosts the center dashboard: a tab strip bound to a view pager whose pages come from twelve
 * center fragments created in onCreate. onCreate inflates the layout, turns on the up arrow, opens
 * the session helper and hands the activity to a LiveDataBus as its LiveDataEvents callback. It
 * then builds the fragments and gives the activity to the pager adapter. Of the bus callbacks,
 * only failures get handling here: the message is shown, and an expired session sends the user
 * back to HomeActivity. onDestroy drops the fragment references before the superclass runs.
 */
package com.prinenor.activities.channel_partner.itgk.center_dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.databinding.ActivityItgkCenterDashboardBinding;
import com.prinenor.fragments.itgk.center_dashboard.CenterBatchesFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterCoursesFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterInfoFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterLearnersFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterNoticesFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterPaymentsFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterProfileFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterReportsFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterSettingsFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterStatusFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterSummaryFragment;
import com.prinenor.fragments.itgk.center_dashboard.CenterTransactionsFragment;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKCenterDashboardActivity extends AppCompatActivity implements LiveDataEvents {
    /**
     * Holds this same instance, set in onCreate; it is what the session helper, the bus and the
     * pager adapter receive.
     */
    public ITGKCenterDashboardActivity activity;
    public SharedHelper sessionHelper;
    public ActivityItgkCenterDashboardBinding binding;

    /* TABS */
    public CenterProfileFragment profileFragment;
    public CenterReportsFragment reportsFragment;

    public CenterStatusFragment statusFragment;

    public CenterBatchesFragment batchesFragment;

    public CenterPaymentsFragment paymentsFragment;

    public CenterCoursesFragment coursesFragment;

    public CenterInfoFragment centerInfoFragment;

    public CenterNoticesFragment noticesFragment;

    public CenterSettingsFragment settingsFragment;

    public CenterTransactionsFragment transactionsFragment;

    public CenterLearnersFragment learnersFragment;

    public CenterSummaryFragment summaryFragment;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump makes views inflated in this activity pass
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_center_dashboard);
        activity = this;
        setTitle("Center Dashboard");
        // Assumes the theme supplies an action bar, since getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        sessionHelper = new SharedHelper(activity);
        // The bus is not kept in a field; this activity is passed as its LiveDataEvents receiver,
        // so onSuccess and onFailure below are its callbacks.
        new LiveDataBus(activity, this);

        // All twelve fields are filled before the adapter below receives the activity, which
        // exposes them as public fields.
        profileFragment = new CenterProfileFragment();
        reportsFragment = new CenterReportsFragment();
        statusFragment = new CenterStatusFragment();
        batchesFragment = new CenterBatchesFragment();
        paymentsFragment = new CenterPaymentsFragment();
        coursesFragment = new CenterCoursesFragment();
        centerInfoFragment = new CenterInfoFragment();
        noticesFragment = new CenterNoticesFragment();
        settingsFragment = new CenterSettingsFragment();
        transactionsFragment = new CenterTransactionsFragment();
        learnersFragment = new CenterLearnersFragment();
        summaryFragment = new CenterSummaryFragment();

        binding.viewPager.setAdapter(new CenterDashboardPagerAdapter(activity, getSupportFragmentManager(), 0));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swipe position in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public final void onDestroy() {
        // Clearing the twelve fragment references before super.onDestroy stops the activity from
        // holding the instances it created.
        profileFragment = null;
        reportsFragment = null;
        statusFragment = null;
        batchesFragment = null;
        paymentsFragment = null;
        coursesFragment = null;
        centerInfoFragment = null;
        noticesFragment = null;
        settingsFragment = null;
        transactionsFragment = null;
        learnersFragment = null;
        summaryFragment = null;
        super.onDestroy();
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType type) {
    }

    @Override
    public final void onFailure(String failureResponse) {
        // Every failure is shown first; the session check only adds the redirect.
        AppUtils.showMessage(activity, failureResponse);
        if (AppUtils.isSessionExpired(failureResponse)) {
            sessionHelper.clearSession();
            // CLEAR_TASK together with NEW_TASK empties the current task before HomeActivity
            // starts, so back cannot return to this dashboard once the session is cleared.
            startActivity(new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow just finishes this activity, returning to whatever screen launched
                // it.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
