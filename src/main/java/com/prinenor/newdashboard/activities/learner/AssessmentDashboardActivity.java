/*
 * Requests the learner's exam instructions from the GetExamInstruction web service when the screen
 * opens and keeps the returned list. From that list the screen either opens the instruction page
 * or builds an exam address and hands it to AssessmentBrowserActivity. The Exam_Id and
 * Real_Attempt extras only go into the request. The exam id, chapter, topic, question count and
 * attempt in the exam address come from the first returned instruction, while the name, course and
 * batch come from intent extras. Both buttons depend on the asynchronous reply having filled
 * getInstructionList, and a failed request sets a flag that makes the next tap retry.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prinenor.R;
import com.prinenor.activities.learner.AssessmentBrowserActivity;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.GetAssessmentInstructionsResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssessmentDashboardActivity extends LearnerBaseActivity implements View.OnClickListener {

    private Context mContext;

    private AppCompatImageView imgBack;
    private AppCompatTextView txtInstruction;
    private Button txtStartAssessmentExam;
    private String ExamID;
    private String RealAttempt;
    private CheckBox checkBoxTM;
    /**
     * Stays null until a GetExamInstruction response arrives with code 200, no error flag and a
     * non-null list. Both click handlers treat null as "no assessment allowed today", unless the
     * last request failed, in which case they request the instructions again.
     */
    private List<GetAssessmentInstructionsResponse.Instruction> getInstructionList;
    /**
     * Set only by onFailure and cleared by every onResponse, so it records whether the latest
     * request got no reply at all.
     */
    private boolean instructionRequestFailed;

    private String LearnerBatch;
    private String LearnerCourse;
    private String LearnerName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        addEventListeners();
        // The buttons' behaviour depends on this request's outcome, which is stored in
        // getInstructionList and instructionRequestFailed.
        callWebserviceforGetInstruction();
    }

    //Add Listeners
    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        txtStartAssessmentExam.setOnClickListener(this);
        txtInstruction.setOnClickListener(this);
    }

    //Init view
    private void initView() {
        mContext = AssessmentDashboardActivity.this;

        imgBack = findViewById(R.id.imgBack);
        checkBoxTM = findViewById(R.id.checkboxTC);
        txtInstruction = findViewById(R.id.txtInstruction);
        txtStartAssessmentExam = findViewById(R.id.txtStartAssessmentExam);

        ExamID = getIntent().getStringExtra("Exam_Id");
        RealAttempt = getIntent().getStringExtra("Real_Attempt");
        LearnerBatch = getIntent().getStringExtra("LearnerBatch");
        LearnerCourse = getIntent().getStringExtra("LearnerCourse");
        LearnerName = getIntent().getStringExtra("LearnerName");
    }

    //Click events
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.txtInstruction:
                viewInstruction();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtStartAssessmentExam:
                // When the box is unchecked the tap does nothing and shows no message.
                if (checkBoxTM.isChecked()) {
                    startExam();
                }
                break;
            default:
                break;
        }
    }

    //View Instruction
    private void viewInstruction() {
        // Only element 0 is used, and an empty list counts the same as a null one.
        if (getInstructionList != null && !getInstructionList.isEmpty()) {
            // String.valueOf turns a null URL into the text "null", so the instruction screen
            // would receive that text rather than a null extra.
            String UrlInstruction = String.valueOf(getInstructionList.get(0).getUrl()).trim();
            Intent intent = new Intent(mContext, AssessmentBrowserInstructionActivity.class);
            intent.putExtra("UrlInstruction", String.valueOf(UrlInstruction));
            startActivity(intent);
        } else if (instructionRequestFailed) {
            // The retry starts a fresh request with its own progress dialog, and the user must tap
            // again after it succeeds to open the page.
            callWebserviceforGetInstruction();
        } else {
            CommonUtils.showToast(mContext, "Per day one assessment is allowed.");
        }
    }

    //For exam start
    private void startExam() {
        if (getInstructionList != null && !getInstructionList.isEmpty()) {
            // Each query value is passed through CommonUtils.base64Encode and then trimmed. The
            // learner code comes from preferences, the name, course and batch from intent extras,
            // and the rest from instruction 0.
            String Exam_lcode = CommonUtils.base64Encode(RKCLLearnerPreferences.getAdmissionLearnercode(mContext)).trim();
            String Exam_name = CommonUtils.base64Encode(LearnerName).trim();
            String Exam_course = CommonUtils.base64Encode(LearnerCourse).trim();
            String Exam_batch = CommonUtils.base64Encode(LearnerBatch).trim();
            String Exam_eid = CommonUtils.base64Encode(String.valueOf(getInstructionList.get(0).getExamId())).trim();
            String Exam_chapter = CommonUtils.base64Encode(String.valueOf(getInstructionList.get(0).getExamChaptercode())).trim();
            String Exam_topic = CommonUtils.base64Encode(String.valueOf(getInstructionList.get(0).getExamSelectedtopic())).trim();
            String Exam_total = CommonUtils.base64Encode(String.valueOf(getInstructionList.get(0).getExamToalque())).trim();
            String Exam_realat = CommonUtils.base64Encode(String.valueOf(getInstructionList.get(0).getRealAttempt())).trim();

            // The server page gets nine query parameters. The examid and realat values come from
            // instruction 0, not from the ExamID and RealAttempt extras used in the request.
            String UrlExam = "https://learning.portal.example/app_assessment_exam.php" + "?lcode=" + Exam_lcode + "&name=" + Exam_name + "&batch=" + Exam_batch + "&course=" + Exam_course + "&examid=" + Exam_eid + "&chapter=" + Exam_chapter + "&topic=" + Exam_topic + "&total=" + Exam_total + "&realat=" + Exam_realat;
            Intent intent = new Intent(mContext, AssessmentBrowserActivity.class);
            intent.putExtra("url", String.valueOf(UrlExam));
            startActivity(intent);
        } else if (instructionRequestFailed) {
            callWebserviceforGetInstruction();
        } else {
            CommonUtils.showToast(mContext, "Per day only one assessment is allowed.");
        }
    }

    //Get Instruction web service
    private void callWebserviceforGetInstruction() {
        // This one dialog is shared by both callbacks and the catch block, each of which dismisses
        // it if it is still showing, so it closes on success, on failure and when building the
        // request throws.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject parameters = new JSONObject();
            // The body carries the function name, the learner code from preferences, and the exam
            // id and attempt from the intent. JSONObject.put with a null value removes the name,
            // so a missing extra leaves its key out. ConvertJsonToMap turns the object into the
            // map the endpoint takes.
            parameters.put("FunctionName", "GetExamInstruction");
            parameters.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            parameters.put("Exam_Id", ExamID);
            parameters.put("Real_Attempt", RealAttempt);
            RKCLController.getInstance().getRequestQueueForToc()
                    .create(RKCLEndPointInterface.class)
                    .getAssessmentInstruction(new ConvertJsonToMap().jsonToMap(parameters))
                    .enqueue(new Callback<GetAssessmentInstructionsResponse>() {
                        @Override
                        public void onResponse(Call<GetAssessmentInstructionsResponse> call, Response<GetAssessmentInstructionsResponse> response) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            // This is cleared before the reply is checked, so any answered
                            // request, even a non-200 reply or one with the error flag set, makes
                            // later taps show the one-per-day toast instead of retrying.
                            instructionRequestFailed = false;
                            if (response.code() == 200 && response.body() != null) {
                                GetAssessmentInstructionsResponse getAssessmentInstructionsResponse = response.body();
                                if (getAssessmentInstructionsResponse != null) {
                                    if (!getAssessmentInstructionsResponse.getError()) {
                                        if (getAssessmentInstructionsResponse.getInstructions() != null) {
                                            // The list is replaced only for a 200 reply with a
                                            // body, no error flag and a non-null list; otherwise
                                            // the previous value is kept, which is null on the
                                            // first load.
                                            getInstructionList = getAssessmentInstructionsResponse.getInstructions();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetAssessmentInstructionsResponse> call, Throwable t) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            // This makes the next tap on either button send the request again. The
                            // list is untouched, so a list from an earlier success still takes
                            // priority over the retry.
                            instructionRequestFailed = true;
                            CommonUtils.showToast(mContext, "Could not load instructions. Please check your connection and tap again.");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception exception) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            exception.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_assessment_dashboard;
    }
}
