/*
 * Base activity for learner screens: it inflates the subclass's layout, wraps the context with
 * ViewPump, and on every creation runs a chain of three requests. The first fetches the learner's
 * course and batch and saves them in RKCLLearnerPreferences. On success the second sends those
 * saved codes to ask for the road safety status. Only when that status is 0 does the third fetch
 * the content and open an image or video screen for its first item. Each step starts the next only
 * from its success path, so any failure ends the chain without a message. Each step also stores
 * its dialog and call, so onDestroy can dismiss and cancel the latest one.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.GetLearnerCourseBatchResponse;
import com.prinenor.responsemodels.RoadSafetyContentCheckResponse;
import com.prinenor.responsemodels.RoadSafetyContentResponse;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class  LearnerBaseActivity extends AppCompatActivity {
    /**
     * Private to this class, so subclasses keep their own; it is set in onCreate before any
     * request reads it for the dialog or the preferences.
     */
    private Context mContext;
    private ProgressDialog mLoadingDialog;
    /**
     * Holds only the most recently enqueued call; each later step is enqueued from the previous
     * step's onResponse, so the earlier call has already completed when it is replaced.
     */
    private Call<?> mPendingCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before mContext and before the first request, so subclasses that call
        // super.onCreate first can look up views right after it returns.
        setContentView(getLayoutResourceId());
        mContext = this;
        // This runs for every subclass instance, so opening any learner screen repeats the whole
        // three-step chain.
        callWebServiceForGetCourseBatch();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its inflation interceptors apply to every view these
        // screens inflate.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the latest call keeps a late response from touching a finished screen or
        // starting the next step.
        if (mPendingCall != null) {
            mPendingCall.cancel();
        }
        // A dialog still showing while the activity is destroyed would leak its window, so the
        // latest one is dismissed here as well.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Subclasses return their layout resource; it is inflated in onCreate before they look up any
     * views.
     */
    protected abstract int getLayoutResourceId();

    /**
     * Second step of the chain. It reads the course and batch codes that
     * callWebServiceForGetCourseBatch has just saved, so it must only run after those are stored.
     */
    private void callWebServiceForContentCheck() {
        // Each step shows its own loading dialog. The dialog is dismissed on response, on failure,
        // when building the call throws, or when the screen is destroyed.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        // Recording the dialog lets onDestroy dismiss it if the screen closes while this request
        // is in flight.
        mLoadingDialog = mProgressDialog;
        try {
            JSONObject jsParams = new JSONObject();
            jsParams.put("FunctionName", "GetLearnerStatus_Roadsafety");
            jsParams.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            jsParams.put("Learner_Batch", RKCLLearnerPreferences.getBatchCode(mContext));
            jsParams.put("Learner_Course", RKCLLearnerPreferences.getCourseCode(mContext));

            RKCLEndPointInterface mRKCLEndPointInterface = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class);
            final Map<String, Object> params = new ConvertJsonToMap().jsonToMap(jsParams);
            Call<RoadSafetyContentCheckResponse> call = mRKCLEndPointInterface.roadSafetyContentCheckRequest(params);
            mPendingCall = call;
            call.enqueue(new Callback<RoadSafetyContentCheckResponse>() {
                @Override
                public void onResponse(Call<RoadSafetyContentCheckResponse> call, Response<RoadSafetyContentCheckResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            RoadSafetyContentCheckResponse roadSafetyContentCheckResponse = response.body();
                            if (roadSafetyContentCheckResponse != null && !roadSafetyContentCheckResponse.getError()) {

                                RoadSafetyContentCheckResponse.LearnerContentStatus learnerContentStatus = roadSafetyContentCheckResponse.getLearnerContentStatus();
                                // The status must be present, non-empty as text and exactly 0 for
                                // the chain to go on; a status of 1, for example, ends it here
                                // with no screen opened.
                                if (learnerContentStatus != null && learnerContentStatus.getLearnerStaus() != null && !TextUtils.isEmpty(learnerContentStatus.getLearnerStaus().toString())  && learnerContentStatus.getLearnerStaus().intValue()==0){
                                    callWebServiceForGetRoadSafetyContent();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RoadSafetyContentCheckResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Third step. It sends the same learner, batch and course fields as the check under a
     * different FunctionName and gets back the content list.
     */
    private void callWebServiceForGetRoadSafetyContent() {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        mLoadingDialog = mProgressDialog;
        try {
            JSONObject jsParams = new JSONObject();
            jsParams.put("FunctionName", "GetLearnerContent_Roadsafety");
            jsParams.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            jsParams.put("Learner_Batch", RKCLLearnerPreferences.getBatchCode(mContext));
            jsParams.put("Learner_Course", RKCLLearnerPreferences.getCourseCode(mContext));

            RKCLEndPointInterface mRKCLEndPointInterface = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class);
            final Map<String, Object> params = new ConvertJsonToMap().jsonToMap(jsParams);
            Call<RoadSafetyContentResponse> call = mRKCLEndPointInterface.roadSafetyContentRequest(params);
            mPendingCall = call;
            call.enqueue(new Callback<RoadSafetyContentResponse>() {
                @Override
                public void onResponse(Call<RoadSafetyContentResponse> call, Response<RoadSafetyContentResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            RoadSafetyContentResponse roadSafetyContentResponse = response.body();
                            if (roadSafetyContentResponse != null && !roadSafetyContentResponse.getError()) {
                                List<RoadSafetyContentResponse.LearnerContentList> learnerContentList = roadSafetyContentResponse.getLearnerContentList();
                                // An empty list still reaches processRoadSafetyData, where get(0)
                                // throws and the exception is caught, so nothing opens.
                                if (learnerContentList != null){
                                    processRoadSafetyData(learnerContentList);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RoadSafetyContentResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Only the first item is used, and its file type picks the screen. For ".png" it opens
     * RoadSafetyImageActivity with an image URL made of an upload path, the file name and the
     * type. For ".smil" it opens LearnerRoadSafetyVideoActivity with a streaming playlist URL made
     * from the file name. Any other type matches no case and nothing opens. A null type, title or
     * content code makes the switch or toString throw, and the catch swallows it.
     */
    private void processRoadSafetyData(List<RoadSafetyContentResponse.LearnerContentList> learnerContentList) {
        try {
            String contentTitle = learnerContentList.get(0).getTittle().toString();
            String ext = learnerContentList.get(0).getFiletype();
            String contentCode = learnerContentList.get(0).getContentcode().toString();
            switch (ext){
                case ".png":
                    // The stored type is appended as is, so a file "intro" with type ".png" gives
                    // a URL ending in "intro.png"; the content code travels with it as an extra.
                    String url = "http://ilearn.example/uploads/toc/" + learnerContentList.get(0).getFile() + learnerContentList.get(0).getFiletype();
                    Intent intent = new Intent(mContext, RoadSafetyImageActivity.class);
                    intent.putExtra("FILE_URL", url);
                    intent.putExtra("CONTENT_CODE", contentCode);
                    startActivity(intent);
                    break;
                case ".smil":
                    // Here ".smil" is written out instead of the stored type, so file "intro"
                    // gives a path ending in "smil:intro.smil/playlist.m3u8", an HLS playlist.
                    String videoUrl = "http://lms.example:1935/vod/_definst_/smil:" + learnerContentList.get(0).getFile() + ".smil/playlist.m3u8";
                    startActivity(new Intent(mContext, LearnerRoadSafetyVideoActivity.class)
                            .putExtra("FILE_URL", videoUrl)
                            .putExtra("CONTENT_CODE", contentCode)
                    );
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the chain; it needs only the learner code, and its result supplies the batch
     * and course codes the later steps send.
     */
    private  void callWebServiceForGetCourseBatch(){
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        mLoadingDialog = mProgressDialog;
        try {
            JSONObject jsParams = new JSONObject();
            jsParams.put("FunctionName", "GetLearnerCourseBatchAssessment");
            jsParams.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));

            RKCLEndPointInterface mRKCLEndPointInterface = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class);
            final Map<String, Object> params = new ConvertJsonToMap().jsonToMap(jsParams);
            Call<GetLearnerCourseBatchResponse> call = mRKCLEndPointInterface.getCourseBatchByLcode(params);
            mPendingCall = call;
            call.enqueue(new Callback<GetLearnerCourseBatchResponse>() {
                @Override
                public void onResponse(Call<GetLearnerCourseBatchResponse> call, Response<GetLearnerCourseBatchResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            GetLearnerCourseBatchResponse getLearnerCourseBatchResponse = response.body();
                            // This path needs a 200 status, no error flag and at least one course
                            // batch entry; only the first entry is used, even if several come
                            // back.
                            if (getLearnerCourseBatchResponse != null && !getLearnerCourseBatchResponse.getError() && getLearnerCourseBatchResponse.getLearnerCourseBatch() != null && !getLearnerCourseBatchResponse.getLearnerCourseBatch().isEmpty()) {
                                List<GetLearnerCourseBatchResponse.LearnerCourseBatch> cast = getLearnerCourseBatchResponse.getLearnerCourseBatch();
                                // String.valueOf accepts whatever type the field holds, and trim
                                // strips surrounding spaces before the codes are saved.
                                String batchCode = String.valueOf(cast.get(0).getLearnerBatch()).trim();
                                String courseCode = String.valueOf(cast.get(0).getLearnerCourse()).trim();

                                // These writes must happen before callWebServiceForContentCheck,
                                // which reads the same course and batch keys back.
                                RKCLLearnerPreferences.setCourseCode(mContext, courseCode);
                                RKCLLearnerPreferences.setBatchCode(mContext, batchCode);

                                // The next step starts after this step's dialog has been dismissed
                                // above, so the two loading dialogs never show at the same time.
                                callWebServiceForContentCheck();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetLearnerCourseBatchResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

}
