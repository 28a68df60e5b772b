package com.prinenor.activities.common;

import android.content.DialogInterface;

import org.json.JSONObject;

/**
 * ViewEmployeeActivity's confirmation "Yes": the operation the dialog asked about ("delete" =
 * activate or de-activate the staff member, "transfer" = finalise them for iLearn assessment).
 */
public class EmployeeDialogClickListener implements DialogInterface.OnClickListener {

    final ViewEmployeeActivity host;
    final String operation;
    final JSONObject request;

    public EmployeeDialogClickListener(ViewEmployeeActivity host, String operation, JSONObject request) {
        this.host = host;
        this.operation = operation;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (operation.equals("delete")) {
            host.liveDataBus.rspEmployeeStatusUpdate(request, true);
        } else if (operation.equals("transfer")) {
            host.liveDataBus.rspEmployeeTransferIlearn(request, true);
        }
    }
}
