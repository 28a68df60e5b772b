/*
 * Runs a gated road-safety step. initViews reads the video URL and content code from the launching
 * Intent, hides the seek and skip controls and starts playback. addEventListeners then wires the
 * player's completion and error hooks and the two option buttons. The inProgress flag is true from
 * creation, so dispatchTouchEvent drops every touch until the completion hook clears it and
 * reveals the option row. Either option converts a JSON payload to a map and posts it through a
 * Retrofit service behind a modal progress dialog, and lifecycle callbacks are forwarded to the
 * MKPlayer instance.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.khizar1556.mkvideoplayer.MKPlayer;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.RoadSafetyContentAttemptFirstResponse;
import com.prinenor.responsemodels.RoadSafetyContentSkipResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays the road-safety video from FILE_URL and blocks every touch until it completes. It then
 * offers two ways on: attempt the quiz, or force-skip the road-safety content. The activity only
 * closes itself after a successful server reply, or when the video fails to play.
 */
public class LearnerRoadSafetyVideoActivity extends AppCompatActivity {

    /**
     * Intent extra key for the video address passed to MKPlayer.play; a missing extra leaves
     * fileURL null.
     */
    public static final String FILE_URL = "FILE_URL";
    /**
     * Intent extra key for the content code; it is read here and reused as the same key when
     * launching AttemptQuizRoadSafetyActivity.
     */
    public static final String CONTENT_CODE = "CONTENT_CODE";

