package com.prinenor.activities.channel_partner.itgk;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.activities.common.FindSPActivity;

/**
 * Dropdown picks of several screens; the variant names the host and its dropdown (9 FindSPActivity
 * districtInput).
 */
public class ChannelPartnerItgkListener implements AdapterView.OnItemClickListener {

    final Object host;
    final int variant;

    public ChannelPartnerItgkListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (variant) {
            case 9: {
                // The picked position indexes districtList; its code is what the search sends.
                FindSPActivity a = (FindSPActivity) host;
                a.searchText = a.districtList.get(position).getDistrict_Code();
                break;
            }
            default:
                break;
        }
    }
}
