/*
 * Registers a USB fingerprint scanner, driven by the MFS100 library, with the backend. When the
 * library reports an attached device, the code either loads firmware or initialises the scanner
 * and copies its serial number, make and model into read-only fields. The register button checks
 * those fields, builds a JSON payload that adds the scanner's width and height, the local MAC and
 * IP and the logged-in user id, and posts it through Retrofit. The lifecycle methods share one
 * mfs100 instance: onStart initialises it, onStop uninitialises it and onDestroy disposes it.
 * Status messages all go to one text view through SetTextOnUIThread.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.customs.InternetHelper;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.AddBioMetricMachineResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for both the back image and the register button, and as the receiver
 * of the scanner's attach, detach and host-check events.
 */
public class MantraDeviceAddActivity extends AppCompatActivity implements View.OnClickListener, MFS100Event {
    private Context mContext;
    private AppCompatImageView imgBack;

    //UI
    private AppCompatTextView txtDeviceStatus;
    private EditText edtDetectedSerialNo;
    private EditText edtDetectedMake;
    private EditText edtDetectedModel;
    private EditText edtDetectedStatus;
    private AppCompatButton btnDetectedMachineRegistered;

    private int timeout = 10000;
    /**
     * Stays null until construction succeeds in onCreate or onStart; the scanner calls below
     * dereference it without a null check.
     */
    private MFS100 mfs100 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantra_bio_metric_registration);
        initView();
        addEventListeners();

        try {
            // The activity, which implements MFS100Event, is handed to the constructor. If
            // construction throws, mfs100 stays null and onStart constructs it again.
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(MantraDeviceAddActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped here, before any layout is inflated, so ViewPump's inflation
        // interceptors apply to every view of this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = MantraDeviceAddActivity.this;

        imgBack = findViewById(R.id.imgBack);

        //UI
        txtDeviceStatus = findViewById(R.id.txtDeviceStatus);
        edtDetectedSerialNo = findViewById(R.id.edtDetectedSerialNo);
        edtDetectedMake = findViewById(R.id.edtDetectedMake);
        edtDetectedModel = findViewById(R.id.edtDetectedModel);
        edtDetectedStatus = findViewById(R.id.edtDetectedStatus);
        btnDetectedMachineRegistered = findViewById(R.id.btnDetectedMachineRegistered);

        // Device details are filled from the scanner, not typed by the user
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
    public void onClick(View view) {
        // Routes clicks by view id; clicks from any other view do nothing.
        int vId = view.getId();
        if (vId == R.id.btnDetectedMachineRegistered) {
            submit();
        } else if (vId == R.id.imgBack) {
            finish();
        }
    }

    /**
     * Checks serial number, make and model in that order, and stops at the first empty one with
     * its own toast. The fields are empty until OnDeviceAttached fills them after a successful
     * Init, so submitting before a scanner connects stops at the serial check.
     */
    private void submit() {
        String SerialNoStr = edtDetectedSerialNo.getText().toString().trim();
        if (TextUtils.isEmpty(SerialNoStr)) {
            CommonUtils.showToast(mContext, "Device doesn't have serial number please try again.");
            return;
        }

        String MakeStr = edtDetectedMake.getText().toString().trim();
        if (TextUtils.isEmpty(MakeStr)) {
            CommonUtils.showToast(mContext, "Device doesn't have Make please try again.");
            return;
        }

        String ModelStr = edtDetectedModel.getText().toString().trim();
        if (TextUtils.isEmpty(ModelStr)) {
            CommonUtils.showToast(mContext, "Device doesn't have Model please try again.");
            return;
        }

        String StatusStr = edtDetectedStatus.getText().toString().trim();

        // Nothing is built or sent without a network connection; only the toast is shown.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                // Any exception while building the payload, including from the scanner calls, is
                // logged and shown as a toast, and no request is made.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("FunctionName", "REGISTRATION_BIO_METRIC_MACHINE");
                // The centre code sent is the login id stored in the channel partner preferences.
                jsonObject.put("BioMatric_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
                jsonObject.put("BioMatric_SerailNo", SerialNoStr);
                jsonObject.put("BioMatric_Make", MakeStr);
                jsonObject.put("BioMatric_Model", ModelStr);
                // Width and height are read from the live scanner, not from the fields, so the
                // device must still be initialised when the button is pressed.
                jsonObject.put("BioMatric_Width", mfs100.GetDeviceInfo().Width());
                jsonObject.put("BioMatric_Height", mfs100.GetDeviceInfo().Height());
                // The MAC address is taken from the eth0 interface.
                jsonObject.put("BioMatric_Local_MAC", InternetHelper.getMACAddress("eth0"));
                jsonObject.put("BioMatric_Local_IP", InternetHelper.getIPAddress(true));
                jsonObject.put("BioMatric_Status", "Success");
                jsonObject.put("BioMatric_Reason", "");
                jsonObject.put("BioMatric_Flag", "1");
                callWebServiceForAddMantraBioMetricDevice(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.showToast(mContext, "Device not connected please try again.");
            }
        } else {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }

    }

    /**
     * Shows a blocking progress dialog, converts the JSON to a map for the endpoint and enqueues
     * the call. Both callbacks dismiss the dialog before doing anything else.
     */
    private void callWebServiceForAddMantraBioMetricDevice(JSONObject jsonObject) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            // The Retrofit instance comes from the shared RKCLController, and the endpoint
            // interface is created from it on each call.
            Call<AddBioMetricMachineResponse> responseBodyCall = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).addBioMetricDevice(new ConvertJsonToMap().jsonToMap(jsonObject));
            responseBodyCall.enqueue(new Callback<AddBioMetricMachineResponse>() {
                @Override
                public void onResponse(Call<AddBioMetricMachineResponse> call, Response<AddBioMetricMachineResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Only an HTTP 200 with a body shows a toast; any other code just closes the
                    // dialog.
                    if (response.code() == 200 && response.body() != null) {
                        AddBioMetricMachineResponse addBioMetricMachineResponse = response.body();
                        if (addBioMetricMachineResponse != null) {
                            // A false error flag means the device was registered, and the screen
                            // closes. A true flag is always reported as already registered,
                            // whatever the server's reason.
                            if (!addBioMetricMachineResponse.getError()) {
                                CommonUtils.showToast(mContext, "Device Registration Successfully.");
                                finish();
                            } else {
                                CommonUtils.showToast(mContext, "Device Already Registered.");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddBioMetricMachineResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                    CommonUtils.showToast(mContext, "Device Registration failed please try again.");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // If construction failed in onCreate, this retries it without calling Init. Otherwise the
        // scanner is initialised each time the screen becomes visible.
        if (mfs100 == null) {
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(MantraDeviceAddActivity.this);
        } else {
            InitScanner();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Releases the scanner while the screen is hidden; the instance itself is disposed only in
        // onDestroy.
        UnInitScanner();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mfs100 != null) {
            mfs100.Dispose();
        }
        super.onDestroy();
    }

    private void InitScanner() {
        try {
            // Init returns 0 on success. Any other code is turned into text by GetErrorMsg, and an
            // exception is reported as not connected.
            int ret = mfs100.Init();
            if (ret != 0) {
                SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                SetTextOnUIThread("Device Connected");
            }
        } catch (Exception ex) {
            SetTextOnUIThread("Device not Connected");
        }
    }

    /**
     * Posting to the view runs the update on the main thread, so scanner callbacks can call this
     * from any thread.
     */
    private void SetTextOnUIThread(final String str) {
        txtDeviceStatus.post(new Runnable() {
            @Override
            public void run() {
                txtDeviceStatus.setText(str);
            }
        });
    }

    private void UnInitScanner() {
        try {
            // Same result convention as Init; exceptions are only logged, and the status text is
            // left as it was.
            int ret = mfs100.UnInit();
            if (ret != 0) {
                SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                SetTextOnUIThread("Uninit Success");
            }
        } catch (Exception ex) {
            Log.e("UnInitScanner.EX", ex.toString());
        }
    }

    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
        // Without USB permission, nothing is loaded or initialised.
        if (!hasPermission) {
            SetTextOnUIThread("Permission denied");
            return;
        }
        int ret;
        // Known scanner vendor ids; one product id needs its firmware loaded, the other can be initialised
        if (vid == 1204 || vid == 11279) {
            // This product id only has its firmware loaded: no Init is done, and the fields stay
            // as they were.
            if (pid == 34323) {
                ret = mfs100.LoadFirmware();
                if (ret != 0) {
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                } else {
                    SetTextOnUIThread("Load firmware success");
                }
            } else if (pid == 4101) {
                // Only a successful Init here fills the detected fields, which submit needs. If
                // Init returns a nonzero code, the fields keep whatever they held before.
                ret = mfs100.Init();
                if (ret == 0) {
                    SetTextOnUIThread("Device Connected");
                    // String.valueOf turns each value into text, and a null value shows as "null".
                    edtDetectedSerialNo.setText(String.valueOf(mfs100.GetDeviceInfo().SerialNo()));
                    edtDetectedMake.setText(String.valueOf(mfs100.GetDeviceInfo().Make()));
                    edtDetectedModel.setText(String.valueOf(mfs100.GetDeviceInfo().Model()));
                    edtDetectedStatus.setText("Success");
                } else {
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                }
            }
        }
    }

    @Override
    public void OnDeviceDetached() {
        // Uninitialises before showing the removal message, so that message replaces the uninit
        // result. The detected fields keep their earlier values.
        UnInitScanner();
        SetTextOnUIThread("Device removed");
    }

    @Override
    public void OnHostCheckFailed(String err) {
        try {
            // The library's error text is shown unchanged, and any exception from posting it is
            // ignored.
            SetTextOnUIThread(err);
        } catch (Exception ex) {
        }
    }
}
