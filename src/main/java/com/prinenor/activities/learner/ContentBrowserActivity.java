/*
 * Loads the "url" extra into a WebView titled from the "DATA_KEY_THREE" extra. It reuses the
 * assessment browser layout, enables JavaScript and DOM storage, and blocks mixed content. A
 * progress dialog is shown before loading and given to a BrowserWebViewClient built with 2. The up
 * button finishes the activity.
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
 * Displays the Content Browser screen.
 *
 */
public class ContentBrowserActivity extends AppCompatActivity {

    public ContentBrowserActivity activity;
    public ActivityAssessmentBrowserBinding binding;
    public String url, pageTitle;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assessment_browser);

        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // getStringExtra returns null for a missing key, so the catch only logs other failures
        // such as an unreadable extras bundle.
        try {
            url = getIntent().getStringExtra("url");
            pageTitle = getIntent().getStringExtra("DATA_KEY_THREE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no "DATA_KEY_THREE" extra, pageTitle is null and is still passed to setTitle.
        setTitle(pageTitle);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        // Blocks HTTP sub-resources on HTTPS pages.
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.webView.getSettings().setBlockNetworkImage(false);
        Dialog dialog = AppUtils.createProgressDialog(activity);
        // The dialog is shown before loadUrl so it covers the first load, and it is passed to the
        // client.
        dialog.show();
        binding.webView.setWebViewClient(new BrowserWebViewClient(this, dialog, 2));
        binding.webView.loadUrl(url);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
