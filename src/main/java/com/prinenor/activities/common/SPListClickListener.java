package com.prinenor.activities.common;

import android.content.Intent;
import android.net.Uri;

import com.prinenor.adapters.common.SPListAdapter;
import com.prinenor.beans.common.CommonSPBean;

/**
 * A tap on a service provider in FindSPActivity opens the dialler with its contact person's mobile.
 */
public class SPListClickListener implements SPListAdapter.ItemClickListener {

    final FindSPActivity host;

    public SPListClickListener(FindSPActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(CommonSPBean.SPList item) {
        host.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getContactperson_mobile())));
    }
}
