/*
 * Enrols a staff fingerprint from an MFS100 scanner after checking it against the ITGK's stored
 * templates. onCreate first requests the stored template list through the LiveDataBus, then builds
 * and initialises the scanner and wires the two buttons. Capture opens a separate matching screen,
 * and Add starts the submission. The list arrives asynchronously in onSuccess and is kept in
 * learnerTemplates. buildRequestData compares isoTemplate with each stored entry using the
 * scanner's ISO matcher and, if nothing matches, fills requestData, which onAdd turns into the add
 * request. Lifecycle and device callbacks stop auto-capture, dispose the scanner, or load and
 * initialise it.
 */
package com.prinenor.activities.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.rentevan.mfs100.FingerData;
import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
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

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the network listener (LiveDataEvents) and the scanner listener (MFS100Event), so
 * both kinds of callback arrive on this instance.
 */
public class AddBiometricActivity extends AppCompatActivity implements LiveDataEvents,MFS100Event {

    public AddBiometricBinding binding;
    public LiveDataBus dataBus;
    public SharedHelper session;
    public static final int DEFAULT_VALUE = 0;
    public AddBiometricActivity activity;
    /**
     * Starts null; buildRequestData takes the template it sends from this object's ISOTemplate().
     */
    public FingerData fingerData = null;
    /**
     * Raw list of ITGKLearnerBioMetricTemplateBean.DataClass entries set by onSuccess. It stays
     * null until a non-empty list response arrives, and it is passed as a Serializable extra to
     * the matching screen.
     */
    public List learnerTemplates;
    /**
     * Written by buildRequestData's matching loop. When the list is null or empty the loop does
     * not run and the previous value stands.
     */
    public boolean userExists = false;
    /**
     * Probe template for the duplicate check; storeIsoTemplate copies into it only in Capture
     * mode.
     */
    public byte[] isoTemplate;
    /**
     * Checked first by buildRequestData; while false, Add shows a prompt and sends nothing.
     */
    public boolean fingerCaptured;

    public enum CaptureMode {
        Capture, Verify
    }

    /**
     * Carries the encrypted designation, the staff code and the Base64 template from
     * buildRequestData to onAdd. Later calls overwrite the same keys.
     */
    public final JSONObject requestData = new JSONObject();
    public final int timeoutMs = 10000;
    public MFS100 scanner = null;
    /**
     * When true, stopScanner asks the scanner to end auto-capture before its pause.
     */
    public boolean autoCapturing = false;

    /**
     * storeIsoTemplate copies a template only while this is Capture.
     */
    public CaptureMode captureMode = CaptureMode.Capture;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so layout inflation passes through its
        // interceptors.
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

        // This activity is both context and listener, so replies come back to onSuccess or
        // onFailure.
        dataBus = new LiveDataBus(this, this);

        session = new SharedHelper(activity);

        try {
            JSONObject object = new JSONObject();
            // Requests the stored templates at once so learnerTemplates can be filled before the
            // duplicate check; the session's ITGK code is encrypted before sending.
            object.put("BioMatric_ITGKSP_Code", JavaCipher.encrypt(session.getItgkCode()));
            dataBus.ItgkFingerMatchList(object, true);
        } catch (JSONException e) {
            // A put failure is rethrown unchecked, which ends onCreate with a crash.
            throw new RuntimeException(e);
        }

