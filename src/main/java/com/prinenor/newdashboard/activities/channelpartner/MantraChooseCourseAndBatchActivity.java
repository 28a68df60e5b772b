/*
 * Marks a learner's attendance by fingerprint at the logged-in centre. On create, the activity
 * loads the centre's courses. Picking a course fetches its batches, picking a batch reveals the
 * bio-pin entry, and submitting a bio-pin fetches the learner record, which reveals the capture
 * section. A capture runs on a worker thread through the MFS100 object. It accepts only the
 * scanner whose serial equals the device passed in the "deviceObj" intent extra, then keeps the
 * ISO template and shows the learner details. Verify matches that template against the learner's
 * server template, and a score of 96 or more posts the attendance. The scanner follows the
 * activity lifecycle: Init on create and start, UnInit on stop and Dispose on destroy, with status
 * text posted to the main thread.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rentevan.mfs100.FingerData;
import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.prinenor.R;
import com.prinenor.adapters.module_myrkcl.BatchAdapterITGKWise;
import com.prinenor.adapters.module_myrkcl.CourseAdapterITGKWise;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;
import com.prinenor.responsemodels.LearnerBatchResponse;
import com.prinenor.responsemodels.LearnerCourseResponse;
import com.prinenor.responsemodels.LearnerMarkAttendancResponse;
import com.prinenor.responsemodels.LearnerMarkAttendanceResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every button through onClick and implements MFS100Event; the scanner is constructed with
 * this activity, and the OnDeviceAttached, OnDeviceDetached and OnHostCheckFailed methods below
 * update the status line.
 */
public class MantraChooseCourseAndBatchActivity extends AppCompatActivity implements View.OnClickListener, MFS100Event {

    /**
     * Request code for the speech recogniser; onActivityResult handles only this code.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * The Capture button sets this to Capture before each capture, and keepCapturedTemplate copies
     * the template only while it is Capture.
     */
    ScannerAction scannerAction = ScannerAction.Capture;
    private Context mContext;
    private AppCompatImageView imgBack,imgClear,imgMike;
    private AppCompatTextView txtDeviceStatus, txtCapture, txtSelectCourse, txtSelectBatch, txtSubmit, txtVerify;
    private ImageView imgFinger;
    private TextView txtLearnerCode, txtLearnerName, txtLearnerFatherName, txtLearnerDOB, txtCourseName, txtBatchName;
    private EditText edtBioPin;
    private CardView cardView;
    private ScrollView scrollView;
    private LinearLayout linearLayoutTop, linearBioPinlLayout;
    /**
     * Filled only by a successful course request; until then showCourseDialog returns without
     * opening.
     */
    private List<LearnerCourseResponse.Datum> courseList;
    private LearnerCourseResponse.Datum courseSingleObject;
    /**
     * Replaced by each batch request and set to null when a new course is picked, so the batch
     * dialog stays closed until the new list arrives.
     */
    private List<LearnerBatchResponse.Datum> batchList;
    private LearnerBatchResponse.Datum batchSingleObject;
    private BioMetricDeviceRegResponse.Datum deviceSingleObj;
    /**
     * Learner record from the bio-pin lookup; only element 0 is read, for the card text, the
     * gallery template and the admission code.
     */
    private List<LearnerMarkAttendanceResponse.Datum> learnerAttendanceData;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Independent copy of the last captured ISO template, used as the probe in verifyFingerData;
     * null until a capture from the registered scanner succeeds.
     */
    private byte[] Enroll_Template;

