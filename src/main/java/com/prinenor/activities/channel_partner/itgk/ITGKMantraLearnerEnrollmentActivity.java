/*
 * Captures a learner's fingerprint on an MFS100 scanner and enrolls the learner unless the capture
 * matches a template already stored for that center, course and batch. The capture button runs
 * AutoCapture on a worker thread. On success, the main thread copies the ISO template and requests
 * the stored templates. onSuccess then calls matchAgainstTemplates, which either stops on a match
 * or calls enrollLearner to send the capture, and a successful enrollment response closes the
 * screen. The scanner is created in onCreate or onStart, initialized in onCreate, onStart and by
 * the connect button, uninitialized in onStop and on detach, and disposed in onDestroy. Library
 * callbacks and worker results reach the user through showMessage, which posts toasts to the main
 * thread.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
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
import com.prinenor.beans.itgk.ITGKLearnerBioMetricTemplateBean;
import com.prinenor.beans.itgk.ITGKLearnerEnrollmentStudentBean;
import com.prinenor.databinding.TatvikLearnerEnrollmentBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * MFS100Event lets the scanner library report attach, detach and host-check events to this
 * activity.
 */
public class ITGKMantraLearnerEnrollmentActivity extends AppCompatActivity implements LiveDataEvents, MFS100Event {
    public ITGKMantraLearnerEnrollmentActivity activity;
    public static final int DEFAULT_VALUE = 0;
    public SharedHelper progressHelper;
    public LiveDataBus liveDataBus;
    public TatvikLearnerEnrollmentBinding binding;
    /**
     * These values come from the extras set by ITGKLearnerEnrollmentActivity; the course and batch
     * codes go into both server requests.
     */
    public String courseName, courseCode, batchName, batchCode;
    public ITGKBioMetricDeviceBean.DataClass machine;
    public ITGKLearnerEnrollmentStudentBean.DataClass student;
    /**
     * Filled only from a finger-match response with at least one template; otherwise it keeps its
     * previous value.
     */
    public List<ITGKLearnerBioMetricTemplateBean.DataClass> templateList;

    /**
     * Latest capture. enrollLearner reads quality, NFIQ and the ISO template from it, and a
     * successful UnInit sets it back to null.
     */
    public FingerData fingerData = null;

    public enum ScanMode {Capture, Verify}

