package com.prinenor.activities.channel_partner.itgk.name_address;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.prinenor.adapters.itgk.ITGKNameAddressAdapter;
import com.prinenor.beans.itgk.address.ITGKAddressBean;

/**
 * ITGKAddressChangeActivity's list: a tapped request opens its details (AddressUpdateDetailsActivity,
 * DATA_KEY = the row); when the details come back after a payment, the list loads again from the
 * first page so the request shows its new status.
 */
public class AddressListener implements ITGKNameAddressAdapter.ItemClickListener, ActivityResultCallback<ActivityResult> {

    final ITGKAddressChangeActivity host;

    public AddressListener(ITGKAddressChangeActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(ITGKAddressBean.DataClass item) {
        host.resultLauncher.launch(new Intent(host, AddressUpdateDetailsActivity.class).putExtra("DATA_KEY", item));
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            host.offset = ITGKAddressChangeActivity.DEFAULT_OFFSET;
            host.liveDataBus.itgkNameAddressChangeList(String.valueOf(20), String.valueOf(host.offset), "address", true);
        }
    }
}
