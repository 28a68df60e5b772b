package com.prinenor.activities.learner.others;

import android.content.Intent;

import org.json.JSONObject;

/** Reads PayU's answer as the payment screens return it ("payu_response": PayU's JSON). */
final class PayUResult {
    private PayUResult() {
    }

    /** True when PayU's response says the payment succeeded. */
    static boolean isSuccess(Intent data) {
        try {
            return "success".equalsIgnoreCase(new JSONObject(data.getStringExtra("payu_response")).optString("status"));
        } catch (Exception e) {
            return false;
        }
    }
}
