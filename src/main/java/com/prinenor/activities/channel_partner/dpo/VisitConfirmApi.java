package com.prinenor.activities.channel_partner.dpo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.beans.sp.SpVisitListBean;

import java.util.List;

/**
 * The "Select Verification type" dialog of the visit-confirmation lists (variant 0
 * DpoVisitConfirmActivity, 1 ITGKVisitsActivity, 2 RMVisitConfirmActivity): the picked type (the
 * menu's verification sub-menu id) opens its confirmation screen for the visit, with the host's
 * purpose_code and purpose_name; "Cancel" (id -1) only closes the dialog. The fingerprint screens
 * read the visit as JSON text under "deviceObj", the face and photo screens as the visit itself.
 * Screens are named by class, so a type whose screen is not in the app does nothing.
 */
public class VisitConfirmApi implements DialogInterface.OnClickListener {

    final Activity host;
    final List<CommonMenuBean.MenuList.Submenu> types;
    final SpVisitListBean.DataItem visit;
    final int variant;

    public VisitConfirmApi(Activity host, List<CommonMenuBean.MenuList.Submenu> types, SpVisitListBean.DataItem visit, int variant) {
        this.host = host;
        this.types = types;
        this.visit = visit;
        this.variant = variant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String screen;
        switch (types.get(which).getId()) {
            case "1": screen = "ITGKConfirmVisitMantraActivity"; break;
            case "2": screen = "ITGKConfirmVisitMantra500Activity"; break;
            case "3": screen = "ITGKConfirmVisitTatvikActivity"; break;
            case "4": screen = "ITGKConfirmVisitLivenessActivity"; break;
            case "5": screen = "ITGKFacialVisitConfirmActivity"; break;
            default: return;
        }
        Intent intent = new Intent().setClassName(host, "com.prinenor.activities.channel_partner.itgk.visits." + screen)
                .putExtra("purpose_code", host.getIntent().getStringExtra("purpose_code"))
                .putExtra("purpose_name", host.getIntent().getStringExtra("purpose_name"));
        if (screen.equals("ITGKConfirmVisitLivenessActivity") || screen.equals("ITGKFacialVisitConfirmActivity")) {
            intent.putExtra("deviceObj", visit);
        } else {
            intent.putExtra("deviceObj", new Gson().toJson(visit));
        }
        try {
            host.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
