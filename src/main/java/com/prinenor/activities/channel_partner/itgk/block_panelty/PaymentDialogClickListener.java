/*
 * Handles Proceed on a payment bottom sheet whose host and row arrive as plain objects and are
 * cast according to the variant. Only variant 4 does anything. For it, Proceed is refused until
 * the host's PayU or Razorpay flag is set. The sheet then closes and the re-exam payment is
 * initiated through the host's data bus with the row's exam code and fee.
 */
package com.prinenor.activities.channel_partner.itgk.block_panelty;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinenor.activities.learner.others.LearnerReExamPaymentActivity;
import com.prinenor.beans.learner.others.LNRReExamPaymentList;
import com.prinenor.utils.AppUtils;

/**
 * Proceed of a payment-gateway bottom sheet; the variant names the host (4
 * LearnerReExamPaymentActivity: opens the re-exam fee's transaction with the gateway picked in the
 * sheet).
 */
public class PaymentDialogClickListener implements View.OnClickListener {

    final Object host;
    final Object item;
    final BottomSheetDialog sheet;
    final int variant;

    public PaymentDialogClickListener(Object host, Object item, BottomSheetDialog sheet, int variant) {
        this.host = host;
        this.item = item;
        this.sheet = sheet;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 4: {
                LearnerReExamPaymentActivity a = (LearnerReExamPaymentActivity) host;
                LNRReExamPaymentList.DataClass payment = (LNRReExamPaymentList.DataClass) item;
                // Neither flag set means no gateway was picked, so the sheet stays open for the
                // user to pick one.
                if (!a.payUSelected && !a.razorPaySelected) {
                    AppUtils.showMessage(a, "Please select payment option");
                    break;
                }
                sheet.dismiss();
                // PayU wins if both flags are true. The course sent is read from the host's
                // session preferences and is empty if the key is absent.
                a.liveDataBus.learnerInitiateReExamPaymentRazorPayAndPayU(a.message, payment.getExamdata_code(),
                        a.payUSelected ? "PAYMENT_TYPE_PAYU" : "PAYMENT_TYPE_RAZORPAY", payment.getFee(),
                        a.sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Course", ""), true);
                break;
            }
            default:
                break;
        }
    }
}
