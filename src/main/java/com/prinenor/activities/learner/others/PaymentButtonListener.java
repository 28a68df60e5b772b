package com.prinenor.activities.learner.others;

import android.text.TextUtils;
import android.view.View;

import com.prinenor.utils.AppUtils;

/**
 * LearnerCorrectionApplicationPaymentActivity's buttons; the variant names the button (0 btnSubmit:
 * the pending applications of the chosen certificate type, 1 btnPay: starts the payment of the
 * chosen application through the gateway usePayU names).
 */
public class PaymentButtonListener implements View.OnClickListener {

    final LearnerCorrectionApplicationPaymentActivity host;
    final int variant;

    public PaymentButtonListener(LearnerCorrectionApplicationPaymentActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        LearnerCorrectionApplicationPaymentActivity a = host;
        switch (variant) {
            case 0:
                // selectedCertificateType holds the certificate type picked in the dropdown.
                if (TextUtils.isEmpty(a.selectedCertificateType)) {
                    AppUtils.showMessage(a, "Please select certificate type");
                } else {
                    a.liveDataBus.lnrCorrectionPaymentList(typeCode(a), a.selectedCertificateType, true);
                }
                break;
            case 1:
                if (a.selectedCorrection == null) {
                    AppUtils.showMessage(a, "Please select an application to pay");
                } else {
                    a.liveDataBus.lnrInitiatePaymentCorrection(typeCode(a), a.selectedCertificateType,
                            a.selectedCorrection.getCorrection_code(), a.usePayU ? "PAYMENT_TYPE_PAYU" : "PAYMENT_TYPE_RAZORPAY", true);
                }
                break;
            default:
                break;
        }
    }

    /** The application code of the picked certificate type: its place in the dropdown, from 1. */
    static String typeCode(LearnerCorrectionApplicationPaymentActivity a) {
        return String.valueOf(java.util.Arrays.asList(a.certificateTypes).indexOf(a.selectedCertificateType) + 1);
    }
}
