/*
 * Collects the device's live position for a chosen ITGK and saves it. onCreate requests the
 * allowed accuracy range, the ITGK codes for the autocomplete field, and the location permission.
 * Once permission is held and GPS is on, high-accuracy fused updates go to a
 * LocationUpdateCallback while the screen is in front; they stop in onPause and restart from
 * onResume. The show-location button swaps the ITGK input for the details panel, and saving is
 * handled by LocationSaveClickListener. SELECT_ITGK_RANGE fills accuracyRange, SP_FILL_ITGK_LIST
 * rebuilds the suggestions, and CENTER_LOCATION_BY_DPO closes the screen with the server's
 * message.
 */
package com.prinenor.activities.channel_partner.dpo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.AcuraccyRangeBean;
import com.prinenor.beans.sp.SpITGKList;
import com.prinenor.databinding.ActivityLocationGetBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.util.ArrayList;

import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LocationGetActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int defaultCode = 0;
    public Location lastLocation;
    /**
     * Main-looper handler, and onPause removes everything queued on it.
     */
    public Handler handler;
    public FusedLocationProviderClient locationClient;
    /**
     * The callback registered with the fused client, and the same instance is removed in onPause.
     */
    public LocationUpdateCallback locationCallback;
    public SharedHelper sessionHelper;
    public LiveDataBus liveDataBus;
    public ActivityLocationGetBinding binding;
    public SpITGKList.Datum selectedItgk;
    /**
     * Its text is sent as "source" with each failure analytics event.
     */
    public final JSONObject sourceJson = new JSONObject();

    /**
     * Stays 0 until SELECT_ITGK_RANGE returns a valid payload, and then holds the parsed range.
     */
    public double accuracyRange = 0;

    /**
     * Per-instance flags, so each settings screen opens at most once while this activity lives,
     * even though onResume checks again on every return.
     */
    private boolean wifiPromptShown;
    private boolean gpsPromptShown;
    /**
     * Kept so a reloaded list can detach the old watcher before adding one for the new adapter.
     * Without it, each reload would add another watcher tied to an old adapter.
     */
    private ItgkFilterWatcher itgkFilterWatcher;
    /**
     * Set when onFailure asks for a reload and cleared by any SP_FILL_ITGK_LIST response, so a
     * burst of failures sends just one reload. If that reload fails too, the flag stays set and no
     * further reload is sent.
     */
    private boolean itgkReloadPending;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Update ITGK Location");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_get);

        handler  = new Handler(Looper.getMainLooper());

        locationClient = LocationServices.getFusedLocationProviderClient(LocationGetActivity.this);

        sessionHelper = new SharedHelper(LocationGetActivity.this);
        liveDataBus = new LiveDataBus(LocationGetActivity.this, this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.itgkInput.setClickable(true);
        binding.itgkInput.setFocusable(false);

        // Asks for the allowed accuracy range, and the response fills accuracyRange.
        liveDataBus.SelectItgkRange("1",true);

        locationCallback = new LocationUpdateCallback(this);


        // If either permission is missing, both are requested with code 100 and the rationale
        // dialog opens at the same time. With both granted, the location checks start at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request location permission
            ActivityCompat.requestPermissions(LocationGetActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            showPermissionRationale();
        } else {

            checkLocationServices();
        }

        /* Fetch ITGK List for Auto Complete*/
        liveDataBus.spFillITGKList(true,"","");
        // Show Location hides the ITGK input and reveals the location details panel, and nothing
        // here switches them back.
        binding.btnShowLocation.setOnClickListener(v -> {
            LinearLayout linearLayout = binding.llLocationDetails;

            EditText itgkList = binding.itgkInput;

            linearLayout.setVisibility(View.VISIBLE);
            itgkList.setVisibility(View.GONE);
        });
        binding.btnSaveLocation.setOnClickListener(new LocationSaveClickListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stop location updates and pending callbacks
        locationClient.removeLocationUpdates(locationCallback);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Check permissions and location services
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Only fine location gates this. Each resume re-runs the service check, which is how
            // updates restart after onPause or after the user returns from a settings screen.
            checkLocationServices();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], fine location, decides the outcome. If the system says no
        // rationale should be shown, the denial is treated as "don't ask again" and the app
        // details settings are offered; otherwise the rationale dialog asks again.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with GPS check
                checkLocationServices();
            } else {
                // Permission denied - check if user selected "Don't ask again"
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // User selected "Don't ask again" - guide them to settings
                    new AlertDialog.Builder(this)
                            .setTitle("Permission Denied")
                            .setMessage("Location permission was permanently denied. Please enable it in the app settings to continue.")
                            .setPositiveButton("Go to Settings", (dialog, which) -> {
                                // Opens this app's details page in system settings. Coming back
                                // triggers onResume, which restarts location work if permission
                                // was granted there.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", this.getPackageName(), null));
                                startActivity(intent);
                            })
                            .setNegativeButton("Cancel", (dialog, which) -> {
                                Toast.makeText(this, "Location permission is required for this app", Toast.LENGTH_SHORT).show();
                            })
                            .setCancelable(false)
                            .show();
                } else {
                    showPermissionRationale();
                }
            }
        }
    }

    /**
     * Wi-Fi off shows a prompt and opens Wi-Fi settings once per screen, then carries on. GPS off opens
     * location settings once per screen and returns without starting updates. onResume runs this check
     * again after the user comes back.
     */
    public final void checkLocationServices() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled() && !wifiPromptShown) {
            wifiPromptShown = true;
            Toast.makeText(this, "Please enable Wi-Fi for faster location", Toast.LENGTH_LONG).show();
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }

        // The GPS toast appears on every check while GPS is off, and only the jump to settings is
        // limited to once.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "Please enable GPS for accurate location", Toast.LENGTH_LONG).show();
            if (!gpsPromptShown) {
                gpsPromptShown = true;
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
            return;
        }

        // Start location updates
        startLocationUpdates();
    }

    public final void showPermissionRationale() {
        // Show dialog explaining why location is needed
        new AlertDialog.Builder(this)
                .setTitle("Location Permission Required")
                .setMessage("This app needs location access to provide accurate GPS and network-based positioning. Please grant the permission to continue.")
                .setPositiveButton("Grant", (dialog, which) -> {
                    // Uses request code 100, so the answer reaches the same branch of
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            },
                            100);
                })
                .setNegativeButton("Deny", (dialog, which) -> {
                    Toast.makeText(this, "Location permission is required for this app", Toast.LENGTH_SHORT).show();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Asks for high-accuracy fixes about every 500 ms. Without fine permission the request is
     * skipped silently, so coarse-only permission never starts updates.
     */
    public final void startLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 500)
                .setMinUpdateDistanceMeters(0.5f) // Minimum distance to trigger updates (0.5 meters)
                .setMaxUpdateDelayMillis(1000) // Maximum delay between updates (1 second)
                .setMinUpdateIntervalMillis(250) // Minimum time interval between updates (250 milliseconds)
                .build();

        // Request location updates
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    null /* Looper */
            );
        }
    }

    @Override
    public final void onSuccess(LiveDataBean body, ApiType type) {
        if (type == ApiType.CENTER_LOCATION_BY_DPO) {
            ResponseBean myResponse = (ResponseBean) body;
            // A saved location closes the screen first and then toasts the server message, and a
            // null message shows as the text "null".
            finish();
            Toast.makeText(LocationGetActivity.this, "" + myResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (type == ApiType.SELECT_ITGK_RANGE) {
            ResponseBean myResponse = (ResponseBean) body;
            if (JWTUtils.isValidRequest(myResponse.getData())) {
                AcuraccyRangeBean myResponseResult = JWTUtils.parseResponse(myResponse.getData(), AcuraccyRangeBean.class);
                // The range arrives as a string, so a non-numeric value throws
                // NumberFormatException here.
                accuracyRange = Double.parseDouble(myResponseResult.getData().getRange());
            }
        }
        if (type == ApiType.SP_FILL_ITGK_LIST) {
            // Cleared before validation, so even an invalid list response lets the next failure
            // reload again.
            itgkReloadPending = false;
            ResponseBean myResponse = (ResponseBean) body;
            if (JWTUtils.isValidRequest(myResponse.getData())) {
                SpITGKList myResponseResult = JWTUtils.parseResponse(myResponse.getData(), SpITGKList.class);
                if ((myResponseResult.getData() != null) && (myResponseResult.getData().size() > 0)) {

                    ArrayList<String> itgkList = new ArrayList<>();
                    for (int i = 0; i < myResponseResult.getData().size(); i++) {
                        itgkList.add(myResponseResult.getData().get(i).getItgkCode());
                    }

                    // Rebuilt on each successful load, so a reload after a failure replaces the
                    // suggestions.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(LocationGetActivity.this, android.R.layout.simple_list_item_1, itgkList);
                    binding.actvItgkCode.setAdapter(adapter);

                    // Detaches the previous watcher before binding a new one to this adapter. On
                    // the first load the field is still null, and removing null changes nothing.
                    binding.actvItgkCode.removeTextChangedListener(itgkFilterWatcher);
                    binding.actvItgkCode.addTextChangedListener(itgkFilterWatcher = new ItgkFilterWatcher(adapter, 1));

                    binding.actvItgkCode.setOnItemClickListener(new ItgkItemClickListener(LocationGetActivity.this,myResponseResult,adapter, 1));

                } else {
                    AppUtils.showMessage(LocationGetActivity.this, myResponse.getMessage());
                }
            }
        }
    }
    @Override
    public final void onFailure(String message) {
        // Any failure reloads the ITGK list, unless a reload is already pending, and clears the selection. Failures other than session
        // expiry are logged to Firebase as SELECT_CONTENT with the typed code, the message and
        // sourceJson. Errors while logging are ignored.
        AppUtils.showMessage(LocationGetActivity.this, message);
        if (!itgkReloadPending) {
            itgkReloadPending = true;
            liveDataBus.spFillITGKList(true,"","");
        }
        selectedItgk = null;
        if (AppUtils.isSessionExpired(message)) {
            // Session expiry clears the stored session and restarts HomeActivity as a fresh task,
            // with no analytics event.
            sessionHelper.clearSession();
            Intent intent = new Intent(LocationGetActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            try {
                Bundle selectedITGK = new Bundle();
                // ITEM_ID records the code typed at the time of the failure, read before the field
                // is cleared below.
                selectedITGK.putString(FirebaseAnalytics.Param.ITEM_ID, binding.actvItgkCode.getText().toString());
                selectedITGK.putString(FirebaseAnalytics.Param.ITEM_NAME, "LocationGetActivity");
                selectedITGK.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "error");
                selectedITGK.putString("content", message);
                selectedITGK.putString("source", sourceJson.toString());
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, selectedITGK);
            } catch (Exception ignored) {
            }
        }
        // Runs for every failure, including session expiry, so the typed code never survives an
        // error.
        binding.actvItgkCode.setText("");
    }
}
