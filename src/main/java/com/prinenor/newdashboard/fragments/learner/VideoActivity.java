/*
 * Plays a video from a URL passed in the intent with MKPlayer, and on the way out reports how far
 * the learner watched. onCreate wires the player listeners, reads the url, chapterName and
 * SubTopicCode extras, and starts callwebserviceforGetCourseBatch to load the learner's course and
 * batch codes. It then starts playback. The lifecycle callbacks forward each event to the player.
 * onBackPressed first lets the player handle the key; otherwise it sends position and duration
 * through callwebservicefortrack, whose every outcome finishes the activity.
 */
package com.prinenor.newdashboard.fragments.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.khizar1556.mkvideoplayer.MKPlayer;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.GetLearnerCourseBatchResponse;
import com.prinenor.responsemodels.TrackContentResponse;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoActivity extends AppCompatActivity {
    /**
     * Created in onCreate. The lifecycle methods null-check it before forwarding.
     */
    private MKPlayer player;
    private Context mContext;
    private String SubTopicCode;
    /**
     * CourseCode and BatchCode are set only by the asynchronous course-batch response. If back is
     * pressed before that response arrives, the track request is sent with them still null.
     */
    private String CourseCode;
    private String BatchCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        player = new MKPlayer(this);
        // Completion and errors each show a short toast, and info events are ignored. Each
        // listener setter returns the player, so the calls chain.
        player.onComplete(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "video play completed", Toast.LENGTH_SHORT).show();
            }
        }).onInfo(new MKPlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
            }
        }).onError(new MKPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
                Toast.makeText(getApplicationContext(),"video play error",Toast.LENGTH_SHORT).show();
            }
        });
        player.setPlayerCallbacks(new MKPlayer.playerCallbacks() {
            @Override
            public void onNextClick() {

            }

            @Override
            public void onPreviousClick() {

            }
        });


        // Must be set before callwebserviceforGetCourseBatch, which uses mContext for its progress
        // dialog and the preference read.
        mContext = this;
        String url = getIntent().getStringExtra("url");
        String chapterTitle = getIntent().getStringExtra("chapterName");
        SubTopicCode = getIntent().getStringExtra("SubTopicCode");

        // The course-batch request starts before playback, so its progress dialog shows while the
        // video begins loading.
        callwebserviceforGetCourseBatch();

        player.play(url);
        player.setTitle(chapterTitle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume, destroy and configuration changes are forwarded so the player follows the
        // activity's lifecycle.
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {

        // The player gets the first chance at the back key. A true result means it consumed the
        // event and the activity stays open.
        if (player != null && player.onBackPressed()) {
            return;
        }
        // Report the watched time; the activity is closed once tracking completes
        String readTime = String.valueOf(player.getCurrentPosition());
        String totalTime = String.valueOf(player.getDuration());
        // Position and duration values of 0 or -1 are treated as unknown, and the activity closes
        // without tracking. For example, position 45000 and duration 600000 are sent as the
        // strings "45000" and "600000".
        if (player.getCurrentPosition() != 0 && player.getCurrentPosition() != -1 && player.getDuration() != 0 && player.getDuration() != -1) {
            callwebservicefortrack(SubTopicCode, readTime, totalTime, CourseCode, BatchCode);
        } else {
            finish();
        }

    }

    /**
     * The activity closes only from this method's outcomes: a good response, an error response, a
     * failed call and an exception all end in finish, so the user is not left on the screen.
     */
    private void callwebservicefortrack(String topicCode, String readTime, String totalTime, String courseCode, String batchCode) {
        ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "TrackContent");
            jsonObject.put("Subtopic", topicCode);
            jsonObject.put("ReadTime", readTime);
            jsonObject.put("TotalTime", totalTime);
            jsonObject.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            jsonObject.put("Learner_Course", courseCode);
            jsonObject.put("Learner_Batch", batchCode);
            Call<TrackContentResponse> call = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class).setTrackContent(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<TrackContentResponse>() {
                public void onResponse(Call<TrackContentResponse> call, Response<TrackContentResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        TrackContentResponse setTrackContentResponse = response.body();
                        if (setTrackContentResponse != null) {
                            // Both branches finish the activity. The error flag decides only which
                            // finish call runs, not the outcome.
                            if (!setTrackContentResponse.getError()) {
                                VideoActivity.this.finish();
                                return;
                            }
                        }
                    }
                    VideoActivity.this.finish();
                }

                public void onFailure(Call<TrackContentResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                    VideoActivity.this.finish();
                }
            });
        } catch (Exception e) {
            // An exception while building the request also closes the dialog and the activity,
            // since the back press has already been taken.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
            VideoActivity.this.finish();
        }
    }

    /**
     * Loads the learner's course and batch codes used later by the track request. Only the first
     * entry of the returned list is used.
     */
    private void callwebserviceforGetCourseBatch() {
        ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "GetLearnerCourseBatchAssessment");
            jsonObject.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            Call<GetLearnerCourseBatchResponse> call = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class).getCourseBatchByLcode(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<GetLearnerCourseBatchResponse>() {
                public void onResponse(Call<GetLearnerCourseBatchResponse> call, Response<GetLearnerCourseBatchResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        GetLearnerCourseBatchResponse getLearnerCourseBatchResponse = response.body();
                        if (getLearnerCourseBatchResponse != null) {
                            // A true error flag, a null list or an empty list leaves CourseCode
                            // and BatchCode unset.
                            if (!getLearnerCourseBatchResponse.getError()
                                    && getLearnerCourseBatchResponse.getLearnerCourseBatch() != null
                                    && !getLearnerCourseBatchResponse.getLearnerCourseBatch().isEmpty()) {
                                CourseCode = String.valueOf(getLearnerCourseBatchResponse.getLearnerCourseBatch().get(0).getLearnerCourse());
                                BatchCode = String.valueOf(getLearnerCourseBatchResponse.getLearnerCourseBatch().get(0).getLearnerBatch());
                            }
                        }
                    }
                }

                // On failure the codes stay unset and nothing is shown to the user.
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
