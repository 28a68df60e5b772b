/*
 * Runs a two-step channel-partner login whose two pages live in a ViewFlipper: page 0 takes a user
 * id and page 1 takes the OTP. requestOtp checks the input and the network, then calls the
 * LiveDataBus. Results come back through onSuccess, keyed by ApiType. An OTP response moves to
 * page 1 and starts a 30 second resend countdown. A login response saves the session and opens the
 * dashboard for the user's role string, finishing this screen. A separate location flow checks
 * permission with request code 1001 and the device location settings, and resumes in
 * onRequestPermissionsResult.
 */
package com.prinenor.activities.channel_partner;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.prinenor.Helper.ProgressHelper;
import com.prinenor.R;
import com.prinenor.activities.channel_partner.ao.AoDashboardActivity;
import com.prinenor.activities.channel_partner.dpo.DPODashboardActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKDashboardActivity;
import com.prinenor.activities.channel_partner.rm.RMDashboardActivity;
import com.prinenor.activities.channel_partner.sp.SpHomeActivity;
import com.prinenor.beans.CPLoginBean;
import com.prinenor.beans.CpOtpLoginBean;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.databinding.ActivityCploginWithOtpBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import org.json.JSONObject;

public class CPLoginWithOtpActivity extends AppCompatActivity implements LiveDataEvents
{
    /**
     * Set to this in onCreate before the LiveDataBus is built, and used as the Context for
     * messages and intents throughout.
     */
    public CPLoginWithOtpActivity activity;

    /**
     * Built with this as its LiveDataEvents listener, so every API result arrives in onSuccess or
     * onFailure below.
     */
    public LiveDataBus liveDataBus;
    public ProgressHelper helper;
    public boolean isLocationRequested;
    public LocationManager locationManager;
    /**
     * Shared between requestLocation and onRequestPermissionsResult, which dismisses it if it is
     * still showing when the permission answer arrives.
     */
    public Dialog progressDialog;
    public FusedLocationProviderClient fusedLocationClient;
    public ActivityCploginWithOtpBinding binding;
    public SharedHelper sessionManager;
    public AlertDialog permissionDialog;
    /**
     * Index of the user id page in the view flipper; the OTP page is index 1.
     */
    public static final int INITIAL_CODE = 0;
    /**
     * Holds the latest resend countdown so that back, up and onDestroy can cancel it.
     */
    public CountDownTimer otpCountDownTimer;

    public final JSONObject json = new JSONObject();

