/*
 * Confirms a scheduled visit by capturing two fingerprints on an MFS100 scanner, one for the
 * visitor and one for the ITGK side, and matching each against a list of ISO templates fetched
 * from the server. onCreate parses the visit from the intent, requests both template lists through
 * LiveDataBus, creates the scanner and attaches one VisitClickListenerMantra to each of the three
 * buttons. Template lists arrive later in onSuccess, and captured templates are copied in by
 * storeVisitorTemplate and storeItgkTemplate. submitVisit needs both captures, runs the matching
 * and posts the encrypted confirmation, whose response finishes the activity. The scanner is
 * initialised in onCreate and onStart, uninitialised in onStop and disposed in onDestroy, and the
 * class also holds location-permission and GPS prompt helpers.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.rentevan.mfs100.FingerData;
import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKLearnerBioMetricTemplateBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivityItgkConfirmVisitBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Implements LiveDataEvents to receive network results and MFS100Event to receive scanner attach,
 * detach and host-check callbacks.
 */
public class ITGKConfirmVisitMantraActivity  extends AppCompatActivity implements LiveDataEvents, MFS100Event {


    /**
     * Set to this in onCreate and used as the Context for toasts, the session, the data bus and
     * the posted toast Runnables.
     */
    public ITGKConfirmVisitMantraActivity activity;

    public SharedHelper session;

    public LiveDataBus dataBus;

    public ActivityItgkConfirmVisitBinding binding;

    /**
     * Deserialized from the "deviceObj" extra; its ids, date and codes are what submitVisit sends
     * to the server.
     */
    public SpVisitListBean.DataItem visitItem;

    /**
     * Stays null until a template response passes validation and holds at least one entry;
     * submitVisit treats null as "not found".
     */
    public List<ITGKLearnerBioMetricTemplateBean.DataClass> visitorTemplates;


    public List<ITGKLearnerBioMetricTemplateBean.DataClass> itgkTemplates;

    /**
     * Private copies of the last captured ISO templates, null until a capture is stored;
     * submitVisit stops with a toast while either is null.
     */
    public byte[] visitorIso,itgkIso ;

    public static final int INITIAL_STATE = 0;

    /**
     * purposeCode is sent as Api_for, and the two staff codes are taken from whichever server
     * template entry matched.
     */
    public String purposeCode,visitorStaffCode,itgkStaffCode;

    /**
     * Overwritten on every loop step in submitVisit, so after a loop each is true only if a break
     * happened on a match.
     */
    public boolean visitorMatched =false,itgkMatched = false;

    public LocationManager locationManager;
    public boolean gpsRequested = false;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    /**
     * One shared object reused by every submit; put replaces existing keys, so a repeated submit
     * overwrites the same fields.
     */
    public final JSONObject visitParams = new JSONObject();
    /**
     * The store methods copy a capture only while this is Capture; any other value leaves the
     * previous template in place.
     */
    public ScanMode mode = ScanMode.Capture;
    public enum ScanMode{Capture, Verify};

    public final int timeoutMs = 10000;

    /**
     * Stays null if construction in onCreate throws; onStart builds it again in that case.
     */
    public MFS100 scanner = null;
    public boolean bSSensorStatus = false;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Init returns 0 on success or an error code that GetErrorMsg turns into text; any exception,
     * including a null scanner, shows the connect-device message instead.
     */
    public void initDevice() {
        try {
            int ret = scanner.Init();
            if (ret != 0) {
                showMessage(scanner.GetErrorMsg(ret));
            } else {

                showMessage("Device Connected");
            }
        } catch (Exception ex) {
            showMessage("Please connect bio-metric device properly");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_itgk_confirm_visit_tatvik);

        dialogBuilder = new AlertDialog.Builder(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        activity = ITGKConfirmVisitMantraActivity.this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        setTitle("Confirm Visit");



        // The visit arrives as a JSON string under "deviceObj" and is parsed with Gson; the
        // purpose code defaults to "" when absent.
        String visitJson = getIntent().getExtras().getString("deviceObj", "");
        visitItem = new Gson().fromJson(visitJson, SpVisitListBean.DataItem.class);
        purposeCode = getIntent().getExtras().getString("purpose_code","");



        session = new SharedHelper(activity);

        dataBus = new LiveDataBus(activity,  this);

        try {
            JSONObject jsonObject = new JSONObject();
            // For role id "23" the first list is looked up by the session user's code and the
            // second by the visit's ITGK code; for every other role the first uses the visit's SP
            // code and the second the session user's code.
            if(session.getUserRoleId().equalsIgnoreCase("23")){
                jsonObject.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(session.getUserCode()));
            }else {
                jsonObject.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(visitItem.getSp_code()));
            }
            // The call only starts the request; the list is stored later in onSuccess.
            dataBus.spFingerMatchList(jsonObject, true);
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked and ends onCreate.
            throw new RuntimeException(e);
        }

