/*
 * Handles three buttons of ITGKConfirmVisitTatvikActivity, chosen by variant. The capture buttons
 * run captureFingerprint on a background thread and post the outcome to the UI thread. There the
 * CaptureResult and its FMR bytes are stored for the visitor or the centre. The confirm button
 * needs both captures and matches each against its own template list through matches. The visit is
 * confirmed through dataBus only when both match and a position is available.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.location.Location;
import android.view.View;

import com.prinenor.R;
import com.prinenor.beans.itgk.ITGKLearnerBioMetricTemplateBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LocationTracker;

import org.tatvik.fp.CaptureResult;
import org.tatvik.fp.TMF20ErrorCodes;

import java.util.List;

/**
 * ITGKConfirmVisitTatvikActivity's buttons; the variant names the button: 0 captures the visitor's
 * finger, 1 the centre's (TMF20), 2 matches both against the stored templates and confirms the
 * visit with the device's last known position.
 */
public class VisitClickListenerTatvik implements View.OnClickListener {

    final ITGKConfirmVisitTatvikActivity host;
    final int variant;
    /** One reader serves both capture buttons, so one capture runs at a time (touched on the UI thread only). */
    static boolean captureRunning = false;

    public VisitClickListenerTatvik(ITGKConfirmVisitTatvikActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        ITGKConfirmVisitTatvikActivity a = host;
        switch (variant) {
            case 0:
            case 1: {
                if (captureRunning) {
                    break;
                }
                captureRunning = true;
                boolean visitor = variant == 0;
                (visitor ? a.binding.imgVisitorStatus : a.binding.imgItgkStatus).setImageResource(R.drawable.intermediate);
                new Thread(() -> {
                    // The 10000 argument is passed to the device as it is. The call may return
                    // null, which is handled below as a failure.
                    CaptureResult result = a.fingerDevice.captureFingerprint(10000);
                    a.runOnUiThread(() -> {
                        captureRunning = false;
                        // A null result, or any status other than SUCCESS, marks the button wrong.
                        // The earlier stored capture for that person is left in place, so a failed
                        // retry keeps the previous FMR bytes.
                        if (result != null && result.getStatusCode() == TMF20ErrorCodes.SUCCESS) {
                            (visitor ? a.binding.imgVisitorStatus : a.binding.imgItgkStatus).setImageResource(R.drawable.right);
                            a.binding.txtDeviceStatus.setText("Capture Success");
                            if (visitor) {
                                a.visitorFinger = result;
                                // The confirm button checks and matches visitorIso, not the
                                // CaptureResult, so a capture counts as done only once this field
                                // is set.
                                a.visitorIso = result.getFmrBytes();
                            } else {
                                a.itgkFinger = result;
                                a.itgkIso = result.getFmrBytes();
                            }
                        } else {
                            (visitor ? a.binding.imgVisitorStatus : a.binding.imgItgkStatus).setImageResource(R.drawable.wrong);
                            // With a null result the text ends after the prefix, as "Err Msg : ".
                            a.binding.txtDeviceStatus.setText("Err Msg : " + (result != null ? result.getErrorString() : ""));
                        }
                    });
                }).start();
                break;
            }
            case 2: {
                // The visitor is checked before the centre, so with neither captured only the
                // visitor's toast shows.
                if (a.visitorIso == null) {
                    AppUtils.showToast(a, "Please Capture Visitor FingerPrint");
                    break;
                }
                if (a.itgkIso == null) {
                    AppUtils.showToast(a, "Please Capture ITGK FingerPrint");
                    break;
                }
                // Both matches run before either is checked, so visitorMatched and itgkMatched are
                // both refreshed on every confirm that has two captures.
                a.visitorMatched = matches(a.visitorIso, a.visitorTemplates);
                a.itgkMatched = matches(a.itgkIso, a.itgkTemplates);
                // A visitor mismatch is reported first and stops the confirm, so the centre's
                // mismatch is not shown in the same tap.
                if (!a.visitorMatched) {
                    a.showAlert("Visitor FingerPrint Not Match Please try again!");
                    a.binding.imgVisitorStatus.setImageResource(R.drawable.wrong);
                    break;
                }
                if (!a.itgkMatched) {
                    a.showAlert("ITGK FingerPrint Not Match Please try again!");
                    a.binding.imgItgkStatus.setImageResource(R.drawable.wrong);
                    break;
                }
                // A new LocationTracker is built on each confirm and only its location field is
                // read. A null location stops the confirm with a toast instead of sending empty
                // coordinates.
                Location location = new LocationTracker(a).location;
                if (location == null) {
                    AppUtils.showToast(a, "Please Enable Location Service Before Confirm Visit.");
                    break;
                }
                // Latitude and longitude go as plain decimal strings. The user code comes from the
                // session preferences, with an empty string when the key is absent.
                a.dataBus.itgkConfirmVisit(a.visitItem.getItgk_code(), a.session.preferences.getString("com.prinenor.cpUser_Code", ""),
                        a.visitItem.getId(), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), true);
                break;
            }
            default:
                break;
        }
    }

    /** Whether the capture matches one of the stored templates. */
    boolean matches(byte[] capture, List<ITGKLearnerBioMetricTemplateBean.DataClass> templates) {
        // A template list that was never loaded gives no match, so the confirm ends with the
        // mismatch alert.
        if (templates == null) {
            return false;
        }
        // Returns at the first matching template, and an empty list gives false. Each stored
        // template is decoded from its string form by AppUtils.decodeToBytes before the device
        // compares it with the capture.
        for (ITGKLearnerBioMetricTemplateBean.DataClass template : templates) {
            if (host.fingerDevice.matchIsoTemplates(capture, AppUtils.decodeToBytes(template.getBioMatric_ISO_Template()))) {
                return true;
            }
        }
        return false;
    }
}
