/*
 * Shows the page whose address arrives in the "UrlInstruction" intent extra, in a WebView with
 * JavaScript enabled; tapping the back icon closes the screen.
 */
package com.prinenor.newdashboard.activities.learner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;

import com.prinenor.R;

public class AssessmentBrowserInstructionActivity extends LearnerBaseActivity implements View.OnClickListener {

    private Context mContext;

    private AppCompatImageView imgBack;
    private WebView webViewAssessmentInstruction;
    private String UrlExam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView has to run first, because it reads the address that loadUrl uses below and
        // binds the views that the listener and the WebView settings touch.
        initView();
        addEventListeners();

        webViewAssessmentInstruction.getSettings().setJavaScriptEnabled(true);
        webViewAssessmentInstruction.loadUrl(UrlExam);
    }

    //Init view
    private void initView() {
        mContext = AssessmentBrowserInstructionActivity.this;

        webViewAssessmentInstruction = findViewById(R.id.webViewAssessmentInstruction);
        imgBack = findViewById(R.id.imgBack);

        // This key must match the extra written by AssessmentDashboardActivity.viewInstruction,
        // which passes the URL of its first loaded instruction.
        UrlExam = getIntent().getStringExtra("UrlInstruction");
    }

    //Click events
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgBack) {
            finish();
        }
    }

    //Add Listeners
    private void addEventListeners() {
        imgBack.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_assessment_browser_instruction;
    }

}
