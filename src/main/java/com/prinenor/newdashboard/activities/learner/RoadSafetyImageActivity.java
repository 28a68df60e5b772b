/*
 * Shows a road-safety image to a learner, waits about a second, then makes the learner either
 * attempt a quiz or skip to course content. initView reads the image URL and content code from the
 * Intent, loads the image and starts a one-shot timer. When the timer finishes, it reveals the two
 * option buttons and sets isBackButtonEnabled. Attempting sends a status request and, if it
 * succeeds, opens AttemptQuizRoadSafetyActivity with the returned status list as JSON. Skipping
 * first asks for confirmation in a dialog and then sends a force-skip request. Neither Back nor
 * the toolbar arrow ever closes the screen.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.customs.TouchImageView;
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
 * Screen that must end through one of its two server calls: finish() is called only after a
 * successful attempt or skip response.
 */
public class RoadSafetyImageActivity extends AppCompatActivity {

    private AppCompatImageView imgBack;
    private AppCompatTextView txtToolbarTitle;
    /**
     * Read from the FILE_URL extra in initView and handed to Glide; it is not checked for null or
     * emptiness.
     */
    private String fileURL;
    /**
     * Read from the CONTENT_CODE extra and sent as Content_Code in the attempt request, then
     * passed on to the quiz screen.
     */
    private String contentCode;

    /**
     * Goes true only in the timer's onFinish, and it only changes which toast Back and the toolbar
     * arrow show.
     */
    private boolean isBackButtonEnabled = false;

    /**
     * Holds the attempt and skip buttons; it stays GONE until the timer finishes, so no request
     * can be sent before then.
     */
    private LinearLayout linearButtonControlLayout;

    private AppCompatButton btnAttemptAwarenessQuestion;
    private AppCompatButton btnSkipTheQuestion;
    private TouchImageView imgWebImage;

