/*
 * Confirms a visit record passed in the intent by checking two fingerprints from a USB scanner
 * against ISO templates downloaded from the server, then posting the confirmation with the
 * device's coordinates. onCreate starts two template downloads, initialises the scanner and
 * connects a Google location client; the location callbacks fill the latitude and longitude
 * strings. Each capture button runs one blocking capture on a worker thread and keeps its ISO
 * template. Match compares each kept capture with every downloaded template for its side, and
 * sends the confirm request only when both sides match and a location is known. The lifecycle
 * methods connect, initialise, uninitialise and dispose the scanner and location client in step
 * with the screen.
 */
package com.prinenor.newdashboard.activities.serviceprovider;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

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
import com.rentevan.mfs100.FingerData;
import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.ConfirmVisitResponse;
import com.prinenor.responsemodels.ITGKBioMetricTemplateResponse;
import com.prinenor.responsemodels.SPBioMetricTemplateResponse;
import com.prinenor.responsemodels.VisitListResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, location-client callback target, location listener and scanner
 * event receiver, so all of these callbacks share the fields below.
 */
public class SPConfirmVisitMantraActivity extends AppCompatActivity implements
        View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, MFS100Event {

    private AppCompatImageView imgBack;

    private RelativeLayout parentLayout;

    private AppCompatTextView txtDeviceStatus, txtCaptureVisitor, txtCaptureITGK, txtMatch;

    private ImageView imgFingerVisitor, imgFingerITGK;

    private LocationRequest mLocationRequest;

    private GoogleApiClient mGoogleApiClient;

    private Location mLastLocation;

    /**
     * An empty string means no location fix has arrived yet; validateISOAndProceed refuses to
     * confirm until both strings are non-empty.
     */
    private String latitudeString = "";
    private String longitudeString = "";

    private VisitListResponse.Datum singleObj;

    private Context mContext;

    /**
     * Stays null until a download returns a non-empty list, so null covers "not yet loaded",
     * "failed" and "server returned nothing" alike.
     */
    private List<SPBioMetricTemplateResponse.Datum> spIsoTemplateList;
    private List<ITGKBioMetricTemplateResponse.Datum> itgkIsoTemplateList;

    private enum ScannerAction {
        Capture, Verify
    }

    /**
     * Hold the ISO templates from the latest successful capture for each side; null means that
     * side has not been captured, which blocks matching.
     */
    private byte[] Enroll_TemplateVisitor, Enroll_TemplateITGK;

    /**
     * Written by the matching loops and read straight after them; a side whose template list is
     * null skips its loop and keeps its earlier value.
     */
    private boolean mainVerifyFlagVisitor = false, mainVerifyFlagITGK = false;

    /**
     * Capture makes a finished capture keep its template; Verify, set by the Match button, makes a
     * capture that ends later discard it.
     */
    ScannerAction scannerAction = ScannerAction.Capture;

    /**
     * Passed to AutoCapture as its timeout argument for both capture buttons.
     */
    private int timeout = 10000;

    private MFS100 mfs100 = null;

    /**
     * Shared by both capture buttons, so only one capture can use the single scanner at a time;
     * cleared in the worker thread's finally block.
     */
    private boolean isCaptureRunning = false;

    /**
     * initView must run first because the two downloads read mContext and singleObj; the scanner
     * and the location client are then set up independently.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_confirm_visit_mantra);

        initView();
        addEventListeners();
        callWebServiceForGetSPIsoTemplate();
        callWebServiceForGetITGKIsoTemplate();

        // If construction throws, mfs100 stays null and InitScanner's catch block shows the
        // "connect device properly" status instead of crashing.
        try {
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InitScanner();

        // create an instance of the GoogleApiClient.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Connecting leads to onConnected, then settingRequest and getLocation, which is how the
        // coordinates get filled in.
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

        mContext = SPConfirmVisitMantraActivity.this;
        // The visit record supplies the ITGK code for the ITGK template download and the ITGK code
        // and id for the confirm request.
        singleObj = (VisitListResponse.Datum) getIntent().getSerializableExtra("deviceObj");

        imgBack = findViewById(R.id.imgBack);
        txtDeviceStatus = findViewById(R.id.txtDeviceStatus);
        imgFingerVisitor = findViewById(R.id.imgFingerVisitor);
        txtCaptureVisitor = findViewById(R.id.txtCaptureVisitor);
        imgFingerITGK = findViewById(R.id.imgFingerITGK);
        txtCaptureITGK = findViewById(R.id.txtCaptureITGK);
        txtMatch = findViewById(R.id.txtMatch);
        parentLayout = findViewById(R.id.parentLayout);

    }

    private void addEventListeners() {

        imgBack.setOnClickListener(this);
        txtCaptureVisitor.setOnClickListener(this);
        txtCaptureITGK.setOnClickListener(this);
        txtMatch.setOnClickListener(this);
    }

    /**
     * Capture taps are ignored while a capture is running, whereas Match is handled at any time
     * and switches scannerAction to Verify first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtCaptureVisitor:
                scannerAction = ScannerAction.Capture;
                if (!isCaptureRunning) {
                    StartSyncCaptureVisitor();
                }
                break;
            case R.id.txtCaptureITGK:
                scannerAction = ScannerAction.Capture;
                if (!isCaptureRunning) {
                    StartSyncCaptureITGK();
                }
                break;
            case R.id.txtMatch:
                // Switching to Verify here also means that a capture still running will show its
                // image but not keep its template.
                scannerAction = ScannerAction.Verify;
                validateISOAndProceed();
                break;
        }
    }

    /**
     * Checks run in order: both captures present, visitor match, ITGK match, location known,
     * network up, then the request is built. The first failing check stops the flow with a toast
     * or dialog.
     */
    private void validateISOAndProceed() {

        if (Enroll_TemplateVisitor == null) {
            CommonUtils.showToast(mContext, "Please Capture Visitor FingerPrint");
            return;
        }
        if (Enroll_TemplateITGK == null) {
            CommonUtils.showToast(mContext, "Please Capture ITGK FingerPrint");
            return;
        }


        // Both matches run synchronously on the main thread. Each loop stops at the first
        // downloaded template that scores as a match.
        prepareForVisitorISOMatching();
        prepareForITGKISOMatching();



        // The visitor side is reported first, so when both sides fail only the visitor dialog and
        // wrong-mark image appear.
        if (!mainVerifyFlagVisitor) {
            showTwoActionDialog("Visitor FingerPrint Not Match Please try again!");
            imgFingerVisitor.setImageResource(R.drawable.wrong);
        } else if (!mainVerifyFlagITGK) {
            showTwoActionDialog("ITGK FingerPrint Not Match Please try again!");
            imgFingerITGK.setImageResource(R.drawable.wrong);
        } else {
            if (!TextUtils.isEmpty(latitudeString) && !TextUtils.isEmpty(longitudeString)) {

                if (!CommonUtils.isNetworkAvailable(mContext)) {
                    CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
                } else {

                    // The record's ITGK code and id, the logged-in user's code and the coordinate
                    // strings make up the request; any JSON error is printed and no request is
                    // sent.
                    try {
                        JSONObject json = new JSONObject();
                        json.put("FunctionName", "Confirm_Visit");
                        json.put("itgkcode", singleObj.getItgkCode());
                        json.put("userId", RKCLChannelPartnerPreferences.getUserCode(mContext));
                        json.put("id", singleObj.getId());
                        json.put("lat", latitudeString);
                        json.put("long", longitudeString);

                        callWebServiceForConfirmVisit(json);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                CommonUtils.showToast(mContext, "Please Enable Location Service Before Confirm Visit.");

                // Without coordinates the location client is torn down and rebuilt. Its new
                // connection runs the settings check and location lookup again, and the user must
                // tap Match again once a fix arrives.
                if (mGoogleApiClient != null) {
                    mGoogleApiClient.disconnect();
                }

                // create an instance of the GoogleApiClient.
                mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();

                if (mGoogleApiClient != null) {
                    mGoogleApiClient.connect();
                } else {
                    CommonUtils.showToast(mContext, "Location Service Not Enabled Please Enable Location Service!");
                }
            }
        }
    }

    /**
     * Despite its name, the dialog has a single OK button. It cannot be cancelled by tapping
     * outside it, so the user must press OK.
     */
    private void showTwoActionDialog(String strMsg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(strMsg)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * The JSON is flattened to a map for the endpoint. The progress dialog is closed in both
     * callbacks before the outcome is shown.
     */
    private void callWebServiceForConfirmVisit(JSONObject json) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);

            Call<ConfirmVisitResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).confirmVisitBySPRequest(new ConvertJsonToMap().jsonToMap(json));
            call.enqueue(new Callback<ConfirmVisitResponse>() {
                @Override
                public void onResponse(Call<ConfirmVisitResponse> call, Response<ConfirmVisitResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Success needs HTTP 200, a body, and getError() returning false; only then
                    // does the screen close. Every other outcome shows the same failure toast and
                    // leaves the screen open.
                    if (response.code() == 200 && response.body() != null) {

                        if (response.body().getError()) {
                            CommonUtils.showToast(mContext, "Visit Confirm Failed Please try again!");
                        } else {
                            CommonUtils.showToast(mContext, "Visit Confirm Successfully Completed");
                            finish();
                        }
                    } else {
                        CommonUtils.showToast(mContext, "Visit Confirm Failed Please try again!");
                    }
                }

                @Override
                public void onFailure(Call<ConfirmVisitResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                    CommonUtils.showToast(mContext, "Visit Confirm Failed Please try again!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the templates matched against the visitor capture, looked up by the logged-in
     * user's code. It runs again from prepareForVisitorISOMatching if the list is still null at
     * match time.
     */
    private void callWebServiceForGetSPIsoTemplate() {

        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        } else {

            JSONObject json = new JSONObject();
            try {
                json.put("FunctionName", "Confirm_Visit_by_UserCode");
                json.put("User_Code", RKCLChannelPartnerPreferences.getUserCode(mContext));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);

                Call<SPBioMetricTemplateResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getSPBioMetricTemplateRequest(new ConvertJsonToMap().jsonToMap(json));
                call.enqueue(new Callback<SPBioMetricTemplateResponse>() {
                    @Override
                    public void onResponse(Call<SPBioMetricTemplateResponse> call, Response<SPBioMetricTemplateResponse> response) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }

                        if (response.code() == 200 && response.body() != null) {
                            SPBioMetricTemplateResponse responseObj = response.body();

                            // An empty data list is not stored. For example, a response with zero
                            // entries leaves spIsoTemplateList null, so the next Match shows "not
                            // found" and downloads again.
                            if (responseObj != null && responseObj.getData() != null && responseObj.getData().size() != 0) {
                                spIsoTemplateList = responseObj.getData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SPBioMetricTemplateResponse> call, Throwable t) {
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
    }

    /**
     * Same flow as the visitor download, but the lookup key is the visit record's ITGK code, and
     * the result feeds the ITGK matching loop.
     */
    private void callWebServiceForGetITGKIsoTemplate() {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        } else {

            JSONObject json = new JSONObject();
            try {
                json.put("FunctionName", "Confirm_Visit_by_LoginId");
                json.put("User_LoginId", singleObj.getItgkCode());

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);

                Call<ITGKBioMetricTemplateResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getITGKBioMetricTemplateRequest(new ConvertJsonToMap().jsonToMap(json));
                call.enqueue(new Callback<ITGKBioMetricTemplateResponse>() {
                    @Override
                    public void onResponse(Call<ITGKBioMetricTemplateResponse> call, Response<ITGKBioMetricTemplateResponse> response) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }

                        if (response.code() == 200 && response.body() != null) {
                            ITGKBioMetricTemplateResponse responseObj = response.body();

                            // As with the visitor list, only a non-empty list replaces the field,
                            // so a failed or empty reply triggers a new download on the next
                            // Match.
                            if (responseObj != null && responseObj.getData() != null && responseObj.getData().size() != 0) {
                                itgkIsoTemplateList = responseObj.getData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ITGKBioMetricTemplateResponse> call, Throwable t) {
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
    }

    /**
     * Each successful connection, including the reconnects from getLocation and onStart, runs the
     * location-settings check again.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        settingRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(mContext, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * With a resolution available, the platform's resolution screen is started with request code
     * 90000. onActivityResult handles only code 1000, so it passes this result to super only.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {

        Toast.makeText(mContext, "Connection Failed!", Toast.LENGTH_SHORT).show();

        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(SPConfirmVisitMantraActivity.this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Log.i("Current Location", "Location services connection failed with code " + result.getErrorCode());
        }
    }

    /**
     * Asks for high-accuracy updates about every 10000 ms, and no faster than every 1000 ms, then
     * checks that device settings allow them. SUCCESS goes straight to getLocation, and
     * RESOLUTION_REQUIRED shows the system prompt. Other status codes do nothing.
     */
    public void settingRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult(SPConfirmVisitMantraActivity.this, 1000);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });

    }

    /**
     * Only the settings prompt's code 1000 is handled: acceptance fetches the location, and
     * cancelling shows a toast and leaves the coordinates empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 1000:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        getLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(this, "Location Service Not Enabled Please Enable Location Service!", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }

    /**
     * Returns silently when neither fine nor coarse location permission is granted. No permission
     * request happens here, so the coordinates stay empty.
     */
    public void getLocation() {

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // When the client is not connected, this reconnects and returns; onConnected then
        // re-enters through settingRequest.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
            return;
        }
        // A cached last location fills the strings at once; otherwise updates are requested and
        // onLocationChanged fills them when the first fix arrives.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (mLastLocation != null) {
            latitudeString = String.valueOf(mLastLocation.getLatitude());
            longitudeString = String.valueOf(mLastLocation.getLongitude());
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    /**
     * Runs for each update from the request in getLocation and overwrites both strings with the
     * newest fix, for example latitude 26.5 becomes "26.5".
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        latitudeString = String.valueOf(mLastLocation.getLatitude());
        longitudeString = String.valueOf(mLastLocation.getLongitude());
    }

    /**
     * Disconnects the location client and uninitialises the scanner; onStart reverses both when
     * the screen becomes visible again.
     */
    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();

        UnInitScanner();
        super.onStop();
    }

    /**
     * Init returning 0 means ready. Any other code is turned into text by GetErrorMsg, and an
     * exception, including a null mfs100, shows the connect-device message.
     */
    private void InitScanner() {
        try {
            int ret = mfs100.Init();
            if (ret != 0) {
                SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                SetTextOnUIThread("Device Connected");
            }
        } catch (Exception ex) {
            SetTextOnUIThread("Please connect bio-metric device properly");
        }
    }

    /**
     * Posts to the main looper, so the capture threads and scanner callbacks can call it from any
     * thread. Posts run in the order they were made.
     */
    private void SetTextOnUIThread(final String str) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                txtDeviceStatus.setText(str);
            }
        });
    }

    /**
     * On a restart after onStop, this reconnects the client and reinitialises the existing
     * scanner. A null scanner is only constructed here and not initialised.
     */
    @Override
    protected void onStart() {
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
        if (mfs100 == null) {
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(this);
        } else {
            InitScanner();
        }
        super.onStart();
    }

    /**
     * Dispose runs only when a scanner object exists; UnInit has already run in onStop.
     */
    @Override
    protected void onDestroy() {
        if (mfs100 != null) {
            mfs100.Dispose();
        }
        super.onDestroy();
    }

    /**
     * UnInit returning 0 shows "Un-init Success"; any other code shows "Please connect device",
     * and exceptions are only logged.
     */
    private void UnInitScanner() {
        try {
            int ret = mfs100.UnInit();
            if (ret != 0) {
                try {
                    SetTextOnUIThread("Please connect device");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                SetTextOnUIThread("Un-init Success");
            }
        } catch (Exception e) {
            Log.e("UnInitScanner.EX", e.toString());
        }
    }

    /**
     * UnInitScanner posts its own status first; "Device removed" is posted after it, so the label
     * ends up showing "Device removed".
     */
    @Override
    public void OnDeviceDetached() {

        UnInitScanner();
        SetTextOnUIThread("Device removed");
    }

    @Override
    public void OnHostCheckFailed(String err) {
        try {
            SetTextOnUIThread(err);
        } catch (Exception ex) {

        }

    }

    /**
     * A device attached without USB permission only updates the status. Otherwise the vendor and
     * product ids decide the next step, and unlisted ids do nothing.
     */
    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
        int ret;
        if (!hasPermission) {
            SetTextOnUIThread("Permission denied");
            return;
        }
        //Handle vid pid here
        if (vid == 1204 || vid == 11279) {
            // Product id 34323 loads firmware, product id 4101 runs Init, and each reports the
            // return code the same way as InitScanner.
            if (pid == 34323) {
                ret = mfs100.LoadFirmware();
                if (ret != 0) {
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                } else {
                    SetTextOnUIThread("Device Connected");
                }
            } else if (pid == 4101) {
                ret = mfs100.Init();
                if (ret != 0) {
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                } else {
                    showSuccessLog("Without Key");
                }
            }
        }
    }

    /**
     * The key argument is ignored; the status text is the same as for any successful connection.
     */
    private void showSuccessLog(String key) {
        SetTextOnUIThread("Device Connected");
    }

    /**
     * The flag is set before the thread starts, so a second tap checked in onClick sees it at
     * once. The capture itself blocks the worker thread until AutoCapture returns.
     */
    private synchronized void StartSyncCaptureVisitor() {
        isCaptureRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                SetTextOnUIThread("");

                try {
                    FingerData fingerData = new FingerData();
                    // A non-zero return is shown through GetErrorMsg, and no image or template is
                    // kept, so the earlier visitor capture, if any, remains.
                    int ret = mfs100.AutoCapture(fingerData , timeout , false );
                    if (ret != 0) {
                        SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                    } else {

                        // The finger image bytes are decoded into a bitmap off the main thread;
                        // only setting it on the ImageView is posted to the UI thread.
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(fingerData.FingerImage(), 0, fingerData.FingerImage().length);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imgFingerVisitor.setImageBitmap(bitmap);
                            }
                        });
                        SetTextOnUIThread("Capture Success");
                        SetDataVisitor(fingerData);
                    }
                } catch (Exception ex) {
                    SetTextOnUIThread("Error");
                } finally {
                    // Cleared on success, error code or exception alike, so a failed capture never
                    // leaves the buttons stuck.
                    isCaptureRunning = false;
                }
            }
        }).start();
    }

    /**
     * Same flow as the visitor capture, but it fills the ITGK image and template. It shares
     * isCaptureRunning, so it cannot overlap a visitor capture.
     */
    private synchronized void StartSyncCaptureITGK() {
        isCaptureRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                SetTextOnUIThread("");

                try {
                    FingerData fingerData = new FingerData();
                    int ret = mfs100.AutoCapture(fingerData , timeout , false );
                    if (ret != 0) {
                        SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                    } else {
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(fingerData.FingerImage(), 0, fingerData.FingerImage().length);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imgFingerITGK.setImageBitmap(bitmap);
                            }
                        });
                        SetTextOnUIThread("Capture Success");
                        SetDataITGK(fingerData);
                    }
                } catch (Exception ex) {
                    SetTextOnUIThread("Error");
                } finally {
                    isCaptureRunning = false;
                }
            }
        }).start();
    }

    /**
     * The template is copied into an array held by the activity, and only while scannerAction is
     * still Capture. A capture that finishes after Match was tapped keeps nothing.
     */
    private void SetDataVisitor(FingerData fingerData) {
        if (scannerAction.equals(ScannerAction.Capture)) {
            Enroll_TemplateVisitor = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, Enroll_TemplateVisitor, 0, fingerData.ISOTemplate().length);
        }
    }

    private void SetDataITGK(FingerData fingerData) {
        if (scannerAction.equals(ScannerAction.Capture)) {
            Enroll_TemplateITGK = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, Enroll_TemplateITGK, 0, fingerData.ISOTemplate().length);
        }
    }

    /**
     * Decodes each downloaded visitor-side template with CommonUtils.dataDecode and scores it
     * against the captured visitor template. With a null list it warns and downloads again without
     * touching mainVerifyFlagVisitor.
     */
    private void prepareForVisitorISOMatching() {
        String ISOEnrTemp;
        ProgressDialog progressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        if (spIsoTemplateList != null) {

            if (spIsoTemplateList.size() > 0) {
                for (int i = 0; i < spIsoTemplateList.size(); i++) {

                    String spIsoTemplate = spIsoTemplateList.get(i).getBioMatricISOTemplate();

                    ISOEnrTemp = "";
                    ISOEnrTemp = spIsoTemplate;

                    byte[] ISODecode = CommonUtils.dataDecode(ISOEnrTemp);

                    // Each pass overwrites the flag, and the loop breaks on the first true, so a
                    // match anywhere in the list leaves it true. An empty list leaves the flag
                    // unchanged.
                    mainVerifyFlagVisitor = matchISOTemple(Enroll_TemplateVisitor, ISODecode);
                    if (mainVerifyFlagVisitor) {
                        break;
                    }
                }
            }
        } else {
            CommonUtils.showToast(mContext, "Visitor FingerPrint Not found please try again");
            callWebServiceForGetSPIsoTemplate();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Mirror of the visitor matching, using the ITGK capture and the ITGK template list, writing
     * mainVerifyFlagITGK and downloading again when the list is null.
     */
    private void prepareForITGKISOMatching() {
        String ISOEnrTemp;
        ProgressDialog progressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        if (itgkIsoTemplateList != null) {

            if (itgkIsoTemplateList.size() > 0) {
                for (int i = 0; i < itgkIsoTemplateList.size(); i++) {

                    String itgkIsoTemplate = itgkIsoTemplateList.get(i).getBioMatricISOTemplate();

                    ISOEnrTemp = "";
                    ISOEnrTemp = itgkIsoTemplate;

                    byte[] ISODecode = CommonUtils.dataDecode(ISOEnrTemp);

                    mainVerifyFlagITGK = matchISOTemple(Enroll_TemplateITGK, ISODecode);
                    if (mainVerifyFlagITGK) {
                        break;
                    }
                }
            }
        } else {
            CommonUtils.showToast(mContext, "ITGK FingerPrint Not found please try again");
            callWebServiceForGetITGKIsoTemplate();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * MatchISO scores the captured template against a downloaded one. A score of 96 or more counts
     * as a match: 96 gives true, while 95, 0 or a negative code give false. An exception also
     * yields false.
     */
    private synchronized boolean matchISOTemple(final byte[] mainIsoEnrolTemp, final byte[] mainIsoVerifyTemp) {
        boolean isMatched = false;
        try {
            int score = mfs100.MatchISO(mainIsoEnrolTemp, mainIsoVerifyTemp);
            if (score >= 0 && score >= 96) {
                isMatched = true;
            }
            if ((score > 0) && (score < 96)) {
                isMatched = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isMatched;
    }
}