    private ImageView app_video_next, app_video_previous, app_video_finish, app_video_play;
    private SeekBar app_video_seekBar;
    private MKPlayer player;
    private String fileURL = "";
    private String contentCode = "";
    /**
     * Set only by the completion hook; it changes which toast the back key and back icon show, but
     * neither ever closes the screen.
     */
    private boolean isBackButtonEnabled = false;
    private Context mContext;
    private AppCompatImageView imgBack;
    private AppCompatTextView txtToolbarTitle;
    private LinearLayout linearButtonControlLayout, touchEventLinearLayout;
    private AppCompatButton btnAttemptAwarenessQuestion, btnSkipTheQuestion;
    /**
     * Starts true so touches are swallowed from the first frame; cleared only when the video
     * completes, and never set back.
     */
    private boolean inProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view_road_safety);

        // initViews must run first: it creates the player and binds every view that
        // addEventListeners attaches listeners to.
        initViews();
        addEventListeners();
    }

    private void initViews() {
        mContext = this;
        fileURL = getIntent().getStringExtra(FILE_URL);
        contentCode = getIntent().getStringExtra(CONTENT_CODE);


        player = new MKPlayer(this);
        imgBack = (AppCompatImageView) findViewById(R.id.imgBack);
        txtToolbarTitle = (AppCompatTextView) findViewById(R.id.txtToolbarTitle);
        linearButtonControlLayout = (LinearLayout) findViewById(R.id.linearButtonControlLayout);
        touchEventLinearLayout = (LinearLayout) findViewById(R.id.touchEventLinearLayout);
        btnAttemptAwarenessQuestion = (AppCompatButton) findViewById(R.id.btnAttemptAwarenessQuestion);
        btnSkipTheQuestion = (AppCompatButton) findViewById(R.id.btnSkipTheQuestion);

        app_video_finish = (ImageView) findViewById(R.id.app_video_finish);
        app_video_previous = (ImageView) findViewById(R.id.app_video_previous);
        app_video_next = (ImageView) findViewById(R.id.app_video_next);
        app_video_play = (ImageView) findViewById(R.id.app_video_play);
        app_video_seekBar = (SeekBar) findViewById(R.id.app_video_seekBar);

        // The option buttons stay hidden until the completion hook shows them.
        linearButtonControlLayout.setVisibility(View.GONE);

        // The seek bar and the next and previous controls are hidden and disabled, and the seek
        // listener is removed, so the learner cannot move the playback position; only the play
        // control stays visible.
        imgBack.setEnabled(false);
        app_video_finish.setVisibility(View.GONE);
        app_video_previous.setVisibility(View.GONE);
        app_video_next.setVisibility(View.GONE);
        app_video_play.setVisibility(View.VISIBLE);
        app_video_seekBar.setVisibility(View.GONE);
        app_video_seekBar.setEnabled(false);
        app_video_seekBar.setOnSeekBarChangeListener(null);

        // Playback begins here, before addEventListeners registers the completion and error hooks
        // in the same onCreate pass.
        player.play(fileURL);
        player.setTitle("Road Safety");
        txtToolbarTitle.setText("Please watch video");


    }

    private void addEventListeners() {
        // On completion the hook enables the back icon, switches the back messages to the
        // select-an-option text, shows the option row and clears inProgress so dispatchTouchEvent
        // passes touches through again.
        player.onComplete(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "video play completed", Toast.LENGTH_SHORT).show();
                imgBack.setEnabled(true);
                isBackButtonEnabled = true;
                linearButtonControlLayout.setVisibility(View.VISIBLE);
                inProgress = false;
            }
        }).onInfo(new MKPlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {


            }
        }).onError(new MKPlayer.OnErrorListener() {
            // Any playback error closes the screen after a toast; this is the only exit that needs
            // no server reply.
            @Override
            public void onError(int what, int extra) {
                Toast.makeText(getApplicationContext(), "video play error", Toast.LENGTH_SHORT).show();
                finish();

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


        // The back icon never navigates; it only shows a prompt that depends on whether the video
        // has finished.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBackButtonEnabled) {
                    CommonUtils.showToast(mContext, "Please select any option");
                } else {
                    CommonUtils.showToast(mContext, "Please wait");
                }
            }
        });


        // Builds the CheckStartLearnerStatus_Roadsafety request from the stored learner code and
        // this screen's content code; the dialog's positive button sends the identical payload.
        btnAttemptAwarenessQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    JSONObject obj = new JSONObject();
                    obj.put("FunctionName", "CheckStartLearnerStatus_Roadsafety");
                    obj.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
                    obj.put("Content_Code", contentCode);
                    callWebServiceForAttemptFirstRequest(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Skipping goes through a confirmation dialog that still offers the quiz as well.
        btnSkipTheQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showTwoActionDialog();
            }
        });


    }

    private void showTwoActionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.road_safety));

        builder.setPositiveButton("Attempt Quiz", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    JSONObject obj = new JSONObject();
                    obj.put("FunctionName", "CheckStartLearnerStatus_Roadsafety");
                    obj.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
                    obj.put("Content_Code", contentCode);
                    callWebServiceForAttemptFirstRequest(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The force-skip payload carries the learner, batch and course codes from preferences
        // instead of the content code.
        builder.setNegativeButton("Skip to RS-CIT Content", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("FunctionName", "ForceSkipContentRoadSafety");
                    obj.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
                    obj.put("Learner_Batch", RKCLLearnerPreferences.getBatchCode(mContext));
                    obj.put("Learner_Course", RKCLLearnerPreferences.getCourseCode(mContext));
                    callWebServiceForSkipContent(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        AlertDialog alert = builder.create();

        alert.show();


    }

    /**
     * Returning true marks the event handled without calling super, so no view in this window
     * receives it while inProgress is set.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!inProgress) {
            // touches enabled once the video has finished
            return super.dispatchTouchEvent(ev);
        } else {
            // swallow all touches while the video is playing
            return true;
        }
    }

    /**
     * Pause, resume, destroy and configuration changes are forwarded to the player, guarded
     * against a null player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null)
            player.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null)
            player.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null)
            player.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null)
            player.onConfigurationChanged(newConfig);
    }

    /**
     * super.onBackPressed is not called, so the back key never finishes the activity; it only
     * shows a toast.
     */
    @Override
    public void onBackPressed() {
        if (isBackButtonEnabled) {
            CommonUtils.showToast(mContext, "Please select any option");
        } else {

            CommonUtils.showToast(mContext, "Please watch full video");
        }
    }

    /**
     * Sends the force-skip request asynchronously; the progress dialog is shown before the call
     * and dismissed on every response, failure or synchronous exception.
     */
    private void callWebServiceForSkipContent(JSONObject obj) {

        final ProgressDialog mProgressDialog;
        mProgressDialog = ProgressDialog.show(mContext, "",
                getString(R.string.loading), true);

        ConvertJsonToMap jsonToMap = new ConvertJsonToMap();

        try {
            RKCLController
                    .getInstance()
                    .getRequestQueueForToc()
                    .create(RKCLEndPointInterface.class)
                    .roadSafetyContentSkipRequest(jsonToMap.jsonToMap(obj)).enqueue(new Callback<RoadSafetyContentSkipResponse>() {
                @Override
                public void onResponse(Call<RoadSafetyContentSkipResponse> call, Response<RoadSafetyContentSkipResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();


                    // Only a 200 with a body is acted on: getError false finishes the screen, and
                    // true asks the learner to take the quiz. Other status codes just close the
                    // progress dialog and leave the screen as it is.
                    if (response.code() == 200 && response.body() != null) {

                        RoadSafetyContentSkipResponse contentSkipped = response.body();

                        if (contentSkipped != null) {

                            if (!contentSkipped.getError()) {

                                finish();

                            } else {
                                CommonUtils.showToast(mContext, "Please attempt quiz");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RoadSafetyContentSkipResponse> call, Throwable t) {

                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    CommonUtils.showToast(mContext, "something went wrong please try again.");
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Reached when building or enqueueing the call throws, for example in jsonToMap; the
            // dialog is closed here because no callback will run.
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the learner can start the quiz, with the same progress dialog
     * handling as the skip call.
     */
    private void callWebServiceForAttemptFirstRequest(JSONObject obj) {

        final ProgressDialog mProgressDialog;
        mProgressDialog = ProgressDialog.show(mContext, "",
                getString(R.string.loading), true);

        ConvertJsonToMap jsonToMap = new ConvertJsonToMap();

        try {
            RKCLController
                    .getInstance()
                    .getRequestQueueForToc()
                    .create(RKCLEndPointInterface.class)
                    .roadSafetyContentAttemptRequest(jsonToMap.jsonToMap(obj)).enqueue(new Callback<RoadSafetyContentAttemptFirstResponse>() {
                @Override
                public void onResponse(Call<RoadSafetyContentAttemptFirstResponse> call, Response<RoadSafetyContentAttemptFirstResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();


                    if (response.code() == 200 && response.body() != null) {

                        RoadSafetyContentAttemptFirstResponse contentSkipped = response.body();

                        if (contentSkipped != null) {

                            // On success the learner content status list is serialized with Gson
                            // into a JSON string and passed as PREVIOUS_JSON_OBJECT, along with
                            // the content code, to AttemptQuizRoadSafetyActivity. finish removes
                            // this screen from the back stack, so returning from the quiz does not
                            // replay the video.
                            if (!contentSkipped.getError()) {
                                List<RoadSafetyContentAttemptFirstResponse.LearnerContentstatus> learnerContentStatus = contentSkipped.getLearnerContentStatus();
                                String jsonObject = new Gson().toJson(learnerContentStatus);

                                Intent intent = new Intent(mContext, AttemptQuizRoadSafetyActivity.class);
                                intent.putExtra(CONTENT_CODE, contentCode);
                                intent.putExtra("PREVIOUS_JSON_OBJECT", jsonObject);
                                startActivity(intent);
                                finish();

                            } else {
                                // A server-flagged error shows a generic retry toast and keeps the
                                // option row available.
                                CommonUtils.showToast(mContext, "something went wrong please try again.");
                            }


                        }

                    }
                }

                @Override
                public void onFailure(Call<RoadSafetyContentAttemptFirstResponse> call, Throwable t) {

                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    CommonUtils.showToast(mContext, "something went wrong please try again.");
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            e.printStackTrace();
        }
    }
}
