/*
 * Reads the identity of an attached fingerprint scanner through the TMF20 library each time the
 * screen resumes, shows its serial number, make and model in read-only fields, and on a button
 * press sends them to the server as a registration request. onResume fills the fields. submit
 * re-reads and validates those same fields, then builds a JSON payload with the logged-in user's
 * code and local network details. The web-service method turns that payload into a map and
 * enqueues an asynchronous Retrofit call. A 200 response with the error flag false closes the
 * screen, while an error flag or a network failure only shows a toast.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.customs.InternetHelper;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.AddBioMetricMachineResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;
import org.tatvik.fp.DeviceInfo;
import org.tatvik.fp.TMF20API;
import org.tatvik.fp.TMF20ErrorCodes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TatvikDeviceAddActivity extends AppCompatActivity implements View.OnClickListener, Observer {
    private Context mContext;

    /**
     * Created in initView during onCreate, so it is already set when onResume first queries the
     * device.
     */
    private TMF20API tmf20lib;
    private AppCompatImageView imgBack;
    private AppCompatTextView txtDeviceStatus;
    private EditText edtDetectedSerialNo;
    private EditText edtDetectedMake;
    private EditText edtDetectedModel;
    private EditText edtDetectedStatus;
    private AppCompatButton btnDetectedMachineRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantra_bio_metric_registration);
        initView();
        addEventListeners();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = this;
        tmf20lib = new TMF20API(mContext);
        imgBack = (AppCompatImageView) findViewById(R.id.imgBack);
        txtDeviceStatus = (AppCompatTextView) findViewById(R.id.txtDeviceStatus);
        edtDetectedSerialNo = (EditText) findViewById(R.id.edtDetectedSerialNo);
        edtDetectedMake = (EditText) findViewById(R.id.edtDetectedMake);
        edtDetectedModel = (EditText) findViewById(R.id.edtDetectedModel);
        edtDetectedStatus = (EditText) findViewById(R.id.edtDetectedStatus);
        btnDetectedMachineRegistered = (AppCompatButton) findViewById(R.id.btnDetectedMachineRegistered);
        // TYPE_NULL suppresses the soft keyboard, so these fields hold what onResume copied from
        // the device rather than typed text.
        edtDetectedSerialNo.setInputType(InputType.TYPE_NULL);
        edtDetectedMake.setInputType(InputType.TYPE_NULL);
        edtDetectedModel.setInputType(InputType.TYPE_NULL);
        edtDetectedStatus.setInputType(InputType.TYPE_NULL);
    }

    private void addEventListeners() {
        btnDetectedMachineRegistered.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so reattaching the scanner and returning to the screen
            // refreshes the fields.
            DeviceInfo deviceInfo = tmf20lib.getDeviceInfo();
            if (TMF20ErrorCodes.SUCCESS == deviceInfo.getErrorCode()) {
                txtDeviceStatus.setText("Device Connected");
                edtDetectedSerialNo.setText(String.valueOf(deviceInfo.getSerialNumber().trim()));
                edtDetectedMake.setText(String.valueOf(deviceInfo.getMake()));
                edtDetectedModel.setText(String.valueOf(deviceInfo.getModel()));
                edtDetectedStatus.setText("Success");
            } else {
                String message = "Err Code : " + deviceInfo.getErrorCode() + "\n";
                message += deviceInfo.getErrorString();
                txtDeviceStatus.setText(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks from views other than these two ids fall through with no effect.
        switch (v.getId()) {
            case R.id.btnDetectedMachineRegistered:
                submit();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * Checks run in order serial, make, model, and the first empty one stops with its own toast;
     * because values are trimmed, a field holding only spaces counts as empty.
     */
    private void submit() {
        String detectedSerialNo = edtDetectedSerialNo.getText().toString().trim();
        if (TextUtils.isEmpty(detectedSerialNo)) {
            CommonUtils.showToast(mContext, "Device doesn't have serial number please try again.");
            return;
        }
        String detectedMake = edtDetectedMake.getText().toString().trim();
        if (TextUtils.isEmpty((detectedMake))) {
            CommonUtils.showToast(mContext, "Device doesn't have Make please try again.");
            return;
        }
        String detectedModel = edtDetectedModel.getText().toString().trim();
        if (TextUtils.isEmpty((detectedModel))) {
            CommonUtils.showToast(mContext, "Device doesn't have Model please try again.");
            return;
        }

        // Without a network the payload is never built and only a toast is shown.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("FunctionName", "REGISTRATION_BIO_METRIC_MACHINE");
                obj.put("BioMatric_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
                obj.put("BioMatric_SerailNo", detectedSerialNo);
                obj.put("BioMatric_Make", detectedMake);
                obj.put("BioMatric_Model", detectedModel);
                // Width, height, status, reason and flag are fixed values sent the same for every
                // device, whatever the scanner reported.
                obj.put("BioMatric_Width", "200");
                obj.put("BioMatric_Height", "200");
                // The MAC address is taken from the interface named "eth0", and the IP address
                // comes from the helper called with true.
                obj.put("BioMatric_Local_MAC", InternetHelper.getMACAddress("eth0"));
                obj.put("BioMatric_Local_IP", InternetHelper.getIPAddress(true));
                obj.put("BioMatric_Status", "Success");
                obj.put("BioMatric_Reason", "");
                obj.put("BioMatric_Flag", "1");
                callWebServiceForAddMantraBioMetricDevice(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
    }

    private void callWebServiceForAddMantraBioMetricDevice(JSONObject jsonObject) {
        try {
            // The dialog is indeterminate and is dismissed in both callbacks, so every completed
            // call clears it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            // The endpoint takes a map of fields, so the JSON object is flattened into one before
            // the call.
            Map<String, Object> mapToSend = new ConvertJsonToMap().jsonToMap(jsonObject);
            // get a client using the factory
            RKCLEndPointInterface apiService =
                    RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<AddBioMetricMachineResponse> call = apiService.addBioMetricDevice(mapToSend);
            // enqueue returns at once, and Retrofit delivers the callbacks on Android's main
            // thread, which lets them show toasts and call finish.
            call.enqueue(new Callback<AddBioMetricMachineResponse>() {
                @Override
                public void onResponse(Call<AddBioMetricMachineResponse> call,
                                       Response<AddBioMetricMachineResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Any status other than 200, or a null body, only dismisses the dialog and
                    // leaves the screen open without a message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            AddBioMetricMachineResponse addBioMetricFpResponse = response.body();
                            if (addBioMetricFpResponse != null) {
                                // A false error flag counts as success and closes the activity; a
                                // true flag keeps the screen open with an already-registered
                                // message.
                                if (!addBioMetricFpResponse.getError()) {
                                    CommonUtils.showToast(mContext, "Device Registration Successfully.");
                                    finish();
                                } else {
                                    CommonUtils.showToast(mContext, "Device Already Registered.");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddBioMetricMachineResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Network failures are logged, and the user is told the device was not registered.
                    t.printStackTrace();
                    CommonUtils.showToast(mContext, "Device Registration Failed. Please try again.");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented for Observer; the empty body means any notification delivered here changes
     * nothing on screen.
     */
    @Override
    public void update(Observable o, Object arg) {
    }
}
