/*
 * Handles ImageCaptureActivity's three photo buttons, and each listener instance serves the one
 * button set by its variant. The host's enabled flag stops a second Capture tap while CameraX is
 * still writing to the single cache file. When the photo is saved, showTaken swaps the buttons.
 * Recapture deletes the file. Add photo passes the file's Uri to compressAndSaveImage, and if that
 * throws it falls back to ImageCaptureTask variant 2 for the error path.
 */
package com.prinenor.activities;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.content.ContextCompat;

import com.prinenor.utils.AppUtils;

import java.io.File;
import java.io.IOException;

/**
 * ImageCaptureActivity's buttons: 0 takes the photo (into the screen's capture file) and offers it,
 * 1 drops it to capture again, 2 adds the taken photo: rotated, compressed and returned
 * (ImageCaptureActivity.compressAndSaveImage).
 */
public class ImageCaptureClickListener implements View.OnClickListener {

    private final ImageCaptureActivity host;
    private final int variant;

    public ImageCaptureClickListener(ImageCaptureActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    /** Where the camera writes the photo until it is added or dropped. */
    public static File captureFile(ImageCaptureActivity host) {
        // The name is fixed inside the cache dir, so each capture overwrites the last one and all
        // three buttons act on the same file.
        return new File(host.getCacheDir(), "capture.jpg");
    }

    /** Shows Capture while no photo is taken, Recapture and Add photo once one is. */
    static void showTaken(ImageCaptureActivity host, boolean taken) {
        // While a photo is shown, enabled stays false, so a stray Capture tap does nothing until
        // Recapture or an error sets it back.
        host.enabled = !taken;
        host.binding.captureButton.setVisibility(taken ? View.GONE : View.VISIBLE);
        host.binding.recaptureButton.setVisibility(taken ? View.VISIBLE : View.GONE);
        host.binding.addPhotoButton.setVisibility(taken ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                if (!host.enabled) {
                    return;
                }
                // Cleared before the asynchronous takePicture starts, so a second tap during the
                // save returns early. onImageSaved leaves it false through showTaken, and onError
                // restores it.
                host.enabled = false;
                host.progressDialog.show();
                ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(captureFile(host)).build();
                // The callbacks run on the main executor, so they can touch the dialog and the
                // views directly.
                host.camera.takePicture(options, ContextCompat.getMainExecutor(host), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                        host.progressDialog.dismiss();
                        showTaken(host, true);
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException e) {
                        host.progressDialog.dismiss();
                        host.enabled = true;
                        AppUtils.showMessage(host, "Unable to capture the photo: " + e.getMessage());
                    }
                });
                break;
            }
            case 1:
                captureFile(host).delete();
                showTaken(host, false);
                break;
            case 2:
                // A file that is already gone (deleted by Recapture) resets the buttons to Capture
                // instead of adding nothing.
                if (!captureFile(host).exists()) {
                    showTaken(host, false);
                    return;
                }
                host.progressDialog.show();
                try {
                    ImageCaptureActivity.compressAndSaveImage(host, Uri.fromFile(captureFile(host)));
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an IOException, ImageCaptureTask variant 2 dismisses the progress,
                    // re-enables capture and asks the user to capture again.
                    new ImageCaptureTask(host, 2).run();
                }
                break;
            default:
                break;
        }
    }
}
