/*
 * Plays one video, whose URL comes from the DATA_KEY extra, in an MKPlayer titled with the
 * DATA_KEY_THREE extra. Setup runs inside a try in onCreate, so a failure there is only printed
 * and may leave the player null. Every lifecycle, configuration and back event is forwarded to the
 * player only when it exists. The player finishes the screen when the video completes and shows a
 * toast on a playback error. A LiveDataBus is registered, but onSuccess ignores all results.
 */
package com.prinenor.activities.learner;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.khizar1556.mkvideoplayer.MKPlayer;
import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Implements LiveDataEvents only so that it can act as a LiveDataBus listener.
 */
public class LearnerVideoActivity extends AppCompatActivity implements LiveDataEvents {

    public LearnerVideoActivity activity;
    public String videoUrl, videoTitle;
    /**
     * Stays null if setup throws before the player is built, which is why every forward checks it.
     */
    public MKPlayer videoPlayer;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Back is offered to the player first; when the player does not handle it, the activity
     * finishes as usual.
     */
    @Override
    public final void onBackPressed() {
        if (videoPlayer != null) {
            // A playing video stops; portrait is requested only while a video was playing and
            // both player checks pass.
            if (videoPlayer.onBackPressed()) return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration cfg) {
        super.onConfigurationChanged(cfg);
        // The new configuration is passed to the player after the activity's own handling.
        if (videoPlayer != null) videoPlayer.onConfigurationChanged(cfg);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is not kept; the player is built from this activity after the
        // layout is set.
        DataBindingUtil.setContentView(this, R.layout.activity_lnr_video);
        try {
            activity = LearnerVideoActivity.this;
            getSharedPreferences("com.prinenor.learner_v1Cache", Context.MODE_PRIVATE);
            getSharedPreferences("com.prinenor.learner_v1NonCleareable", Context.MODE_PRIVATE);
            new LiveDataBus(activity, this);
            // Null when the extra is missing; it is passed to the player unchanged.
            videoUrl = getIntent().getStringExtra("DATA_KEY");
            getIntent().getStringExtra("DATA_KEY_TWO");
            videoTitle = getIntent().getStringExtra("DATA_KEY_THREE");

            // The callbacks are registered before play starts, so completion, info and error
            // events from that playback reach them.
            videoPlayer = new MKPlayer(this);
            // A finished video closes the screen.
            videoPlayer.onComplete(this::finish)
                    .onInfo(new ActivityResultHandler(this, 22))
                    .onError((what, extra) -> {
                        // The toast is the only handling, and the screen stays open after an
                        // error.
                        AppUtils.showToast(activity, "Unable to play this video");
                    });
            videoPlayer.play(videoUrl);
            // show the title in the player's title view
            videoPlayer.setTitle(videoTitle);
        } catch (Exception e) {
            // Only printed; the screen stays open, possibly without a player.
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType responseType) {

    }

    @Override
    public final void onFailure(String msg) {
        // Only toasts; unlike the other learner screens, an expired session is not handled here.
        AppUtils.showToast(activity, msg);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            // Releases the player after the activity's own teardown.
            videoPlayer.onDestroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // Forwarded after the activity pauses, so the player can pause along with the screen.
            videoPlayer.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Forwarded after the activity resumes.
        if (videoPlayer != null) videoPlayer.onResume();
    }
}
