/*
 * Handles the host's search and pay buttons. Both first require a picked course and batch, then
 * turn the stored string positions into codes. Search resets the confirmation and asks for the
 * batch's learners with a due admission fee. Pay walks the list and keeps the ticked learners'
 * codes, admission codes and fee total on the host. After a gateway is chosen, it asks the back
 * end to initiate the admission payment.
 */
package com.prinenor.activities.channel_partner.itgk.fee_payment;

import android.text.TextUtils;
import android.view.View;

import com.prinenor.adapters.itgk.fee_payment.AdmissionStudentsAdapter;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.fee_payment.ITGKAdmissionStudentsBean;
import com.prinenor.utils.AppUtils;

/**
 * ITGKLearnerCourseFeePayment's buttons: 0 searchButton (the batch's learners whose admission fee
 * is due), 1 payButton (the ticked learners' fees through the chosen gateway).
 */
public class PaymentButtonListener implements View.OnClickListener {

    final ITGKLearnerCourseFeePayment host;
    final int variant;

    public PaymentButtonListener(ITGKLearnerCourseFeePayment host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        ITGKLearnerCourseFeePayment a = host;
        if (TextUtils.isEmpty(a.selectedCourseIndex)) {
            AppUtils.showMessage(a, "Please select course");
            return;
        }
        if (TextUtils.isEmpty(a.selectedBatchIndex)) {
            AppUtils.showMessage(a, "Please select batch");
            return;
        }
        String course = ((ITGKCourseBean.DataClass) a.courseList.get(Integer.parseInt(a.selectedCourseIndex))).getCourse_Code();
        String batch = ((ITGKBatchBean.DataClass) a.batchList.get(Integer.parseInt(a.selectedBatchIndex))).getBatch_Code();
        switch (variant) {
            case 0:
                // Unticking confirm and disabling Pay before the new list loads stops a payment
                // from using the previous list's confirmation.
                a.binding.confirmCheckBox.setChecked(false);
                a.binding.payButton.setEnabled(false);
                a.liveDataBus.itgkCourseFeePaymentStudentList(course, batch, true);
                break;
            case 1: {
                AdmissionStudentsAdapter adapter = (AdmissionStudentsAdapter) a.binding.recyclerView.getAdapter();
                StringBuilder learners = new StringBuilder();
                StringBuilder admissions = new StringBuilder();
                // count drives the comma separators and becomes the number of learners sent.
                // Ticking two learners with fees 1000 and 1500 gives two-item code lists, a total
                // of 2500 and a count of "2".
                int count = 0;
                int total = 0;
                for (ITGKAdmissionStudentsBean.DataClass learner : adapter.list) {
                    if (learner.isSelected()) {
                        learners.append(count > 0 ? "," : "").append(learner.getAdmission_LearnerCode());
                        admissions.append(count > 0 ? "," : "").append(learner.getAdmission_Code());
                        total += Integer.parseInt(learner.getFee());
                        count++;
                    }
                }
                if (count == 0) {
                    AppUtils.showMessage(a, "Please select at least one learner");
                    return;
                }
                // These are stored on the host before the sheet opens, because the lambda reads
                // learnerCode, admissionCode and amount from the host when Proceed is pressed.
                a.learnerCode = learners.toString();
                a.admissionCode = admissions.toString();
                a.admissionCourse = course;
                a.admissionBatch = batch;
                a.amount = total;
                a.feeTotal = total;
                // An effectively final copy, since the lambda can't capture count, which the loop
                // changes.
                int selected = count;
                PaymentGatewaySheet.show(a, payU -> {
                    a.payUEnabled = payU;
                    a.razorPayEnabled = !payU;
                    a.liveDataBus.itgkInitiatePaymentForAdmission(a.learnerCode, String.valueOf(a.amount), course, batch,
                            a.admissionCode, a.learnerCode, String.valueOf(selected), payU ? "PAYMENT_TYPE_PAYU" : "PAYMENT_TYPE_RAZORPAY", true);
                });
                break;
            }
            default:
                break;
        }
    }
}
