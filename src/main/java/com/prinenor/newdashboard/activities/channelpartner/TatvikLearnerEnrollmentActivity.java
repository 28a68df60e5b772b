/*
 * Enrolls a learner's fingerprint for a course and batch. The learner, course, batch and
 * registered device come from the launching Intent; a fingerprint is captured on a background
 * thread with the TMF20 library and kept only if the reader's serial number matches the registered
 * device. Verify then fetches the templates already enrolled for that ITGK code, course and batch,
 * matches the new template against each one, and sends an enrollment request only when none match.
 * captureResult, Enroll_Template, learnerISOTempletList and learnerISOTempletResponse carry state
 * between these steps, so a successful capture must come before verify.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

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
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;
import org.tatvik.fp.CaptureResult;
import org.tatvik.fp.DeviceInfo;
import org.tatvik.fp.TMF20API;
import org.tatvik.fp.TMF20ErrorCodes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the capture, verify and back buttons itself through onClick; its Observer update
 * callback has an empty body.
 */
public class TatvikLearnerEnrollmentActivity extends AppCompatActivity implements View.OnClickListener ,Observer {

    /**
     * Intent extra keys. The learner object is read from a Bundle stored under
     * LEARNER_SINGLE_OBJECT_KEY, which holds it under the same key; the device object and the four
     * strings are top-level extras.
     */
    public static final String LEARNER_SINGLE_OBJECT_KEY = "LEARNER_SINGLE_OBJECT_KEY";
    public static final String COURSE_CODE_KEY = "COURSE_CODE_KEY";
    public static final String COURSE_NAME_KEY = "COURSE_NAME_KEY";
    public static final String BATCH_CODE_KEY = "BATCH_CODE_KEY";
    public static final String BATCH_NAME_KEY = "BATCH_NAME_KEY";
    public static final String BIO_METRIC_DEVICE_OBJ_KEY = "BIO_METRIC_DEVICE_OBJ_KEY";


    private TMF20API tmf20lib;
    private Context mContext;

    /**
     * The course and batch codes go into both server requests; the two names are only shown on
     * screen.
     */
    private String courseCodeString = "";
    private String batchCodeString = "";
    private String courseNameString = "";
    private String batchNameString = "";

    private AppCompatImageView imgBack;
    private AppCompatTextView txtCapture, txtVerify;
    private TextView txtLearnerCode, txtLearnerName, txtLearnerFatherName, txtLearnerDOB;
    private TextView txtCourseName, txtBatchName;
    private ImageView imgFinger;
    private ScrollView scrollView;

    /**
     * Result of the last capture, set on the UI thread. It is set to null again when the reader's
     * serial number does not match the registered device.
     */
    private CaptureResult captureResult;
    /**
     * Stops a second capture from starting while one is running; it is read and cleared only on
     * the UI thread.
     */
    private boolean isCaptureRunning = false;

    private AppCompatTextView txtDeviceStatus;
    /**
     * ISO FMR bytes from the last good capture, used as the probe template when verify compares
     * against the server's templates.
     */
    private byte[] Enroll_Template;

    private BioMetricDeviceRegResponse.Datum deviceSingleObj;
    private LearnerAttendanceListResponse.Datum singleObjectLearnerEnrollment;

