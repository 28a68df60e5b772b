/*
 * Detects a USB fingerprint scanner through the MFS100 library callbacks, initialises it and shows
 * its serial number, make and model, then submits them to register the device for the stored ITGK
 * code. setupViews creates the scanner object and wires submit. onStart initialises the device
 * when that object already exists. OnDeviceAttached loads firmware or initialises depending on the
 * product id, and OnDeviceDetached un-initialises. The bus reports registration through onSuccess
 * and onFailure, and onDestroy disposes the scanner.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.databinding.ActivityItgkAddMantraBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKAddMantraActivity extends AppCompatActivity implements LiveDataEvents, MFS100Event {
    ITGKAddMantraActivity activity;
    SharedHelper helper;
    LiveDataBus liveDataBus;
    private ActivityItgkAddMantraBinding binding;
    private MFS100 mfs100 = null;
    /**
     * SystemClock.elapsedRealtime of the last attach event that was handled; repeats within 1500
     * ms are dropped.
     */
    private long lastDeviceAttachedTime = 0;
    private long lastDeviceDetachedTime = 0;

    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {

        // Debounce: if one event was handled at 10,000 ms, one at 11,200 ms is ignored (1,200 <
        // 1,500) and one at 11,600 ms is handled. The timestamp is set before the permission
        // check, so a denied attach also opens the window.
        if (SystemClock.elapsedRealtime() - lastDeviceAttachedTime < 1500) {
            return;
        }

        lastDeviceAttachedTime = SystemClock.elapsedRealtime();

        int ret;
        if (!hasPermission) {
            showMessage("Permission denied");
            return;
        }
        // Only the two listed vendor ids are handled; one product id leads to a firmware load, the
        // other to Init, and any other product id is ignored.
        if (vid == 1204 || vid == 11279) {
            if (pid == 34323) {


                try {
                    // A return of 0 means success; any other code is turned into readable text by
                    // GetErrorMsg and shown in the message line.
                    ret = mfs100.LoadFirmware();
                    if (ret != 0) {
                        showMessage(mfs100.GetErrorMsg(ret));
                    } else {
                        showMessage("Load firmware success");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            } else if (pid == 4101) {


                try {
                    // On a zero return the device-info panel is made visible and filled with the
                    // serial number, make and model read from the device.
                    ret = mfs100.Init();
                    if (ret != 0) {
                        showMessage(mfs100.GetErrorMsg(ret));
                    } else {
                        showDeviceInfo();
                        showProgress(true);
                        binding.txtSerialNo.setText(String.valueOf(mfs100.GetDeviceInfo().SerialNo()));
                        binding.txtMake.setText(String.valueOf(mfs100.GetDeviceInfo().Make()));
                        binding.txtModel.setText(String.valueOf(mfs100.GetDeviceInfo().Model()));
                        binding.txtStatus.setText("Success");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        }
    }

    @Override
    public void OnDeviceDetached() {
        try {

            // Same 1500 ms debounce as attach, with its own timestamp, so an attach and a detach
            // close together are both handled.
            if (SystemClock.elapsedRealtime() - lastDeviceDetachedTime < 1500) {
                return;
            }

            lastDeviceDetachedTime = SystemClock.elapsedRealtime();

            if (true) {
                int ret = 0;
                try {

                    ret = mfs100.UnInit();
                    if (ret != 0) {
                        showMessage(mfs100.GetErrorMsg(ret));
                    } else {

                        showMessage("Uninit Success");
                    }
                } catch (Exception ex) {
                    Log.e("UnInitScanner.EX", ex.toString());
                }
            }
            // Posted after the un-init text on the same view, so this removal message is the one
            // left on screen.
            showMessage("Device removed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnHostCheckFailed(String err) {
        try {
            showMessage(err);

            AppUtils.displayMessage(activity, err);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Called from onStart when the scanner object exists; a non-zero Init code shows its error
     * text and stops, and any exception shows "Init failed" both as a popup and in the message
     * line.
     */
    private void initDevice() {

        try {
            int ret = mfs100.Init();
            if (ret != 0) {
                showMessage(mfs100.GetErrorMsg(ret));
                return;
            }

            showMessage("Init success");
            String strSerial = mfs100.GetDeviceInfo().SerialNo();
            String strMake = mfs100.GetDeviceInfo().Make();
            String strModel = mfs100.GetDeviceInfo().Model();
            String strCertificate = mfs100.GetCertification();

            showProgress(true);
            binding.txtSerialNo.setText(String.valueOf(mfs100.GetDeviceInfo().SerialNo()));
            binding.txtMake.setText(String.valueOf(mfs100.GetDeviceInfo().Make()));
            binding.txtModel.setText(String.valueOf(mfs100.GetDeviceInfo().Model()));
            binding.txtStatus.setText("Success");

        } catch (Exception ex) {
            AppUtils.displayMessage(activity, "Init failed");
            showMessage("Init failed");
        }
    }

    /**
     * Posting to the view's queue runs the update on the UI thread, so device callbacks can call
     * this whatever thread they arrive on.
     */
    private void showMessage(final String msg) {
        try {
            binding.txtMessage.post(new Runnable() {
                @Override
                public void run() {
                    binding.txtMessage.setText(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after each fresh binding, from onCreate and onConfigurationChanged, so the listeners
     * attach to the current views; each call also builds a new scanner object that replaces the
     * field.
     */
    private void setupViews() {

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Add Bio-Metric Device");
        helper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e1) {
            Log.e("Error", e1.toString());
        }

        try {
            mfs100 = new MFS100(this);
            // If construction throws, mfs100 stays null and onStart or onConfigurationChanged
            // tries to create it again.
            mfs100.SetApplicationContext(activity);

        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.btnSubmit.setOnClickListener(v -> {
            // Sends the trimmed serial number, the untrimmed model, the fixed device label, six
            // empty strings and "3", with whatever the text views hold at that moment.
            liveDataBus.itgkRegistrationBioMetricMachine(helper.getItgkCode(), binding.txtSerialNo.getText().toString().trim(), "MANTRA", binding.txtModel.getText().toString(), "", "", "", "", "", "", "3", true);
        });
    }

    private void showDeviceInfo() {

        try {

            showMessage("Init success");
            String strSerial = mfs100.GetDeviceInfo().SerialNo();
            String strMake = mfs100.GetDeviceInfo().Make();
            String strModel = mfs100.GetDeviceInfo().Model();
            String strCertificate = mfs100.GetCertification();

            showProgress(true);
            binding.txtSerialNo.setText(String.valueOf(mfs100.GetDeviceInfo().SerialNo()));
            binding.txtMake.setText(String.valueOf(mfs100.GetDeviceInfo().Make()));
            binding.txtModel.setText(String.valueOf(mfs100.GetDeviceInfo().Model()));
            binding.txtStatus.setText("Success");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the device-info panel rather than a spinner: true on a successful init, false
     * on a request failure.
     */
    private void showProgress(boolean visible) {
        if (visible) {
            binding.layoutDeviceInfo.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDeviceInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Re-inflates the layout and reruns setupViews, so text shown before the change is not carried
     * into the new views.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_add_mantra);
        setupViews();

        try {
            // Only reached when the constructor in setupViews threw and left the field null.
            if (mfs100 == null) {

                mfs100 = new MFS100(this);
                mfs100.SetApplicationContext(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_add_mantra);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // The scanner is disposed before super.onDestroy runs.
        try {
            if (mfs100 != null) {
                mfs100.Dispose();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String msg) {
        showProgress(false);

        AppUtils.displayMessage(activity, msg);

        if (AppUtils.isNoInternetError(msg)) {
            helper.clearAllSharedPreferences();
            Intent intent = new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        try {
            // After onCreate the object normally exists, so the first start runs initDevice; if it
            // is null, only construction is retried and no Init happens on this start.
            if (mfs100 == null) {

                mfs100 = new MFS100(this);
                mfs100.SetApplicationContext(activity);
            } else {
                initDevice();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {

            // Waits 500 ms on the calling thread before super.onStop runs.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onSuccess(LiveDataBean bean, ApiType apiType) {

        if (apiType == ApiType.ITGK_REGISTRATION_BIO_METRIC_MACHINE) {

            ResponseBean res = (ResponseBean) bean;

            // Null data shows the server message, or the fallback string when that is empty; data
            // that fails isValidRequest shows nothing and leaves the screen open.
            if (res.getData() != null) {
                if (JWTUtils.isValidRequest(res.getData())) {

                    AppUtils.displayMessage(activity, res.getMessage());

                    finish();
                }
            } else {
                AppUtils.displayMessage(activity, TextUtils.isEmpty(res.getMessage()) ? getString(R.string.something_went_wrong) : res.getMessage());
            }
        }
    }

}
