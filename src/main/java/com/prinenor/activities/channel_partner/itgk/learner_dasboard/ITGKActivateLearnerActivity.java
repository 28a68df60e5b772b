/*
 * Lets an ITGK move learners of a chosen course and batch into ilearn. Course names load on
 * creation into courseDropdown, whose clicks go to AdmissionItemClickListener with mode 1. A
 * batch-list response fills batchDropdown, and its clicks go to ActivateBatchItemClickListener.
 * Whenever courseCode and batchCode are both non-empty, onResume requests the learner list and
 * shows it through LearnerTransferAdapter with a LearnerActivateListener.
 * showActivateConfirmDialog sends an encrypted transfer request on Yes, and a status-200 reply
 * calls onResume again so the list reloads for the same course and batch.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.admission.AdmissionItemClickListener;
import com.prinenor.adapters.itgk.LearnerTransferAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonCourseBean;
import com.prinenor.beans.itgk.ITGKBatchBeanFee;
import com.prinenor.beans.itgk.learner.LNRILearnTransferListBean;
import com.prinenor.databinding.ActivateLearnerBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ITGKActivateLearnerActivity extends AppCompatActivity implements LiveDataEvents {
    public ActivateLearnerBinding binding;
    public LiveDataBus dataBus;
    public ITGKActivateLearnerActivity self;
    /**
     * Both codes start as empty strings, so onResume sends no learner request until both are set;
     * their values are encrypted into the list and transfer request bodies.
     */
    public String courseCode = "";
    public String batchCode = "";

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * true shows the list and hides the empty-state view; false hides the list, shows noDataView
     * and starts its animation.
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

    /**
     * The dialog's message is a fixed string. Yes sends the learner code, courseCode and
     * batchCode, each passed through JavaCipher.encrypt, and the reply arrives in onSuccess as
     * LNR_TRANSFER_TO_ILEARN. Cancel only dismisses the dialog.
     */
    public static void showActivateConfirmDialog(ITGKActivateLearnerActivity activateLNRActivity, LNRILearnTransferListBean.Datum data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activateLNRActivity);
        builder.setTitle("Alert").setMessage("\u090f\u0915\u094d\u091f\u093f\u0935\u0947\u091f \u0932\u0930\u094d\u0928\u093f\u0902\u0917 \u0915\u0930\u0928\u0947 \u092a\u0930 \u0932\u0930\u094d\u0928\u0930 ilearn \u092e\u0947 \u0938\u094d\u0925\u093e\u0928\u093e\u0928\u094d\u0924\u0930\u093f\u0924 \u0939\u094b \u091c\u093e\u090f\u0917\u093e \u0924\u0925\u093e \u0907\u0938\u0915\u0947 \u092c\u093e\u0926 \u0932\u0930\u094d\u0928\u0930 \u0915\u0940 \u0921\u093f\u091f\u0947\u0932\u094d\u0938 \u0915\u094b \u090f\u0921\u093f\u091f \u0928\u0939\u0940\u0902 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0947\u0917\u093e, \u0907\u0938\u0932\u093f\u090f \u090f\u0915\u094d\u091f\u093f\u0935\u0947\u091f \u0932\u0930\u094d\u0928\u093f\u0902\u0917 \u0915\u0930\u0928\u0947 \u0938\u0947 \u092a\u0939\u0932\u0947 \u092f\u0947 \u0938\u0941\u0928\u093f\u0936\u094d\u091a\u093f\u0924 \u0915\u0930 \u0932\u0947 \u0915\u0940 \u0932\u0930\u094d\u0928\u0930 \u0915\u0940 \u0938\u093e\u0930\u0940 \u0921\u093f\u091f\u0947\u0932\u094d\u0938 \u0938\u0939\u0940 \u0939\u0948|");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            JSONObject body = new JSONObject();
            try {
                body.put("Admission_LearnerCode", JavaCipher.encrypt(data.getAdmissionLearnerCode()));
                body.put("Course_Code", JavaCipher.encrypt(activateLNRActivity.courseCode));
                body.put("Batch_Code", JavaCipher.encrypt(activateLNRActivity.batchCode));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activateLNRActivity.dataBus.LearnerTransferToIlearn(body, true);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public final void onFailure(String message) {
        // Switches to the empty-state view first, so a failed call never leaves a stale list on
        // screen.
        setLoading(false);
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
        if (apiType == ApiType.GET_COURSE_LIAT_LNR_TRANSFER) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonCourseBean courseBean = (CommonCourseBean) JWTUtils.parseResponse(responseBean.getData(), CommonCourseBean.class);
                if (courseBean.getData() != null && !courseBean.getData().isEmpty()) {
                    // Names are added in the same order as courseBean's list, so dropdown position
                    // i names entry i of the bean the listener is given; for example, position 0
                    // names entry 0.
                    ArrayList<String> courseName = new ArrayList<>();
                    for (int i1 = 0; i1 < courseBean.getData().size(); i1++) {
                        courseName.add(courseBean.getData().get(i1).getCourse_Name());
                    }
                    ArrayAdapter<String> courseAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, courseName);
                    this.binding.courseDropdown.setAdapter(courseAdapter);
                    this.binding.courseDropdown.setOnItemClickListener(new AdmissionItemClickListener(1, this, courseBean));
                }
            }
        }
        if (apiType == ApiType.GET_BATCH_LIST_LNR_TRANSFER) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBatchBeanFee batchListBean = (ITGKBatchBeanFee) JWTUtils.parseResponse(responseBean.getData(), ITGKBatchBeanFee.class);
                // A null bean, null list or empty list switches to the empty-state view and shows
                // a message.
                if (batchListBean == null || batchListBean.getData() == null || batchListBean.getData().isEmpty()) {
                    setLoading(false);
                    AppUtils.showMessage(this, "There is no batch found!");
                } else {
                    final List<ITGKBatchBeanFee.DataClass> batchList = batchListBean.getData();
                    if (batchList == null || batchList.isEmpty()) {
                        AppUtils.showMessage(this, "There is no batch found!");
                    } else {
                        // Batch names keep batchList's order, so a dropdown position maps directly
                        // to the same index in the list handed to ActivateBatchItemClickListener.
                        ArrayList<String> batches = new ArrayList<>();
                        for (int j = 0; j < batchList.size(); j++) {
                            batches.add(batchList.get(j).getBatch_Name());
                        }
                        ArrayAdapter<String> batchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, batches);
                        this.binding.batchDropdown.setAdapter(batchAdapter);
                        this.binding.batchDropdown.setOnItemClickListener(new ActivateBatchItemClickListener(this, batchList));
                    }
                }
            }
        }
        if (apiType == ApiType.GET_LIST_OF_LNR_TRANSFER_ILEARN) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // An invalid response skips parsing and goes to the else branch below, which shows
                // the empty state.
                LNRILearnTransferListBean listBean = (LNRILearnTransferListBean) JWTUtils.parseResponse(responseBean.getData(), LNRILearnTransferListBean.class);
                if (listBean == null || listBean.getData() == null || listBean.getData().isEmpty()) {
                    setLoading(false);
                    AppUtils.showMessage(this, "There is no batch found!");
                } else {
                    RecyclerView recyclerView = this.binding.recyclerView;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(layoutManager);
                    // Each row gets a LearnerActivateListener bound to this activity;
                    // setLoading(true) is called only after the adapter is in place, so the list
                    // never shows without data.
                    this.binding.recyclerView.setAdapter(new LearnerTransferAdapter(listBean.getData(), new LearnerActivateListener(this)));
                    setLoading(true);
                }
            } else {
                setLoading(false);
                AppUtils.showMessage(this, "There is no batch found!");
            }
        }
        if (apiType == ApiType.LNR_TRANSFER_TO_ILEARN) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            Toast.makeText(this, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
            // Only status 200 triggers the reload through onResume, which repeats the learner-list
            // request for the current course and batch; any other status shows only the server's
            // message in a toast.
            if (responseBean.getStatus() == 200) {
                onResume();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_activate_learner);
        this.self = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Activate Learning in ILEARN");
        // With TYPE_NULL input and no focus in touch mode, the dropdowns raise no keyboard and
        // take values only by picking from their lists.
        this.binding.batchInputLayout.setClickable(true);
        this.binding.batchInputLayout.setFocusable(false);
        this.binding.batchDropdown.setInputType(InputType.TYPE_NULL);
        this.binding.batchDropdown.setFocusableInTouchMode(false);
        this.binding.courseInputLayout.setClickable(true);
        this.binding.courseInputLayout.setFocusable(false);
        this.binding.courseDropdown.setInputType(InputType.TYPE_NULL);
        this.binding.courseDropdown.setFocusableInTouchMode(false);
        this.dataBus = new LiveDataBus(this, this);
        // Starts the chain: the course-list reply fills courseDropdown in onSuccess.
        this.dataBus.getCourseListTransferiLearn(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate. On that first resume both
        // codes are still "", so nothing is sent; once both are set, each return to this screen
        // refreshes the list.
        if (!TextUtils.isEmpty(this.courseCode) && !TextUtils.isEmpty(this.batchCode)) {
            JSONObject body = new JSONObject();
            try {
                body.put("Course_Code", JavaCipher.encrypt(this.courseCode));
                body.put("Batch_Code", JavaCipher.encrypt(this.batchCode));
            } catch (JSONException e) {
                // Unlike the dialog, a JSONException here is rethrown unchecked and crashes rather
                // than sending a partial body.
                throw new RuntimeException(e);
            }
            this.dataBus.getListOfLearnerTransferiLearn(body, true);
            return;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The item matching the fixed id closes this screen; any other item goes to the default
        // handling.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
