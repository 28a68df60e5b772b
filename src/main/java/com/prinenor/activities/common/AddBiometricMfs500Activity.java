/*
 * Enrols a staff fingerprint with a MorfinAuth scanner, checking it first against the ITGK's
 * stored templates. onCreate builds MorfinAuth with this activity as its callback, requests the
 * stored list, and starts a ScannerTask thread with code 0; the Capture button starts one with
 * code 1. When a capture completes, OnComplete calls captureBitmap, which sets fingerCaptured once
 * the image decodes, and stores the FMR_V2011 template in isoTemplate. onAdd then calls
 * buildRequest, which runs matchTemplates against each stored entry and, if none reaches the
 * threshold, fills requestData for the encrypted add request. Feedback from these paths goes
 * through BiometricUiRunnable, ErrorUiRunnable and DismissDialogRunnable with numeric case codes.
 */
package com.prinenor.activities.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.rentevan.mfs100.FingerData;
import com.rentevan.morfinauth.DeviceInfo;
import com.rentevan.morfinauth.MorfinAuth;
import com.rentevan.morfinauth.MorfinAuth_Callback;
import com.rentevan.morfinauth.enums.DeviceDetection;
import com.rentevan.morfinauth.enums.ImageFormat;
import com.rentevan.morfinauth.enums.TemplateFormat;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.visits.DismissDialogRunnable;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKLearnerBioMetricTemplateBean;
import com.prinenor.databinding.AddBiometricBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the network listener and the MorfinAuth callback, so results from the server and
 * from the device arrive on this instance.
 */
public class AddBiometricMfs500Activity extends AppCompatActivity implements LiveDataEvents, MorfinAuth_Callback {

    public AddBiometricBinding binding;
    public LiveDataBus dataBus;
    public SharedHelper session;
    public static final int DEFAULT_VALUE = 0;
    public AddBiometricMfs500Activity activity;
    /**
     * Raw list of stored template entries set by onSuccess; null until a non-empty list arrives.
     */
    public List learnerTemplates;
    public boolean userExists = false;
    /**
     * Probe from the last successful OnComplete in FMR_V2011 format; null until then.
     */
    public byte[] isoTemplate;
    /**
     * Set true by captureBitmap when a captured image decodes to a Bitmap.
     */
    public boolean fingerCaptured;

    public enum CaptureMode {
        Capture, Verify
    }

    public final JSONObject requestData = new JSONObject();
    /**
     * Null if construction threw; the Capture button then shows the connect message.
     */
    public MorfinAuth morfinAuth;
    /**
     * captureBitmap needs this for the image dimensions; while it is null, captureBitmap only
     * shows a toast.
     */
    public DeviceInfo deviceInfo;

    /**
     * Cleared by OnComplete whenever a capture finishes.
     */
    public boolean capturing = false;

