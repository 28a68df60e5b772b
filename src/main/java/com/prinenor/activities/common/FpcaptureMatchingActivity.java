/*
 * Drives one enrolment. onCreate initialises the reader, capture() fills isoTemplate on a worker
 * thread, and submit() checks that template against the passed-in ones before sending it through
 * dataBus; the server reply arrives in onSuccess or onFailure. isoTemplate is the state that
 * capture and submit share, and it is written and read only on the UI thread. The reader is
 * released in onDestroy.
 */
package com.prinenor.activities.common;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKLearnerBioMetricTemplateBean;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;
import com.rentevan.mfs100.FingerData;
import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * AddBiometricActivity's capture screen for a Mantra MFS100 reader: captures the staff member's
 * finger, refuses it when it matches one of the registered templates it was given
 * ("learnerTemplates"), and registers it for "Staff_Code" ("designation").
 */
public class FpcaptureMatchingActivity extends AppCompatActivity implements MFS100Event, LiveDataEvents {

    public MFS100 scanner;
    public LiveDataBus dataBus;
    /**
     * Template of the latest successful capture; it is null until then, and submit() refuses to
     * send while it is null.
     */
    public byte[] isoTemplate;
    /**
     * Null when the intent carries no "learnerTemplates", in which case the duplicate check is
     * skipped.
     */
    public List<ITGKLearnerBioMetricTemplateBean.DataClass> templates;
    public TextView status;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpcapture_matching);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Capture Fingerprint");
        templates = (List<ITGKLearnerBioMetricTemplateBean.DataClass>) getIntent().getSerializableExtra("learnerTemplates");
        dataBus = new LiveDataBus(this, this);
        status = findViewById(R.id.tvStatus);
        scanner = new MFS100(this);
        scanner.SetApplicationContext(this);
        // Init returns 0 on success; any other code is shown through the reader's own error text,
        // and the buttons are wired either way.
        int ret = scanner.Init();
        status.setText(ret == 0 ? "Device Connected" : scanner.GetErrorMsg(ret));
        ((Button) findViewById(R.id.btnCapture)).setOnClickListener(v -> capture());
        ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(v -> submit());
    }

    /** Waits (off the main thread) for a finger on the reader. */
    public void capture() {
        status.setText("Place your finger on the device");
        new Thread(() -> {
            FingerData finger = new FingerData();
            // The capture call waits for a finger up to the given timeout, so it runs on its own
            // thread and hands the outcome back to the UI thread.
            int ret = scanner.AutoCapture(finger, 10000, true);
            runOnUiThread(() -> {
                // A failed capture returns before assigning, so an earlier good template stays in
                // isoTemplate and can still be submitted.
                if (ret != 0) {
                    status.setText(scanner.GetErrorMsg(ret));
                    return;
                }
                isoTemplate = finger.ISOTemplate();
                status.setText("Fingerprint captured, quality " + finger.Quality());
                if (finger.FingerImage() != null) {
                    ((ImageView) findViewById(R.id.ivFinger)).setImageBitmap(BitmapFactory.decodeByteArray(finger.FingerImage(), 0, finger.FingerImage().length));
                }
            });
        }).start();
    }

    public void submit() {
        if (isoTemplate == null) {
            Toast.makeText(this, "Capture finger print", Toast.LENGTH_SHORT).show();
            return;
        }
        if (templates != null) {
            for (ITGKLearnerBioMetricTemplateBean.DataClass registered : templates) {
                String base64 = registered.getBioMatric_ISO_Template();
                // Entries with no stored template are skipped. The first one scoring 96 or more
                // against the new capture stops the submit, so a finger that is already registered
                // is not added again.
                if (!TextUtils.isEmpty(base64) && scanner.MatchISO(isoTemplate, AppUtils.decodeBase64(base64)) >= 96) {
                    Toast.makeText(this, "User Already exist", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        try {
            JSONObject request = new JSONObject();
            // Every field except the template is encrypted with JavaCipher; the template goes as
            // plain Base64 of the raw ISO bytes.
            request.put("Email", JavaCipher.encrypt(new SharedHelper(this).getEmail()));
            request.put("Emp_designation", JavaCipher.encrypt(getIntent().getStringExtra("designation")));
            request.put("Staff_Code", JavaCipher.encrypt(getIntent().getStringExtra("Staff_Code")));
            request.put("Staff_Bio_Code", Base64.encodeToString(isoTemplate, Base64.DEFAULT));
            request.put("system_ip", JavaCipher.encrypt(AppUtils.getDeviceId(this)));
            dataBus.rspEmployeeBioAdd(request, true);
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked rather than shown to the user.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // Only the bio-add reply is handled; it shows the server message and closes the screen.
        if (apiType == ApiType.Employee_ADD_BIO) {
            Toast.makeText(this, ((ResponseBean) liveDataBean).getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showMessage(this, message);
        // On an expired session the stored login is cleared and HomeActivity starts as the only
        // screen of a new task.
        if (AppUtils.isSessionExpired(message)) {
            new SharedHelper(this).clear();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
    }

    @Override
    public void OnDeviceDetached() {
        // Reader events are posted to the UI thread before they touch the status view.
        runOnUiThread(() -> status.setText("Device removed"));
    }

    @Override
    public void OnHostCheckFailed(String error) {
        runOnUiThread(() -> status.setText(error));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        scanner.Dispose();
        super.onDestroy();
    }
}
