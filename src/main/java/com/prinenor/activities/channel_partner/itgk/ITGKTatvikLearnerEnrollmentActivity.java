/*
 * Enrolls a learner's fingerprint for attendance after checking it is not already on file.
 * onCreate reads course, batch, device and learner from the intent, creates the Tatvik TMF20API
 * scanner, and sets up a LiveDataBus that calls back onSuccess and onFailure. The two buttons hand
 * off to ItgkEnrollmentClickListener. When the ITGK_LEARNER_FINGER_MATCH reply arrives, onSuccess
 * stores any returned templates and calls matchFingerprint, which compares the captured print with
 * each one and enrolls only when none match. The enrollment request carries the Base64 FMR bytes,
 * and its valid reply closes the screen.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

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

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ITGKTatvikLearnerEnrollmentActivity extends AppCompatActivity implements LiveDataEvents, Observer {

    public ITGKTatvikLearnerEnrollmentActivity activity;

    public ITGKLearnerEnrollmentStudentBean.DataClass student;

    public org.tatvik.fp.TMF20API fingerprintScanner;

    public SharedHelper logoutHelper;

    public LiveDataBus liveDataBus;

    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    /**
     * Stored templates from the finger-match reply. It stays null when the reply had none, which
     * makes matchFingerprint enroll at once.
     */
    public List templates;

    public TatvikLearnerEnrollmentBinding binding;

    public ITGKBioMetricDeviceBean.DataClass machine;

    public String courseName, batchName, courseCode, batchCode;

    /**
     * Captured print that onSuccess passes to matchFingerprint for comparison with each stored
     * template.
     */
    public byte[] fingerprintImage;

    /**
     * Capture whose FMR bytes and NFIQ value go into the enrollment request.
     */
    public org.tatvik.fp.CaptureResult fingerprintTemplate;

    /**
     * Starts empty, and a valid finger-match reply sets it to "1"; matchFingerprint only compares
     * templates when it is "1".
     */
    public String fingerprintMode = "";

    /**
     * Written under the activity's lock on each comparison. After the loop, it tells whether the
     * last compared template matched.
     */
    public boolean matchFound = false;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_tatvik_learner_enrollment);

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Capture Thump Impression");


        try {
            courseName = getIntent().getStringExtra("course_name");
            courseCode = getIntent().getStringExtra("course_code");

            batchName = getIntent().getStringExtra("batch_name");
            batchCode = getIntent().getStringExtra("batch_code");

            machine = (ITGKBioMetricDeviceBean.DataClass) getIntent().getSerializableExtra("machine_object");
            student = (ITGKLearnerEnrollmentStudentBean.DataClass) getIntent().getSerializableExtra("student_object");

            // The scanner is built in the same try as the extras, so a failed cast leaves it null,
            // and onResume's device check then falls into its catch.
            fingerprintScanner = new org.tatvik.fp.TMF20API(activity);

        } catch (Exception e) {
            e.printStackTrace();
        }


        logoutHelper = new SharedHelper(activity);

        // The bus delivers API results to this activity's onSuccess and onFailure.
        liveDataBus = new LiveDataBus(activity, this);

        // Both buttons share one listener class and are told apart by the int passed with it.
        binding.btnDeleteSelectedMember.setOnClickListener(new ItgkEnrollmentClickListener(this, 0));

        binding.btnSaveDetails.setOnClickListener(new ItgkEnrollmentClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The device is checked on every resume, so reconnecting the scanner refreshes the status.
        // An error code of 0 shows as connected. Any other code is shown with its text.
        try {

            String errorMessage = "";

            org.tatvik.fp.DeviceInfo fingerprintCaptureResult = fingerprintScanner.getDeviceInfo();
            if (fingerprintCaptureResult.getErrorCode() == 0) {
                binding.etDeviceStatus.setText("Device Connected");
            } else {
                // Example: error code 5 with text Timeout shows as "Err Code : 5", a line break,
                // then Timeout.
                errorMessage = errorMessage + "Err Code : " + fingerprintCaptureResult.getErrorCode() + "\n";
                errorMessage = errorMessage + fingerprintCaptureResult.getErrorString();
                binding.etDeviceStatus.setText(errorMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the learner's admission details, the course and batch codes, the capture's NFIQ score
     * and the encoded template in one call. The reply arrives in onSuccess as
     * ITGK_LEARNER_ATTENDANCE_ENROLLMENT.
     */
    public final void submitEnrollment() {
        String encodedTemplate;
        try {
            // If encoding fails, nothing is sent and the user is asked to try again.
            encodedTemplate = Base64.encodeToString(fingerprintTemplate.getFmrBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showMessage(activity, "Please try again");
            return;
        }
        liveDataBus.itgkLearnerAttendanceEnrollment(student.getAdmission_ITGK_Code(), courseCode, batchCode, student.getAdmission_LearnerCode(), student.getAdmission_Code(), student.getAdmission_Mobile(), student.getAdmission_Name(), student.getAdmission_Fname(), student.getAdmission_DOB(), student.getAdmission_ITGK_Code(), student.getAdmission_RspName(), student.getAdmission_Photo(), String.valueOf(fingerprintTemplate.getNfiq()), String.valueOf(fingerprintTemplate.getNfiq()), encodedTemplate, "", "", "", true);
    }

    // Enrolls the learner only when the captured print matches none of the stored templates
    public final void matchFingerprint(byte[] capturedFingerprint) {

        // A null list means the reply held no templates, so there is nothing to compare against
        // and enrollment goes ahead.
        if (templates == null) {
            submitEnrollment();
            return;
        }

        // An empty list also enrolls directly, through the outer else branch.
        if (templates.size() > 0) {
            // Comparison runs only after a finger-match reply set the mode to "1"; otherwise the
            // screen asks for a retry and closes.
            if (fingerprintMode.equalsIgnoreCase("1")) {
                boolean matchFailed = false;
                for (int i = 0; i < templates.size(); i++) {

                    ITGKLearnerBioMetricTemplateBean.DataClass member = (ITGKLearnerBioMetricTemplateBean.DataClass) templates.get(i);

                    // Stored templates arrive as text and are decoded to bytes before matching.
                    byte[] savedTemplateDecoded = AppUtils.decodeToBytes(member.getBioMatric_ISO_Template());

                    // If a match throws, match stays false and matchFailed is set.
                    synchronized (this) {
                        boolean match = false;
                        try {
                            match = fingerprintScanner.matchIsoTemplates(capturedFingerprint, savedTemplateDecoded);
                        } catch (Exception e) {
                            e.printStackTrace();
                            matchFailed = true;
                        }
                        matchFound = match;
                    }

                    // The loop stops at the first match or the first failed comparison. Example:
                    // with three templates where the second matches, it stops after two
                    // comparisons and reports the user as already registered.
                    if (matchFound || matchFailed) {
                        break;
                    }
                }
                // A failed comparison asks for a retry rather than enrolling, even when earlier
                // templates did not match.
                if (matchFailed) {
                    AppUtils.showMessage(activity, "Please try again");
                } else if (!matchFound) {
                    submitEnrollment();
                } else {
                    AppUtils.showMessage(activity, "User already registered");
                }


            } else {
                AppUtils.showMessage(activity, "Please try again");
                finish();
            }
        } else {
            submitEnrollment();
        }

    }


    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apitype) {

        // A valid data token shows the server message and closes the screen; an invalid one leaves
        // the screen open with no message.
        if (apitype == ApiType.ITGK_LEARNER_ATTENDANCE_ENROLLMENT) {

            ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                AppUtils.showMessage(activity, responseBean.getMessage());
                finish();
            }

        }

        if (apitype == ApiType.ITGK_LEARNER_FINGER_MATCH) {

            ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {

                // With data present, any parsed templates are kept. With empty data, matching runs
                // with templates unchanged, and both branches set the mode to "1" first.
                if (!TextUtils.isEmpty(responseBean.getData())) {
                    ITGKLearnerBioMetricTemplateBean learnerTemplates;
                    learnerTemplates = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerBioMetricTemplateBean.class);

                    fingerprintMode = "1";

                    if (learnerTemplates != null && learnerTemplates.getData() != null) {
                        if (learnerTemplates.getData().size() > 0) {
                            templates = learnerTemplates.getData();
                        }
                    }
                    // Called even when no templates were parsed, so a null list leads straight to
                    // enrollment.
                    matchFingerprint(fingerprintImage);
                } else {
                    fingerprintMode = "1";
                    matchFingerprint(fingerprintImage);
                }


            }
        }
    }

    @Override
    public final void onFailure(String message) {
        // "No data found" is not shown to the user; any other message is. A session-expired
        // message also clears the session and restarts at HomeActivity.
        if (!message.equalsIgnoreCase("No data found")) {
            AppUtils.showMessage(activity, message);

            if (AppUtils.isSessionExpired(message)) {
                logoutHelper.clearSession();
                // The clear-task flags drop this screen and the rest of the back stack.
                startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up closes the screen without setting a result.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void update(Observable o, Object arg) {
    }


}
