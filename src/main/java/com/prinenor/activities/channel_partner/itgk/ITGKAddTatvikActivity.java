/*
 * Reads a fingerprint device's details through TMF20API on each resume, shows them in the layout
 * shared with ITGKAddMantraActivity, and submits them to register the device for the stored ITGK
 * code. onCreate builds the device object and the bus and wires submit. onResume queries the
 * device and fills the fields only when its error code is 0. Registration results come back
 * through onSuccess and onFailure.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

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

import java.util.Observable;
import java.util.Observer;

public class ITGKAddTatvikActivity extends AppCompatActivity implements LiveDataEvents, Observer {

    ITGKAddTatvikActivity activity;
    SharedHelper helper;
    LiveDataBus liveDataBus;
    /**
     * Built once in onCreate with this activity and queried again on every onResume.
     */
    org.tatvik.fp.TMF20API fingerprintDevice;      // Fps Intialisation

    /**
     * Generated from the activity_itgk_add_mantra layout, so this screen uses the same views as
     * the other device screen.
     */
    private ActivityItgkAddMantraBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_add_mantra);

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Add Bio-Metric Device");
        helper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        fingerprintDevice = new org.tatvik.fp.TMF20API(activity);
        binding.btnSubmit.setOnClickListener(v -> {

            // Sends the trimmed serial number, the untrimmed model, the fixed device label, six
            // empty strings and "4"; if no resume has read the device, the fields keep their
            // earlier text.
            liveDataBus.itgkRegistrationBioMetricMachine(helper.getItgkCode(), binding.txtSerialNo.getText().toString().trim(), "Tatvik", binding.txtModel.getText().toString(), "", "", "", "", "", "", "4", true);

        });
    }

    @Override
    public void onFailure(String msg) {

        // A failed request hides the device-info panel before the message is shown.
        binding.layoutDeviceInfo.setVisibility(View.GONE);

        AppUtils.displayMessage(activity, msg);

        if (AppUtils.isNoInternetError(msg)) {
            helper.clearAllSharedPreferences();
            Intent intent = new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(LiveDataBean bean, ApiType type) {

        if (type == ApiType.ITGK_REGISTRATION_BIO_METRIC_MACHINE) {

            ResponseBean res = (ResponseBean) bean;

            // Only data that passes isValidRequest shows the message and closes the screen;
            // anything else leaves it open with no feedback.
            if (JWTUtils.isValidRequest(res.getData())) {

                AppUtils.displayMessage(activity, res.getMessage());

                finish();
            }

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

    /**
     * Runs after onCreate and every time the screen returns, so connecting the device and coming
     * back refreshes the shown details.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            org.tatvik.fp.DeviceInfo deviceInfo = fingerprintDevice.getDeviceInfo();
            // Only an error code of 0 fills the fields and shows the panel. Any other code is shown
            // with its error text.
            if (deviceInfo.getErrorCode() == 0) {

                binding.layoutDeviceInfo.setVisibility(View.VISIBLE);
                binding.txtMessage.setText("Device Connected");
                binding.txtSerialNo.setText(String.valueOf(deviceInfo.getSerialNumber().trim()));
                binding.txtMake.setText(String.valueOf(deviceInfo.getMake()));
                binding.txtModel.setText(String.valueOf(deviceInfo.getModel()));
                binding.txtStatus.setText("Success");
            } else {

                // The failure text is the error code, a newline, then the device's error string,
                // shown in the message line while the panel stays as it was.
                String msg = "Err Code : " + deviceInfo.getErrorCode() + "\n";
                msg += deviceInfo.getErrorString();
                binding.txtMessage.setText(msg);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }

}
