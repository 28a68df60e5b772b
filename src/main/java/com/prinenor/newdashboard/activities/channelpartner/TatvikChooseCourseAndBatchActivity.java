/*
 * Marks a learner's attendance by fingerprint, for the centre whose login id is stored in
 * RKCLChannelPartnerPreferences. On start it loads the centre's courses; picking a course loads
 * its batches, and picking a batch reveals the bio-pin entry. Submitting a bio-pin (typed, or
 * spoken through the speech recognizer) looks up the learner's record, which holds a stored ISO
 * fingerprint template. A capture on the TMF20API reader then shows the learner card, and Verify
 * matches the live template against the stored one and, on a match, posts the attendance. State
 * moves between these steps only through the activity's fields, so each step expects the earlier
 * ones to have filled them.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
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
 * Screen for choosing course and batch, then verifying and marking a learner's attendance by
 * fingerprint. All clicks route through onClick. The three list fetches and the attendance post
 * run as asynchronous Retrofit calls whose callbacks write back into the fields.
 */
public class TatvikChooseCourseAndBatchActivity extends AppCompatActivity implements View.OnClickListener, Observer {
    private AppCompatImageView imgBack, imgClear, imgMike;
    private EditText edtBioPin;
    private Context mContext;

    private TextView txtLearnerCode, txtLearnerName, txtLearnerFatherName, txtLearnerDOB, txtCourseName, txtBatchName;
    private AppCompatTextView txtSubmit, txtSelectCourse, txtSelectBatch;
    /**
     * Reader handle, created once in initView. onResume uses it to show device status,
     * StartSyncCapture uses it for capture, and verifyFingerData uses it for template matching.
     */
    private TMF20API tmf20lib;
    private LinearLayout linearLayoutTop, linearBioPinlLayout;
    private LearnerBatchResponse.Datum batchSingleObject;
    private LearnerCourseResponse.Datum courseSingleObject;

    private List<LearnerBatchResponse.Datum> batchList;
    private List<LearnerCourseResponse.Datum> courseList;

    /**
     * Result of the bio-pin lookup. Only element 0 is ever read. It is set to null when the server
     * reports an error, and it is read by the card fill, the match and the attendance post.
     */
    private List<LearnerMarkAttendanceResponse.Datum> learnerAttendanceData;

    /**
     * Registered device record passed in the intent extra "deviceObj". Its serial number decides
     * whether a capture is accepted.
     */
    private BioMetricDeviceRegResponse.Datum deviceSingleObj;

    private BottomSheetBehavior<LinearLayout> sheetBehavior;
    /**
     * Last accepted capture. callWebServiceForMarkAttendance reads its NFIQ value, so a successful
     * capture must precede the attendance post.
     */
    private CaptureResult captureResult;
    /**
     * Guards against starting a second capture thread while one is still blocked in the reader. It
     * is only read and written on the UI thread.
     */
    private boolean isCaptureRunning = false;
    private AppCompatTextView txtDeviceStatus, txtCapture;
    /**
     * FMR bytes of the live capture, later matched against the learner's stored template.
     */
    private byte[] Enroll_Template;
    private ImageView imgFinger;
    private CardView cardView;
    /**
     * Request code that onActivityResult uses to recognise the speech recognizer's result.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private AppCompatTextView txtVerify;
    private ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_course_and_batch);
        // The listeners are attached before the course fetch starts, so the screen is interactive
        // while courses load. However, the course dialog opens only once courseList has arrived.
        initView();
        addEventListeners();
        callWebServiceForGetAllCource();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation for this activity passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = this;
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        // Read once at creation. If the extra is absent this stays null, and the serial comparison
        // in StartSyncCapture depends on it.
        deviceSingleObj = (BioMetricDeviceRegResponse.Datum) getIntent().getSerializableExtra("deviceObj");
        tmf20lib = new TMF20API(mContext);
        imgBack = findViewById(R.id.imgBack);
        imgClear = findViewById(R.id.imgClear);
        edtBioPin = findViewById(R.id.edtBioPin);

        txtSubmit = findViewById(R.id.txtSubmit);

        imgMike = findViewById(R.id.imgMike);
        linearLayoutTop = findViewById(R.id.linearLayoutTop);
        // The learner section and the card scroll view start hidden. They are revealed only by a
        // successful lookup and a successful capture respectively.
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
        scrollView.setVisibility(View.GONE);
    }

    private void addEventListeners() {
        LinearLayout bottom_sheet = findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        // The bottom sheet starts hidden, and nothing in this class opens it.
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
    public void onClick(View view) {
        // One listener serves every clickable view. The view id chooses the action.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // Clear only resets the visible state and the typed bio-pin. The fetched lists, the
            // selections and learnerAttendanceData stay as they are. Because the bio-pin section
            // is hidden too, a batch must be picked again to show it.
            case R.id.imgClear:
                edtBioPin.setText("");
                linearLayoutTop.setVisibility(View.GONE);
                linearBioPinlLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                break;
            case R.id.imgMike:
                promptSpeechInput();
                break;
            case R.id.txtCapture:
                StartSyncCapture();
                break;
            case R.id.txtSelectBatch:
                showBatchDialog();
                break;
                case R.id.txtSelectCourse:
                showCourseDialog();
                break;
            case R.id.txtSubmit:
                // The keyboard is hidden before validating, so toasts and the revealed learner
                // section are not covered.
                CommonUtils.hideSoftKeyboard(mContext);
                validationProcess();
                break;
                case R.id.txtVerify:
                // Matching uses whatever template the last accepted capture stored. A true result
                // also triggers the attendance post inside verifyFingerData.
                if (verifyFingerData(Enroll_Template)) {
                    CommonUtils.showToast(mContext, "Finger Print Matched.");
                } else {
                    CommonUtils.showToast(mContext, "Finger Print Not Matched please try Again.");
                }
                break;
        }
    }

    /**
     * Only rejects an empty bio-pin. Any non-empty text goes to the server, which decides
     * validity.
     */
    private void validationProcess() {
        if (TextUtils.isEmpty(edtBioPin.getText().toString())) {
            CommonUtils.showToast(mContext, "Please enter Learner bio-pin.");
        } else {

            callWebServiceForGetLearnerAttendanceData();
        }
    }

