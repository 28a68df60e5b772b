package com.prinenor.activities.channel_partner.sp;

import android.content.DialogInterface;

/**
 * Buttons of alert dialogs that need nothing from their screen; the variant names the dialog (3
 * ViewEmployeeActivity's confirmation, CANCEL; 4
 * LearnerAssessmentActivity's attendance notice, CLOSE).
 */
public class DialogButtonListener implements DialogInterface.OnClickListener {

    final int variant;

    public DialogButtonListener(int variant) {
        this.variant = variant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                // 5/6 the learner payment screens' "Payment failed" OK, 7/8 the payment screens'
                // CANCEL / Dismiss of their exit question, 9 RazorPayPaymentActivity's result Ok.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
