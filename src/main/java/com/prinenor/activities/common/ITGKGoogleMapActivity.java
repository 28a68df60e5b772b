/*
 * Map screen that centers on the device and searches for nearby ITGK centers. The device location,
 * delivered through BaseActivity's onLocationReceived, and the GoogleMap, delivered through
 * onMapReady, can arrive in either order, so each callback stores its value and the one arriving
 * second moves the camera to zoom 15 and turns on the my-location layer. Camera idle events go to
 * an ITGKCameraIdleListener, the search button to an AppUpdateClickListener, and a nearest-center
 * response opens ITGKListActivity with the centers.
 */
package com.prinenor.activities.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.prinenor.Helper.BaseActivity;
import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.ITGKCameraIdleListener;
import com.prinenor.activities.channel_partner.rm.AppUpdateClickListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonCenterBean;
import com.prinenor.databinding.ActivityItgkGoogleMapBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

public class ITGKGoogleMapActivity extends BaseActivity implements OnMapReadyCallback, LiveDataEvents {

    public ActivityItgkGoogleMapBinding binding;
    public ITGKGoogleMapActivity activity;
    public LiveDataBus liveDataBus;
    public GoogleMap map;
    /**
     * Latest location received; null until onLocationReceived runs, which is why onMapReady checks
     * it before use.
     */
    public Location location;
    public LatLng latLng;
    public ITGKCameraIdleListener cameraIdleListener;
    public List centerList;

    @Override
    public final void onLocationReceived(Location location) {
        // The location is stored even when the map is not ready, so onMapReady can use it later.
        this.location = location;
        // setMyLocationEnabled needs fine or coarse location permission, so either one is checked
        // first; without both, the location is kept but the map is not moved.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (map != null) {
                LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Zoom 15 gives a street-level view; moveCamera jumps there without animation.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15));
                map.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgkgoogle_map);
        activity = this;
        liveDataBus = new LiveDataBus(this, this);

        setTitle("Search ITGK");

        // The cast and getMapAsync assume the layout holds a SupportMapFragment with id map,
        // otherwise this throws; onMapReady is called back later on the main thread.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Created here but attached only in onMapReady, since map is null until then.
        cameraIdleListener = new ITGKCameraIdleListener(this, 1);

        //Code to get click on Search button
        binding.searchButton.setOnClickListener(new AppUpdateClickListener(this, 4));
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        //Camera idle listener
        map.setOnCameraIdleListener(cameraIdleListener);

        // When the map comes ready after the location, the camera is moved to the device
        // and the my-location layer is turned on.
        if (location != null && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBeen, ApiType apiType) {
        if (apiType == ApiType.COMMON_NEAREST_CENTER) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonCenterBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonCenterBean.class);
                // An empty result asks the user to try another location; a failed token check
                // shows nothing.
                if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                    centerList = responseBean.getData();
                    Intent i = new Intent(activity, ITGKListActivity.class);
                    // Same DATA_KEY extra that ITGKListActivity reads, so both search screens feed
                    // the one list screen.
                    i.putExtra("DATA_KEY", (Serializable) centerList);
                    startActivity(i);
                } else {
                    AppUtils.showMessage(activity, "There is no center found please try different location.");
                }
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(activity, message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
