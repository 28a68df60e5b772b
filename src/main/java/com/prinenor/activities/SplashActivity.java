/*
 * After the delay, the background thread checks permissions only on Android 6.0 (API 23) and
 * later; older versions go straight to the home screen. Whether a request is shown depends only on
 * fine location. The answer comes back through onRequestPermissionsResult, which either opens
 * HomeActivity or closes the app's splash screen. The permission check and goNext are called from
 * the background thread, not from the main thread.
 */
package com.prinenor.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.prinenor.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows the splash layout for a fixed delay, asks for permissions where needed, and then moves to
 * the home screen.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds: 2500 ms is 2.5 seconds.
     */
    private static int SPLASH_TIME_OUT = 2500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        holdSplashScreen();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void holdSplashScreen() {
        // The sleep runs on its own thread so the main thread stays free to draw the splash
        // layout. An interrupt ends the wait early, and the flow continues as normal.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(SPLASH_TIME_OUT);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkRequestPermission();
                } else {
                    goNext();
                }
            }
        }.start();
    }

    private void checkRequestPermission() {
        // If fine location is already granted, the other three permissions are not requested, even
        // when they are not granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Request user to grant permissions.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }, 1);

        } else {
            goNext();
        }
    }

    /**
     * finish() removes the splash screen from the back stack, so pressing back on the home screen
     * does not return here.
     */
    public void goNext() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the request above. Only the last result, location, decides
        // whether to continue or to close.
        if (requestCode == 1) {
            // Index 3 is ACCESS_FINE_LOCATION, the fourth entry in the request array. The length
            // check covers an empty result array, which Android returns when the request is
            // interrupted, and that case finishes the activity.
            if (grantResults.length > 3
                    && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                goNext();

            } else {
                finish();
            }
        }
    }
}
