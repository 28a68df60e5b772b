/*
 * Routes the buttons of two reporting screens. The host's type picks the variant table, so one
 * number does different things: 0 picks a photo on ITGKLNRReportingActivity but searches on
 * ITGKLNRReportingActivityByImage. The static search, also used by LivenessClickListener, trims
 * the typed code, refuses an empty one with a message, hides the keyboard and sends an encrypted
 * listofLearnerReporting request.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The learner-reporting screens' buttons. ITGKLNRReportingActivity: 0 photo and 1 sign from the
 * image picker, 2 close the form, 3 search. ITGKLNRReportingActivityByImage: 0 search, 1 photo with
 * the camera (after the camera permission, request 100), 2 sign from the gallery, 3 close the form.
 */
public class ReportingClickListener implements View.OnClickListener {

    /**
     * Typed as Object so one class can serve both screens; onClick tests the real type.
     */
    private final Object host;
    private final int variant;

    public ReportingClickListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    /** Search: the learner with the typed code (its reporting state and form come back). */
    static void search(android.app.Activity activity, EditText learnerCode, LiveDataBus bus) {
        // Trimming makes a code of only spaces count as empty.
        String code = learnerCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AppUtils.showMessage(activity, "Please enter learner code.");
            return;
        }
        AppUtils.hideSoftKeyboard(activity);
        JSONObject request = new JSONObject();
        try {
            request.put("Admission_LearnerCode", JavaCipher.encrypt(code));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The learner code is the only field of the request.
        bus.listofLearnerReporting(request, true);
    }

    @Override
    public void onClick(View view) {
        // Only ITGKLNRReportingActivity is tested; any other host must be
        // ITGKLNRReportingActivityByImage, or the cast below throws ClassCastException.
        if (host instanceof ITGKLNRReportingActivity) {
            ITGKLNRReportingActivity a = (ITGKLNRReportingActivity) host;
            switch (variant) {
                case 0:
                    a.launchImagePicker("face");
                    break;
                case 1:
                    a.launchImagePicker("sign");
                    break;
                case 2:
                    a.dialog.dismiss();
                    break;
                case 3:
                    search(a, a.binding.etLearnerCode, a.liveDataBus);
                    break;
                default:
                    break;
            }
            return;
        }
        ITGKLNRReportingActivityByImage a = (ITGKLNRReportingActivityByImage) host;
        switch (variant) {
            case 0:
                search(a, a.binding.etLearnerCode, a.liveDataBus);
                break;
            case 1:
                // This only asks for the camera permission; the platform delivers the answer, with
                // request code 100, to the host's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.CAMERA}, 100);
                break;
            case 2:
                // The picked sign image comes back through the host's galleryLauncher callback.
                a.galleryLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
                break;
            case 3:
                a.dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
