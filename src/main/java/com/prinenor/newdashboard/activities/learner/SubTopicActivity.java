/*
 * Lists the topics of one chapter and starts video playback for a topic the learner picks.
 * onCreate reads the chapter code and name from the Intent, fills the views, then requests the
 * topic list. When that list arrives, the RecyclerView gets an adapter. Tapping a row requests
 * that topic's sub-topics and opens VideoActivity with a streaming URL built from the first
 * sub-topic's file name. Every request shows a blocking progress dialog that is dismissed on
 * response, failure or exception.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.adapters.SubTopicAdapter;
import com.prinenor.newdashboard.fragments.learner.VideoActivity;
import com.prinenor.newdashboard.responsebean.ChapterTopicResponse;
import com.prinenor.newdashboard.responsebean.VideoContentResponse;
import com.prinenor.responsemodels.TrackContentResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own toolbar back-arrow click through the View.OnClickListener interface.
 */
public class SubTopicActivity extends LearnerBaseActivity implements View.OnClickListener {

    private AppCompatImageView imgBack;
    private AppCompatTextView txtToolbarTitle, txtChapterTitle;
    private Context mContext;
    private RecyclerView subTopicRecyclerView;
    /**
     * Taken from the "chapter_code" extra; it is sent as Chapter_Code when the topic list is
     * requested.
     */
    private String chapterCode;
    /**
     * Taken from the "chapter_name" extra; it is shown as the header and forwarded to
     * VideoActivity.
     */
    private String chapterName;
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 1;

