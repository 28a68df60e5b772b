package com.prinenor.activities.learner.others;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.prinenor.adapters.learner.others.CorrectionPaymentAdapter;
import com.prinenor.beans.learner.others.LNRCorrectionApplicationBean;

/**
 * LearnerCorrectionApplicationPaymentActivity's callbacks: a row tap of its list picks the
 * application to pay; the gateway screen's answer reports a paid fee to the back end (PayU's
 * response or Razorpay's ids), anything else shows the payment-failed dialog.
 */
public class CorrectionCallback implements ActivityResultCallback<ActivityResult>, CorrectionPaymentAdapter.ItemClickListener {

    final LearnerCorrectionApplicationPaymentActivity host;

    public CorrectionCallback(LearnerCorrectionApplicationPaymentActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(LNRCorrectionApplicationBean.DataClass item) {
        host.selectedCorrection = item;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            host.showPaymentFailedDialog();
        } else if ("PAYMENT_TYPE_RAZORPAY".equals(data.getStringExtra("paymentMethod"))) {
            host.liveDataBus.learnerCorrectionPaymentSuccessRazorPay(data.getStringExtra("razorPayData"), true);
        } else if (PayUResult.isSuccess(data)) {
            String code = host.selectedCorrection.getCorrection_code();
            host.liveDataBus.learnerCorrectionPaymentSuccess(data.getStringExtra("payu_response"), code, code,
                    data.getStringExtra("transactionIdRkcl"), true);
        } else {
            host.showPaymentFailedDialog();
        }
    }
}
