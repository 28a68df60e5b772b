/*
 * Creates a face liveness session, checks the response, requests the camera permission and returns
 * the parsed session to the calling activity. onCreate adds the Cognito auth plugin, configures
 * Amplify, builds an encrypted request and hands it to a LiveDataBus that reports back through
 * onSuccess or onFailure. A valid CREATE_LIVE_SESSION_AWS response is parsed into a
 * CommonCreateSessionBean and returned only after CAMERA is granted. Every handled outcome calls
 * setResult and then finish, so the caller gets either RESULT_OK with a "createSessionBean" extra
 * or DEFAULT_RESULT with no data.
 */
package com.prinenor.liveness;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.prinenor.R;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonCreateSessionBean;
import com.prinenor.dialog.sp.SpDialogResultHandler;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class FaceLivenessActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * Must be registered in onCreate, because registerForActivityResult is only allowed before the
     * activity reaches STARTED.
     */
    public ActivityResultLauncher permissionLauncher;

    /**
     * RESULT_CANCELED under another name, used on every failure or denial exit so the caller can
     * tell them apart from RESULT_OK.
     */
    public static final int DEFAULT_RESULT = RESULT_CANCELED;
    public LiveDataBus liveDataBus;
    /**
     * Request body for the session call; its only key is "FunctionName", whose value is encrypted.
     */
    public final JSONObject sessionRequest = new JSONObject();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Plugins have to be added before configure, so these two calls must stay in this
            // order; a configuration error is swallowed and the session request below is still
            // sent.
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.configure(getApplicationContext());
        } catch (AmplifyException exception) {
        }

        // This activity is both the context and the LiveDataEvents listener, so the bus's results
        // land in onSuccess and onFailure below.
        liveDataBus = new LiveDataBus(this, this);


        try {
            sessionRequest.put("FunctionName", JavaCipher.encrypt("createFaceLivenessSession"));
        } catch (JSONException exception) {
            // A JSONException is rethrown unchecked, which stops onCreate before the session call
            // is made.
            throw new RuntimeException(exception);
        }

        liveDataBus.createLivenessSession(sessionRequest, true);

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SpDialogResultHandler(this, 18));
    }


    @Override
    public void onSuccess(LiveDataBean bean, ApiType apiType) {
        // Responses for any other ApiType are ignored and leave the activity open.
        if (apiType == ApiType.CREATE_LIVE_SESSION_AWS) {

            ResponseBean responseBean = (ResponseBean) bean;
            // If the data is null or fails JWTUtils.isValidRequest, a message is shown and the
            // activity finishes with DEFAULT_RESULT.
            if (responseBean.getData() != null) {
                if (JWTUtils.isValidRequest(responseBean.getData())) {
                    // Parsed before the permission check so the anonymous listener can capture the
                    // bean as an effectively final local.
                    CommonCreateSessionBean commonCreateSessionBean = JWTUtils.parseResponse(responseBean.getData(), CommonCreateSessionBean.class);
                    // The result is set inside onPermissionsChecked; the caller gets RESULT_OK
                    // only when CAMERA is granted, otherwise DEFAULT_RESULT.
                    Dexter.withContext(this)
                            .withPermissions(Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                    // Any denied permission, including a permanent denial, ends
                                    // with DEFAULT_RESULT and no extras.
                                    if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                                        setResult(DEFAULT_RESULT);
                                        finish();
                                        return;
                                    }

                                    Intent data = new Intent();
                                    data.putExtra("createSessionBean", commonCreateSessionBean);
                                    setResult(RESULT_OK, data);

                                    finish();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    // Continuing the token lets the system dialog appear without a
                                    // custom rationale; if it is neither continued nor cancelled,
                                    // Dexter keeps the request pending and onPermissionsChecked is
                                    // never called.
                                    permissionToken.continuePermissionRequest();
                                }
                            }).check();

                } else {
                    // Falls back to the generic string when the server message is null or empty.
                    AppUtils.showMessage(this, !TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : getString(R.string.something_went_wrong));
                    setResult(DEFAULT_RESULT);
                    finish();
                }
            } else {
                AppUtils.showMessage(this, !TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : getString(R.string.something_went_wrong));
                setResult(DEFAULT_RESULT);
                finish();
            }

        }
    }


    @Override
    public void onFailure(String errorMsg) {
        // The bus's error text is shown as is, then the caller gets DEFAULT_RESULT.
        AppUtils.showMessage(this, errorMsg);
        setResult(DEFAULT_RESULT);
        finish();
    }

}
