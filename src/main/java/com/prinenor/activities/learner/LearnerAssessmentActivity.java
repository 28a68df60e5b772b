/*
 * Drives the learner's assessment screen through a chain of asynchronous LiveDataBus requests
 * whose replies all come back to onSuccess, keyed by ApiType. Creation requests the learner's
 * course and batch. That reply is stored in courseBatch and triggers the assessment-list request,
 * whose exam names fill the dropdown. A status reply stores its first record in assessmentStatus
 * and sets the label and enabled state of the two attempt buttons. An attempt starts either
 * straight from an attempt button or after a passed road-safety check, and needs courseBatch,
 * assessmentStatus, assessments and selectedPosition to be set; it opens
 * AssessmentInstructionActivity with the exam, attempt, batch, course and name as string extras.
 */
package com.prinenor.activities.learner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.activities.channel_partner.sp.DialogButtonListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNRAssessmentBean;
import com.prinenor.beans.learner.LNRAssessmentStatusBean;
import com.prinenor.beans.learner.LNRCheckBioAttendanceBean;
import com.prinenor.beans.learner.LNRCourseBatchAssessment;
import com.prinenor.beans.learner.LNRRoadSafetyStatusBean;
import com.prinenor.databinding.LnrAssessmentBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LiveDataEvents so the bus created in onCreate delivers every reply, success or
 * failure, to this activity.
 */
