/*
 * Opens the URL given in the "url" extra inside a WebView titled with the assessment string.
 * JavaScript and DOM storage are on, and mixed content is blocked. A progress dialog is shown
 * before loading and passed to a BrowserWebViewClient built with 0. The up button closes the
 * screen.
 */
package com.prinenor.activities.learner;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.databinding.ActivityAssessmentBrowserBinding;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Displays the Assessment Browser screen.
 *
 */
public class AssessmentBrowserActivity extends AppCompatActivity
{
    public AssessmentBrowserActivity activity;
    public ActivityAssessmentBrowserBinding binding;
    public String url;

    @Override
    public final void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assessment_browser);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.assessment));
        // Null when the extra is absent, and that null is later passed to loadUrl.
        url = getIntent().getStringExtra("url");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        // With MIXED_CONTENT_NEVER_ALLOW, an HTTPS page will not load HTTP sub-resources such as
        // scripts or images.
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.webView.getSettings().setBlockNetworkImage(false);
        Dialog dialog = AppUtils.createProgressDialog(activity);
        // The dialog is shown before loadUrl so it is already visible during the first load; the
        // client receives the same dialog instance.
        dialog.show();
        binding.webView.setWebViewClient(new BrowserWebViewClient(this, dialog, 0));
        binding.webView.loadUrl(url);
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
}