    /**
     * Looks up the learner by centre login id and bio-pin. The chosen course and batch are not
     * sent. A non-empty data list reveals the learner section; an error flag or empty list hides
     * it and asks for a valid bio-pin.
     */
    private void callWebServiceForGetLearnerAttendanceData() {
        /** Initializing retrofit to fetch data from backend **/
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext,
                "", this.getString(R.string.loading), true);
        try {
            JSONObject paramObject = new JSONObject();
            // The params are built as JSON and then turned into a map by ConvertJsonToMap for the
            // endpoint call. FunctionName selects the server operation.
            paramObject.put("FunctionName", "LEARNER_GET_MARK_ATTENDENCE");
            paramObject.put("ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            paramObject.put("BioMatric_Admission_BioPIN", String.valueOf(edtBioPin.getText()));

            Call<LearnerMarkAttendanceResponse> getLearnerAttendance = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class)
                    .requestForLearnerAttendanceData(new ConvertJsonToMap().jsonToMap(paramObject));
            /** Calling request to fetch data from the backend **/
            getLearnerAttendance.enqueue(new Callback<LearnerMarkAttendanceResponse>() {
                @Override
                public void onResponse(Call<LearnerMarkAttendanceResponse> call, Response<LearnerMarkAttendanceResponse> response) {
                    // The progress dialog is dismissed on every exit: response, failure and the
                    // catch below. The isShowing check keeps a dialog that is already gone from
                    // being dismissed again.
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    // A status other than 200, or a null body, closes the dialog and shows no
                    // message.
                    if (response.code() == 200) {
                        if (null != response.body()) {
                            LearnerMarkAttendanceResponse learnerMarkAttendanceResponse = response.body();
                            if (null != learnerMarkAttendanceResponse) {
                                if (!learnerMarkAttendanceResponse.getError()) {
                                    learnerAttendanceData = learnerMarkAttendanceResponse.getData();
                                    // An empty list counts as an unknown bio-pin, just like a
                                    // server error.
                                    if(learnerAttendanceData!=null && !learnerAttendanceData.isEmpty())
                                    {
                                        linearLayoutTop.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        linearLayoutTop.setVisibility(View.GONE);
                                        CommonUtils.showToast(mContext, "Please enter valid Bio-Pin.");
                                    }

                                } else {
                                    // Clearing the data on error stops a later Verify from
                                    // matching against the previous learner's template.
                                    learnerAttendanceData = null;
                                    linearLayoutTop.setVisibility(View.GONE);
                                    CommonUtils.showToast(mContext, "Please enter valid Bio-Pin.");
                                }
                            } else {
                                CommonUtils.showToast(mContext, "Please enter valid Bio-Pin.");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerMarkAttendanceResponse> call, Throwable t) {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    // Network failures are only logged. The user sees the dialog close with no
                    // message.
                    t.printStackTrace();
                }


            });
        } catch (Exception e) {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Fills the card from the first lookup record, prefixing each value with its label. It expects
     * learnerAttendanceData to be non-empty, so it is called only after a successful lookup and
     * capture.
     */
    private void setDataIntoCardView() {
        txtLearnerCode.setText("Learner Code:- "+learnerAttendanceData.get(0).getBioMatricAdmissionLCode());
        txtLearnerName.setText("Learner Name:- "+learnerAttendanceData.get(0).getBioMatricAdmissionName());
        txtLearnerFatherName.setText("Father Name:- "+learnerAttendanceData.get(0).getBioMatricAdmissionFname());
        txtLearnerDOB.setText("DOB:- "+learnerAttendanceData.get(0).getBioMatricAdmissionDOB());
        txtCourseName.setText("Course Name:- "+learnerAttendanceData.get(0).getCourseName());
        txtBatchName.setText("Batch Name:- "+learnerAttendanceData.get(0).getBatchName());
    }

    /**
     * Returns true only when a lookup record exists, its stored template string is non-empty, and
     * the library reports a match against the given bytes. On a match it also starts the
     * attendance post if the network is available. The parameter shadows the field of the same
     * name.
     */
    private boolean verifyFingerData(byte[] Enroll_Template) {
        boolean result = false;

        if (learnerAttendanceData != null && !learnerAttendanceData.isEmpty()) {

            if (!TextUtils.isEmpty(learnerAttendanceData.get(0).getBioMatricISOTemplate())) {
                // The stored template comes as a string and is turned back into bytes by
                // CommonUtils.dataDecode before matching.
                byte[] b = CommonUtils.dataDecode(learnerAttendanceData.get(0).getBioMatricISOTemplate());


                if (tmf20lib.matchIsoTemplates(Enroll_Template, b) == true) {
                    result = true;
                    txtDeviceStatus.setText("Finger matched");
                    // The attendance post needs a connection. Without one, the match still returns
                    // true but nothing is sent.
                    if (CommonUtils.isNetworkAvailable(mContext)) {
                        callWebServiceForMarkAttendance();
                    } else {
                        CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
                    }

                } else {
                    txtDeviceStatus.setText("FingerPrint Not match Please try again.");
                }

            }
        }
        return result;
    }



    /**
     * Posts the attendance for the first lookup record, with the centre login id and the NFIQ
     * value of the accepted capture. It requires both learnerAttendanceData and captureResult to
     * be set, which holds when it is reached through a successful verifyFingerData.
     */
    private void callWebServiceForMarkAttendance() {
        /** Initializing retrofit to fetch data from backend **/
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext,
                "", this.getString(R.string.loading), true);
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("FunctionName", "LEARNER_MARK_ATTENDENCE");
            paramObject.put("Attendance_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            paramObject.put("Attendance_Admission_Code", String.valueOf(learnerAttendanceData.get(0).getBioMatricAdmissionLCode()));
            paramObject.put("Attendance_Quality", String.valueOf(captureResult.getNfiq()));
            paramObject.put("Attendance_NFIQ", String.valueOf(captureResult.getNfiq()));

            Call<LearnerMarkAttendancResponse> getLearnerAttendance = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class)
                    .markAttendance(new ConvertJsonToMap().jsonToMap(paramObject));
            /** Calling request to send data to the backend **/
            getLearnerAttendance.enqueue(new Callback<LearnerMarkAttendancResponse>() {
                @Override
                public void onResponse(Call<LearnerMarkAttendancResponse> call, Response<LearnerMarkAttendancResponse> response) {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    // Only a data string equal to "Success", ignoring case, counts as marked. For
                    // example "SUCCESS" passes, while any other text or an error flag closes the
                    // dialog silently.
                    if (response.code() == 200) {
                        if (null != response.body()) {
                            LearnerMarkAttendancResponse learnerMarkAttendanceResponse = response.body();
                            if (null != learnerMarkAttendanceResponse) {
                                if (!learnerMarkAttendanceResponse.getError()) {
                                    String markAttendanceResponse = learnerMarkAttendanceResponse.getData();
                                    if(markAttendanceResponse!=null&&markAttendanceResponse.equalsIgnoreCase("Success"))
                                    {
                                        CommonUtils.showToast(mContext, "Attendance Marked Successfully.");
                                        // On success the screen returns to the bio-pin entry
                                        // state: the pin is cleared and the learner, pin and card
                                        // sections are hidden. A batch must be chosen again before
                                        // the next pin.
                                        edtBioPin.setText("");
                                        linearLayoutTop.setVisibility(View.GONE);
                                        linearBioPinlLayout.setVisibility(View.GONE);
                                        scrollView.setVisibility(View.GONE);

                                        // The confirmation dialog is built on the activity context
                                        // captured in mContext. Its only button just dismisses it.
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TatvikChooseCourseAndBatchActivity.this.mContext);
                                        alertDialogBuilder.setTitle("Success");
                                        alertDialogBuilder.setMessage("Learner Attendance Marked Successfully.");
                                        alertDialogBuilder
                                                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,int id) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialogBuilder.show();
                                    }

                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerMarkAttendancResponse> call, Throwable t) {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    t.printStackTrace();
                    // Unlike the lookup, a failed attendance post tells the user to retry.
                    CommonUtils.showToast(mContext, "Attendance could not be marked. Please try again.");
                }


            });
        } catch (Exception e) {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Runs the blocking reader calls on a new thread and hands the results back to the UI thread.
     * Every view change and field write happens there.
     */
    private void StartSyncCapture() {
        // A second tap while a capture is pending is ignored rather than queued.
        if (isCaptureRunning) return;
        isCaptureRunning = true;
        // The timeout value 10000 is passed straight to captureFingerprint.
        int TMF2XTimeOut = 10000;
        // The intermediate image shows that a capture is in progress until the result replaces it.
        imgFinger.setImageResource(R.drawable.intermediate);
        new Thread(() -> {
            final DeviceInfo di;
            final CaptureResult result;
            try {
                // Device info is read on the same thread just before capturing. Its serial number
                // is what the capture is checked against.
                di = tmf20lib.getDeviceInfo();
                result = tmf20lib.captureFingerprint(TMF2XTimeOut);
            } catch (Exception ex) {
                ex.printStackTrace();
                // On an exception from the reader, the flag is reset on the UI thread so a new
                // capture can start.
                runOnUiThread(() -> {
                    isCaptureRunning = false;
                    txtDeviceStatus.setText("Error Occurred. Please Re-Capture.");
                });
                return;
            }
            runOnUiThread(() -> {
                // The flag is cleared before the result is examined, so a retry is possible
                // whatever the outcome.
                isCaptureRunning = false;
                captureResult = result;
                try {
                    // A null result or any status other than TMF20ErrorCodes.SUCCESS shows the
                    // wrong image and the library's error text.
                    if ((captureResult == null)
                            || (TMF20ErrorCodes.SUCCESS != captureResult.getStatusCode())) {
                        imgFinger.setImageResource(R.drawable.wrong);
                        txtDeviceStatus.setText("Err Msg : " + captureResult.getErrorString());
                    } else {   //show success
                        // the capture is accepted only from the device registered for this centre
                        if (di.getSerialNumber().trim()
                                .equals(deviceSingleObj.getBioMatricSerailNo())) {
                            imgFinger.setImageResource(R.drawable.right);
                            String temp = "";
                            temp = temp + captureResult.getErrorString();

                            txtDeviceStatus.setText(temp);
                            Enroll_Template = captureResult.getFmrBytes();
                            // The status text set just above is overwritten here, so "Capture
                            // Success" is what remains shown.
                            txtDeviceStatus.setText("Capture Success");
                            scrollView.setVisibility(View.VISIBLE);
                            // The card is filled from the lookup data at this point. A capture
                            // taken before a successful bio-pin lookup reaches setDataIntoCardView
                            // with no lookup data, and the catch below then shows the re-capture
                            // message.
                            setDataIntoCardView();
                            keepCapturedTemplate(captureResult);
                        } else {
                            // The capture is dropped so its NFIQ cannot be posted for an
                            // unregistered device. The alert explains that the device must be
                            // registered first.
                            captureResult = null;
                            showAlertDialogForMachineValidation();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    txtDeviceStatus.setText("Error Occurred. Please Re-Capture.");
                }
            });
        }).start();
    }

    /**
     * Stores a separate copy of the capture's FMR bytes in Enroll_Template and shows the card
     * holding the Verify action.
     */
    public void keepCapturedTemplate(CaptureResult rslt) {
        // The copy gives the field its own array, so it is not the same array object that
        // getFmrBytes returned.
        Enroll_Template = new byte[rslt.getFmrBytes().length];
        System.arraycopy(rslt.getFmrBytes(), 0, Enroll_Template, 0,
                rslt.getFmrBytes().length);
        cardView.setVisibility(View.VISIBLE);
    }


    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        // Free-form recognition in the default locale. Its text result comes back in
        // onActivityResult under REQ_CODE_SPEECH_INPUT.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing until the batch list for the chosen course has arrived. After a course change,
     * batchList is null until that fetch succeeds.
     */
    private void showBatchDialog() {
        if(batchList!=null && batchList.size()!=0) {
            final Dialog dialogCourse = new Dialog(mContext);
            dialogCourse.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // The dialog layout and recycler id are shared with the course dialog, and only the
            // title text differs.
            dialogCourse.setContentView(R.layout.dialog_districs);

            dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialogCourse.getWindow().setGravity(Gravity.CENTER);
            dialogCourse.setCancelable(true);
            dialogCourse.setCanceledOnTouchOutside(true);
            dialogCourse.show();

            RecyclerView mRecyclerViewDistricts = dialogCourse.findViewById(R.id.recyclerViewDistricts);
            TextView dialog_title = dialogCourse.findViewById(R.id.dialog_title);
            dialog_title.setText(mContext.getString(R.string.select_batch));
            mRecyclerViewDistricts.setHasFixedSize(true);
            mRecyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());

            RelativeLayout rlTop = dialogCourse.findViewById(R.id.rlTop);
            // The header row is given full width and wrap-content height inside the dialog.
            rlTop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            BatchAdapterITGKWise batchAdapter = new BatchAdapterITGKWise(mContext, batchList, new GenericListenerEvent() {
                @Override
                public void callback(Object item) {
                    // The adapter passes the tapped item as Object, so it is cast back to the
                    // batch type.
                    batchSingleObject = (LearnerBatchResponse.Datum) item;
                    dialogCourse.dismiss();
                    txtSelectBatch.setText(batchSingleObject.getBatchName());
                    // Choosing a batch is what reveals bio-pin entry. Without a batch choice the
                    // pin cannot be typed.
                    linearBioPinlLayout.setVisibility(View.VISIBLE);
                }
            });

            mRecyclerViewDistricts.setAdapter(batchAdapter);

        }
    }

    /**
     * Does nothing until the course list has loaded. Picking a course triggers the batch fetch for
     * that course.
     */
    private void showCourseDialog() {
        if(courseList!=null && courseList.size()!=0) {
            final Dialog dialogCourse = new Dialog(mContext);
            dialogCourse.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialogCourse.setContentView(R.layout.dialog_districs);

            dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialogCourse.getWindow().setGravity(Gravity.CENTER);
            dialogCourse.setCancelable(true);
            dialogCourse.setCanceledOnTouchOutside(true);
            dialogCourse.show();

            RecyclerView mRecyclerViewDistricts = dialogCourse.findViewById(R.id.recyclerViewDistricts);
            TextView dialog_title = dialogCourse.findViewById(R.id.dialog_title);
            dialog_title.setText(mContext.getString(R.string.select_course));
            mRecyclerViewDistricts.setHasFixedSize(true);
            mRecyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());

            RelativeLayout rlTop = dialogCourse.findViewById(R.id.rlTop);
            rlTop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            CourseAdapterITGKWise courseAdapterITGKWise = new CourseAdapterITGKWise(mContext, courseList, new GenericListenerEvent() {
                @Override
                public void callback(Object item) {
                    courseSingleObject = (LearnerCourseResponse.Datum) item;
                    dialogCourse.dismiss();
                    txtSelectCourse.setText(courseSingleObject.getCourseName());
                    // The batch choice and list are cleared before fetching, so batches of the
                    // previously chosen course cannot be picked while the new request is pending
                    // or after it fails.
                    txtSelectBatch.setText("");
                    batchSingleObject = null;
                    batchList = null;
                    // The course code is sent as a string in the batch request.
                    callWebServiceForGetAllBatchITGKWise(courseSingleObject.getCourseCode());
                }
            });

            mRecyclerViewDistricts.setAdapter(courseAdapterITGKWise);

        }
    }

    /**
     * Loads the batches for one course at this centre into batchList. An error flag, a non-200
     * status or a failure leaves batchList null, so the batch dialog stays closed.
     */
    private void callWebServiceForGetAllBatchITGKWise(Integer courseCode) {
        /** Initializing retrofit to fetch data from backend **/
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext,
                "", this.getString(R.string.loading), true);
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("FunctionName", "FILL_BATCH_APP_BIO_ATT");
            paramObject.put("Course_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            // String.valueOf turns a null course code into the text "null" rather than throwing.
            paramObject.put("Course_Code", String.valueOf(courseCode));

            Call<LearnerBatchResponse> getLearnerBatch = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class)
                    .getAllBatchITGKWise(new ConvertJsonToMap().jsonToMap(paramObject));
            /** Calling request to fetch data from the backend **/
            getLearnerBatch.enqueue(new Callback<LearnerBatchResponse>() {
                @Override
                public void onResponse(Call<LearnerBatchResponse> call, Response<LearnerBatchResponse> response) {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    if (response.code() == 200) {
                        if (null != response.body()) {
                            LearnerBatchResponse learnerBatchResponse = response.body();
                            if (null != learnerBatchResponse) {
                                if (!learnerBatchResponse.getError()) {
                                    // The list is stored as returned; an empty list also keeps the
                                    // batch dialog closed.
                                    batchList = learnerBatchResponse.getData();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerBatchResponse> call, Throwable t) {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    t.printStackTrace();
                }


            });
        } catch (Exception e) {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Loads the centre's courses into courseList once, at creation. If this fails nothing retries
     * it, and the course dialog stays closed for the life of the activity.
     */
    private void callWebServiceForGetAllCource() {
        /** Initializing retrofit to fetch data from backend **/
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext,
                "", this.getString(R.string.loading), true);
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("FunctionName", "FILL_COURSE_APP");
            paramObject.put("Course_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));

            Call<LearnerCourseResponse> getLearnerCourseDetails = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class)
                    .getAllCourseITGKWise(new ConvertJsonToMap().jsonToMap(paramObject));
            /** Calling request to fetch data from the backend **/
            getLearnerCourseDetails.enqueue(new Callback<LearnerCourseResponse>() {
                @Override
                public void onResponse(Call<LearnerCourseResponse> call, Response<LearnerCourseResponse> response) {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    if (response.code() == 200) {
                        if (null != response.body()) {
                            LearnerCourseResponse learnerCourseResponse = response.body();
                            if (null != learnerCourseResponse) {
                                if (!learnerCourseResponse.getError()) {
                                    // On an error flag courseList stays null.
                                    courseList = learnerCourseResponse.getData();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerCourseResponse> call, Throwable t) {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    t.printStackTrace();
                }


            });
        } catch (Exception e) {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Handles only the speech request. Other request codes fall through untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition result is used, and only if it consists of
                    // digits. For example "4521" is placed in the field, while "45 21" is rejected
                    // because the space is not a digit.
                    if(TextUtils.isDigitsOnly(result.get(0))){
                        edtBioPin.setText(result.get(0));
                    }else{
                        CommonUtils.showToast(mContext, "Please enter valid Bio-Pin.");
                    }
                }
                break;
            }

        }
    }

    /**
     * Refreshes the reader status each time the screen comes to the front, so plugging in the
     * reader and returning shows the new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {


            // This call runs on the UI thread, unlike the capture.
            DeviceInfo di = tmf20lib.getDeviceInfo();

            if (TMF20ErrorCodes.SUCCESS == di.getErrorCode()) {
                txtDeviceStatus.setText("Device Connected");
            } else //show failure message
            {
                // Failures show the numeric code on one line and the library's text on the next.
                String msg = "Err Code : " + di.getErrorCode() + "\n";
                msg = msg + di.getErrorString();
                txtDeviceStatus.setText(msg);
            }
        } catch (Exception ex) {
            // Exceptions from the reader here are only logged, and the status text keeps its
            // previous value.
            ex.printStackTrace();

        }
    }
    /**
     * Explains that the reader must be registered before use. It is shown when a capture came from
     * a reader whose serial differs from the registered one.
     */
    private void showAlertDialogForMachineValidation() {
        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(this);
        builder.setTitle("Enrollment failed");
        builder.setMessage("Please register Bio-Metric device first off all \n after device registration you can enroll learner."+ "" + "");
        // Not cancelable, so the OK button is the only way to close it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface,
                                int paramInt) {
                paramDialogInterface.cancel();
            }});
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    //----------------OBserver method----------
    @Override
    public void update(Observable observable, Object o) {

    }


}
