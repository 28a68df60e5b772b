/*
 * Drives a USB fingerprint reader through the MFS100 library to capture, verify and submit learner
 * fingerprints, and handles server results for learner lookup and attendance marking. The reader
 * is created and initialised in onCreate, initialised again in onStart, uninitialised in onStop
 * and disposed in onDestroy. Attach and detach callbacks also initialise or uninitialise it. Each
 * of the three buttons starts a blocking capture on a new worker thread, guarded by
 * isCaptureRunning, and posts the result back to the UI thread. Capture keeps the finger's ISO
 * template, and Verify captures again and matches the new finger against that stored template.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.rentevan.mfs100.FingerData;
import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKBioMetricDeviceBean;
import com.prinenor.beans.itgk.ITGKLearnerAttendanceBean;
import com.prinenor.databinding.ActivityItgkLearnerAttendanceMantraBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKLearnerAttendanceMantraActivity extends AppCompatActivity implements LiveDataEvents, MFS100Event {
    static final int defaultValue = 0;
    ITGKLearnerAttendanceMantraActivity activity;
    SharedHelper sessionHelper;
    private LiveDataBus liveDataBus;
    private ActivityItgkLearnerAttendanceMantraBinding binding;
    private ITGKLearnerAttendanceBean.DataClass learnerData;
    private ITGKBioMetricDeviceBean.DataClass machineData;
    /**
     * Cleared by uninitDevice. The capture threads use their own local FingerData instead of this
     * field.
     */
    FingerData fingerData = null;

    /**
     * Set by the button handlers before each capture. Set to null by Submit and after a successful
     * Capture. onFingerCaptured reads it to decide whether to keep the template.
     */
    ScanMode scanMode = ScanMode.Capture;
    /**
     * Ten seconds, passed as the timeout to every AutoCapture and Capture call.
     */
    private final int timeoutMs = 10000;
    /**
     * Copy of the ISO template from the last successful Capture. Verify matches against it and
     * shows the registration dialog while it is still null.
     */
    private byte[] fingerTemplate;
    /**
     * Set on the UI thread before a capture thread starts and cleared on the UI thread with its
     * result, so a second tap does not start a second capture on the reader.
     */
    boolean isCaptureRunning = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_learner_attendance_mantra);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Learner Attendance");
        // Null if the starting intent has no "machineObject" extra.
        machineData = (ITGKBioMetricDeviceBean.DataClass) getIntent().getSerializableExtra("machineObject");
        sessionHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        // If construction throws, the error is only logged and device stays null. Every capture
        // starter then returns at once, and onStart builds a new reader.
        try {
            device = new MFS100(this);
            device.SetApplicationContext(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.btnCapture.setOnClickListener(v -> {
            // A tap while any capture thread is running is ignored. The same guard is on all three
            // buttons, so only one capture uses the reader at a time.
            if (isCaptureRunning) return;
            scanMode = ScanMode.Capture;
            StartSyncCapture();
        });

        binding.btnVerify.setOnClickListener(v -> {
            if (isCaptureRunning) return;
            scanMode = ScanMode.Verify;
            StartSyncCaptureSecond();
        });

        binding.btnSubmit.setOnClickListener(v -> {
            if (isCaptureRunning) return;
            scanMode = null;
            secugen_StartCaptureAnsiIso();
        });

        // onStart runs right after onCreate, so on a fresh launch Init is called here and again
        // from onStart.
        initDevice();
    }

    @Override
    protected void onStart() {
        // If onCreate failed to build the reader, a new one is made here but not initialised. Only
        // OnDeviceAttached or a later onStart initialises it.
        if (device == null) {
            device = new MFS100(this);
            device.SetApplicationContext(this);
        } else {
            initDevice();
        }
        super.onStart();
    }

    /**
     * Init returns 0 on success. Any other code is turned into text by GetErrorMsg and shown in
     * the status line. An exception, including a null device, shows a fixed message instead.
     */
    private void initDevice() {
        try {
            int ret = device.Init();
            if (ret != 0) {
                showMessage(device.GetErrorMsg(ret));
            } else {
                showMessage("Device Connected");
            }
        } catch (Exception ex) {
            showMessage("Init failed, unhandled exception");
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess( LiveDataBean response, ApiType apiType) {

        // A successful lookup stores the learner and shows the details layout. An empty result
        // hides both the capture and details layouts.
        if (apiType == ApiType.ITGK_LEARNER_GET_MARK_ATTENDANCE) {
            ResponseBean data = (ResponseBean) response;
            if (JWTUtils.isValidRequest(data.getData())) {
                ITGKLearnerAttendanceBean itgkLearnerAttendanceBean = JWTUtils.parseResponse(data.getData(), ITGKLearnerAttendanceBean.class);
                if (itgkLearnerAttendanceBean != null &&
                        itgkLearnerAttendanceBean.getData() != null) {
                    learnerData = itgkLearnerAttendanceBean.getData();
                    binding.layoutLearnerDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutCapture.setVisibility(View.GONE);
                    binding.layoutLearnerDetails.setVisibility(View.GONE);
                    AppUtils.showMessage(activity, "There is no data found!");
                }
            }
        }

        if (apiType == ApiType.ITGK_LEARNER_MARK_ATTENDANCE) {
            ResponseBean data = (ResponseBean) response;
            if (JWTUtils.isValidRequest(data.getData())) {
                // A valid mark-attendance result shows the server's message and closes the screen.
                AppUtils.showMessage(activity, data.getMessage());
                finish();
            }
        }
    }

    @Override
    public void onFailure( String failureMessage) {
        AppUtils.showMessage(activity, failureMessage);
        if (AppUtils.isSessionExpired(failureMessage)) {
            sessionHelper.clearSession();
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Null until the MFS100 constructor succeeds, and each capture starter checks for that.
     */
    private MFS100 device = null;
    private boolean deviceReady = false;


    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
        // Without USB permission the reader is left uninitialised.
        if (!hasPermission) {
            showMessage("Permission denied");
            return;
        }
        // Supported scanner vendor ids; product 34323 needs its firmware loaded, 4101 can be initialised directly
        if (vid == 1204 || vid == 11279) {
            // Any other product id from these vendors, and any other vendor, falls through with no
            // message. LoadFirmware and Init both return 0 on success.
            if (pid == 34323) {
                int ret = device.LoadFirmware();
                if (ret != 0) {
                    showMessage(device.GetErrorMsg(ret));
                } else {
                    showMessage("Device Connected");
                }
            } else if (pid == 4101) {
                int ret = device.Init();
                if (ret != 0) {
                    showMessage(device.GetErrorMsg(ret));
                } else {
                    showMessage("Device Connected");
                }
            }
        }
    }

    @Override
    public void OnDeviceDetached() {
        // The reader is uninitialised first, so a later Init starts from a released state.
        uninitDevice();
        showMessage("Device removed");
    }

    @Override
    public void OnHostCheckFailed(String err) {
        // Exceptions from posting the message are swallowed, so this callback never throws back
        // into the library.
        try {
            showMessage(err);
        } catch (Exception ignored) {
        }
    }

    /**
     * A non-zero UnInit result is shown as a prompt to connect the device. On success, the stored
     * fingerData is dropped. Exceptions, such as a null device, are only logged.
     */
    private void uninitDevice() {
        try {
            int ret = device.UnInit();
            if (ret != 0) {
                try {
                    showMessage("Please connect device");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showMessage("Uninit Success");
                fingerData = null;
            }
        } catch (Exception ex) {
            Log.e("UnInitScanner.EX", ex.toString());
        }
    }

    /**
     * Runs on the UI thread after a successful AutoCapture. In Capture mode the template bytes are
     * copied into a new array, so fingerTemplate does not share the FingerData's array. The
     * capture layout is shown in every case.
     */
    private void onFingerCaptured(FingerData fingerData) {


        if (scanMode.equals(ScanMode.Capture)) {
            fingerTemplate = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, this.fingerTemplate, 0, fingerData.ISOTemplate().length);
        }
        binding.layoutCapture.setVisibility(View.VISIBLE);
    }


    private void showMessage(final String message) {
        // Capture threads and callbacks can call this, because the text change is posted to the
        // main looper and runs later on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> binding.tvDeviceStatus.setText(message));
    }

    /**
     * Sets the busy flag on the UI thread, then blocks a worker thread in AutoCapture until a
     * finger is read or the timeout passes. The result is handled on the UI thread, which clears
     * the flag before anything else. A non-zero capture result shows the registration dialog. A
     * positive GetISOTemplate result counts as success.
     */
    private void StartSyncCapture() {
        if (device == null) return;
        isCaptureRunning = true;
        new Thread(() -> {
            FingerData fingerData = new FingerData();
            final int ret;
            try {
                ret = device.AutoCapture(fingerData, timeoutMs, false);
            } catch (Exception ex) {
                // The flag is cleared on the UI thread, the same thread that sets and reads it.
                runOnUiThread(() -> isCaptureRunning = false);
                showMessage("Start capture failed");
                return;
            }
            runOnUiThread(() -> {
                isCaptureRunning = false;
                try {
                    if (ret != 0) {
                        showRegistrationError();
                    } else {
                        int ir = device.GetISOTemplate(1, fingerData.ISOTemplate(), 0, null);
                        if (ir > 0) {
                            onFingerCaptured(fingerData);
                            // Cleared after the template is stored, so a later onFingerCaptured
                            // call has no mode until a button sets one again.
                            scanMode = null;
                            new AlertDialog.Builder(this)
                                    .setIcon(R.drawable.ic_check_circle_green_24dp)
                                    .setTitle(R.string.captured)
                                    .setMessage(R.string.capturedSuccessfully)
                                    .setPositiveButton("OK", null).create().show();
                        } else {
                            showMessage(device.GetErrorMsg(ir));
                        }
                    }
                } catch (Exception ex) {
                    showMessage("Start capture failed");
                }
            });
        }).start();
    }

    public enum ScanMode {
        Capture, Verify
    }

    /**
     * Captures with Capture instead of AutoCapture, then matches the stored template against the
     * new finger's template. The one-element score array receives the match score. A non-zero
     * MatchISO result shows "Finger Not Registered!", and a zero result leaves the screen
     * unchanged here.
     */
    private void StartSyncCaptureSecond() {

        if (device == null) return;
        isCaptureRunning = true;
        new Thread(() -> {
            FingerData fingerData = new FingerData();
            final int ret;
            try {
                ret = device.Capture(fingerData, timeoutMs, false);
            } catch (Exception ex) {
                // Here a capture exception shows the registration dialog, whereas the Capture path
                // shows a status message instead.
                runOnUiThread(() -> {
                    isCaptureRunning = false;
                    showRegistrationError();
                });
                return;
            }
            runOnUiThread(() -> {
                isCaptureRunning = false;
                try {
                    if (ret != 0) {
                        showRegistrationError();
                    } else {
                        int[] score = new int[1];
                        // Verify needs a prior successful Capture, because this check runs before
                        // MatchISO.
                        if (fingerTemplate == null) {
                            showRegistrationError();
                            return;
                        }
                        int ir = device.MatchISO(this.fingerTemplate, fingerData.ISOTemplate(), score);
                        if (ir != 0) {
                            showMessage("Finger Not Registered!");
                        }
                    }
                } catch (Exception ex) {
                    showRegistrationError();
                }
            });
        }).start();
    }

    /**
     * Captures once into a local FingerData. Only a non-zero result gives feedback, through the
     * registration dialog. A thrown exception clears the flag and shows a status message.
     */
    private void secugen_StartCaptureAnsiIso() {
        if (device == null) return;
        isCaptureRunning = true;
        new Thread(() -> {
            try {
                FingerData fingerData = new FingerData();
                int ret = device.Capture(fingerData, timeoutMs, false);
                runOnUiThread(() -> {
                    isCaptureRunning = false;
                    if (ret != 0) {
                        showRegistrationError();
                    }
                });
            } catch (Exception ex) {
                runOnUiThread(() -> isCaptureRunning = false);
                showMessage("Start capture failed");
            }
        }).start();
    }

    /**
     * Builds a dialog that cannot be cancelled by Back or an outside tap and sets the status text
     * directly. Every caller runs it inside runOnUiThread, which this direct view access and
     * dialog need.
     */
    private void showRegistrationError() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Attendance failed");
        alertDialogBuilder.setMessage("Please register Bio-Metric device. " +
                        "\nAfter device registration you can enroll learner.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        binding.tvDeviceStatus.setText("Bio-Metric machine not registered.");
    }

    @Override
    protected void onStop() {
        // Paired with onStart, which initialises the reader again when the screen returns.
        uninitDevice();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (device != null) {
            // Dispose runs only when the reader object exists.
            device.Dispose();
        }
        super.onDestroy();
    }
}
