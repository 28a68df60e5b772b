/*
 * Confirms a scheduled visit by matching two live fingerprints, the visitor's and the ITGK's,
 * against template lists fetched from the server, and then posts the visit with the staff codes
 * that matched. onCreate reads the visit item from the intent, requests both template lists
 * through LiveDataBus and creates the MorfinAuth scanner; onSuccess stores the returned lists.
 * Each capture button sets captureTarget and starts a device capture, and the SDK later calls
 * OnComplete, which extracts an FMR_V2011 template, shows the finger image and stores the template
 * in the field that captureTarget selects. submitVisit needs both templates, reruns matching
 * through matchTemplates, and sends the encrypted request only when both match flags are true.
 * Location helpers handle permission results, GPS prompts and provider updates.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.rentevan.mfs100.FingerData;
import com.rentevan.morfinauth.DeviceInfo;
import com.rentevan.morfinauth.MorfinAuth;
import com.rentevan.morfinauth.MorfinAuth_Callback;
import com.rentevan.morfinauth.enums.DeviceDetection;
import com.rentevan.morfinauth.enums.ImageFormat;
import com.rentevan.morfinauth.enums.TemplateFormat;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKLearnerBioMetricTemplateBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivityItgkConfirmVisitTatvikBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Acts as the LiveDataEvents receiver for network results (onSuccess, onFailure) and as the
 * MorfinAuth_Callback receiver for scanner events, so both kinds of result come back into the
 * shared fields below.
 */
public class ITGKConfirmVisitMantra500Activity extends AppCompatActivity implements LiveDataEvents, MorfinAuth_Callback {

    /**
     * Set to this in onCreate and used as the Context for toasts, dialogs and helpers; it is null
     * before onCreate runs.
     */
    public ITGKConfirmVisitMantra500Activity activity;
    public SpVisitListBean.DataItem visitItem;
    public String purposeCode;
    public LiveDataBus liveDataBus;
    public SharedHelper session;
    /**
     * Server-side template lists. Each stays null until onSuccess receives a non-empty list for
     * its side, and a later non-empty response replaces the whole list.
     */
    public List<ITGKLearnerBioMetricTemplateBean.DataClass> visitorTemplates;
    public List<ITGKLearnerBioMetricTemplateBean.DataClass> itgkTemplates;
    /**
     * Probe templates from the latest capture, trimmed to exact length; submitVisit refuses to
     * continue while either one is null.
     */
    public byte[] visitorIsoTemplate;
    public byte[] itgkIsoTemplate;
    /**
     * Reset to false at the start of every verify pass and set by its match loop, so they describe
     * only the latest pass.
     */
    public boolean visitorMatched = false;
    public boolean itgkMatched = false;

    /**
     * Staff codes taken from the first stored template that matched, then encrypted into the
     * submit payload.
     */
    public String visitorStaffCode, itgkStaffCode;
    public ActivityItgkConfirmVisitTatvikBinding binding;
    // Location
    public LocationManager locationManager;
    /**
     * Reused as the submit payload, so a second submit overwrites the same keys rather than
     * building a new object.
     */
    public final JSONObject visitJson = new JSONObject();
    public AlertDialog.Builder alertBuilder;
    public AlertDialog alertDialog;
    public boolean gpsPromptShown = false;

    // Mantra
    public static final int STATUS_IDLE = 0;
    /**
     * Left null if the constructor throws and set back to null in onDestroy; the capture buttons
     * check for null before calling Capture.
     */
    public MorfinAuth morfinAuth;
    /**
     * loadCapturedImage reads its Width and Height to size the image buffer, and while this is
     * null it shows a toast and skips the image.
     */
    public DeviceInfo deviceInfo;

    /**
     * Selects which template field and which image view a completed capture fills. Any value other
     * than 0, including the initial -1, is routed to the ITGK side.
     */
    public int captureTarget = -1; // 0 = visitor, otherwise ITGK
    /**
     * The capture methods store a template only in Capture mode; both buttons set this back to
     * Capture.
     */
    public CaptureMode captureMode = CaptureMode.Capture;
    /**
     * Set true once Capture has been started and cleared first thing in OnComplete.
     */
    public boolean capturing = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation for this screen passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * In Verify mode, captureVisitorTemplate and captureItgkTemplate do nothing.
     */
    public enum CaptureMode
    {
        Capture, Verify
    }

