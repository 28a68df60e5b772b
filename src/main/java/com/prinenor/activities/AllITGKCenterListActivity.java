/*
 * Fetches a list of centers from a remote service using a request object passed in the launching
 * intent, then shows them in a list, and opens a detail dialog with a map marker when a row is
 * tapped. onCreate reads the request, binds the views, wires the back button and starts the
 * asynchronous call. The response callback either fills the RecyclerView through an adapter or
 * shows the "no record" text. The adapter's row callback hands the chosen center to the dialog
 * builder, which fills the text fields and drives a MapView's lifecycle by hand.
 */
package com.prinenor.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.prinenor.R;
import com.prinenor.adapters.CenterListAdapter;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.requestmodels.GetAllCenterRequest;
import com.prinenor.responsemodels.GetAllCenterResponse;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllITGKCenterListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used twice: as the name of the Bundle extra on the intent and as the key of the serialized
     * request inside that Bundle, so the launcher must store it both ways.
     */
    public static final String GET_CENTER_REQUEST_KEY = "GET_CENTER_REQUEST_KEY";

    private Context mContext;
    /**
     * Assigned only when the response holds at least one center; setAdapterIntoRecyclerView reads
     * it right after.
     */
    private List<GetAllCenterResponse.Center> centerList;

    private GetAllCenterRequest getAllCenterRequest;

    private RecyclerView recyclerView;
    private TextView txtNoRecordFound;

    private AppCompatImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_itgk_center_list);
        // Order matters: getIntentData sets mContext, which the progress dialog needs, and
        // initView must run before the call because both callbacks touch recyclerView and
        // txtNoRecordFound.
        getIntentData();
        initView();
        addEventListeners();
        callWebServiceForGetAllCenterList(getAllCenterRequest);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes view inflation for this screen through the ViewPump wrapper so its interceptors
        // apply to every inflated view.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void getIntentData() {
        // Set here rather than in a field initializer; every later use of mContext depends on this
        // step running first.
        mContext = this;
        Bundle bundle;
        // Precondition: the launching intent must carry a Bundle under this key holding a
        // serialized GetAllCenterRequest, or the next line cannot read it.
        bundle = getIntent().getBundleExtra(GET_CENTER_REQUEST_KEY);
        getAllCenterRequest = (GetAllCenterRequest) bundle.getSerializable(GET_CENTER_REQUEST_KEY);
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        txtNoRecordFound = findViewById(R.id.txtNoRecordFound);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void addEventListeners() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back image is the only view registered with this listener, so other ids are ignored.
        if (id == R.id.imgBack) {
            finish();
        }
    }

    private void callWebServiceForGetAllCenterList(GetAllCenterRequest getAllCenterRequest) {
        try {
            // Indeterminate dialog with an empty title; each callback path dismisses it before
            // touching the views.
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            // Builds the endpoint from the controller's shared Retrofit instance and enqueues the
            // call, so the result arrives later in one of the two callbacks below.
            RKCLController
                    .getInstance()
                    .getRequestQueue()
                    .create(RKCLEndPointInterface.class)
                    .getAllCenter(getAllCenterRequest)
                    .enqueue(new Callback<GetAllCenterResponse>() {
                        @Override
                        public void onResponse(Call<GetAllCenterResponse> call, Response<GetAllCenterResponse> response) {
                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();
                            // Any other status code, or a 200 with a null body, only dismisses the
                            // progress dialog and leaves the views in their layout state.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    GetAllCenterResponse getAllCenterResponse = response.body();
                                    if (getAllCenterResponse != null) {
                                        // A null or empty list takes the else branch; for example
                                        // a body whose center list has size 0 hides the list and
                                        // shows the "no record" text.
                                        if (getAllCenterResponse.getCenter() != null && getAllCenterResponse.getCenter().size() != 0) {
                                            recyclerView.setVisibility(View.VISIBLE);
                                            txtNoRecordFound.setVisibility(View.GONE);
                                            centerList = getAllCenterResponse.getCenter();
                                            setAdapterIntoRecyclerView();
                                        } else {
                                            recyclerView.setVisibility(View.GONE);
                                            txtNoRecordFound.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        txtNoRecordFound.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetAllCenterResponse> call, Throwable t) {
                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();
                            // Network or conversion failures land here and show the same empty
                            // state as an empty list.
                            recyclerView.setVisibility(View.GONE);
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapterIntoRecyclerView() {
        // The adapter reports taps through a generic callback carrying an Object, which is cast
        // back to a Center and shown in the detail dialog.
        CenterListAdapter state_district_adapter = new CenterListAdapter(mContext, centerList, new GenericListenerEvent() {
            @Override
            public void callback(Object data) {
                GetAllCenterResponse.Center center = (GetAllCenterResponse.Center) data;
                showCenterDetailsDialog(center);
            }
        });
        recyclerView.setAdapter(state_district_adapter);
    }

    private void showCenterDetailsDialog(GetAllCenterResponse.Center center) {
        // A null center opens no dialog.
        if (center != null) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_itgk_center_details);
            // A transparent window background lets the dialog layout draw its own shape, and
            // clearing FLAG_DIM_BEHIND keeps the list behind it undimmed.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            RelativeLayout rlTop = dialog.findViewById(R.id.rlTop);
            // Replaces the header's XML layout params with full width and wrap-content height.
            RelativeLayout.LayoutParams params_title_txt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlTop.setLayoutParams(params_title_txt);

            TextView txtDialogTitle = dialog.findViewById(R.id.dialog_title);
            TextView txtITGKCode = dialog.findViewById(R.id.txtITGKCode);
            TextView txtAddress = dialog.findViewById(R.id.txtAddress);
            TextView txtDistrict = dialog.findViewById(R.id.txtDistrict);
            TextView txtTehsil = dialog.findViewById(R.id.txtTehsil);
            TextView txtMobileNumber = dialog.findViewById(R.id.txtMobileNumber);
            TextView txtEmailAddress = dialog.findViewById(R.id.txtEmailAddress);
            AppCompatButton btnClose = dialog.findViewById(R.id.btnClose);
            MapView mMapView = dialog.findViewById(R.id.mapView);

            // Maps must be initialized before the MapView is used, since no map fragment manages
            // it here.
            MapsInitializer.initialize(this);
            // A MapView outside a fragment needs its lifecycle forwarded manually: onCreate and
            // onResume run now because the dialog is already showing, and the dismiss listener
            // pauses and destroys it.
            mMapView.onCreate(dialog.onSaveInstanceState());
            mMapView.onResume();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mMapView.onPause();
                    mMapView.onDestroy();
                }
            });

            // Runs once the map is ready: places a marker titled with the organization name at the
            // center's coordinates, jumps the camera there, then animates to zoom level 15 over
            // 2000 milliseconds.
            mMapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    googleMap.getUiSettings().setAllGesturesEnabled(true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                    googleMap.getUiSettings().setZoomControlsEnabled(false);
                    LatLng location_itgk = new LatLng(center.getOrgLatitude(), center.getOrgLongitude());
                    googleMap.addMarker(new MarkerOptions().position(location_itgk).title(center.getOrganizationName()));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(location_itgk));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(15f), 2000, null);
                }
            });

            // Each field below follows the same rule: null or empty text clears and hides the
            // view, otherwise the view is shown, with a prefix for some fields, e.g. a district
            // name D displays as "District - D".
            if (TextUtils.isEmpty(center.getOrganizationName())){
                txtDialogTitle.setText("");
                txtDialogTitle.setVisibility(View.GONE);
            }else {
                txtDialogTitle.setVisibility(View.VISIBLE);
                txtDialogTitle.setText(center.getOrganizationName());
            }

            if (TextUtils.isEmpty(center.getUserLoginId())){
                txtITGKCode.setText("");
                txtITGKCode.setVisibility(View.GONE);
            }else {
                txtITGKCode.setVisibility(View.VISIBLE);
                txtITGKCode.setText("ITGK CODE - "+center.getUserLoginId());
            }

            if (TextUtils.isEmpty(center.getOrganizationAddress())){
                txtAddress.setText("");
                txtAddress.setVisibility(View.GONE);
            }else {
                txtAddress.setVisibility(View.VISIBLE);
                txtAddress.setText(center.getOrganizationAddress());
            }

            if (TextUtils.isEmpty(center.getDistrictName())){
                txtDistrict.setText("");
                txtDistrict.setVisibility(View.GONE);
            }else {
                txtDistrict.setVisibility(View.VISIBLE);
                txtDistrict.setText("District - "+center.getDistrictName());
            }

            if (TextUtils.isEmpty(center.getTehsilName())){
                txtTehsil.setText("");
                txtTehsil.setVisibility(View.GONE);
            }else {
                txtTehsil.setVisibility(View.VISIBLE);
                txtTehsil.setText("Tehsil - "+center.getTehsilName());
            }

            if (TextUtils.isEmpty(center.getUserMobileNo())){
                txtMobileNumber.setText("");
                txtMobileNumber.setVisibility(View.GONE);
            }else {
                txtMobileNumber.setVisibility(View.VISIBLE);
                txtMobileNumber.setText(center.getUserMobileNo());
            }

            if (TextUtils.isEmpty(center.getUserEmailId())){
                txtEmailAddress.setText("");
                txtEmailAddress.setVisibility(View.GONE);
            }else {
                txtEmailAddress.setVisibility(View.VISIBLE);
                txtEmailAddress.setText(center.getUserEmailId());
            }

            // Dismissing through this button also fires the dismiss listener above, which releases
            // the MapView.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }
}
