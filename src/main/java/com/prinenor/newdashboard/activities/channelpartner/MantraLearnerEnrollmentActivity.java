/*
 * An Android screen that enrolls one learner's fingerprint using a USB scanner driven through the
 * MFS100 library. Capture runs on a worker thread and accepts a finger only if the scanner's
 * serial number equals the registered device's serial number, taken from the intent; it then keeps
 * the finger data and a copy of its ISO template. Verify fetches the templates already stored for
 * the learner's centre, course and batch, matches the captured template against each one locally,
 * and posts the enrollment request unless one matches. The scanner is initialised in onCreate and
 * onStart, uninitialised in onStop and disposed in onDestroy, while device callbacks and worker
 * threads report status through a label updated on the main looper. Verify is meant to follow a
 * successful Capture, since it uses the captured data.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rentevan.mfs100.FingerData;
import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;
import com.prinenor.responsemodels.LearnerAttendanceListResponse;
import com.prinenor.responsemodels.LearnerEnrollmentResponse;
import com.prinenor.responsemodels.LearnerISOTempleResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener for the back, Capture and Verify views, and MFS100Event to
 * receive the scanner library's attach, detach and host-check callbacks.
 */
public class MantraLearnerEnrollmentActivity extends AppCompatActivity implements View.OnClickListener, MFS100Event {