    // ─────────────────────────────────────────────
    // MorfinAuth_Callback Implementation
    // ─────────────────────────────────────────────

    @Override
    public final void OnDeviceDetection(String id, DeviceDetection deviceDetection) {
        // Shows the detection enum's name as a toast. showDeviceMessage posts it to the main
        // looper, so this works whatever thread the SDK calls from.
        showDeviceMessage(deviceDetection.toString());
    }

    @Override
    public final void OnPreview(int errorCode, int qualityScore, byte[] img) {
        // Live preview — not used in this flow
    }

    @Override
    public final void OnFingerPosition(int errorCode, int fingerPosition) {
        // Not used
    }

    /**
     * Final step of a capture started by a button. On success it shows the image, pulls an
     * FMR_V2011 template and hands it to the visitor or ITGK store; every failure is reported
     * through a UI-thread runnable.
     */
    @Override
    public final void OnComplete(int ErrorCode, int quality, int actuallySize) {
        // Cleared before any branching, so the failure paths also leave capturing false.
        capturing = false;
        // Both a zero error code and a positive data size are required; anything else goes to the
        // error runnable with the SDK code and index 1.
        if (ErrorCode == 0 && actuallySize > 0) {
            try {
                // Load and display captured image
                loadCapturedImage();

                // Get ISO template using GetTemplate
                byte[] isoTemplate = new byte[4096];
                // One-element array used as an out-parameter that receives the number of bytes
                // GetTemplate wrote into the 4096-byte buffer.
                int[] isoTemplateSize = new int[1];
                // matchTemplates also passes FMR_V2011, so the probe and the stored templates are
                // compared in the same format.
                int isoResult = morfinAuth.GetTemplate(isoTemplate, isoTemplateSize, TemplateFormat.FMR_V2011);

                if (isoResult == 0 && isoTemplateSize[0] > 0) {
                    // Create a copy of the template with the exact size
                    byte[] finalTemplate = new byte[isoTemplateSize[0]];
                    // Trims the template to its real length; for example, a reported size of 512
                    // yields a 512-byte array instead of carrying the 3584 unused bytes of the
                    // buffer.
                    System.arraycopy(isoTemplate, 0, finalTemplate, 0, isoTemplateSize[0]);

                    // Create FingerData for compatibility with existing capture methods
                    FingerData fingerData = new FingerData();

                    // Writes the private ISOTemplate field so that fingerData.ISOTemplate()
                    // returns these bytes to the capture methods below.
                    try {
                        // Try to set the ISOTemplate using reflection
                        Field f = FingerData.class.getDeclaredField("ISOTemplate");
                        f.setAccessible(true);
                        f.set(fingerData, finalTemplate);
                    } catch (Exception e) {
                        // Fallback when the field cannot be set: the template is stored directly
                        // and matched at once. Execution then still falls through to the routing
                        // below, where the capture method keeps the directly stored field.
                        Log.e("MFS500", "Error setting FingerData ISOTemplate: " + e.getMessage(), e);
                        // Store template directly based on capture target
                        if (captureTarget == 0) {
                            visitorIsoTemplate = finalTemplate;
                            verifyVisitorFingerprint();
                        } else {
                            itgkIsoTemplate = finalTemplate;
                            verifyItgkFingerprint();
                        }
                    }

                    // Route to appropriate capture method
                    if (captureTarget == 0) {
                        captureVisitorTemplate(fingerData);
                    } else {
                        captureItgkTemplate(fingerData);
                    }

                    Log.d("MFS500", "ISO template captured (FMR_V2011), length: " + isoTemplateSize[0]);
                } else {
                    Log.e("MFS500", "GetTemplate failed, result: " + isoResult + ", templateLen: " + isoTemplateSize[0] +
                            " (" + morfinAuth.GetErrorMessage(isoResult) + ")");
                    // Reports the GetTemplate result code through the error runnable with index 0,
                    // which is distinct from the capture-failure index 1.
                    runOnUiThread(new ErrorCodeMessageRunnable(this, isoResult, 0));
                }

            } catch (Exception e) {
                Log.e("MFS500", "OnComplete exception: " + e.getMessage(), e);
                // Exceptions from image loading or template extraction are shown via the exception
                // runnable with index 1.
                runOnUiThread(new ExceptionMessageRunnable(this, e, 1));
            }
        } else {
            Log.e("MFS500", "Capture failed, errorCode: " + ErrorCode + ", dataSize: " + actuallySize);
            // Reports the SDK's capture error code with index 1.
            runOnUiThread(new ErrorCodeMessageRunnable(this, ErrorCode, 1));
        }
    }

