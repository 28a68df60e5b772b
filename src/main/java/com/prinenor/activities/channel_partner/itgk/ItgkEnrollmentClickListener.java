/*
 * Drives the Tatvik reader from the enrolment screen. Variant 0 writes the device status into
 * etDeviceStatus. Variant 1 runs a blocking capture on a new thread and, on success, stores the
 * result and its FMR bytes on the host before asking for the batch's templates. Each button has
 * its own instance, so the captureRunning guard only covers the capture button's listener.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.view.View;

import com.prinenor.utils.AppUtils;

import org.tatvik.fp.CaptureResult;
import org.tatvik.fp.DeviceInfo;
import org.tatvik.fp.TMF20ErrorCodes;

/**
 * The Tatvik enrolment screen's buttons: 0 checks the reader and shows its status, 1 captures the
 * finger and asks for the batch's enrolled templates, whose reply runs the duplicate check and the
 * enrolment (ITGKTatvikLearnerEnrollmentActivity.onSuccess).
 */
public class ItgkEnrollmentClickListener implements View.OnClickListener {

    private final ITGKTatvikLearnerEnrollmentActivity host;
    private final int variant;
    /**
     * Set on the main thread before the worker starts and cleared there after the capture returns,
     * so a second tap during a capture is dropped.
     */
    private boolean captureRunning = false;

    public ItgkEnrollmentClickListener(ITGKTatvikLearnerEnrollmentActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                DeviceInfo info = host.fingerprintScanner.getDeviceInfo();
                host.binding.etDeviceStatus.setText(info.getErrorCode() == TMF20ErrorCodes.SUCCESS
                        ? "Device Connected" : "Err Code : " + info.getErrorCode() + "\n" + info.getErrorString());
                break;
            }
            case 1: {
                if (captureRunning) {
                    return;
                }
                captureRunning = true;
                AppUtils.hideSoftKeyboard(host);
                new Thread(() -> {
                    // Blocks until the reader returns, with 10000 passed as its timeout, which is
                    // why it runs off the UI thread.
                    CaptureResult result = host.fingerprintScanner.captureFingerprint(10000);
                    // Views and host fields are only touched back on the UI thread.
                    host.runOnUiThread(() -> {
                        captureRunning = false;
                        if (result == null || result.getStatusCode() != TMF20ErrorCodes.SUCCESS) {
                            host.binding.etDeviceStatus.setText("Err Msg : " + (result == null ? "" : result.getErrorString()));
                            return;
                        }
                        host.binding.etDeviceStatus.setText(host.getString(com.prinenor.R.string.capturedSuccessfully));
                        host.fingerprintTemplate = result;
                        host.fingerprintImage = result.getFmrBytes();
                        host.fingerprintMode = "";
                        host.liveDataBus.itgkLearnerFingerMatch(host.logoutHelper.getItgkCode(), host.courseCode, host.batchCode, true);
                    });
                }).start();
                break;
            }
            default:
                break;
        }
    }
}
