/*
 * Lets the user choose a location, either with the place-autocomplete overlay or with the place
 * picker, then asks the server for nearby centers and puts one marker per center on an embedded
 * map. initView requests the map asynchronously, and onMapReady stores it in mMap. The lifecycle
 * forwarding, the map-type toggle and createMarker each check mMap before using it. Both picker
 * flows come back through onActivityResult, told apart by request code. Each stores selectedPlace,
 * shows the map container and sends the place's latitude and longitude to
 * callWebServiceForGetAllnearByLocation. Nothing here clears the map, so markers from earlier
 * searches remain.
 */
package com.prinenor.newdashboard.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinenor.R;
import com.prinenor.customs.WorkaroundMapFragment;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.requestmodels.SearchNearestLocationRequest;
import com.prinenor.responsemodels.SearchNearestLocationResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchITGKFragmentDash extends Fragment implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Inflated view kept across view recreation, so the widgets and listeners are set up only
     * once.
     */
    private View mView;
    private AppCompatTextView txtEnterAddress, txtSelectAddressFromMap;
    private AppCompatButton btnSubmit;
    private Place selectedPlace;
    private Context mContext;
    private NestedScrollView nestedScrollView;
    /**
     * Null until onMapReady runs, so every map use first checks it.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    private RelativeLayout relativeLayoutMap;
    private FloatingActionButton btnChangeView;
    /**
     * Tracks which map type the toggle shows now; it starts as normal.
     */
    private boolean isNormalView = true;

    /**
     * Request code for the autocomplete overlay. The place picker uses the literal 11, and the two
     * must differ for onActivityResult to tell the results apart.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    public SearchITGKFragmentDash(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * No-argument form used when the system recreates the fragment; mContext is then filled in
     * onAttach.
     */
    public SearchITGKFragmentDash() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context given to the other constructor is kept; otherwise the attached context is
        // used.
        if (mContext == null) {
            mContext = context;
        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mView == null) {
            mView = inflater.inflate(R.layout.tab3, container, false);
            initView();
            addEventListeners();
        }
        return mView;
    }

    private void initView() {
        txtEnterAddress = mView.findViewById(R.id.txtEnterAddress);
        txtSelectAddressFromMap = mView.findViewById(R.id.txtSelectAddressFromMap);
        btnSubmit = mView.findViewById(R.id.btnSubmit);
        nestedScrollView = mView.findViewById(R.id.nestedScrollView);
        relativeLayoutMap = mView.findViewById(R.id.relativeLayoutMap);
        btnChangeView = mView.findViewById(R.id.btnChangeView);
        // The cast requires the map fragment in the layout to be a WorkaroundMapFragment;
        // onMapReady relies on the same cast to set its touch listener.
        mapFragment = (WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, and until then mMap stays null.
        mapFragment.getMapAsync(this);
        // The flag goes on the host activity's window, so it applies to the whole activity and is
        // not cleared here.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        btnSubmit.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The pause, resume and stop calls are forwarded to the map fragment only once the map is
        // ready.
        if (mMap != null) {
            mapFragment.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMap != null) {
            mapFragment.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMap != null) {
            mapFragment.onStop();
        }
    }

    private void addEventListeners() {
        btnSubmit.setOnClickListener(this);
        txtEnterAddress.setOnClickListener(this);
        txtSelectAddressFromMap.setOnClickListener(this);
        btnChangeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                validateLocation();
                break;
            case R.id.txtEnterAddress:
                callPlacePickerActivity();
                break;
            case R.id.txtSelectAddressFromMap:
                callGoogleMapActivity();
                break;

            case R.id.btnChangeView:
                // Taps before the map is ready are ignored, and isNormalView stays unchanged.
                if (mMap == null) {
                    break;
                }
                // For example, the first tap moves from normal to satellite with the ic_satelite
                // icon, and the second tap moves back to normal with ic_map.
                if (isNormalView) {
                    isNormalView = false;
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    btnChangeView.setImageResource(R.drawable.ic_satelite);
                } else {
                    isNormalView = true;
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    btnChangeView.setImageResource(R.drawable.ic_map);
                }
                break;
        }
    }

    /**
     * Only shows a toast when no place has been chosen yet.
     */
    private void validateLocation() {
        if (selectedPlace == null) {
            CommonUtils.showToast(mContext, "Please select address.");
        }
    }

    /**
     * Opens the place picker with request code 11. If Play services is missing or needs repair,
     * the exception is printed and nothing opens.
     */
    private void callGoogleMapActivity() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            startActivityForResult(builder.build(getActivity()), 11);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    private void callPlacePickerActivity() {
        try {
            // Autocomplete in overlay mode; its result comes back under
            // PLACE_AUTOCOMPLETE_REQUEST_CODE.
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(getActivity());
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed pick is ignored. On success the coordinates go out as decimal
        // strings, for example latitude 26.9124 becomes "26.9124".
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            selectedPlace = PlaceAutocomplete.getPlace(mContext, data);
            relativeLayoutMap.setVisibility(View.VISIBLE);
            callWebServiceForGetAllnearByLocation(new SearchNearestLocationRequest("NearestCenter", String.valueOf(selectedPlace.getLatLng().latitude), String.valueOf(selectedPlace.getLatLng().longitude)));
        }

        // Place-picker branch. It reads the result with PlacePicker.getPlace, whose arguments come
        // in the reverse order from PlaceAutocomplete.getPlace.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            selectedPlace = PlacePicker.getPlace(data, mContext);
            relativeLayoutMap.setVisibility(View.VISIBLE);
            callWebServiceForGetAllnearByLocation(new SearchNearestLocationRequest("NearestCenter", String.valueOf(selectedPlace.getLatLng().latitude), String.valueOf(selectedPlace.getLatLng().longitude)));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        // Turns on gestures, the my-location button and zoom controls.
        mMap.getUiSettings().setAllGesturesEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);

        ((WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                // On each touch of the map, the enclosing NestedScrollView is told not to
                // intercept, so drags pan the map instead of scrolling the page.
                nestedScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
    }


    /**
     * Animates the camera to the point at zoom 15 and adds a marker centered on the coordinates,
     * with the name as title and the address as snippet. It returns null, and adds nothing, while
     * the map is not ready. It is called once per center, so the camera ends on the last center in
     * the list.
     */
    private Marker createMarker(double latitude, double longitude, String title, String snippet, int iconResID) {
        if (mMap != null) {
            CameraUpdate center =
                    CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15F);
            mMap.animateCamera(center);
            return mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .anchor(0.5f, 0.5f)
                    .title(title)
                    .snippet(snippet)
                    .icon(BitmapDescriptorFactory.fromResource(iconResID)));
        } else {
            return null;
        }
    }


    /**
     * Shows an indeterminate loading dialog, builds the endpoint from RKCLController's Retrofit
     * instance and enqueues the call. Both callbacks dismiss the dialog before doing anything
     * else.
     */
    private void callWebServiceForGetAllnearByLocation(SearchNearestLocationRequest searchNearestLocationRequest) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<SearchNearestLocationResponse> call = apiService.searchNearestRequest(searchNearestLocationRequest);
            call.enqueue(new Callback<SearchNearestLocationResponse>() {
                @Override
                public void onResponse(Call<SearchNearestLocationResponse> call, Response<SearchNearestLocationResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    // Markers are drawn only for HTTP 200 with a non-null body and a non-empty
                    // center list. Any other code, a null body or an empty list leaves the map as
                    // it is, with no message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            SearchNearestLocationResponse searchNearestLocationResponse = response.body();
                            if (searchNearestLocationResponse != null) {

                                if (searchNearestLocationResponse.getCenter() != null && searchNearestLocationResponse.getCenter().size() != 0) {
                                    List<SearchNearestLocationResponse.Center> center = searchNearestLocationResponse.getCenter();

                                    for (int i = 0; i < center.size(); i++) {
                                        createMarker(center.get(i).getLatitude(), center.get(i).getLongitude(), center.get(i).getName(), center.get(i).getAddress(), R.drawable.user_pin);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SearchNearestLocationResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // A network or parsing failure is only logged.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
