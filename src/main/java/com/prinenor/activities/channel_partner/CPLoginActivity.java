/*
 * Login screen whose button first makes sure a location permission is held and that device
 * location settings satisfy a high-accuracy request, after which the settings success listener
 * carries on. Results arrive through the LiveDataEvents callbacks, with this activity passed to
 * liveDataBus. A valid CP_LOGIN response is decoded from its JWT, its user role code picks one of
 * five dashboards, the session is saved and the screen finishes. A permission grant leads back to
 * checkLocationSettings without a progress dialog when GPS is on, or to a GPS-disabled prompt when
 * it is off.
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
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.prinenor.Helper.ProgressHelper;
import com.prinenor.R;
import com.prinenor.activities.channel_partner.ao.AoDashboardActivity;
import com.prinenor.activities.channel_partner.dpo.DPODashboardActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKDashboardActivity;
import com.prinenor.activities.channel_partner.rm.RMDashboardActivity;
import com.prinenor.activities.channel_partner.sp.SpHomeActivity;
import com.prinenor.beans.CPLoginBean;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.databinding.ActivityCpLoginBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

public class CPLoginActivity extends AppCompatActivity implements LiveDataEvents  {

    public static final int DEFAULT_STATUS;

    public ActivityCpLoginBinding binding;
    public CPLoginActivity activity;
    public LiveDataBus liveDataBus;
    public final JSONObject requestJson = new JSONObject();
    /**
     * Set only when checkLocationSettings is asked for a dialog; onRequestPermissionsResult
     * dismisses it, and it is null after calls with false.
     */
    public Dialog progressDialog;
    public SharedHelper sessionHelper;
    public AlertDialog.Builder locationDialogBuilder;
    public AlertDialog locationDialog;
    public LocationManager locationManager;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Read by the login click handler, which ignores clicks while it is true.
     */
    public boolean isLoggingIn = false;

    static {
        DEFAULT_STATUS = 0;
    }

    public ProgressHelper helper;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation in this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cp_login);
        activity = this;
        // One builder is kept for the GPS-disabled prompt; each use sets the message and button
        // again before create.
        locationDialogBuilder = new AlertDialog.Builder(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // this is passed as the LiveDataEvents argument, the type whose onSuccess and onFailure
        // handle API results.
        liveDataBus = new LiveDataBus(activity, this);
        sessionHelper = new SharedHelper(activity);
        setTitle(getString(R.string.login));

        binding.loginButton.setOnClickListener(v -> {
            if (isLoggingIn) {
                return; // Prevent multiple clicks
            } else {
                checkLocationSettings(true);
            }
        });
        binding.exitButton.setOnClickListener(v -> finish());
    }

    public final void checkLocationSettings(boolean showProgressDialog) {
        // Cleared first so that, without a requested dialog, both the field and currentDialog
        // below are null and the null checks skip dismissal.
        progressDialog = null;
        if (showProgressDialog)
        {
            progressDialog = AppUtils.getProgressDialog(this);
            progressDialog.show();
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Either fine or coarse permission is enough to go on; with neither, both are requested
        // under code 1001 and any progress dialog stays up until onRequestPermissionsResult
        // dismisses it.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
            return;
        }
        // Captured in a local so the listeners act on this call's dialog even if a later call
        // reassigns the field.
        Dialog currentDialog = this.progressDialog;
        // High accuracy, a 5000 ms interval, updates no closer than 2000 ms and batched no later
        // than 5000 ms.
        LocationRequest locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000).setMinUpdateIntervalMillis(2000).setMaxUpdateDelayMillis(5000).build();
        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        // Asks Play services whether the current device settings satisfy the request; on failure
        // only the dialog is dismissed and nothing else is shown.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        // The success listener gets this call's dialog, the flag and the same request.
        task.addOnSuccessListener(new LocationSettingsSuccessListener(this, currentDialog,showProgressDialog,locationRequest,0));
        task.addOnFailureListener(e -> {
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
        });
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Matches the request code used in checkLocationSettings.
        if (requestCode == 1001) {
            // grantResults[0] is fine location, the first permission requested. A grant of coarse
            // location alone is also enough to continue.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                // The dialog from the first call is closed before retrying, because the retry
                // below passes false and creates none.
                if(progressDialog !=null&& !isFinishing()&& progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // GPS on: checkLocationSettings runs again, now past the permission check. GPS
                // off: the prompt below is shown instead.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    checkLocationSettings(false);
                }
                else {
                    if (progressDialog != null&& !isFinishing() && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (!isFinishing()) {
                        // The prompt is cancelable, and its Yes button is handled by
                        // ActivityClickListener with argument 0.
                        locationDialogBuilder.setMessage("Location services are disabled. Go to setting and enable GPS").setCancelable(true)
                                .setPositiveButton("Yes",
                                        new ActivityClickListener(this, 0));
                        locationDialog = locationDialogBuilder.create();
                        if(!locationDialog.isShowing()){
                            locationDialog.show();
                        }
                    }
                }
            }
            else {
                // Both permissions denied, or the request interrupted with empty results.
                if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (!isFinishing()) {
                    // Permission was denied. Show an AlertDialog to explain the consequences of not granting the permission.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Location permission is required for this app. Please enable it in settings.")
                            .setCancelable(true)
                            .setPositiveButton("Go to Settings", (dialog, which) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))));
                    locationDialog = builder.create();
                    if(!locationDialog.isShowing()){
                        locationDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Calling finish after startActivity removes the login screen from the back stack; if
     * startActivity throws, the exception is printed and the login screen stays.
     */
    public final void navigateTo(Intent intent) {
        try {
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The login data and the raw response string are stored first, then the cplogin_status flag is
     * set; apply writes it to disk asynchronously.
     */
    public final void saveLoginSession(CPLoginBean.Data data, String getDataForString) {
        sessionHelper.saveLoginData(data, getDataForString);
        sessionHelper.preferences.edit().putBoolean("com.prinenor.cplogin_status", true).apply();
    }

    @Override
    public final void onSuccess(LiveDataBean response, ApiType apiType) {
        // Responses for any other ApiType are ignored.
        if (apiType == ApiType.CP_LOGIN) {
            ResponseBean responseBean = (ResponseBean) response;
            // A response failing isValidRequest is dropped with no message.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CPLoginBean object = JWTUtils.parseResponse(responseBean.getData(), CPLoginBean.class);
                if (object.getData() != null) {
                    CPLoginBean.Data data = object.getData();
                    // The raw response string is kept so it can be stored alongside the parsed
                    // data.
                    String getDataForString = responseBean.getData();

                    if (!TextUtils.isEmpty(data.getUser_UserRoll())) {
                        String userRoll = data.getUser_UserRoll();
                        // Each recognised code shows a message, saves the session before
                        // navigating so the next screen starts with it stored, and opens its
                        // dashboard; codes are compared as exact strings, so "04" would not match
                        // "4".
                        switch (userRoll) {
                            case "14": // SP account
                                AppUtils.showMessage(activity, "Login successfully by SP");
                                saveLoginSession(data, getDataForString);
                                navigateTo(new Intent(activity, SpHomeActivity.class));
                                break;

                            case "4": // RM account
                                AppUtils.showMessage(activity, "Login successfully by RM");
                                saveLoginSession(data, getDataForString);
                                navigateTo(new Intent(activity, RMDashboardActivity.class));
                                break;

                            case "23": // DPO account
                                AppUtils.showMessage(activity, "Login successfully by DPO");
                                saveLoginSession(data, getDataForString);
                                navigateTo(new Intent(activity, DPODashboardActivity.class));
                                break;
                            case "7": // ITGK account
                                AppUtils.showMessage(activity, "Login successfully by ITGK");
                                saveLoginSession(data, getDataForString);
                                navigateTo(new Intent(activity, ITGKDashboardActivity.class));
                                break;
                            case "15": // AO account
                                AppUtils.showMessage(activity, "Login successfully by AO");
                                saveLoginSession(data, getDataForString);
                                // The AO dashboard is the only one opened with extras: purpose
                                // name "NCR visit" and purpose code "2".
                                navigateTo(new Intent(CPLoginActivity.this, AoDashboardActivity.class)
                                        .putExtra("purpose_name", "NCR visit").putExtra("purpose_code", "2"));
                                break;

                            default:
                                // Unknown codes save no session and leave the login screen open.
                                AppUtils.showMessage(activity, "Appropriate user roll not found. This application is only for ITGK, SP, RS-CIT Learners and DPO.");
                                break;
                        }
                    } else {
                        AppUtils.showMessage(activity, "Appropriate user roll not found.");
                    }
                } else {
                    // Parsed but with no data: the response's own message is shown instead.
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(String exception) {
        // The failure text is shown as it is; no dialog is dismissed and isLoggingIn is not
        // touched here.
        AppUtils.showMessage(activity, exception);
    }
}