    public CaptureMode captureMode = CaptureMode.Capture;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_biometric);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.add_bio_metric_machine));

        try {
            // A construction failure is only logged and leaves morfinAuth null.
            morfinAuth = new MorfinAuth(this, this);
        } catch (Exception e) {
            Log.d("MFS500", "setUpUI: " + e.getMessage());
        }
        dataBus = new LiveDataBus(this, this);

        session = new SharedHelper(activity);

        try {
            JSONObject object = new JSONObject();
            // Requests the stored templates at once so buildRequest can match against them; the
            // session's ITGK code is encrypted first.
            object.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(session.getItgkCode()));
            dataBus.ItgkFingerMatchList(object, true);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Starts a ScannerTask with code 0 on a background thread at creation.
        new Thread(new ScannerTask(this, 0)).start();

        binding.btnCapture.setOnClickListener(
                view -> {
                    if (morfinAuth != null) {
                        try {
                            // Acts only while the label reads Capture, ignoring case, and starts a
                            // ScannerTask with code 1 off the UI thread.
                            if (binding.btnCapture.getText().toString().equalsIgnoreCase("Capture")) {
                                new Thread(new ScannerTask(this, 1)).start();
                            }
                        } catch (Exception e) {
                            AppUtils.showToast(activity, "Something went wrong...!");
                        }
                    } else {
                        AppUtils.showMessage(this, "Please connect or attach a valid biometric Device");
                    }
                }
        );
        binding.btnAdd.setOnClickListener(this::onAdd);
    }

    /**
     * Posts the submission to the main looper only when buildRequest returns true.
     */
    private void onAdd(View view) {
        try {
            if (buildRequest()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The dialog closes right after rspEmployeeBioAdd returns; the outcome arrives
                    // later in onSuccess or onFailure.
                    Dialog pd = ProgressDialog.show(activity, "", getString(R.string.loading), true);
                    try {
                        JSONObject reqData = new JSONObject();
                        reqData.put("Email", JavaCipher.encrypt(session.getEmail()));
                        // These values are already JavaCipher output in requestData and are
                        // encrypted again here; the template is copied as it is.
                        reqData.put("Emp_designation", JavaCipher.encrypt(this.requestData.get("Emp_designation").toString()));
                        reqData.put("Staff_Code", JavaCipher.encrypt(this.requestData.get("Staff_Code").toString()));
                        reqData.put("Staff_Bio_Code", this.requestData.get("Staff_Bio_Code"));
                        reqData.put("system_ip", JavaCipher.encrypt(AppUtils.getDeviceId(activity)));
                        dataBus.rspEmployeeBioAdd(reqData, true);
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    } catch (JSONException e) {
                        // On a JSON error the dialog closes and nothing is sent, with no message
                        // shown.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true only when a finger was captured, no stored template matches, and isoTemplate
     * encodes. userExists is reset first, so each call starts from no match.
     */
    public final boolean buildRequest() throws JSONException {
        if (!fingerCaptured) {
            Toast.makeText(activity, "Capture finger print", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A one-element array holds the dialog made inside runOnUiThread so DismissDialogRunnable
        // can reach it later. On the UI thread, runOnUiThread runs the lambda at once.
        final ProgressDialog[] pd = new ProgressDialog[1];
        runOnUiThread(() -> {
            pd[0] = ProgressDialog.show(activity, "", getString(R.string.loading), true);
        });
        userExists = false;
        if (learnerTemplates != null && !learnerTemplates.isEmpty()) {
            // Unchecked cast of the raw list. Entries with null or empty templates are skipped, a
            // decode or match exception logs, posts case 6 and moves on, and the first match posts
            // ScannerTask code 1 and ends the loop.
            for (ITGKLearnerBioMetricTemplateBean.DataClass item : (List<ITGKLearnerBioMetricTemplateBean.DataClass>) learnerTemplates) {
                String learnerTemplateBase64 = item.getBioMatric_ISO_Template();
                if (learnerTemplateBase64 == null || learnerTemplateBase64.isEmpty()) continue;
                try {
                    byte[] learnerTemplate = AppUtils.decodeBase64(learnerTemplateBase64);
                    userExists = matchTemplates(isoTemplate, learnerTemplate);
                    if (userExists) {
                        runOnUiThread(new ScannerTask(this, 1));
                        break;
                    }
                } catch (Exception e) {
                    Log.e("MFS500", "Error decoding Visitor template: " + e.getMessage(), e);
                    runOnUiThread(new BiometricUiRunnable(this,6));
                    continue;
                }
            }
        } else {
            Log.e("MFS500", "No Visitor ISO templates available");
            // With no stored list, case 7 is posted and the check passes with userExists still
            // false.
            runOnUiThread(new BiometricUiRunnable(this,7));
        }
        // The dismissal, case 2, is posted to the UI thread after the loop, whichever path it
        // took.
        runOnUiThread(new DismissDialogRunnable(pd,2));
        if (userExists) {
            Toast.makeText(activity, "User Already exist", Toast.LENGTH_SHORT).show();
            return false;
        }
        // getString with a default gives "" for a missing extra, but getExtras() must be non-null.
        requestData.put("Emp_designation", JavaCipher.encrypt(getIntent().getExtras().getString("designation", "")));
        requestData.put("Staff_Code", JavaCipher.encrypt(getIntent().getExtras().getString("Staff_Code", "")));
        String biometricTemplate;
        // A template that cannot be encoded (none captured) stops here; nothing is sent.
        try {
            // Use the captured isoTemplate
            biometricTemplate = Base64.encodeToString(isoTemplate, Base64.DEFAULT);
        } catch (Exception e) {
            biometricTemplate = "";
            e.printStackTrace();
            return false;
        }
        requestData.put("Staff_Bio_Code", biometricTemplate);
        return true;
    }

    /**
     * Synchronized on the activity so two matches do not overlap. Null or empty input posts case 0
     * and returns false. A zero result means scoreRef holds the score: 96 or more posts case 1 and
     * returns true, a lower score posts case 2, and a non-zero result posts case 3. Example: 96
     * gives true and 95 gives false.
     */
    public final synchronized boolean matchTemplates(byte[] probeTemplate, byte[] galleryTemplate) {
        if (probeTemplate == null || galleryTemplate == null || probeTemplate.length == 0 || galleryTemplate.length == 0) {
            Log.e("MFS500", "Invalid templates: probeTemplate=" + (probeTemplate == null ? "null" : probeTemplate.length) + ", galleryTemplate=" + (galleryTemplate == null ? "null" : galleryTemplate.length));
            runOnUiThread(new BiometricUiRunnable(this, 0));
            return false;
        }
        try {
            int score;
            // Match using FMR_V2011
            int[] scoreRef = new int[1];
            int result = morfinAuth.MatchTemplate(probeTemplate, galleryTemplate, scoreRef, TemplateFormat.FMR_V2011);
            if (result == 0) {
                score = scoreRef[0];
                Log.d("MFS500", "Template match score: " + score + " (Format: FMR_V2011)");
                boolean storeutil=score >= 96;
                if (storeutil) {
                    runOnUiThread(new BiometricUiRunnable(this, 1));
                    return true;
                } else {
                    Log.d("MFS500", "Template match failed: score " + score + " below threshold 96");
                    runOnUiThread(new BiometricUiRunnable(this, 2));
                    return false;
                }
            } else {
                Log.e("MFS500", "MatchTemplate failed, Error: " + result + " (" + morfinAuth.GetErrorMessage(result) + ")");
                runOnUiThread(new BiometricUiRunnable(this, 3));
                return false;
            }
        } catch (Exception e) {
            Log.e("MFS500", "MatchTemplate exception: " + e.getMessage(), e);
            // Any exception from the matcher posts case 0 to ErrorUiRunnable and counts as no
            // match.
            runOnUiThread(new ErrorUiRunnable(this, e, 0));
            return false;
        }
    }

    /**
     * Reads the last capture as a BMP and sets fingerCaptured only if it decodes. Missing
     * deviceInfo, bad dimensions, a failed GetImage, a reported size beyond the buffer, or any
     * exception or OutOfMemoryError leave fingerCaptured as it was.
     */
    public final void captureBitmap() {
        if (deviceInfo == null) {
            notifyDeviceConnected();
            return;
        }
        try {
            // Ensure image dimensions are valid
            if (deviceInfo.Width <= 0 || deviceInfo.Height <= 0) {
                return;
            }
            // Allocate buffer for the BMP image
            int imageSize = deviceInfo.Width * deviceInfo.Height;
            // Takes the larger of width×height and a fixed minimum, plus a fixed margin. Example:
            // 300×400 = 120000 gives 121111 bytes, while 200×300 = 60000 gives 105862 + 1111 =
            // 106973.
            int bufferSize = Math.max(imageSize, 105862) + 1111;
            byte[] imageData = new byte[bufferSize];
            int[] size = new int[1];
            // size[0] receives the number of BMP bytes written; success needs both a zero result
            // and a positive size.
            int result = morfinAuth.GetImage(imageData, size, 1, ImageFormat.BMP);
            if (result == 0 && size[0] > 0) {
                // Ensure valid buffer size
                if (size[0] > imageData.length) {
                    notifyDeviceConnected();
                    return;
                }
                // Copies only the reported bytes into an exact-length array before decoding.
                byte[] bmpBuffer = new byte[size[0]];
                System.arraycopy(imageData, 0, bmpBuffer, 0, size[0]);
                // Decode BMP data
                Bitmap fingerImage = BitmapFactory.decodeByteArray(bmpBuffer, 0, size[0]);
                if (fingerImage != null) {
                    runOnUiThread(() -> {
                    });
                    fingerCaptured = true;
                }
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
    }

    public final void notifyDeviceConnected() {
        // Posts to the main looper so it can be called from device callback threads.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(this, "Device Connected", Toast.LENGTH_SHORT).show());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // onBackPressed runs for every menu item; only home is reported as handled here.
        onBackPressed();
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void OnDeviceDetection(String Identifier, DeviceDetection Status) {
        // Toasts the enum's text for every detection event, through the main looper.
        String msg = Status.toString();
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
        if (Status == DeviceDetection.DISCONNECTED) {
        }
    }

    @Override
    public final void OnComplete(int errorCode, int imageQuality, int nfiqScore) {
        capturing = false;
        if (errorCode == 0 && nfiqScore > 0) {
            try {
                captureBitmap();
                // 4096 bytes is the buffer's upper bound; GetTemplate reports the real length in
                // templateLen[0], and the copy below trims to it.
                byte[] template = new byte[4096];
                int[] templateLen = new int[1];
                int result = morfinAuth.GetTemplate(template, templateLen, TemplateFormat.FMR_V2011);
                if (result == 0 && templateLen[0] > 0) {
                    byte[] actualTemplate = new byte[templateLen[0]];
                    System.arraycopy(template, 0, actualTemplate, 0, templateLen[0]);
                    // Create FingerData object
                    FingerData fingerData = new FingerData();
                    try {
                        // Set the ISOTemplate field via reflection
                        Field isoTemplateField = FingerData.class.getDeclaredField("ISOTemplate");
                        // setAccessible lets the write reach the field even when it is not public.
                        isoTemplateField.setAccessible(true);
                        isoTemplateField.set(fingerData, actualTemplate);
                    } catch (Exception e) {
                        Log.e("MFS500", "Error setting FingerData ISOTemplate: " + e.getMessage(), e);
                        // Fallback: directly use actualTemplate
                        isoTemplate = actualTemplate;
                    }
                    // In Capture mode isoTemplate becomes a fresh copy of the template just stored
                    // in fingerData, replacing any earlier probe.
                    if (captureMode.equals(CaptureMode.Capture)) {
                        isoTemplate = new byte[fingerData.ISOTemplate().length];
                        System.arraycopy(fingerData.ISOTemplate(), 0, isoTemplate, 0, fingerData.ISOTemplate().length);
                    }
                    Log.d("MFS500", "ISO template captured (FMR_V2011), length: " + templateLen[0]);
                } else {
                    Log.e("MFS500", "GetTemplate failed, result: " + result + ", templateLen: " + templateLen[0] + " (" + morfinAuth.GetErrorMessage(result) + ")");
                    runOnUiThread(new BiometricUiRunnable(this, result, 4));
                }
            } catch (Exception e) {
                Log.e("MFS500", "OnComplete exception: " + e.getMessage(), e);
                // Any exception in this chain posts case 1 to ErrorUiRunnable; isoTemplate may
                // then keep an earlier value.
                runOnUiThread(new ErrorUiRunnable(this, e, 1));
            }
        } else {
            Log.e("MFS500", "Capture failed, errorCode: " + errorCode + ", dataSize: " + nfiqScore);
            runOnUiThread(new BiometricUiRunnable(this, errorCode, 5));
        }
    }

    @Override
    public final void OnPreview(int DataSize, int NfiqScore, byte[] ImageData) {
    }

    @Override
    public final void OnFingerPosition(int FingerPosition, int NfiqScore) {
    }

    @Override
    public final void onSuccess(LiveDataBean pojo, ApiType apiType) {
        // The list is kept only for a valid, non-empty payload, so an empty reply leaves any
        // earlier list in place.
        if (apiType == ApiType.FINGER_BIO_DATA_LIST_ITGK) {
            ResponseBean responseBean = (ResponseBean) pojo;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean itgkLearnerBioMetricTemplateBean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerBioMetricTemplateBean.class);
                if (itgkLearnerBioMetricTemplateBean != null && itgkLearnerBioMetricTemplateBean.getData() != null && itgkLearnerBioMetricTemplateBean.getData().size() > 0) {
                    learnerTemplates = itgkLearnerBioMetricTemplateBean.getData();
                }
            }
        }
        // Status 200 shows the message and finishes the screen; a non-error reply also toasts it,
        // so it can appear twice.
        if (apiType == ApiType.Employee_ADD_BIO) {
            ResponseBean responseBean = (ResponseBean) pojo;
            if (responseBean.getStatus() == 200) {
                AppUtils.showMessage(this, responseBean.getMessage());
                finish();
            }
            if (!responseBean.isError()) {
                Toast.makeText(this, responseBean.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onFailure(String msg) {
        SharedPreferences cache = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        SharedPreferences nonClearableCache = getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(this, msg);
        // On an expired session only the cpCache preferences are cleared, then HomeActivity starts
        // as a new task with the back stack cleared.
        if (AppUtils.isSessionExpired(msg)) {
            cache.edit().clear().apply();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
