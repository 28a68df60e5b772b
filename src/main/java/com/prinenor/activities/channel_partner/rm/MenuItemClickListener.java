package com.prinenor.activities.channel_partner.rm;

import android.content.Intent;

import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.common.CommonMenuBean;

/**
 * The RM dashboard's menu: each entry id opens its screen through launchIfUpToDate; visit
 * confirmation first shows the visit-type sheet. Screens are named by class, so an entry whose
 * screen is not in the app does nothing.
 */
public class MenuItemClickListener implements CommonMenuAdapter.OnMenuClickListener {

    final RMDashboardActivity host;

    public MenuItemClickListener(RMDashboardActivity host) {
        this.host = host;
    }

    @Override
    public void onMenuClick(CommonMenuBean.MenuList menu) {
        switch (menu.getId()) {
            // Role 4 picks a district first on this screen.
            case "301": host.launchIfUpToDate(menu, screen("com.prinenor.activities.common.CreateVisitActivity")); break;
            case "302": RMDashboardActivity.openVisitTypeSheet(host, menu.getTitle(), menu); break;
            case "303": host.launchIfUpToDate(menu, screen("com.prinenor.activities.common.ViewEmployeeActivity").putExtra("role", "4")); break;
            case "304": host.launchIfUpToDate(menu, screen("com.prinenor.activities.common.UpdateMembersActivity").putExtra("role", "4").putExtra("type", "add")); break;
            default: break;
        }
    }

    Intent screen(String name) {
        return new Intent().setClassName(host, name);
    }
}
