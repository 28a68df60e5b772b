/*
 * Lets the user pick a centre location on a map and submits its latitude and longitude through
 * LiveDataBus. onCreate sets up the action bar and the bus, requests the map asynchronously,
 * builds the camera-idle listener and wires the submit button. onMapReady later stores the map,
 * attaches that listener and turns on the location layer only when a location permission is held.
 * A LocationTracker checks whether location can be read and otherwise shows a settings prompt. The
 * bus reports back through onSuccess, which reacts only to the center-location-address API type,
 * and through onFailure.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.prinenor.Helper.BaseActivity;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.databinding.ActivityItgkAddCenterLocationBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LocationTracker;
import com.prinenor.utils.SharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ITGKAddCenterLocationActivity extends BaseActivity implements LiveDataEvents, OnMapReadyCallback {

    ActivityItgkAddCenterLocationBinding binding;

    ITGKAddCenterLocationActivity activity;
    SharedHelper helper;
    LiveDataBus liveDataBus;
    ExecutorService executor;
    GoogleMap map;
    /**
     * While true, each location update recentres the map; pressing the my-location button sets it
     * back to true.
     */
    boolean followLocation = true;
    LocationTracker locationHelper;
    /**
     * The point sent on submit; while it is null, submit shows a toast instead of calling the bus.
     */
    LatLng latLng;
    ITGKCameraIdleListener cameraIdleListener;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Does nothing until onMapReady has stored the map, because getMapAsync delivers it later; the
     * camera jumps to zoom 15 with no animation.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (map != null && followLocation) {
            LatLng userLocation = new LatLng(location.getLatitude(), location.getLongitude());

            map.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 15));

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // No location permission: nothing more is done here.
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_add_center_location);

        activity = this;
        // Requires a theme that provides an action bar, since getSupportActionBar is used without
        // a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Add Center Location");
        helper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        // Initialize the map.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is not ready when this returns: onMapReady receives it later, so map stays null
        // until then.
        mapFragment.getMapAsync(this);

        // Built before the map exists and attached only in onMapReady, once there is a map to
        // listen to.
        cameraIdleListener = new ITGKCameraIdleListener(this, 0);

        binding.btnSubmit.setOnClickListener(v -> {

            // Coordinates go to the bus as strings by concatenation, so a latitude of 26.9124 is
            // sent as "26.9124"; the third argument is always empty and the final flag is passed
            // as true.
            if ( latLng != null && !TextUtils.isEmpty(latLng.latitude + "") && !TextUtils.isEmpty(latLng.longitude + "") ) {
                activity.liveDataBus.centerGeoLocation(latLng.latitude + "", latLng.longitude + "", "", true);
            } else {
                AppUtils.showToast(activity, "Please select correct location");
            }

        });

        // Ask for fine location permission if it is missing
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 101 tags this permission request; the call returns at once and the
                // user answers asynchronously.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION }, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        locationHelper = new LocationTracker(activity);

        // Check if enable network or GPS
        if (locationHelper.canGetLocation) {

            double latitude = -1;
            double longitude = -1;

            if (locationHelper.location != null) {
                latitude = locationHelper.location.getLatitude();
            }
            if (locationHelper.location != null) {
                longitude = locationHelper.location.getLongitude();
            }

        } else {

            locationHelper.showSettingsAlert();
        }

        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onFailure(String msg) {
        AppUtils.displayMessage(activity, msg);

        // On a no-internet error all shared preferences are cleared and HomeActivity starts as the
        // root of a fresh task, since CLEAR_TASK with NEW_TASK drops the existing back stack.
        if (AppUtils.isNoInternetError(msg)) {
            helper.clearAllSharedPreferences();
            Intent intent = new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        this.map = map;
        // The point under the map's centre is picked whether or not location is allowed yet.
        this.map.setOnCameraIdleListener(cameraIdleListener);

        // Without location permission the location layer stays off
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }


        // setMyLocationEnabled needs a location permission, which is why the early return above
        // must come first.
        this.map.setMyLocationEnabled(true);

        // Follow the user's location again when the my-location button is pressed
        this.map.setOnMyLocationButtonClickListener(() -> {
            followLocation = true;
            // Returning false lets the map run its default action of centring on the user after
            // followLocation is reset.
            return false;
        });
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSuccess(LiveDataBean bean, ApiType apiType) {
        // Responses of any other API type are ignored; a matching one shows the server message and
        // closes the screen.
        if (apiType == ApiType.ITGK_ADD_CENTER_LOCATION_ADDRESS) {

            ResponseBean res = (ResponseBean) bean;

            AppUtils.displayMessage(activity, res.getMessage());

            finish();
        }
    }

}