    // ─────────────────────────────────────────────
    // Store captured ISO templates
    // ─────────────────────────────────────────────
    public final void captureItgkTemplate(FingerData fingerData) {
        // Stores the ITGK template only in Capture mode. It prefers the FingerData bytes, keeps a
        // template stored directly by OnComplete, and otherwise reports the message with index 3.
        if (captureMode.equals(CaptureMode.Capture)) {
            if (fingerData.ISOTemplate() != null) {
                itgkIsoTemplate = new byte[fingerData.ISOTemplate().length];
                // Copies into a new array so that the field does not share the FingerData's
                // buffer.
                System.arraycopy(fingerData.ISOTemplate(), 0, itgkIsoTemplate, 0, fingerData.ISOTemplate().length);
                Log.d("MFS500", "ITGK ISO template captured (FMR_V2011), length: " + itgkIsoTemplate.length);
            } else if (itgkIsoTemplate != null) {
                // Template already set directly, no need to modify
                Log.d("MFS500", "ITGK ISO template set directly, length: " + itgkIsoTemplate.length);
            } else {
                Log.e("MFS500", "ITGK ISO template is null");
                // Neither source holds a template, so the message with index 3 is posted on the UI
                // thread.
                runOnUiThread(new ConfirmVisitMessageRunnable(this, 3));
            }
        }
    }

    /**
     * Visitor counterpart of captureItgkTemplate with the same three branches; the
     * missing-template message uses index 4.
     */
    public final void captureVisitorTemplate(FingerData fingerData) {
        if (captureMode.equals(CaptureMode.Capture)) {
            if (fingerData.ISOTemplate() != null) {
                visitorIsoTemplate = new byte[fingerData.ISOTemplate().length];
                System.arraycopy(fingerData.ISOTemplate(), 0, visitorIsoTemplate, 0, fingerData.ISOTemplate().length);
                Log.d("MFS500", "Visitor ISO template captured (FMR_V2011), length: " + visitorIsoTemplate.length);
            } else if (visitorIsoTemplate != null) {
                // Template already set directly, no need to modify
                Log.d("MFS500", "Visitor ISO template set directly, length: " + visitorIsoTemplate.length);
            } else {
                Log.e("MFS500", "Visitor ISO template is null");
                runOnUiThread(new ConfirmVisitMessageRunnable(this, 4));
            }
        }
    }

