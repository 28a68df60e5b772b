/*
 * Handles the host's three buttons by variant. Search fetches the due applications for the chosen
 * certificate type. Reset returns the screen to the type picker. Pay totals the ticked
 * applications and starts their payment once a gateway is chosen. The type is sent both by name
 * and as selectedIndex + 1, in the search and in the payment request alike.
 */
package com.prinenor.activities.channel_partner.itgk.fee_payment;

import android.text.TextUtils;
import android.view.View;

import com.prinenor.adapters.itgk.fee_payment.CorrectionStudentsAdapter;
import com.prinenor.beans.itgk.fee_payment.ITGKCorrectionStudentsBean;
import com.prinenor.utils.AppUtils;

/**
 * ITGKCorrectionStudentsActivity's buttons: 0 searchButton (the applications of the picked
 * certificate type whose fee is due), 1 resetButton (back to the type picker), 2 payButton (the
 * ticked applications' fees through the chosen gateway). The type's code is its place in the
 * dropdown, from 1.
 */
public class ButtonClickListener implements View.OnClickListener {

    final ITGKCorrectionStudentsActivity host;
    final int variant;

    public ButtonClickListener(ITGKCorrectionStudentsActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        ITGKCorrectionStudentsActivity a = host;
        switch (variant) {
            case 0:
                if (TextUtils.isEmpty(a.selectedItem)) {
                    AppUtils.showMessage(a, "Please select certificate type");
                    return;
                }
                // Unticking the confirm box and disabling Pay before the new list arrives keeps a
                // payment from relying on the previous list's confirmation.
                a.binding.confirmCheckBox.setChecked(false);
                a.binding.payButton.setEnabled(false);
                a.liveDataBus.itgkCorrectionStudentList(String.valueOf(a.selectedIndex + 1), a.selectedItem, true);
                break;
            case 1:
                // With selectedItem cleared, Search is refused until a type is picked again.
                a.selectedItem = null;
                a.binding.certificateTypeDropdown.setText("");
                a.binding.recyclerView.setAdapter(null);
                a.setContentVisible(false);
                a.binding.emptyView.setVisibility(View.GONE);
                a.binding.certificateTypeLayout.setVisibility(View.VISIBLE);
                a.binding.searchButton.setVisibility(View.VISIBLE);
                a.binding.resetButton.setVisibility(View.GONE);
                break;
            case 2: {
                CorrectionStudentsAdapter adapter = (CorrectionStudentsAdapter) a.binding.recyclerView.getAdapter();
                StringBuilder codes = new StringBuilder();
                StringBuilder learners = new StringBuilder();
                int total = 0;
                // Application ids and learner codes are appended in the same loop, so the nth
                // entry of each belongs to the same row. For example, two ticked rows with fees
                // 200 and 150 send amount "350".
                for (ITGKCorrectionStudentsBean.DataClass row : adapter.list) {
                    if (row.isSelected()) {
                        codes.append(codes.length() > 0 ? "," : "").append(row.getCid());
                        learners.append(learners.length() > 0 ? "," : "").append(row.getLcode());
                        total += Integer.parseInt(row.getCorrection_Fee());
                    }
                }
                if (codes.length() == 0) {
                    AppUtils.showMessage(a, "Please select at least one learner");
                    return;
                }
                a.correctionId = codes.toString();
                a.learnerCode = learners.toString();
                String amount = String.valueOf(total);
                PaymentGatewaySheet.show(a, payU -> {
                    a.payUEnabled = payU;
                    // The two flags are opposite after every pick, so later code may read either
                    // one.
                    a.razorPayEnabled = !payU;
                    a.liveDataBus.itgkCorrectionTransactionDetails(payU ? "PAYMENT_TYPE_PAYU" : "PAYMENT_TYPE_RAZORPAY", a.correctionId,
                            a.selectedItem, amount, String.valueOf(a.selectedIndex + 1), a.learnerCode, true);
                });
                break;
            }
            default:
                break;
        }
    }
}