    /**
     * Overrides the base class hook and supplies this screen's layout id.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_sub_topic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView runs after super.onCreate and before the request, because callWebService needs
        // mContext and the callbacks need the views.
        initView();

        addEventListeners();

        callWebService();
    }

    private void initView() {
        mContext = this;
        chapterCode = getIntent().getStringExtra("chapter_code");
        chapterName = getIntent().getStringExtra("chapter_name");

        imgBack = (AppCompatImageView) findViewById(R.id.imgBack);
        txtToolbarTitle = (AppCompatTextView) findViewById(R.id.txtToolbarTitle);
        txtChapterTitle = (AppCompatTextView) findViewById(R.id.txtChapterTitle);
        subTopicRecyclerView = (RecyclerView) findViewById(R.id.subTopicRecyclerView);

        // A missing extra leaves chapterName null, and that null is also what VideoActivity
        // receives.
        txtChapterTitle.setText(chapterName);
    }

    private void addEventListeners() {
        imgBack.setOnClickListener(this);
    }

    /**
     * Only imgBack is registered with this listener, so the single case finishes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * Checks connectivity before building the request; when offline it shows a toast and leaves
     * the list empty with no retry.
     */
    private void callWebService() {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("FunctionName", "GetContentTopicList");
                jsonObject.put("Chapter_Code", chapterCode);
                callWebServiceForGetSubTopicList(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
    }

    /**
     * Fetches the chapter's topics and fills the list only when the server reports no error and
     * returns at least one topic.
     */
    private void callWebServiceForGetSubTopicList(JSONObject jsonObject) {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            RKCLEndPointInterface rkclEndPointInterface = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class);
            Call<ChapterTopicResponse> call = rkclEndPointInterface.getTopicContentResponse(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<ChapterTopicResponse>() {
                @Override
                public void onResponse(Call<ChapterTopicResponse> call, Response<ChapterTopicResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        ChapterTopicResponse chapterTopicResponse = response.body();
                        if (chapterTopicResponse != null) {
                            boolean error = chapterTopicResponse.getError();
                            // An empty list, a null list or error=true leaves the RecyclerView
                            // without an adapter and shows no message.
                            if (!error && chapterTopicResponse.getTopic() != null
                                    && chapterTopicResponse.getTopic().size() > 0) {
                                showDataIntoSubTopicRecyclerView(chapterTopicResponse.getTopic());
                            }
                        } //null check close
                    } //response close
                } //onResponse close

                @Override
                public void onFailure(Call<ChapterTopicResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                } //onFailure close
            }); //callback close
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is created on each call. Its callback receives the tapped item as an Object
     * and starts the sub-topic request.
     */
    private void showDataIntoSubTopicRecyclerView(List<ChapterTopicResponse.Topic> chapterList) {
        SubTopicAdapter chapterSubTopicAdapter = new SubTopicAdapter(mContext, chapterList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                // The cast relies on the adapter passing back an element of chapterList.
                ChapterTopicResponse.Topic topic = (ChapterTopicResponse.Topic) object;

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("FunctionName", "GetContentSubTopicList");
                    // The topic code is sent as a string regardless of its declared type.
                    jsonObject.put("Topic_Code", String.valueOf(topic.getTopicCode()));
                    callWebServiceForGetVideoContent(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        subTopicRecyclerView.setAdapter(chapterSubTopicAdapter);
    }

    /**
     * Loads the sub-topics of the tapped topic and opens the player for the first one; the others
     * are not used here.
     */
    private void callWebServiceForGetVideoContent(JSONObject jsonObject) {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            RKCLEndPointInterface rkclEndPointInterface = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class);
            Call<VideoContentResponse> call = rkclEndPointInterface.getVideoContent(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<VideoContentResponse>() {
                @Override
                public void onResponse(Call<VideoContentResponse> call, Response<VideoContentResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        VideoContentResponse videoContentResponse = response.body();
                        if (videoContentResponse != null) {
                            boolean error = videoContentResponse.getError();
                            if (!error && videoContentResponse.getSubTopic() != null
                                    && videoContentResponse.getSubTopic().size() > 0) {
                                // Only index 0 is read, so a topic with several sub-topics always
                                // plays its first entry.
                                String topicFile = videoContentResponse.getSubTopic().get(0).getTopicFile();
                                // Stream the SMIL playlist named after the topic file without its extension
                                String subtopicfilename = topicFile.lastIndexOf(".") >= 0 ? topicFile.substring(0, topicFile.lastIndexOf(".")) : topicFile;
                                // The base name is placed between the fixed smil: prefix and the
                                // .smil/playlist.m3u8 suffix to form an HLS playlist address.
                                String startVideoPlayerActivity = "http://lms.example:1935/vod/_definst_/smil:"+subtopicfilename +".smil/playlist.m3u8";
                                String subTopicCode = String.valueOf(videoContentResponse.getSubTopic().get(0).getTopicCode());
                                // VideoActivity reads the "url", "chapterName" and "SubTopicCode"
                                // extras; the sub-topic code comes from the same first element as
                                // the file name.
                                Intent intent = new Intent(SubTopicActivity.this,
                                        VideoActivity.class);
                                intent.putExtra("url", startVideoPlayerActivity);
                                intent.putExtra("chapterName", chapterName);
                                intent.putExtra("SubTopicCode", subTopicCode);
                                startActivity(intent);
                            }
                        } //null check close
                    } //response close
                } //onResponse close

                @Override
                public void onFailure(Call<VideoContentResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                } //onFailure close
            }); //callback close
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Reports read time and total time for a sub-topic. The learner code comes from preferences,
     * while the course and batch codes come from the caller.
     */
    private void callwebservicefortrack(String SubTopic, String ReadTime,String TotalTime,String Course_code,String Batch_code) {
        // Shown before the JSON is built, so a JSONException thrown by put is caught below and the
        // dialog is still dismissed.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "TrackContent");
            jsonObject.put("Subtopic", SubTopic);
            jsonObject.put("ReadTime", ReadTime);
            jsonObject.put("TotalTime", TotalTime);
            jsonObject.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            jsonObject.put("Learner_Course", Course_code);
            jsonObject.put("Learner_Batch", Batch_code);



            RKCLEndPointInterface rkclEndPointInterface = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class);
            Call<TrackContentResponse> call = rkclEndPointInterface.setTrackContent(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<TrackContentResponse>() {
                @Override
                public void onResponse(Call<TrackContentResponse> call, Response<TrackContentResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        TrackContentResponse verfiyRegistrationResponse = response.body();
                        if (verfiyRegistrationResponse != null) {
                            boolean error = verfiyRegistrationResponse.getError();
                            // On success the server's result text is shown as a toast. error=true,
                            // a non-200 status or an empty body only dismisses the dialog.
                            if (!error) {
                                CommonUtils.showToast(mContext, verfiyRegistrationResponse.getResult());
                            }
                        } //null check close
                    } //response close
                } //onResponse close

                @Override
                public void onFailure(Call<TrackContentResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                } //onFailure close
            }); //callback close
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }
}
