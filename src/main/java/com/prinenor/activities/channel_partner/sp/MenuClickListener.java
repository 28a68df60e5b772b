package com.prinenor.activities.channel_partner.sp;

import android.content.Intent;

import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.common.CommonMenuBean;

/**
 * The SP dashboard's menu: each entry id opens its screen through openMenuIfUpToDate. An entry with
 * a sub-menu of visit types first shows the visit-type sheet; each type then opens the entry's
 * screen (its navigate activity) with the picked position as "visit_type". Screens are named by
 * class, so an entry whose screen is not in the app does nothing.
 */
public class MenuClickListener implements CommonMenuAdapter.OnMenuClickListener {

    final SpHomeActivity host;

    public MenuClickListener(SpHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onMenuClick(CommonMenuBean.MenuList menu) {
        switch (menu.getId()) {
            case "201": showVisitTypes(menu, "com.prinenor.activities.common.CreateVisitActivity"); break;
            case "202": showVisitTypes(menu, "com.prinenor.activities.common.AllVisitsActivity"); break;
            case "206":
            case "207": showVisitTypes(menu, "com.prinenor.activities.common.AllVisitsActivity"); break;
            case "203": host.openMenuIfUpToDate(menu, screen("com.prinenor.activities.common.ClosedVisitReportActivity")); break;
            case "204": host.openMenuIfUpToDate(menu, screen("com.prinenor.activities.channel_partner.sp.AdmissionSummarySPActivity")); break;
            case "205": host.openMenuIfUpToDate(menu, screen("com.prinenor.activities.common.ViewEmployeeActivity").putExtra("role", "14")); break;
            case "208": host.openMenuIfUpToDate(menu, screen("com.prinenor.activities.common.UpdateMembersActivity").putExtra("role", "14").putExtra("type", "add")); break;
            default: break;
        }
    }

    Intent screen(String name) {
        return new Intent().setClassName(host, name);
    }

    void showVisitTypes(CommonMenuBean.MenuList menu, String screen) {
        try {
            Class<?> target = Class.forName(screen);
            for (CommonMenuBean.MenuList.Submenu type : menu.getSub_menu()) {
                type.setNavigateActivity(target);
            }
            SpHomeActivity.showVisitTypeDialog(host, menu.getTitle(), menu);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
