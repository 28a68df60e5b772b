/*
 * Shows the instructions for one assessment attempt. Exam id, attempt and learner details are read
 * from the intent, and the instructions for that exam and attempt are requested once through
 * LiveDataBus. A valid JWT response is parsed into instructionBean, and the instruction layout
 * appears only when instructions are present. Otherwise a one-assessment-per-day message is shown.
 * The cancel and start buttons share InstructionClickListener with indexes 0 and 1. A
 * session-expired failure clears the learner's stored session and restarts at HomeActivity.
 */
package com.prinenor.activities.learner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNRAssessmentInstructionBean;
import com.prinenor.databinding.ActivityAssessmentInstructionBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Displays the Assessment Instruction screen.
 *
 */
public class AssessmentInstructionActivity extends AppCompatActivity implements LiveDataEvents
{
    public AssessmentInstructionActivity activity;
    public ActivityAssessmentInstructionBinding binding;
    /**
     * Stays null until a response passes JWT validation.
     */
    public LNRAssessmentInstructionBean instructionBean;
    public String examId;
    public String realAttempt;
    public String learnerBatch;
    public String learnerCourse;
    public String learnerName;
    public LnrSharedHelper sessionManager;

    @Override
    public final void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assessment_instruction);
        activity = this;
        setTitle(getString(R.string.assessment_instruction));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Each getStringExtra returns null when its key is missing; examId and realAttempt go
        // straight into the request.
        examId = getIntent().getStringExtra("Exam_Id");
        realAttempt = getIntent().getStringExtra("Real_Attempt");
        learnerBatch = getIntent().getStringExtra("LearnerBatch");
        learnerCourse = getIntent().getStringExtra("LearnerCourse");
        learnerName = getIntent().getStringExtra("LearnerName");
        sessionManager = new LnrSharedHelper(activity);
        // The bus is kept only as a local: the activity is the context, and this class receives
        // the onSuccess and onFailure callbacks.
        LiveDataBus liveDataBus = new LiveDataBus(activity, this);
        liveDataBus.learnerAssessmentInstruction(examId, realAttempt, true);
        // Index 0 is the cancel button and index 1 the start button; both listeners get this
        // activity.
        binding.cancelButton.setOnClickListener(new InstructionClickListener(this, 0));
        binding.startButton.setOnClickListener(new InstructionClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    
    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType)
    {
        if (apiType == ApiType.LNR_ASSESSMENT_INSTRUCTION)
        {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // A response that fails validation is ignored, so the instruction layout stays hidden
            // with no message.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                instructionBean = JWTUtils.parseResponse(responseBean.getData(),LNRAssessmentInstructionBean.class);
                try {
                    // Each level is checked for null, so a response without instructions falls to
                    // the else branch rather than throwing.
                    if (instructionBean != null && instructionBean.getData() != null && instructionBean.getData().getInstructions() != null) {
                        binding.instructionLayout.setVisibility(View.VISIBLE);
                    } else {
                        // This message appears for any response that lacks instructions, whatever
                        // the server's actual reason.
                        AppUtils.showMessage(activity, "Per day only one assessment is allowed please try tomorrow.");
                    }
                } catch (Exception e) {
                    // Exceptions from the visibility change or the message are only logged.
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public final void onFailure(String msg)
    {
        AppUtils.showMessage(activity, msg);
        if (AppUtils.isSessionExpired(msg)) {
            //Session ended: clear stored data and return to the home screen
            sessionManager.clear();
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
