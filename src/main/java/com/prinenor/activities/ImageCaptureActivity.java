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
import android.os.Trace;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.j;
import androidx.camera.camera2.interop.d;
import androidx.camera.core.E;
import androidx.camera.core.S;
import androidx.camera.core.impl.f0;
import androidx.camera.core.impl.i0;
import androidx.camera.core.impl.m0;
import androidx.camera.core.impl.r0;
import androidx.camera.core.impl.u0;
import androidx.camera.core.impl.utils.futures.k;
import androidx.camera.core.v;
import androidx.camera.lifecycle.f;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.n;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.network.e;
import com.prinenor.R;
import com.prinenor.databinding.ActivityImageCaptureBinding;
import com.prinenor.utils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.Executors;

import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;

import org.slf4j.helpers.m;

/**
 * Captures a photo with CameraX. compressAndSaveImage rotates it, compresses it, writes it under
 * the app's external files directory and returns its URI string under the extra "data" with
 * RESULT_OK.
 */
public class ImageCaptureActivity extends AppCompatActivity {

    public E camera;
    public ActivityImageCaptureBinding binding;
    public AlertDialog.Builder permissionDialogBuilder;
    public AlertDialog permissionDialog;
    public androidx.camera.core.impl.utils.futures.b cameraFuture;
    public PreviewView previewView;
    public static final int DEFAULT_ROTATION;

    static {DEFAULT_ROTATION = 0;}

