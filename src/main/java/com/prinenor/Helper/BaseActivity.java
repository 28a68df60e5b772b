package com.prinenor.Helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.prinenor.utils.AppUtils;

/**
 * Location plumbing of the screens that need the device position. While the screen is started it
 * asks for the location permission and follows the device location: through Play services'
 * fused provider where Play services are present, else through the platform LocationManager.
 * Every fix goes to onLocationChanged, which keeps it for AppUtils.getLattitude/getLongitude and
 * hands it to setLocation and onLocationReceived; a screen overrides the callback it uses.
 */
public abstract class BaseActivity extends AppCompatActivity implements LocationListener {

    public static final int LOCATION_PERMISSION_REQUEST = 1001;
    /** Milliseconds between location updates. */
    public static final long LOCATION_INTERVAL = 10000;

    public FusedLocationProviderClient fusedLocationClient;
    public boolean updatesStarted = false;

    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            if (result.getLastLocation() != null) {
                onLocationChanged(result.getLastLocation());
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        requestLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (updatesStarted) {
            if (fusedLocationClient != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            } else {
                ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
            }
            updatesStarted = false;
        }
    }

    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isPlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    /**
     * Follows the device location (asking for the permission first when it is missing); the last
     * known position, when there is one, is delivered at once.
     */
    public void requestLocation() {
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            return;
        }
        if (updatesStarted) {
            return;
        }
        updatesStarted = true;
        if (isPlayServicesAvailable()) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    onLocationChanged(location);
                }
            });
            LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL).build();
            fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } else {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location last = lastKnownLocation(manager);
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, LOCATION_INTERVAL, 0, this, Looper.getMainLooper());
            }
            if (last != null) {
                onLocationChanged(last);
            }
        }
    }

    /**
     * Delivers one current position (asking for the permission first when it is missing).
     */
    public void requestCurrentLocation() {
        if (!hasLocationPermission()) {
            requestLocation();
            return;
        }
        if (isPlayServicesAvailable()) {
            LocationServices.getFusedLocationProviderClient(this).getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            onLocationChanged(location);
                        }
                    });
        } else {
            Location last = lastKnownLocation((LocationManager) getSystemService(Context.LOCATION_SERVICE));
            if (last != null) {
                onLocationChanged(last);
            } else {
                requestLocation();
            }
        }
    }

    /** The newest last-known fix of the enabled platform providers, or null. */
    private Location lastKnownLocation(LocationManager manager) {
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        AppUtils.lastLocation = location;
        setLocation(location);
        onLocationReceived(location);
    }

    /** Receives each position fix. */
    public void setLocation(Location location) {
    }

    /** Receives each position fix. */
    public void onLocationReceived(Location location) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A location permission granted through any request (the screens ask with their own codes
        // too) starts the updates.
        if (hasLocationPermission() && !updatesStarted) {
            requestLocation();
        }
    }
}
