/*
 * Shows a learner's road-safety assessment summary and launches the assessment. On setup it reads
 * the course, batch and name from the launching intent and asks the server, through LiveDataBus,
 * for the learner's result; onSuccess then fills in the attempt count and marks and stores the
 * next attempt number. Pressing start sends a per-day check, and only a valid response with status
 * "1" builds the assessment URL and opens AssessmentBrowserActivity. Both responses arrive in
 * onSuccess, told apart by ApiType, and any failure goes to onFailure. realAttempt is the state
 * the two flows share: the result response writes it and startExam reads it.
 */
package com.prinenor.beans.learner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.learner.AssessmentBrowserActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.databinding.ActivityLnrRoadsafetyDashboardBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.retrofit.UrlHelper;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LNRRoadSafetyDashboardActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * The activity itself, used as the context for the helpers, toasts and intents.
     */
    private Context mContext;
    private LnrSharedHelper sharedHelper;
    /**
     * Built with this activity as its listener, so each response it delivers lands in onSuccess or
     * onFailure.
     */
    private LiveDataBus liveDataBus;
    private ActivityLnrRoadsafetyDashboardBinding binding;
    /**
     * Attempt number sent with the next assessment: the server's attempt count plus one, or 0
     * while no result response has been shown.
     */
    private int realAttempt;
    private String ExamID,RealAttempt,LearnerName,LearnerBatch,LearnerCourse;

    /**
     * Wrapping the base context routes this screen's view inflation through ViewPump; it has to
     * happen here, before any view is inflated.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setUpUI runs, because setUpUI attaches the start button
        // listener through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_roadsafety_dashboard);
        setUpUI();
    }

    private void setUpUI() {
        mContext = LNRRoadSafetyDashboardActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Road Safety");

        sharedHelper = new LnrSharedHelper(mContext);
        liveDataBus = new LiveDataBus(mContext, this);

        // getStringExtra returns null for a missing key, so a missing course, batch or name
        // reaches the result request, the per-day check and the URL as null.
        try {
            ExamID = getIntent().getStringExtra("Exam_Id");
            RealAttempt = getIntent().getStringExtra("Real_Attempt");
            LearnerBatch = getIntent().getStringExtra("LearnerBatch");
            LearnerCourse = getIntent().getStringExtra("LearnerCourse");
            LearnerName = getIntent().getStringExtra("LearnerName");
        }catch (Exception e){
            e.printStackTrace();
        }

        // Requested as soon as the screen opens; its response fills the summary and sets
        // realAttempt, which startExam later reads.
        liveDataBus.lnrCheckRoadSafetyResult(sharedHelper.getLearnerCode(),LearnerCourse,LearnerBatch,true);

        // Only one assessment per day: ask the server before starting the exam
        binding.btnStart.setOnClickListener(view ->
                liveDataBus.lnrCheckRoadSafetyCheckPerDay(sharedHelper.getLearnerCode(),LearnerCourse,LearnerBatch,true));


    }

    /**
     * Runs only for a valid, parsed result; any exception while filling the labels is printed and
     * the rest of the method is skipped.
     */
    private void showDataIntoUI (LNRRoadSafetyResultBean.DataClass data){

        try {
            // Example: a totalrow of 2 shows "2" and sets realAttempt to 3, so the next exam is
            // sent with realat=3.
            if (!TextUtils.isEmpty(String.valueOf(data.getTotalrow()))) {
                binding.tvAttempts.setText(String.valueOf(data.getTotalrow()));
                realAttempt = data.getTotalrow()+1;
            }

            // String.valueOf turns a null marks into the text "null", which this check rejects, so
            // the marks label keeps its layout text when the server sends none.
            if (!TextUtils.isEmpty(String.valueOf(data.getMarks())) && !String.valueOf(data.getMarks()).equalsIgnoreCase("null")) {
                binding.tvMarks.setText(String.valueOf(data.getMarks()));
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Called only from the per-day check response, never directly by the button, so the server
     * decides whether the exam opens.
     */
    private void startExam (){

        String LearnerCode,LearnerName_,CourseCode,BatchCode,ExamId,Chapter,Topic,Total,rAttempt;

        // Each value goes through AppUtils.encodeValue before it is placed in the query string,
        // and is trimmed afterwards.
        LearnerCode = AppUtils.encodeValue(sharedHelper.getLearnerCode()).trim();
        LearnerName_ = AppUtils.encodeValue(LearnerName).trim();
        CourseCode = AppUtils.encodeValue(LearnerCourse).trim();
        BatchCode = AppUtils.encodeValue(LearnerBatch).trim();
        // examid, chapter, topic and total are fixed literals here, not values taken from the
        // intent or the server.
        ExamId = AppUtils.encodeValue("4").trim();
        Chapter = AppUtils.encodeValue("52").trim();
        Topic = AppUtils.encodeValue("0").trim();
        Total = AppUtils.encodeValue("10").trim();
        // If start is pressed before the result response arrives, realAttempt is still 0 and
        // realat=0 is sent.
        rAttempt = AppUtils.encodeValue(String.valueOf(realAttempt)).trim();

        // The base URL is joined to lcode= with no separator, so it must already end with whatever
        // the query string needs; the parameters follow in the order written here.
        String url = UrlHelper.ROAD_SAFETY_BASE_URL +"lcode="+LearnerCode+
                "&name="+LearnerName_+
                "&batch="+BatchCode+
                "&course="+CourseCode+
                "&examid="+ExamId+
                "&chapter="+Chapter+
                "&topic="+Topic+
                "&total="+Total+
                "&realat="+rAttempt;

        Intent intent = new Intent(mContext, AssessmentBrowserActivity.class);
        // The finished URL is handed over under the extra key "url".
        intent.putExtra("url",String.valueOf(url));
        startActivity(intent);
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {

        // A result is decoded only when JWTUtils.isValidRequest accepts the response; otherwise
        // the summary and realAttempt stay as they were.
        if (apiType == ApiType.LNR_ROAD_SAFETY_RESULT) {
            String iResponse = ((ResponseBean) liveDataBean).getData();
            final boolean availableVersion = JWTUtils.isValidRequest(iResponse);
            if (availableVersion) {
                LNRRoadSafetyResultBean bean = JWTUtils.parseResponse(iResponse, LNRRoadSafetyResultBean.class);
                if (bean != null && bean.getData() != null) {
                    showDataIntoUI(bean.getData());
                }
            }
        }

        // The exam starts only when the response is valid, has data, reports no error and has a
        // status equal to "1" ignoring case. An error response shows nothing. Any other status
        // shows the server's message, or the fixed one-per-day text when that message is empty.
        if (apiType == ApiType.LNR_ROAD_SAFETY_CHECK_PER_DAY) {
            String iResponse = ((ResponseBean) liveDataBean).getData();
            final boolean availableVersion = JWTUtils.isValidRequest(iResponse);
            if (availableVersion) {
                LNRRoadSafetyCheckPerDayBean bean = JWTUtils.parseResponse(iResponse, LNRRoadSafetyCheckPerDayBean.class);
                if (bean != null && bean.getData() != null) {
                    if (!bean.getData().isError()){
                        if (bean.getData().getStatus().equalsIgnoreCase("1")){
                            startExam();
                        }else {
                            AppUtils.showToast(mContext, TextUtils.isEmpty(bean.getData().getMsg()) ? "Per day only one assessment is allowed." : bean.getData().getMsg());

                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String iMessage) {
        // The message is shown for every failure, before the session check decides whether to
        // leave the screen.
        AppUtils.showToast(mContext, iMessage);
        // On an expired session the stored session is cleared, HomeActivity starts with
        // CLEAR_TOP, CLEAR_TASK and NEW_TASK and this screen finishes, so back navigation cannot
        // return to this screen.
        if (AppUtils.isSessionExpired(iMessage)) {
            sharedHelper.clearSession();
            startActivity(new Intent(mContext, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home arrow just closes this screen rather than navigating to a declared
        // parent.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
