/*
 * Handles the host's two buttons. Both first require a picked course and batch, then turn the
 * stored string positions into their codes. Variant 0 asks the back end for the open event of the
 * correction category for that course and batch. Variant 1 totals the ticked learners, stores
 * their admission codes on the host, lets the user choose a gateway and then asks for the payment
 * to be initiated.
 */
package com.prinenor.activities.channel_partner.itgk.correction_before_final_exam;

import android.text.TextUtils;
import android.view.View;

import com.prinenor.activities.channel_partner.itgk.fee_payment.PaymentGatewaySheet;
import com.prinenor.adapters.itgk.correction_before_final_exam.LearnerPaymentAdapter;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.correction_before_final_exam.ITGKCorrectionBeforeFinalExamStudentsBean;
import com.prinenor.utils.AppUtils;

/**
 * ITGKLearnerCorrectionBeforeFinalExamStudentsActivity's buttons: 0 submitButton (is the fee
 * event of the course and batch open? its reply then lists the learners), 1 payButton (the ticked
 * learners' fees through the chosen gateway).
 */
public class PaymentDialogClickListener implements View.OnClickListener {

    /** The exam event category of a correction before the final exam (getActiveEvent.php's Event_Name). */
    static final String CORRECTION_EVENT = "21";

    final ITGKLearnerCorrectionBeforeFinalExamStudentsActivity host;
    final int variant;

    public PaymentDialogClickListener(ITGKLearnerCorrectionBeforeFinalExamStudentsActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        ITGKLearnerCorrectionBeforeFinalExamStudentsActivity a = host;
        if (TextUtils.isEmpty(a.selectedCoursePosition)) {
            AppUtils.showMessage(a, "Please select course");
            return;
        }
        if (TextUtils.isEmpty(a.selectedBatchPosition)) {
            AppUtils.showMessage(a, "Please select batch");
            return;
        }
        // The positions were stored as strings by the dropdown listener, so parseInt and the list
        // lookups rely on the lists being unchanged since the pick.
        String course = ((ITGKCourseBean.DataClass) a.courseList.get(Integer.parseInt(a.selectedCoursePosition))).getCourse_Code();
        String batch = ((ITGKBatchBean.DataClass) a.batchList.get(Integer.parseInt(a.selectedBatchPosition))).getBatch_Code();
        switch (variant) {
            case 0:
                a.liveDataBus.itgkGetActiveEvent(course, CORRECTION_EVENT, batch, true);
                break;
            case 1: {
                LearnerPaymentAdapter adapter = (LearnerPaymentAdapter) a.binding.learnersRecyclerView.getAdapter();
                StringBuilder codes = new StringBuilder();
                int total = 0;
                // Codes are joined with commas and no trailing comma. Ticking learners A and B
                // with fees 500 and 300 gives "A,B" and a total of 800. A fee that is not a whole
                // number makes parseInt throw.
                for (ITGKCorrectionBeforeFinalExamStudentsBean.DataClass row : adapter.list) {
                    if (row.isSelected()) {
                        codes.append(codes.length() > 0 ? "," : "").append(row.getAdm_Log_AdmissionCode());
                        total += Integer.parseInt(row.getFee_amount());
                    }
                }
                // No ticked learner means no codes, and the gateway sheet is not shown.
                if (codes.length() == 0) {
                    AppUtils.showMessage(a, "Please select at least one learner");
                    return;
                }
                a.selectedLearnerId = codes.toString();
                String amount = String.valueOf(total);
                // course, batch and amount are captured now. selectedLearnerId and
                // selectedItemIndex, by contrast, are read from the host only when Proceed is
                // pressed.
                PaymentGatewaySheet.show(a, payU -> {
                    a.isPayUPayment = payU;
                    a.isOnlinePaymentEnabled = true;
                    a.liveDataBus.itgkCorrectionBeforeFinalExamStudentsInitiatePayment(course, batch, "1", payU ? "payu" : "Razorpay",
                            amount, a.selectedLearnerId, String.valueOf(a.selectedItemIndex), true);
                });
                break;
            }
            default:
                break;
        }
    }
}