    /**
     * Templates already enrolled on the server, replaced only when a lookup succeeds without an
     * error flag.
     */
    private List<LearnerISOTempleResponse.Datum> learnerISOTempletList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tatvik_learner_enrollment);
        initView();
        addEventListeners();

    }
    @Override
    protected void attachBaseContext(final Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = this;
        tmf20lib = new TMF20API(mContext);

        // Throws if the learner Bundle extra is missing, because getBundleExtra returns null and
        // getSerializable is then called on it.
        singleObjectLearnerEnrollment = (LearnerAttendanceListResponse.Datum) getIntent().getBundleExtra(LEARNER_SINGLE_OBJECT_KEY).getSerializable(LEARNER_SINGLE_OBJECT_KEY);
        deviceSingleObj = (BioMetricDeviceRegResponse.Datum) getIntent().getSerializableExtra(BIO_METRIC_DEVICE_OBJ_KEY);
        courseCodeString = getIntent().getStringExtra(COURSE_CODE_KEY);
        batchCodeString = getIntent().getStringExtra(BATCH_CODE_KEY);
        courseNameString = getIntent().getStringExtra(COURSE_NAME_KEY);
        batchNameString = getIntent().getStringExtra(BATCH_NAME_KEY);

        txtDeviceStatus = (AppCompatTextView) findViewById(R.id.txtDeviceStatus);
        imgFinger = (ImageView) findViewById(R.id.imgFinger);
        imgBack = (AppCompatImageView) findViewById(R.id.imgBack);
        txtCapture = (AppCompatTextView) findViewById(R.id.txtCapture);

        txtLearnerCode = (TextView) findViewById(R.id.txtLearnerCode);
        txtLearnerName = (TextView) findViewById(R.id.txtLearnerName);
        txtLearnerFatherName = (TextView) findViewById(R.id.txtLearnerFatherName);
        txtLearnerDOB = (TextView) findViewById(R.id.txtLearnerDOB);

        txtCourseName = (TextView) findViewById(R.id.txtCourseName);
        txtBatchName = (TextView) findViewById(R.id.txtBatchName);

        txtVerify = (AppCompatTextView) findViewById(R.id.txtVerify);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // The learner details stay hidden until a capture from the registered device succeeds.
        scrollView.setVisibility(View.GONE);
    }

    private void addEventListeners() {
        txtCapture.setOnClickListener(this);
        txtVerify.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.txtCapture:
                // Hides the details so data from an earlier capture is not shown while a new one
                // runs.
                scrollView.setVisibility(View.GONE);
                capture();
                break;

            case R.id.txtVerify:
                // Without a network only the response marker is reset, so the tap does nothing the
                // user can see.
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    callWebServiceForGetAllEnrolledFingure();
                } else {
                    learnerISOTempletResponse = "";
                }
                break;

            case R.id.imgBack:
                finish();
                break;
        }
    }


    public void capture() {
        // Ignores taps while a capture is running, so only one thread uses the reader at a time.
        if (isCaptureRunning) return;
        isCaptureRunning = true;
        imgFinger.setImageResource(R.drawable.intermediate);
        // Device reads and capture run off the UI thread because they can block until the capture
        // timeout (the 10000 argument) ends.
        new Thread(() -> {
            final DeviceInfo deviceinf_GetDeviceInfo;
            final CaptureResult result;
            try {
                deviceinf_GetDeviceInfo = tmf20lib.getDeviceInfo(); //Get Device Information
                result = tmf20lib.captureFingerprint(10000); //Capture Fingerprint
            } catch (Exception e) {
                e.printStackTrace();
                // The flag is cleared on the UI thread even when the device call throws, so the
                // next tap can start a capture again.
                runOnUiThread(() -> isCaptureRunning = false);
                return;
            }
            // Views and the shared capture fields are updated only on the UI thread.
            runOnUiThread(() -> {
                isCaptureRunning = false;
                captureResult = result;
                try {
                    if (captureResult != null && TMF20ErrorCodes.SUCCESS == captureResult.getStatusCode()) {

                        // The reader's serial number is trimmed and compared with the registered
                        // device's serial; on a mismatch the capture is thrown away and the dialog
                        // asks the user to register the device.
                        if(deviceinf_GetDeviceInfo.getSerialNumber().trim().equals(deviceSingleObj.getBioMatricSerailNo())){

                            imgFinger.setImageResource(R.drawable.right);

                            String Status = "" + captureResult.getErrorString();
                            txtDeviceStatus.setText(Status);
                            // Keeps the template for the later duplicate check in
                            // prepareForISOMatching.
                            Enroll_Template = captureResult.getFmrBytes();

                            scrollView.setVisibility(View.VISIBLE);
                            txtLearnerCode.setText("Learner Code:- " + singleObjectLearnerEnrollment.getAdmissionLearnerCode());
                            txtLearnerName.setText("Learner Name:- " + singleObjectLearnerEnrollment.getAdmissionName());
                            txtLearnerFatherName.setText("Father Name:- " + singleObjectLearnerEnrollment.getAdmissionFname());
                            txtLearnerDOB.setText("DOB:- " + singleObjectLearnerEnrollment.getAdmissionDOB());
                            txtCourseName.setText("Course Name:- " + courseNameString);
                            txtBatchName.setText("Batch Name:- " + batchNameString);
                        }else{
                            captureResult=null;
                            showAlertDialogForMachineValidation();
                        }

                    } else {
                        // Reached when the capture fails or returns null; in the null case the
                        // next line throws, the catch below handles it, and the wrong-finger image
                        // has already been set.
                        imgFinger.setImageResource(R.drawable.wrong);
                        txtDeviceStatus.setText("Err Msg : " + captureResult.getErrorString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }).start();
    }

    /**
     * Shows a dialog that the user cannot cancel with the back key, only with OK; it tells them to
     * register the biometric reader first.
     */
    private void showAlertDialogForMachineValidation() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(TatvikLearnerEnrollmentActivity.this);
        builder1.setTitle("Enrollment failed");
        builder1.setMessage("Please register Bio-Metric device first off all " +
                "\n after device registration you can enroll learner.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {

            DeviceInfo deviceinf_GetDeviceInfo = tmf20lib.getDeviceInfo(); //Get Device Information
            if (TMF20ErrorCodes.SUCCESS == deviceinf_GetDeviceInfo.getErrorCode()) {
                String DeviceStatus = "Device Connected";
                txtDeviceStatus.setText(DeviceStatus);
            } else {
                String DeviceStatus = "Err Code : " + deviceinf_GetDeviceInfo.getErrorCode() + "\n";
                DeviceStatus = DeviceStatus + deviceinf_GetDeviceInfo.getErrorString();
                txtDeviceStatus.setText(DeviceStatus);
            }
        } catch (Exception eX) {
            eX.printStackTrace();
        }
    }

    private void callWebServiceForGetAllEnrolledFingure() {

        // The loading dialog is dismissed on every path: response, failure, and an exception while
        // building the request.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {

            JSONObject jObj = new JSONObject();
            // The lookup is limited to the learner's ITGK code plus the course and batch codes
            // from the Intent.
            jObj.put("FunctionName", "LEARNER_FINGER_MATCH");
            jObj.put("BioMatric_ITGK_Code", singleObjectLearnerEnrollment.getAdmissionITGKCode());
            jObj.put("BioMatric_Admission_Course", courseCodeString);
            jObj.put("BioMatric_Admission_Batch", batchCodeString);

            RKCLEndPointInterface rkClService = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            // The JSONObject is turned into a map and sent through the Retrofit endpoint; the
            // callbacks run later, so code after enqueue must not rely on the result.
            Call<LearnerISOTempleResponse> responseCall = rkClService.getAllLearnerISOTampletList(new ConvertJsonToMap().jsonToMap(jObj));
            responseCall.enqueue(new Callback<LearnerISOTempleResponse>() {
                @Override
                public void onResponse(Call<LearnerISOTempleResponse> call, Response<LearnerISOTempleResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Only an HTTP 200 with a body goes on to matching; every other outcome just
                    // resets the marker and leaves the user with no message.
                    if (response.code() == 200) {

                        if (response.body() != null) {

                            LearnerISOTempleResponse enrollResponse = response.body();
                            if (enrollResponse != null) {
                                // Both branches mark the response usable and go on to matching. On
                                // a server error the list is not replaced, so it keeps the
                                // previous lookup's data, or null on the first call, and null
                                // leads straight to enrollment.
                                if (!enrollResponse.getError()) {

                                    learnerISOTempletResponse = "1";
                                    learnerISOTempletList = enrollResponse.getData();
                                    prepareForISOMatching(Enroll_Template);
                                } else {

                                    learnerISOTempletResponse = "1";
                                    prepareForISOMatching(Enroll_Template);
                                }
                            }
                        } else {
                            learnerISOTempletResponse = "";
                        }
                    } else {
                        learnerISOTempletResponse = "";
                    }
                }

                @Override
                public void onFailure(Call<LearnerISOTempleResponse> call, Throwable t) {

                    t.printStackTrace();
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    learnerISOTempletResponse = "";


                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            learnerISOTempletResponse = "";
        }
    }

    /**
     * Set to "1" when a lookup has returned a body; prepareForISOMatching compares only if it
     * equals "1".
     */
    private String learnerISOTempletResponse = "";
    /**
     * Result of the last template comparison; it is set again on each loop pass, so after the loop
     * it tells whether any template matched.
     */
    private boolean mainVerifyFlag = false;
    /**
     * Chooses between enrolling and reporting a duplicate. A null or empty list enrolls at once.
     * Otherwise each stored template is compared in order until one matches. Example: three
     * templates where the second matches stops the loop at i = 1 and shows the already-registered
     * toast. No match sends the enrollment request.
     */
    private void prepareForISOMatching(byte[] captureISOTemplet) {

        if (learnerISOTempletList != null) {
            if (learnerISOTempletList.size() > 0) {

                if (learnerISOTempletResponse.equalsIgnoreCase("1")) {

                    for (int i = 0; i < learnerISOTempletList.size(); i++) {

                        // Server templates arrive encoded and are decoded to bytes with
                        // CommonUtils.dataDecode before the library compares them.
                        mainVerifyFlag = matchISOTemple(captureISOTemplet, CommonUtils.dataDecode(learnerISOTempletList.get(i).getBioMatricISOTemplate()));
                        if (mainVerifyFlag) {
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
     * Synchronized on the activity so only one comparison runs at a time; an exception from the
     * library counts as no match.
     */
    private synchronized boolean matchISOTemple(byte[] captureISOTemplet, byte[] decodedISOTemplet) {
        boolean verifyStatus = false;
        try {

            verifyStatus = tmf20lib.matchIsoTemplates(captureISOTemplet, decodedISOTemplet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verifyStatus;
    }

    //Calling web-service for Learner Enrollment
    private void callWebServiceForLearnerEnrollment() {

        // Depends on captureResult from a successful capture, because the quality, NFIQ and
        // template fields are read from it below.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {

            JSONObject jObj = new JSONObject();
            jObj.put("FunctionName", "LEARNER_ATTENDENCE_ENROLLMENT");
            jObj.put("ITGK_Code", singleObjectLearnerEnrollment.getAdmissionITGKCode());
            jObj.put("Course_Code", courseCodeString);
            jObj.put("Batch_Code", batchCodeString);
            // Appending "" turns each value into a string; a null getter result is sent as the
            // text "null".
            jObj.put("Admission_LearnerCode", singleObjectLearnerEnrollment.getAdmissionLearnerCode() + "");
            jObj.put("Admission_Code", singleObjectLearnerEnrollment.getAdmissionCode() + "");
            jObj.put("Admission_Mobile", singleObjectLearnerEnrollment.getAdmissionMobile() + "");
            jObj.put("Admission_Name", singleObjectLearnerEnrollment.getAdmissionName() + "");
            jObj.put("Admission_Fname", singleObjectLearnerEnrollment.getAdmissionFname() + "");
            jObj.put("Admission_DOB", singleObjectLearnerEnrollment.getAdmissionDOB() + "");
            jObj.put("Admission_ITGK_Code", singleObjectLearnerEnrollment.getAdmissionITGKCode() + "");
            jObj.put("Admission_RspName", singleObjectLearnerEnrollment.getAdmissionRspName() + "");
            jObj.put("Admission_Photo", singleObjectLearnerEnrollment.getAdmissionPhoto() + "");
            // The quality and NFIQ fields both take captureResult.getNfiq().
            jObj.put("BioMatric_Quality", captureResult.getNfiq() + "");
            jObj.put("BioMatric_NFIQ", captureResult.getNfiq() + "");
            // The captured FMR bytes are encoded with CommonUtils.dataEncode for sending, matching
            // the way server templates are decoded with dataDecode during verify.
            jObj.put("BioMatric_ISO_Template", CommonUtils.dataEncode(captureResult.getFmrBytes()));
            // No image, raw or WSQ data is sent; these keys carry empty strings.
            jObj.put("BioMatric_ISO_Image", "");
            jObj.put("BioMatric_Raw_Data", "");
            jObj.put("BioMatric_WSQ_Image", "");

            RKCLEndPointInterface rkClService = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<LearnerEnrollmentResponse> responseCall = rkClService.requestForlearnerEnrollment(new ConvertJsonToMap().jsonToMap(jObj));
            responseCall.enqueue(new Callback<LearnerEnrollmentResponse>() {
                @Override
                public void onResponse(Call<LearnerEnrollmentResponse> call, Response<LearnerEnrollmentResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            LearnerEnrollmentResponse enrollResponse = response.body();
                            if (enrollResponse != null && !enrollResponse.getError()) {

                                // The server's data string is compared ignoring case. Only "Enroll
                                // Success" closes the screen; the other recognised replies show a
                                // toast and leave it open, and any other reply shows nothing.
                                if (enrollResponse.getData().equalsIgnoreCase("Already Anroll")) {
                                    CommonUtils.showToast(mContext, "Learner is Already Enrolled.");
                                }
                                if (enrollResponse.getData().equalsIgnoreCase("Enroll Success")) {
                                    CommonUtils.showToast(mContext, "Learner Enrolled Successfully.");
                                    finish();
                                }
                                if (enrollResponse.getData().equalsIgnoreCase("Error to enroll")) {
                                    CommonUtils.showToast(mContext, "Learner is Already Enrolled.");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerEnrollmentResponse> call, Throwable t) {
                    // A network failure only closes the loading dialog and shows no message.
                    t.printStackTrace();
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }
}
