/*
 * Lets the user pick a course and then one of its batches from two dropdowns, and then loads
 * learner ratings for that pair into a list. Every server result comes back through onSuccess with
 * an ApiType. The course result fills the course dropdown. Picking a course clears any batch
 * choice and requests that course's batches. The batch result fills the batch dropdown, and Submit
 * sends the two chosen codes to load ratings. A failure shows its message, and an expired session
 * also clears the stored session and restarts at HomeActivity with a fresh task.
 */
package com.prinenor.activities.channel_partner.itgk;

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
import com.prinenor.adapters.itgk.ITGKRatingByLearnersAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.ITGKGetRatingByLearnersBean;
import com.prinenor.databinding.ItgkRatingByLearnersBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ITGKGetRatingByLearnerActivity extends AppCompatActivity implements LiveDataEvents {
    ITGKGetRatingByLearnerActivity activity;
    /**
     * Zero, used as the lower bound in the size checks and as the start index of the name-building
     * loops.
     */
    static final int defaultValue = 0;
    SharedHelper sessionHelper;
    private LiveDataBus liveDataBus;
    private ItgkRatingByLearnersBinding binding;
    private List<ITGKCourseBean.DataClass> courseList;
    private List<ITGKBatchBean.DataClass> batchList;
    String selectedCourseName, selectedBatchName;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes this activity's layout inflation go through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Exactly one of the rating list and the no-data view is visible after each call.
     */
    private void showList(boolean flag) {
        if (flag) {
            binding.ratingRecyclerView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        } else {
            binding.ratingRecyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned first because every later step and callback reads views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_rating_by_learners);
        activity = this;

        // These calls assume the theme supplies an action bar, since getSupportActionBar would
        // return null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Rating By Learners");
        sessionHelper = new SharedHelper(activity);
        // This activity is passed as the LiveDataEvents listener, so every request made through
        // liveDataBus reports back to onSuccess or onFailure here.
        liveDataBus = new LiveDataBus(activity, this);

        // The text layouts are made clickable but not focusable so that a tap opens the dropdown
        // instead of focusing a text field.
        binding.courseInputLayout.setClickable(true);
        binding.courseInputLayout.setFocusable(false);

        // TYPE_NULL stops the keyboard and typing, so a value can only come from the list and its
        // click listener.
        binding.courseDropdown.setInputType(InputType.TYPE_NULL);
        binding.courseDropdown.setFocusableInTouchMode(false);

        binding.batchInputLayout.setClickable(true);
        binding.batchInputLayout.setFocusable(false);

        binding.batchDropdown.setInputType(InputType.TYPE_NULL);
        binding.batchDropdown.setFocusableInTouchMode(false);

        // Courses are requested once at start; batches are requested only after a course is
        // chosen.
        liveDataBus.itgkGetCourseList(true);

        binding.btnSubmit.setOnClickListener(v -> {
            // A tap is ignored with no message until both a course code and a batch code are set.
            if (!TextUtils.isEmpty(selectedCourseName) && !TextUtils.isEmpty(selectedBatchName)) {
                liveDataBus.itgkGetRatingByLearner(selectedCourseName, selectedBatchName, true);
            }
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
    public void onSuccess( LiveDataBean response, ApiType apiType) {

        // The three branches are separate ifs keyed on apiType, so only the branch matching the
        // request runs.
        if (apiType == ApiType.ITGK_GET_COURSE_LIST) {
            ResponseBean data = (ResponseBean) response;
            // A response that fails isValidRequest leaves the dropdown unchanged and shows no
            // message.
            if (JWTUtils.isValidRequest(data.getData())) {
                ITGKCourseBean itgkCourseBean = JWTUtils.parseResponse(data.getData(), ITGKCourseBean.class);
                if (itgkCourseBean != null &&
                        itgkCourseBean.getData() != null &&
                        itgkCourseBean.getData().size() > defaultValue) {
                    // Kept as a field because the click listener looks up the tapped entry by
                    // position. courseNames is built in the same order, so position n in the
                    // dropdown is courseList.get(n).
                    courseList = itgkCourseBean.getData();
                    if (courseList != null && courseList.size() > 0) {
                        List<String> courseNames = new ArrayList<>();
                        for (int i = defaultValue; i < courseList.size(); i++) {
                            courseNames.add(courseList.get(i).getCourse_Name());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                (activity, android.R.layout.simple_list_item_1, courseNames);
                        binding.courseDropdown.setAdapter(adapter);
                        // Picking a course resets the batch side: the stored code becomes null,
                        // the text is cleared and the old adapter is removed. For example, after
                        // course A with batch 3 and then course B, Submit stays inert until a
                        // batch from B's new list is picked.
                        binding.courseDropdown.setOnItemClickListener((parent, view, position, id) -> {
                            selectedCourseName = courseList.get(position).getCourse_Code();
                            selectedBatchName = null;
                            binding.batchDropdown.setText("", false);
                            binding.batchDropdown.setAdapter(null);
                            if (!TextUtils.isEmpty(selectedCourseName))
                                liveDataBus.itgkGetBatchList(selectedCourseName, true);
                        });
                    } else AppUtils.showMessage(activity, "There is no course found!");
                } else AppUtils.showMessage(activity, "There is no course found!");
            }
        }

        if (apiType == ApiType.ITGK_GET_BATCH_LIST) {
            ResponseBean data = (ResponseBean) response;
            if (JWTUtils.isValidRequest(data.getData())) {
                ITGKBatchBean itgkBatchBean = JWTUtils.parseResponse(data.getData(), ITGKBatchBean.class);
                if (itgkBatchBean != null &&
                        itgkBatchBean.getData() != null &&
                        itgkBatchBean.getData().size() > defaultValue) {
                    batchList = itgkBatchBean.getData();
                    // The list is reversed in place before the names are built, so dropdown
                    // positions still match batchList indices. A server list [B1, B2, B3] shows as
                    // B3, B2, B1, and tapping position 0 stores B3's code.
                    Collections.reverse(batchList);
                    if (batchList != null && batchList.size() > 0) {
                        List<String> batchNames = new ArrayList<>();
                        for (int i = defaultValue; i < batchList.size(); i++) {
                            batchNames.add(batchList.get(i).getBatch_Name());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                (activity, android.R.layout.simple_list_item_1, batchNames);
                        binding.batchDropdown.setAdapter(adapter);
                        binding.batchDropdown.setOnItemClickListener((parent, view, position, id) -> {
                            // Keeps the batch code. Choosing another course reloads the batches
                            // and clears this value until a batch is picked again.
                            selectedBatchName = batchList.get(position).getBatch_Code();
                        });
                    } else AppUtils.showMessage(activity, "There is no batch found!");
                } else AppUtils.showMessage(activity, "There is no batch found!");
            }
        }

        if (apiType == ApiType.ITGK_GET_RATING_BY_LEARNER) {
            ResponseBean data = (ResponseBean) response;
            if (JWTUtils.isValidRequest(data.getData())) {
                ITGKGetRatingByLearnersBean itgkGetRatingByLearnersBean = JWTUtils.parseResponse(data.getData(), ITGKGetRatingByLearnersBean.class);
                if (itgkGetRatingByLearnersBean != null &&
                        itgkGetRatingByLearnersBean.getData() != null &&
                        itgkGetRatingByLearnersBean.getData().getItgkCodes() != null &&
                        itgkGetRatingByLearnersBean.getData().getItgkCodes().size() > defaultValue) {
                    // The list is shown only when the response carries at least one itgkCodes
                    // entry.
                    showList(true);
                    List<ITGKGetRatingByLearnersBean.DataClass.ItgkCodes> ITGKGetRatingByLearnersBeanList = itgkGetRatingByLearnersBean.getData().getItgkCodes();
                    try {
                        // The item callback does nothing. An exception while building or setting
                        // the adapter is only logged, which leaves the recycler with whatever
                        // adapter it already had.
                        ITGKRatingByLearnersAdapter reportIndexAdapter = new ITGKRatingByLearnersAdapter(ITGKGetRatingByLearnersBeanList, item -> { });
                        binding.ratingRecyclerView.setAdapter(reportIndexAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showList(false);
                    AppUtils.showMessage(activity, "There is no rating found!");
                }
            } else {
                // An invalid response hides the list but, unlike the empty case, shows no message.
                showList(false);
            }
        }
    }

    @Override
    public void onFailure( String failureMessage) {
        // The message is shown for every failure, before the session-expiry check.
        AppUtils.showMessage(activity, failureMessage);
        if (AppUtils.isSessionExpired(failureMessage)) {
            sessionHelper.clearSession();
            // These flags clear the existing task, so Back cannot return to this screen after the
            // session is cleared.
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
