/*
 * Glide listener for a learner's photo. When loading fails, it picks the host's ImageView by
 * variant and sets the placeholder itself; a successful load is left to Glide. Variants 2 and 3
 * cover photoImage of LearnerApplyCorrectionAndDuplicateActivity and ivPhoto of
 * LearnerUpdateApplicationActivity.
 */
package com.prinenor.activities.learner;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prinenor.R;

/**
 * Load callbacks of the learner's photo; the variant names the host and its image (0
 * LearnerDashboardActivity imgPhoto, 1 LearnerProfileActivity imgProfile). A photo that cannot be
 * loaded shows the plain photo placeholder.
 */
public class PhotoLoadListener implements RequestListener<Drawable> {

    final Object host;
    final int variant;

    public PhotoLoadListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ImageView image;
        // The host is cast to the type the variant names, so a host of another type throws
        // ClassCastException.
        switch (variant) {
            case 0: image = ((LearnerDashboardActivity) host).binding.imgPhoto; break;
            case 1: image = ((LearnerProfileActivity) host).binding.imgProfile; break;
            case 2: image = ((com.prinenor.activities.learner.others.LearnerApplyCorrectionAndDuplicateActivity) host).binding.photoImage; break;
            case 3: image = ((com.prinenor.activities.learner.others.LearnerUpdateApplicationActivity) host).binding.ivPhoto; break;
            // Unknown variants return false, which leaves the failure to Glide's own error
            // handling.
            default: return false;
        }
        image.setImageResource(R.drawable.ic_username);
        // Returning true tells Glide the failure is handled, so the target's own failure callback
        // does not replace the placeholder.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the loaded drawable into the target as usual.
        return false;
    }
}
