package com.prinenor.adapters.common;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a picture's loader once Glide has the picture or has given up (2
 * ITGKLearnerCorrectionBeforeFinalExamDetailsActivity's learner photo); Glide still shows the
 * result or leaves the placeholder.
 */
public class GlideProgressListener implements RequestListener<Drawable> {

    final View loader;
    final int variant;

    public GlideProgressListener(View loader, int variant) {
        this.loader = loader;
        this.variant = variant;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loader.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        loader.setVisibility(View.GONE);
        return false;
    }
}
