package com.prinenor.activities.channel_partner.itgk.name_address;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.prinenor.adapters.itgk.ITGKNameAddressAdapter;
import com.prinenor.beans.itgk.address.ITGKAddressBean;

/**
 * ITGKNameChangeActivity's list: a tapped request opens its details (NameUpdateDetailsActivity,
 * DATA_KEY = the row); when the details come back after a payment, the list loads again from the
 * first page so the request shows its new status.
 */
public class NameListener implements ITGKNameAddressAdapter.ItemClickListener, ActivityResultCallback<ActivityResult> {

    final ITGKNameChangeActivity host;

    public NameListener(ITGKNameChangeActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(ITGKAddressBean.DataClass item) {
        host.resultLauncher.launch(new Intent(host, NameUpdateDetailsActivity.class).putExtra("DATA_KEY", item));
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            host.offset = ITGKNameChangeActivity.DEFAULT_OFFSET;
            host.liveDataBus.itgkNameAddressChangeList(String.valueOf(20), String.valueOf(host.offset), "name", true);
        }
    }
}
