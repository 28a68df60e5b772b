/*
 * Shows an admission summary screen that is driven by server replies. onCreate starts a request
 * through LiveDataBus, and onSuccess switches on each reply's ApiType to fill the course dropdown,
 * the batch dropdown or the admission list. Each dropdown gets a click listener object built from
 * the parsed data, so what happens when an item is picked is decided in those listener classes,
 * not here. showRecyclerView switches between the list and an animated empty view. onFailure shows
 * the error, and on an authentication error it wipes the cached preferences and restarts at the
 * home screen.
 */
package com.prinenor.activities.channel_partner.itgk.admission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.addmission.AdmissionSummaryAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonCourseBean;
import com.prinenor.beans.itgk.ITGKBatchBeanFee;
import com.prinenor.beans.itgk.admission.ITGKAddmissionSummaryListBean;
import com.prinenor.databinding.ActivityAdmissionSummaryBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AdmissionSummaryActivity extends AppCompatActivity implements LiveDataEvents {
    public static final int DEFAULT_CODE = 0;
    public ActivityAdmissionSummaryBinding binding;
    public LiveDataBus liveDataBus;
    public String statusText = "";
    public String messageText = "";
    /**
     * Self-reference set in onCreate and used as the Context for the bus, the adapters and the
     * messages, so it is null until onCreate runs.
     */
    public AdmissionSummaryActivity activity;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that its inflation interceptors apply to every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * After each call exactly one of the list and the empty view is visible, and the empty-state
     * animation is started again each time the empty view is shown.
     */
    public final void showRecyclerView(boolean isTrue) {
        if (isTrue) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
            binding.noDataView.playAnimation();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the request at the end of this method, because the reply
        // callbacks write straight into its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addmission_summary);
        activity = this;

        // Assumes the theme provides an action bar; without one, getSupportActionBar returns null
        // and this line throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Admission Summary");
        // Passing this activity as the LiveDataEvents listener sends replies from this bus to
        // onSuccess and onFailure below.
        liveDataBus = new LiveDataBus(activity, this);

        // Makes both dropdowns pick-only: TYPE_NULL blocks the soft keyboard and typed text, and
        // turning off touch focus stops a tap from opening an edit cursor.
        binding.batchLayout.setClickable(true);
        binding.batchLayout.setFocusable(false);
        binding.batchDropdown.setInputType(InputType.TYPE_NULL);
        binding.batchDropdown.setFocusableInTouchMode(false);
        binding.courseLayout.setClickable(true);
        binding.courseLayout.setFocusable(false);
        binding.courseDropdown.setInputType(InputType.TYPE_NULL);
        binding.courseDropdown.setFocusableInTouchMode(false);
        // The first request is sent last, once the bus and views are ready, and its argument is
        // passed to the bus unchanged.
        liveDataBus.getCourseListAdmissionSummary(true);
    }


    @Override
    public final void onFailure(String errorMessageBody) {
        // Every failure hides the list, so rows from an earlier reply do not stay on screen under
        // the error.
        showRecyclerView(false);
        SharedPreferences pref = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(this, errorMessageBody);
        if (AppUtils.isAuthError(errorMessageBody)) {
            // On an auth error the cache file is cleared, and the clear-task flags start
            // HomeActivity in a fresh task so back navigation cannot return here.
            pref.edit().clear().apply();
            Intent i = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow just finishes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // The ApiType checks are independent, so each reply runs at most one block; the course and
        // batch blocks silently ignore a reply that fails isValidRequest.
        if (apiType == ApiType.GET_COURSE_LIST_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonCourseBean beanNew;
                beanNew = (CommonCourseBean) JWTUtils.parseResponse(responseBean.getData(), CommonCourseBean.class);
                // Names are added in the same order as the beans, so dropdown position i matches
                // getData().get(i) in the bean handed to the listener.
                if (beanNew.getData() != null && !beanNew.getData().isEmpty()) {
                    List<String> items = new ArrayList<>();
                    for (int i = 0; i < beanNew.getData().size(); i++)
                        items.add(beanNew.getData().get(i).getCourse_Name());
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
                    // Binds the course names to the course dropdown
                    binding.courseDropdown.setAdapter(adapter);
                    binding.courseDropdown.setOnItemClickListener(new AdmissionItemClickListener(0, this, beanNew));
                }
            }
        }
        if (apiType == ApiType.GET_BATCH_LIST_ADMISSON_SUMMARY) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBatchBeanFee beanNew = JWTUtils.parseResponse(responseBean.getData(), ITGKBatchBeanFee.class);
                // A batch reply with rows shows the list area; an empty or unparsable reply
                // switches to the empty view and shows a message.
                if (beanNew != null && beanNew.getData() != null && !beanNew.getData().isEmpty()) {
                    showRecyclerView(true);
                    List<ITGKBatchBeanFee.DataClass> data = beanNew.getData();
                    if (data != null && !data.isEmpty()) {
                        List<String> items = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++)
                            items.add(data.get(i).getBatch_Name());
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
                        // As with courses, batch position i in the dropdown matches data.get(i) in
                        // the list given to the listener.
                        binding.batchDropdown.setAdapter(adapter);
                        binding.batchDropdown.setOnItemClickListener(new BatchItemClickListener(this, data));
                    }else {
                        AppUtils.showMessage(this, "There is no batch found!");
                    }

                } else {
                    showRecyclerView(false);
                    AppUtils.showMessage(activity, "There is no batch found!");
                }
            }
        }
        if (apiType == ApiType.GET_LIST_OF_LNR_ADDMISSION_SUMMURY) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKAddmissionSummaryListBean beanNew = JWTUtils.parseResponse(responseBean.getData(), ITGKAddmissionSummaryListBean.class);
                // Each reply sets a new layout manager and a new adapter, so the previous rows are
                // replaced rather than added to.
                if (beanNew != null && beanNew.getData() != null && !beanNew.getData().isEmpty()) {
                    showRecyclerView(true);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    AdmissionSummaryAdapter adapter = new AdmissionSummaryAdapter();
                    adapter.dataList = beanNew.getData();
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    showRecyclerView(false);
                    AppUtils.showMessage(activity, "There is no batch found!");
                }
            }else{
                showRecyclerView(false);
                AppUtils.showMessage(activity, "There are no admission found!");
            }
        }
    }

}