    public Dialog progressDialog = null;
    public boolean enabled = true;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_capture);
        getSupportActionBar().o(true);
        getSupportActionBar().q();
        setTitle("Capture Image");
        progressDialog = AppUtils.getProgressDialog(this);
        camera = new d(1).a();
        Executors.newSingleThreadExecutor();
        previewView = binding.previewView;

        // Check for permission
        if (Build.VERSION.SDK_INT < 29) {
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
        // Must match the request code used in onCreate.
        if (requestCode == 1001) {
            // An empty grantResults, as from an interrupted request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                if (!isFinishing()) {
                    permissionDialogBuilder = new AlertDialog.Builder(ImageCaptureActivity.this);
                    // Not cancelable, so only the settings button closes this dialog.
                    permissionDialogBuilder.setMessage("Permission denied: Give File and storage permission").setCancelable(false).setPositiveButton("Go to Settings", new com.payu.upisdk.upiintent.j(this, 3));
                    permissionDialog = permissionDialogBuilder.create();
                    if (!permissionDialog.isShowing()) {
                        permissionDialog.show();
                    }
                }
            }
        }
    }

    /**
     * The provider future is created once and cached in providerHolder.b_2, so repeated calls
     * share it. The listener runs on the main executor only after the future completes.
     */
    public final void startCamera() {
        f providerHolder = f.g_2;
        n providerFuture;
        // Locking on providerHolder.a stops two callers from both creating and storing a future.
        synchronized (providerHolder.a) {
            providerFuture = providerHolder.b_2;
            if (providerFuture == null) {
                v cameraX = new v(this);
                providerFuture = m.k(new androidx.camera.camera2.internal.v(11, providerHolder, cameraX));
                providerHolder.b_2 = providerFuture;
            }
        }
        androidx.camera.lifecycle.e providerMapper = new androidx.camera.lifecycle.e(this, 0);
        j mapperFunction = new j(providerMapper, 18);
        androidx.camera.core.impl.utils.executor.a executor = com.payu.payuanalytics.analytics.utils.a.e();
        cameraFuture = k.f(providerFuture, new com.payu.payuanalytics.analytics.network.a(mapperFunction, 10), executor);
        cameraFuture.addListener(new ImageCaptureTask(this, 0), ContextCompat.getMainExecutor(this));

    }

    public final void bindCamera(f cameraProvider) {

        e configBuilder = new e(9);
        u0 useCaseConfig=new u0(r0.a((m0) configBuilder.b_2));
        f0.s(useCaseConfig);
        S preview = new S(useCaseConfig);
        preview.p= S.w;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(new i0(1));
        androidx.camera.core.q cameraSelector = new androidx.camera.core.q(linkedHashSet);
        preview.B(previewView.getSurfaceProvider());

        // Replaces the camera instance created in onCreate, so the bound use case is always a
        // fresh one.
        camera = new d(1).a();

        androidx.camera.core.i0[] useCases = new androidx.camera.core.i0[2];
        int cameraMode = 0;
        useCases[0] = preview;
        useCases[1] = camera;
        // Ended in finally so the trace section closes even when binding throws.
        Trace.beginSection(ComparisonsKt.l("CX:bindToLifecycle"));
        try {
            v cameraX = cameraProvider.d_2;
            if (cameraX != null) {
                androidx.camera.camera2.internal.q cameraFactory = cameraX.f_2;
                // A provider whose CameraX has no factory yet is an error, not a silent default.
                if (cameraFactory == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                cameraMode = cameraFactory.b_2.b_2;
            }
            // Mode 2 is the concurrent camera mode
            if (cameraMode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            f.b(cameraProvider);
            cameraProvider.c(this, cameraSelector, EmptyList.a_4, Arrays.copyOf(useCases, 2));
        } finally {
            Trace.endSection();
        }

    }

    /**
     * Throws IOException only if the bitmap itself cannot be read. EXIF read errors leave the
     * rotation at 0. Write errors are caught and reported through ImageCaptureTask(activity, 2).
     */
    public static void compressAndSaveImage(ImageCaptureActivity activity, Uri imageUri) throws IOException {
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);

        int rotation = 0;
        try {
            InputStream inputStream = activity.getContentResolver().openInputStream(imageUri);
            ExifInterface exif = new ExifInterface(inputStream);
            // A missing tag yields ORIENTATION_NORMAL and a rotation of 0. Flipped or transposed
            // orientations also stay at 0 because only the three rotations are handled.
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
        // Landscape bitmaps are always turned 90° and their EXIF value is ignored. For example,
        // 4000x3000 with ROTATE_180 still turns 90°. EXIF rotation applies only to portrait or
        // square bitmaps.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            matrix.postRotate(90f);
        } else {
            if (rotation != 0) {
                matrix.postRotate(rotation);
            }
        }

        // Filtering smooths the result whenever the matrix rotates.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Compress the bitmap
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        int quality = 100;
        // The limit is 1843200 bytes, which is 1800 KiB. Quality steps down 95, 90, … 0, so there
        // are at most 20 re-encodes. If quality 0 is still too large, that output is kept anyway.
        while (stream.toByteArray().length > 1843200 && quality > 0) {
            stream.reset();
            quality -= 5;
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        byte[] byteArray = stream.toByteArray();
        try {
            // The timestamp only has second resolution. createTempFile adds unique characters, so
            // two captures in the same second still get separate files.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());
            String imageFileName = "JPEG_" + timeStamp + "_";

            // Create a file in the desired directory
            File storageDir = activity.getExternalFilesDir(null);
            File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            FileOutputStream fos = new FileOutputStream(imageFile);
            fos.write(byteArray);
            fos.close();

            // The authority is the application package name plus ".provider".
            Uri uri = FileProvider.d(activity, imageFile, activity.getApplicationContext().getPackageName() + ".provider");

            // runOnUiThread lets this static method be called from any thread.
            activity.runOnUiThread(new ImageCaptureTask(activity, 1));
            Intent resultIntent = new Intent();
            resultIntent.putExtra("data", uri.toString());
            // setResult must come before finish for the caller to receive the URI.
            activity.setResult(RESULT_OK, resultIntent);
            activity.finish();
        } catch (IOException e) {
            e.printStackTrace();
            activity.runOnUiThread(new ImageCaptureTask(activity, 2));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
