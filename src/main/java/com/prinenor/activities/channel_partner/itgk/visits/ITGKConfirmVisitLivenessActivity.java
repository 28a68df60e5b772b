/*
 * Confirms a visit by running a face-liveness check. The done button calls startLivenessSession,
 * which first makes sure camera permission is held, requesting it with code 100 if needed;
 * onRequestPermissionsResult calls startLivenessSession again once the permission is granted. With
 * permission held, the method sends a request whose FunctionName value is encrypted with
 * JavaCipher. A CREATE_LIVE_SESSION_AWS reply is checked and decoded from JWT into
 * CommonCreateSessionBean, and its session id is passed to MyView through livenessLauncher. That
 * launcher's result goes to ActivityResultHandler with code 10, and the visit being confirmed
 * comes from the deviceObj extra.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonCreateSessionBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivityItgkConfirmVisitLivenessBinding;
import com.prinenor.liveness.MyView;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ITGKConfirmVisitLivenessActivity extends AppCompatActivity implements LiveDataEvents {
    public static final int NO_VALUE = 0;
    public ActivityItgkConfirmVisitLivenessBinding binding;
    public ActivityResultLauncher<Intent> livenessLauncher;
    public LiveDataBus liveDataBus;
    /**
     * Read from the deviceObj extra; the cast assumes that extra holds an
     * SpVisitListBean.DataItem, and it is null if the extra is absent.
     */
    public SpVisitListBean.DataItem visitItem;
    public int retryCount = 0;

    /**
     * Called from the done button and again after the permission is granted. Request code 100 ties
     * the permission prompt to onRequestPermissionsResult, and without permission the method
     * returns before any request is built.
     */
    public final void startLivenessSession() {
        // Ask for the camera first; the session is created once it is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            return;
        }
        // The request body has a single FunctionName field, whose value is encrypted before it is
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FunctionName", JavaCipher.encrypt("createFaceLivenessSession"));
        } catch (JSONException e) {
            // A JSONException propagates as an unchecked exception, so a body without FunctionName
            // is never sent.
            throw new RuntimeException(e);
        }
        liveDataBus.createLivenessSession(jsonObject, true);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_confirm_visit_liveness);
        visitItem = (SpVisitListBean.DataItem) getIntent().getSerializableExtra("deviceObj");
        getIntent().getExtras().getString("purpose_code", "");
        getIntent().getExtras().getString("purpose_name", "");

        liveDataBus = new LiveDataBus(this, this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("Confirm Visit");

        // Registered in onCreate, before the activity starts; liveness results go to
        // ActivityResultHandler with code 10.
        livenessLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 10));

        binding.doneButton.setOnClickListener(view -> {
            startLivenessSession();
        });
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled here; every other code is passed on to super.
        if (requestCode == 100) {
            // An empty grantResults array, which Android gives when the prompt is interrupted, is
            // treated the same as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLivenessSession();
            } else {
                // Permission denied
                Toast.makeText(this, "Camera permission denied ,Enable it from Setting", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.CREATE_LIVE_SESSION_AWS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;

            // When data is null, the server message is shown, or the generic something_went_wrong
            // text if that message is empty.
            if (responseBean.getData() != null) {
                // Data that fails the JWT check is dropped without any message.
                if (JWTUtils.isValidRequest(responseBean.getData())) {
                    // The session id is taken from the first element of the data list that comes
                    // back.
                    CommonCreateSessionBean createSessionBean = JWTUtils.parseResponse(responseBean.getData(), CommonCreateSessionBean.class);
                    // Launch the liveness screen with the created session id
                    livenessLauncher.launch(
                            new Intent(this, MyView.class).putExtra("sessionId",
                                    createSessionBean.getData().get(0).getSessionid()));
                }
            } else {
                AppUtils.showMessage(this, TextUtils.isEmpty(responseBean.getMessage()) ? getString(R.string.something_went_wrong) : responseBean.getMessage());
            }
        }

    }

    @Override
    public final void onFailure(String message) {

    }
}
