/*
 * Marks a learner's attendance from a captured photo. A tap on the button asks for camera
 * permission. Once it is granted, onRequestPermissionsResult checks the four-character pin and
 * looks the learner up, and onSuccess opens ImageCaptureActivity through imageLauncher if the
 * batch allows attendance. The launcher's result decodes the photo, encodes it as Base64 and sends
 * it with the encrypted pin and coordinates. The reply appears in a status dialog built from
 * learnerDatum, which is then cleared; onFailure reports failed calls in a red snackbar and
 * handles an expired session.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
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
import androidx.databinding.DataBindingUtil;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.prinenor.Helper.BaseActivity;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.ImageCaptureActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.databinding.ActivityItgkLnrMarkAttendenceBinding;
import com.prinenor.databinding.AttendanceStatusDialogBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKLNRMarkAttendanceByImageActivity extends BaseActivity implements LiveDataEvents {


    public static final int NO_FLAG = 0;
    public ITGKLNRMarkAttendanceByImageActivity activity;
    public LiveDataBus liveDataBus;
    /**
     * Set by the pin lookup, read by the dialog for the capture reply, then cleared after it, so
     * each capture begins with a new lookup.
     */
    public LearnerReportingITGKBean.Datum learnerDatum;
    public ActivityItgkLnrMarkAttendenceBinding binding;


    /**
     * Message of the last capture reply, shown in green as the attendance status.
     */
    public String sessionMessage="";

    public Snackbar attendanceSnackbar;
    public Dialog statusDialog;

    /**
     * Reset to null at the start of every onSuccess call.
     */
    public Uri imageUri;

    /**
     * Registered in onCreate, before the activity starts, and launched once the lookup allows
     * attendance.
     */
    public ActivityResultLauncher<Intent> imageLauncher;


    public Location location;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void setLocation(Location location) {
        // Keeps the latest position fix. The capture request uses it in preference to the AppUtils
        // coordinates.
        this.location = location;
    }

    /**
     * Saves the learner's details with the pin now in the field, but only when a learner is given.
     * The message is then posted to the UI thread.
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
        activity = ITGKLNRMarkAttendanceByImageActivity.this;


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

        // Sends the captured photo together with the learner pin and the current position
        imageLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
                {
                    // Any other result code, such as a cancelled capture, does nothing.
                    if (result.getResultCode() == ImageCaptureActivity.RESULT_OK) {
                        Intent data = result.getData();
                        String imagePath = null;
                        // The "data" extra holds a URI string, which AppUtils resolves to a file.
                        // With no extras, the path stays null.
                        if (data != null && data.getExtras()!=null) {
                            imagePath = AppUtils.getFileFromUri(activity, Uri.parse(data.getStringExtra("data"))).getPath();
                        }
                        // The overlay stays visible until the reply or onFailure hides it, or
                        // until an empty encoding below hides it.
                        binding.progressLayout.setVisibility(View.VISIBLE);
                        JSONObject request = new JSONObject();
                        try {
                            String image = AppUtils.encodeImageBase64(BitmapFactory.decodeFile(imagePath));
                            // An empty encoding sends nothing and only hides the overlay.
                            if (!TextUtils.isEmpty(image)) {
                                request.put("Photo", image);
                                request.put("BioPin", JavaCipher.encrypt(binding.etLearnerPin.getText().toString().trim()));
                                // The stored fix is used first, with its coordinates turned into
                                // strings. Without a fix, the AppUtils coordinates are sent.
                                if (location != null) {
                                    request.put("latitude", "" + location.getLatitude());
                                    request.put("longitude", "" + location.getLongitude());
                                } else {
                                    request.put("latitude", AppUtils.getLattitude());
                                    request.put("longitude", AppUtils.getLongitude());
                                }
                                // The file URI is sent along with the Base64 photo. The reply
                                // arrives as ITGK_CAPTURE_ATTENDANCE_BY_FACE.
                                liveDataBus.itgkCaptureAttendanceByFace(request, Uri.fromFile(new java.io.File(imagePath)), true);
                            } else {
                                binding.progressLayout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // The camera permission request (code 100) leads to the pin lookup.
        binding.btnMarkAttendance.setOnClickListener(v -> {
            // The pin is read only after permission is granted, so even an empty pin brings the
            // camera permission step first.
            requestCurrentLocation();
            // The request is made even when permission is already granted. In that case the
            // callback arrives without a dialog.
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 100);

        });


    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType type) {

        // Cleared for every reply type, before the type is checked.
        imageUri = null;

        // Pin lookup reply: it decides whether the camera screen opens.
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

                // Only the first entry is kept, and it is reused for the dialog after the capture.
                learnerDatum = learnerReportingITGKBean.getData().get(0);
                // The enabled flag arrives as a string. Exactly "0" blocks attendance, and any
                // other value opens the camera screen.
                if (learnerDatum.getAdmissionAttendanceEnabled().equals("0")) {
                    AppUtils.showMessage(ITGKLNRMarkAttendanceByImageActivity.this, "Attendance is Not Enabled for this Batch");
                }else{
                    // The camera screen's result is handled by imageLauncher.
                    imageLauncher.launch(new Intent(activity, ImageCaptureActivity.class));

                }

            } else {
                binding.progressLayout.setVisibility(View.GONE);

            }


        }



        // Capture reply: the overlay is hidden and a status dialog is shown for every reply of
        // this type.
        if (type == ApiType.ITGK_CAPTURE_ATTENDANCE_BY_FACE) {
            binding.progressLayout.setVisibility(View.GONE);
            ResponseBean responseBean = (ResponseBean) data;
            sessionMessage = responseBean.getMessage();
            // This local copy keeps the dialog's data when the field is cleared below. If the
            // field is null, the getters throw and the catch shows the generic message.
            LearnerReportingITGKBean.Datum datumList = learnerDatum;

            try {

                statusDialog = new Dialog(ITGKLNRMarkAttendanceByImageActivity.this, R.style.Dialog_Translucent);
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

            // Cleared after each capture reply. The next attendance starts from a new lookup,
            // which sets it again.
            learnerDatum = null;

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

        // Matches the request code used by the button's permission request.
        if (requestCode == 100) {

            // Checking whether user granted the permission or not.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The pin is validated and the learner lookup is started; a new fix is requested
                // first when none is present.
                if (location == null) {
                    requestCurrentLocation();
                }
                {


                    String learnerPin =binding.etLearnerPin.getText().toString().trim();
                    if (TextUtils.isEmpty(learnerPin)) {
                        AppUtils.showMessage(activity, "Please enter learner pin.");

                        return;
                    }
                    // The trimmed pin must have four characters: "1234" and " 1234" pass, "123" and "12345" fail.
                    if (learnerPin.length() != 4) {
                        AppUtils.showMessage(activity, "Please enter valid learner pin.");

                        return;
                    }
                    JSONObject requestObject = new JSONObject();
                    try {
                        requestObject.put("BioPin", JavaCipher.encrypt(learnerPin));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The reply arrives in onSuccess as GET_LERNER_DETAILS_BY_PIN.
                    liveDataBus.getLearnerDetailByPinID(requestObject, true);



                }


            } else {
                // An empty result array, as when the request is interrupted, also ends here.
                Toast.makeText(ITGKLNRMarkAttendanceByImageActivity.this,
                        "Camera permission denied ,Enable it from Setting",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }


}
