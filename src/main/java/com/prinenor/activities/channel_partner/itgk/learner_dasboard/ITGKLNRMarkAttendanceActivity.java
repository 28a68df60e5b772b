/*
 * Marks a learner's attendance through a face-liveness check. A tap on the button checks the
 * four-character pin and looks the learner up by it. onSuccess then checks that the batch allows
 * attendance, gets camera permission (through onRequestPermissionsResult when needed) and asks for
 * a liveness session, whose id opens the MyView screen via attendanceLauncher. That launcher's
 * result sends the session id, pin and coordinates for checking, and the reply appears in a status
 * dialog built from the learner found earlier. learnerDatum carries the learner between these
 * callbacks, and onFailure reports failed calls in a red snackbar.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.prinenor.Helper.BaseActivity;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonCreateSessionBean;
import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.databinding.ActivityItgkLnrMarkAttendenceBinding;
import com.prinenor.databinding.AttendanceStatusDialogBinding;
import com.prinenor.liveness.MyView;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKLNRMarkAttendanceActivity extends BaseActivity implements LiveDataEvents {


    public static final int NO_FLAG = 0;
    public ITGKLNRMarkAttendanceActivity activity;
    public LiveDataBus liveDataBus;
    /**
     * Learner from the last pin lookup. The result dialog reads it, so the lookup must finish
     * before the liveness result arrives.
     */
    public LearnerReportingITGKBean.Datum learnerDatum;
    public ActivityItgkLnrMarkAttendenceBinding binding;

    public
    Snackbar attendanceSnackbar;
    /**
     * A new dialog is built for each liveness result reply.
     */
    public Dialog statusDialog;

    /**
     * Message of the last liveness result reply, shown in green as the attendance status whatever
     * it says.
     */
    public
    String sessionMessage = "";


    /**
     * Registered in onCreate, since AndroidX result launchers must be registered before the
     * activity starts. It is launched from onSuccess with the session id.
     */
    public ActivityResultLauncher<Intent> attendanceLauncher;


    public Location location;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that its inflation interceptors apply to this
        // screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Stores the latest position fix. It stays null until a fix arrives; a liveness session is
     * created without it, and a fix is requested first when none has arrived.
     */
    @Override
    public final void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Saves the learner's details with the pin now in the field, but only when a learner is given.
     * The message is then posted to the UI thread, so this method may be called from a background
     * thread.
     */
    public final void showAttendanceStatus(Context activity, LearnerReportingITGKBean.Datum datumList, String Message) {
        if (datumList != null)
            AppUtils.saveLearnerDetails(activity, datumList, binding.etLearnerPin.getText().toString().trim());

        runOnUiThread(() -> AppUtils.showMessage(activity, Message));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_itgk_lnr_mark_attendence);
        activity = ITGKLNRMarkAttendanceActivity.this;


        // Adds the Cognito auth plugin and configures Amplify. An AmplifyException is caught and
        // ignored, so the screen opens either way.
        try {
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.configure(getApplicationContext());

        } catch (AmplifyException e) {
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Mark Attendance");


        // This activity is passed as the LiveDataEvents listener, so replies to the bus calls
        // arrive in its onSuccess and onFailure.
        liveDataBus = new LiveDataBus(activity, this);

        attendanceLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result code, such as a cancelled check, is ignored. With RESULT_OK but no
            // data, an error message is shown instead.
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
            if (data != null) {
                // The progress overlay stays visible until the result reply or onFailure hides it.
                binding.progressLayout.setVisibility(View.VISIBLE);
                JSONObject request = new JSONObject();
                try {
                    request.put("FunctionName", JavaCipher.encrypt("getLivenessSessionResult"));
                    // The session id is read from the returned intent's SessionId extra. The pin
                    // is read again from the field, so an edit made during the check changes what
                    // is sent.
                    request.put("SessionId", JavaCipher.encrypt(data.getStringExtra("SessionId")));
                    request.put("BioPin", JavaCipher.encrypt(binding.etLearnerPin.getText().toString().trim()));
                    // The coordinates here come from AppUtils, not from the location field.
                    request.put("latitude",AppUtils.getLattitude());
                    request.put("longitude",AppUtils.getLongitude());
                    liveDataBus.getFaceLivenessSessionResults(request, true);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                AppUtils.showMessage(ITGKLNRMarkAttendanceActivity.this, "Failed to complete Process  ,try again");
            }
        }});

        // The learner is looked up by pin; the reply leads to the camera permission and the
        // liveness session.
        binding.btnMarkAttendance.setOnClickListener(v -> {
            // The position fix is requested before validation, so even a rejected pin starts a
            // request.
            requestCurrentLocation();
            String learnerPin = binding.etLearnerPin.getText().toString().trim();
            if (TextUtils.isEmpty(learnerPin)) {
                AppUtils.showMessage(activity, "Please enter learner pin.");
                return;
            }
            // Only the length of the trimmed pin is checked here. For example, "1234" passes,
            // while "123" and "12345" are rejected.
            if (learnerPin.length() != 4) {
                AppUtils.showMessage(activity, "Please enter valid learner pin.");
                return;
            }
            JSONObject requestObject = new JSONObject();
            // If encryption throws, the error is only printed and the lookup is still sent,
            // without a BioPin field.
            try {
                requestObject.put("BioPin", JavaCipher.encrypt(learnerPin));
            } catch (Exception e) {
                e.printStackTrace();
            }
            liveDataBus.getLearnerDetailByPinID(requestObject, true);

        });


    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType type) {


        // Session created: the session id of the first returned entry opens the liveness screen. A
        // reply whose token fails validation does nothing.
        if (type == ApiType.CREATE_LIVE_SESSION_AWS) {
            ResponseBean responseBean = (ResponseBean) data;
            // A null data field counts as failure. The server message is shown, or the generic one
            // when that message is empty.
            if (responseBean.getData() != null) {
                if (JWTUtils.isValidRequest(responseBean.getData())) {
                    CommonCreateSessionBean bean = JWTUtils.parseResponse(responseBean.getData(), CommonCreateSessionBean.class);

                    attendanceLauncher.launch(new Intent(ITGKLNRMarkAttendanceActivity.this, MyView.class).putExtra("sessionId", bean.getData().get(0).getSessionid()));
                }
            } else {
                AppUtils.showMessage(ITGKLNRMarkAttendanceActivity.this, TextUtils.isEmpty(responseBean.getMessage()) ? getString(R.string.something_went_wrong) : responseBean.getMessage());

            }

        }


        // Pin lookup reply: it decides whether the flow goes on to the camera permission and the
        // liveness session.
        if (type == ApiType.GET_LERNER_DETAILS_BY_PIN) {
            ResponseBean responseBean = (ResponseBean) data;
            // A reply that fails token validation only hides the progress overlay and shows no
            // message.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LearnerReportingITGKBean learnerReportingITGKBean = JWTUtils.parseResponse(responseBean.getData(),
                        LearnerReportingITGKBean.class);

                // A null bean, a null list and an empty list all end the flow with the no-batch
                // message.
                if (learnerReportingITGKBean == null || learnerReportingITGKBean.getData() == null || learnerReportingITGKBean
                        .getData().isEmpty()) {
                    binding.progressLayout.setVisibility(View.GONE);
                    AppUtils.showMessage(activity, "There is no batch found!");
                    return;
                }

                // Only the first entry is kept, and it is reused later for the result dialog.
                learnerDatum = learnerReportingITGKBean.getData().get(0);
                // The enabled flag arrives as a string. Exactly "0" blocks attendance, and any
                // other value lets the flow go on.
                if (learnerDatum.getAdmissionAttendanceEnabled().equals("0")) {
                    AppUtils.showMessage(ITGKLNRMarkAttendanceActivity.this, "Attendance is Not Enabled for this Batch");
                }else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Request code 100 is matched in onRequestPermissionsResult, which goes on
                    // with the same flow once permission is granted.
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA},
                            100);

                } else{
                    // Without a position fix, a new fix is requested first; the session starts
                    // either way.
                    if (location == null) {
                        requestCurrentLocation();
                    }
                    {
                        // The function name is encrypted like the other fields. The reply arrives
                        // as CREATE_LIVE_SESSION_AWS.
                        JSONObject request = new JSONObject();
                        try {
                            request.put("FunctionName", JavaCipher.encrypt("createFaceLivenessSession"));
                            liveDataBus.createLivenessSession(request, true);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

            } else {
                binding.progressLayout.setVisibility(View.GONE);

            }


        }


        // Liveness result reply: the overlay is hidden and a status dialog is shown for every
        // reply of this type.
        if (type == ApiType.GET_RESULT_LIVE_SESSION_AWS) {
            binding.progressLayout.setVisibility(View.GONE);
            ResponseBean responseBean = (ResponseBean) data;
            sessionMessage = responseBean.getMessage();
            // Uses the learner from the last lookup. If it is null, the getters below throw and
            // the catch shows the generic message.
            LearnerReportingITGKBean.Datum datumList = learnerDatum;

            try {

                statusDialog = new Dialog(ITGKLNRMarkAttendanceActivity.this, R.style.Dialog_Translucent);
                statusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                AttendanceStatusDialogBinding statusDialogBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.dialog_attendence_status, null));

                // Back and outside taps cannot dismiss the dialog; only the close button can.
                statusDialog.setCancelable(false);
                statusDialog.setCanceledOnTouchOutside(false);

                statusDialog.setContentView(statusDialogBinding.getRoot());

                // Labels are bold black HTML that Html.fromHtml renders. Values are appended as
                // they come, so a null getter result shows as "null".
                String learnerText = "<b><span style='color: black;'>Learner Code : </span></b> "  + datumList.getAdmissionLearnerCode();
                String fatherText = "<b><span style='color: black;'>Father Name : </span></b> "  + datumList.getAdmissionFname();
                String dobText = "<b><span style='color: black;'>DOB : </span></b> "  + datumList.getAdmissionDob();
                String batchText = "<b><span style='color: black;'>Batch Name : </span></b> "  + datumList.getAdmissionBatchName();
                String courseText = "<b><span style='color: black;'>Course Name : </span></b> "  + datumList.getAdmissionCourseName();
                String statusText = " <b><span style='color: green;'>" + sessionMessage + " </span></b> ";

                statusDialogBinding.tvLearnerName.setText("Learner Name : " + datumList.getAdmissionName());


                    statusDialogBinding.tvLearnerCode.setText(Html.fromHtml(learnerText));

                    statusDialogBinding.tvFatherName.setText(Html.fromHtml(fatherText));

                    statusDialogBinding.tvBatchName.setText(Html.fromHtml(batchText));

                    statusDialogBinding.tvCourseName.setText(Html.fromHtml(courseText));

                    statusDialogBinding.tvDob.setText(Html.fromHtml(dobText));

                    statusDialogBinding.tvAttendanceStatus.setText(Html.fromHtml(statusText));

                com.bumptech.glide.RequestManager glide = Glide.with(this);
                // Glide loads the learner's image into the dialog, tied to this activity's
                // lifecycle.
                glide.load(datumList.getAdmissionUserImage()).into(statusDialogBinding.ivLearnerImage);

                statusDialogBinding.btnClose.setOnClickListener(v -> {
                    statusDialog.dismiss();
                });

                Window window = statusDialog.getWindow();
                // Centers the dialog window and clears the blur-behind flag, then the window is
                // sized to fill the screen.
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(wlp);

                statusDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                statusDialog.show();

            } catch (Exception e) {
                // Any failure while building the dialog is printed and reported with the generic
                // message.
                e.printStackTrace();
                AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
            }
        }
    }



    @Override
    public final void onFailure(String failureMessage) {
        binding.progressLayout.setVisibility(View.GONE);

        // Only the cpCache preferences are touched, and only when the session has expired.
        SharedPreferences sp = activity.getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        final SharedPreferences sp_nonclearable = activity.getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);

        // One snackbar is reused: it is created on the first failure and gets the new text on
        // later ones.
        if (attendanceSnackbar == null) {
            attendanceSnackbar = Snackbar.make(binding.getRoot(), failureMessage, Snackbar.LENGTH_INDEFINITE);
        } else {
            attendanceSnackbar.setText(failureMessage);
        }
        // Dismissing a visible snackbar before show makes it appear again with the new message.
        if (attendanceSnackbar.isShown()) {
            attendanceSnackbar.dismiss();
        }
        attendanceSnackbar.getView().setBackgroundColor(Color.RED);
        // The OK action has an empty listener, so tapping it only closes the snackbar, which
        // otherwise stays up.
        attendanceSnackbar.setAction("OK", v -> {
        });
        attendanceSnackbar.show();

        // On an expired session the cached preferences are cleared and HomeActivity starts in a
        // fresh task, which clears the back stack.
        if (AppUtils.isSessionExpired(failureMessage)) {

            sp.edit().clear().apply();

            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));

        }


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Same code as the camera request made in onSuccess.
        if (requestCode == 100) {

            // Checking whether user granted the permission or not.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Same as the lookup branch: a missing fix starts a request, and the session is
                // created regardless.
                if (location == null) {
                    requestCurrentLocation();
                }
                {
                    JSONObject request = new JSONObject();
                    try {
                        request.put("FunctionName", JavaCipher.encrypt("createFaceLivenessSession"));
                        liveDataBus.createLivenessSession(request, true);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }


            } else {
                // An empty result array, as when the request is interrupted, also ends here.
                Toast.makeText(ITGKLNRMarkAttendanceActivity.this,
                        "Camera permission denied ,Enable it from Setting",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }


}