    private AppCompatImageView imgBack;
    private TextView txtLearnerCode, txtLearnerName, txtLearnerFatherName, txtLearnerDOB, txtCourseName, txtBatchName;
    private AppCompatTextView txtDeviceStatus, txtCapture,txtVerify;
    private Context mContext;
    private ScrollView scrollView;
    /**
     * Stored templates from the LEARNER_FINGER_MATCH response; it is replaced only when a 200
     * response with a body reports no error, so it stays null until then.
     */
    private List<LearnerISOTempleResponse.Datum> learnerISOTempletList;
    /**
     * learnerISOTempletResponse works as a flag: "1" after a 200 response with a body, "" after
     * any other outcome; prepareForISOMatching matches only while it is "1".
     */
    private String courseCodeString = "", batchCodeString = "", courseNameString = "", batchNameString = "",
             learnerISOTempletResponse = "";
    /**
     * The registered device; a capture is accepted only when the scanner's SerialNo equals this
     * object's serial.
     */
    private BioMetricDeviceRegResponse.Datum deviceSingleObj;
    /**
     * The learner's details, which supply both the card text and most fields of the enrollment
     * request.
     */
    private LearnerAttendanceListResponse.Datum singleObjectLearnerEnrollment;
    /**
     * Intent keys shared with the launching screen; the learner object sits in a nested Bundle
     * under LEARNER_SINGLE_OBJECT_KEY, and the others are read straight from the intent.
     */
    public static final String LEARNER_SINGLE_OBJECT_KEY = "LEARNER_SINGLE_OBJECT_KEY";
    public static final String BIO_METRIC_DEVICE_OBJ_KEY = "BIO_METRIC_DEVICE_OBJ_KEY";
    public static final String COURSE_CODE_KEY = "COURSE_CODE_KEY";
    public static final String BATCH_CODE_KEY = "BATCH_CODE_KEY";
    public static final String COURSE_NAME_KEY = "COURSE_NAME_KEY";
    public static final String BATCH_NAME_KEY = "BATCH_NAME_KEY";
    private ImageView imgFinger;
    /**
     * A copy of the ISO template from the last capture taken in Capture mode, used as the probe
     * when matching against the stored templates.
     */
    private byte[] Enroll_Template;
    /**
     * The last accepted capture from the registered device; its quality, NFIQ and ISO template
     * make up the enrollment request, and a successful UnInit resets it to null.
     */
    private FingerData lastCapFingerData = null;
    /**
     * Selects whether keepCapturedTemplate copies the template; onClick sets the mode before each
     * action.
     */
    private enum ScannerAction {
        Capture,
        Verify
    }
    ScannerAction scannerAction = ScannerAction.Capture;
    /**
     * Passed to AutoCapture as its timeout.
     */
    private int timeout = 10000;
    private MFS100 mfs100 = null;
    /**
     * Keeps onClick from starting a second capture thread; StartSyncCapture sets it and the
     * thread's finally block clears it.
     */
    private boolean isCaptureRunning = false;
    /**
     * Holds the result for the last stored template compared, so it ends true only when the
     * matching loop broke on a match.
     */
    private boolean mainVerifyFlag = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantra_learner_enrollment);
        initView();
        addEventListeners();
        try {
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(MantraLearnerEnrollmentActivity.this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        InitScanner();
    }


    /**
     * Wraps the base context with ViewPump so views inflated by this activity go through its
     * interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = this;
        // The learner object is read from a Bundle extra nested under the same key, while the
        // device object is a direct serializable extra.
        singleObjectLearnerEnrollment = (LearnerAttendanceListResponse.Datum) getIntent().getBundleExtra(LEARNER_SINGLE_OBJECT_KEY).getSerializable(LEARNER_SINGLE_OBJECT_KEY);
        deviceSingleObj = (BioMetricDeviceRegResponse.Datum) getIntent().getSerializableExtra(BIO_METRIC_DEVICE_OBJ_KEY);
        courseCodeString = getIntent().getStringExtra(COURSE_CODE_KEY);
        batchCodeString = getIntent().getStringExtra(BATCH_CODE_KEY);
        courseNameString = getIntent().getStringExtra(COURSE_NAME_KEY);
        batchNameString = getIntent().getStringExtra(BATCH_NAME_KEY);
        imgBack = findViewById(R.id.imgBack);
        txtDeviceStatus = findViewById(R.id.txtDeviceStatus);
        imgFinger = findViewById(R.id.imgFinger);
        txtCapture = findViewById(R.id.txtCapture);
        txtLearnerCode = findViewById(R.id.txtLearnerCode);
        txtLearnerName = findViewById(R.id.txtLearnerName);
        txtLearnerFatherName = findViewById(R.id.txtLearnerFatherName);
        txtLearnerDOB = findViewById(R.id.txtLearnerDOB);
        txtCourseName = findViewById(R.id.txtCourseName);
        txtBatchName = findViewById(R.id.txtBatchName);
        txtVerify = findViewById(R.id.txtVerify);
        scrollView = findViewById(R.id.scrollView);
        // The learner card stays hidden until setDataIntoCardView runs after an accepted capture.
        scrollView.setVisibility(View.GONE);

    }

    private void addEventListeners() {
        txtCapture.setOnClickListener(this);
        txtVerify.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    /**
     * Capture starts a background capture unless one is already running. Verify needs a network;
     * offline it only clears the response flag and shows nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                super.onBackPressed();
                break;
            case R.id.txtCapture:
                scannerAction = ScannerAction.Capture;
                if (!isCaptureRunning) {
                    StartSyncCapture();
                }
                break;
            case R.id.txtVerify:
                scannerAction = ScannerAction.Verify;
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    try {
                        callWebServiceForGetAllEnrolledFingure();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    learnerISOTempletResponse = "";
                }
                break;
        }
    }

    /**
     * If onCreate could not build the scanner object, a new one is created here without Init;
     * otherwise Init runs again, which restores the scanner after onStop's UnInit.
     */
    @Override
    protected void onStart() {
        if (mfs100 == null) {
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(MantraLearnerEnrollmentActivity.this);
        } else {
            InitScanner();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // The device is released while the screen is not visible and initialised again in onStart.
        UnInitScanner();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dispose is skipped when the scanner object was never created.
        if (mfs100 != null) {
            mfs100.Dispose();
        }
        super.onDestroy();
    }

    /**
     * Init returns 0 on success. Any other code is turned into text by GetErrorMsg, and any
     * exception, including one from a null scanner object, shows a generic connect prompt.
     */
    private void InitScanner() {
        try {
            int ret = mfs100.Init();
            if (ret != 0) {
                SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                SetTextOnUIThread("Device Connected");
            }
        } catch (Exception e) {
            SetTextOnUIThread("Please connect bio-metric device properly");
        }
    }

    /**
     * Posts to the main looper, so the capture thread and the scanner callbacks can update the
     * label without touching views off the UI thread.
     */
    private void SetTextOnUIThread(final String str) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                txtDeviceStatus.setText(str);
            }
        });
    }

    /**
     * A successful UnInit also resets lastCapFingerData, so a new capture is needed before
     * enrolling; exceptions are only logged.
     */
    private void UnInitScanner() {
        try {
            int ret = mfs100.UnInit();
            if (ret != 0) {
                try {
                    SetTextOnUIThread("Please connect device");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                SetTextOnUIThread("Un-init Success");
                lastCapFingerData = null;
            }
        } catch (Exception e) {
            Log.e("UnInitScanner.EX", e.toString());
        }
    }

    /**
     * Both messages are posted to the main looper in order, so "Device removed" replaces whatever
     * status UnInitScanner posted.
     */
    @Override
    public void OnDeviceDetached() {
        UnInitScanner();
        SetTextOnUIThread("Device removed");
    }

    @Override
    public void OnHostCheckFailed(String err) {
        try {
            SetTextOnUIThread(err);
        } catch (Exception e) {
        }
    }

    /**
     * Without USB permission it stops after a status message. For the listed vendor ids, one
     * product id triggers LoadFirmware and the other triggers Init; any other id changes nothing.
     */
    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
        int ret;
        if (!hasPermission) {
            SetTextOnUIThread("Permission denied");
            return;
        }
        if (vid == 1204 || vid == 11279) {
            if (pid == 34323) {
                ret = mfs100.LoadFirmware();
                if (ret != 0) {
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                } else {
                    SetTextOnUIThread("Device Connected");
                }
            } else if (pid == 4101) {
                ret = mfs100.Init();
                if (ret == 0) {
                    showSuccessLog("Without Key");
                } else {
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                }
            }
        }
    }

    /**
     * Shows the same status as a successful InitScanner, whatever key is passed.
     */
    private void showSuccessLog(String key) {
        SetTextOnUIThread("Device Connected");
    }

    /**
     * synchronized covers only setting the flag and starting the thread; AutoCapture itself runs
     * outside the lock.
     */
    private synchronized void StartSyncCapture() {
        // The capture runs on a background thread, so AutoCapture does not block the UI thread
        // while it waits until a finger is read or the timeout passes.
        isCaptureRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clears the status label so an earlier message does not stay up during the new
                // capture.
                SetTextOnUIThread("");
                int ret = 0;
                try {
                    final FingerData fingerData = new FingerData();
                    // AutoCapture fills fingerData and returns 0 on success; a non-zero code is
                    // shown as text through GetErrorMsg.
                    ret = mfs100.AutoCapture(fingerData, timeout, false);
                    Log.e("StartSyncCapture.RET", ret + "");
                    if (ret != 0) {
                        final String err=mfs100.GetErrorMsg(ret);
                        SetTextOnUIThread(err);
                    } else {
                        // A finger read on any scanner whose serial differs from the registered
                        // one is rejected with the registration alert, and nothing is kept.
                        String serialNumber = mfs100.GetDeviceInfo().SerialNo();
                        if (serialNumber.equals(deviceSingleObj.getBioMatricSerailNo())) {
                            lastCapFingerData = fingerData;
                            // The bitmap is decoded on the worker thread; the image, the card and
                            // the template copy are then applied on the UI thread after
                            // lastCapFingerData is already set.
                            final Bitmap bitmap = BitmapFactory.decodeByteArray(fingerData.FingerImage(), 0,
                                    fingerData.FingerImage().length);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imgFinger.setImageBitmap(bitmap);
                                    setDataIntoCardView();
                                    keepCapturedTemplate(fingerData);
                                }
                            });
                            SetTextOnUIThread("Capture Success");
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showAlertDialogForMachineValidation();
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    SetTextOnUIThread("Error");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlertDialogForMachineValidation();
                        }
                    });
                } finally {
                    // Runs on every path, so the Capture button works again after success, failure
                    // or a timeout.
                    isCaptureRunning = false;
                }
            }
        }).start();
    }

    /**
     * Builds a modal alert that back or outside taps cannot dismiss, then sets the status label
     * directly, so callers run it on the UI thread.
     */
    private void showAlertDialogForMachineValidation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MantraLearnerEnrollmentActivity.this);
        builder.setTitle("Enrollment failed");
        builder.setMessage("Please register Bio-Metric device first off All. \n" +
                        "after device registration you can enroll learner.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        txtDeviceStatus.setText("Bio-Metric machine not registered.");

    }

    /**
     * The Capture button always sets Capture mode before starting, so each capture it starts
     * updates Enroll_Template; Verify mode never reaches here because Verify does not capture.
     */
    private void keepCapturedTemplate(FingerData fingerData) {
        if (scannerAction.equals(ScannerAction.Capture)) {
            // A fresh array is filled with System.arraycopy, so Enroll_Template does not share
            // storage with the FingerData array.
            Enroll_Template = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, Enroll_Template, 0,
                    fingerData.ISOTemplate().length);
        }
    }

    /**
     * Fills the card from the learner object plus the course and batch names passed in the intent,
     * and shows it.
     */
    private void setDataIntoCardView() {
        scrollView.setVisibility(View.VISIBLE);
        txtLearnerCode.setText("Learner Code:- " + singleObjectLearnerEnrollment.getAdmissionLearnerCode());
        txtLearnerName.setText("Learner Name:- " + singleObjectLearnerEnrollment.getAdmissionName());
        txtLearnerFatherName.setText("Father Name:- " + singleObjectLearnerEnrollment.getAdmissionFname());
        txtLearnerDOB.setText("DOB:- " + singleObjectLearnerEnrollment.getAdmissionDOB());
        txtCourseName.setText("Course Name:- " + courseNameString);
        txtBatchName.setText("Batch Name:- " + batchNameString);
    }

    /**
     * Sends LEARNER_FINGER_MATCH with the centre code, course and batch. The progress dialog shown
     * first is dismissed on every outcome: response, failure or an exception while building the
     * call.
     */
    private void callWebServiceForGetAllEnrolledFingure() {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("FunctionName", "LEARNER_FINGER_MATCH");
            jsonData.put("BioMatric_ITGK_Code", singleObjectLearnerEnrollment.getAdmissionITGKCode());
            jsonData.put("BioMatric_Admission_Course", courseCodeString);
            jsonData.put("BioMatric_Admission_Batch", batchCodeString);
            // The JSON object is turned into a map because the endpoint takes its parameters as a
            // map.
            Map<String, Object> dataParams = new ConvertJsonToMap().jsonToMap(jsonData);

            Call<LearnerISOTempleResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllLearnerISOTampletList(dataParams);
            // The callbacks arrive on the Android main thread, so the matching and toasts that
            // follow run on the UI thread.
            call.enqueue(new Callback<LearnerISOTempleResponse>() {
                @Override
                public void onResponse(Call<LearnerISOTempleResponse> call, Response<LearnerISOTempleResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {

                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            final LearnerISOTempleResponse learnerISOTempleResponse = response.body();
                            if (learnerISOTempleResponse != null) {
                                // A response without error replaces the list and starts matching
                                // right away.
                                if (!learnerISOTempleResponse.getError()) {
                                    MantraLearnerEnrollmentActivity.this.learnerISOTempletResponse = "1";
                                    learnerISOTempletList = learnerISOTempleResponse.getData();
                                    prepareForISOMatching(Enroll_Template);
                                } else {
                                    MantraLearnerEnrollmentActivity.this.learnerISOTempletResponse = "1";
                                    prepareForISOMatching(Enroll_Template);
                                }
                            }
                        } else {
                            // A 200 response with no body, or any other status code, clears the
                            // flag and shows nothing.
                            MantraLearnerEnrollmentActivity.this.learnerISOTempletResponse = "";
                        }
                    } else {
                        MantraLearnerEnrollmentActivity.this.learnerISOTempletResponse = "";
                    }
                }

                @Override
                public void onFailure(Call<LearnerISOTempleResponse> call, Throwable t) {
                    t.printStackTrace();
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    MantraLearnerEnrollmentActivity.this.learnerISOTempletResponse = "";
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            MantraLearnerEnrollmentActivity.this.learnerISOTempletResponse = "";
        }
    }

    /**
     * A null or empty list leads directly to enrollment, and a flag other than "1" shows a retry
     * toast. Otherwise each stored template is compared in order. For example, with three
     * templates scoring 40, 97 and 60, the loop stops at the second and no enrollment is sent;
     * with 40, 60 and 90, none match and the enrollment request is sent.
     */
    private void prepareForISOMatching(byte[] enrollTemplate) {
        if (learnerISOTempletList != null) {
            if (learnerISOTempletList.size() > 0) {
                if (learnerISOTempletResponse.equalsIgnoreCase("1")) {
                    for (int i = 0; i < learnerISOTempletList.size(); i++) {

                        // Stored templates arrive as text and are decoded with
                        // CommonUtils.dataDecode; the enrollment request encodes the template with
                        // CommonUtils.dataEncode.
                        byte[] storedTemplate = CommonUtils.dataDecode(learnerISOTempletList.get(i).getBioMatricISOTemplate());
                        boolean mVerifyFlag = matchISOTemple(enrollTemplate, storedTemplate);
                        // The flag is overwritten on each pass, so its final value reflects only
                        // the template where the loop stopped.
                        mainVerifyFlag = mVerifyFlag;
                        if (mVerifyFlag) {
                            break;
                        }
                    }

                    if (!mainVerifyFlag) {
                        callWebServiceForLearnerEnrollment();
                    } else {
                        CommonUtils.showToast(mContext, "User Already  Registered");
                    }
                } else {

                    CommonUtils.showToast(mContext, "Please try Again.");
                }
            } else {
                callWebServiceForLearnerEnrollment();
            }
        } else {
            callWebServiceForLearnerEnrollment();
        }
    }

    /**
     * MatchISO returns a negative error code or a non-negative score, and a score of 96 or more
     * counts as a match: 95 gives "not matched" and 96 gives "matched". Errors and exceptions both
     * return false.
     */
    private synchronized boolean matchISOTemple(byte[] enrollTemplate, byte[] storedTemplate) {
        int ret;
        boolean verifyFlagTmp = false;
        try {
            ret = mfs100.MatchISO(enrollTemplate, storedTemplate);

            if (ret < 0) {
                SetTextOnUIThread("Error: " + ret + "(" + mfs100.GetErrorMsg(ret) + ")");
            } else {
                if (ret >= 96) {
                    SetTextOnUIThread("Finger matched with score: " + ret);
                    verifyFlagTmp = true;
                } else {
                    SetTextOnUIThread("Finger not matched, score: " + ret);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return verifyFlagTmp;
    }

    /**
     * Builds LEARNER_ATTENDENCE_ENROLLMENT from the learner object, the intent codes and
     * lastCapFingerData. If no capture was kept, reading it throws, and the catch below shows
     * "Please capture finger first."
     */
    private void callWebServiceForLearnerEnrollment() {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("FunctionName", "LEARNER_ATTENDENCE_ENROLLMENT");
            jsonData.put("ITGK_Code", singleObjectLearnerEnrollment.getAdmissionITGKCode());
            jsonData.put("Course_Code", courseCodeString);
            jsonData.put("Batch_Code", batchCodeString);
            // String.valueOf turns each field into text; a null field becomes the text "null"
            // instead of throwing.
            jsonData.put("Admission_LearnerCode", String.valueOf(singleObjectLearnerEnrollment.getAdmissionLearnerCode()));
            jsonData.put("Admission_Code", String.valueOf(singleObjectLearnerEnrollment.getAdmissionCode()));
            jsonData.put("Admission_Mobile", String.valueOf(singleObjectLearnerEnrollment.getAdmissionMobile()));
            jsonData.put("Admission_Name", String.valueOf(singleObjectLearnerEnrollment.getAdmissionName()));
            jsonData.put("Admission_Fname", String.valueOf(singleObjectLearnerEnrollment.getAdmissionFname()));
            jsonData.put("Admission_DOB", String.valueOf(singleObjectLearnerEnrollment.getAdmissionDOB()));
            jsonData.put("Admission_ITGK_Code", String.valueOf(singleObjectLearnerEnrollment.getAdmissionITGKCode()));
            jsonData.put("Admission_RspName", String.valueOf(singleObjectLearnerEnrollment.getAdmissionRspName()));
            jsonData.put("Admission_Photo", String.valueOf(singleObjectLearnerEnrollment.getAdmissionPhoto()));
            jsonData.put("BioMatric_Quality", String.valueOf(lastCapFingerData.Quality()));
            jsonData.put("BioMatric_NFIQ", String.valueOf(lastCapFingerData.Nfiq()));
            // The template sent comes from lastCapFingerData, not from Enroll_Template, and is
            // text-encoded with CommonUtils.dataEncode; the three image fields are sent empty.
            jsonData.put("BioMatric_ISO_Template", CommonUtils.dataEncode(lastCapFingerData.ISOTemplate()));
            jsonData.put("BioMatric_ISO_Image", "");
            jsonData.put("BioMatric_Raw_Data", "");
            jsonData.put("BioMatric_WSQ_Image", "");
            Map<String, Object> dataParams = new ConvertJsonToMap().jsonToMap(jsonData);

            Call<LearnerEnrollmentResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).requestForlearnerEnrollment(dataParams);
            call.enqueue(new Callback<LearnerEnrollmentResponse>() {
                @Override
                public void onResponse(Call<LearnerEnrollmentResponse> call, Response<LearnerEnrollmentResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {

                        mProgressDialog.dismiss();
                    }
                    // Only a 200 response with a body and no error is looked at. Its data text is
                    // compared ignoring case: "Enroll Success" shows a toast and closes the
                    // screen, while "Already Anroll" and "Error to enroll" both show the
                    // already-enrolled toast. Any other text, status or error flag shows nothing.
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            final LearnerEnrollmentResponse learnerEnrollmentResponse = response.body();
                            if (learnerEnrollmentResponse != null) {
                                if (!learnerEnrollmentResponse.getError()) {

                                    if (learnerEnrollmentResponse.getData().equalsIgnoreCase("Already Anroll")) {

                                        CommonUtils.showToast(mContext, "Learner is Already Enrolled.");
                                    }
                                    if (learnerEnrollmentResponse.getData().equalsIgnoreCase("Enroll Success")) {

                                        CommonUtils.showToast(mContext, "Learner Enrolled Successfully.");
                                        finish();
                                    }
                                    if (learnerEnrollmentResponse.getData().equalsIgnoreCase("Error to enroll")) {

                                        CommonUtils.showToast(mContext, "Learner is Already Enrolled.");
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerEnrollmentResponse> call, Throwable t) {
                    t.printStackTrace();
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            CommonUtils.showToast(mContext, lastCapFingerData == null ? "Please capture finger first." : "Please try Again.");
        }
    }

}