        try {
            JSONObject jsonObject = new JSONObject();
            if(session.getUserRoleId().equalsIgnoreCase("23")){
                jsonObject.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(visitItem.getItgk_code()));
            }else {
                jsonObject.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(session.getUserCode()));
            }

            dataBus.ItgkFingerMatchList(jsonObject, true);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        // If construction fails the scanner stays null, and the initDevice call below then reports
        // the connect-device message.
        try {
            scanner = new MFS100(this);
            scanner.SetApplicationContext(ITGKConfirmVisitMantraActivity.this);
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        initDevice();


        // The int argument tells the shared listener class which of the three buttons it serves.
        binding.btnCaptureVisitor.setOnClickListener(new VisitClickListenerMantra(this, 0));

        binding.btnCaptureItgk.setOnClickListener(new VisitClickListenerMantra(this, 1));

        binding.btnSubmit.setOnClickListener(new VisitClickListenerMantra(this, 2));


    }

    @Override
    public void onDestroy() {
        // Dispose is called only on a scanner that was actually constructed.
        if (scanner != null) {
            scanner.Dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // On a first launch onCreate has already called initDevice, so Init runs again here; after
        // onStop has uninitialised the device, this re-initialises it when the activity returns.
        if (scanner == null) {
            scanner = new MFS100(this);
            scanner.SetApplicationContext(this);
        } else {
            initDevice();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // The device is released whenever the activity leaves the screen and is initialised again
        // in onStart.
        UnInitScanner();
        super.onStop();
    }


    /**
     * A nonzero UnInit result is shown as a connect-device prompt; exceptions, such as from a null
     * scanner, are only logged.
     */
    public void UnInitScanner() {
        try {
            int ret = scanner.UnInit();
            if (ret != 0) {
                try {
                    showMessage("Please connect device");
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            } else {
                showMessage("Un-init Success");

            }
        } catch (Exception ex) {
            Log.e("UnInitScanner.EX", ex.toString());
        }
    }

    // Scanner callbacks may arrive off the main thread
    public void showMessage( final String msg) {
        // The Runnable is posted to the main looper, so the toast appears only after this method
        // returns, whatever thread called it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppUtils.showToast(activity, msg);
            }
        });

    }

    /**
     * Allocates an array of exactly the template's length and copies into it, so later changes to
     * the FingerData do not reach visitorIso.
     */
    public void storeVisitorTemplate(FingerData fingerData){
        if (mode.equals(ScanMode.Capture)) {
            visitorIso = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, visitorIso, 0, fingerData.ISOTemplate().length);
        }

    }




    /**
     * Same copy as for the visitor, but into itgkIso, which submitVisit matches against
     * itgkTemplates.
     */
    public void storeItgkTemplate(FingerData fingerData){
        if (mode.equals(ScanMode.Capture)) {
            itgkIso = new byte[fingerData.ISOTemplate().length];
            System.arraycopy(fingerData.ISOTemplate(), 0, itgkIso, 0, fingerData.ISOTemplate().length);
        }

    }



    /**
     * The host-check error text is shown as a toast, and any exception from showing it is ignored.
     */
    @Override
    public void OnHostCheckFailed(String err) {
        try {
            showMessage(err);
        } catch (Exception ex) {
        }
    }

    /**
     * Each branch checks the ApiType; a template list is replaced only when the payload passes
     * JWTUtils.isValidRequest and parses to a non-empty list, so an invalid or empty reply leaves
     * the earlier value, null on first load.
     */
    @Override
    public void onSuccess(LiveDataBean data, ApiType type) {
        if(type == ApiType.ITGK_CONFIRM_VISIT_ISO_TEMPLATE_SP){
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean bmt = JWTUtils.parseResponse(responseBean.getData(),ITGKLearnerBioMetricTemplateBean.class);
                if (bmt != null && bmt.getData() != null && bmt.getData().size() > 0) {
                    visitorTemplates = bmt.getData();
                }
            }

        }


        // Fills the same visitorTemplates field as the branch above, so whichever of the two
        // responses arrives last with data wins.
        if(type == ApiType.FINGER_BIO_DATA_LIST_SP){
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean bmt = JWTUtils.parseResponse(responseBean.getData(),ITGKLearnerBioMetricTemplateBean.class);
                if (bmt != null && bmt.getData() != null && bmt.getData().size() > 0) {
                    visitorTemplates = bmt.getData();
                }
            }

        }


        if(type == ApiType.ITGK_CONFIRM_VISIT_ISO_TEMPLATE_ITGK){
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean bmt = JWTUtils.parseResponse(responseBean.getData(),ITGKLearnerBioMetricTemplateBean.class);
                if (bmt != null && bmt.getData() != null && bmt.getData().size() > 0) {
                    itgkTemplates = bmt.getData();
                }
            }
        }

        // Fills itgkTemplates like the ITGK branch above, with the same last-arrival-wins effect.
        if(type == ApiType.FINGER_BIO_DATA_LIST_ITGK){
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean bmt = JWTUtils.parseResponse(responseBean.getData(),ITGKLearnerBioMetricTemplateBean.class);
                if (bmt != null && bmt.getData() != null && bmt.getData().size() > 0) {
                    itgkTemplates = bmt.getData();
                }
            }
        }

        // This confirmation finishes only on a valid JWT payload, while the branch below uses
        // HTTP-style status 200 instead.
        if (type == ApiType.ITGK_CONFIRM_VISIT) {
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                AppUtils.showToast(activity, responseBean.getMessage());

                finish();
            }

        }

        if (type == ApiType.ITGK_NCR_VISIT_CONFIRM_BIO) {
            ResponseBean responseBean = (ResponseBean) data;

            if (responseBean.getStatus()==200) {
                AppUtils.showToast(activity, responseBean.getMessage());
                finish();
            }

        }

    }

    /**
     * Every failure is shown as a toast; an expired session also clears stored data and restarts
     * at HomeActivity as a new task with the old stack cleared.
     */
    @Override
    public void onFailure(String message) {
        AppUtils.showToast(activity, message);

        if (AppUtils.isSessionExpired(message)) {
            session.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home) {

            finish();
            return  true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
        int ret;
        if (!hasPermission) {
            showMessage("Permission denied");
            return;
        }
        // Supported vendor ids; the product id tells whether firmware must be loaded first
        if (vid == 1204 || vid == 11279) {
            if (pid == 34323) {
                ret = scanner.LoadFirmware();
                if (ret != 0) {
                    showMessage(scanner.GetErrorMsg(ret));
                } else {
                    showMessage("Device Connected");
                }
            } else if (pid == 4101) {
                ret = scanner.Init();
                if (ret != 0) {
                    showMessage(scanner.GetErrorMsg(ret));
                } else {
                    showMessage("Device Connected");
                }
            }
        }
    }

    @Override
    public void OnDeviceDetached() {
        // Uninitialises before reporting removal, so a reattach goes through OnDeviceAttached
        // again.
        UnInitScanner();
        showMessage("Device removed");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    promptEnableGps();
                } else {
                    startLocationUpdates(false);
                }
            } else {

                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Location permission is required for this app. Please enable it in settings.")
                            .setCancelable(true)
                            .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            });

                    dialog = builder.create();
                    // Check if the AlertDialog is already showing before showing dialog
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }

            }
        }
    }




    /**
     * Reuses the shared dialogBuilder; the dialog has only a "Yes" button, which sets gpsRequested
     * and opens the system location-source settings, and it can be dismissed by cancelling.
     */
    public void promptEnableGps() {
        if (!isFinishing()) {

            dialogBuilder.setMessage("Location services are disabled. Go to setting and enable GPS").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {

                    gpsRequested = true;
                    startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }

            });

            dialog = dialogBuilder.create();

            // Check if the AlertDialog is already showing before showing dialog
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }


    /**
     * With newRequest a loading dialog is shown and handed to LocationUpdateListener, which also
     * gets request id 1; the listener receives the updates registered below.
     */
    public void startLocationUpdates(boolean newRequest) {
        Dialog loading = null;
        if (newRequest) {
            loading = AppUtils.createLoadingDialog(this);
            loading.show();
        }

        // This local LocationManager shadows the field set in onCreate.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        LocationUpdateListener locListener = new LocationUpdateListener(ITGKConfirmVisitMantraActivity.this, newRequest, locationManager, loading, 1);
        if (locationManager == null) {
            return;
        }
        // Without any location permission, only check the location settings
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            SettingsClient settingsClient = LocationServices.getSettingsClient(this);

            settingsClient.checkLocationSettings(builder.build()).addOnCompleteListener(new ActivityResultHandler(this, 12));


        } else {
            // With permission, the same listener is registered on both GPS and network providers,
            // at most every 5000 ms or after 10 metres of movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, locListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10, locListener);
        }

    }

    /**
     * The dialog cannot be cancelled by tapping outside; CLOSE only dismisses it.
     */
    public void showAlert(String msg) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("CLOSE", (dialog, which) -> {

                })
                .create()
                .show();
    }

    // A match score of 96 or more counts as the same finger
    public synchronized boolean matchTemplates(byte[] probTemplate, byte[] refTemplate){
        // MatchISO returns a score, or a negative value on error; for example 95 gives false, 96
        // gives true, and an exception also gives false. Synchronized, so matches on this activity
        // run one at a time.
        try{
            boolean status = false;
            int ret = scanner.MatchISO(probTemplate, refTemplate);
            if (ret >= 0) {
                if (ret >= 96) {
                    status = true;
                }
            }
            return status;

        }catch (Exception e){
            e.printStackTrace();
            return false;

        }

    }

    /**
     * Runs on the click thread: it checks both captures, searches both template lists, reports a
     * failed match with an alert and a wrong-mark image, checks the network, then posts the
     * confirmation.
     */
    public void submitVisit(){

        // Aliases the shared visitParams, so the puts below change that field directly.
        JSONObject params = visitParams;


        // Both captures are checked before any dialog is shown, so a missing capture returns with
        // nothing to dismiss.
        if(visitorIso==null){
            AppUtils.showToast(ITGKConfirmVisitMantraActivity.this, "Please Capture Visitor FingerPrint");
            return;
        }

        if(itgkIso==null){
            AppUtils.showToast(ITGKConfirmVisitMantraActivity.this, "Please Capture ITGK FingerPrint");
            return;
        }

        // The dialog is shown and dismissed within this same call, since matching is synchronous.
        Dialog pd = android.app.ProgressDialog.show(ITGKConfirmVisitMantraActivity.this, "", getString(R.string.loading), true);
        // Linear search where the first entry scoring 96 or more wins: with three entries where
        // the second scores 97, the loop stops at index 1 and takes its staff code. If the list is
        // null, visitorMatched is not reset and keeps any value from an earlier submit, false on
        // the first.
        if (visitorTemplates != null) {

            if (visitorTemplates.size() > 0) {
                for (int i = 0; i < visitorTemplates.size(); i++) {
                    String enc = visitorTemplates.get(i).getBioMatric_ISO_Template();
                    // Each stored template string is decoded to bytes before being compared with
                    // the capture.
                    visitorMatched = matchTemplates(visitorIso, AppUtils.decodeToBytes(enc));

                    if (visitorMatched) {
                        visitorStaffCode = visitorTemplates.get(i).getStaff_Code();
                        break;
                    }
                }

            }

        } else {
            AppUtils.showToast(ITGKConfirmVisitMantraActivity.this, "Visitor FingerPrint Not found please try again");
        }
        if (pd != null && pd.isShowing()) pd.dismiss();


        // ITGK fingerprint

        Dialog pd1 = android.app.ProgressDialog.show(ITGKConfirmVisitMantraActivity.this, "", getString(R.string.loading), true);
        if (itgkTemplates != null) {

            if (itgkTemplates.size() > 0) {
                for (int i = 0; i < itgkTemplates.size(); i++) {
                    String enc = itgkTemplates.get(i).getBioMatric_ISO_Template();
                    itgkMatched = matchTemplates(itgkIso, AppUtils.decodeToBytes(enc));

                    if (itgkMatched) {
                        itgkStaffCode = itgkTemplates.get(i).getStaff_Code();
                        break;
                    }
                }

            }

        } else {
            AppUtils.showToast(ITGKConfirmVisitMantraActivity.this, "ITGK FingerPrint Not found please try again");
        }
        if (pd1 != null && pd1.isShowing()) pd1.dismiss();


        // The visitor is checked first, so when both fail only the visitor alert and mark appear.
        if (!visitorMatched) {
            showAlert("Visitor FingerPrint Not Match Please try again!");
            binding.imgVisitorStatus.setImageResource(R.drawable.wrong);

            return;
        }

        if (!itgkMatched) {
            showAlert("ITGK FingerPrint Not Match Please try again!");
            binding.imgItgkStatus.setImageResource(R.drawable.wrong);
            return;
        }

        //check internet
        if (!AppUtils.isNetworkAvailable(ITGKConfirmVisitMantraActivity.this)) {
            AppUtils.showToast(ITGKConfirmVisitMantraActivity.this, getString(R.string.please_check_internet_connection));
            return;
        }

        // Every value is encrypted with JavaCipher under the field name the server expects; the
        // staff codes come from the matched entries.
        try {
            params.put("visit_code", JavaCipher.encrypt(visitItem.getId()));
            params.put("visit_date", JavaCipher.encrypt(visitItem.getVisit_date()));
            params.put("visit_roll", JavaCipher.encrypt(visitItem.getNCRVisit_UserRoll()));
            params.put("visit_Loginid", JavaCipher.encrypt(visitItem.getSp_code()));
            params.put("ITGK_Staff_Code", JavaCipher.encrypt(itgkStaffCode));
            params.put("ITGK_Code", JavaCipher.encrypt(visitItem.getItgk_code()));
            params.put("Visiter_Staff_Code", JavaCipher.encrypt(visitorStaffCode));
            params.put("Api_for", JavaCipher.encrypt(purposeCode));


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        // The reply reaches onSuccess, where either confirm branch shows the server message and
        // finishes on success.
        dataBus.ItgkVisitConfirmBio(params, true);
    }

}
