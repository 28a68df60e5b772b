/*
 * Confirms a visit passed in through the launching intent. The three buttons share one click
 * listener class, told apart by index 0, 1 and 2. prepareRequest stops until both photo URIs are
 * set, then writes encrypted visit fields into the shared requestBody. requestLocation either
 * registers GPS and network updates or falls back to a location settings check whose result
 * reaches LocationSettingsListener, the same class that receives resultLauncher results. A
 * confirmation reply with status 200 closes the screen, and a session-expiry failure clears cached
 * preferences and restarts at HomeActivity.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivityItgkfacialVisitConfirmBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class ITGKFacialVisitConfirmActivity extends AppCompatActivity implements LiveDataEvents {
    /**
     * Used as the index of the single permission result read in onRequestPermissionsResult.
     */
    public static final int defaultCode = 0;

    public ITGKFacialVisitConfirmActivity activity;
    public ActivityItgkfacialVisitConfirmBinding binding;
    public SpVisitListBean.DataItem visitItem;

    public Uri itgkImageUri, spImageUri;
    public ActivityResultLauncher resultLauncher;

    public int pendingCount;

    public boolean pendingCapture = false;
    /**
     * Final and reused, so every prepareRequest call writes into the same object; JSONObject.put
     * replaces an existing key, so repeated confirmations overwrite the fields instead of adding
     * more.
     */
    public final JSONObject requestBody = new JSONObject();
    public String purposeCode = "";

    public LocationManager locationManager;
    public boolean locationRequested;

    public Dialog progressDialog;
    public AlertDialog.Builder alertBuilder;
    public AlertDialog alertDialog;

    public LiveDataBus liveDataBus;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgkfacial_visit_confirm);
        activity = this;

        Intent intent = getIntent();
        // "deviceObj" must hold a serializable SpVisitListBean.DataItem, which prepareRequest
        // reads; getExtras() is dereferenced directly, so the launching intent must carry extras.
        visitItem = (SpVisitListBean.DataItem) intent.getSerializableExtra("deviceObj");
        purposeCode = intent.getExtras().getString("purpose_code", "");
        intent.getExtras().getString("purpose_name", "");

        alertBuilder = new AlertDialog.Builder(this);
        progressDialog = AppUtils.createProgressDialog(this);
        liveDataBus = new LiveDataBus(this, this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Confirm Visit");

        // Registered in onCreate because the activity result API needs registration before the
        // activity reaches STARTED.
        resultLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new LocationSettingsListener(this));

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The index passed here is the only thing that tells the shared listener which of the
        // three buttons was pressed.
        binding.btnCaptureItgk.setOnClickListener(new ConfirmClickListener(this, 0));
        binding.btnCaptureSp.setOnClickListener(new ConfirmClickListener(this, 1));
        binding.btnConfirmVisit.setOnClickListener(new ConfirmClickListener(this, 2));
    }

    // Requires both photos, then fills the encrypted request body for the visit confirmation.
    public final boolean prepareRequest() throws JSONException {
        // The ITGK photo is checked first, so with both missing only the ITGK message appears; a
        // false return means this call left requestBody untouched.
        if (itgkImageUri == null){
            AppUtils.showMessage(activity, "Capture ITGK image");
            return false;
        }
        if (spImageUri == null){
            AppUtils.showMessage(activity, "Capture SP image");
            return false;
        }

        // Each value is encrypted separately with JavaCipher.encrypt before it is stored; a
        // JSONException from put propagates to the caller.
        requestBody.put("Api_for", JavaCipher.encrypt(purposeCode));
        requestBody.put("visit_code", JavaCipher.encrypt(visitItem.getId()));
        requestBody.put("visit_date", JavaCipher.encrypt(visitItem.getVisit_date()));
        requestBody.put("visit_roll", JavaCipher.encrypt(visitItem.getNCRVisit_UserRoll()));
        requestBody.put("visit_Loginid", JavaCipher.encrypt(visitItem.getSp_code()));

        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled, and only the first grant result is examined.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[defaultCode] == PackageManager.PERMISSION_GRANTED) {
                // Permission alone is not enough: with the GPS provider off the user gets the
                // location-disabled dialog, otherwise updates start with show false, so no
                // progress dialog appears.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showLocationDisabledDialog();
                } else {
                    requestLocation(false);
                }
            } else {
                // The isFinishing guard keeps a dialog from being attached to a window that is
                // going away; the settings button opens this app's details page through a package
                // URI built from getPackageName.
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Location permission is required for this app. Please enable it in settings.")
                        .setCancelable(true)
                        .setPositiveButton("Go to Settings", (dialog, id) -> startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null))));
                    alertDialog = builder.create();
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
            }
        }
    }

    // Without location permission only the location settings check is run.
    public final void requestLocation(boolean show) {
        // This local dialog and LocationManager shadow the fields of the same names; the dialog
        // exists only when show is true and is handed to LocationUpdateListener together with the
        // flag.
        Dialog progressDialog = null;
        if (show) {
            progressDialog = AppUtils.createProgressDialog(this);
            progressDialog.show();
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        LocationUpdateListener locationListener = new LocationUpdateListener(this, show, locationManager, progressDialog, 2);

        if (locationManager != null) {
            // The settings-check branch runs only when both fine and coarse permissions are
            // missing; either one granted is enough to register updates.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder() .addLocationRequest(locationRequest);
                SettingsClient settingsClient = LocationServices.getSettingsClient(this);
                Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
                task.addOnCompleteListener(new LocationSettingsListener(this));
                return;
            }
            // Both providers report to the one listener, each at most every 5000 ms and only after
            // a move of at least 10 metres.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, locationListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10, locationListener);
        }
    }

    public final void showLocationDisabledDialog() {
        // alertBuilder is the shared field, so each call replaces the message and positive button
        // from the previous call before a fresh alertDialog is built.
        if (!isFinishing()) {
            alertBuilder.setMessage("Location services are disabled. Go to setting and enable GPS").setCancelable(true)
                .setPositiveButton("Yes", new com.prinenor.activities.channel_partner.ActivityClickListener(this, 14));
            alertDialog = alertBuilder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType type) {
        if (type == ApiType.ITGK_NCR_VISIT_CONFIRM) {
            ResponseBean responseBean = (ResponseBean) data;
            // Status 200 finishes the activity, but the server message is toasted in every case;
            // appending "" turns a null message into the text "null".
            if (responseBean.getStatus() == 200) {
                finish();
            }

            Toast.makeText(activity, responseBean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(String message) {
        // The message is always shown; only when AppUtils.isSessionExpired recognises it is
        // cpCache cleared and HomeActivity started on a cleared task, so back cannot return here.
        SharedPreferences cpCache = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);

        AppUtils.showMessage(activity, message);

        if (AppUtils.isSessionExpired(message)) {
            cpCache.edit().clear().apply();
            startActivity(new Intent(activity, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
