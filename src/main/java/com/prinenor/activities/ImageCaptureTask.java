package com.prinenor.activities;

import com.prinenor.utils.AppUtils;

/**
 * ImageCaptureActivity's background steps: 0 binds the camera once its provider is ready, 1 ends
 * the progress after the photo was saved, 2 reports a photo that could not be saved.
 */
public class ImageCaptureTask implements Runnable {

    private final ImageCaptureActivity host;
    private final int variant;

    public ImageCaptureTask(ImageCaptureActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            case 0:
                try {
                    host.bindCamera(host.cameraFuture.get());
                } catch (Exception e) {
                    // no camera to bind (none on the device, or it failed to open): the screen
                    // stays without a preview
                    e.printStackTrace();
                }
                break;
            case 1:
                if (host.progressDialog != null && host.progressDialog.isShowing()) {
                    host.progressDialog.dismiss();
                }
                break;
            case 2:
                if (host.progressDialog != null && host.progressDialog.isShowing()) {
                    host.progressDialog.dismiss();
                }
                host.enabled = true;
                AppUtils.showMessage(host, "Unable to save the photo, please capture again");
                break;
            default:
                break;
        }
    }
}