    /**
     * Public static and not read anywhere in this class.
     */
    public static String _testKey = "";
    /**
     * TimeOut value
     */
    private int timeout = 10000;
    /**
     * MFS 100 Class object
     */
    private MFS100 mfs100 = null;
    /**
     * Set only after a capture from the registered scanner; cleared by a successful UnInit. It
     * gates verification and supplies Quality and Nfiq to the attendance request.
     */
    private FingerData lastCapFingerData = null;
    /**
     * Stops a second capture thread from starting while one is running; set before the thread
     * starts and cleared in its finally block.
     */
    private boolean isCaptureRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_course_and_batch);
        // initView must run first: it sets mContext and the view fields that the listeners and the
        // course request use.
        initView();
        addEventListeners();
        // Starts the course request at once; the course dialog stays closed until this request
        // succeeds.
        callWebServiceForGetAllCource();

        // If the constructor throws, mfs100 stays null; InitScanner then catches the failure and
        // shows its init-failed text, and onStart retries the construction.
        try {
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InitScanner();
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in this activity goes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Registered device chosen on the previous screen. If the extra is missing, the serial
        // lookup in StartSyncCapture throws, and its catch shows the not-registered dialog.
        deviceSingleObj = (BioMetricDeviceRegResponse.Datum) getIntent().getSerializableExtra("deviceObj");
        imgBack = findViewById(R.id.imgBack);
        imgClear = findViewById(R.id.imgClear);
        edtBioPin = findViewById(R.id.edtBioPin);
        txtSubmit = findViewById(R.id.txtSubmit);
        imgMike = findViewById(R.id.imgMike);
        linearLayoutTop = findViewById(R.id.linearLayoutTop);
        // The capture section stays hidden until a bio-pin lookup returns a learner record.
        linearLayoutTop.setVisibility(View.GONE);
        txtDeviceStatus = findViewById(R.id.txtDeviceStatus);
        txtCapture = findViewById(R.id.txtCapture);
        imgFinger = findViewById(R.id.imgFinger);
        cardView = findViewById(R.id.cardView);
        txtLearnerCode = findViewById(R.id.txtLearnerCode);
        txtLearnerName = findViewById(R.id.txtLearnerName);
        txtLearnerFatherName = findViewById(R.id.txtLearnerFatherName);
        txtLearnerDOB = findViewById(R.id.txtLearnerDOB);
        txtCourseName = findViewById(R.id.txtCourseName);
        txtBatchName = findViewById(R.id.txtBatchName);
        txtVerify = findViewById(R.id.txtVerify);
        linearBioPinlLayout = findViewById(R.id.linearBioPinlLayout);
        txtSelectBatch = findViewById(R.id.txtSelectBatch);
        txtSelectCourse = findViewById(R.id.txtSelectCourse);
        scrollView = findViewById(R.id.scrollView);
        // Learner details stay hidden until a capture succeeds and setDataIntoCardView runs.
        scrollView.setVisibility(View.GONE);
    }

    private void addEventListeners() {
        LinearLayout bottomSheet = findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The bottom sheet starts hidden, and nothing else in this class changes its state.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        imgBack.setOnClickListener(this);
        imgMike.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        txtSubmit.setOnClickListener(this);
        txtVerify.setOnClickListener(this);
        txtCapture.setOnClickListener(this);
        txtSelectBatch.setOnClickListener(this);
        txtSelectCourse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; every case matches a view registered in addEventListeners.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgClear:
                // Clear resets the bio-pin and hides the capture, bio-pin and details areas. The
                // chosen course and batch, learnerAttendanceData and the captured template stay as
                // they were.
                edtBioPin.setText("");
                linearLayoutTop.setVisibility(View.GONE);
                linearBioPinlLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                break;
            case R.id.imgMike:
                promptSpeechInput();
                break;
            case R.id.txtCapture:
                scannerAction = ScannerAction.Capture;
                // A tap while a capture is running is ignored, so only one capture thread exists
                // at a time.
                if (!isCaptureRunning)
                {
                    StartSyncCapture();
                }
                break;
            case R.id.txtSelectCourse:
                showCourseDialog();
                break;
            case R.id.txtSelectBatch:
                showBatchDialog();
                break;
            case R.id.txtSubmit:
                // The keyboard is hidden before validation so that the toast or the revealed
                // capture section is not covered.
                CommonUtils.hideSoftKeyboard(mContext);
                validationProcess();
                break;

            case R.id.txtVerify:
                // The probe is the stored capture template. A true result also means
                // verifyFingerData has already started the attendance request when the network is
                // up, so this toast reports only the match, not whether attendance was saved.
                boolean isMatched = verifyFingerData(Enroll_Template);
                if (isMatched) {
                    CommonUtils.showToast(mContext, "Finger Print Matched.");
                } else {
                    CommonUtils.showToast(mContext, "Finger Print Not Matched please try Again.");
                }

                break;
        }
    }

    private void validationProcess() {
        // Checks only for empty input; the server decides whether the pin is valid.
        if (TextUtils.isEmpty(edtBioPin.getText().toString())) {
            CommonUtils.showToast(mContext, "Please enter Learner bio-pin.");
        } else {
            callWebServiceForGetLearnerAttendanceData();
        }
    }

    private void callWebServiceForGetLearnerAttendanceData() {
        // The blocking dialog is dismissed in onResponse, in onFailure and in the catch block, so
        // each path closes it.
        ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {

            JSONObject object = new JSONObject();
            object.put("FunctionName", "LEARNER_GET_MARK_ATTENDENCE");
            object.put("ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            // The bio-pin identifies the learner within the centre given by the login id;
            // jsonToMap turns this object into the map the endpoint takes.
            object.put("BioMatric_Admission_BioPIN", String.valueOf(edtBioPin.getText()));

            Call<LearnerMarkAttendanceResponse> getRegisteredDeviceResponse = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).requestForLearnerAttendanceData(new ConvertJsonToMap().jsonToMap(object));
            getRegisteredDeviceResponse.enqueue(new Callback<LearnerMarkAttendanceResponse>() {
                @Override
                public void onResponse(Call<LearnerMarkAttendanceResponse> call, Response<LearnerMarkAttendanceResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // A non-200 code or an empty body only closes the dialog; the previous learner
                    // data and visibility stay unchanged.
                    if (response.code() == 200 && response.body() != null) {
                        LearnerMarkAttendanceResponse responseObj = response.body();
                        if (responseObj != null) {
                            boolean error = responseObj.getError();
                            if (!error) {
                                learnerAttendanceData = responseObj.getData();
                                // A non-empty list reveals the capture section; the learner
                                // details appear only after a capture succeeds.
                                if (learnerAttendanceData != null && !learnerAttendanceData.isEmpty()) {
                                    linearLayoutTop.setVisibility(View.VISIBLE);
                                } else {
                                    linearLayoutTop.setVisibility(View.GONE);
                                    CommonUtils.showToast(mContext, "Please enter valid Bio-Pin.");
                                }

                            } else {
                                // Clearing the record on a server error means a later Verify
                                // cannot match against the previous learner.
                                learnerAttendanceData = null;
                                linearLayoutTop.setVisibility(View.GONE);
                                CommonUtils.showToast(mContext, "Please enter valid Bio-Pin.");
                            }
                        } else {
                            CommonUtils.showToast(mContext, "Please enter valid Bio-Pin.");
                        }

                    }
                }

                @Override
                public void onFailure(Call<LearnerMarkAttendanceResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }

    }

    /**
     * Precondition: learnerAttendanceData holds at least one entry. If it does not, the exception
     * is caught in the UI runnable of StartSyncCapture, which reports Error and shows the
     * registration dialog, and keepCapturedTemplate is skipped.
     */
    private void setDataIntoCardView() {
        scrollView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        txtLearnerCode.setText("Learner Code:- " + learnerAttendanceData.get(0).getBioMatricAdmissionLCode());
        txtLearnerName.setText("Learner Name:- " + learnerAttendanceData.get(0).getBioMatricAdmissionName());
        txtLearnerFatherName.setText("Father Name:- " + learnerAttendanceData.get(0).getBioMatricAdmissionFname());
        txtLearnerDOB.setText("DOB:- " + learnerAttendanceData.get(0).getBioMatricAdmissionDOB());
        txtCourseName.setText("Course Name:- " + learnerAttendanceData.get(0).getCourseName());
        txtBatchName.setText("Batch Name:- " + learnerAttendanceData.get(0).getBatchName());
    }

    /**
     * Returns false without touching the status text unless a learner record with a non-empty
     * template and a captured finger are both present. The server template is decoded to bytes and
     * matched by MatchISO: a negative return is an error code shown with its message. For example,
     * 120 is a match and starts the attendance request, and 80 is reported as not matched.
     */
    private synchronized boolean verifyFingerData(byte[] probeData) {
        boolean isMatched = false;
        if (learnerAttendanceData != null && !learnerAttendanceData.isEmpty() && lastCapFingerData != null && !TextUtils.isEmpty(learnerAttendanceData.get(0).getBioMatricISOTemplate())) {
            byte[] galleryData = CommonUtils.dataDecode(learnerAttendanceData.get(0).getBioMatricISOTemplate());
            int ret = mfs100.MatchISO(probeData, galleryData);
            if (ret < 0) {
                txtDeviceStatus.setText("Error: " + ret + "(" + mfs100.GetErrorMsg(ret) + ")");
            } else {
                // 96 is the lowest score that counts as a match.
                if (ret >= 96) {
                    txtDeviceStatus.setText("Finger matched with score: " + ret);
                    // isMatched still becomes true when offline, so the caller reports a match
                    // although no attendance was sent.
                    if (CommonUtils.isNetworkAvailable(mContext)) {
                        callWebServiceForMarkAttendance();
                    } else {
                        CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
                    }
                    isMatched = true;
                } else {
                    txtDeviceStatus.setText("Finger not matched, score: " + ret);
                }
            }
        }
        return isMatched;
    }

    private void callWebServiceForMarkAttendance() {
        ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {

            JSONObject object = new JSONObject();
            object.put("FunctionName", "LEARNER_MARK_ATTENDENCE");
            object.put("Attendance_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            // The admission code comes from the learner record, and quality and NFIQ come from the
            // capture that produced the probe.
            object.put("Attendance_Admission_Code", String.valueOf(learnerAttendanceData.get(0).getBioMatricAdmissionLCode()));
            object.put("Attendance_Quality", String.valueOf(lastCapFingerData.Quality()));
            object.put("Attendance_NFIQ", String.valueOf(lastCapFingerData.Nfiq()));

            Call<LearnerMarkAttendancResponse> getRegisteredDeviceResponse = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).markAttendance(new ConvertJsonToMap().jsonToMap(object));
            getRegisteredDeviceResponse.enqueue(new Callback<LearnerMarkAttendancResponse>() {
                @Override
                public void onResponse(Call<LearnerMarkAttendancResponse> call, Response<LearnerMarkAttendancResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (response.code() == 200 && response.body() != null) {
                        LearnerMarkAttendancResponse responseObj = response.body();
                        if (responseObj != null) {
                            boolean error = responseObj.getError();
                            if (!error) {
                                String successMessage = responseObj.getData();
                                // Only data equal to "Success", ignoring case, resets the form and
                                // shows the dialog; any other successful response just closes the
                                // progress dialog.
                                if (successMessage != null && successMessage.equalsIgnoreCase("Success")) {
                                    CommonUtils.showToast(mContext, "Attendance Marked Successfully.");
                                    // Same reset as the Clear button, so the next learner starts
                                    // from an empty bio-pin with the sections hidden.
                                    edtBioPin.setText("");
                                    linearLayoutTop.setVisibility(View.GONE);
                                    linearBioPinlLayout.setVisibility(View.GONE);
                                    scrollView.setVisibility(View.GONE);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setTitle("Success");
                                    builder.setMessage("Learner Attendance Marked Successfully.");
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                                    builder.show();
                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<LearnerMarkAttendancResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                    // Only the network-failure path tells the user that marking failed.
                    CommonUtils.showToast(mContext, "Attendance could not be marked. Please try again.");
                }
            });

        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    //Finger Print
    private void StartSyncCapture() {
        // Set on the UI thread before the worker starts, so a second tap in between is already
        // blocked.
        isCaptureRunning = true;
        new Thread(new Runnable() {
            public void run() {
                // Clears the previous status before the blocking capture starts.
                SetTextOnUIThread("");
                try {
                    final FingerData fingerData = new FingerData();
                    // Blocks this worker thread until a finger is captured or the timeout passes;
                    // 0 means success, and any other value is shown through GetErrorMsg.
                    int ret = mfs100.AutoCapture(fingerData, timeout, false);

                    Log.e("StartSyncCapture.RET", "" + ret);
                    if (ret != 0) {
                        SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                    } else {
                        // A capture from any scanner other than the registered one is rejected
                        // with the registration dialog, and lastCapFingerData keeps its old value.
                        String scannedDeviceSrNo = mfs100.GetDeviceInfo().SerialNo();
                        String registeredDeviceSrNo = deviceSingleObj.getBioMatricSerailNo();
                        if (scannedDeviceSrNo.equals(registeredDeviceSrNo)) {
                            // Stored on the worker thread before the UI runnable runs, so the
                            // Verify precondition holds once the template is copied.
                            lastCapFingerData = fingerData;
                            // The finger image is decoded here, off the UI thread; only setting it
                            // on the view is posted.
                            final Bitmap bitmap = BitmapFactory.decodeByteArray(fingerData.FingerImage(), 0,
                                    fingerData.FingerImage().length);

                            // View updates must run on the UI thread; the order is image, then
                            // learner details, then template copy.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        imgFinger.setImageBitmap(bitmap);
                                        setDataIntoCardView();
                                        keepCapturedTemplate(fingerData);
                                    } catch (Exception ex) {
                                        SetTextOnUIThread("Error");
                                        showAlertDialogForMachineValidation();
                                    }
                                }
                            });

                            // Posted to the main looper after the runnable above, so it runs after
                            // that runnable.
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
                    // Runs on every path, including errors, so the Capture button works again
                    // afterwards.
                    isCaptureRunning = false;
                }
            }
        }).start();
    }

    /**
     * Copies the ISO template into a new array, so Enroll_Template does not share the FingerData
     * array. It also makes sure the details card is visible; it is called on the UI thread after
     * setDataIntoCardView.
     */
    public void keepCapturedTemplate(FingerData fingerData) {
        if (scannerAction.equals(ScannerAction.Capture)) {
            Enroll_Template = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, Enroll_Template, 0, fingerData.ISOTemplate().length);
        }
        if (cardView.getVisibility() != View.VISIBLE)
            cardView.setVisibility(View.VISIBLE);
    }


    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Free-form recognition in the device's default locale; the result returns through
        // onActivityResult under REQ_CODE_SPEECH_INPUT.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens nothing when no batches are loaded, for example while the batch request is pending or
     * after it failed.
     */
    private void showBatchDialog() {
        if (batchList == null || batchList.size() == 0) {
            return;
        }

        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCourse.setContentView(R.layout.dialog_districs);
        // A colour of 0 is fully transparent, so only the dialog's own layout is drawn.
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogCourse.getWindow().setGravity(Gravity.CENTER);
        dialogCourse.setCancelable(true);
        dialogCourse.setCanceledOnTouchOutside(true);
        dialogCourse.show();
        RecyclerView recyclerView = (RecyclerView) dialogCourse.findViewById(R.id.recyclerViewDistricts);
        TextView dialog_title = dialogCourse.findViewById(R.id.dialog_title);
        dialog_title.setText(getString(R.string.select_batch));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout rlTop = dialogCourse.findViewById(R.id.rlTop);
        // The header row is stretched to the full dialog width.
        rlTop.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        BatchAdapterITGKWise batchAdapterITGKWise = new BatchAdapterITGKWise(mContext, batchList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                // Picking a batch reveals the bio-pin entry; the chosen batch is not sent in any
                // request in this class.
                batchSingleObject = (LearnerBatchResponse.Datum) object;
                dialogCourse.dismiss();
                txtSelectBatch.setText(batchSingleObject.getBatchName());
                linearBioPinlLayout.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.setAdapter(batchAdapterITGKWise);

    }

    /**
     * Uses the same list layout as the batch dialog but shows the course list; it opens nothing
     * until the course request has succeeded.
     */
    private void showCourseDialog() {
        if (courseList == null || courseList.size() == 0) {
            return;
        }

        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCourse.setContentView(R.layout.dialog_districs);
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogCourse.getWindow().setGravity(Gravity.CENTER);
        dialogCourse.setCancelable(true);
        dialogCourse.setCanceledOnTouchOutside(true);
        dialogCourse.show();
        RecyclerView recyclerView = (RecyclerView) dialogCourse.findViewById(R.id.recyclerViewDistricts);
        TextView dialog_title = dialogCourse.findViewById(R.id.dialog_title);
        dialog_title.setText(getString(R.string.select_course));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout rlTop = dialogCourse.findViewById(R.id.rlTop);
        rlTop.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        CourseAdapterITGKWise courseAdapterITGKWise = new CourseAdapterITGKWise(mContext, courseList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                courseSingleObject = (LearnerCourseResponse.Datum) object;
                dialogCourse.dismiss();
                txtSelectCourse.setText(courseSingleObject.getCourseName());
                // The previous batch is cleared before the new request, so a batch from the last
                // course cannot stay selected.
                txtSelectBatch.setText("");
                batchSingleObject = null;
                batchList = null;
                callWebServiceForGetAllBatchITGKWise(courseSingleObject.getCourseCode());
            }
        });
        recyclerView.setAdapter(courseAdapterITGKWise);

    }

    /**
     * Fetches the batches for one course at this centre. On a server error or network failure,
     * batchList stays null, so the batch dialog stays closed.
     */
    private void callWebServiceForGetAllBatchITGKWise(Integer courseCode) {
        ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject object = new JSONObject();
            object.put("FunctionName", "FILL_BATCH_ATT_APP");
            object.put("Course_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            object.put("Course_Code", String.valueOf(courseCode));

            Call<LearnerBatchResponse> getRegisteredDeviceResponse = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllBatchITGKWise(new ConvertJsonToMap().jsonToMap(object));
            getRegisteredDeviceResponse.enqueue(new Callback<LearnerBatchResponse>() {
                @Override
                public void onResponse(Call<LearnerBatchResponse> call, Response<LearnerBatchResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (response.code() == 200 && response.body() != null) {
                        LearnerBatchResponse responseObj = response.body();
                        if (responseObj != null) {
                            boolean error = responseObj.getError();
                            if (!error) {
                                // Only stores the list; the user sees it by opening the batch
                                // dialog.
                                batchList = responseObj.getData();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<LearnerBatchResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }


    /**
     * Called once from onCreate. On success it only stores courseList, and no view changes until
     * the course dialog is opened.
     */
    private void callWebServiceForGetAllCource() {

        ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject object = new JSONObject();
            object.put("FunctionName", "FILL_COURSE_APP");
            object.put("Course_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));

            Call<LearnerCourseResponse> getRegisteredDeviceResponse = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllCourseITGKWise(new ConvertJsonToMap().jsonToMap(object));
            getRegisteredDeviceResponse.enqueue(new Callback<LearnerCourseResponse>() {
                @Override
                public void onResponse(Call<LearnerCourseResponse> call, Response<LearnerCourseResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (response.code() == 200 && response.body() != null) {
                        LearnerCourseResponse responseObj = response.body();
                        if (responseObj != null) {
                            boolean error = responseObj.getError();
                            if (!error) {
                                // Stored without any UI refresh; showCourseDialog reads it.
                                courseList = responseObj.getData();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<LearnerCourseResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });


        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }

    }

    /**
     * Receiving speech input
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // Cancelled or empty recognition leaves the bio-pin unchanged.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the top recognition result is used, and it fills the bio-pin only when
                    // it is all digits; for example "12345" is accepted and "one two" gets the
                    // invalid toast.
                    if (TextUtils.isDigitsOnly(result.get(0))) {
                        edtBioPin.setText(result.get(0));
                    } else {
                        CommonUtils.showToast(mContext, "Please enter valid Bio-Pin.");
                    }
                }
                break;
            }

        }
    }


    //Finger Print

    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
        // With no USB permission, the status shows "Permission denied" and nothing is initialised.
        int ret;
        if (!hasPermission) {
            SetTextOnUIThread("Permission denied");
            return;
        }
        // For these vendor ids, pid 34323 goes through LoadFirmware and pid 4101 through Init; any
        // other vendor or pid leaves the status unchanged.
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
                    SetTextOnUIThread("Device Connected");
                } else {
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                }
            }
        }
    }

    @Override
    protected void onStart() {
        // Creates the scanner if construction in onCreate failed, and otherwise runs Init again.
        // After onCreate the object exists, so this branch also runs Init on first start.
        if (mfs100 == null) {
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(this);
        } else {
            InitScanner();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Releases the scanner every time the activity stops; onStart initialises it again.
        UnInitScanner();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dispose is called only on an object that was created.
        if (mfs100 != null) {
            mfs100.Dispose();
        }
        super.onDestroy();
    }

    /**
     * The catch also covers a null mfs100, which shows the init-failed text instead of crashing.
     */
    private void InitScanner() {
        try {
            int ret = mfs100.Init();
            if (ret != 0) {
                SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                SetTextOnUIThread("Device Connected");
            }
        } catch (Exception ex) {
            SetTextOnUIThread("Init failed, unhandled exception");
        }
    }

    /**
     * A detach releases the scanner; on success UnInitScanner also clears the last capture.
     */
    public void OnDeviceDetached() {
        UnInitScanner();
        SetTextOnUIThread("Device removed");
    }

    /**
     * Any exception while posting the host-check message is swallowed.
     */
    public void OnHostCheckFailed(String err) {
        try {
            SetTextOnUIThread(err);
        } catch (Exception ex) {
        }
    }

    /**
     * A nonzero UnInit result only asks for a device and keeps the last capture. A successful
     * UnInit clears lastCapFingerData, so Verify needs a new capture after a stop or detach.
     */
    private void UnInitScanner() {
        try {
            int ret = mfs100.UnInit();
            if (ret != 0) {
                try {
                    SetTextOnUIThread("Please connect device");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                SetTextOnUIThread("Uninit Success");
                lastCapFingerData = null;
            }
        } catch (Exception e) {
            Log.e("UnInitScanner.EX", e.toString());
        }
    }

    /**
     * Posts through a main-looper Handler, so the capture thread and the scanner callbacks can
     * call it; the updates apply in the order they were posted.
     */
    private void SetTextOnUIThread(final String str) {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            public void run() {
                txtDeviceStatus.setText(str);
            }
        });
    }

    /**
     * Shown for a serial mismatch and for capture errors. It sets the status text directly, so it
     * must run on the UI thread, and every caller here wraps it in runOnUiThread or already runs
     * there.
     */
    private void showAlertDialogForMachineValidation() {
        android.app.AlertDialog.Builder alrt = new android.app.AlertDialog.Builder(this);
        alrt.setTitle("Enrollment failed");
        alrt.setMessage("Please register Bio-Metric device first off All. \nAfter device registration you can enroll learner.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alert = alrt.create();
        alert.show();
        txtDeviceStatus.setText("Bio-Metric machine not registered.");
    }

    /**
     * Mode that keepCapturedTemplate checks before it copies a template.
     */
    private enum ScannerAction {
        Capture,
        Verify
    }

}
