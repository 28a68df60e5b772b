package com.prinenor.activities.common;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * FaceEnrollmentActivity's clicks; the variant names the button: 0 capture (the camera writes the
 * photo to a file of the app, its Uri kept as imageUri), 1 submit that photo for the staff code.
 */
public class FaceEnrollmentClickListener implements View.OnClickListener {

    final FaceEnrollmentActivity host;
    final int variant;

    public FaceEnrollmentClickListener(FaceEnrollmentActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 0: {
                File photo = new File(host.getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
                host.imageUri = FileProvider.getUriForFile(host, host.getPackageName() + ".provider", photo);
                host.isCaptured = false;
                host.cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, host.imageUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                break;
            }
            case 1:
                if (!host.isCaptured) {
                    Toast.makeText(host, "Capture Image", Toast.LENGTH_SHORT).show();
                } else {
                    host.dataBus.rspEmployeeFaceAdd(host.staffParams, host.imageUri, true);
                }
                break;
            default:
                break;
        }
    }
}
