/*
 * Runs the close-visit flow for one visit item. onCreate decodes the visit from the intent and
 * asks LiveDataBus for the list of close reasons. onSuccess shows SpReasonListFragment with those
 * reasons and the visit as step 1, and a submit reply ends the activity. requestLocation and
 * onRequestPermissionsResult handle location permission and settings, share request code 1001 and
 * the progressDialog field, and pass a successful settings check to
 * LocationSettingsSuccessListener with code 3.
 */
package com.prinenor.activities.channel_partner.sp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.prinenor.Helper.ProgressHelper;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.LocationSettingsSuccessListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.sp.SpReasonToCloseListBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivitySpCloseVisitProcessBinding;
import com.prinenor.fragments.sp.SpCloseVisitFragment;
import com.prinenor.fragments.sp.SpReasonListFragment;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SpCloseVisitProcessActivity extends AppCompatActivity implements LiveDataEvents {
    public SpCloseVisitFragment visitFragment;
    public SpReasonListFragment reasonFragment;
    public ActivitySpCloseVisitProcessBinding binding;
    public LiveDataBus liveDataBus;
    public SpVisitListBean.DataItem visitItem;


    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_close_visit_process);
        // A missing "data" extra gives an empty string rather than null, but an intent with no
        // extras bundle still throws.
        String dataItem = (getIntent().getExtras().getString("data", ""));
        visitItem = new Gson().fromJson(dataItem, SpVisitListBean.DataItem.class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        setTitle("Close Visit");


        liveDataBus = new LiveDataBus(this, this);
        // The reasons request goes out before alertBuilder and locationManager are set. Both are
        // assigned before onCreate returns, and onRequestPermissionsResult and
        // showLocationDisabledDialog depend on them.
        liveDataBus.getReasonListForCloseVisit(true);
        alertBuilder = new AlertDialog.Builder(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType callType) {
        if (callType == ApiType.GET_REASON_LIST) {
            ResponseBean responseBean = (ResponseBean) data;
            // An invalid reply is dropped with no message, leaving an empty container.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                SpReasonToCloseListBean classList = JWTUtils.parseResponse(responseBean.getData(), SpReasonToCloseListBean.class);
                reasonFragment = new SpReasonListFragment(classList,visitItem);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Added, not replaced, and recorded on the back stack as entry 1, so a back press
                // from it finishes the activity.
                transaction.add(R.id.container, reasonFragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
                // Step 1 is set directly; onBackPressed lowers it by one per press.
                binding.stepView.setStep(1);
                // Listener code 0 is attached after commit, which only schedules the add.
                reasonFragment.listener = new CloseVisitReasonListener(this, 0);
            }
        }
        if (callType == ApiType.SP_SUBIT_CLOSE_VISIT) {
            ResponseBean submitResponse = (ResponseBean) data;
            // Finishes before the toast, and "" + turns a null message into the text "null".
            finish();
            Toast.makeText(this, "" + submitResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Session expiry clears cpCache and restarts HomeActivity in a new, cleared task; other
     * failures only show the message.
     */
    @Override
    public final void onFailure(String failureMessage) {
        SharedPreferences cpCache = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        SharedPreferences cpNonCleareable = getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(this, failureMessage);
        if (AppUtils.isSessionExpired(failureMessage)) {
            cpCache.edit().clear().apply();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * onBackPressed runs before the id check, so every menu item steps back; only home returns
     * true here.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Lowers the indicator even when about to finish: at step 2 it shows 1 and pops, and at step 1
     * it shows 0 and finishes, because only the reason list is on the back stack.
     */
    @Override
    public final void onBackPressed() {
        int currentStep = binding.stepView.getStep();
        binding.stepView.setStep(currentStep - 1);
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Final, so the reference stays the same for the activity's life while its contents change.
     */
    public final JSONObject closeData = new JSONObject();
    public JSONObject extraData = new JSONObject();
    public LocationManager locationManager;
    public AlertDialog.Builder alertBuilder;
    public AlertDialog alertDialog;

    public boolean locationRequested = false;
    public FusedLocationProviderClient locationClient;
    public ProgressHelper loadingHelper;
    public Dialog progressDialog;

    /**
     * With flag true this call shows a fresh progress dialog. With false it shows none, and the
     * field is cleared so later dismissals skip it.
     */
    public final void requestLocation(boolean flag) {

        progressDialog = null;
        if (flag) {
            progressDialog = AppUtils.createProgressDialog(this);
            progressDialog.show();
        }


        locationClient = LocationServices.getFusedLocationProviderClient(this);


        // Permissions are requested only when neither fine nor coarse is granted, so either grant
        // alone proceeds. The answer returns to onRequestPermissionsResult under the same code
        // 1001.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
            return;
        }
        // Captured in a local so the failure callback dismisses this call's dialog even if a later
        // call replaces the field.
        Dialog dialog = progressDialog;
        // High accuracy with a 5000 ms interval, updates no faster than every 2000 ms and batched
        // for at most 5000 ms. The settings check below tests the device against exactly this
        // request.
        LocationRequest locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000L)
                .setMinUpdateIntervalMillis(2000L)
                .setMaxUpdateDelayMillis(5000L)
                .build();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);

        // On success LocationSettingsSuccessListener takes over with the dialog, flag, request and
        // code 3. On failure only the progress dialog is dismissed, and the user gets no message.
        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener(new LocationSettingsSuccessListener(this, dialog, flag, locationRequest, 3))
                .addOnFailureListener(e -> {
                    if (dialog != null && !isFinishing() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Dismisses any progress dialog first so it does not sit behind the alert. The shared
     * alertBuilder gets its message and button overwritten on each call, and the positive button
     * goes to ActivityClickListener with code 16.
     */
    public final void showLocationDisabledDialog() {
        if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!isFinishing()) {
            String message = "Location services are disabled. Go to setting and enable GPS";
            alertBuilder.setMessage(message).setCancelable(true)
                    .setPositiveButton("Yes", new ActivityClickListener(this, 16));

            alertDialog = alertBuilder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Handles only code 1001, the one requestLocation sends. Results follow the request order,
     * fine then coarse, so either grant counts: for [DENIED, GRANTED] the second check passes.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                // Dismisses the dialog of the call that asked for permission, since that call
                // returned before the settings check.
                if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {

                    progressDialog.dismiss();
                }
                // With GPS off the user is sent to turn it on. Otherwise the settings check is
                // retried with flag false, so no second progress dialog appears.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showLocationDisabledDialog();
                } else {
                    requestLocation(false);
                }

            } else {
                if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                //Permission denied; prompt user to go to settings
                if (!isFinishing()) {
                    // On denial the dialog offers this package's own details page in system
                    // settings, built from getPackageName.
                    String message = "Location permission is required for this app. Please enable it in settings.";
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(message)
                            .setCancelable(true)
                            .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Open app settings
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            });
                    alertDialog = builder.create();
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
            }
        }
    }
}
