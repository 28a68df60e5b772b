/*
 * Lets a channel-partner user pick a course and a batch, list the learners eligible for correction
 * before the final exam, and open one learner's details. Every server reply arrives in onSuccess
 * and is routed by its ApiType: the course list fills the course dropdown, a batch list fills the
 * batch dropdown, the learner list fills the RecyclerView, and a learner-details reply starts the
 * details activity. The course list is requested in onCreate. The learner list is requested only
 * from the submit button, and only once courseName and statusMessage are both non-empty. A
 * learner's details are requested only when a list row is tapped. onFailure shows the error, and
 * if the session has expired it clears the session and returns to the home screen.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.LearnerListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKBatchBeanFee;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.ITGKLearnerDetailsBean;
import com.prinenor.beans.itgk.ITGKLearnerListCorrectionBeforeFinalExamBean;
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

public class ITGKLearnerCorrectionBeforeFinalExamActivity extends AppCompatActivity implements LiveDataEvents {

 public static final int DEFAULT_FLAG = 0;
 public SharedHelper sessionHelper;
 public ITGKLearnerCorrectionBeforeFinalExamActivity activity;
 public LiveDataBus liveDataBus;
 /**
  * These are the course and batch values that the submit button checks and sends. Both start as
  * null, which TextUtils.isEmpty treats as empty, so a first tap on submit only asks for a course.
  */
 public String courseName, statusMessage;
 /**
  * These are raw lists of server rows. Dropdown position i matches list index i, and for batchList
  * that index is taken after the list has been reversed.
  */
 public List courseList;
 public List batchList;
 public ItgkRatingByLearnersBinding binding;

 @Override
 public void attachBaseContext(Context newBase) {
  super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
 }

 /**
  * The RecyclerView and the no-data text are always toggled as a pair, so exactly one of them is
  * visible after each call.
  */
 public void setListVisible(boolean isListVisible){
  if(isListVisible){
   binding.recyclerView.setVisibility(View.VISIBLE);
   binding.tvNoData.setVisibility(View.GONE);
  }else {
   binding.recyclerView.setVisibility(View.GONE);
   binding.tvNoData.setVisibility(View.VISIBLE);
  }
 }

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_rating_by_learners);

  activity = this;

  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  getSupportActionBar().setDisplayShowHomeEnabled(true);
  setTitle("Learner Correction Before Final Exam");


  sessionHelper = new SharedHelper(activity);

  // Registers this activity as the LiveDataEvents receiver, so the reply to every request made
  // here comes back through onSuccess or onFailure.
  liveDataBus = new LiveDataBus(activity, this);

  binding.courseLayout.setClickable(true);
  binding.courseLayout.setFocusable(false);
  // With TYPE_NULL and no focus in touch mode, the dropdown opens its list on a tap but takes no
  // typed text, so only server-supplied entries can be chosen.
  binding.courseDropdown.setInputType(InputType.TYPE_NULL);
  binding.courseDropdown.setFocusableInTouchMode(false);

  binding.batchLayout.setClickable(true);
  binding.batchLayout.setFocusable(false);
  binding.batchDropdown.setInputType(InputType.TYPE_NULL);
  binding.batchDropdown.setFocusableInTouchMode(false);

  //--------get course list from api--------//
  liveDataBus.itgkGetCourseListITGK(true);

  // The learners of the picked course and batch (SpinnerItemClickListener keeps their codes).
  binding.btnSubmit.setOnClickListener(v -> {
   if (TextUtils.isEmpty(courseName)) {
    AppUtils.showMessage(activity, "Please select course");
   } else if (TextUtils.isEmpty(statusMessage)) {
    AppUtils.showMessage(activity, "Please select batch");
   } else {
    // Sends the course first and the batch second; the reply is handled in the
    // ITGK_LEARNER_LIST_CORRECTION_BEFORE_FINAL_EXAM branch of onSuccess.
    liveDataBus.itgkLearnerListCorrectionBeforeFinalExam(courseName, statusMessage, true);
   }
  });
 }


 @Override
 public boolean onOptionsItemSelected(@NonNull MenuItem item) {
  if (item.getItemId() == android.R.id.home) {
   finish();
   return true;
  }

  return super.onOptionsItemSelected(item);
 }

 @Override
 public void onFailure(String errorMsg) {
  AppUtils.showMessage(activity,errorMsg);

  // Only this exact server message, compared case-insensitively, clears the adapter and shows the
  // no-data text. Any other failure leaves the previous learner list on screen.
  if(errorMsg.equalsIgnoreCase("Payment for admission not enabled for this selected course and batch, please try after some time")){
   binding.recyclerView.setAdapter(null);
   this.setListVisible(false);
  }

  // When the session has expired, the session is cleared before the home screen starts.
  if (AppUtils.isSessionExpired(errorMsg)) {
   sessionHelper.clearSession();
   // These flags start HomeActivity in a fresh task with the old one cleared, so Back cannot
   // return to this screen.
   startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
  }

 }

 @Override
 public void onSuccess(LiveDataBean liveDataBeanData, ApiType apiType) {
  if (apiType == ApiType.GET_COURSE_LIST_ITGK) {
   ResponseBean responseBean = (ResponseBean) liveDataBeanData;
   if (JWTUtils.isValidRequest(responseBean.getData())) {

    ITGKCourseBean courseBean = JWTUtils.parseResponse(responseBean.getData(), ITGKCourseBean.class);
    if (courseBean != null) {
     if (courseBean.getData() != null) {
      if (courseBean.getData().size() > 0) {
       courseList = courseBean.getData();

       if (courseList != null && courseList.size() > 0) {
        // This local list shadows the courseName field, so filling the dropdown does not change
        // the value that submit checks.
        List<String> courseName = new ArrayList<>();
        for (int i = 0; i < courseList.size(); i++) {
         courseName.add(((ITGKCourseBean.DataClass) courseList.get(i)).getCourse_Name());
        }

        ArrayAdapter<String> courseAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, courseName);

        binding.courseDropdown.setAdapter(courseAdapter);

        // The same listener class serves both dropdowns; its second argument, 1 here and 0 for the
        // batch dropdown, tells them apart.
        binding.courseDropdown.setOnItemClickListener(new SpinnerItemClickListener(this, 1));
       } else {
        AppUtils.showMessage(activity,"There is no course found!");
       }

      } else {
       AppUtils.showMessage(activity,"There is no course found!");
      }

     } else {
      AppUtils.showMessage(activity,"There is no course found!");
     }

    } else {
     AppUtils.showMessage(activity,"There is no course found!");
    }
   }
  }

  if (apiType == ApiType.GET_BATCH_LIST_ITGK) {
   ResponseBean responseBean = (ResponseBean) liveDataBeanData;
   if (JWTUtils.isValidRequest(responseBean.getData())) {
    ITGKBatchBeanFee batchBean = JWTUtils.parseResponse(responseBean.getData(), ITGKBatchBeanFee.class);

    if (batchBean != null) {
     if (batchBean.getData() != null) {
      if (batchBean.getData().size() > 0) {
       batchList = batchBean.getData();
       // The list is reversed in place before the names are read, so both the dropdown order and
       // the index into batchList follow the reversed order. For example, server rows A, B, C
       // appear as C, B, A, and position 0 is C.
       Collections.reverse(batchList);

       if (batchList != null && batchList.size() > 0) {
        List<String> batchName = new ArrayList<>();
        for (int i = 0; i < batchList.size(); i++) {
         batchName.add(((ITGKBatchBeanFee.DataClass) batchList.get(i)).getBatch_Name());
        }

        ArrayAdapter<String> batchAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, batchName);

        binding.batchDropdown.setAdapter(batchAdapter);

        binding.batchDropdown.setOnItemClickListener(new SpinnerItemClickListener(this,0));
       } else {
        AppUtils.showMessage(activity,"There is no batch found!");
       }


      } else {
       AppUtils.showMessage(activity,"There is no batch found!");
      }

     } else {
      AppUtils.showMessage(activity,"There is no batch found!");
     }
    } else {
     AppUtils.showMessage(activity,"There is no batch found!");
    }
   }
  }

  if (apiType == ApiType.ITGK_LEARNER_LIST_CORRECTION_BEFORE_FINAL_EXAM) {
   ResponseBean responseBean = (ResponseBean) liveDataBeanData;
   if (JWTUtils.isValidRequest(responseBean.getData())) {

    ITGKLearnerListCorrectionBeforeFinalExamBean dataClass = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerListCorrectionBeforeFinalExamBean.class);
    if (dataClass != null) {
     if (dataClass.getData() != null) {

      if (dataClass.getData().size() > 0) {

       // The list is shown before the adapter is built, so if construction throws, the
       // RecyclerView stays visible with whatever adapter it already had.
       this.setListVisible(true);
       List<ITGKLearnerListCorrectionBeforeFinalExamBean.DataClass> list = dataClass.getData();

       try {
        // Tapping a row requests that learner's details by learner code; the reply opens the
        // details screen in the ITGK_GET_LEARNER_DETAILS_FOR_CORRECTION branch.
        LearnerListAdapter learnerListAdapter = new LearnerListAdapter(activity,list,learner ->
                liveDataBus.itgkLearnerDetailsCorrectionBeforeFinalExam(learner.getAdmission_LearnerCode(), true));
        binding.recyclerView.setAdapter(learnerListAdapter);
       } catch (Exception e) {
        e.printStackTrace();
       }

      } else {
       this.setListVisible(false);
       AppUtils.showMessage(activity,"There is no student found!");
      }

     } else {
      this.setListVisible(false);
      AppUtils.showMessage(activity,"There is no student found!");
     }
    } else {
     this.setListVisible(false);
     AppUtils.showMessage(activity,"There is no student found!");
    }
   }else {
    // An invalid learner-list reply hides the list without a message, unlike the empty-data cases
    // above.
    this.setListVisible(false);
   }
  }

  if (apiType == ApiType.ITGK_GET_LEARNER_DETAILS_FOR_CORRECTION) {
   ResponseBean responseBean = (ResponseBean) liveDataBeanData;
   if (JWTUtils.isValidRequest(responseBean.getData())) {

    ITGKLearnerDetailsBean dataClass = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerDetailsBean.class);
    if (dataClass != null) {
     if (dataClass.getData() != null) {
      Intent intent = new Intent(activity, ITGKLearnerCorrectionBeforeFinalExamDetailsActivity.class);
      // The details screen reads this object back under the same "DATA_KEY" key with
      // getSerializableExtra.
      intent.putExtra("DATA_KEY",dataClass.getData());
      startActivity(intent);

     } else {
      AppUtils.showMessage(activity,getString(R.string.no_data_found));
     }
    } else {
     AppUtils.showMessage(activity,getString(R.string.no_data_found));
    }
   } else {
    // In this branch alone an invalid reply shows a generic error; the course and batch branches
    // ignore an invalid reply silently.
    AppUtils.showMessage(activity,getString(R.string.something_went_wrong));
   }
  }
 }
}