    /**
     * Shows a progress dialog only when showProgressAlways is true. It then either asks for
     * location permission or checks the device location settings for a high-accuracy request, and
     * on success hands off to LocationSettingsSuccessListener.
     */
    public void requestLocation(boolean showProgressAlways) {
        // Reset on every call, so a dialog from an earlier call is never reused. After a false
        // call the field stays null and the null checks skip dismissing.
        progressDialog = null;
        if (showProgressAlways) {
            progressDialog = AppUtils.getProgressDialog(this);
            progressDialog.show();
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Permission is requested only when neither fine nor coarse location is granted, so either
        // one is enough to continue.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 1001);
            // The flow resumes in onRequestPermissionsResult with the same code 1001.
            return;
        }
        // Captures the dialog of this call so the failure callback dismisses that one even if a
        // later call replaces the field.
        Dialog finalProgressDialog = progressDialog;
        // Asks for updates every 5000 ms, no faster than every 2000 ms, with batching delayed at
        // most 5000 ms.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
                .setMinUpdateIntervalMillis(2000)
                .setMaxUpdateDelayMillis(5000)
                .build();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // When settings do not meet the request, the failure branch only dismisses the dialog and
        // shows nothing else.
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener(new LocationSettingsSuccessListener(this, progressDialog, showProgressAlways, locationRequest,1))
                .addOnFailureListener(e -> {
                    if (finalProgressDialog != null && finalProgressDialog.isShowing()) {
                        finalProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Finishing after start keeps the login screen off the back stack. If starting fails, the
     * trace is printed and this screen stays open.
     */
    public void navigateAndFinish(Intent intent) {
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();            }
    }

    /**
     * The session data and the raw response string are stored first, then the login flag is set.
     * apply writes asynchronously, but the in-memory preferences reflect it at once.
     */
    public void saveLoginSession(CPLoginBean.Data data, String objData) {
        sessionManager.saveLoginData(data, objData);
        sessionManager.preferences.edit().putBoolean("com.prinenor.cplogin_status", true).apply();
    }

    /**
     * A user id that is empty after trimming, such as "   ", shows a message and refocuses the
     * field. With no network only a message is shown. Otherwise the OTP request is sent and its
     * answer arrives in onSuccess as GET_OTP_APP_LOGIN.
     */
    public void requestOtp() {
        String user_id = binding.etUserId.getText().toString().trim();
        if (TextUtils.isEmpty(user_id)) {
            AppUtils.showMessage(activity, "Please enter user id.");
            binding.etUserId.requestFocus();
        } else {
            if (AppUtils.isNetworkAvailable(activity)) {

                liveDataBus.getOtpAppLogin(user_id, true);
            } else {
                AppUtils.showMessage(activity, getString(R.string.please_check_internet_connection));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_cplogin_with_otp);
        activity = this;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must come after activity is assigned, since it receives that field.
        liveDataBus = new LiveDataBus(activity, this);
        sessionManager = new SharedHelper(activity);
        setTitle(getString(R.string.login));

        binding.btnSendOtp.setOnClickListener(v -> requestOtp());


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back on the OTP page returns to the user id page, as the toolbar's up button does.
                if (binding.viewFlipper.getDisplayedChild() == 1) {
                    binding.viewFlipper.setDisplayedChild(INITIAL_CODE);
                    // Cancelling stops ticks from rewriting the resend button while page 0 is
                    // shown. The next OTP success starts a new timer.
                    if (otpCountDownTimer != null) {
                        otpCountDownTimer.cancel();
                    }
                } else {
                    finish();
                }
            }
        });

        // The three buttons share one listener class and are told apart by the integer code 0, 1
        // or 2 passed here.
        binding.btnLogin.setOnClickListener(new LoginClickListener(this, 0));

        binding.btnResendOtp.setOnClickListener(new LoginClickListener(this, 1));
        binding.btnChangeUserId.setOnClickListener(new LoginClickListener(this, 2));
    }

    /**
     * Only request code 1001 from requestLocation is handled. Index 0 is fine location and index 1
     * coarse, matching the request array. For example, granting only approximate location gives
     * [DENIED, GRANTED] and still counts as granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                // Re-check settings & request location
                if (progressDialog!=null && !isFinishing())
                {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                // With GPS on, location is requested again with false, so no new progress dialog
                // appears. With GPS off, the user is asked to enable it instead.
                if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                {
                    requestLocation(false);
                }else
                {
                    if(progressDialog!=null && !isFinishing())
                    {
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    if(!isFinishing())
                    {
                        // The Yes button is handled by ActivityClickListener with code 0.
                        permissionDialog = new AlertDialog.Builder(this).setMessage("Location services are disabled. Go to setting and enable GPS").setCancelable(true)
                                .setPositiveButton("Yes", new ActivityClickListener(this, 0)).create();
                        permissionDialog.show();
                    }
                }
            } else {
                if (progressDialog!=null && !isFinishing())
                {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                // isFinishing guards against showing a dialog on an activity that is closing.
                if(!isFinishing())
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Location permission is required for this app. Please enable it in settings.")
                            .setCancelable(true)
                            .setPositiveButton("Go to Settings", (dialog, which) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))));
                    permissionDialog = builder.create();
                    if(!permissionDialog.isShowing())
                    {
                        permissionDialog.show();
                    }
                }
            }
        }
    }

    /**
     * The toolbar up button follows the same rule as the back callback: it leaves the OTP page
     * first, and only finishes from page 0.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (binding.viewFlipper.getDisplayedChild() == 1) {
                    binding.viewFlipper.setDisplayedChild(INITIAL_CODE);
                    if (otpCountDownTimer != null) {
                        otpCountDownTimer.cancel();
                    }
                } else {
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType requestId) {

        if (requestId == ApiType.GET_OTP_APP_LOGIN) {

            ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CpOtpLoginBean cpOtpLoginBean = JWTUtils.parseResponse(responseBean.getData(), CpOtpLoginBean.class);

                Toast.makeText(this, "OTP Sent", Toast.LENGTH_SHORT).show();
                // Moves forward only from page 0, so a resend made from the OTP page keeps that
                // page.
                if(binding.viewFlipper.getDisplayedChild() == 0)
                {
                    binding.viewFlipper.showNext();
                }

                // Counts 30000 ms in 1000 ms ticks, with the resend button disabled until
                // onFinish. Integer division truncates, so 29950 ms remaining shows "Resend OTP in
                // 29 s".
                otpCountDownTimer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.btnResendOtp.setEnabled(false);
                        binding.btnResendOtp.setText("Resend OTP in " + millisUntilFinished / 1000 + " s");
                    }

                    @Override
                    public void onFinish() {
                        binding.btnResendOtp.setEnabled(true);
                        binding.btnResendOtp.setText("Resend OTP");
                    }
                }.start();

            }
        }

        if (requestId == ApiType.CP_LOGIN) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CPLoginBean cplogBean = JWTUtils.parseResponse(responseBean.getData(), CPLoginBean.class);

                // A parsed response without data shows the server message and stays on this
                // screen.
                if (cplogBean.getData() != null) {
                    CPLoginBean.Data data = cplogBean.getData();

                    String objData = responseBean.getData();
                    // Each known role code saves the session before navigating, so the dashboard
                    // can read the stored user id and token. An empty role string shows a separate
                    // message.
                    if (!TextUtils.isEmpty(data.getUser_UserRoll())) {
                        switch (data.getUser_UserRoll()) {
                            case "4":
                                AppUtils.showMessage(activity, "Login successfully by RM");
                                saveLoginSession(data,objData);
                                navigateAndFinish(new Intent(activity, RMDashboardActivity.class));
                                break;
                            case "7":
                                AppUtils.showMessage(activity, "Login successfully by ITGK");
                                saveLoginSession(data,objData);
                                navigateAndFinish(new Intent(activity, ITGKDashboardActivity.class));
                                break;
                            case "14":
                                AppUtils.showMessage(activity, "Login successfully by SP");
                                saveLoginSession(data,objData);
                                navigateAndFinish(new Intent(activity, SpHomeActivity.class));
                                break;
                            case "15":
                                AppUtils.showMessage(activity, "Login successfully by AO");
                                saveLoginSession(data,objData);
                                // AoDashboardActivity reads these two extras through getExtras in
                                // its onCreate, so this intent must carry them.
                                Intent intent_ao_dashboard = new Intent(this, AoDashboardActivity.class)
                                        .putExtra("purpose_name","NCR visit")
                                        .putExtra("purpose_code","2");
                                navigateAndFinish(intent_ao_dashboard);
                                break;
                            case "23":
                                AppUtils.showMessage(activity, "Login successfully by DPO");
                                saveLoginSession(data,objData);
                                navigateAndFinish(new Intent(activity, DPODashboardActivity.class));
                                break;
                            // An unknown role saves no session and stays on the login screen.
                            default:
                                 AppUtils.showMessage(activity, "Appropriate user roll not found. This application is only for ITGK, SP, RS-CIT Learners and DPO.");
                        }
                    } else {
                        AppUtils.showMessage(activity, "Appropriate user roll not found.");
                    }

                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            }
        }
    }

    /**
     * Failures only show the message; the displayed page and timer are unchanged.
     */
    @Override
    public void onFailure(String failureResponse) {
        AppUtils.showMessage(activity, failureResponse);
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from touching the binding after the activity is destroyed.
        if (otpCountDownTimer != null) {
            otpCountDownTimer.cancel();
        }
        super.onDestroy();
    }


}
