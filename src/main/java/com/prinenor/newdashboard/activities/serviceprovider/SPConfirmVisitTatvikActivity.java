/*
 * Confirms a visit by identity check: one fingerprint for the visitor and one for the ITGK are
 * captured through a TMF20API reader. Each is matched against ISO templates downloaded for that
 * party, then the visit id, ITGK code, user code and current latitude/longitude are posted to the
 * server. onCreate starts both template downloads and a GoogleApiClient connection whose
 * onConnected drives settingRequest, getLocation and onLocationChanged to fill the coordinate
 * strings. The capture buttons fill the enrolment byte arrays, and the match button needs those
 * arrays, the template lists and the coordinates before it can succeed.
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
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;
import org.tatvik.fp.CaptureResult;
import org.tatvik.fp.DeviceInfo;
import org.tatvik.fp.TMF20API;
import org.tatvik.fp.TMF20ErrorCodes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click handler, Observer, GoogleApiClient connection listener and fused location
 * listener, so these callbacks all work on the same fields; the connection listeners are
 * registered in the builders in onCreate and validateISOAndProceed, and the location listener in
 * getLocation.
 */
public class SPConfirmVisitTatvikActivity extends AppCompatActivity implements View.OnClickListener, Observer, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private Context mContext;
    private AppCompatImageView imgBack;
    private AppCompatTextView txtDeviceStatus,txtCaptureVisitor,txtCaptureITGK,txtMatch;
    private ImageView imgFingerVisitor,imgFingerITGK;
    private RelativeLayout parentLayout;
    /**
     * The visit being confirmed, read from the "deviceObj" intent extra in initView; its ITGK code
     * keys the ITGK template download, and its id and ITGK code go into the confirm request.
     */
    private VisitListResponse.Datum singleObj;
    /**
     * Match results are written only inside the loops of the prepare methods; when a template list
     * is null or empty the loop does not run, so the flag keeps the value from the previous
     * attempt (false before any match).
     */
    private boolean mainVerifyFlagVisitor=false,mainVerifyFlagITGK=false;
    /**
     * Server templates for the logged-in user and for the visit's ITGK; each stays null until its
     * download returns a non-empty list, and a later empty response does not clear it.
     */
    private List<SPBioMetricTemplateResponse.Datum> spIsoTemplateList;
    private List<ITGKBioMetricTemplateResponse.Datum> itgkIsoTemplateList;
    private TMF20API tmf20lib;
    /**
     * FMR bytes from the last successful capture of each finger; a failed capture does not reset
     * them, so the earlier successful template is still used for matching.
     */
    private byte[] Enroll_TemplateVisitor,Enroll_TemplateITGK;
    private CaptureResult visitorCapture,itgkCapture;
    /**
     * Coordinates kept as String.valueOf of the double latitude and longitude; null or empty means
     * no location yet and blocks confirmation.
     */
    private String latitudeString,longitudeString;
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    /**
     * Shared by both capture methods, so only one capture runs at a time on the single reader; it
     * is set in the click path and cleared through runOnUiThread, so it is only written on the UI
     * thread.
     */
    private boolean isCaptureRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_confirm_visit_mantra);
        // initView must run before the downloads and the client builder because it sets mContext,
        // which all of them use.
        initView();
        addEventListeners();
        // Both template requests are asynchronous and each shows its own loading dialog, so the
        // lists may still be null when the user first taps match.
        callWebServiceForGetSPIsoTemplate();
        callWebServiceForGetITGKIsoTemplate();
        // Connecting leads to onConnected, which checks location settings and then fetches a
        // location; onStart also connects when the client is not yet connected.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        } else {
            CommonUtils.showToast(mContext,"Location Service Not Enabled Please Enable Location Service!");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated by this activity go through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext=SPConfirmVisitTatvikActivity.this;
        singleObj=(VisitListResponse.Datum)getIntent().getSerializableExtra("deviceObj");
        // This one reader instance serves the device status in onResume, both captures and all
        // template matching.
        tmf20lib = new TMF20API(mContext);
        imgBack = findViewById(R.id.imgBack);
        txtDeviceStatus=findViewById(R.id.txtDeviceStatus);
        imgFingerVisitor=findViewById(R.id.imgFingerVisitor);
        txtCaptureVisitor=findViewById(R.id.txtCaptureVisitor);
        imgFingerITGK=findViewById(R.id.imgFingerITGK);
        txtCaptureITGK=findViewById(R.id.txtCaptureITGK);
        txtMatch=findViewById(R.id.txtMatch);
        parentLayout = findViewById(R.id.parentLayout);
    }

    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        txtCaptureVisitor.setOnClickListener(this);
        txtCaptureITGK.setOnClickListener(this);
        txtMatch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Routes the four clickable views; the back arrow finishes without confirming anything.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtCaptureVisitor:
                captureVisitor();
                break;
            case R.id.txtCaptureITGK:
                captureITGK();
                break;
            case R.id.txtMatch:
                validateISOAndProceed();
                break;
        }
    }

    /**
     * Runs the confirmation gate in order: both captures present, visitor match, ITGK match,
     * coordinates present, network available, then the request. Each failed step shows a message
     * and returns, so the user taps match again once that step is satisfied.
     */
    private void validateISOAndProceed() {
        if (Enroll_TemplateVisitor==null){
            CommonUtils.showToast(mContext,"Please Capture Visitor FingerPrint");
            return;
        }
        if (Enroll_TemplateITGK==null){
            CommonUtils.showToast(mContext,"Please Capture ITGK FingerPrint");
            return;
        }
        // Both prepare calls run synchronously on the UI thread and set the flags read just below;
        // the ITGK matching runs even when the visitor match has already failed.
        prepareForVisitorISOMatching();
        prepareForITGKISOMatching();
        // The visitor check comes first, so when both fingers fail only the visitor message and
        // wrong icon are shown.
        if (!mainVerifyFlagVisitor){
            showTwoActionDialog("Visitor FingerPrint Not Match Please try again!");
            imgFingerVisitor.setImageResource(R.drawable.wrong);
            return;
        }
        if (!mainVerifyFlagITGK){
            showTwoActionDialog("ITGK FingerPrint Not Match Please try again!");
            imgFingerITGK.setImageResource(R.drawable.wrong);
            return;
        }
        // No location yet: the old client is disconnected and a new one is built and connected, so
        // onConnected reruns the settings check and lookup; the user must tap match again after a
        // location arrives.
        if (TextUtils.isEmpty(latitudeString)||TextUtils.isEmpty(longitudeString)){
            CommonUtils.showToast(mContext,"Please Enable Location Service Before Confirm Visit.");
            if (mGoogleApiClient != null) {
                mGoogleApiClient.disconnect();
            }
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            } else {
                CommonUtils.showToast(mContext,"Location Service Not Enabled Please Enable Location Service!");
            }
            return;
        }
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getResources().getString(R.string.application_required_working_internet_connection));
            return;
        }
        try {
            // Request body for the Confirm_Visit function, turned into a map by ConvertJsonToMap
            // inside callWebServiceForConfirmVisit; userId is the logged-in user's code from
            // preferences and lat/long are the strings filled by the location callbacks.
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("FunctionName","Confirm_Visit");
            jsonObject.put("itgkcode",singleObj.getItgkCode());
            jsonObject.put("userId",RKCLChannelPartnerPreferences.getUserCode(mContext));
            jsonObject.put("id",singleObj.getId());
            jsonObject.put("lat",latitudeString);
            jsonObject.put("long",longitudeString);
            callWebServiceForConfirmVisit(jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a message that the back key cannot dismiss; its single OK button only closes it, and a
     * retry happens only when the user taps match again.
     */
    private void showTwoActionDialog(String title) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Add the buttons
        builder.setMessage(title).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Create the AlertDialog
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void captureITGK() {
        // Ignored while either capture is in progress, because both captures share
        // isCaptureRunning.
        if (isCaptureRunning) return;
        isCaptureRunning = true;
        // The intermediate icon marks a capture in progress until the result replaces it with
        // right or wrong.
        imgFingerITGK.setImageResource(R.drawable.intermediate);
        // The device calls run on a new thread, off the UI thread; 10 * 1000 = 10000 is the value
        // passed to captureFingerprint. The result is stored in a field and read only after
        // runOnUiThread posts back, because views may only be touched on the UI thread.
        new Thread(() -> {
            try {
                tmf20lib.getDeviceInfo();
                itgkCapture = tmf20lib.captureFingerprint(10 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
                // If a device call throws, only the busy flag is cleared; the icon stays at
                // intermediate and no template is stored.
                runOnUiThread(() -> isCaptureRunning = false);
                return;
            }
            runOnUiThread(() -> {
                isCaptureRunning = false;
                try {
                    // Only a SUCCESS status stores the FMR bytes; any other status shows the
                    // device error string and leaves Enroll_TemplateITGK as it was.
                    if (itgkCapture != null && TMF20ErrorCodes.SUCCESS == itgkCapture.getStatusCode()) {
                        imgFingerITGK.setImageResource(R.drawable.right);
                        txtDeviceStatus.setText("" + itgkCapture.getErrorString());
                        Enroll_TemplateITGK=itgkCapture.getFmrBytes();
                    } else {
                        imgFingerITGK.setImageResource(R.drawable.wrong);
                        txtDeviceStatus.setText("Err Msg : " + itgkCapture.getErrorString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }).start();
    }

    /**
     * Same flow as captureITGK, but it writes visitorCapture and Enroll_TemplateVisitor and
     * updates the visitor icon.
     */
    public void captureVisitor() {
        if (isCaptureRunning) return;
        isCaptureRunning = true;
        imgFingerVisitor.setImageResource(R.drawable.intermediate);
        new Thread(() -> {
            try {
                tmf20lib.getDeviceInfo();
                visitorCapture = tmf20lib.captureFingerprint(10 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> isCaptureRunning = false);
                return;
            }
            runOnUiThread(() -> {
                isCaptureRunning = false;
                try {
                    // A successful visitor capture replaces any earlier visitor template, and the
                    // status line shows the device's message in both branches.
                    if (visitorCapture != null && TMF20ErrorCodes.SUCCESS == visitorCapture.getStatusCode()) {
                        imgFingerVisitor.setImageResource(R.drawable.right);
                        txtDeviceStatus.setText("" + visitorCapture.getErrorString());
                        Enroll_TemplateVisitor=visitorCapture.getFmrBytes();
                    } else {
                        imgFingerVisitor.setImageResource(R.drawable.wrong);
                        txtDeviceStatus.setText("Err Msg : " + visitorCapture.getErrorString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Queries the reader each time the screen comes to the foreground so the status line
            // stays current; a non-SUCCESS result shows the error code and message on two lines.
            DeviceInfo devInfo = tmf20lib.getDeviceInfo();
            if (TMF20ErrorCodes.SUCCESS == devInfo.getErrorCode()){
                txtDeviceStatus.setText("Device Connected");
            }else{
                String status = "Err Code : " + devInfo.getErrorCode() + "\n";
                status += devInfo.getErrorString();
                txtDeviceStatus.setText(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the logged-in user's templates via Confirm_Visit_by_UserCode; with no network it
     * only shows a toast and leaves spIsoTemplateList unchanged. Called from onCreate and again
     * from prepareForVisitorISOMatching when the list is still null.
     */
    private void callWebServiceForGetSPIsoTemplate() {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getResources().getString(R.string.application_required_working_internet_connection));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FunctionName", "Confirm_Visit_by_UserCode");
            jsonObject.put("User_Code", RKCLChannelPartnerPreferences.getUserCode(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The loading dialog is captured by the callback and dismissed in both onResponse and
            // onFailure.
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getResources().getString(R.string.loading), true);
            Call<SPBioMetricTemplateResponse> bioMetricTemplateResponseCall = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getSPBioMetricTemplateRequest(new ConvertJsonToMap().jsonToMap(jsonObject));
            bioMetricTemplateResponseCall.enqueue(new Callback<SPBioMetricTemplateResponse>() {
                @Override
                public void onResponse(Call<SPBioMetricTemplateResponse> call, Response<SPBioMetricTemplateResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Only an HTTP 200 with a non-empty data list replaces the stored list; other
                    // codes and empty lists are ignored without a message, and only onFailure
                    // logs.
                    if (response.code() == 200 && response.body() != null) {
                        SPBioMetricTemplateResponse data = response.body();
                        if (data != null && data.getData() != null && data.getData().size() != 0) {
                            spIsoTemplateList=data.getData();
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

    /**
     * Downloads templates for the visit's ITGK, sending its ITGK code as User_LoginId, with the
     * same dialog and list-update rules as the user-code download.
     */
    private void callWebServiceForGetITGKIsoTemplate() {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getResources().getString(R.string.application_required_working_internet_connection));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FunctionName", "Confirm_Visit_by_LoginId");
            jsonObject.put("User_LoginId", singleObj.getItgkCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getResources().getString(R.string.loading), true);
            Call<ITGKBioMetricTemplateResponse> bioMetricTemplateResponseCall = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getITGKBioMetricTemplateRequest(new ConvertJsonToMap().jsonToMap(jsonObject));
            bioMetricTemplateResponseCall.enqueue(new Callback<ITGKBioMetricTemplateResponse>() {
                @Override
                public void onResponse(Call<ITGKBioMetricTemplateResponse> call, Response<ITGKBioMetricTemplateResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        ITGKBioMetricTemplateResponse data = response.body();
                        if (data != null && data.getData() != null && data.getData().size() != 0) {
                            itgkIsoTemplateList=data.getData();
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

    /**
     * Posts the confirmation: a 200 response whose getError() is false shows success and finishes
     * the activity, while getError() true, any other status code or a transport failure shows the
     * failure toast and keeps the screen open for another try.
     */
    private void callWebServiceForConfirmVisit(JSONObject jsonObject) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getResources().getString(R.string.loading), true);
            Call<ConfirmVisitResponse> confirmVisitResponseCall = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).confirmVisitBySPRequest(new ConvertJsonToMap().jsonToMap(jsonObject));
            confirmVisitResponseCall.enqueue(new Callback<ConfirmVisitResponse>() {
                @Override
                public void onResponse(Call<ConfirmVisitResponse> call, Response<ConfirmVisitResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getError()){
                            CommonUtils.showToast(mContext,"Visit Confirm Failed Please try again!");
                        }else {
                            CommonUtils.showToast(mContext,"Visit Confirm Successfully Completed");
                            finish();
                        }
                    } else {
                        CommonUtils.showToast(mContext,"Visit Confirm Failed Please try again!");
                    }
                }

                @Override
                public void onFailure(Call<ConfirmVisitResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                    CommonUtils.showToast(mContext,"Visit Confirm Failed Please try again!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the captured visitor template against each downloaded template in list order and
     * stops at the first match; with three templates where the second matches, indexes 0 and 1 are
     * checked and the flag ends true. The loading dialog is shown and dismissed within this same
     * UI-thread call.
     */
    private void prepareForVisitorISOMatching() {
        ProgressDialog progressDialog = ProgressDialog.show(mContext, "", getResources().getString(R.string.loading), true);
        if (spIsoTemplateList != null) {
            if (spIsoTemplateList.size() > 0) {
                for (int i = 0; i < spIsoTemplateList.size(); i++) {
                    String dbIsoTemplate = spIsoTemplateList.get(i).getBioMatricISOTemplate();
                    mainVerifyFlagVisitor = matchISOTemple(Enroll_TemplateVisitor, CommonUtils.dataDecode(dbIsoTemplate));
                    if (mainVerifyFlagVisitor) {
                        break;
                    }
                }
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }else {
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        } else {
            // No list yet: a fresh download is started, but it completes later, so this attempt
            // still fails and the user must tap match again.
            CommonUtils.showToast(mContext, "Visitor FingerPrint Not found please try again");
            callWebServiceForGetSPIsoTemplate();
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Same as the visitor matcher, but over itgkIsoTemplateList and Enroll_TemplateITGK, writing
     * mainVerifyFlagITGK.
     */
    private void prepareForITGKISOMatching() {
        ProgressDialog progressDialog = ProgressDialog.show(mContext, "", getResources().getString(R.string.loading), true);
        if (itgkIsoTemplateList != null) {
            if (itgkIsoTemplateList.size() > 0) {
                for (int i = 0; i < itgkIsoTemplateList.size(); i++) {
                    String dbIsoTemplate = itgkIsoTemplateList.get(i).getBioMatricISOTemplate();
                    // Each stored template string passes through CommonUtils.dataDecode before it
                    // is compared with the captured bytes.
                    mainVerifyFlagITGK = matchISOTemple(Enroll_TemplateITGK, CommonUtils.dataDecode(dbIsoTemplate));
                    if (mainVerifyFlagITGK) {
                        break;
                    }
                }
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }else {
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        } else {
            CommonUtils.showToast(mContext, "ITGK FingerPrint Not found please try again");
            callWebServiceForGetITGKIsoTemplate();
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Wraps the reader's matchIsoTemplates so that any exception counts as no match; synchronized
     * on the activity, so calls to this method never overlap.
     */
    private synchronized boolean matchISOTemple(byte[] Enroll_Template, byte[] storedBytes) {
        boolean verifyFlag = false;
        try {
            verifyFlag = tmf20lib.matchIsoTemplates(Enroll_Template,storedBytes);
        } catch (Exception e) {
            e.printStackTrace();
            verifyFlag = false;
        }
        return verifyFlag;
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reconnects after onStop disconnected the client, which makes onConnected fetch the
        // location again.
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        // Disconnects whenever the screen is stopped; onStart reconnects it.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Each new connection starts with a settings check rather than reading the location
        // directly.
        settingRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(mContext, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(mContext, "Connection Failed!", Toast.LENGTH_SHORT).show();
        // When the result carries a resolution it is started with request code 90000;
        // onActivityResult has no case for that code, so its result is not acted on here.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(SPConfirmVisitTatvikActivity.this,90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Log.i("Current Location", "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }

    public void settingRequest() {
        // Asks for high-accuracy updates every 10000 ms, accepting them as often as every 1000 ms;
        // getLocation reuses this request when no cached location exists.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // SUCCESS reads the location now; RESOLUTION_REQUIRED opens the system dialog, and
                // getLocation runs later from onActivityResult on RESULT_OK. Other status codes do
                // nothing, leaving the coordinates empty.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Ask the user to turn on location settings
                        try {
                            status.startResolutionForResult(SPConfirmVisitTatvikActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CHECK_SETTINGS is handled; cancelling the settings dialog leaves the
        // coordinates empty, which later blocks confirmation.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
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
     * Request code for the location-settings dialog raised in settingRequest and read back in
     * onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1000;

    public void getLocation() {
        // Without fine or coarse location permission it returns silently; nothing here requests
        // the permission, so the coordinates stay empty in that case.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A disconnected client is reconnected and this call ends; onConnected then runs
        // settingRequest, which calls back here.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
            return;
        }
        // A cached location is used at once; otherwise updates are requested with this activity as
        // listener, and onLocationChanged fills the strings.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation != null) {
            latitudeString=String.valueOf(mLastLocation.getLatitude());
            longitudeString= String.valueOf(mLastLocation.getLongitude());
        } else {
            // No cached location yet, wait for an update
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites the stored coordinates, so confirmation sends the most recent
        // location received.
        mLastLocation=location;
        latitudeString=String.valueOf(mLastLocation.getLatitude());
        longitudeString= String.valueOf(mLastLocation.getLongitude());
    }
}
