/*
 * Drives an admission summary screen from a course dropdown through a batch dropdown to a list of
 * summary rows. onCreate requests the courses, and onSuccess dispatches each reply by ApiType.
 * Courses fill the course dropdown with AdmissionItemClickListener attached, batches fill the
 * batch dropdown with BatchItemClickListener attached, and summary rows fill the RecyclerView with
 * SummaryItemClickListener attached. setListVisible toggles between the list and an animated
 * no-data view, and onFailure hides the list.
 */
package com.prinenor.activities.channel_partner.sp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.admission.AdmissionItemClickListener;
import com.prinenor.adapters.sp.AdmissionSummaryAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonCourseBean;
import com.prinenor.beans.itgk.ITGKBatchBeanFee;
import com.prinenor.beans.sp.SPAddmissionSummaryListBean;
import com.prinenor.databinding.ActivityAdmissionSummaryBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class AdmissionSummarySPActivity extends AppCompatActivity implements LiveDataEvents {
    public static final int DEFAULT_VALUE = 0;
    public AdmissionSummarySPActivity activity;
    public ActivityAdmissionSummaryBinding binding;
    public LiveDataBus liveDataBus;
    public String courseFilter = "";
    public String batchFilter = "";

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * The empty case also starts the no-data view's animation; the visible case only swaps the
     * views.
     */
    public final void setListVisible(boolean flag) {
        if (flag) {
            binding.summaryList.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        } else {
            binding.summaryList.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
            binding.noDataView.playAnimation();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addmission_summary);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Admission Summary");

        // Both dropdowns take taps but no typing: TYPE_NULL blocks the keyboard and disabling
        // touch-mode focus makes a tap show the list.
        binding.batchLayout.setClickable(true);
        binding.batchLayout.setFocusable(false);
        binding.batchDropdown.setInputType(InputType.TYPE_NULL);
        binding.batchDropdown.setFocusableInTouchMode(false);

        binding.courseLayout.setClickable(true);
        binding.courseLayout.setFocusable(false);
        binding.courseDropdown.setInputType(InputType.TYPE_NULL);
        binding.courseDropdown.setFocusableInTouchMode(false);

        liveDataBus = new LiveDataBus(activity, this);
        // The first step of the flow; nothing else is requested from onCreate.
        liveDataBus.getCourseListAdmissionSummary(true);
    }

    @Override

    public final void onSuccess(LiveDataBean data, ApiType id) {

        // Course names are added in server order, so a tapped row's position also indexes
        // courseBean.getData().
        if (id == ApiType.GET_COURSE_LIST_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) data;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonCourseBean courseBean = JWTUtils.parseResponse(responseBean.getData(), CommonCourseBean.class);
                if (courseBean.getData() != null && !courseBean.getData().isEmpty()) {
                    List<String> courses = new ArrayList<>();
                    for (int i = 0; i < courseBean.getData().size(); i++) {
                        courses.add(courseBean.getData().get(i).getCourse_Name());
                    }

                    ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, courses);
                    binding.courseDropdown.setAdapter(adapter);

                    // The listener gets the full course bean and the value 4, so it can map a row
                    // back to its course.
                    binding.courseDropdown.setOnItemClickListener(new AdmissionItemClickListener(4, this, courseBean));
                }
            }
        }

        // A non-empty batch reply fills the batch dropdown and also shows the summary list area;
        // an empty one shows the no-data view with a message.
        if (id == ApiType.GET_BATCH_LIST_ADMISSON_SUMMARY) {
            ResponseBean responseBean = (ResponseBean) data;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBatchBeanFee bean = JWTUtils.parseResponse(responseBean.getData(), ITGKBatchBeanFee.class);
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    setListVisible(true);
                    List<ITGKBatchBeanFee.DataClass> batchList = bean.getData();
                    if (batchList != null && !batchList.isEmpty()) {
                        List<String> batches = new ArrayList<>();
                        for (int i = 0; i < batchList.size(); i++) {
                            batches.add(batchList.get(i).getBatch_Name());
                        }

                        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, batches);
                        binding.batchDropdown.setAdapter(adapter2);
                        // BatchItemClickListener gets batchList in the same order as the names, so
                        // the row position picks the matching batch.
                        binding.batchDropdown.setOnItemClickListener(new BatchItemClickListener(this, batchList));
                    } else {
                        AppUtils.showMessage(this, "There is no batch found!");
                    }
                } else {
                    setListVisible(false);
                    AppUtils.showMessage(activity, "There is no batch found!");
                }
            }
        }

        // Summary rows replace any earlier adapter; each reply installs a new layout manager and
        // adapter.
        if (id == ApiType.GET_LIST_OF_LNR_ADDMISSION_SUMMURY) {
            ResponseBean responseBean = (ResponseBean) data;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                SPAddmissionSummaryListBean listBean = JWTUtils.parseResponse(responseBean.getData(), SPAddmissionSummaryListBean.class);
                if (listBean != null && listBean.getData() != null && !listBean.getData().isEmpty()) {
                    setListVisible(true);
                    binding.summaryList.setLayoutManager(new LinearLayoutManager(this));
                    AdmissionSummaryAdapter adapter = new AdmissionSummaryAdapter();
                    adapter.dataList = listBean.getData();
                    // SummaryItemClickListener receives this activity to act on a tapped summary
                    // row.
                    adapter.clickListener = new SummaryItemClickListener(this);
                    binding.summaryList.setAdapter(adapter);
                } else {
                    // A valid reply with no rows still shows a message, and the no-data view takes
                    // the list's place.
                    setListVisible(false);
                    AppUtils.showMessage(activity, "There is no batch found!");
                }
            } else {
                // A reply that fails the JWT validity check is handled like an empty one, with its
                // own message.
                setListVisible(false);
                AppUtils.showMessage(activity, "There are no admission found!");
            }
        }
    }


    /**
     * Any failure hides the list. On an expired session, only the "com.prinenor.cpCache" preference
     * file is cleared before HomeActivity starts with the task cleared.
     */
    @Override
    public final void onFailure(String message) {
        setListVisible(false);
        // The cache file is opened up front but cleared only on session expiry; other failures
        // leave it intact.
        SharedPreferences sp = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(this, message);
        if (AppUtils.isSessionExpired(message)) {
            // apply() writes the cleared cache in the background, so navigation to HomeActivity is
            // not held up by the write.
            sp.edit().clear().apply();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
