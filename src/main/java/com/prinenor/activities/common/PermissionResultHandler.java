package com.prinenor.activities.common;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * UpdateMembersActivity's activity results; the variant names the launcher: 0 the camera (the photo
 * is at cameraUri), 1 the gallery (a picked image), 2 the résumé document (PickiT resolves it to a
 * file), 3 the camera permission (granted: the camera opens), 4 startForResult, which nothing
 * launches.
 */
@SuppressWarnings("rawtypes")
public class PermissionResultHandler implements ActivityResultCallback {

    final UpdateMembersActivity host;
    final int variant;

    public PermissionResultHandler(UpdateMembersActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (variant) {
            case 0:
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK && host.cameraUri != null) {
                    host.handleImage(host.cameraUri);
                }
                break;
            case 1:
                if (result != null) {
                    host.handleImage((Uri) result);
                }
                break;
            case 2:
                if (result != null) {
                    host.imagePicker.getPath((Uri) result, Build.VERSION.SDK_INT);
                }
                break;
            case 3:
                if (Boolean.TRUE.equals(result)) {
                    ViewClickListener.openCamera(host);
                } else {
                    Toast.makeText(host, "Camera permission is required to take the photo", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
