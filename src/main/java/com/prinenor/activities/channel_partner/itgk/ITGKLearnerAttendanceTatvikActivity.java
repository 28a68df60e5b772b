/*
 * Handles server results for a learner attendance screen that reuses the other attendance
 * activity's layout and binding. onCreate requests the course list. The course and
 * attendance-batch results are only stored in fields. A learner lookup result fills the details
 * text views, and a mark-attendance result shows the server's message and closes the screen. A
 * failure shows its message, and an expired session also clears the stored session and restarts at
 * HomeActivity with a fresh task.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.ITGKLearnerAttendanceBean;
import com.prinenor.databinding.ActivityItgkLearnerAttendanceMantraBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Collections;
import java.util.List;

public class ITGKLearnerAttendanceTatvikActivity extends AppCompatActivity implements LiveDataEvents {
    static final int defaultValue = 0;
    ITGKLearnerAttendanceTatvikActivity activity;
    SharedHelper sessionHelper;
    private LiveDataBus liveDataBus;
    /**
     * This binding comes from the activity_itgk_learner_attendance_mantra layout, so every view id
     * used here belongs to that layout.
     */
    private ActivityItgkLearnerAttendanceMantraBinding binding;
    private List<ITGKCourseBean.DataClass> courseList;
    private List<ITGKBatchBean.DataClass> batchList;
    private ITGKLearnerAttendanceBean.DataClass learnerData;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_learner_attendance_mantra);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Learner Attendance");
        sessionHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        // The course list is the only request this activity starts on its own.
        liveDataBus.itgkGetCourseList(true);

        binding.btnCapture.setOnClickListener(v -> {

        });

        binding.btnVerify.setOnClickListener(v -> {

        });

        binding.btnSubmit.setOnClickListener(v -> {

        });
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(LiveDataBean response, ApiType apiType) {

        // The course list is stored but not bound to any view.
        if (apiType == ApiType.ITGK_GET_COURSE_LIST) {
            ResponseBean data = (ResponseBean) response;
            if (JWTUtils.isValidRequest(data.getData())) {
                ITGKCourseBean itgkCourseBean = JWTUtils.parseResponse(data.getData(), ITGKCourseBean.class);
                if (itgkCourseBean != null &&
                        itgkCourseBean.getData() != null &&
                        itgkCourseBean.getData().size() > defaultValue) {
                    courseList = itgkCourseBean.getData();
                } else AppUtils.showMessage(activity, "There is no course found!");
            }
        }

        if (apiType == ApiType.ITGK_GET_ATTENDANCE_BATCHES) {
            ResponseBean data = (ResponseBean) response;
            if (JWTUtils.isValidRequest(data.getData())) {
                ITGKBatchBean itgkBatchBean = JWTUtils.parseResponse(data.getData(), ITGKBatchBean.class);
                if (itgkBatchBean != null &&
                        itgkBatchBean.getData() != null &&
                        itgkBatchBean.getData().size() > defaultValue) {
                    batchList = itgkBatchBean.getData();
                    // Reversed in place, so the server's last batch becomes index 0 of batchList.
                    Collections.reverse(batchList);
                } else AppUtils.showMessage(activity, "There is no batch found!");
            }
        }

        if (apiType == ApiType.ITGK_LEARNER_GET_MARK_ATTENDANCE) {
            ResponseBean data = (ResponseBean) response;
            if (JWTUtils.isValidRequest(data.getData())) {
                ITGKLearnerAttendanceBean itgkLearnerAttendanceBean = JWTUtils.parseResponse(data.getData(), ITGKLearnerAttendanceBean.class);
                if (itgkLearnerAttendanceBean != null &&
                        itgkLearnerAttendanceBean.getData() != null) {
                    learnerData = itgkLearnerAttendanceBean.getData();
                    // Both layouts are shown before the text is filled, so the text views are
                    // visible even if filling them throws.
                    binding.layoutCapture.setVisibility(View.VISIBLE);
                    binding.layoutLearnerDetails.setVisibility(View.VISIBLE);
                    // Each line shows its label followed by the value, or a fixed not-found text
                    // when TextUtils.isEmpty is true, which covers both null and "". For example,
                    // a null DOB shows "Learner DOB not found". An exception is only logged and
                    // leaves the later lines with their previous text.
                    try {
                        if (!TextUtils.isEmpty(learnerData.getBioMatric_Admission_LCode())) {
                            binding.tvLearnerCode.setText("Learner Code : " + learnerData.getBioMatric_Admission_LCode());
                        } else binding.tvLearnerCode.setText("Learner code not found");
                        if (!TextUtils.isEmpty(learnerData.getBioMatric_Admission_Name())) {
                            binding.tvLearnerName.setText("Learner Name : " + learnerData.getBioMatric_Admission_Name());
                        } else binding.tvLearnerName.setText("Learner name not found");
                        if (!TextUtils.isEmpty(learnerData.getBioMatric_Admission_Fname())) {
                            binding.tvFatherName.setText("Learner Father Name : " + learnerData.getBioMatric_Admission_Fname());
                        } else binding.tvFatherName.setText("Learner father name not found");
                        if (!TextUtils.isEmpty(learnerData.getBioMatric_Admission_DOB())) {
                            binding.tvLearnerDob.setText("Learner DOB : " + learnerData.getBioMatric_Admission_DOB());
                        } else binding.tvLearnerDob.setText("Learner DOB not found");
                        if (!TextUtils.isEmpty(learnerData.getCourse_Name())) {
                            binding.tvCourseName.setText("Course Name : " + learnerData.getCourse_Name());
                        } else binding.tvCourseName.setText("Course name not found");
                        if (!TextUtils.isEmpty(learnerData.getBatch_Name())) {
                            binding.tvBatchName.setText("Batch Name : " + learnerData.getBatch_Name());
                        } else binding.tvBatchName.setText("Batch name not found");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty or unparsed lookup hides both layouts and shows a message.
                    binding.layoutCapture.setVisibility(View.GONE);
                    binding.layoutLearnerDetails.setVisibility(View.GONE);
                    AppUtils.showMessage(activity, "There is no data found!");
                }
            }
        }

        if (apiType == ApiType.ITGK_LEARNER_MARK_ATTENDANCE) {
            ResponseBean data = (ResponseBean) response;
            if (JWTUtils.isValidRequest(data.getData())) {
                // The server's message is shown before the screen closes.
                AppUtils.showMessage(activity, data.getMessage());
                finish();
            }
        }
    }

    @Override
    public void onFailure(String failureMessage) {
        // Every failure message is shown before the session-expiry check. On expiry, the stored
        // session is cleared and HomeActivity starts a fresh task.
        AppUtils.showMessage(activity, failureMessage);
        if (AppUtils.isSessionExpired(failureMessage)) {
            sessionHelper.clearSession();
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
