/*
 * Runs a road-safety quiz inside a WebView. The intent brings a content code and a JSON list of
 * content status entries, which Gson parses. Element 0 of that list drives the question-list
 * request sent on create, the quiz details dialog, and the quiz address that startExam loads into
 * the WebView once the dialog's start button is pressed. processRoadSafetyQuestions reshapes the
 * question-list reply into RoadSafetyQuestionBean objects, each holding only the options that
 * carry text. Leaving the screen is gated by isBackButtonEnabled.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinenor.R;
import com.prinenor.beans.RoadSafetyOption;
import com.prinenor.beans.RoadSafetyOptionBean;
import com.prinenor.beans.RoadSafetyQuestionBean;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.RoadSafetyContentAttemptFirstResponse;
import com.prinenor.responsemodels.RoadSafetyQuestionListResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttemptQuizRoadSafetyActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    /**
     * Read by onBackPressed and by the toolbar back icon. While it is true the system back key
     * leaves normally, but the icon does nothing.
     */
    private boolean isBackButtonEnabled = true;

    private WebView webView;
    private String contentCode;
    private AppCompatImageView imgBack;
    public static final String CONTENT_CODE = "CONTENT_CODE";
    private AppCompatTextView txtToolbarTitle;
    public static final String PREVIOUS_JSON_OBJECT = "PREVIOUS_JSON_OBJECT";
    /**
     * Null when the extra is missing (Gson returns null for a null string) or when parsing throws.
     * Only element 0 is ever read.
     */
    private List<RoadSafetyContentAttemptFirstResponse.LearnerContentstatus> previousJSONObject;
    private int currentQuestion = 0;
    private List<RoadSafetyQuestionListResponse.LearnerQueList> learnerContentList;
    private List<RoadSafetyQuestionBean> finalQuestionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learner_road_safety_attempt_quiz);

        initView();
        addEventListeners();
        // The request goes out before the dialog is built, so the loading dialog and the quiz
        // details dialog can be on screen together. With a null list the request throws at get(0)
        // inside its try, its dialog is dismissed, no details dialog appears, and the WebView
        // stays empty.
        callWebServiceForGetRoadSafetyQuestion();
        showExamDialog();
    }

    @Override
    public void onBackPressed() {
        // When disabled, the back key shows a toast instead of finishing the activity.
        if (isBackButtonEnabled) {
            super.onBackPressed();
        } else {
            CommonUtils.showToast(mContext, "Please attempt quiz.");
        }
    }

    //Init view
    private void initView() {
        mContext = AttemptQuizRoadSafetyActivity.this;

        try {
            // contentCode is read before parsing, so it is kept even when the JSON fails to parse.
            contentCode = getIntent().getStringExtra(CONTENT_CODE);
            String jsonString = getIntent().getStringExtra(PREVIOUS_JSON_OBJECT);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the generic list type, so Gson builds
            // LearnerContentstatus elements rather than plain maps.
            previousJSONObject = gson.fromJson(jsonString, new TypeToken<List<RoadSafetyContentAttemptFirstResponse.LearnerContentstatus>>() {
            }.getType());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setText("Quiz");

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        webView.setSoundEffectsEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
    }

    //Add Listeners
    private void addEventListeners() {
        imgBack.setOnClickListener(this);
    }

    //Click events
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgBack) {
            // When back is enabled this tap has no effect; unlike the back key, it does not finish
            // the activity.
            if (!isBackButtonEnabled) {
                CommonUtils.showToast(mContext, "Please attempt quiz.");
            }
        }
    }

    private void showExamDialog() {
        // This guard makes get(0) below valid. It also covers startExam, which is reached only
        // through this dialog's button.
        if (previousJSONObject != null && !previousJSONObject.isEmpty()) {

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_learner_road_safety_exam);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Because the dialog is neither cancelable nor dismissed by an outside touch, its
            // start button is the only way to close it; the back key does not dismiss it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            RelativeLayout rlTop = dialog.findViewById(R.id.rlTop);
            RelativeLayout.LayoutParams layoutParams;
            // The header is given full width and wrap-content height inside the dialog.
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlTop.setLayoutParams(layoutParams);

            TextView dialog_title = dialog.findViewById(R.id.dialog_title);
            TextView txtExamName = dialog.findViewById(R.id.txtExamName);
            TextView txtExamTime = dialog.findViewById(R.id.txtExamTime);
            TextView txtTotalQuestion = dialog.findViewById(R.id.txtTotalQuestion);
            TextView txtLearnerCode = dialog.findViewById(R.id.txtLearnerCode);
            AppCompatButton btnStartExam = dialog.findViewById(R.id.btnStartExam);

            dialog_title.setText("Quiz");
            // A null or empty name shows the "not available" text.
            if (TextUtils.isEmpty(previousJSONObject.get(0).getExamName())) {
                txtExamName.setText("Quiz name not available");
            } else {
                txtExamName.setText("Quiz Name - " + previousJSONObject.get(0).getExamName());
            }

            // The null test catches a missing value and isEmpty catches an empty string. For
            // example, a duration of 30 shows "Quiz Duration - 30 Minutes".
            if (previousJSONObject.get(0).getExamTimeDuration() == null || TextUtils.isEmpty(String.valueOf(previousJSONObject.get(0).getExamTimeDuration()))) {
                txtExamTime.setText("Quiz Duration - Not available");
            } else {
                txtExamTime.setText("Quiz Duration - " + previousJSONObject.get(0).getExamTimeDuration() + " Minutes");
            }

            if (previousJSONObject.get(0).getExamNoofque() == null || TextUtils.isEmpty(String.valueOf(previousJSONObject.get(0).getExamNoofque()))) {
                txtTotalQuestion.setText("Total Question - Not available");
            } else {
                txtTotalQuestion.setText("Total Question - " + previousJSONObject.get(0).getExamNoofque());
            }

            // This follows the same pattern as above, so a null or empty ITGK code shows "Not
            // available".
            if (previousJSONObject.get(0).getAdmissionITGKCode() == null || TextUtils.isEmpty(String.valueOf(previousJSONObject.get(0).getAdmissionITGKCode()))) {
                txtLearnerCode.setText("ITGK Code - Not available");
            } else {
                txtLearnerCode.setText("ITGK Code - " + previousJSONObject.get(0).getAdmissionITGKCode());
            }

            btnStartExam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewDialog) {
                    // The dialog closes first and the quiz then loads into the WebView behind it.
                    dialog.dismiss();
                    startExam();
                }
            });
        }
    }

    //For exam start
    private void startExam() {

        // Each value is passed through CommonUtils.base64Encode and trimmed. The name is fixed to
        // "NA" and the attempt to "1". The course and batch come from preferences, and the rest
        // comes from element 0, including contentid; the contentCode extra is not used here.
        String Exam_lcode = CommonUtils.base64Encode(RKCLLearnerPreferences.getAdmissionLearnercode(mContext)).trim();
        String Exam_name = CommonUtils.base64Encode("NA").trim();
        String Exam_course = CommonUtils.base64Encode(RKCLLearnerPreferences.getCourseCode(mContext)).trim();
        String Exam_batch = CommonUtils.base64Encode(RKCLLearnerPreferences.getBatchCode(mContext)).trim();
        String Exam_eid = CommonUtils.base64Encode(String.valueOf(previousJSONObject.get(0).getExamId())).trim();
        String Exam_chapter = CommonUtils.base64Encode(String.valueOf(previousJSONObject.get(0).getExamChaptercode())).trim();
        String Exam_topic = CommonUtils.base64Encode(String.valueOf(previousJSONObject.get(0).getExamSelectedtopic())).trim();
        String Exam_total = CommonUtils.base64Encode(String.valueOf(previousJSONObject.get(0).getExamNoofque())).trim();
        String ContentCode = CommonUtils.base64Encode(String.valueOf(previousJSONObject.get(0).getContentId())).trim();
        String Exam_realat = CommonUtils.base64Encode("1").trim();

        // The address carries ten query parameters: the nine used by the dashboard's exam address
        // plus contentid.
        String UrlExam = "https://learning.portal.example/app_assessment_exam_roadsafety.php" + "?lcode=" + Exam_lcode + "&name=" + Exam_name + "&batch=" + Exam_batch + "&course=" + Exam_course + "&examid=" + Exam_eid + "&chapter=" + Exam_chapter + "&topic=" + Exam_topic + "&total=" + Exam_total + "&contentid=" + ContentCode + "&realat=" + Exam_realat;

        webView.loadUrl(UrlExam);
    }

    //Call WebService For Get Road Safety Question
    private void callWebServiceForGetRoadSafetyQuestion() {
        // Both callbacks and the catch block dismiss this dialog if it is still showing, so it
        // closes in every outcome.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("FunctionName", "Question_List_Roadsafety");
            parameters.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            parameters.put("Learner_Batch", RKCLLearnerPreferences.getBatchCode(mContext));
            parameters.put("Learner_Course", RKCLLearnerPreferences.getCourseCode(mContext));
            // These values come from element 0. A null previousJSONObject throws here and lands in
            // the catch, so no request is sent. A getter returning null leaves its key out,
            // because JSONObject.put with a null value removes the name.
            parameters.put("Exam_id", previousJSONObject.get(0).getExamId());
            parameters.put("Exam_chaptercode", previousJSONObject.get(0).getExamChaptercode());
            parameters.put("Exam_selectedtopic", previousJSONObject.get(0).getExamSelectedtopic());
            parameters.put("Exam_noofque", previousJSONObject.get(0).getExamNoofque());
            parameters.put("Admission_ITGK_Code", previousJSONObject.get(0).getAdmissionITGKCode());
            parameters.put("Admission_District", previousJSONObject.get(0).getAdmissionDistrict());
            parameters.put("Admission_RspName", previousJSONObject.get(0).getAdmissionRspName());
            RKCLController.getInstance().getRequestQueueForToc()
                    .create(RKCLEndPointInterface.class)
                    .roadSafetyQuestionListRequest(new ConvertJsonToMap().jsonToMap(parameters))
                    .enqueue(new Callback<RoadSafetyQuestionListResponse>() {
                        @Override
                        public void onResponse(Call<RoadSafetyQuestionListResponse> call, Response<RoadSafetyQuestionListResponse> response) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            // Questions are processed only for a 200 reply with a body and no
                            // error flag. Other replies and failures leave finalQuestionData null.
                            if (response.code() == 200 && response.body() != null) {
                                RoadSafetyQuestionListResponse roadSafetyQuestionListResponse = response.body();
                                if (roadSafetyQuestionListResponse != null) {
                                    if (!roadSafetyQuestionListResponse.getError()) {
                                        // If the reply's list is null, processRoadSafetyQuestions
                                        // throws on size() and catches it, leaving
                                        // finalQuestionData as an empty list.
                                        learnerContentList = roadSafetyQuestionListResponse.getLearnerQueList();
                                        processRoadSafetyQuestions();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RoadSafetyQuestionListResponse> call, Throwable t) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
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

    private void processRoadSafetyQuestions() {
        try {
            // The list is rebuilt from scratch on each call. If any question throws, for example
            // on an empty option list at get(0), the loop stops and the list keeps only the
            // questions before it.
            finalQuestionData = new ArrayList<>();
            for (int i = 0; i < learnerContentList.size(); i++) {
                String examId = String.valueOf(learnerContentList.get(i).getExamId());
                String queId = String.valueOf(learnerContentList.get(i).getQueId());
                String examCourse = String.valueOf(learnerContentList.get(i).getExamCourse());
                String examBatch = String.valueOf(learnerContentList.get(i).getExamBatch());
                String examTimeDuration = String.valueOf(learnerContentList.get(i).getExamTimeDuration());
                String examName = String.valueOf(learnerContentList.get(i).getExamName());
                String queDescription = String.valueOf(learnerContentList.get(i).getQueDescription());
                // Only the first option-list entry of each question is read; its two ids and five
                // option slots feed the beans.
                String optionId = String.valueOf(learnerContentList.get(i).getOptionList().get(0).getOptionId());
                String queOptionId = String.valueOf(learnerContentList.get(i).getOptionList().get(0).getQueOptionId());
                String option1 = learnerContentList.get(i).getOptionList().get(0).getOptions().getOption1();
                String option2 = learnerContentList.get(i).getOptionList().get(0).getOptions().getOption2();
                String option3 = learnerContentList.get(i).getOptionList().get(0).getOptions().getOption3();
                String option4 = learnerContentList.get(i).getOptionList().get(0).getOptions().getOption4();
                String option5 = learnerContentList.get(i).getOptionList().get(0).getOptions().getOption5();

                // "NA" marks an unused option slot
                List<RoadSafetyOption> learnerSubjectiveOptionList = new ArrayList<>();
                // Null, empty and "NA" texts are skipped, and each kept option keeps its slot key.
                // For example, "Helmet", "NA", "", "Seat belt" and null become [Option_1 "Helmet",
                // Option_4 "Seat belt"].
                if (!TextUtils.isEmpty(option1) && !option1.equals("NA")) {
                    learnerSubjectiveOptionList.add(new RoadSafetyOption("Option_1", learnerContentList.get(i).getOptionList().get(0).getOptions().getOption1()));
                }

                if (!TextUtils.isEmpty(option2) && !option2.equals("NA")) {
                    learnerSubjectiveOptionList.add(new RoadSafetyOption("Option_2", learnerContentList.get(i).getOptionList().get(0).getOptions().getOption2()));
                }

                if (!TextUtils.isEmpty(option3) && !option3.equals("NA")) {
                    learnerSubjectiveOptionList.add(new RoadSafetyOption("Option_3", learnerContentList.get(i).getOptionList().get(0).getOptions().getOption3()));
                }

                if (!TextUtils.isEmpty(option4) && !option4.equals("NA")) {
                    learnerSubjectiveOptionList.add(new RoadSafetyOption("Option_4", learnerContentList.get(i).getOptionList().get(0).getOptions().getOption4()));
                }

                if (!TextUtils.isEmpty(option5) && !option5.equals("NA")) {
                    learnerSubjectiveOptionList.add(new RoadSafetyOption("Option_5", learnerContentList.get(i).getOptionList().get(0).getOptions().getOption5()));
                }
                // The filtered options are wrapped with the two ids. The question bean takes
                // String.valueOf fields, so a null id or name becomes the text "null".
                RoadSafetyOptionBean subjectiveOptionBean = new RoadSafetyOptionBean(optionId, queOptionId, learnerSubjectiveOptionList);
                RoadSafetyQuestionBean subjectiveQuestionBean = new RoadSafetyQuestionBean(examId, queId, examCourse, examBatch, examTimeDuration, examName, queDescription, subjectiveOptionBean);
                // Beans are appended in the order of the reply's question list.
                finalQuestionData.add(subjectiveQuestionBean);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
