package com.prinenor.activities.learner.others;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.prinenor.adapters.learner.others.LNRReExamPaymentAdapter;
import com.prinenor.beans.learner.others.LNRReExamPaymentList;

/**
 * LearnerReExamPaymentActivity's callbacks: a row's Pay asks for the gateway in the bottom sheet;
 * the gateway screen's answer reports a paid fee to the back end (PayU's response or Razorpay's
 * ids), anything else shows the payment-failed dialog.
 */
public class ReExamPaymentCallback implements ActivityResultCallback<ActivityResult>, LNRReExamPaymentAdapter.ItemClickListener {

    final LearnerReExamPaymentActivity host;

    public ReExamPaymentCallback(LearnerReExamPaymentActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(LNRReExamPaymentList.DataClass item) {
        host.selectedPayment = item;
        host.showPaymentOptions(item);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            host.showPaymentFailedDialog();
        } else if ("PAYMENT_TYPE_RAZORPAY".equals(data.getStringExtra("paymentMethod"))) {
            host.liveDataBus.learnerReExamSaveTransactionRazorPay(data.getStringExtra("razorPayData"), true);
        } else if (PayUResult.isSuccess(data)) {
            host.liveDataBus.learnerReExamSaveTransaction(data.getStringExtra("payu_response"), data.getStringExtra("result"),
                    data.getStringExtra("transactionIdRkcl"), true);
        } else {
            host.showPaymentFailedDialog();
        }
    }
}
