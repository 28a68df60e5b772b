/*
 * Lets the user choose a course and then a batch from two drop-downs, lists the learner fee
 * receipts for that pair, and downloads a receipt as a PDF. onCreate makes both drop-downs
 * tap-only, wires the submit button and requests the course list through LiveDataBus. Every
 * response comes back through onSuccess, which uses the ApiType to fill the course drop-down, fill
 * the batch drop-down, show the receipt list or start a PDF download. onFailure shows the error
 * and, when the session has expired, clears the stored session and restarts at HomeActivity.
 * Submit needs selectedCourse and selectedBatch to be non-null, and setEmptyState switches between
 * the list and the no-data layout.
 */
package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.learner_fee_receipt.ITGKLearnerFeeReceiptAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKLearnerFeeReceiptBean;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKLearnerFeeReceiptDownloadBean;
import com.prinenor.databinding.ActivityItgkLearnerFeeReceiptBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.PdfDownloader;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class ITGKLearnerFeeReceiptActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * Passed as the second argument of the course drop-down's SpinnerItemClickListener; the batch
     * drop-down's listener gets 1 instead.
     */
    public static final int DEFAULT_POSITION = 0;
    public ActivityItgkLearnerFeeReceiptBinding binding;
    public ITGKLearnerFeeReceiptActivity activity;
    public SharedHelper progressHelper;
    public LiveDataBus liveDataBus;
    /**
     * Raw lists holding the parsed entries. Their elements are cast to ITGKCourseBean.DataClass
     * and ITGKBatchBean.DataClass when the name lists are built, so an element of any other type
     * would throw ClassCastException.
     */
    public List courseList, batchList;
    /**
     * Read by the submit button, which sends no request while either one is null.
     */
    public String selectedCourse, selectedBatch;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * true drops the adapter so that no stale rows stay behind, hides the list and shows the
     * no-data layout. false only swaps visibility and keeps whatever adapter is set, so callers
     * set a new adapter after calling it.
     */
    public final void setEmptyState(boolean state) {
        if (state) {
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setVisibility(View.GONE);
            binding.layoutNoData.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.layoutNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_learner_fee_receipt);
        activity = this;
        // getSupportActionBar() is used without a null check, so the activity's theme must supply
        // an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle("Download Receipt");
        progressHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        // Each drop-down is clickable but not focusable, and its text field has TYPE_NULL input,
        // so no soft keyboard opens and text can only come from choosing a list item.
        binding.layoutCourse.setClickable(true);
        binding.layoutCourse.setFocusable(false);
        binding.actvCourse.setInputType(InputType.TYPE_NULL);
        binding.actvCourse.setFocusableInTouchMode(false);
        binding.layoutBatch.setClickable(true);
        binding.layoutBatch.setFocusable(false);
        binding.actvBatch.setInputType(InputType.TYPE_NULL);
        binding.actvBatch.setFocusableInTouchMode(false);

        // Checks run in a fixed order and only the first gap is reported; with both values null,
        // only "Please select course" is shown.
        binding.btnSubmit.setOnClickListener(v -> {
            if (selectedCourse == null) {
                AppUtils.showToast(activity, "Please select course");
            } else if (selectedBatch == null) {
                AppUtils.showToast(activity, "Please select batch");
            } else {
                // "" + turns each value into a String. A null would become "null", but the checks
                // above stop that case.
                liveDataBus.itgkAdmissionFeeReceiptSummary("" + selectedCourse, "" + selectedBatch, true);
            }
        });
        binding.btnSubmit.setVisibility(View.VISIBLE);
        binding.layoutCourse.setVisibility(View.VISIBLE);
        binding.layoutBatch.setVisibility(View.VISIBLE);
        binding.layoutNoData.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Starts with no receipts, no batch adapter, no selected batch and an empty batch field
        // before the course request starts the chain.
        binding.recyclerView.setAdapter(null);
        batchList = null;
        selectedBatch = null;
        binding.actvBatch.setAdapter(null);
        binding.actvBatch.setText("");
        // The reply arrives in onSuccess under ITGK_ADMISSION_FEE_RECEIPT_COURSE.
        liveDataBus.itgkAdmissionFeeReceiptCourse(true);
    }

    @Override
    public void onFailure(String errorResponse) {
        // The toast is shown for every failure; the session check only decides whether to log out
        // as well.
        AppUtils.showToast(activity, errorResponse);
        if (AppUtils.isSessionExpired(errorResponse)) {
            progressHelper.clearSession();
            Intent refresh = new Intent(activity, HomeActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the back stack, so HomeActivity is left as
            // the only activity and Back cannot return to this screen.
            refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(refresh);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes this activity instead of starting a parent; every other item goes
        // to the superclass.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.ITGK_ADMISSION_FEE_RECEIPT_COURSE) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKCourseBean itgkCourseBean = JWTUtils.parseResponse(responseBean.getData(), ITGKCourseBean.class);
                // A null bean, a null list or an empty list only shows a toast and leaves the
                // course drop-down as it was.
                if (itgkCourseBean != null && !(itgkCourseBean.getData() == null) && !(itgkCourseBean.getData().size() <= 0)) {
                    courseList = itgkCourseBean.getData();
                    if (courseList != null && courseList.size() > 0) {
                        List<String> course = new ArrayList<>();
                        // Names are added in list order, so drop-down position i matches
                        // courseList.get(i).
                        for (int i = 0; i < courseList.size(); i++) {
                            course.add(((ITGKCourseBean.DataClass) courseList.get(i)).getCourse_Name());
                        }
                        ArrayAdapter<String> courseListArrayList = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, course);
                        binding.actvCourse.setAdapter(courseListArrayList);
                        binding.actvCourse.setOnItemClickListener(new SpinnerItemClickListener(this, DEFAULT_POSITION));
                    } else {
                        AppUtils.showToast(activity, "There is no course found!");
                        binding.recyclerView.setAdapter(null);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.layoutNoData.setVisibility(View.GONE);
                    }
                } else {
                    AppUtils.showToast(activity, "There is no course found!");
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }

        if (apiType == ApiType.ITGK_ADMISSION_FEE_RECEIPT_BATCH) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // Each batch response replaces batchList and the batch adapter, so the batches shown
            // always come from the latest response.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBatchBean itgkBatchBean = JWTUtils.parseResponse(responseBean.getData(), ITGKBatchBean.class);
                if (itgkBatchBean != null && !(itgkBatchBean.getData() == null) && !(itgkBatchBean.getData().size() <= 0)) {
                    batchList = itgkBatchBean.getData();
                    if (batchList != null && batchList.size() > 0) {
                        List<String> batchName = new ArrayList<>();
                        // The same positional mapping holds: drop-down position i matches
                        // batchList.get(i).
                        for (int i = 0; i < batchList.size(); i++) {
                            batchName.add(((ITGKBatchBean.DataClass) batchList.get(i)).getBatch_Name());
                        }
                        ArrayAdapter<String> branchListArrayList = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, batchName);
                        binding.actvBatch.setAdapter(branchListArrayList);
                        binding.actvBatch.setOnItemClickListener(new SpinnerItemClickListener(this, 1));
                    } else {
                        AppUtils.showToast(activity, "There is no batch found!");
                        binding.recyclerView.setAdapter(null);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.layoutNoData.setVisibility(View.GONE);
                    }
                } else {
                    AppUtils.showToast(activity, "There is no batch found!");
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }

        // Every path other than a valid, non-empty list ends in setEmptyState(true), so an old
        // list never stays on screen after a failed summary.
        if (apiType == ApiType.ITGK_ADMISSION_FEE_RECEIPT_SUMMARY) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerFeeReceiptBean itgkLearnerFeeReceiptBean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerFeeReceiptBean.class);
                if (itgkLearnerFeeReceiptBean != null && !(itgkLearnerFeeReceiptBean.getData() == null) && !(itgkLearnerFeeReceiptBean.getData().size() <= 0)) {
                    List<ITGKLearnerFeeReceiptBean.DataClass> dataList = itgkLearnerFeeReceiptBean.getData();
                    // If building the adapter throws, the screen falls back to the no-data layout
                    // instead of crashing.
                    try {
                        setEmptyState(false);
                        // The adapter gets an ActivityResultHandler built with this activity and
                        // 1.
                        binding.recyclerView.setAdapter(new ITGKLearnerFeeReceiptAdapter(dataList, new ActivityResultHandler(this, 1)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setEmptyState(true);
                    }
                } else {
                    AppUtils.showToast(activity, "There is no data found!");
                    setEmptyState(true);
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
                setEmptyState(true);
            }
        }

        // The data is parsed as a JWT before its contents are used.
        if (apiType == ApiType.ITGK_ADMISSION_FEE_RECEIPT_DOWNLOAD) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerFeeReceiptDownloadBean itgkLearnerFeeReceiptDownloadBean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerFeeReceiptDownloadBean.class);
                if (itgkLearnerFeeReceiptDownloadBean != null && !TextUtils.isEmpty(itgkLearnerFeeReceiptDownloadBean.getData())) {
                    // The parsed bean's data is the receipt's URL; the file name comes from it too.
                    // When the parsed data is empty, this branch does nothing.
                    PdfDownloader.downloadPdf(activity, itgkLearnerFeeReceiptDownloadBean.getData(), AppUtils.getFileName(itgkLearnerFeeReceiptDownloadBean.getData()));
                }
            } else {
                // An invalid response also clears the receipt list, not only the download.
                AppUtils.showToast(activity, responseBean.getMessage());
                setEmptyState(true);
            }
        }
    }

}
