package com.prinenor.activities.channel_partner.ao;

import android.content.Intent;

import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.common.CommonMenuBean;

/**
 * The AO dashboard's menu: visit confirmation for the purpose the login gave the dashboard
 * (purpose_code / purpose_name); "position" is that purpose's place in the entry's sub-menu.
 * Screens are named by class, so an entry whose screen is not in the app does nothing.
 */
public class AoMenuClickListener implements CommonMenuAdapter.OnMenuClickListener {

    final AoDashboardActivity host;

    public AoMenuClickListener(AoDashboardActivity host) {
        this.host = host;
    }

    @Override
    public void onMenuClick(CommonMenuBean.MenuList menu) {
        switch (menu.getId()) {
            case "401": {
                int position = 0;
                for (int i = 0; i < menu.getSub_menu().size(); i++) {
                    if (menu.getSub_menu().get(i).getId().equals(host.purposeCode)) {
                        position = i;
                    }
                }
                AoDashboardActivity.openMenuItem(host, menu, new Intent()
                        .setClassName(host, "com.prinenor.activities.channel_partner.dpo.DpoVisitConfirmActivity")
                        .putExtra("purpose_code", host.purposeCode).putExtra("purpose_name", host.purposeName)
                        .putExtra("position", position));
                break;
            }
            default:
                break;
        }
    }
}
