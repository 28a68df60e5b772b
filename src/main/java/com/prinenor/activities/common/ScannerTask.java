/*
 * Runs the MFS500 reader work on the host's morfinAuth: the set-up variant stores a DeviceInfo on
 * the host only when Init returns 0, and the capture variant starts a capture guarded by the
 * host's capturing flag. Errors become toasts built from GetErrorMessage.
 */
package com.prinenor.activities.common;

import android.widget.Toast;

import com.rentevan.morfinauth.DeviceInfo;
import com.rentevan.morfinauth.enums.DeviceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * AddBiometricMfs500Activity's reader work; the variant names it: 0 (at start) finds the connected
 * MFS500 and opens it, keeping its DeviceInfo; 1 starts a capture, whose result comes to
 * OnComplete.
 */
public class ScannerTask implements Runnable {

    final AddBiometricMfs500Activity host;
    final int variant;

    public ScannerTask(AddBiometricMfs500Activity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            case 0: {
                List<String> devices = new ArrayList<>();
                // The SDK fills the list with the names of connected models; with none, the task
                // stops before Init.
                host.morfinAuth.GetConnectedDevices(devices);
                if (devices.isEmpty()) {
                    show("Please connect or attach a valid biometric Device");
                    return;
                }
                DeviceInfo info = new DeviceInfo();
                // Only the first listed device is opened, and DeviceModel.valueOf throws if its
                // name is not one of the enum's constants.
                int ret = host.morfinAuth.Init(DeviceModel.valueOf(devices.get(0)), info);
                if (ret == 0) {
                    host.deviceInfo = info;
                } else {
                    show(host.morfinAuth.GetErrorMessage(ret));
                }
                break;
            }
            case 1: {
                // A capture already running makes a second tap do nothing.
                if (host.capturing) {
                    return;
                }
                // The flag is set before Capture so a tap that arrives meanwhile is turned away,
                // and it is cleared again only when Capture fails here.
                host.capturing = true;
                host.fingerCaptured = false;
                int ret = host.morfinAuth.Capture("", 10000);
                if (ret != 0) {
                    host.capturing = false;
                    show(host.morfinAuth.GetErrorMessage(ret));
                } else {
                    show("Place your finger on the device");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Posts the toast through runOnUiThread, so it works from whichever thread runs this task.
     */
    void show(String message) {
        host.runOnUiThread(() -> Toast.makeText(host, message, Toast.LENGTH_SHORT).show());
    }
}
