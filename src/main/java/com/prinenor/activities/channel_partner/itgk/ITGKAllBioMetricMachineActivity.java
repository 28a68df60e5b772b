/*
 * Lists the bio-metric machines registered for the centre and offers a button that opens the add
 * screen. onResume asks the bus to check registrations every time the screen is shown, so a device
 * added on the add screen appears on return. onSuccess parses the JWT data into
 * ITGKBioMetricDeviceBean and shows either the list or the no-data text. onFailure shows the
 * no-data text and, on a no-internet error, clears stored data and restarts at HomeActivity.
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
import com.prinenor.adapters.itgk.ITGKAllBioMetricMachineAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKBioMetricDeviceBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class ITGKAllBioMetricMachineActivity extends AppCompatActivity implements LiveDataEvents {

    ITGKAllBioMetricMachineActivity activity;

    SharedHelper helper;
    LiveDataBus liveDataBus;

    ActivityCommonListBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Keeps exactly one of the list and the no-data text visible: true shows the list, false shows
     * the text.
     */
    private void setListVisible(boolean v) {
        if (v) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.txtNoData.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.txtNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("All Bio-metric machine");

        // Makes the common list layout's add button visible for this screen.
        binding.btnAdd.setVisibility(View.VISIBLE);

          /*
         Initialise and setup data to the views
         */
        helper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        /*
         Listener of button
         */

        binding.btnAdd.setOnClickListener(v -> {
            // Opens the add screen; when the user comes back, onResume fetches the list again.
            startActivity(new Intent(activity, ITGKAddBioMetricMachineActivity.class));
        });
    }

    @Override
    public void onFailure(String msg) {

        // Any request failure switches to the no-data text before the message is shown.
        setListVisible(false);

        AppUtils.displayMessage(activity, msg);

        if (AppUtils.isNoInternetError(msg)) {
            helper.clearAllSharedPreferences();
            // Clearing the task and starting a new one makes HomeActivity the only screen left in
            // the back stack.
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
    protected void onResume() {
        super.onResume();

        // Runs on every resume rather than once in onCreate, which is what refreshes the list
        // after an addition; the flag is passed to the bus as true.
        liveDataBus.itgkCheckBioMetricDeviceRegistration(true);
    }

    @Override
    public void onSuccess(LiveDataBean bean, ApiType type) {

        if (type == ApiType.ITGK_CHECK_BIO_METRIC_DEVICE_REGISTRATION) {
            ResponseBean res = (ResponseBean) bean;

            // Data that fails isValidRequest leaves the views as they were, with no message.
            if (JWTUtils.isValidRequest(res.getData())) {
                ITGKBioMetricDeviceBean response = JWTUtils.parseResponse(res.getData(), ITGKBioMetricDeviceBean.class);

                // A null response, null data or an empty list all show the no-data text and a
                // message; only a list with at least one entry is bound.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    setListVisible(true);
                    List<ITGKBioMetricDeviceBean.DataClass> list = response.getData();

                    try {
                        // A new adapter replaces the previous one on each successful fetch; its
                        // item callback does nothing.
                        binding.recyclerView.setAdapter(new ITGKAllBioMetricMachineAdapter(list, (centreCode, item) -> {
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setListVisible(false);
                    AppUtils.displayMessage(activity, "There is no bio-metric machine found");
                }
            }
        }
    }

}