    // ─────────────────────────────────────────────
    // Helper — Show device messages on UI
    // ─────────────────────────────────────────────
    public final void showDeviceMessage(String message) {
        // Posting through a main-looper Handler keeps Toast creation on the UI thread even when
        // the caller is an SDK or worker thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            AppUtils.showToast(activity, message);
        });
    }

    // ─────────────────────────────────────────────
    // GPS Location
    // ─────────────────────────────────────────────
    public final void startLocationUpdates(boolean shouldCheckAccuracy) {
        // A progress dialog is shown only when the caller asks for an accuracy check; otherwise
        // null is passed to the listener.
        Dialog progress = shouldCheckAccuracy ? AppUtils.createProgressDialog(this) : null;
        if (progress != null) progress.show();
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The listener receives the manager, the flag and the dialog so that it can act on fixes
        // and dismiss the dialog; 0 is its mode index.
        LocationListener locationListener = new LocationUpdateListener(this, shouldCheckAccuracy, lm, progress, 0);
        if (lm != null) {
            // When neither fine nor coarse location is granted, it only runs a high-accuracy
            // settings check, whose outcome goes to ActivityResultHandler with code 11, and
            // returns without registering for updates.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);

                SettingsClient client = LocationServices.getSettingsClient(this);
                Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                task.addOnCompleteListener(new ActivityResultHandler(this, 11));
                return;
            }
            // Registers the same listener on both GPS and network providers, with updates at least
            // 5000 ms and 10 m apart.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, locationListener);
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10, locationListener);
        }
    }

    // ─────────────────────────────────────────────
    // Match a captured template against a stored one
    // ─────────────────────────────────────────────
    public final synchronized boolean matchTemplates(byte[] probeTemplate, byte[] galleryTemplate) {
        // A null or empty template on either side returns false with message index 8, without
        // calling the SDK.
        if (probeTemplate == null || galleryTemplate == null || probeTemplate.length == 0 || galleryTemplate.length == 0) {
            Log.e("MFS500", "Invalid templates: probeTemplate=" + (probeTemplate == null ? "null" : probeTemplate.length) +
                    ", galleryTemplate=" + (galleryTemplate == null ? "null" : galleryTemplate.length));
            runOnUiThread(new ConfirmVisitMessageRunnable(this, 8));
            return false;
        }

        try {
            // One-element out-parameter through which MatchTemplate returns the score.
            int[] matchScore = new int[1];
            int matchResult = morfinAuth.MatchTemplate(probeTemplate, galleryTemplate, matchScore, TemplateFormat.FMR_V2011);

            if (matchResult == 0) {
                Log.d("MFS500", "Template match score: " + matchScore[0] + " (Format: FMR_V2011)");
                // Example: a score of 95 returns false and posts index 10, while 96 returns true
                // and posts index 9. Each compare posts a message, so a loop over several stored
                // templates posts one per attempt.
                if (matchScore[0] >= 96) {
                    runOnUiThread(new ConfirmVisitMessageRunnable(this, 9));
                    return true;
                } else {
                    Log.d("MFS500", "Template match failed: score " + matchScore[0] + " below threshold 96");
                    runOnUiThread(new ConfirmVisitMessageRunnable(this, 10));
                    return false;
                }
            } else {
                // A non-zero result means the compare itself failed; it is logged with the SDK's
                // text and reported as index 11, and it does not count as a mismatch score.
                Log.e("MFS500", "MatchTemplate failed, Error: " + matchResult + " (" + morfinAuth.GetErrorMessage(matchResult) + ")");
                runOnUiThread(new ConfirmVisitMessageRunnable(this, 11));
                return false;
            }
        } catch (Exception e) {
            Log.e("MFS500", "MatchTemplate exception: " + e.getMessage(), e);
            runOnUiThread(new ExceptionMessageRunnable(this, e, 0));
            return false;
        }
    }

    // ─────────────────────────────────────────────
    // Standard Android lifecycle
    // ─────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout binding provides the two capture buttons, the submit button and the two
        // finger image views used throughout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_confirm_visit_tatvik);
        alertBuilder = new AlertDialog.Builder(this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Confirm Visit");

        // getExtras() must be non-null here. deviceObj is the visit item as JSON, which Gson turns
        // into visitItem; the purpose code later becomes Api_for.
        String deviceObj = getIntent().getExtras().getString("deviceObj", "");
        visitItem = new Gson().fromJson(deviceObj, SpVisitListBean.DataItem.class);
        purposeCode = getIntent().getExtras().getString("purpose_code", "");
        session = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        JSONObject spMatchRequest = new JSONObject();
        try {
            // Chooses whose templates fill visitorTemplates: for role "23" it uses the logged-in
            // user's code, otherwise the visit's SP code.
            if (session.getUserRole().equalsIgnoreCase("23")) {
                spMatchRequest.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(session.getUserCode()));
            } else {
                spMatchRequest.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(visitItem.getSp_code()));
            }

            // The response comes back asynchronously through onSuccess; capturing before it
            // arrives leaves the list null, and verification then reports that no templates are
            // available.
            liveDataBus.spFingerMatchList(spMatchRequest, true);
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked and ends the activity creation.
            throw new RuntimeException(e);
        }

        JSONObject itgkMatchRequest = new JSONObject();
        try {
            // Mirror of the request above with the sources swapped: for role "23" the ITGK code
            // comes from the visit item, otherwise from the logged-in user.
            if (session.getUserRole().equalsIgnoreCase("23")) {
                itgkMatchRequest.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(visitItem.getItgk_code()));
            } else {
                itgkMatchRequest.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(session.getUserCode()));
            }

            liveDataBus.ItgkFingerMatchList(itgkMatchRequest, true);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        try {
            // The activity is both the context and the callback. A constructor failure is only
            // logged and leaves morfinAuth null, which the buttons later report.
            morfinAuth = new MorfinAuth(this, this);
        } catch (Exception e) {
            Log.d("MFS500", "setUpUI: " + e.getMessage());
        }
        new Thread(() -> {
            try {
                // Delay slightly for device to be fully ready
                Thread.sleep(500);

            } catch (Exception e) {
                Log.e("MFS500", "Exception getting device info: " + e.toString());
            }
        }).start();

        // Visitor capture requires a network connection.
        binding.btnCaptureVisitor.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(activity)) {
                // Set before Capture so that OnComplete routes the result to the visitor side.
                captureTarget = 0;
                if (morfinAuth != null) {
                    // Starts a capture with the settings string and a 30000 ms timeout; the
                    // template arrives later through OnComplete.
                    int result = morfinAuth.Capture("<WHdf><CaptureTimeout>10000</CaptureTimeout><CaptureThreshold>5</CaptureThreshold></WHDf>", 30000);
                    capturing = true;

                } else {
                    AppUtils.showToast(activity, "SDK is not initialized yet.");
                }

                // Runs synchronously right after Capture is started, before OnComplete has
                // delivered anything for this capture.
                captureVisitorTemplate(new FingerData());

                captureMode = CaptureMode.Capture;
            } else {
                AppUtils.showToast(activity,getString(R.string.please_check_internet_connection));
            }
        });

        // ITGK counterpart of the visitor button, setting captureTarget to 1.
        binding.btnCaptureItgk.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(activity)) {
                captureTarget = 1;
                if (morfinAuth != null) {
                    int result = morfinAuth.Capture("<WHDf><CaptureTimeout>10000</CaptureTimeout><CaptureThreshold>5</CaptureThreshold></WHDF>", 30000);
                    capturing = true;

                } else {
                    AppUtils.showToast(activity, "SDK is not initialized yet.");
                }
                captureItgkTemplate(new FingerData());
                captureMode = CaptureMode.Capture;
            } else {
                AppUtils.showToast(activity,getString(R.string.please_check_internet_connection));
            }
        });

        // Submission is blocked without network before any fingerprint checks run.
        binding.btnSubmit.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(activity)) {
                submitVisit();
            } else {
                AppUtils.showToast(activity,getString(R.string.please_check_internet_connection));
            }
        });
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the scanner with Uninit then Dispose, and nulls the field so that the null
        // checks see the SDK as gone.
        if (morfinAuth != null) {
            morfinAuth.Uninit();
            morfinAuth.Dispose();
            morfinAuth = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled. When the permission is granted, it either prompts to
        // turn on GPS or starts updates without the accuracy check.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    promptEnableGps();
                } else {
                    startLocationUpdates(false);
                }
            } else {
                // When the permission is denied, a dialog offers to open this app's details page
                // in system settings; isFinishing avoids showing it on a closing activity.
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Location permission is required for this app. Please enable it in settings.")
                            .setCancelable(true)
                            .setPositiveButton("Go to Settings", (dialog, id) -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package: URI targets this app's own details page.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            });
                    alertDialog = builder.create();
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Reuses the shared alertBuilder; the Yes button is handled by ActivityClickListener with code
     * 12.
     */
    public final void promptEnableGps() {
        if (!isFinishing()) {
            alertBuilder.setMessage("Location services are disabled. Go to setting and enable GPS")
                    .setCancelable(true)
                    .setPositiveButton("Yes", new ActivityClickListener(this, 12));
            alertDialog = alertBuilder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Shows every failure message, and when AppUtils judges it a session expiry, clears the
     * session and restarts at HomeActivity in a fresh task.
     */
    @Override
    public final void onFailure(String message) {

        AppUtils.showToast(activity, message);
        if(AppUtils.isSessionExpired(message)) {
            session.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            // CLEAR_TASK together with NEW_TASK removes this screen and the rest of the back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {

        if (apiType == ApiType.ITGK_CONFIRM_VISIT_ISO_TEMPLATE_SP) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean fingerPrintBean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerBioMetricTemplateBean.class);
                if (fingerPrintBean != null) {
                    if (fingerPrintBean.getData() != null && !fingerPrintBean.getData().isEmpty()) {

                        visitorTemplates = fingerPrintBean.getData();

                    }
                }
            }
        }

        // A second API type that also fills visitorTemplates, so whichever response arrives last
        // wins.
        if (apiType == ApiType.FINGER_BIO_DATA_LIST_SP) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean fingerPrintBean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerBioMetricTemplateBean.class);

                if (fingerPrintBean != null) {
                    if (fingerPrintBean.getData() != null && !fingerPrintBean.getData().isEmpty()) {

                        visitorTemplates = fingerPrintBean.getData();
                    }
                }
            }
        }

        if (apiType == ApiType.ITGK_CONFIRM_VISIT_ISO_TEMPLATE_ITGK) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean fingerPrintBean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerBioMetricTemplateBean.class);
                if (fingerPrintBean != null) {
                    if (fingerPrintBean.getData() != null && !fingerPrintBean.getData().isEmpty()) {

                        itgkTemplates = fingerPrintBean.getData();

                    }
                }
            }
        }

        // Likewise, a second source for itgkTemplates.
        if (apiType == ApiType.FINGER_BIO_DATA_LIST_ITGK) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean fingerPrintBean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerBioMetricTemplateBean.class);
                if (fingerPrintBean != null) {
                    if (fingerPrintBean.getData() != null && !fingerPrintBean.getData().isEmpty()) {

                        itgkTemplates = fingerPrintBean.getData();
                    }
                }
            }
        }

        // A validated confirm response shows the server message and closes the screen.
        if (apiType == ApiType.ITGK_CONFIRM_VISIT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                AppUtils.showToast(activity, responseBean.getMessage());
                finish();
            }
        }

        if (apiType == ApiType.ITGK_NCR_VISIT_CONFIRM_BIO) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // This response type is checked by HTTP-style status 200 instead of JWT validation
            // before closing.
            if (responseBean.getStatus() == 200) {
                AppUtils.showToast(activity, responseBean.getMessage());
                finish();
            }
        }

    }

    /**
     * Matches visitorIsoTemplate against each stored visitor template and records the first staff
     * code that matches. It may run on the SDK callback thread, so every UI step goes through
     * runOnUiThread.
     */
    public final void verifyVisitorFingerprint() {
        // One-slot holder that lets the UI runnable create the dialog and the later dismiss
        // runnable find it. Runnables queued from a worker thread run in order, so the dismiss
        // comes after the show.
        ProgressDialog[] dialog = new ProgressDialog[1];
        runOnUiThread(new ProgressDialogRunnable(this, dialog, 0));

        // Cleared first, so an empty list or no match leaves the flag false for submitVisit.
        visitorMatched = false;
        // With no stored templates it posts index 7, dismisses the dialog and returns without
        // matching.
        if (visitorTemplates == null || visitorTemplates.isEmpty()) {
            Log.e("MFS500", "No Visitor ISO templates available");
            runOnUiThread(new ConfirmVisitMessageRunnable(this, 7));
            runOnUiThread(() -> {
                if (dialog[0] != null && dialog[0].isShowing()) {
                    dialog[0].dismiss();
                }
            });
            return;
        }

        // Blank stored entries are skipped. A decode failure posts index 5 and moves on to the
        // next entry, and the first match breaks the loop.
        for (ITGKLearnerBioMetricTemplateBean.DataClass template : visitorTemplates) {
            final String templateStr = template.getBioMatric_ISO_Template();
            if (templateStr == null || templateStr.isEmpty()) {
                continue;
            }

            byte[] decodedTemplate;
            try {
                decodedTemplate = AppUtils.decodeIsoTemplate(templateStr);

                // The live capture is the probe and the decoded server template is the gallery.
                visitorMatched = matchTemplates(visitorIsoTemplate, decodedTemplate);
                if (visitorMatched) {
                    visitorStaffCode = template.getStaff_Code();
                    break;
                }
            } catch (Exception e) {
                Log.e("MFS500", "Error decoding Visitor template: " + e.getMessage(), e);
                runOnUiThread(new ConfirmVisitMessageRunnable(this, 5));
            }
        }

        if (!visitorMatched) {
            // Posted once after the loop when no stored template matched.
            runOnUiThread(new ConfirmVisitMessageRunnable(this, 6));
        }

        runOnUiThread(() -> {
            if (dialog[0] != null && dialog[0].isShowing()) {
                dialog[0].dismiss();
            }
        });
    }

    /**
     * ITGK counterpart of verifyVisitorFingerprint, using itgkTemplates and itgkIsoTemplate; its
     * messages use index 2 for an empty list, 0 for a decode error and 1 for no match.
     */
    public final void verifyItgkFingerprint() {
        ProgressDialog[] dialog = new ProgressDialog[1];
        runOnUiThread(new ProgressDialogRunnable(this, dialog, 1));

        itgkMatched = false;
        if (itgkTemplates == null || itgkTemplates.isEmpty()) {
            Log.e("MFS500", "No ITGK ISO templates available");
            runOnUiThread(new ConfirmVisitMessageRunnable(this, 2));
            runOnUiThread(() -> {
                if (dialog[0] != null && dialog[0].isShowing()) {
                    dialog[0].dismiss();
                }
            });
            return;
        }

        for (ITGKLearnerBioMetricTemplateBean.DataClass template : itgkTemplates) {
            String templateStr = template.getBioMatric_ISO_Template();
            if (templateStr == null || templateStr.isEmpty()) {
                continue;
            }

            byte[] decodedTemplate;
            try {
                decodedTemplate = AppUtils.decodeIsoTemplate(templateStr);

                itgkMatched = matchTemplates(itgkIsoTemplate, decodedTemplate);
                if (itgkMatched) {
                    itgkStaffCode = template.getStaff_Code();
                    break;
                }
            } catch (Exception e) {
                Log.e("MFS500", "Error decoding ITGK template: " + e.getMessage(), e);
                runOnUiThread(new ConfirmVisitMessageRunnable(this, 0));
            }
        }

        if (!itgkMatched) {
            runOnUiThread(new ConfirmVisitMessageRunnable(this, 1));
        }

        runOnUiThread(() -> {
            if (dialog[0] != null && dialog[0].isShowing()) {
                dialog[0].dismiss();
            }
        });
    }

    /**
     * Pulls the captured image as BMP and shows it in the image view for the current
     * captureTarget. Every failure returns quietly, apart from the two toasts.
     */
    public final void loadCapturedImage() {
        DeviceInfo info = deviceInfo;
        if (info == null) {
            showDeviceMessage("Device info not available");
            return;
        }

        try {
            // Non-positive dimensions mean the buffer cannot be sized, so it returns without an
            // image.
            if (info.Width <= 0 || info.Height <= 0) {
                return;
            }

            int imageSize = info.Width * info.Height;
            // Sized from the sensor area with a floor: for example, 256×360 = 92160, the max with
            // 105862 gives 105862, and adding 1111 gives 106973 bytes.
            int bufferSize = Math.max(imageSize, 105862) + 1111;

            byte[] imageBuffer = new byte[bufferSize];
            int[] actualImageSize = new int[1];

            // actualImageSize receives the number of BMP bytes written.
            int result = morfinAuth.GetImage(imageBuffer, actualImageSize, 1, ImageFormat.BMP);
            if (result == 0 && actualImageSize[0] > 0) {
                // Trims to the reported size; a size larger than the buffer is rejected with a
                // toast.
                if (actualImageSize[0] <= bufferSize) {
                    byte[] finalImageBuffer = new byte[actualImageSize[0]];
                    System.arraycopy(imageBuffer, 0, finalImageBuffer, 0, actualImageSize[0]);
                    imageBuffer = finalImageBuffer;
                } else {
                    showDeviceMessage("Image size too large");
                    return;
                }
            } else {
                return;
            }

            // A null bitmap, meaning undecodable bytes, simply leaves the image view unchanged.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, actualImageSize[0]);
            if (bitmap != null) {
                runOnUiThread(() -> {
                    // The bitmap is set on the UI thread, and the view is chosen by captureTarget
                    // just as in template routing.
                    if (captureTarget == 0) {
                        binding.imgVisitorFinger.setImageBitmap(bitmap);
                    } else {
                        binding.imgItgkFinger.setImageBitmap(bitmap);
                    }
                });
            }

        } catch (OutOfMemoryError e) {
            // Silent - no UI message
        } catch (Exception e) {
            // Silent - no UI message
        }
    }

    /**
     * Runs on the UI thread. It checks that both templates exist, reruns both verifications, stops
     * at the first side that does not match, and only then builds and sends the encrypted request.
     */
    public final void submitVisit() {
        JSONObject postParams;
        // postParams is the same object as visitJson, so the puts below change the shared field.
        postParams = visitJson;

        // The visitor template is checked first, so when both are missing only the visitor prompt
        // is shown.
        if (visitorIsoTemplate == null) {
            AppUtils.showToast(activity, "Please Capture Visitor FingerPrint");
            return;
        }

        if (itgkIsoTemplate == null) {
            AppUtils.showToast(activity, "Please Capture ITGK FingerPrint");
            return;
        }

            // Both verifications run synchronously here and reset the matched flags and staff
            // codes from the stored lists before they are read below.
            verifyVisitorFingerprint();
            verifyItgkFingerprint();

        // On a mismatch the visitor image is replaced with the wrong drawable and the method
        // returns before the ITGK result is looked at.
        if (visitorMatched==false)
        {
            showErrorDialog("Visitor FingerPrint Not Match Please try again!");

            binding.imgVisitorFinger.setImageResource(R.drawable.wrong);

            return;
        }

        if (itgkMatched==false)
        {
            showErrorDialog("ITGK FingerPrint Not Match Please try again!");

            binding.imgItgkFinger.setImageResource(R.drawable.wrong);

            return;
        }

        if (AppUtils.isNetworkAvailable(activity)) {

            try {

                // Every value is encrypted with JavaCipher before being put, including the matched
                // staff codes and the purpose code from the intent.
                postParams.put("visit_code", JavaCipher.encrypt(visitItem.getId()));
                postParams.put("visit_date", JavaCipher.encrypt(visitItem.getVisit_date()));
                postParams.put("visit_roll", JavaCipher.encrypt(visitItem.getNCRVisit_UserRoll()));
                postParams.put("visit_Loginid", JavaCipher.encrypt(visitItem.getSp_code()));
                postParams.put("ITGK_Staff_Code", JavaCipher.encrypt(itgkStaffCode));
                postParams.put("ITGK_Code", JavaCipher.encrypt(visitItem.getItgk_code()));
                postParams.put("Visiter_Staff_Code", JavaCipher.encrypt(visitorStaffCode));
                postParams.put("Api_for", JavaCipher.encrypt(purposeCode));

            } catch (JSONException e) {
                // A JSON error is rethrown unchecked instead of being shown to the user.
                throw new RuntimeException(e);
            }

                // The server reply comes back through onSuccess or onFailure.
                liveDataBus.ItgkVisitConfirmBio(postParams, true);

        } else {
            AppUtils.showToast(activity,getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * The dialog is not cancelable, so it can be closed only through the CLOSE button, whose empty
     * handler relies on AlertDialog's default dismissal.
     */
    public final void showErrorDialog(String message) {
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setPositiveButton("CLOSE", (dialogInterface, which) -> {

        });
        androidx.appcompat.app.AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
}
