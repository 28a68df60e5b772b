// Stand-in for MKVideoPlayer's MKPlayer (com.khizar1556.mkvideoplayer, a library no registry serves):
// plays a video URL in the activity's player views, the IjkVideoView "video_view" and the TextView
// "app_video_title" (the ids the library's player layout gives the views the app's layout includes).
// Only the members the app calls: the chained listeners, play, setTitle, position and length, and the activity's
// lifecycle, configuration and back-key hooks.
package com.khizar1556.mkvideoplayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public class MKPlayer {

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    /** The player's next/previous buttons (the app_video_next / app_video_previous views). */
    public interface playerCallbacks {
        void onNextClick();

        void onPreviousClick();
    }

    final Activity activity;
    final IjkVideoView videoView;
    final TextView titleView;
    /** Whether the player stays in landscape (then back does not turn the screen to portrait). */
    boolean fullScreenOnly;
    /** Where playback stood when the activity paused it, to go on from there on resume. */
    int pausedAt = -1;

    public MKPlayer(Activity activity) {
        this.activity = activity;
        this.videoView = activity.findViewById(id("video_view"));
        this.titleView = activity.findViewById(id("app_video_title"));
    }

    int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    public MKPlayer onComplete(Runnable listener) {
        videoView.setOnCompletionListener(mp -> listener.run());
        return this;
    }

    public MKPlayer onInfo(OnInfoListener listener) {
        videoView.setOnInfoListener((mp, what, extra) -> {
            listener.onInfo(what, extra);
            return true;
        });
        return this;
    }

    public MKPlayer onError(OnErrorListener listener) {
        videoView.setOnErrorListener((mp, what, extra) -> {
            listener.onError(what, extra);
            return true;
        });
        return this;
    }

    public void setPlayerCallbacks(playerCallbacks callbacks) {
        View next = activity.findViewById(id("app_video_next"));
        View previous = activity.findViewById(id("app_video_previous"));
        if (next != null) next.setOnClickListener(v -> callbacks.onNextClick());
        if (previous != null) previous.setOnClickListener(v -> callbacks.onPreviousClick());
    }

    public void play(String url) {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public MKPlayer setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /** Where playback stands, in milliseconds. */
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    /** The video's length in milliseconds, -1 while unknown. */
    public int getDuration() {
        return videoView.getDuration();
    }

    public void onPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            pausedAt = videoView.getCurrentPosition();
        }
    }

    public void onResume() {
        if (pausedAt >= 0) {
            videoView.seekTo(pausedAt);
            videoView.start();
            pausedAt = -1;
        }
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }

    /** Landscape shows the video alone (full screen); portrait shows the title above it. */
    public void onConfigurationChanged(Configuration configuration) {
        titleView.setVisibility(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
    }

    /**
     * Back while a video plays stops it and, in landscape unless the player is full-screen only,
     * turns the screen back to portrait; true when it acted.
     */
    public boolean onBackPressed() {
        if (!videoView.isPlaying()) {
            return false;
        }
        videoView.stopPlayback();
        if (!fullScreenOnly && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return true;
    }
}
