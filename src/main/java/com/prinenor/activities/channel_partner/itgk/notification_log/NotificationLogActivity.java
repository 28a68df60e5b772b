/*
 * Hosts the notification log as tabbed pages. onCreate draws black divider lines between the tabs,
 * fills the ViewPager from CenterDashboardPagerAdapter built with argument 1, and ties the
 * TabLayout to it. Only failures are handled here: each is shown as a message, and an expired
 * session clears stored data and restarts at HomeActivity in a new task; onSuccess does nothing.
 */
package com.prinenor.activities.channel_partner.itgk.notification_log;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.center_dashboard.CenterDashboardPagerAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.databinding.NotificationLogBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class NotificationLogActivity extends AppCompatActivity implements LiveDataEvents {
    // region Constants
    public static final int INITIAL_TAB_INDEX = 0;
    //endregion

    // region Context & Core Components
    public SharedHelper sharedHelper;
    public NotificationLogActivity activity;
    public NotificationLogBinding binding;
    //endregion

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_log);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Notification Log");

        // sharedHelper must be set before any failure arrives, because onFailure clears it when
        // the session has expired.
        sharedHelper = new SharedHelper(activity);
        // The bus is not kept; it is built only so that results reach onSuccess and onFailure of
        // this activity.
        new LiveDataBus(activity, this);

        // The TabLayout's first child is the row holding the tab views. A 2 by 1 black drawable
        // set as its divider with SHOW_DIVIDER_MIDDLE draws a thin line between neighbouring tabs,
        // inset 10 pixels at the top and bottom.
        LinearLayout linearLayout = (LinearLayout) binding.tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.BLACK);
        drawable.setSize(2, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);

        binding.viewPager.setAdapter(new CenterDashboardPagerAdapter(activity, getSupportFragmentManager(), 1));
        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

    @Override
    public final void onSuccess(LiveDataBean response, ApiType apiType) {

    }

    @Override
    public final void onFailure(String errorMessage) {
        AppUtils.showMessage(activity, errorMessage);
        if (AppUtils.isSessionExpired(errorMessage)) {
            sharedHelper.clear();

            Intent intent = new Intent(activity, HomeActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the task before HomeActivity starts, so
            // back cannot return to this screen after the session ends.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to previous activity (if there is any)
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
