/*
 * Sets up a tabbed learner dashboard. onCreate inflates the center dashboard layout and creates
 * nine profile fragments held in public fields. It then attaches a CenterDashboardPagerAdapter,
 * given the activity, the fragment manager and 2, to the view pager and links the tab layout to
 * it. A LiveDataBus is registered with the activity as listener, but no request is made and
 * onSuccess ignores every result. onFailure handles session expiry the same way as the other
 * learner screens, and onDestroy drops the fragment references.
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
import com.prinenor.activities.channel_partner.itgk.center_dashboard.CenterDashboardPagerAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.databinding.ActivityItgkCenterDashboardBinding;
import com.prinenor.fragments.learner.learner_profile.AddressInfoFragment;
import com.prinenor.fragments.learner.learner_profile.BatchInfoFragment;
import com.prinenor.fragments.learner.learner_profile.CenterInfoFragment;
import com.prinenor.fragments.learner.learner_profile.ContactInfoFragment;
import com.prinenor.fragments.learner.learner_profile.CourseInfoFragment;
import com.prinenor.fragments.learner.learner_profile.DocumentsFragment;
import com.prinenor.fragments.learner.learner_profile.GuardianInfoFragment;
import com.prinenor.fragments.learner.learner_profile.PersonalInfoFragment;
import com.prinenor.fragments.learner.learner_profile.SpInfoFragment;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Implements LiveDataEvents only so that it can be registered with a LiveDataBus.
 */
public class LearnerProfileActivityNew extends AppCompatActivity implements LiveDataEvents {

    public ActivityItgkCenterDashboardBinding binding;
    public LnrSharedHelper session;
    public LearnerProfileActivityNew activity;
    /**
     * The fragment fields are non-null from the end of onCreate until onDestroy nulls them.
     */
    public PersonalInfoFragment personalInfoFragment;
    public CenterInfoFragment centerInfoFragment;
    public CourseInfoFragment courseInfoFragment;
    public BatchInfoFragment batchInfoFragment;
    public DocumentsFragment documentsFragment;
    public ContactInfoFragment contactInfoFragment;
    public AddressInfoFragment addressInfoFragment;
    public GuardianInfoFragment guardianInfoFragment;
    public SpInfoFragment spInfoFragment;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the center dashboard layout, which supplies the viewPager and tabLayout used
        // below.
        binding = DataBindingUtil.setContentView(LearnerProfileActivityNew.this, R.layout.activity_itgk_center_dashboard);
        activity = LearnerProfileActivityNew.this;
        setTitle("Learner Dashboard");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        session = new LnrSharedHelper(activity);
        // The bus is not kept in a field; its callbacks reach this activity as the listener.
        new LiveDataBus(activity, this);

        // All fragments are created before the adapter is attached below, so the fields are
        // already set when the pager first asks for pages.
        personalInfoFragment = new PersonalInfoFragment();
        centerInfoFragment = new CenterInfoFragment();
        courseInfoFragment = new CourseInfoFragment();
        batchInfoFragment = new BatchInfoFragment();
        documentsFragment = new DocumentsFragment();
        contactInfoFragment = new ContactInfoFragment();
        addressInfoFragment = new AddressInfoFragment();
        guardianInfoFragment = new GuardianInfoFragment();
        spInfoFragment = new SpInfoFragment();

        // The adapter receives the activity itself, so it can reach the public fragment fields.
        binding.viewPager.setAdapter(new CenterDashboardPagerAdapter(LearnerProfileActivityNew.this, getSupportFragmentManager(), 2));
        // TabLayout creates one tab per adapter page and keeps the selected tab in step with
        // swipes.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Left empty: every result delivered here is dropped.
     */
    @Override
    public final void onSuccess(LiveDataBean data, ApiType apiType) {

    }

    @Override
    public final void onFailure(String message) {
        // Toasts every failure. On an expired session it clears the stored session and restarts at
        // HomeActivity with the old task cleared, so back cannot return here.
        AppUtils.showToast(activity, message);
        if (AppUtils.isSessionExpired(message)) {
            session.clearSession();
            Intent i = new Intent(activity, HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the activity's references to the fragments before the base class tears the
        // activity down.
        personalInfoFragment = null;
        centerInfoFragment = null;
        courseInfoFragment = null;
        batchInfoFragment = null;
        documentsFragment = null;
        contactInfoFragment = null;
        addressInfoFragment = null;
        guardianInfoFragment = null;
        spInfoFragment = null;
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the dashboard.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
