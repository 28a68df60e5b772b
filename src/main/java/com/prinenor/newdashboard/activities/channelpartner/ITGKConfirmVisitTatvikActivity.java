/*
 * Confirms a visit to an ITGK only after two fingerprints, one from the visitor and one from the
 * ITGK, are captured on a TMF20API reader, each matches one of the ISO templates downloaded for
 * its user, and a GPS position is known. onCreate connects a GoogleApiClient and starts both
 * template downloads. The location callbacks fill latitudeString and longitudeString, and the two
 * capture buttons fill the enrol byte arrays from a worker thread. The Match button then runs both
 * matchings and, when both pass and coordinates exist, posts the Confirm_Visit request and closes
 * the screen on success. The steps share state only through fields: the template lists, the
 * captured FMR bytes, the two verify flags and isCaptureRunning.
 */
package com.prinenor.newdashboard.activities.channelpartner;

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
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.ConfirmVisitResponse;
import com.prinenor.responsemodels.ITGKVisitList;
import com.prinenor.responsemodels.SPBioMetricTemplateResponse;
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

public class ITGKConfirmVisitTatvikActivity extends AppCompatActivity
        implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, Observer
{

    private AppCompatImageView imgBack;
    private AppCompatTextView txtDeviceStatus,txtCaptureITGK,txtCaptureVisitor,txtMatch;
    private ImageView imgFingerVisitor,imgFingerITGK;
    /**
     * Visit record passed in the intent under "deviceObj". Its request-by code selects the visitor
     * templates, and its ITGK code and id go into the confirm request, so it must be present
     * before any of those calls.
     */
    private ITGKVisitList.Datum singleObj;
    /**
     * Results of the latest matching pass. The prepare methods write them and
     * validateISOAndProceed reads them straight after. They are not reset between presses, so a
     * pass that skips matching keeps the earlier value.
     */
    private boolean mainVerifyFlagVisitor=false;
    private boolean mainVerifyFlagITGK=false;
    private TMF20API tmf20lib;
    private CaptureResult visitorCapture,itgkCapture;
    /**
     * FMR bytes from the last successful capture on each side. They stay null until a capture
     * succeeds, which is what validateISOAndProceed checks first. A later failed capture leaves
     * the earlier bytes in place.
     */
    private byte[] Enroll_TemplateVisitor,Enroll_TemplateITGK;
    /**
     * Stored templates from the server. Each list stays null until its download returns HTTP 200
     * with a non-empty list, and the prepare methods treat null as not found.
     */
    private List<SPBioMetricTemplateResponse.Datum> spIsoTemplateList,itgkIsoTemplateList;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Location mLastLocation;
    /**
     * Coordinates kept as strings. They stay null until a fix arrives, and the confirm request is
     * refused while either one is empty.
     */
    private String latitudeString, longitudeString;
    private Context mContext;
    private RelativeLayout parentLayout;
    /**
     * Shared by both capture buttons, so only one reader capture runs at a time. It is set on the
     * UI thread and cleared through runOnUiThread when the worker ends.
     */
    private boolean isCaptureRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itgk_confirm_visit_mantra);

        // initView must run before the builder below because it sets mContext, which the client,
        // the toasts and the web calls all use.
        initView();
        addEventListeners();
        //----gps code start-----------
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        if (mGoogleApiClient != null)
        {
            // A successful connect calls back onConnected, which checks location settings and then
            // reads the position into the coordinate fields.
            mGoogleApiClient.connect();
        } else
        {
            CommonUtils.showToast(mContext, "Location Service Not Enabled Please Enable Location Service!");
        }
        //-------gps code end-----
        callWebServiceForGetSPISOTemplate();
        // Both template downloads start as soon as the screen opens, so the lists are usually
        // filled before the user presses Match. Their results arrive asynchronously in the
        // Retrofit callbacks.
        callWebServiceForGetITGKISOTemplate();
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    private void initView()
    {
        mContext=ITGKConfirmVisitTatvikActivity.this;
        // The extra is cast to the visit record. Later code calls its getters without a null
        // check, so whoever starts this activity has to supply it.
        singleObj = (ITGKVisitList.Datum)getIntent().getSerializableExtra("deviceObj");
        // One TMF20API instance serves the status check in onResume, both captures and every
        // template match.
        tmf20lib = new TMF20API(mContext);

        imgBack=findViewById(R.id.imgBack);
        txtDeviceStatus=findViewById(R.id.txtDeviceStatus);
        imgFingerVisitor=findViewById(R.id.imgFingerVisitor);
        txtCaptureVisitor=findViewById(R.id.txtCaptureVisitor);
        imgFingerITGK=findViewById(R.id.imgFingerITGK);
        txtCaptureITGK=findViewById(R.id.txtCaptureITGK);
        txtMatch=findViewById(R.id.txtMatch);
        parentLayout=findViewById(R.id.parentLayout);
    }

    private void addEventListeners()
    {
        imgBack.setOnClickListener(this);
        txtCaptureVisitor.setOnClickListener(this);
        txtCaptureITGK.setOnClickListener(this);
        txtMatch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Routes each registered view by id: back closes the screen, the two capture labels start
        // a capture on their side, and Match starts validation.
        switch (view.getId())
        {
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
     * Checks run in a fixed order: both captures, then visitor matching, then ITGK matching, then
     * coordinates, then network, then the request. For example, if the visitor was captured but
     * the ITGK was not, only the ITGK toast appears and nothing is matched.
     */
    private void validateISOAndProceed()
    {
        if(Enroll_TemplateVisitor == null)
        {
            CommonUtils.showToast(mContext,"Please Capture Visitor FingerPrint");
        }
        else if(Enroll_TemplateITGK == null)
        {
            CommonUtils.showToast(mContext,"Please Capture ITGK FingerPrint");
        }
        else
        {
            // Both matchings run before either flag is read. When both sides fail, the dialog and
            // the wrong icon cover only the visitor side, because that branch is checked first.
            prepareForVisitorISOMatching();
            prepareForITGKISOMatching();
            if(!mainVerifyFlagVisitor)
            {
                showTwoActionDialog("Visitor FingerPrint Not Match Please try again!");
                imgFingerVisitor.setImageResource(R.drawable.wrong);
            }
            else if(!mainVerifyFlagITGK)
            {
                showTwoActionDialog("ITGK FingerPrint Not Match Please try again!");
                imgFingerITGK.setImageResource(R.drawable.wrong);
            }
            else
            {
                // Coordinates are required before anything is sent. Without them the code
                // reconnects location below instead of confirming, and the user has to press Match
                // again once a fix has arrived.
                if (!TextUtils.isEmpty(latitudeString) && !TextUtils.isEmpty(longitudeString))
                {
                    if (!CommonUtils.isNetworkAvailable(mContext))
                    {
                        CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
                    }
                    else
                    {
                        try
                        {

                            // Request body for the confirm call. It combines the visit record's
                            // ITGK code and id, the logged-in user code from preferences, and the
                            // current coordinates under the keys "lat" and "long".
                            JSONObject object = new JSONObject();
                            object.put("FunctionName", "Confirm_Visit");
                            object.put("itgkcode", singleObj.getItgkCode());
                            object.put("userId", RKCLChannelPartnerPreferences.getUserCode(mContext));
                            object.put("id", singleObj.getId());
                            object.put("lat", latitudeString);
                            object.put("long", longitudeString);
                            callWebServiceForConfirmVisit(object);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else
                {
                    //-------gps code start----------
                    CommonUtils.showToast(mContext, "Please Enable Location Service Before Confirm Visit.");
                    // The old client is disconnected and a new one is built, so its connect runs
                    // onConnected, settingRequest and getLocation again and can prompt the user to
                    // turn location on.
                    if (mGoogleApiClient != null)
                    {
                        mGoogleApiClient.disconnect();
                    }
                    mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(this)
                            .addApi(LocationServices.API).build();
                    if (mGoogleApiClient != null)
                    {
                        mGoogleApiClient.connect();
                    } else
                    {
                        CommonUtils.showToast(mContext, "Location Service Not Enabled Please Enable Location Service!");
                    }
                    //-------gps code end----------
                }
            }
        }

    }
    /**
     * Shows a modal message that closes only through its OK button, because setCancelable(false)
     * blocks back and outside taps.
     */
    private void showTwoActionDialog(String msgTxt)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(msgTxt)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id)
                    {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    //-------gps code start------------------
    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
        // Every successful connect re-checks the location settings before reading a position, so a
        // reconnect from validateISOAndProceed or onStart also refreshes the coordinates.
        settingRequest();
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        Toast.makeText(mContext, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
        Toast.makeText(mContext, "Connection Failed!", Toast.LENGTH_SHORT).show();
        // If Play services offers a resolution, its screen is launched. Otherwise only the error
        // code is logged and the coordinates stay as they were.
        if (connectionResult.hasResolution())
        {
            try
            {
                connectionResult.startResolutionForResult(ITGKConfirmVisitTatvikActivity.this, 90000);
            }
            catch (IntentSender.SendIntentException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            Log.i("Current Location", "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }
    /**
     * Builds a high-accuracy request with updates every 10 000 ms and no faster than every 1 000
     * ms, and asks whether the device settings meet it. RESOLUTION_REQUIRED opens the system
     * dialog with request code 1000, which onActivityResult handles. SUCCESS reads the location at
     * once. SETTINGS_CHANGE_UNAVAILABLE does nothing, so the coordinates stay unset.
     */
    public void settingRequest()
    {
        // mLocationRequest is kept in a field because getLocation reuses it when it has to request
        // updates.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>()
        {
            @Override
            public void onResult(LocationSettingsResult result)
            {
                final Status status = result.getStatus();

                switch (status.getStatusCode())
                {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try
                        {
                            status.startResolutionForResult(ITGKConfirmVisitTatvikActivity.this, 1000);
                        }
                        catch (IntentSender.SendIntentException e)
                        {

                        }
                        break;
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000, the settings dialog launched from settingRequest, is handled
        // here. By then mLocationRequest has already been built. RESULT_OK means the user turned
        // location on, so the position is read now.
        switch (requestCode)
        {
            case 1000:
                switch (resultCode)
                {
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
     * Takes one of three paths. With neither fine nor coarse permission granted it returns without
     * reading. If the client is not connected it reconnects, which returns here through
     * onConnected and settingRequest. Otherwise it uses the last known fix, or subscribes to
     * updates that arrive in onLocationChanged.
     */
    public void getLocation()
    {
        if (ActivityCompat.checkSelfPermission
                (
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission
                        (
                                mContext,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED)
        {
            // no location permission granted, nothing to read
        }
        else if (!mGoogleApiClient.isConnected())
        {
            mGoogleApiClient.connect();
        }
        else
        {
            // getLastLocation can return null when no fix is cached yet. That case falls through
            // to requesting updates below.
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            if (mLastLocation != null)
            {
                latitudeString = String.valueOf(mLastLocation.getLatitude());
                longitudeString = String.valueOf(mLastLocation.getLongitude());
            }
            else
            {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // Each update overwrites the stored fix and both strings, so the confirm request always
        // carries the most recent position received.
        mLastLocation = location;
        latitudeString = String.valueOf(mLastLocation.getLatitude());
        longitudeString = String.valueOf(mLastLocation.getLongitude());
    }

    @Override
    public void update(Observable observable, Object o)
    {

    }
    @Override
    protected void onStart()
    {
        super.onStart();
        // Reconnects after onStop disconnected the client, which re-runs the settings check and
        // refreshes the coordinates when the screen returns.
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected())
        {
            mGoogleApiClient.connect();
        }
    }
    @Override
    protected void onStop()
    {
        mGoogleApiClient.disconnect();
        super.onStop();
    }
    //-------gps code End------------------
    private void captureITGK()
    {
        // A second tap on either capture label is ignored while any capture is still running,
        // because both sides share this flag.
        if (isCaptureRunning)
        {
            return;
        }
        isCaptureRunning = true;
        imgFingerITGK.setImageResource(R.drawable.intermediate);
        // The capture call waits on the reader, so it runs on a worker thread. The result is
        // handed back through runOnUiThread because only the UI thread may touch the views.
        new Thread(() ->
        {
            try
            {
                DeviceInfo info = tmf20lib.getDeviceInfo();

                // The result goes into a field that the UI-thread block below reads after this
                // thread has finished assigning it.
                itgkCapture = tmf20lib.captureFingerprint(10000);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // When the reader call throws, the flag is cleared so capture can be tried again.
                // The indicator keeps its intermediate image.
                runOnUiThread(() -> isCaptureRunning = false);
                return;
            }
            runOnUiThread(() ->
            {
                isCaptureRunning = false;
                try
                {
                    // Only a non-null result with SUCCESS status stores new FMR bytes for ITGK
                    // matching. Any other status shows the wrong icon and the library's error
                    // string, and keeps whatever template an earlier capture left.
                    if (itgkCapture != null && TMF20ErrorCodes.SUCCESS == itgkCapture.getStatusCode())
                    {
                        imgFingerITGK.setImageResource(R.drawable.right);
                        String result = "";
                        result = result + itgkCapture.getErrorString();
                        txtDeviceStatus.setText(result);
                        Enroll_TemplateITGK = itgkCapture.getFmrBytes();
                    }
                    else
                    {
                        imgFingerITGK.setImageResource(R.drawable.wrong);
                        txtDeviceStatus.setText("Err Msg : " + itgkCapture.getErrorString());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            });
        }).start();
    }

    /**
     * Same flow as captureITGK, but writes the visitor result, icon and template. Because the two
     * share isCaptureRunning, a visitor capture cannot start while an ITGK capture is in progress.
     */
    public void captureVisitor()
    {
        if (isCaptureRunning)
        {
            return;
        }
        isCaptureRunning = true;
        imgFingerVisitor.setImageResource(R.drawable.intermediate);
        new Thread(() ->
        {
            try
            {
                DeviceInfo info = tmf20lib.getDeviceInfo();

                visitorCapture = tmf20lib.captureFingerprint(10000);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                runOnUiThread(() -> isCaptureRunning = false);
                return;
            }
            runOnUiThread(() ->
            {
                isCaptureRunning = false;
                try
                {
                    // Success stores the visitor FMR bytes that validateISOAndProceed requires.
                    // Failure marks the visitor side wrong and leaves any earlier template in
                    // place.
                    if (visitorCapture != null && TMF20ErrorCodes.SUCCESS == visitorCapture.getStatusCode())
                    {
                        imgFingerVisitor.setImageResource(R.drawable.right);
                        String result = "";
                        result = result + visitorCapture.getErrorString();
                        txtDeviceStatus.setText(result);
                        Enroll_TemplateVisitor = visitorCapture.getFmrBytes();
                    }
                    else
                    {
                        imgFingerVisitor.setImageResource(R.drawable.wrong);
                        txtDeviceStatus.setText("Err Msg : " + visitorCapture.getErrorString());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            });
        }).start();
    }
    @Override
    protected void onResume() {
        super.onResume();
        try
        {
            // Queries the reader each time the screen comes to the foreground, so reconnecting the
            // device updates the status line. A non-success result is shown as "Err Code : " plus
            // the code, a line break and the library's message.
            DeviceInfo info = tmf20lib.getDeviceInfo();
                if (TMF20ErrorCodes.SUCCESS == info.getErrorCode())
                {
                    txtDeviceStatus.setText("Device Connected");
                } else
                    {
                    String nwDeviceInfo = "";
                    nwDeviceInfo += "Err Code : " + info.getErrorCode() + "\n";
                    nwDeviceInfo += info.getErrorString();
                    txtDeviceStatus.setText(nwDeviceInfo);
                }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Scans the downloaded visitor templates in order. It decodes each stored string with
     * CommonUtils.dataDecode and matches it against the captured bytes, stopping at the first hit.
     * With three templates where the second matches, the loop ends at i = 1 with the flag true. If
     * none match, the flag holds the last result, which is false.
     */
    private void prepareForVisitorISOMatching()
    {
        ProgressDialog mProgressDialog=ProgressDialog.show(mContext, "", getString(R.string.loading),true);
        if (spIsoTemplateList!=null)
        {
            if(spIsoTemplateList.size()>0)
            {
                for (int i=0;i<spIsoTemplateList.size();i++ )
                {
                    String visitorIsoTemplateStr=spIsoTemplateList.get(i).getBioMatricISOTemplate();
                    byte[] visitorISOtemplateByteArray = CommonUtils.dataDecode(visitorIsoTemplateStr);
                    mainVerifyFlagVisitor=matchISOTemple(Enroll_TemplateVisitor,visitorISOtemplateByteArray);

                    if(mainVerifyFlagVisitor)
                    {
                        break;
                    }
                }
            }
        }
        else
        {
            // With no list there is nothing to match, so the flag keeps its previous value. A
            // fresh download is started so that a later press of Match can succeed.
            CommonUtils.showToast(mContext,"Visitor FingerPrint Not found please try again");
            callWebServiceForGetSPISOTemplate();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
    }
    /**
     * Same scan as the visitor side, but over the ITGK templates against the captured ITGK bytes,
     * writing mainVerifyFlagITGK.
     */
    private void prepareForITGKISOMatching()
    {
        ProgressDialog mProgressDialog=ProgressDialog.show(mContext, "", getString(R.string.loading),true);
        if (itgkIsoTemplateList!=null)
        {
            if(itgkIsoTemplateList.size()>0)
            {
                for (int i=0;i<itgkIsoTemplateList.size();i++ )
                {
                    String itgkIsoTemplateStr=itgkIsoTemplateList.get(i).getBioMatricISOTemplate();
                    byte[] itgkISOtemplateByteArray = CommonUtils.dataDecode(itgkIsoTemplateStr);
                    mainVerifyFlagITGK=matchISOTemple(Enroll_TemplateITGK,itgkISOtemplateByteArray);

                    if(mainVerifyFlagITGK)
                    {
                        break;
                    }
                }
            }
        }
        else
        {
            CommonUtils.showToast(mContext,"ITGK FingerPrint Not found please try again");
            callWebServiceForGetITGKISOTemplate();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
    }
    /**
     * Wraps the library match so that any exception counts as no match instead of reaching the
     * caller. It is synchronized on the activity, so calls to it never overlap.
     */
    private synchronized boolean matchISOTemple(byte[] probISOTemplate, byte[] galleryISOTemplate) {
        boolean mainVerifyFlag = false;
        try {
            mainVerifyFlag = tmf20lib.matchIsoTemplates(probISOTemplate, galleryISOTemplate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return mainVerifyFlag;
    }
    /**
     * Downloads the visitor's stored templates, keyed by the visit record's request-by code. A
     * list is kept only when the reply is HTTP 200 with a non-empty data list. Any other outcome
     * leaves spIsoTemplateList unchanged, at first null, which visitor matching reports as not
     * found.
     */
    private void callWebServiceForGetSPISOTemplate() {
        if (!CommonUtils.isNetworkAvailable(mContext))
        {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
        else
        {
            JSONObject object = new JSONObject();
            try
            {

                object.put("FunctionName", "Confirm_Visit_by_UserCode");
                // Using the request-by code of the visit record is what makes this list belong to
                // the visitor, not to the logged-in user.
                object.put("User_Code", singleObj.getRequestBy());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                // The loading dialog is closed in both the success and failure callbacks, so it
                // stays up until the reply or the error arrives.
                ProgressDialog mProgressDialog=ProgressDialog.show(mContext, "", getString(R.string.loading),true);

                RKCLController mConfigRequest = RKCLController.getInstance();
                RKCLEndPointInterface apiInterface = mConfigRequest.getRequestQueue().create(RKCLEndPointInterface.class);

                // The JSON body is turned into a map by ConvertJsonToMap, which is the form the
                // endpoint method takes. The call is queued asynchronously, so this method returns
                // before the list is set.
                Call<SPBioMetricTemplateResponse> mySPBioMetricTemplateResponse = apiInterface.getSPBioMetricTemplateRequest(new ConvertJsonToMap().jsonToMap(object));
                mySPBioMetricTemplateResponse.enqueue(new Callback<SPBioMetricTemplateResponse>()
                {
                    @Override
                    public void onResponse(Call<SPBioMetricTemplateResponse> call, Response<SPBioMetricTemplateResponse> response)
                    {
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                        {
                            mProgressDialog.dismiss();
                        }
                        if (response.code() == 200)
                        {
                            if (response.body() != null)
                            {
                                SPBioMetricTemplateResponse spBioMetricTemplateResponseObj = response.body();
                                if (spBioMetricTemplateResponseObj!=null)
                                {
                                    if (spBioMetricTemplateResponseObj.getData() != null)
                                    {
                                        if (spBioMetricTemplateResponseObj.getData().size() != 0)
                                        {
                                            spIsoTemplateList = spBioMetricTemplateResponseObj.getData();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SPBioMetricTemplateResponse> call, Throwable t)
                    {
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                        {
                            mProgressDialog.dismiss();
                        }
                        t.printStackTrace();
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same request and endpoint as the visitor download, but keyed by the logged-in user code from
     * preferences. It fills itgkIsoTemplateList, which ITGK matching scans.
     */
    private void callWebServiceForGetITGKISOTemplate() {
        if (!CommonUtils.isNetworkAvailable(mContext))
        {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
        else
        {
            JSONObject object = new JSONObject();
            try
            {

                object.put("FunctionName", "Confirm_Visit_by_UserCode");
                object.put("User_Code", RKCLChannelPartnerPreferences.getUserCode(mContext));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                ProgressDialog mProgressDialog=ProgressDialog.show(mContext, "", getString(R.string.loading),true);

                RKCLController mConfigRequest = RKCLController.getInstance();
                RKCLEndPointInterface apiInterface = mConfigRequest.getRequestQueue().create(RKCLEndPointInterface.class);

                Call<SPBioMetricTemplateResponse> mySPBioMetricTemplateResponse = apiInterface.getSPBioMetricTemplateRequest(new ConvertJsonToMap().jsonToMap(object));
                mySPBioMetricTemplateResponse.enqueue(new Callback<SPBioMetricTemplateResponse>()
                {
                    @Override
                    public void onResponse(Call<SPBioMetricTemplateResponse> call, Response<SPBioMetricTemplateResponse> response)
                    {
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                        {
                            mProgressDialog.dismiss();
                        }
                        if (response.code() == 200)
                        {
                            if (response.body() != null)
                            {
                                SPBioMetricTemplateResponse spBioMetricTemplateResponseObj = response.body();
                                if (spBioMetricTemplateResponseObj!=null)
                                {
                                    if (spBioMetricTemplateResponseObj.getData() != null)
                                    {
                                        if (spBioMetricTemplateResponseObj.getData().size() != 0)
                                        {
                                            // An empty data list is not stored, so ITGK matching
                                            // sees null and asks for a new download rather than
                                            // scanning nothing.
                                            itgkIsoTemplateList = spBioMetricTemplateResponseObj.getData();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SPBioMetricTemplateResponse> call, Throwable t)
                    {
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                        {
                            mProgressDialog.dismiss();
                        }
                        t.printStackTrace();
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Posts the confirm body built in validateISOAndProceed. On HTTP 200 with a body, getError
     * true shows a failure toast and keeps the screen open for another try. false shows success
     * and closes the activity. A non-200 reply or an empty body only closes the loading dialog.
     */
    private void callWebServiceForConfirmVisit(JSONObject object)
    {
        try
        {
            ProgressDialog mProgressDialog=ProgressDialog.show(mContext, "", getString(R.string.loading),true);

            RKCLController mConfigRequest = RKCLController.getInstance();
            RKCLEndPointInterface apiInterface = mConfigRequest.getRequestQueue().create(RKCLEndPointInterface.class);

            Call<ConfirmVisitResponse> myITGKCodeValidateResponse = apiInterface.confirmVisitBySPRequest(new ConvertJsonToMap().jsonToMap(object));
            myITGKCodeValidateResponse.enqueue(new Callback<ConfirmVisitResponse>()
            {
                @Override
                public void onResponse(Call<ConfirmVisitResponse> call, Response<ConfirmVisitResponse> response)
                {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                    {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null)
                        {
                            if(response.body().getError())
                            {
                                CommonUtils.showToast(mContext,"Visit Confirm Failed Please try again!");
                            }
                            else
                            {
                                CommonUtils.showToast(mContext, "Visit Confirm Successfully Completed");
                                // Closing the screen ends the flow, so the captured templates and
                                // coordinates are not reused for another confirm.
                                finish();
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ConfirmVisitResponse> call, Throwable t)
                {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                    {
                        mProgressDialog.dismiss();
                    }
                    // A network failure only closes the dialog and logs the error. No message is
                    // shown, and the user can press Match again.
                    t.printStackTrace();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
