package com.prinenor.activities.channel_partner;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.prinenor.activities.common.UpdateMembersActivity;
import com.prinenor.activities.common.ViewClickListener;

import com.prinenor.activities.channel_partner.itgk.name_address.NameUpdateDetailsActivity;

/**
 * Dialog buttons of several screens; the variant names the host and its button (0 CPLoginActivity
 * "Yes" of the GPS-off dialog, 2 ITGKDashboardActivity "Add Location", 15/16 the SP visit
 * screens' GPS-off "Yes", 17 UpdateMembersActivity's image source, 6/7/10/11 the OK of a paid
 * fee's dialog).
 */
public class ActivityClickListener implements DialogInterface.OnClickListener {

    final Object host;
    final int variant;

    public ActivityClickListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 15:
            case 16:
                // GPS is off (15 SPGeneralFeedbackProcessActivity, 16 SpCloseVisitProcessActivity):
                // the device's location settings.
                ((Activity) host).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case 17: {
                // UpdateMembersActivity's image source: 0 camera, 1 gallery.
                UpdateMembersActivity a = (UpdateMembersActivity) host;
                if (which == 0) {
                    ViewClickListener.openCameraWithPermission(a);
                } else {
                    a.galleryLauncher.launch(new String[]{"image/*"});
                }
                break;
            }
            case 0:
            case 12:
            case 14:
                // GPS is off: the device's location settings, where the user can turn it on (0
                // CPLoginActivity, 12 ITGKConfirmVisitMantra500Activity, 14 ITGKFacialVisitConfirmActivity).
                ((Activity) host).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case 2: {
                // The centre has no geo-location yet: the screen that sets it.
                Activity a = (Activity) host;
                a.startActivity(new Intent().setClassName(a, "com.prinenor.activities.channel_partner.itgk.ITGKAddCenterLocationActivity"));
                break;
            }
            case 3:
            case 4:
            case 20:
            case 21: {
                // The payment screens' EXIT / "Cancel Transaction" (3 ITGKPayUCommonActivity, 4
                // ITGKRazorPayCommonActivity, 20 PayUPaymentActivity, 21 RazorPayPaymentActivity):
                // the caller gets a cancelled payment.
                Activity a = (Activity) host;
                a.setResult(Activity.RESULT_CANCELED, new Intent());
                a.finish();
                break;
            }
            case 6:
                // ITGKLearnerCorrectionBeforeFinalExamStudentsActivity's "payment successful" OK.
            case 7:
                // ITGKEOIPaymentActivity's "payment successful" OK: the EOI fee is paid, the screen closes.
                ((Activity) host).finish();
                break;
            case 10:
                // AddressUpdateDetailsActivity's fee is paid: the request list loads again when the
                // user goes back.
                ((Activity) host).setResult(Activity.RESULT_OK);
                break;
            case 11: {
                // NameUpdateDetailsActivity's fee is paid: likewise, and Pay now from here on repeats
                // the transaction's message.
                NameUpdateDetailsActivity a = (NameUpdateDetailsActivity) host;
                a.setResult(Activity.RESULT_OK);
                a.paymentDone = true;
                break;
            }
            default:
                break;
        }
    }
}
