/*
 * Sets up a screen with the audio-play layout and a back-arrow action bar titled with the podcasts
 * string. It reads the "audioUrl" and "title" extras from its starting intent into local
 * variables.
 */
package com.prinenor.activities.learner;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerAudioPlayActivity extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so view inflation goes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_learner_audio_play);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.podcasts));
        String audioUrl = getIntent().getStringExtra("audioUrl");
        String title = getIntent().getStringExtra("title");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
