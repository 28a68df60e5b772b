/*
 * Shows a learner verification report for a chosen course and batch. On creation it requests the
 * course list, and the reply fills courseDropdown, whose clicks go to AdmissionItemClickListener
 * with mode 2. A batch-list reply fills batchDropdown in reversed order and wires
 * LivrBatchItemClickListener to that same reversed list. A summary-report reply fills the
 * RecyclerView through LivrSummaryAdapter, or shows the animated empty state when the report has
 * no rows. Failures show the message and, on session expiry, wipe cpCache and restart HomeActivity
 * in a fresh task.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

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
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.admission.AdmissionItemClickListener;
import com.prinenor.adapters.itgk.LivrSummaryAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonCourseBean;
import com.prinenor.beans.itgk.ITGKBatchBeanFee;
import com.prinenor.beans.itgk.ITGKLIVRSummaryReportBean;
import com.prinenor.databinding.LivrBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ITGKLIVRActivity extends AppCompatActivity implements LiveDataEvents {
    public LivrBinding binding;
    public LiveDataBus dataBus;
    /**
     * Has no initial value, so it is null until something assigns it.
     */
    public String courseCode;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * true shows the report list and hides noDataView; false hides the list, shows noDataView and
     * starts its animation.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            this.binding.recyclerView.setVisibility(View.VISIBLE);
            this.binding.noDataView.setVisibility(View.GONE);
            return;
        }
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.noDataView.setVisibility(View.VISIBLE);
        this.binding.noDataView.playAnimation();
    }

    @Override
    public final void onFailure(String message) {
        // Unlike the activate screen, this handler does not call setLoading, so whatever list or
        // empty view was showing stays as it was.
        SharedPreferences sharedPreferences = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);
        AppUtils.showMessage(this, message);
        if (AppUtils.isSessionExpired(message)) {
            sharedPreferences.edit().clear().apply();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.LIVR_COURSE_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonCourseBean courseBean = (CommonCourseBean) JWTUtils.parseResponse(responseBean.getData(), CommonCourseBean.class);
                // Course names are listed in the bean's order, so a dropdown position indexes the
                // same entry of the courseBean passed to the listener.
                if (courseBean.getData() != null && courseBean.getData().size() > 0) {
                    ArrayList<String> courseName = new ArrayList<>();
                    for (int i1 = 0; i1 < courseBean.getData().size(); i1++) {
                        courseName.add(courseBean.getData().get(i1).getCourse_Name());
                    }
                    ArrayAdapter<String> courseAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, courseName);
                    this.binding.courseDropdown.setAdapter(courseAdapter);
                    this.binding.courseDropdown.setOnItemClickListener(new AdmissionItemClickListener(2, this, courseBean));
                }
            }
        }
        if (apiType == ApiType.LIVR_BATCH_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBatchBeanFee batchListBean = (ITGKBatchBeanFee) JWTUtils.parseResponse(responseBean.getData(), ITGKBatchBeanFee.class);
                // A null bean, null list or empty list switches to the empty state with a message,
                // and the dropdown keeps any earlier adapter.
                if (batchListBean == null || batchListBean.getData() == null || batchListBean.getData().size() <= 0) {
                    setLoading(false);
                    AppUtils.showMessage(this, "There is no batch found!");
                } else {
                    final List<ITGKBatchBeanFee.DataClass> batchList = batchListBean.getData();
                    // Reverses the bean's own list in place, so the names and the listener's
                    // batchList share one order. Example: [A, B, C] shows as C, B, A, and position
                    // 0 maps to C.
                    Collections.reverse(batchList);
                    if (batchList != null && batchList.size() > 0) {
                        ArrayList<String> batches = new ArrayList<>();
                        for (int j = 0; j < batchList.size(); j++) {
                            batches.add(batchList.get(j).getBatch_Name());
                        }
                        ArrayAdapter<String> batchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, batches);
                        this.binding.batchDropdown.setAdapter(batchAdapter);
                        this.binding.batchDropdown.setOnItemClickListener(new LivrBatchItemClickListener(this, batchList));
                    } else {
                        AppUtils.showMessage(this, "There is no batch found!");
                    }
                }
            }
        }
        if (apiType == ApiType.LIVR_SUMMARY_REPORT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // An invalid response has no else branch, so the screen keeps whatever it was already
            // showing.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLIVRSummaryReportBean listong = (ITGKLIVRSummaryReportBean) JWTUtils.parseResponse(responseBean.getData(), ITGKLIVRSummaryReportBean.class);
                if (listong == null || listong.getData() == null || listong.getData().size() <= 0) {
                    setLoading(false);
                    AppUtils.showMessage(this, "No Data found");
                } else {
                    // An empty report (null bean, null list or size 0) takes the branch above;
                    // this branch makes the list visible and then attaches the rows.
                    setLoading(true);
                    List<ITGKLIVRSummaryReportBean.Datum> learnerList = listong.getData();
                    RecyclerView recyclerView = this.binding.recyclerView;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(layoutManager);
                    // The adapter receives the bean's list directly, one row per Datum in server
                    // order.
                    this.binding.recyclerView.setAdapter(new LivrSummaryAdapter(learnerList));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_livr_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Learner Verification Report");
        // Makes both dropdowns selection-only: no keyboard, and no focus on touch, so values can
        // only come from the lists.
        this.binding.batchInputLayout.setClickable(true);
        this.binding.batchInputLayout.setFocusable(false);
        this.binding.batchDropdown.setInputType(InputType.TYPE_NULL);
        this.binding.batchDropdown.setFocusableInTouchMode(false);
        this.binding.courseInputLayout.setClickable(true);
        this.binding.courseInputLayout.setFocusable(false);
        this.binding.courseDropdown.setInputType(InputType.TYPE_NULL);
        this.binding.courseDropdown.setFocusableInTouchMode(false);
        this.dataBus = new LiveDataBus(this, this);
        // This is the only request sent from this class; the replies are routed back through
        // onSuccess by ApiType.
        this.dataBus.getCourseListLIVR(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The item matching the fixed id finishes the activity; other items fall through to the
        // default handling.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
