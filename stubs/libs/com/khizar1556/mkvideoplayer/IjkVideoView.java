// Stand-in for MKVideoPlayer's IjkVideoView (com.khizar1556.mkvideoplayer, a library no registry
// serves): the player's video surface, here the platform's VideoView (MediaPlayer) with the members
// the app calls (isPlaying, pause, getCurrentPosition, stopPlayback).
package com.khizar1556.mkvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class IjkVideoView extends VideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
