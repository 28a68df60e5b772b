// Stand-in for Dhaval2404's ImagePicker library (served by no registry the project reaches): the
// builder members the screens call (UploadDocsActivity, the SP feedback steps' photos, ...). No
// camera or gallery is here: the "picked" image is the file the test or the start names in the
// system property prinenor.picker.file (see ImagePickerActivity); the settings are handed to the
// picker screen as extras.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImagePicker {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private ImageProvider provider = ImageProvider.BOTH;
        private String[] mimeTypes = new String[0];
        private float cropX, cropY;
        private boolean crop;
        private int maxWidth, maxHeight;
        private int maxSizeKb;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder cameraOnly() {
            return provider(ImageProvider.CAMERA);
        }

        public Builder galleryOnly() {
            return provider(ImageProvider.GALLERY);
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public Builder crop(float x, float y) {
            cropX = x;
            cropY = y;
            crop = true;
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public void createIntent(Function1<? super Intent, Unit> onResult) {
            onResult.invoke(new Intent(activity, ImagePickerActivity.class)
                    .putExtra("extra.image_provider", provider.name())
                    .putExtra("extra.mime_types", mimeTypes)
                    .putExtra("extra.crop", crop)
                    .putExtra("extra.crop_x", cropX)
                    .putExtra("extra.crop_y", cropY)
                    .putExtra("extra.max_width", maxWidth)
                    .putExtra("extra.max_height", maxHeight)
                    .putExtra("extra.image_max_size", maxSizeKb));
        }
    }
}