    public MFS100 scanner = null;
    /**
     * Passed to AutoCapture as its time limit.
     */
    public final int timeout = 10000;
    /**
     * Copy of the ISO template from the last capture taken in Capture mode; matchAgainstTemplates
     * uses it as the probe.
     */
    public byte[] Enroll_Template;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_tatvik_learner_enrollment);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Capture Thump Impression");

        // If reading or casting an extra throws, the trace is printed and the fields not yet read
        // stay null.
        try {
            courseName = getIntent().getStringExtra("course_name");
            courseCode = getIntent().getStringExtra("course_code");
            batchName = getIntent().getStringExtra("batch_name");
            batchCode = getIntent().getStringExtra("batch_code");
            machine = (ITGKBioMetricDeviceBean.DataClass) getIntent().getSerializableExtra("machine_object");
            student = (ITGKLearnerEnrollmentStudentBean.DataClass) getIntent().getSerializableExtra("student_object");
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        // Button ids: 0 is the connect button and 1 is the capture button.
        binding.btnConnect.setOnClickListener(new ButtonClickListener(0));

        // The device reports events back to this activity through MFS100Event. If construction
        // throws, scanner stays null and initDevice's catch shows the connect message.
        try {
            scanner = new MFS100(this);
            scanner.SetApplicationContext(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onStart runs after this and, since scanner is now set, calls initDevice a second time.
        initDevice();

        binding.btnCapture.setOnClickListener(new ButtonClickListener(1));
    }

    @Override
    public void onDestroy() {
        // Dispose runs only when the scanner was created.
        if (scanner != null) {
            scanner.Dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String message) {
        // A "No data found" failure is dropped silently. Any other message is toasted, and a
        // session expiry clears the session and restarts HomeActivity in a cleared task.
        if (!message.equalsIgnoreCase("No data found")) {
            AppUtils.showToast(activity, message);
            if (AppUtils.isSessionExpired(message)) {
                progressHelper.clearSession();
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class ButtonClickListener implements View.OnClickListener {
        int clickId;

        ButtonClickListener(int clickId) {
            this.clickId = clickId;
        }

        public void onClick(View view) {
            try {

                switch (clickId) {
                    case 0:
                        // Connect creates the scanner if it is missing, then initializes it either
                        // way.
                        if (scanner == null) {
                            scanner = new MFS100(ITGKMantraLearnerEnrollmentActivity.this);
                            scanner.SetApplicationContext(ITGKMantraLearnerEnrollmentActivity.this);
                            initDevice();
                        } else {
                            initDevice();
                        }
                        break;

                    case 1:
                        AppUtils.hideSoftKeyboard(activity);
                        // The mode is set to Capture first so storeCapturedTemplate keeps the new
                        // template.
                        mode = ScanMode.Capture;
                        SyncCapture();

                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reset to "" when a capture starts and set to "1" when a finger-match response arrives;
     * matchAgainstTemplates compares templates only when it is "1".
     */
    public String verifyFlag = "";

    /**
     * Volatile because the main thread checks it and the worker thread clears it; a capture tap
     * while one is running is ignored.
     */
    public volatile boolean isCaptureRunning = false;

    private void SyncCapture() {
        if (isCaptureRunning) return;
        isCaptureRunning = true;
        fingerData = new FingerData();
        // The worker thread fills this local reference, so it keeps the object it was given even
        // if fingerData is reassigned.
        final FingerData captured = fingerData;
        verifyFlag = "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // AutoCapture blocks, so it runs off the main thread; a return of 0 means
                    // success.
                    int intRetVal = scanner.AutoCapture(captured, timeout, false);
                    if (intRetVal == 0) {
                        // Success handling is posted to the main looper because it updates fields
                        // and sends the finger-match request.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                fingerData = captured;
                                storeCapturedTemplate(captured);
                                // Asks for the templates already stored for this center (from
                                // SharedHelper), course and batch; the reply arrives in onSuccess
                                // as ITGK_LEARNER_FINGER_MATCH.
                                liveDataBus.itgkLearnerFingerMatch(progressHelper.getItgkCode(), courseCode, batchCode, true);
                            }
                        });
                    } else {
                        // The library's text for the error code is added after the fixed prefix.
                        String strError = "Capturing Failed" + "\n";
                        strError += scanner.GetErrorMsg(intRetVal);
                        showMessage(strError);
                    }
                } catch (Exception ex) {
                    showMessage(ex.getMessage());
                } finally {
                    // The flag is cleared in finally, so a failed or throwing capture still allows
                    // the next tap.
                    isCaptureRunning = false;
                }
            }
        }).start();
    }

    public void storeCapturedTemplate(FingerData fingerData) {
        if (mode.equals(ScanMode.Capture)) {
            // The template is copied into a new array, so Enroll_Template does not share the
            // capture's array.
            Enroll_Template = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, Enroll_Template, 0, fingerData.ISOTemplate().length);
        }
    }

    public void showMessage(final String result) {
        new Handler(Looper.getMainLooper()).post(new ShowMessageRunnable(this, result));
    }

    /**
     * Static and holding only a WeakReference, so a pending post does not keep the activity alive;
     * the toast is skipped once the activity is gone or finishing.
     */
    private static class ShowMessageRunnable implements Runnable {
        private WeakReference<ITGKMantraLearnerEnrollmentActivity> activityRef;
        private String result;

        ShowMessageRunnable(ITGKMantraLearnerEnrollmentActivity activity, String result) {
            this.activityRef = new WeakReference<>(activity);
            this.result = result;
        }

        @Override
        public void run() {
            ITGKMantraLearnerEnrollmentActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return; // Activity is gone, don't show message
            }

            try {
                AppUtils.showToast(activity, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
        if (!hasPermission) {
            showMessage("Permission denied");
            return;
        }
        // Only these two vendor ids are handled. Product id 34323 loads firmware and 4101 runs
        // Init, each reporting the library error or "Device Connected"; any other id is ignored
        // without a message.
        if (vid == 1204 || vid == 11279) {
            if (pid == 34323) {
                int ret = scanner.LoadFirmware();
                if (ret != 0) {
                    showMessage(scanner.GetErrorMsg(ret));
                } else {
                    showMessage("Device Connected");
                }
            } else if (pid == 4101) {
                int ret = scanner.Init();
                if (ret != 0) {
                    showMessage(scanner.GetErrorMsg(ret));
                } else {
                    showMessage("Device Connected");
                }
            }
        }
    }

    @Override
    public void OnDeviceDetached() {
        // A detached device is uninitialized before the removal message is shown.
        uninitDevice();
        showMessage("Device removed");
    }

    @Override
    public void OnHostCheckFailed(String err) {
        try {
            showMessage(err);
        } catch (Exception ex) {
        }
    }

    public boolean initialized = false;

    /**
     * If scanner is null, the exception is caught and the connect-device message is shown instead.
     */
    public void initDevice() {
        try {

            int ret = scanner.Init();
            if (ret != 0) {
                showMessage(scanner.GetErrorMsg(ret));
            } else {
                showMessage("Device Connected");

            }

        } catch (Exception ex) {
            showMessage("Please connect bio-metric device properly");
        }
    }

    public ScanMode mode = ScanMode.Capture;

    @Override
    public void onStart() {
        // When the scanner is missing it is only created here and not initialized, so the connect
        // button is needed to initialize it.
        if (scanner == null) {
            scanner = new MFS100(this);
            scanner.SetApplicationContext(this);
        } else {
            initDevice();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // Pairs with the initDevice call in onStart, so the device is released whenever the screen
        // stops.
        uninitDevice();
        super.onStop();
    }

    public void uninitDevice() {
        try {
            // Any non-zero result only asks the user to connect; a result of 0 also drops the last
            // capture.
            int ret = scanner.UnInit();
            if (ret != 0) {
                try {
                    showMessage("Please connect device");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                showMessage("Un-init Success");
                fingerData = null;
            }
        } catch (Exception ex) {
            // Also catches the case where scanner is null.
            Log.e("UnInitScanner.EX", ex.toString());
        }
    }

    /**
     * Result of the most recent template comparison; true stops the loop.
     */
    public boolean matchFound = false;

    /**
     * A null or empty templateList goes straight to enrollment. Otherwise each stored template is
     * decoded and scored against the probe. For example, scores 40 then 97 stop at the second
     * template, show "User Already Registered" and close; scores 40 and 60 lead to enrollLearner.
     */
    public void matchAgainstTemplates(byte[] finnprobe_template) {
        int ret =0;
        if (templateList != null) {
            if (templateList.size() > 0) {
                if(verifyFlag.equalsIgnoreCase("1")){
                    for (int i = 0; i < templateList.size(); i++) {
                        byte[] ISOTemplate = AppUtils.decodeTemplate(templateList.get(i).getBioMatric_ISO_Template());
                        boolean result = false;
                        // The scanner call runs while holding the activity's monitor.
                        synchronized (this) {
                            try {
                                ret = scanner.MatchISO(finnprobe_template, ISOTemplate);
                                if (ret < 0) {
                                    showMessage("Error: " + ret + "(" + scanner.GetErrorMsg(ret) + ")");
                                    result = false;
                                } else {
                                    // a score of 96 or more counts as the same finger
                                    if (ret >= 96) {
                                        showMessage("Finger matched with score: " + ret);
                                        result = true;
                                    } else {
                                        showMessage("Finger not matched, score: " + ret);
                                        result = false;
                                    }
                                }
                            } catch (Exception e) {
                                // If the comparison throws, result stays false for that template
                                // and the loop moves on.
                                e.printStackTrace();
                            }
                        }
                        matchFound = result;
                        if (matchFound)
                            break;
                    }
                    if (!matchFound) {
                        enrollLearner();
                    } else {
                        AppUtils.showToast(activity, "User Already  Registered");
                        finish();
                    }
                }else {
                    // When templates exist but verifyFlag is not "1", nothing is compared or sent;
                    // the user is only asked to try again.
                    AppUtils.showToast(activity, "Please try Again.");
                }
            } else {
                enrollLearner();
            }
        } else {
            enrollLearner();
        }
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType type) {
        // A valid enrollment response toasts the server message and closes the screen.
        if (type == ApiType.ITGK_LEARNER_ATTENDANCE_ENROLLMENT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                AppUtils.showToast(activity, responseBean.getMessage());
                finish();
            }
        }

        if (type == ApiType.ITGK_LEARNER_FINGER_MATCH) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // Valid non-empty data may replace templateList, while empty data reuses whatever
                // templateList already holds. Both paths set verifyFlag before matching, and an
                // invalid response enrolls without any comparison.
                if (!TextUtils.isEmpty(responseBean.getData())) {
                    ITGKLearnerBioMetricTemplateBean bean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerBioMetricTemplateBean.class);
                    verifyFlag = "1";
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        templateList = bean.getData();
                    }
                    matchAgainstTemplates(Enroll_Template);
                } else {
                    verifyFlag = "1";
                    matchAgainstTemplates(Enroll_Template);
                }
            } else {
                enrollLearner();
            }
        }
    }

    public void enrollLearner() {
        // Without a capture (none taken yet, or cleared by UnInit) nothing is sent.
        if (fingerData == null) {
            showMessage("Please capture again");
            return;
        }
        String quality = String.valueOf(fingerData.Quality());
        String nfiq = String.valueOf(fingerData.Nfiq());
        byte[] isoTemplate = fingerData.ISOTemplate();
        String isoTemplateBase64 = "";
        try {
            // Base64.DEFAULT adds line breaks to the encoded text, and those breaks are sent as
            // part of the template string.
            isoTemplateBase64 = Base64.encodeToString(isoTemplate,
                    Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            showMessage("Please capture again");
            return;
        }

        // The admission's ITGK code is sent both first and tenth. The three empty strings and the
        // final true are passed unchanged.
        liveDataBus.itgkLearnerAttendanceEnrollment(student.getAdmission_ITGK_Code(),
                courseCode,
                batchCode,
                student.getAdmission_LearnerCode(),
                student.getAdmission_Code(),
                student.getAdmission_Mobile(),
                student.getAdmission_Name(),
                student.getAdmission_Fname(),
                student.getAdmission_DOB(),
                student.getAdmission_ITGK_Code(),
                student.getAdmission_RspName(),
                student.getAdmission_Photo(),
                quality,
                nfiq,
                isoTemplateBase64,
                "",
                "",
                "",
                true);
    }

    /**
     * Non-cancelable dialog whose OK button only dismisses it.
     */
    public void showRegistrationError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Enrollment failed");
        builder.setMessage("First off all please register Bio-Metric device.  \n after device registration you can enroll learner.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
