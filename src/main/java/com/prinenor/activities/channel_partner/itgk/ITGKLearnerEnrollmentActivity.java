/*
 * Lets a user pick a course and then a batch from server-filled dropdowns, lists that batch's
 * learners, and hands one learner plus a chosen biometric device to a device-specific enrollment
 * screen. onCreate requests the course list and the device registration check together, and
 * onSuccess routes each response by ApiType. Picking a course requests its batches. Search needs a
 * course, a batch and a non-empty device list before it asks for learners. The dropdown picks are
 * kept as string indexes into courseList and batchList, which the search request, the learner
 * sheet and onMachineSelected all read back.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.LearnerListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKBioMetricDeviceBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.ITGKLearnerEnrollmentStudentBean;
import com.prinenor.databinding.ItgkRatingByLearnersBinding;
import com.prinenor.fragments.itgk.BioMetricDeviceSheet;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.BioMetricSelectListener;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ITGKLearnerEnrollmentActivity extends AppCompatActivity implements LiveDataEvents, BioMetricSelectListener {
    public ITGKLearnerEnrollmentActivity activity;
    /**
     * Passed as clickId 0 to the course dropdown's ItgkViewClickListener; the batch dropdown uses
     * the literal 1.
     */
    public static final int DEFAULT_VALUE = 0;
    public SharedHelper progressHelper;
    public LiveDataBus liveDataBus;
    public ItgkRatingByLearnersBinding binding;
    public List<ITGKCourseBean.DataClass> courseList;
    /**
     * Dropdown position kept as a string and turned back into a courseList index with
     * Integer.parseInt wherever a course code or name is needed.
     */
    public String selectedCoursePosition;
    public List<ITGKBatchBean.DataClass> batchList;
    /**
     * Index into batchList as reversed in onSuccess, not into the server's original order.
     */
    public String selectedBatchPosition;
    /**
     * Stays null until a device-check response carries at least one device; the search button
     * refuses to run while it is null or empty.
     */
    public List<ITGKBioMetricDeviceBean.DataClass> bioMetricDeviceList;
    /**
     * The sheet opened by the last learner tap, kept so onMachineSelected can dismiss it.
     */
    public BioMetricDeviceSheet bottomSheetFragment;

    @Override
    public void attachBaseContext(Context base) {
        // ViewPump wraps the base context so view inflation for this screen goes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_rating_by_learners);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Learner Enrollment");
        progressHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        // The date and learner-count fields are clickable but not focusable, and both dropdowns
        // get TYPE_NULL input, so no keyboard opens and their text only changes through list picks
        // or code.
        binding.tilStartDate.setClickable(true);
        binding.tilStartDate.setFocusable(false);
        binding.actvCourse.setInputType(InputType.TYPE_NULL);
        binding.actvCourse.setFocusableInTouchMode(false);
        binding.tilLearnerCount.setClickable(true);
        binding.tilLearnerCount.setFocusable(false);
        binding.actvBatch.setInputType(InputType.TYPE_NULL);
        binding.actvBatch.setFocusableInTouchMode(false);

        // Both requests go out at once. The course dropdown gets its adapter and listener only
        // when the course response arrives.
        liveDataBus.itgkGetCourseList(true);
        liveDataBus.itgkCheckBioMetricDeviceRegistration(true);

        binding.btnSearch.setOnClickListener(v -> {
            binding.actvCourse.clearListSelection();
            binding.actvCourse.clearFocus();
            binding.actvBatch.clearListSelection();
            binding.actvBatch.clearFocus();
            // Checks run in order (course, batch, device list), and the first one that fails stops
            // the search. Choosing a course clears the batch text, so a batch of the new course
            // must be picked before searching again.
            if (binding.actvCourse.getText() == null || binding.actvCourse.getText().toString().equalsIgnoreCase("")) {
                binding.actvCourse.setError("Please Select Course");
                binding.actvCourse.requestFocus();
                AppUtils.hideSoftKeyboard(activity);
                return;
            }

            if (binding.actvBatch.getText() == null || binding.actvBatch.getText().toString().equalsIgnoreCase("")) {
                binding.actvBatch.setError("Please Select Batch");
                binding.actvBatch.requestFocus();
                AppUtils.hideSoftKeyboard(activity);
                return;
            }

            // The device check returned no usable list, so a non-cancelable dialog asks for a
            // device to be registered first.
            if (bioMetricDeviceList == null || bioMetricDeviceList.size() <= 0) {
                showRegistrationError();
                return;
            }

            // The stored positions are parsed back into indexes to send the selected course code
            // and batch code with the learner request.
            liveDataBus.itgkLearnerListAttendanceEnrollment(courseList.get(Integer.parseInt(selectedCoursePosition)).getCourse_Code(), batchList.get(Integer.parseInt(selectedBatchPosition)).getBatch_Code(), true);
        });
    }

    private void showRegistrationError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Enrollment failed");
        builder.setMessage("First off all please register Bio-Metric device.  \n after device registration you can enroll learner.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows exactly one of the learner list or the no-data text.
     */
    public void setListVisible(boolean isVisible) {
        if (isVisible) {
            binding.rvLearners.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.rvLearners.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMachineSelected(ITGKBioMetricDeviceBean.DataClass machine, ITGKLearnerEnrollmentStudentBean.DataClass student) {
        // The sheet is dismissed before any new screen is started.
        if (bottomSheetFragment != null) {
            bottomSheetFragment.dismiss();
        }

        // The make is compared case-insensitively. "TATVIK" and "MANTRA" each open their own
        // activity with the same six extras, whose keys the target screen reads back. Any other
        // make only dismisses the sheet.
        if (machine.getBioMatric_Make().equalsIgnoreCase("TATVIK")) {
            Intent intent = new Intent(activity, ITGKTatvikLearnerEnrollmentActivity.class);
            intent.putExtra("course_name", courseList.get(Integer.parseInt(selectedCoursePosition)).getCourse_Name());
            intent.putExtra("course_code", courseList.get(Integer.parseInt(selectedCoursePosition)).getCourse_Code());
            intent.putExtra("batch_name", batchList.get(Integer.parseInt(selectedBatchPosition)).getBatch_Name());
            intent.putExtra("batch_code", batchList.get(Integer.parseInt(selectedBatchPosition)).getBatch_Code());
            intent.putExtra("machine_object", machine);
            intent.putExtra("student_object", student);
            startActivity(intent);
        } else if (machine.getBioMatric_Make().equalsIgnoreCase("MANTRA")) {
            Intent intent = new Intent(activity, ITGKMantraLearnerEnrollmentActivity.class);
            intent.putExtra("course_name", courseList.get(Integer.parseInt(selectedCoursePosition)).getCourse_Name());
            intent.putExtra("course_code", courseList.get(Integer.parseInt(selectedCoursePosition)).getCourse_Code());
            intent.putExtra("batch_name", batchList.get(Integer.parseInt(selectedBatchPosition)).getBatch_Name());
            intent.putExtra("batch_code", batchList.get(Integer.parseInt(selectedBatchPosition)).getBatch_Code());
            intent.putExtra("machine_object", machine);
            intent.putExtra("student_object", student);
            startActivity(intent);
        }
    }

    /**
     * One listener class serves both dropdowns: clickId 0 handles course picks, and 1 handles
     * batch picks.
     */
    public class ItgkViewClickListener implements AdapterView.OnItemClickListener {

        private int clickId;

        public ItgkViewClickListener(
                int clickId) {
            this.clickId = clickId;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            if (clickId == 0) {
                // The course pick requests that course's batches. It then empties the batch text,
                // adapter, learner count and start date, and hides the list, so nothing from the
                // previous course can be searched with.
                selectedCoursePosition = String.valueOf(position);
                binding.actvCourse.clearListSelection();
                binding.actvCourse.clearFocus();
                AppUtils.hideSoftKeyboard(activity);

                if (binding.actvCourse.getText() == null || binding.actvCourse.getText().toString().equalsIgnoreCase(""))
                    binding.actvCourse.setText("");

                liveDataBus.itgkGetBatchList(courseList.get(position).getCourse_Code(), true);
                binding.actvBatch.clearListSelection();
                binding.actvBatch.clearFocus();
                binding.actvBatch.setText("");
                // The batch dropdown has no adapter until the new batch response sets one.
                binding.actvBatch.setAdapter(null);
                binding.tilLearnerCount.getEditText().getText().clear();
                binding.tilStartDate.getEditText().getText().clear();
                setListVisible(false);
            } else if (clickId == 1) {
                selectedBatchPosition = String.valueOf(position);
                binding.actvBatch.clearListSelection();
                binding.actvBatch.clearFocus();
                AppUtils.hideSoftKeyboard(activity);

                if (binding.actvBatch.getText() == null || binding.actvBatch.getText().toString().equalsIgnoreCase(""))
                    binding.actvBatch.setText("");
                // The learner count and start date are copied from the chosen batch into the
                // read-only fields.
                binding.tilLearnerCount.getEditText().setText(batchList.get(position).getBatch_No_of_Learners());
                binding.tilStartDate.getEditText().setText(batchList.get(position).getBatch_Start_Date());
                setListVisible(false);
            }

        }
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType type) {
        // Each branch parses the payload only after JWTUtils.isValidRequest accepts it; an invalid
        // payload is ignored, except in the learner branch.
        if (type == ApiType.ITGK_CHECK_BIO_METRIC_DEVICE_REGISTRATION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBioMetricDeviceBean bean = JWTUtils.parseResponse(responseBean.getData(), ITGKBioMetricDeviceBean.class);
                // Only a non-empty device list is stored. Otherwise a toast is shown and the field
                // keeps its earlier value.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    bioMetricDeviceList = bean.getData();
                } else {
                    AppUtils.showToast(activity, "There is no bio-metric machine found");
                }
            }
        }

        if (type == ApiType.ITGK_GET_COURSE_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKCourseBean bean = JWTUtils.parseResponse(responseBean.getData(), ITGKCourseBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    courseList = bean.getData();
                    if (courseList == null || courseList.size() <= 0) {
                        AppUtils.showToast(activity, "There is no course found!");
                        return;
                    }

                    // Names are added in courseList order, so a dropdown position is also the
                    // matching courseList index.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < courseList.size(); i++) {
                        list.add(courseList.get(i).getCourse_Name());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                    binding.actvCourse.setAdapter(adapter);
                    binding.actvCourse.setOnItemClickListener(new ItgkViewClickListener(DEFAULT_VALUE));
                } else {
                    AppUtils.showToast(activity, "There is no course found!");
                }
            }
        }

        if (type == ApiType.ITGK_GET_BATCH_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBatchBean bean = JWTUtils.parseResponse(responseBean.getData(), ITGKBatchBean.class);

                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    batchList = bean.getData();
                    // The list is reversed in place before the names are built. For example,
                    // server order [A, B, C] shows C, B, A, and position 0 then selects C.
                    Collections.reverse(batchList);

                    if (batchList == null || batchList.size() <= 0) {
                        AppUtils.showToast(activity, "There is no batch found!");
                        return;
                    }

                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < batchList.size(); i++) {
                        list.add(batchList.get(i).getBatch_Name());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                    binding.actvBatch.setAdapter(adapter);
                    binding.actvBatch.setOnItemClickListener(new ItgkViewClickListener(1));
                } else {
                    // An empty batch response drops the old list and adapter so batches of a
                    // previous course cannot be picked.
                    batchList = null;
                    binding.actvBatch.setAdapter(null);
                    AppUtils.showToast(activity, "There is no batch found!");
                }
            }
        }

        if (type == ApiType.ITGK_LEARNER_LIST_ATTENDANCE_ENROLLMENT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerEnrollmentStudentBean bean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerEnrollmentStudentBean.class);
                // With learners present, the list is shown and each learner row gets a tap handler
                // that opens the device sheet.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    setListVisible(true);
                    List<ITGKLearnerEnrollmentStudentBean.DataClass> learnerList = bean.getData();

                    try {
                        binding.rvLearners.setAdapter(new LearnerListAdapter(learnerList, student -> {

                            FragmentManager fm = getSupportFragmentManager();
                            // Each tap builds a new sheet whose arguments carry the device list
                            // under "machine_item" and the tapped learner under "student_item".
                            bottomSheetFragment = new BioMetricDeviceSheet();

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("machine_item", (ArrayList<ITGKBioMetricDeviceBean.DataClass>) bioMetricDeviceList);
                            bundle.putSerializable("student_item", student);
                            bottomSheetFragment.setArguments(bundle);
                            bottomSheetFragment.show(fm, bottomSheetFragment.getTag());
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(activity, "There is no learners found!");
                    setListVisible(false);
                }
            } else {
                // An invalid learner response hides the list without a toast.
                setListVisible(false);
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // Every failure is toasted. The learner-not-found message also empties the list, and a
        // session-expired message clears the stored session and restarts HomeActivity in a cleared
        // task.
        AppUtils.showToast(activity, message);

        if (message.equalsIgnoreCase("Learner List Attendance not Found")) {
            binding.rvLearners.setAdapter(null);
            setListVisible(false);
        }

        if (AppUtils.isSessionExpired(message)) {
            progressHelper.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
