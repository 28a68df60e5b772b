/*
 * Shows one employee's details, read as JSON from the data extra, in disabled fields, and builds
 * staffParams with the encrypted staff code during creation. A camera launcher registered in
 * onCreate hands its result to ActivityResultHandler, and the capture and submit buttons share
 * FaceEnrollmentClickListener with indexes 0 and 1. The Employee_ADD_FACE reply arrives in
 * onSuccess. onFailure writes the failure text into the status label and, for an expired session,
 * clears the cache preferences and restarts at HomeActivity.
 */
package com.prinenor.activities.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonEmployeeDetails;
import com.prinenor.databinding.FaceEnrollmentBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceEnrollmentActivity extends AppCompatActivity implements LiveDataEvents{

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public FaceEnrollmentBinding binding;
    public Dialog progressDialog;
    public CommonEmployeeDetails.Datum employee;
    public LiveDataBus dataBus;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public final JSONObject staffParams = new JSONObject();
    public boolean isCaptured = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_enrollment);

        // The data extra defaults to an empty string, and Gson returns null for empty input, so a
        // missing extra leaves employee null.
        employee = new Gson().fromJson(getIntent().getExtras().getString("data", ""), CommonEmployeeDetails.Datum.class);

        // A JSONException is rethrown unchecked, so a failure to build staffParams aborts
        // onCreate.
        try {
            staffParams.put("Staff_Code", JavaCipher.encrypt(employee.getStaffCode()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        progressDialog = AppUtils.getProgressDialog(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle("Register Employee Face ID");

        dataBus = new LiveDataBus(this, this);

        // Both the input layouts and their edit texts are disabled, so the employee fields are
        // display-only.
        AppUtils.setInputLayoutsEnabled(false, binding.tilDesignation, binding.tilStaffName, binding.tilEmail, binding.tilMobile);

        AppUtils.setEditTextsEnabled(false, binding.etDesignation, binding.etStaffName, binding.etEmail, binding.etMobile);

        binding.etDesignation.setText(employee.getDesignationName());
        binding.etStaffName.setText(employee.getStaffName());
        binding.etMobile.setText(employee.getStaffMobile());
        binding.tvStatus.setText("Capture Image");
        binding.etEmail.setText(employee.getStaffEmailId());


        // registerForActivityResult has to be called before the activity is started, which is why
        // the launcher is created here. The handler receives this activity and the code 16.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 16));


        binding.btnCapture.setOnClickListener(new FaceEnrollmentClickListener(this, 0));
        binding.btnSubmit.setOnClickListener(new FaceEnrollmentClickListener(this, 1));

    }

    public ActivityResultLauncher<Intent> cameraLauncher;
    public Uri imageUri;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType type) {
        if (type == ApiType.Employee_ADD_FACE) {

            final ResponseBean responseBean = (ResponseBean) liveDataBean;

            // On status 200 an alert is shown and the activity finishes. Separately, any reply not
            // flagged as an error also shows a toast, so a successful reply can produce both.
            if (responseBean.getStatus() == 200) {
                AppUtils.showAlert(this, responseBean.getMessage());
                finish();
            }

            if (!responseBean.isError()) {
                Toast.makeText(this, "" + responseBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onFailure(String sessionExpire) {
        // Only the cpCache preferences are cleared, and only for an expired session. The status
        // label shows the failure text in every case.
        final SharedPreferences asd = this.getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        this.getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);
        if (AppUtils.isSessionExpired(sessionExpire)) {
            asd.edit().clear().apply();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        binding.tvStatus.setText(sessionExpire);
    }
}
