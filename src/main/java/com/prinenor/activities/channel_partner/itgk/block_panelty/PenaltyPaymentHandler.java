/*
 * Runs a block-penalty payment for its host screen in two halves. onPayClick lets the user pick a
 * gateway, records the choice, sets paymentStarted and asks the back end to initiate that
 * penalty's payment. onActivityResult takes the gateway screen's result and clears paymentStarted.
 * It then reports a paid penalty, or shows a cancel message or the failure dialog. The result's
 * paymentMethod extra, not the host's usePayU flag, picks the branch there.
 */
package com.prinenor.activities.channel_partner.itgk.block_panelty;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.prinenor.activities.channel_partner.itgk.fee_payment.PaymentGatewaySheet;
import com.prinenor.adapters.itgk.block_penalty.BlockPenaltyAdapter;
import com.prinenor.beans.itgk.block_panelty.ITGKBlockPenaltyBean;
import com.prinenor.utils.AppUtils;

import org.json.JSONObject;

/**
 * ITGKBlockPenaltyPaymentActivity's payment callbacks: a penalty's Pay asks for the gateway and
 * initiates its payment; the gateway screen's answer reports a paid penalty to the back end (PayU's
 * response when it says success, or Razorpay's ids), a failed one shows the failure dialog.
 */
public class PenaltyPaymentHandler implements ActivityResultCallback<ActivityResult>, BlockPenaltyAdapter.OnPayClickListener {

    final ITGKBlockPenaltyPaymentActivity host;

    public PenaltyPaymentHandler(ITGKBlockPenaltyPaymentActivity host) {
        this.host = host;
    }

    @Override
    public void onPayClick(ITGKBlockPenaltyBean.DataClass penalty) {
        ITGKBlockPenaltyPaymentActivity a = host;
        // The lambda runs only after Proceed with a gateway picked; PayU sends "payu", otherwise
        // "Razorpay".
        PaymentGatewaySheet.show(a, payU -> {
            a.usePayU = payU;
            a.paymentStarted = true;
            a.liveDataBus.itgkBlockPenaltyPaymentInitiate(a.userSession.getItgkCode(), penalty.getPenalty_Amount(), penalty.getId(),
                    payU ? "payu" : "Razorpay", true);
        });
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ITGKBlockPenaltyPaymentActivity a = host;
        // Cleared first so that every outcome, a cancel included, ends the started state.
        a.paymentStarted = false;
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            AppUtils.showMessage(a, "Payment Cancelled!");
            return;
        }
        // A Razorpay result is reported as success with no status check here. Its ids travel as
        // the raw razorPayData string, and the PayU fields are sent empty.
        if ("PAYMENT_TYPE_RAZORPAY".equals(data.getStringExtra("paymentMethod"))) {
            a.liveDataBus.itgkBlockPenaltyPaymentSuccess(a.userSession.getItgkCode(), "", "", data.getStringExtra("razorPayData"), "Razorpay", true);
            return;
        }
        String payuResponse = data.getStringExtra("payu_response");
        String status = "";
        // A missing or malformed PayU response is caught and leaves status empty, so it falls to
        // the failure dialog instead of throwing.
        try {
            status = new JSONObject(payuResponse).optString("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (status.equalsIgnoreCase("success")) {
            a.liveDataBus.itgkBlockPenaltyPaymentSuccess(a.userSession.getItgkCode(), payuResponse, data.getStringExtra("transactionIdRkcl"),
                    "", "payu", true);
        } else {
            a.showPaymentFailedDialog();
        }
    }
}
