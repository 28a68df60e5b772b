/*
 * Shows the learners behind one admission summary entry. onCreate reads the course, batch, center
 * and mode from the Intent extras, encrypts each with JavaCipher and sends a single request.
 * onSuccess puts a valid, non-empty reply into a RecyclerView and otherwise shows a message. The
 * list is loaded only once, in onCreate, and is not refreshed when the screen resumes.
 */
package com.prinenor.activities.channel_partner.sp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.sp.StudentListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.admission.ITGKAddmissionSummaryListBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmissionSummaryStudentListSPActivity extends AppCompatActivity implements LiveDataEvents {

    public AdmissionSummaryStudentListSPActivity activity;
    public ActivityCommonListBinding binding;
    public LiveDataBus liveDataBus;
    /**
     * Set once from the Intent extras in onCreate and used only to build the request.
     */
    public String courseCode, batchCode, mode, centerCode;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;
        setTitle("Admission Summary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getStringExtra returns null for an absent key; these values go to JavaCipher.encrypt
        // unchecked.
        courseCode = getIntent().getStringExtra("Course_Code");
        batchCode = getIntent().getStringExtra("Batch_Code");
        centerCode = getIntent().getStringExtra("Center_Code");
        mode = getIntent().getStringExtra("mode");

        liveDataBus = new LiveDataBus(activity, this);

        // All four keys are sent encrypted in one JSON body; a JSONException becomes unchecked, so
        // no partial body is ever sent.
        JSONObject object = new JSONObject();
        try {
            object.put("Course_Code", JavaCipher.encrypt(courseCode));
            object.put("Batch_Code", JavaCipher.encrypt(batchCode));
            object.put("mode", JavaCipher.encrypt(mode));
            object.put("Center_Code", JavaCipher.encrypt(centerCode));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The only request this screen makes; its reply is handled in onSuccess.
        liveDataBus.getAdmissionSummaryStudentListSP(object, true);
    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType id) {
        // Only this ApiType is handled; any other reply is ignored.
        if (id == ApiType.GET_LIST_OF_LNR_ADDMISSION_SUMMURY) {
            ResponseBean responseBean = (ResponseBean) data;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKAddmissionSummaryListBean listBean = JWTUtils.parseResponse(responseBean.getData(), ITGKAddmissionSummaryListBean.class);
                // A non-empty reply gets a fresh layout manager and adapter with the learner rows.
                if (listBean != null && listBean.getData() != null && !listBean.getData().isEmpty()) {
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    StudentListAdapter adapter = new StudentListAdapter();
                    adapter.dataList = listBean.getData();
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    // An empty reply only shows a message; nothing is hidden or replaced on
                    // screen.
                    AppUtils.showMessage(activity, "There is no batch found!");
                }
            } else {
                // A reply that fails the JWT validity check gets a different message but is
                // otherwise treated like an empty one.
                AppUtils.showMessage(activity, "There are no admission found!");
            }
        }
    }

    /**
     * On an expired session, the "com.prinenor.cpCache" preferences are cleared and HomeActivity
     * restarts with the task cleared, so Back cannot return to this screen.
     */
    @Override
    public final void onFailure(String message) {
        // The cache file is opened up front and cleared only when the message means the session
        // has expired; other failures just show the message.
        SharedPreferences sp = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(this, message);
        if (AppUtils.isSessionExpired(message)) {
            sp.edit().clear().apply();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
