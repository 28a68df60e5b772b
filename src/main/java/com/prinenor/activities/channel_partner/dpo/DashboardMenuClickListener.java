package com.prinenor.activities.channel_partner.dpo;

import android.content.Intent;

import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.common.CommonMenuBean;

/**
 * The DPO dashboard's menu: each entry id opens its screen through openMenuItem; visit
 * confirmation first shows the visit-type sheet. Screens are named by class, so an entry whose
 * screen is not in the app does nothing.
 */
public class DashboardMenuClickListener implements CommonMenuAdapter.OnMenuClickListener {

    final DPODashboardActivity host;

    public DashboardMenuClickListener(DPODashboardActivity host) {
        this.host = host;
    }

    @Override
    public void onMenuClick(CommonMenuBean.MenuList menu) {
        switch (menu.getId()) {
            case "501": DPODashboardActivity.showVisitTypeSheet(host, menu.getTitle(), menu); break;
            case "502": host.openMenuItem(menu, screen("com.prinenor.activities.channel_partner.dpo.LocationGetActivity")); break;
            case "503": host.openMenuItem(menu, screen("com.prinenor.activities.common.ViewEmployeeActivity").putExtra("role", "23")); break;
            case "504": host.openMenuItem(menu, screen("com.prinenor.activities.common.UpdateMembersActivity").putExtra("role", "23").putExtra("type", "add")); break;
            default: break;
        }
    }

    Intent screen(String name) {
        return new Intent().setClassName(host, name);
    }
}
