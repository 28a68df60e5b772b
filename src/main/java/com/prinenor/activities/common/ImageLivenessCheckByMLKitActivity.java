/*
 * Gets the camera permission, then opens ImageCaptureActivity and hands its result back unchanged
 * as this screen's own result. Permission is asked for either straight from onCreate or through
 * PermissionRationaleDialog. Both ask with request code 1, so onRequestPermissionsResult is where
 * capture starts after the user grants it. captureLauncher's callback copies the result code and
 * data and closes the screen.
 */
package com.prinenor.activities.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.prinenor.R;
import com.prinenor.activities.ImageCaptureActivity;
import com.prinenor.utils.AppUtils;

/**
 * Screen for the ML Kit liveness check. On open it makes sure the camera permission is held, and
 * only then checks for a front camera. The face is then taken with the app's camera screen
 * (ImageCaptureActivity), whose result (the photo's URI under "data") is handed back to the caller.
 */
public class ImageLivenessCheckByMLKitActivity extends AppCompatActivity {

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The code and intent are forwarded as they are, so a cancelled capture reaches
                // the caller as a cancelled result too.
                setResult(result.getResultCode(), result.getData());
                finish();
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_liveness_check_by_mlkit);
        //Checking camera permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // True when the user has already refused once, so the dialog explains the need before
            // asking again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                PermissionRationaleDialog dialog = new PermissionRationaleDialog();
                dialog.show(getSupportFragmentManager(), "dialog");
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            // The missing front camera only produces a message; capture is launched on the next
            // line either way.
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT))
                AppUtils.showMessage(ImageLivenessCheckByMLKitActivity.this, "Front camera is not available");
            captureLauncher.launch(new Intent(this, ImageCaptureActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches both permission requests. If the request was interrupted, the results
        // array is empty and nothing is launched, as on a denial.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            captureLauncher.launch(new Intent(this, ImageCaptureActivity.class));
        }
    }

    public static class PermissionRationaleDialog extends DialogFragment {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Captured once so the button listeners can use the host activity later.
            Activity host = getActivity();
            return new AlertDialog.Builder(getActivity())
                    .setMessage("Camera permission is required")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The answer arrives in the host's onRequestPermissionsResult, which
                            // starts capture on a grant.
                            ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.CAMERA}, 1);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Failure to obtain Camera permission
                            Toast.makeText(host, "Unable to obtain camera permission", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .create();
        }
    }
}