    /**
     * Intent extra keys that callers must use when starting this activity; the quiz screen is
     * started with the same literal "CONTENT_CODE" key.
     */
    public static final String FILE_URL = "FILE_URL";
    public static final String CONTENT_CODE = "CONTENT_CODE";

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learner_road_safety_learner_image);
        initView();
        addEventListeners();
    }

    /**
     * Must run before addEventListeners, because the listeners dereference the views and mContext
     * that are assigned here.
     */
    private void initView() {
        mContext = this;
        fileURL = getIntent().getStringExtra(FILE_URL);
        contentCode = getIntent().getStringExtra(CONTENT_CODE);
        imgBack = (AppCompatImageView) findViewById(R.id.imgBack);
        txtToolbarTitle = (AppCompatTextView) findViewById(R.id.txtToolbarTitle);
        linearButtonControlLayout = findViewById(R.id.linearButtonControlLayout);
        btnAttemptAwarenessQuestion = findViewById(R.id.btnAttemptAwarenessQuestion);
        btnSkipTheQuestion = findViewById(R.id.btnSkipTheQuestion);


        imgWebImage = findViewById(R.id.imgWebImage);
        // Hidden here and shown in onFinish, so the learner can only view the image during the
        // wait.
        linearButtonControlLayout.setVisibility(View.GONE);

        // Disabled together with isBackButtonEnabled being false; onFinish re-enables both in the
        // same step.
        imgBack.setEnabled(false);


        // Glide loads the image asynchronously into the zoomable view, so the timer starts without
        // waiting for the download.
        Glide.with(mContext).load(fileURL).into(imgWebImage);


        // Short wait before the learner can choose an option
        CountDownTimer roadSafetyCountDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millis) {
                // Integer division drops partial seconds: 999 ms remaining gives 999/1000 = 0, so
                // the title reads "0 Seconds", while exactly 1000 ms gives 1.
                long selectedSecond = (millis / 1000) % 60;
                txtToolbarTitle.setText("Please wait : " + (int) selectedSecond + " Seconds");
            }

            @Override
            public void onFinish() {
                // Runs once when the countdown ends and switches the screen from waiting mode to
                // choosing mode.
                Toast.makeText(getApplicationContext(), "Your time has been completed", Toast.LENGTH_SHORT).show();
                txtToolbarTitle.setText("Select one option");
                imgBack.setEnabled(true);
                isBackButtonEnabled = true;
                linearButtonControlLayout.setVisibility(View.VISIBLE);
            }
        };

        roadSafetyCountDownTimer.start();
    }

    private void addEventListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Either branch only shows a toast, so the toolbar arrow never leaves the screen;
                // the flag only chooses between the "select an option" and "wait" messages.
                if (isBackButtonEnabled) {
                    CommonUtils.showToast(mContext, "Please select any option");
                } else {
                    CommonUtils.showToast(mContext, "Please wait");
                }
            }
        });

        // Builds the same CheckStartLearnerStatus_Roadsafety payload as the dialog's positive
        // button. Any JSON error is only printed, and no request is sent.
        btnAttemptAwarenessQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("FunctionName", "CheckStartLearnerStatus_Roadsafety");
                    jsonObject.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
                    jsonObject.put("Content_Code", contentCode);
                    callWebServiceForAttemptFirstRequest(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Skipping does not call the server directly; the dialog gives the learner a second chance
        // to attempt the quiz.
        btnSkipTheQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTwoActionDialog();
            }
        });
    }

    /**
     * Dialog whose positive button repeats the attempt request and whose negative button sends the
     * force-skip request. Dismissing it without a choice sends nothing.
     */
    private void showTwoActionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String spannableRoadSafety = getString(R.string.road_safety);
        builder.setMessage(spannableRoadSafety);

        // Same request as the attempt button, so both paths end in
        // callWebServiceForAttemptFirstRequest.
        builder.setPositiveButton("Attempt Quiz", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("FunctionName", "CheckStartLearnerStatus_Roadsafety");
                    jsonObject.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
                    jsonObject.put("Content_Code", contentCode);
                    callWebServiceForAttemptFirstRequest(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The skip payload sends the learner, batch and course codes from preferences instead of
        // the content code.
        builder.setNegativeButton("Skip to RS-CIT Content", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("FunctionName", "ForceSkipContentRoadSafety");
                    jsonObject.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
                    jsonObject.put("Learner_Batch", RKCLLearnerPreferences.getBatchCode(mContext));
                    jsonObject.put("Learner_Course", RKCLLearnerPreferences.getCourseCode(mContext));
                    callWebServiceForSkipContent(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Does not call super, so the system Back action never finishes this activity; it only shows
     * the same toasts as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        if (isBackButtonEnabled) {
            CommonUtils.showToast(mContext, "Please select any option");
        } else {
            CommonUtils.showToast(mContext, "Please wait");
        }
    }

    /**
     * Sends the force-skip request and closes the screen only when the server reports no error.
     */
    private void callWebServiceForSkipContent(JSONObject jsonObject) {
        // Shown before the try block so that every exit path (response, failure or a synchronous
        // exception) can dismiss it.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            RKCLEndPointInterface rkclEndPointInterface = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class);
            // The JSON payload is converted to a map before being passed to the endpoint call.
            Call<RoadSafetyContentSkipResponse> call = rkclEndPointInterface.roadSafetyContentSkipRequest(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<RoadSafetyContentSkipResponse>() {
                @Override
                public void onResponse(Call<RoadSafetyContentSkipResponse> call, Response<RoadSafetyContentSkipResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-200 status or an empty body only dismisses the dialog, and the screen
                    // stays open with no message.
                    if (response.code() == 200 && response.body() != null) {
                        RoadSafetyContentSkipResponse roadSafetyContentSkipResponse = response.body();
                        if (roadSafetyContentSkipResponse != null) {
                            boolean error = roadSafetyContentSkipResponse.getError();
                            // error=false means the skip was accepted and the activity finishes.
                            // error=true keeps the learner here with a prompt to attempt the quiz.
                            if (!error) {
                                finish();
                            } else {
                                CommonUtils.showToast(mContext, "Please attempt quiz");
                            }
                        } //null check close
                    } //response close
                } //onResponse close

                @Override
                public void onFailure(Call<RoadSafetyContentSkipResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Network or parsing failures are only logged; the learner stays on the screen
                    // and can tap again.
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
     * Sends the learner-status request. On success it replaces this screen with the quiz screen
     * and hands over the server's status list.
     */
    private void callWebServiceForAttemptFirstRequest(JSONObject jsonObject) {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            RKCLEndPointInterface rkclEndPointInterface = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class);
            Call<RoadSafetyContentAttemptFirstResponse> call = rkclEndPointInterface.roadSafetyContentAttemptRequest(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<RoadSafetyContentAttemptFirstResponse>() {
                @Override
                public void onResponse(Call<RoadSafetyContentAttemptFirstResponse> call, Response<RoadSafetyContentAttemptFirstResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        RoadSafetyContentAttemptFirstResponse attemptFirstResponse = response.body();
                        if (attemptFirstResponse != null) {
                            boolean error = attemptFirstResponse.getError();
                            if (!error) {
                                // The typed list is re-serialised with Gson so that it can travel
                                // as a single String extra; the quiz screen has to parse it back.
                                List<RoadSafetyContentAttemptFirstResponse.LearnerContentstatus> learnerContentstatus = attemptFirstResponse.getLearnerContentStatus();
                                String previousJsonObject = new Gson().toJson(learnerContentstatus);
                                Intent startIntent = new Intent(mContext, AttemptQuizRoadSafetyActivity.class);
                                startIntent.putExtra("CONTENT_CODE", contentCode);
                                startIntent.putExtra("PREVIOUS_JSON_OBJECT", previousJsonObject);
                                startActivity(startIntent);
                                // Finishing after startActivity removes this screen from the back
                                // stack, so Back from the quiz does not return to the image.
                                finish();
                            } else {
                                // error=true keeps the learner on this screen so they can retry
                                // either option.
                                CommonUtils.showToast(mContext, "something went wrong please try again.");
                            }
                        } //null check close
                    } //response close
                } //onResponse close

                @Override
                public void onFailure(Call<RoadSafetyContentAttemptFirstResponse> call, Throwable t) {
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
