/*
 * Shows a back-camera preview with three buttons, and turns an image URI into a JPEG re-encoded
 * toward a 1843200-byte limit that is handed back to the caller. Below Android Q the camera starts
 * only after WRITE_EXTERNAL_STORAGE is granted; on Q and above it starts at once.
 * compressAndSaveImage applies the EXIF rotation, shrinks the quality until the size fits, and
 * writes the file under the app's external files folder. It then returns the file's FileProvider
 * URI as the result and finishes.
 */
package com.prinenor.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.common.util.concurrent.ListenableFuture;
import com.prinenor.R;
import com.prinenor.databinding.ActivityImageCaptureBinding;
import com.prinenor.utils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ImageCaptureActivity extends AppCompatActivity {

    /**
     * Replaced in bindCamera, so after binding this holds the ImageCapture actually attached to
     * the camera; the one from onCreate only keeps the field non-null until then.
     */
    public ImageCapture camera;
    public ActivityImageCaptureBinding binding;
    public AlertDialog.Builder permissionDialogBuilder;
    public AlertDialog permissionDialog;
    public ListenableFuture<ProcessCameraProvider> cameraFuture;
    public PreviewView previewView;
    public static final int DEFAULT_ROTATION;

    static {DEFAULT_ROTATION = 0;}

    public Dialog progressDialog = null;
    public boolean enabled = true;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_capture);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Capture Image");
        progressDialog = AppUtils.getProgressDialog(this);
        camera = new ImageCapture.Builder().build();
        previewView = binding.previewView;

        // Check for permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted, request it
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {
                startCamera();
            }
        } else {
            startCamera();
        }
        // Set up the button click listeners
        binding.captureButton.setOnClickListener(new ImageCaptureClickListener(this, 0));
        binding.recaptureButton.setOnClickListener(new ImageCaptureClickListener(this, 1));
        binding.addPhotoButton.setOnClickListener(new ImageCaptureClickListener(this, 2));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, falls into the denied branch.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                if (!isFinishing()) {
                    permissionDialogBuilder = new AlertDialog.Builder(ImageCaptureActivity.this);
                    // setCancelable(false) keeps back presses and outside taps from closing the
                    // dialog; its only button opens this app's system settings page.
                    permissionDialogBuilder.setMessage("Permission denied: Give File and storage permission").setCancelable(false).setPositiveButton("Go to Settings", (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))));
                    permissionDialog = permissionDialogBuilder.create();
                    if (!permissionDialog.isShowing()) {
                        permissionDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Asks for the process's camera provider; the listener binds the camera on the main executor
     * once the provider is ready.
     */
    public final void startCamera() {
        cameraFuture = ProcessCameraProvider.getInstance(this);
        cameraFuture.addListener(new ImageCaptureTask(this, 0), ContextCompat.getMainExecutor(this));
    }

    public final void bindCamera(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        camera = new ImageCapture.Builder().build();
        // unbindAll clears whatever was bound before, so a repeated bind does not leave old use
        // cases attached alongside the new preview and capture.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, camera);
    }

    /**
     * Throws IOException only if the first bitmap read fails; EXIF and file-writing errors are
     * caught inside.
     */
    public static void compressAndSaveImage(ImageCaptureActivity activity, Uri imageUri) throws IOException {
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);

        // Stays 0 when EXIF cannot be read or holds any orientation other than the three plain
        // rotations, such as a mirrored one.
        int rotation = 0;
        // A separate stream is opened for EXIF because getBitmap does its own read; a failure here
        // is printed and the image is kept unrotated.
        try (InputStream inputStream = activity.getContentResolver().openInputStream(imageUri)) {
            ExifInterface exif = new ExifInterface(inputStream);
            int orientationExif = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientationExif) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Set rotation for bitmap
        Matrix matrix = new Matrix();
        // Landscape bitmaps, like portrait or square ones, are turned by their EXIF rotation. For
        // example, 4000x3000 with ROTATE_180 turns 180° and stays landscape.
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }

        // With rotation 0 the matrix is identity and this yields an unrotated copy; for 90 or 270
        // width and height swap, so 4000x3000 becomes 3000x4000.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Compress the bitmap
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        int quality = 100;
        // The limit is 1.8 × 1024 × 1024 bytes. Each pass lowers quality by 5, so at most 20
        // passes run, the last at quality 0, and the output may still be over. Example: too big at
        // 100 and 95 but not at 90 gives two passes.
        while (stream.toByteArray().length > 1843200 && quality > 0) {
            // Without reset the new JPEG would be appended to the old bytes and the size could
            // never shrink.
            stream.reset();
            quality -= 5;
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        byte[] byteArray = stream.toByteArray();
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());
            // createTempFile adds generated characters after this prefix, so two saves in the same
            // second still get different files.
            String imageFileName = "JPEG_" + timeStamp + "_";

            // Create a file in the desired directory
            File storageDir = activity.getExternalFilesDir(null);
            File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                fos.write(byteArray);
            }

            // The authority, package name plus ".provider", must match a FileProvider declared by
            // the app, or getUriForFile throws an IllegalArgumentException that passes through the
            // IOException catch.
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", imageFile);

            activity.runOnUiThread(new ImageCaptureTask(activity, 1));
            Intent resultIntent = new Intent();
            // The URI travels as a string extra named "data", not as the intent's data URI, so the
            // caller must parse it back.
            resultIntent.putExtra("data", uri.toString());
            activity.setResult(RESULT_OK, resultIntent);
            activity.finish();
        } catch (IOException e) {
            // On failure no result is set and the activity stays open.
            e.printStackTrace();
            activity.runOnUiThread(new ImageCaptureTask(activity, 2));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setResult, so the caller gets RESULT_CANCELED unless a
        // result was set earlier.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