public class LearnerAssessmentActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * Holds this activity itself. It is the Context for dialogs, intents, adapters and messages,
     * including inside the anonymous listeners, where this would mean the listener.
     */
    public LearnerAssessmentActivity activity;
    public LnrAssessmentBinding binding;
    public LiveDataBus liveDataBus;

    /**
     * Assessments from the latest list reply, kept in the same order as the dropdown names, so a
     * dropdown position is also an index into this list.
     */
    public List<LNRAssessmentBean.DataClass> assessments;
    public LnrSharedHelper sessionManager;
    /**
     * Course, batch and name of the learner from the course-batch reply. It stays null until that
     * reply arrives, and the button handlers do nothing while it is null.
     */
    public LNRCourseBatchAssessment.DataClass courseBatch;
    /**
     * First record of the latest status reply. Its two attempts supply the status text and real
     * attempt number used by the buttons and by the launch.
     */
    public LNRAssessmentStatusBean.DataClass assessmentStatus;
    public static final int INITIAL_INDEX = 0;

    /**
     * Both are kept as strings. selectedPosition is parsed with Integer.parseInt as an index into
     * assessments, so "1" picks the second assessment. attemptMode equal to "1" sends a passed
     * road-safety check to the first attempt, and any other value sends it to the second.
     */
    public String selectedPosition, attemptMode;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Shows a non-cancelable prompt, so back or an outside tap cannot close it; its single button
     * is handled by a DialogButtonListener built with 4. It is shown when the attendance reply has
     * status 0 or an error flag.
     */
    public final void showAttendanceDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Please mark your attendance first.");
        alertDialog.setMessage("Before starting your assessment, please mark your attendance on https://www.learner-portal.example/");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("CLOSE", new DialogButtonListener(4));
        alertDialog.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_assessment);

        activity = this;
        // getSupportActionBar() is used without a null check, so the activity theme must provide
        // an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.assessment));

        sessionManager = new LnrSharedHelper(activity);

        liveDataBus = new LiveDataBus(activity ,this);
        // These four settings make the dropdown a pick-only field: the layout takes clicks but not
        // focus, and TYPE_NULL with no touch focus keeps the soft keyboard from opening.
        binding.assessmentInputLayout.setClickable(true);
        binding.assessmentInputLayout.setFocusable(false);
        binding.assessmentDropdown.setInputType(InputType.TYPE_NULL);
        binding.assessmentDropdown.setFocusableInTouchMode(false);
        // Starts the request chain; the reply arrives in onSuccess as LNR_COURSE_BATCH_ASSESSMENT
        // and leads to the assessment-list request.
        liveDataBus.learnerCourseBatchAssessment(true);

        // Starts the first attempt directly, without the road-safety check. It does nothing until
        // both the status reply and the course batch have arrived.
        binding.btnFirstAttempt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (assessmentStatus != null && assessmentStatus.getAttempt_First() != null&& courseBatch!=null) {
                    // This is an exact, case-sensitive match on "Completed", while the button
                    // state set in onSuccess uses a case-insensitive match.
                    if (!assessmentStatus.getAttempt_First().getStatus().equals("Completed")) {
                        String attemptNo = assessmentStatus.getAttempt_First().getRealAttempt();
                        Intent intent = new Intent(activity, AssessmentInstructionActivity.class);
                        // The exam is found by parsing selectedPosition, so a selection must
                        // already exist. With selectedPosition "0", the first assessment's exam id
                        // is sent.
                        intent.putExtra("Exam_Id", String.valueOf(assessments.get(Integer.parseInt(selectedPosition)).getExam_id()));
                        intent.putExtra("Real_Attempt", String.valueOf(attemptNo));
                        // Batch, course and name are sent as trimmed strings, so surrounding
                        // spaces in the reply do not reach the instruction screen.
                        intent.putExtra("LearnerBatch", String.valueOf(courseBatch.getAdmission_Batch()).trim());
                        intent.putExtra("LearnerCourse", String.valueOf(courseBatch.getAdmission_Course()).trim());
                        intent.putExtra("LearnerName", String.valueOf(courseBatch.getAdmission_Name()).trim());
                        startActivity(intent);
                    }
                    else{
                        AppUtils.showMessage(activity,"First attempt is completed.");
                    }
                }
            }


        });
        // Starts the second attempt only after the first one reads "Completed". Otherwise it asks
        // the learner to finish the first attempt; a completed second attempt gets its own
        // message.
        binding.btnSecondAttempt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                    if (assessmentStatus != null && assessmentStatus.getAttempt_First() != null && courseBatch != null) {
                        if (assessmentStatus.getAttempt_First().getStatus().equals("Completed")) {

                            // The status handler shows these buttons only when the reply holds
                            // both attempts.
                            if (!assessmentStatus.getAttempt_Second().getStatus().equals("Completed")) {
                                String attemptNo = assessmentStatus.getAttempt_Second().getRealAttempt();
                                Intent intent = new Intent(activity, AssessmentInstructionActivity.class);
                                intent.putExtra("Exam_Id", String.valueOf(assessments.get(Integer.parseInt(selectedPosition)).getExam_id()));
                                intent.putExtra("Real_Attempt", String.valueOf(attemptNo));
                                intent.putExtra("LearnerBatch", String.valueOf(courseBatch.getAdmission_Batch()).trim());
                                intent.putExtra("LearnerCourse", String.valueOf(courseBatch.getAdmission_Course()).trim());
                                intent.putExtra("LearnerName", String.valueOf(courseBatch.getAdmission_Name()).trim());
                                startActivity(intent);
                            } else {
                                AppUtils.showMessage(activity, "Second attempt is completed.");
                            }
                        } else {
                            AppUtils.showMessage(activity, "Please complete first attempt.");
                        }
                    }

            }
        });
        // Starts the gated path by asking the server whether the learner has passed road safety
        // for this course and batch. The reply in onSuccess either shows the road-safety dialog or
        // launches the attempt chosen by attemptMode.
        binding.btnStartAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (courseBatch != null) {
                    // Course is passed before batch here, the reverse of the order used for
                    // learnerAssessmentList.
                    liveDataBus.lnrCheckRoadSafety(sessionManager.getLearnerCode(),courseBatch.getAdmission_Course(),courseBatch.getAdmission_Batch(), true);
                }
            }


        });


    }

    @Override
    public final void onSuccess(LiveDataBean dataBean, ApiType type) {
        if (type == ApiType.LNR_ASSESSMENT_LIST) {
            ResponseBean responseBean = (ResponseBean) dataBean;
            String data = responseBean.getData();
            if (JWTUtils.isValidRequest(data)) {
                LNRAssessmentBean assessmentListBean = JWTUtils.parseResponse(data, LNRAssessmentBean.class);
                // A missing or empty list leaves both the dropdown and assessments unchanged.
                if (assessmentListBean != null && assessmentListBean.getData() != null && assessmentListBean.getData().size() > 0) {
                    assessments = assessmentListBean.getData();
                    if (assessments != null && assessments.size() > 0) {
                        // Names are added in list order, so dropdown item i maps to
                        // assessments.get(i). For three assessments, the dropdown shows three
                        // names at positions 0 to 2.
                        List<String> dropdownList = new ArrayList<>();
                        for (int i = 0; i < assessments.size(); i++) {
                            dropdownList.add(assessments.get(i).getExam_name());
                        }
                        ArrayAdapter<String> dropdownAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, dropdownList);
                        binding.assessmentDropdown.setAdapter(dropdownAdapter);
                        // Item clicks go to a ChannelPartnerItgkListener built with this activity
                        // and 10.
                        binding.assessmentDropdown.setOnItemClickListener(new ChannelPartnerItgkListener(this,10));
                    } else {
                        AppUtils.showMessage(activity, "There is no assessment found!");
                    }
                }


            }
        }
        if (type == ApiType.LNR_COURSE_BATCH_ASSESSMENT) {

            ResponseBean responseBean = (ResponseBean) dataBean;
            String data = responseBean.getData();
            if (JWTUtils.isValidRequest(data)) {
                LNRCourseBatchAssessment courseBatchBean = JWTUtils.parseResponse(data, LNRCourseBatchAssessment.class);
                if (courseBatchBean != null && courseBatchBean.getData() != null) {
                    // Storing courseBatch here is what lets the button handlers act. The list
                    // request then uses its batch and course, batch first.
                    courseBatch = courseBatchBean.getData();
                    liveDataBus.learnerAssessmentList(courseBatch.getAdmission_Batch(),courseBatch.getAdmission_Course(),true);
                }
            }
        }
        if (type == ApiType.LNR_ASSESSMENT_STATUS){
            ResponseBean bean = (ResponseBean) dataBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                Log.d("data",bean.getData());
                LNRAssessmentStatusBean assessmentStatusBean = JWTUtils.parseResponse(bean.getData(), LNRAssessmentStatusBean.class);
                if(assessmentStatusBean !=null && assessmentStatusBean.getData() !=null && !assessmentStatusBean.getData().isEmpty()) {
                    // Only the first record in the list is used; any others are ignored.
                    assessmentStatus = assessmentStatusBean.getData().get(0);

                    // Both attempts must be present for the attempt layout to be shown. If either
                    // one is missing, or the list is empty, the layout is hidden.
                    if (assessmentStatus.getAttempt_First() != null && assessmentStatus.getAttempt_Second() != null) {
                        try {
                            binding.layoutAttempts.setVisibility(View.VISIBLE);
                            // Each button takes the server's status text as its label and is
                            // disabled only when that text is "Completed" in any letter case. An
                            // empty status leaves that button as it was. For example, first
                            // "Completed" and second "Pending" give a disabled first button and an
                            // enabled second one.
                            if (!TextUtils.isEmpty(assessmentStatus.getAttempt_First().getStatus())) {
                                binding.btnFirstAttempt.setText(assessmentStatus.getAttempt_First().getStatus());

                                if(assessmentStatus.getAttempt_First().getStatus().equalsIgnoreCase("Completed")){
                                    binding.btnFirstAttempt.setEnabled(false);
                                }
                                else{
                                    binding.btnFirstAttempt.setEnabled(true);
                                }
                            }
                            if (!TextUtils.isEmpty(assessmentStatus.getAttempt_Second().getStatus())) {
                                binding.btnSecondAttempt.setText(assessmentStatus.getAttempt_Second().getStatus());
                                if(assessmentStatus.getAttempt_Second().getStatus().equalsIgnoreCase("Completed")){
                                    binding.btnSecondAttempt.setEnabled(false);
                                }
                                else{
                                    binding.btnSecondAttempt.setEnabled(true);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while updating the buttons is printed and hides the
                            // whole attempt area, rather than leaving it half updated.
                            e.printStackTrace();
                            binding.layoutAttempts.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutAttempts.setVisibility(View.GONE);
                    }
                } else {
                    binding.layoutAttempts.setVisibility(View.GONE);
                }
            }


        }

        // Attendance reply: status 0 or an error flag shows the attendance prompt. Any other
        // status continues to the same road-safety check that the start button makes.
        if (type == ApiType.LNR_CHECK_BIO_ATTENDANCE) {
            ResponseBean responseBean = (ResponseBean) dataBean;
            String data = responseBean.getData();
            if (JWTUtils.isValidRequest(data)) {
                LNRCheckBioAttendanceBean alertBean = JWTUtils.parseResponse(data, LNRCheckBioAttendanceBean.class);
                // A missing body does nothing, so neither a prompt nor a check follows.
                if (alertBean != null && alertBean.getData() != null) {
                    if (!alertBean.getData().isError()) {
                        if (alertBean.getData().getStatus() == 0) {
                            showAttendanceDialog();
                        } else {
                            // Needs courseBatch, which is set by the earlier course-batch reply.
                            liveDataBus.lnrCheckRoadSafety(sessionManager.getLearnerCode(),courseBatch.getAdmission_Course(),courseBatch.getAdmission_Batch(), true);
                        }
                    } else {
                        showAttendanceDialog();
                    }
                }
            }

        }

        if (type == ApiType.LNR_ROAD_SAFETY_STATUS) {
            ResponseBean responseBean = (ResponseBean) dataBean;
            String data = responseBean.getData();
            if (JWTUtils.isValidRequest(data)) {
                LNRRoadSafetyStatusBean roadSafetyStatusBean = JWTUtils.parseResponse(data, LNRRoadSafetyStatusBean.class);
                if (roadSafetyStatusBean != null && roadSafetyStatusBean.getData() != null) {
                    // Status is compared as text. Only "0" means the module is not passed; any
                    // other value goes on to launch an attempt.
                    if (roadSafetyStatusBean.getData().getStatus().equalsIgnoreCase("0")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                        alertDialog.setTitle("Please complete road safety module first.");
                        alertDialog.setMessage("\u092a\u094d\u0930\u093f\u092f \u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 ,\n\u0915\u094d\u092f\u093e \u0906\u092a \u091c\u093e\u0928\u0924\u0947 \u0939\u0948 \u0915\u0940 \u0939\u0930 \u0935\u0930\u094d\u0937 \u0939\u092e\u093e\u0930\u0947 \u0926\u0947\u0936 \u092e\u0947\u0902 \u0932\u0917\u092d\u0917 1.5 \u0932\u093e\u0916 \u0932\u094b\u0917\u094b \u0915\u0940 \u0938\u095c\u0915 \u0926\u0941\u0930\u094d\u0918\u091f\u0928\u093e\u0913\u0902 \u092e\u0947\u0902 \u092e\u0943\u0924\u094d\u092f\u0941 \u0939\u094b \u091c\u093e\u0924\u0940 \u0939\u0948 | \u0907\u0928\u0915\u093e \u092e\u0941\u0916\u094d\u092f \u0915\u093e\u0930\u0923 \u092f\u093e\u0924\u093e\u092f\u093e\u0924 \u0928\u093f\u092f\u092e\u094b \u0915\u0940 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0928 \u0939\u094b\u0928\u093e \u092f\u093e \u0905\u0928\u0926\u0947\u0916\u093e \u0915\u0930\u0928\u093e \u0935 \u0905\u0928\u094d\u092f \u0915\u093e\u0930\u0923 \u0939\u0948 | \u092a\u0930\u093f\u0935\u0939\u0928 \u090f\u0935\u0902 \u0938\u095c\u0915 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0935\u093f\u092d\u093e\u0917, \u0930\u093e\u091c\u0938\u094d\u0925\u093e\u0928 \u0938\u0930\u0915\u093e\u0930 \u0926\u094d\u0935\u093e\u0930\u093e RS-CIT \u0915\u094b\u0930\u094d\u0938 \u092e\u0947\u0902 \u092a\u0902\u091c\u0940\u0915\u0943\u0924 \u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u093f\u092f\u094b\u0902 \u0915\u094b \u0938\u095c\u0915 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0915\u0947 \u092a\u094d\u0930\u0924\u093f \u091c\u093e\u0917\u0930\u0942\u0915 \u0915\u0930\u0928\u0947 \u0939\u0947\u0924\u0941 \u0907\u0938 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0930\u092e \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u092a\u0939\u0932 \u0915\u0940 \u0917\u092f\u0940 \u0939\u0948 |\nRS-CIT \u0915\u0947 INTERNAL ASSESSMENT ATTEMPT/\u092a\u0942\u0930\u094d\u0923 \u0915\u0930\u0928\u0947 \u0938\u0947 \u092a\u0939\u0932\u0947 \u0915\u092e \u0938\u0947 \u0915\u092e \u090f\u0915 \u092c\u093e\u0930 \u0906\u092a\u0915\u094b \u201cROAD SAFETY MODULE\u201d \u0915\u0947 \u0915\u094d\u0935\u093f\u091c/\u092e\u0942\u0932\u094d\u092f\u093e\u0919\u094d\u0915\u0928 \u0938\u0947\u0915\u094d\u0936\u0928 \u092e\u0947\u0902 40% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 (10 \u092e\u0947\u0902 \u0938\u0947 \u0915\u092e \u0938\u0947 \u0915\u092e 4 \u092a\u094d\u0930\u0936\u094d\u0928\u094b\u0902 \u0915\u0947 \u0938\u0939\u0940 \u0909\u0924\u094d\u0924\u0930) \u0915\u0947 \u0938\u093e\u0925 \u0909\u0924\u094d\u0924\u0940\u0930\u094d\u0923/\u092a\u093e\u0938 \u0939\u094b\u0928\u093e \u0905\u0928\u093f\u0935\u093e\u0930\u094d\u092f \u0939\u0948 | \u091c\u093f\u0938\u0915\u0947 \u0909\u092a\u0930\u093e\u0902\u0924 \u0939\u0940 \u0906\u092a RS-CIT \u0915\u0947 INTERNAL ASSESSMENT ATTEMPT \u0915\u0930 \u092a\u093e\u090f\u0902\u0917\u0947 |\n\u0905\u0924\u0903 \u0906\u092a\u0915\u094b \u0938\u0941\u091d\u093e\u0935 \u0926\u093f\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948 \u0915\u0940 \u0906\u092a \u0938\u0930\u094d\u0935\u092a\u094d\u0930\u0925\u092e INTERNAL ASSESSMENT \u0938\u0947\u0915\u094d\u0936\u0928 \u092e\u0947\u0902 \u0909\u092a\u0932\u092c\u094d\u0927 \u201c\u0938\u095c\u0915 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u091c\u093e\u0917\u0930\u0942\u0915\u0924\u093e\u201d \u092a\u0930 \u0906\u0927\u093e\u0930\u093f\u0924 \u0915\u094d\u0935\u093f\u091c/\u092e\u0942\u0932\u094d\u092f\u093e\u0919\u094d\u0915\u0928 \u092a\u0942\u0930\u094d\u0923/\u0909\u0924\u094d\u0924\u0940\u0930\u094d\u0923 \u0915\u0930\u0947\u0902 \u0909\u0938\u0915\u0947 \u0909\u092a\u0930\u093e\u0902\u0924 RS-CIT \u0915\u0947 INTERNAL ASSESSMENT \u0906\u092a\u0915\u094b \u0909\u092a\u0932\u092c\u094d\u0927   | \u201cROAD SAFETY MODULE\u201d \u0915\u0947 \u0921\u093f\u091c\u093f\u091f\u0932 \u0915\u0902\u091f\u0947\u0902\u091f \u0938\u0947\u0915\u094d\u0936\u0928 \u092e\u0947\u0902 \u092d\u0940 \u0938\u095c\u0915 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0938\u0947 \u091c\u0941\u0921\u0940 \u0915\u0908 \u092e\u0939\u0924\u094d\u0935\u092a\u0942\u0930\u094d\u0923/\u0930\u094b\u091a\u0915 \u091c\u093e\u0928\u0915\u093e\u0930\u0940\u092f\u093e\u0902 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u0948|");
                        // The dialog is non-cancelable, so the learner must press one of its two
                        // buttons to leave it.
                        alertDialog.setCancelable(false);
                        // Continue is handled by a RoadSafetyContinueListener given this activity.
                        // Close only dismisses the dialog, leaving the learner on this screen with
                        // no attempt started.
                        alertDialog.setPositiveButton("Continue", new RoadSafetyContinueListener(this));
                        alertDialog.setNegativeButton("Close", (dialog, which) -> dialog.dismiss());
                        alertDialog.create().show();
                    } else {
                        // A passed check launches an attempt. attemptMode "1" selects the first
                        // attempt; any other value, null included, selects the second. The
                        // completion rules are the same as for the two attempt buttons.
                        if ("1".equalsIgnoreCase(attemptMode)) {
                            if (assessmentStatus != null && courseBatch !=null) {
                                if (!assessmentStatus.getAttempt_First().getStatus().equals("Completed")) {
                                    String attemptNo = assessmentStatus.getAttempt_First().getRealAttempt();
                                    Intent intent = new Intent(activity, AssessmentInstructionActivity.class);
                                    intent.putExtra("Exam_Id", String.valueOf(assessments.get(Integer.parseInt(selectedPosition)).getExam_id()));
                                    intent.putExtra("Real_Attempt", String.valueOf(attemptNo));
                                    intent.putExtra("LearnerBatch", String.valueOf(courseBatch.getAdmission_Batch()).trim());
                                    intent.putExtra("LearnerCourse", String.valueOf(courseBatch.getAdmission_Course()).trim());
                                    intent.putExtra("LearnerName", String.valueOf(courseBatch.getAdmission_Name()).trim());
                                    startActivity(intent);
                                } else {
                                    AppUtils.showMessage(activity, "First attempt is completed.");
                                }
                            }
                        } else {
                            if (assessmentStatus != null && courseBatch !=null) {
                                if (assessmentStatus.getAttempt_First().getStatus().equals("Completed")) {

                                    if (!assessmentStatus.getAttempt_Second().getStatus().equals("Completed")) {
                                        String attemptNo = assessmentStatus.getAttempt_Second().getRealAttempt();
                                        Intent intent = new Intent(activity, AssessmentInstructionActivity.class);
                                        intent.putExtra("Exam_Id", String.valueOf(assessments.get(Integer.parseInt(selectedPosition)).getExam_id()));
                                        intent.putExtra("Real_Attempt", String.valueOf(attemptNo));
                                        intent.putExtra("LearnerBatch", String.valueOf(courseBatch.getAdmission_Batch()).trim());
                                        intent.putExtra("LearnerCourse", String.valueOf(courseBatch.getAdmission_Course()).trim());
                                        intent.putExtra("LearnerName", String.valueOf(courseBatch.getAdmission_Name()).trim());
                                        startActivity(intent);
                                    } else {
                                        AppUtils.showMessage(activity, "Second attempt is completed.");
                                    }
                                } else {
                                    AppUtils.showMessage(activity, "Please complete first attempt.");
                                }
                            }
                        }
                    }
                }
            }


        }
    }


    /**
     * Shows every failure message. When AppUtils treats the message as a session expiry, it also
     * clears the stored session and restarts at HomeActivity.
     */
    @Override
    public final void onFailure(String message) {

        AppUtils.showMessage(activity, message);

        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            // NEW_TASK together with CLEAR_TASK empties the current task, so back cannot return to
            // this screen once the session is cleared.
            Intent intent = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
