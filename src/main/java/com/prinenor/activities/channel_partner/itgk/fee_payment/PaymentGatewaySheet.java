package com.prinenor.activities.channel_partner.itgk.fee_payment;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinenor.R;
import com.prinenor.databinding.BottomSheetPaymentSelectionBinding;
import com.prinenor.utils.AppUtils;

/**
 * The ITGK fee screens' choice of gateway (PayU or Razorpay) before a payment starts, on the app's
 * payment-selection sheet; Proceed hands the choice to the screen, which keeps it in its gateway
 * flag and initiates the payment for that gateway.
 */
public final class PaymentGatewaySheet {

    public interface OnProceed {
        void onProceed(boolean payU);
    }

    private PaymentGatewaySheet() {
    }

    public static void show(Activity activity, OnProceed onProceed) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        BottomSheetPaymentSelectionBinding b = BottomSheetPaymentSelectionBinding.inflate(activity.getLayoutInflater());
        b.layoutOptionOne.setVisibility(View.GONE);
        b.layoutOptionTwo.setVisibility(View.GONE);
        Boolean[] payU = {null};
        b.payULayout.setOnClickListener(v -> {
            payU[0] = true;
            b.payUOption.setBackgroundResource(R.drawable.ic_payment_check);
            b.razorPayOption.setBackgroundResource(R.drawable.ic_payment_un_check);
        });
        b.razorPayLayout.setOnClickListener(v -> {
            payU[0] = false;
            b.payUOption.setBackgroundResource(R.drawable.ic_payment_un_check);
            b.razorPayOption.setBackgroundResource(R.drawable.ic_payment_check);
        });
        b.btnProceed.setOnClickListener(v -> {
            if (payU[0] == null) {
                AppUtils.showMessage(activity, "Please select payment option");
                return;
            }
            sheet.dismiss();
            onProceed.onProceed(payU[0]);
        });
        sheet.setContentView(b.getRoot());
        sheet.show();
    }
}
