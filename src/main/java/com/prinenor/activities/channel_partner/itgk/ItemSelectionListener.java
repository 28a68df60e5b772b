/*
 * Stores a dropdown pick on its host; only variant 11 is handled, and every other variant ignores
 * the tap.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.activities.learner.others.LearnerCorrectionApplicationPaymentActivity;

/**
 * Dropdown picks; the variant names the host and its dropdown (11
 * LearnerCorrectionApplicationPaymentActivity certificateTypeDropdown: the type whose pending
 * applications Submit lists).
 */
public class ItemSelectionListener implements AdapterView.OnItemClickListener {

    final Object host;
    final int variant;

    public ItemSelectionListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (variant) {
            case 11: {
                LearnerCorrectionApplicationPaymentActivity a = (LearnerCorrectionApplicationPaymentActivity) host;
                // position indexes certificateTypes directly, so the dropdown must list that array
                // in the same order.
                a.selectedCertificateType = a.certificateTypes[position];
                // Clearing selectedCorrection drops any choice made under the previously picked
                // certificate type.
                a.selectedCorrection = null;
                break;
            }
            default:
                break;
        }
    }
}
