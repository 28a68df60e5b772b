package com.prinenor.activities.common;

import android.content.Intent;
import android.net.Uri;

import com.prinenor.adapters.common.ITGKListAdapter;
import com.prinenor.beans.common.CommonCenterBean;

/**
 * A tap on a centre in ITGKListActivity opens the centre's position in the device's map app.
 */
public class ITGKListClickListener implements ITGKListAdapter.ItemClickListener {

    final ITGKListActivity host;

    public ITGKListClickListener(ITGKListActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(CommonCenterBean.CenterList item) {
        String point = item.getLatitude() + "," + item.getLongitude();
        host.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(item.getOrganization_Name()) + ")")));
    }
}
