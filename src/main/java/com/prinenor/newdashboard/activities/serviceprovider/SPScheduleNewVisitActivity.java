/*
 * Lets a user pick a center from a server-fetched list, view that center's details, choose a visit
 * date, and submit a visit request that carries the device's current coordinates. onCreate loads
 * the center list and connects a GoogleApiClient; once connected, settingRequest checks the
 * location settings, and getLocation fills latitudeString and longitudeString either from the last
 * known fix or from updates delivered to onLocationChanged. Choosing a center clears the previous
 * details and date, then fetches that center's details into the card. validateData requires a
 * center, its details, a date and coordinates, checked in that order, before it builds the
 * Set_Visit request, and the result dialog closes the activity only on success.
 */
package com.prinenor.newdashboard.activities.serviceprovider;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.prinenor.R;
import com.prinenor.adapters.sp.CenterListSetVisitAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.customs.EightFoldsDatePickerDialog;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.requestmodels.CenterDetailsSetVisit;
import com.prinenor.requestmodels.SetVisitResponse;
import com.prinenor.responsemodels.CenterListSetVisit;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener and as the Play services connection, failure and location
 * listener, so all UI and location callbacks land in this one class and share its fields.
 */
public class SPScheduleNewVisitActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Assigned in initView, which onCreate calls before building the GoogleApiClient with it, so
     * that order in onCreate must be kept.
     */
    private Context mContext;
    private AppCompatImageView imgBack;
    private AppCompatTextView txtSelectITGK;
    private AppCompatTextView txtSelectVisitDate;
    private AppCompatButton btnSetVisit;
    private CardView cardViewITGKDetail;
    private AppCompatTextView txtITGKName;
    private AppCompatTextView txtDistrict;
    private AppCompatTextView txtTehsil;
    private AppCompatTextView txtEmail;
    private AppCompatTextView txtAddress;
    private AppCompatTextView txtMobileNumber;

    private RelativeLayout parentLayout;

    /**
     * Holds the chosen date as zero-padded year-month-day text; an empty value means no date is
     * chosen, and it is reset to empty whenever a new center is picked.
     */
    private String selectedDate = "";
    /**
     * Stays null when the list request fails, returns a non-200 code or returns no rows;
     * showCenterDialog then shows a toast instead of opening.
     */
    private List<CenterListSetVisit.Datum> centerList;
    /**
     * Set only when the details response has at least one row; while it is null, validateData
     * refuses to submit.
     */
    private List<CenterDetailsSetVisit.Datum> centerDetailsData;
    /**
     * The center chosen in the dialog; its code is sent both in the details request and in the
     * Set_Visit request.
     */
    private CenterListSetVisit.Datum centerObject;

    /**
     * Both coordinate strings are written together by getLocation or onLocationChanged and remain
     * null until the first fix; TextUtils.isEmpty treats that null as empty in validateData.
     */
    private String latitudeString;
    private String longitudeString;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Built in settingRequest and reused by getLocation when it asks for updates; getLocation is
     * only reached through settingRequest's callback or the request-1000 result that
     * settingRequest starts, so the request exists by then.
     */
    private LocationRequest mLocationRequest;
    private Location mLastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_schedule_new_visit);
        initView();
        addEventListeners();
        // The list request and the location connection start here independently; neither waits for
        // the other.
        callWebServiceForGetAllCenterList();

        // connect() is asynchronous, and its outcome arrives later in onConnected or
        // onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                .build();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        } else {
            CommonUtils.showToast(mContext, "Location Service Not Enabled Please Enable Location Service!");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = SPScheduleNewVisitActivity.this;
        imgBack = (AppCompatImageView) findViewById(R.id.imgBack);
        txtSelectITGK = (AppCompatTextView) findViewById(R.id.txtSelectITGK);
        txtITGKName = (AppCompatTextView) findViewById(R.id.txtITGKName);
        txtDistrict = (AppCompatTextView) findViewById(R.id.txtDistrict);
        txtTehsil = (AppCompatTextView) findViewById(R.id.txtTehsil);
        txtEmail = (AppCompatTextView) findViewById(R.id.txtEmail);
        txtAddress = (AppCompatTextView) findViewById(R.id.txtAddress);
        txtMobileNumber = (AppCompatTextView) findViewById(R.id.txtMobileNumber);
        txtSelectVisitDate = (AppCompatTextView) findViewById(R.id.txtSelectVisitDate);
        btnSetVisit = (AppCompatButton) findViewById(R.id.btnSetVisit);
        cardViewITGKDetail = (CardView) findViewById(R.id.cardViewITGKDetail);
        parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        // The details card stays hidden until setDataIntoUI has data to show.
        cardViewITGKDetail.setVisibility(View.GONE);
    }
    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        txtSelectITGK.setOnClickListener(this);
        txtSelectVisitDate.setOnClickListener(this);
        btnSetVisit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id across the four views registered in addEventListeners.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtSelectITGK:
                showCenterDialog();
                break;
            case R.id.txtSelectVisitDate:
                showDatePickerDialog();
                break;
            case R.id.btnSetVisit:
                validateData();
                break;
        }
    }
    /**
     * Each check shows a toast and returns, so the user sees only the first missing item: center,
     * then details, then date, then coordinates, then network.
     */
    private void validateData() {
        if (centerObject == null) {
            CommonUtils.showToast(mContext, "Please select ITGK");
            return;
        }
        // Details arrive asynchronously after a center is picked, so a quick tap on the button can
        // land here before the response arrives.
        if (centerDetailsData == null) {
            CommonUtils.showToast(mContext, "Center Details not found please try again");
            return;
        }
        if (TextUtils.isEmpty(selectedDate)) {
            CommonUtils.showToast(mContext, "Please select Visit Date");
            return;
        }
        // Without coordinates, the client is rebuilt and reconnected so the chain onConnected,
        // settingRequest, getLocation runs again; this tap does not submit, and the user must tap
        // again after a fix arrives.
        if (TextUtils.isEmpty(latitudeString) || TextUtils.isEmpty(longitudeString)) {
            CommonUtils.showToast(mContext, "Please Enable Location Service Before Close Visit.");
            if (mGoogleApiClient != null) {
                // Disconnects the old client before the field is replaced, so the old instance is
                // not left connected.
                mGoogleApiClient.disconnect();
            }
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                    .build();
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            } else {
                CommonUtils.showToast(mContext, "Location Service Not Enabled Please Enable Location Service!");
            }
            return;
        }

        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }
        // JSONObject.put can throw JSONException; if it does, the stack trace is printed and no
        // request is sent.
        try {
            JSONObject json_Request = new JSONObject();
            json_Request.put("FunctionName", "Set_Visit");
            json_Request.put("User_Code", RKCLChannelPartnerPreferences.getUserCode(mContext));
            json_Request.put("Visit_Date", selectedDate);
            json_Request.put("ITGK_Code", centerObject.getCourseitgkITGK());
            json_Request.put("Latitude", latitudeString);
            json_Request.put("Longitude", longitudeString);
            callWebServiceForSetVisit(json_Request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Opens a picker that starts on today's date; the chosen value is formatted and stored in
     * onDateSet.
     */
    private void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        EightFoldsDatePickerDialog datePickerDialog = new EightFoldsDatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, so one is added; for example, monthOfYear 2
                // and dayOfMonth 5 become the text "03" and "05" after the padding below.
                String monthDisplay = (monthOfYear + 1) + "";
                String dayDisplay = dayOfMonth + "";

                if ((monthOfYear + 1) < 10)
                    monthDisplay = "0" + (monthOfYear + 1);
                if (dayOfMonth < 10)
                    dayDisplay = "0" + dayOfMonth;
                // The same formatted string is shown in the view and stored in selectedDate, which
                // is what gets sent as Visit_Date.
                txtSelectVisitDate.setText(year + "-" + (monthDisplay) + "-" + (dayDisplay));
                selectedDate = year + "-" + (monthDisplay) + "-" + (dayDisplay);
            }
        }, mYear, mMonth, mDay);

        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.DAY_OF_YEAR, 2);

        datePickerDialog.setTodayAsMinDate();
        datePickerDialog.show();
    }

    /**
     * Shows the loaded centers in a list dialog; picking an item stores it, resets the dependent
     * state and starts the details request.
     */
    private void showCenterDialog() {
        if (centerList == null || centerList.size() == 0) {
            CommonUtils.showToast(mContext,"There is no center found!");
            return;
        }
        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.setContentView(R.layout.dialog_list);
        // A transparent window background with a 0.7 dim behind makes the layout's own shape
        // visible over the darkened screen.
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogCourse.getWindow().getAttributes().dimAmount = 0.7f;
        dialogCourse.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogCourse.show();

        RecyclerView recyclerView = (RecyclerView) dialogCourse.findViewById(R.id.recyclerView);
        TextView dialog_title = dialogCourse.findViewById(R.id.dialog_title);
        dialog_title.setText(getString(R.string.select_itgk));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter hands back the tapped item as an Object, which is cast to
        // CenterListSetVisit.Datum, the element type of centerList.
        CenterListSetVisitAdapter center_adapter = new CenterListSetVisitAdapter(mContext, centerList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                centerObject = (CenterListSetVisit.Datum) object;
                dialogCourse.dismiss();
                txtSelectITGK.setText(String.valueOf(centerObject.getCourseitgkITGK()));
                // Clearing the details, the date and the card ensures that the previous center's
                // data and date cannot be submitted with the new center.
                centerDetailsData = null;
                txtSelectVisitDate.setText("Select Visit Date");
                cardViewITGKDetail.setVisibility(View.GONE);
                selectedDate="";
                try {
                    JSONObject json_Request = new JSONObject();
                    json_Request.put("FunctionName", "ITGK_Details_For_schedule");
                    json_Request.put("ITGK_Code", centerObject.getCourseitgkITGK());
                    // callWebServiceForCenterDetails checks the network itself and shows a toast
                    // without sending if there is none.
                    callWebServiceForCenterDetails(json_Request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(center_adapter);
    }
    /**
     * Shows a progress dialog, converts the JSON to a map with ConvertJsonToMap, and enqueues the
     * call asynchronously; Retrofit on Android runs the callbacks on the main thread, so they may
     * touch views.
     */
    private void callWebServiceForSetVisit(JSONObject object) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            Call<SetVisitResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).setVisit(new ConvertJsonToMap().jsonToMap(object));
            call.enqueue(new Callback<SetVisitResponse>() {
                @Override
                public void onResponse(Call<SetVisitResponse> call, Response<SetVisitResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // On a non-200 code or an empty body, only the progress dialog is dismissed
                    // and no message is shown.
                    if (response.code() == 200 && response.body() != null) {
                        SetVisitResponse setVisit = response.body();
                            if (setVisit!=null) {
                                // getError true shows a non-cancelable failure dialog and keeps
                                // the screen open for a retry; false shows the success dialog,
                                // whose OK button finishes the activity.
                                if (setVisit.getError()) {
                                    showTwoOptionDialog("Visit Set Failed Please try again",false);
                                } else {
                                    showTwoOptionDialog("Visit Set Successfully completed",true);
                                }
                            }
                    }
                }

                @Override
                public void onFailure(Call<SetVisitResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * status drives both behaviors: on success the dialog can be cancelled and OK closes the
     * activity; on failure back or outside taps are ignored, and OK only dismisses the dialog so
     * the form stays filled.
     */
    private void showTwoOptionDialog(String msgValue, final boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(msgValue)
                .setCancelable(status)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                                if (status)
                                    finish();
                            }

                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Follows the same progress-dialog and enqueue pattern as the visit request; on a usable
     * response it stores the rows and fills the card.
     */
    private void callWebServiceForCenterDetails(JSONObject object) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext,getString(R.string.application_required_working_internet_connection));
            return;
        }
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            Call<CenterDetailsSetVisit> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).centerDetailsSetVisit(new ConvertJsonToMap().jsonToMap(object));
            call.enqueue(new Callback<CenterDetailsSetVisit>() {
                @Override
                public void onResponse(Call<CenterDetailsSetVisit> call, Response<CenterDetailsSetVisit> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        CenterDetailsSetVisit centerDetailsSetVisit = response.body();
                            // An empty or missing data list leaves centerDetailsData null, so
                            // validateData keeps blocking with the details-not-found toast.
                            if (centerDetailsSetVisit!=null && centerDetailsSetVisit.getData()!=null && centerDetailsSetVisit.getData().size()!=0) {
                                centerDetailsData = centerDetailsSetVisit.getData();
                                setDataIntoUI();
                            }
                    }
                }

                @Override
                public void onFailure(Call<CenterDetailsSetVisit> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows only the first row; each field shows its "Not Available" text when the value is null
     * or empty, because TextUtils.isEmpty returns true for both. txtAddress holds the RSP name.
     */
    private void setDataIntoUI() {
        if (centerDetailsData!=null) {
            cardViewITGKDetail.setVisibility(View.VISIBLE);
            CenterDetailsSetVisit.Datum data = centerDetailsData.get(0);

            if (TextUtils.isEmpty(data.getITGKName()))
                txtITGKName.setText("Organization Name Not Available");
            else
                txtITGKName.setText("ITGK Name : " + data.getITGKName());

            if (TextUtils.isEmpty(data.getDistrictName()))
                txtDistrict.setText("District Not Available");
            else
                txtDistrict.setText("District : " + data.getDistrictName());

            if (TextUtils.isEmpty(data.getTehsilName()))
                txtTehsil.setText("Tehsil Not Available");
            else
                txtTehsil.setText("Tehsil : " + data.getTehsilName());

            if (TextUtils.isEmpty(data.getITGKEMAIL()))
                txtEmail.setText("Email Not Available");
            else
                txtEmail.setText("Email : " + data.getITGKEMAIL());

            if (TextUtils.isEmpty(data.getITGKMOBILE()))
                txtMobileNumber.setText("Mobile Number Not Available");
            else
                txtMobileNumber.setText("Number : " + data.getITGKMOBILE());

            if (TextUtils.isEmpty(data.getRSPName()))
                txtAddress.setText("RSP Name Not Available");
            else
                txtAddress.setText("RSP Name : " + data.getRSPName());
        }
    }

    /**
     * Requests the centers for the stored user code; it replaces centerList only when the response
     * has at least one row.
     */
    private void callWebServiceForGetAllCenterList() {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext,getString(R.string.application_required_working_internet_connection));
            return;
        }
        // If put throws, the request is still sent with whatever keys were added before the
        // failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FunctionName", "ITGK_List");
            jsonObject.put("User_Code", RKCLChannelPartnerPreferences.getUserCode(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            Call<CenterListSetVisit> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).centerListSetVisit(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<CenterListSetVisit>() {
                @Override
                public void onResponse(Call<CenterListSetVisit> call, Response<CenterListSetVisit> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        CenterListSetVisit centerListResponse = response.body();
                        if (centerListResponse!=null && centerListResponse.getData()!=null && centerListResponse.getData().size()!=0) {
                            centerList = centerListResponse.getData();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CenterListSetVisit> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconnects after onStop's disconnect, so returning to the screen restarts the onConnected,
     * settingRequest, getLocation chain.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        // onStart() connects the client again.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Every successful connection, whether the first one, one after onStop or one after
     * validateData's rebuild, checks the settings again and tries to read the location.
     */
    @Override
    public void onConnected(Bundle bundle) {
        settingRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(mContext, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * When the failure has a resolution, its system activity is launched with request code 9000;
     * otherwise only the error code is logged and coordinates stay empty.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(mContext, "Connection Failed!", Toast.LENGTH_SHORT).show();
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(SPScheduleNewVisitActivity.this, 9000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Log.i("Current Location", "Location services connection failed with code "
                    + connectionResult.getErrorCode());
        }
    }
    /**
     * Receives the updates requested in getLocation when no last location was known; each fix
     * overwrites both strings, so the most recent position is the one submitted.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        latitudeString = String.valueOf(location.getLatitude());
        longitudeString = String.valueOf(mLastLocation.getLongitude());
    }

    /**
     * Asks for high-accuracy updates every 10000 ms, accepting them as often as every 1000 ms, and
     * checks whether the device settings allow this. SUCCESS reads the location at once;
     * RESOLUTION_REQUIRED shows the system settings dialog under request code 1000, which is
     * handled in onActivityResult; SETTINGS_CHANGE_UNAVAILABLE does nothing, so the coordinates
     * stay empty.
     */
    public void settingRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(SPScheduleNewVisitActivity.this, 1000);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                }

            }
        });
    }

    /**
     * Handles only request code 1000 from settingRequest: RESULT_OK reads the location, and
     * RESULT_CANCELED shows a toast with no coordinates filled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        getLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        Toast.makeText(this, "Location Service Not Enabled Please Enable Location Service!", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Returns silently when neither fine nor coarse location permission is granted, leaving the
     * coordinates empty so that validateData keeps showing its location toast.
     */
    public void getLocation() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No location permission granted; nothing to read
            return;
        }
        if (!mGoogleApiClient.isConnected()) {
            // onConnected() checks the settings again and calls back into getLocation().
            mGoogleApiClient.connect();
            return;
        }
        // The last known location can be null, for example before any fix exists; in that case
        // updates are requested instead and arrive later in onLocationChanged.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (mLastLocation != null) {
            latitudeString = String.valueOf(mLastLocation.getLatitude());
            longitudeString = String.valueOf(mLastLocation.getLongitude());
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }
}