        try {
            // A construction failure is only logged and leaves scanner null; the Capture button
            // then shows the connect message instead.
            scanner = new MFS100(this);
            scanner.SetApplicationContext(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception here, including one from a null scanner, becomes a "connect properly"
        // toast rather than a crash.
        initScanner();

        binding.btnCapture.setOnClickListener(
                view -> {
                    if (scanner != null) {
                        try {
                            // Acts only while the button label reads Capture, ignoring case; any
                            // other label does nothing.
                            if (binding.btnCapture.getText().toString().equalsIgnoreCase("Capture")) {

                                // Passes the stored list and this screen's designation and
                                // Staff_Code extras on. learnerTemplates may still be null if the
                                // list response has not arrived yet.
                                Intent intent1 = new Intent(activity, FpcaptureMatchingActivity.class)
                                        .putExtra("learnerTemplates", (Serializable) learnerTemplates)
                                        .putExtra("designation", getIntent().getExtras().getString("designation"))
                                        .putExtra("Staff_Code", getIntent().getExtras().getString("Staff_Code"));
                                startActivity(intent1);

                            }
                        } catch (Exception e) {
                            // Any failure, such as missing extras, is reduced to a generic toast.
                            AppUtils.showToast(activity, "Something went wrong...!");
                        }
                    } else {
                        AppUtils.showMessage(this,"Please connect o r attached a valid biometric Device");
                    }
                }
        );
        binding.btnAdd.setOnClickListener(this::onAdd);
    }

    /**
     * Validates and builds the request first; only when buildRequestData returns true is the
     * submission posted to the main looper.
     */
    private void onAdd(View view) {
        try {
            if (buildRequestData()) {
                new Handler(Looper.getMainLooper()).post(() -> {

                    // The dialog is dismissed as soon as rspEmployeeBioAdd returns, not when the
                    // reply arrives; the result comes later through onSuccess or onFailure.
                    Dialog pd = ProgressDialog.show(activity, "", getString(R.string.loading), true);
                    try {

                        JSONObject reqData = new JSONObject();

                        reqData.put("Email", JavaCipher.encrypt(session.getEmail()));

                        // Designation and staff code are read back from requestData, where they
                        // are already JavaCipher output, and passed through encrypt again.
                        // Staff_Bio_Code is copied as it is.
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
            // Only buildRequestData's own put calls can reach this catch; the exception is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true only when a finger was captured, no stored template matches the probe, and the
     * Base64 template was stored. Each false path shows a toast except an encoding failure.
     */
    public final boolean buildRequestData() throws JSONException {
        if (!fingerCaptured) {
            Toast.makeText(activity, "Capture finger print", Toast.LENGTH_SHORT).show();
            return false;
        }
        Dialog pd = ProgressDialog.show(activity, "", getString(R.string.loading), true);
        if (learnerTemplates != null && learnerTemplates.size() > 0) {
            // Stops at the first stored template that matches; empty strings are skipped and leave
            // userExists unchanged. Example: with three entries where the second matches,
            // verify_iso runs twice.
            for (int i = 0; i < learnerTemplates.size(); i++) {
                String storedTemplateBase64 = ((ITGKLearnerBioMetricTemplateBean.DataClass) learnerTemplates.get(i)).getBioMatric_ISO_Template();
                if (!TextUtils.isEmpty(storedTemplateBase64)) {
                    byte[] storedTemplate = AppUtils.decodeBase64(storedTemplateBase64);
                    userExists = verify_iso(isoTemplate, storedTemplate);
                    if (userExists) {
                        break;
                    }
                }
            }
        }

        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (userExists) {
            Toast.makeText(activity, "User Already exist", Toast.LENGTH_SHORT).show();
            return false;
        }
        // getString with a default gives "" when an extra is missing, but getExtras() itself must
        // be non-null.
        requestData.put("Emp_designation", JavaCipher.encrypt(getIntent().getExtras().getString("designation", "")));
        requestData.put("Staff_Code", JavaCipher.encrypt(getIntent().getExtras().getString("Staff_Code", "")));
        String biometricTemplate;
        // The template that is sent comes from fingerData, not from the isoTemplate used for
        // matching.
        byte[] fingerTemplate = fingerData.ISOTemplate();
        // If encoding throws, the method returns false and nothing is sent.
        try {
            biometricTemplate = Base64.encodeToString(fingerTemplate, Base64.DEFAULT);
        } catch (Exception e) {
            biometricTemplate = "";
            e.printStackTrace();
            return false;
        }
        requestData.put("Staff_Bio_Code", biometricTemplate);
        return true;
    }

    @Override
    public final void onStart() {
        try {
            // Creates the scanner if onCreate could not; a scanner created here gets no Init call.
            // An existing scanner is initialised again.
            if (scanner == null) {
                scanner = new MFS100(this);
                scanner.SetApplicationContext(this);
            } else {
                initScanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        // Stops auto-capture before the activity stops; the call always blocks this thread for 500
        // ms.
        stopScanner();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        try {
            if (scanner != null) {
                // Releases the scanner when the activity ends; errors are only logged.
                scanner.Dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Returns true only for a MatchISO score of at least 96. A negative score or any exception
     * gives false. Example: 97 gives true, 95 gives false, and -1 gives false.
     */
    private boolean verify_iso(byte[] probTemplate, byte[] galleryTemplate) {
        int score;
        // Serialises matcher calls on this activity instance.
        synchronized (this) {
            try {
                score = scanner.MatchISO(probTemplate, galleryTemplate);
                if (score >= 0) {
                    return score >= 96;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public final void stopScanner() {
        try {
            try {
                if (autoCapturing) {
                    scanner.StopAutoCapture();
                }
                // The 500 ms pause runs whether or not auto-capture was active.
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // The outer catch takes other scanner failures, such as a null scanner while
            // autoCapturing is true.
            Log.e("UnInitScanner.EX", e.toString());
        }
    }

    @Override
    public final void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
        // Nothing is initialised without USB permission. Only the two listed vendor ids go on; one
        // product id gets LoadFirmware, the other gets Init, and any other id is ignored without a
        // message.
        if (!hasPermission) {
            showMessage("Permission denied");
            return;
        }
        if (vid == 1204 || vid == 11279) {
            if (pid == 34323) {
                int ret = scanner.LoadFirmware();
                if (ret != 0) {
                    showMessage(scanner.GetErrorMsg(ret));
                } else {
                    showMessage("Device Connected");
                }
            } else if (pid == 4101) {
                int ret = scanner.Init();
                if (ret != 0) {
                    showMessage(scanner.GetErrorMsg(ret));
                } else {
                    showMessage("Device Connected");
                }
            }
        }
    }

    @Override
    public final void OnDeviceDetached() {
        stopScanner();
        showMessage("Device removed");
    }

    @Override
    public final void OnHostCheckFailed(String err) {
        try {
            showMessage(err);
        } catch (Exception ignored) {
        }

    }

    /**
     * Init returns 0 on success; any other code is turned into text by GetErrorMsg.
     */
    public final void initScanner() {
        try {
            int ret = scanner.Init();
            if (ret != 0) {
                showMessage(scanner.GetErrorMsg(ret));
            } else {
                showMessage("Device Connected");
            }
        } catch (Exception e) {
            showMessage("Please connect bio-metric device properly");
        }
    }

    public final void storeIsoTemplate(FingerData fpData) {
        if (captureMode.equals(CaptureMode.Capture)) {
            // Copies the template bytes into a new array that this activity holds.
            isoTemplate = new byte[fpData.ISOTemplate().length];
            System.arraycopy(fpData.ISOTemplate(), 0, isoTemplate, 0, fpData.ISOTemplate().length);
        }
    }

    public final void showMessage(final String message) {
        // Posts to the main looper so scanner callbacks on other threads can show toasts.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show());

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // onBackPressed runs for every menu item before the id check; only home is reported as
        // handled here.
        onBackPressed();
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean pojo, ApiType apiType) {

        // The list is kept only when the JWT payload is valid and non-empty, so an empty reply
        // leaves any earlier list in place.
        if (apiType == ApiType.FINGER_BIO_DATA_LIST_ITGK) {
            ResponseBean responseBean = (ResponseBean) pojo;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean itgkLearnerBioMetricTemplateBean = JWTUtils.parseResponse(responseBean.getData(), ITGKLearnerBioMetricTemplateBean.class);
                if (itgkLearnerBioMetricTemplateBean != null && itgkLearnerBioMetricTemplateBean.getData() != null && itgkLearnerBioMetricTemplateBean.getData().size() > 0) {
                    learnerTemplates = itgkLearnerBioMetricTemplateBean.getData();
                }
            }
        }
        // Status 200 shows the message and finishes the screen. A non-error reply also toasts the
        // same message, so a successful add can show it twice.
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
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
