/*
 * Handles the liveness reporting screen's two activity results, chosen by variant. Results that
 * are not RESULT_OK, or that carry no intent, are ignored. Variant 0 stores the picked sign URI
 * and previews it when the form dialog exists. Variant 1 builds an encrypted request from the
 * session id and the selected learner's code and asks the bus to check the face.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ITGKLNRReportingActivityByLiveness's results: 0 the sign picked from the gallery (shown in the
 * form), 1 the liveness step (MyView) done: the session's check asks for its face image.
 */
public class LivenessResultHandler implements ActivityResultCallback<ActivityResult> {

    private final ITGKLNRReportingActivityByLiveness host;
    private final int variant;

    public LivenessResultHandler(ITGKLNRReportingActivityByLiveness host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        switch (variant) {
            case 0:
                // The sign goes into photoUri, the field LivenessReportClickListener reads as the
                // sign.
                host.photoUri = result.getData().getData();
                // The form binding may not exist yet; the URI is kept either way and only the
                // preview is skipped.
                if (host.signDialogBinding != null) {
                    Glide.with(host).load(host.photoUri).into(host.signDialogBinding.ivSign);
                }
                break;
            case 1: {
                JSONObject request = new JSONObject();
                try {
                    // Every value is encrypted with JavaCipher before it is put. A JSONException
                    // is only printed, and the request is sent with whatever fields were put.
                    request.put("FunctionName", JavaCipher.encrypt("getLivenessSessionResult"));
                    request.put("SessionId", JavaCipher.encrypt(result.getData().getStringExtra("SessionId")));
                    // host.selectedLearner must already be set by an earlier search, because it is
                    // dereferenced here.
                    request.put("learnercode", JavaCipher.encrypt(host.selectedLearner.getAdmissionLearnerCode()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                host.liveDataBus.checkFaceLiveness(request, true);
                break;
            }
            default:
                break;
        }
    }
}
