// Stand-in for Drjacky's ImagePicker library (served by no registry the project reaches): the
// builder members LearnerApplyCorrectionAndDuplicateActivity and LearnerUpdateApplicationActivity
// call. No camera or gallery is here: the "picked" image is the file the test or the start names in
// the system property prinenor.picker.file (see ImagePickerActivity); the crop and size settings
// are kept and handed to the picker screen as extras.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImagePicker {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private float cropX, cropY;
        private boolean crop;
        private int maxWidth, maxHeight;
        private boolean keepRatio;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop(float x, float y) {
            cropX = x;
            cropY = y;
            crop = true;
            return this;
        }

        public Builder cropSquare() {
            return crop(1f, 1f);
        }

        public Builder maxResultSize(int width, int height, boolean keepRatio) {
            maxWidth = width;
            maxHeight = height;
            this.keepRatio = keepRatio;
            return this;
        }

        public Builder setOutputFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /** The library asks camera or gallery in a dialog first; here the one source is the given file. */
        public void createIntentFromDialog(Function1<? super Intent, Unit> onResult) {
            onResult.invoke(createIntent());
        }

        public Intent createIntent() {
            return new Intent(activity, ImagePickerActivity.class)
                    .putExtra("extra.crop", crop)
                    .putExtra("extra.crop_x", cropX)
                    .putExtra("extra.crop_y", cropY)
                    .putExtra("extra.max_width", maxWidth)
                    .putExtra("extra.max_height", maxHeight)
                    .putExtra("extra.keep_ratio", keepRatio)
                    .putExtra("extra.output_format", format.name());
        }
    }
}
