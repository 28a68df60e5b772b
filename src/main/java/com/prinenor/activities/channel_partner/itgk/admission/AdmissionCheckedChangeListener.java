/*
 * Keeps two independent radio buttons mutually exclusive by hand. Each checked button unchecks the
 * other and sets the job section's visibility, and the No side also clears the three job picks so
 * submit sends defaults instead.
 */
package com.prinenor.activities.channel_partner.itgk.admission;

import android.view.View;
import android.widget.CompoundButton;

/**
 * OnlineAdmissionActivity's job-consent radio buttons (0 rbYes, 1 rbNo): Yes shows the job
 * section (highest qualification, preferred district, skills), No hides it and drops its picks.
 */
public class AdmissionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final OnlineAdmissionActivity host;
    final int variant;

    public AdmissionCheckedChangeListener(OnlineAdmissionActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking the other button fires this listener again with isChecked false; returning
        // here stops that echo from undoing the change.
        if (!isChecked) {
            return;
        }
        OnlineAdmissionActivity a = host;
        switch (variant) {
            case 0:
                a.binding.rbNo.setChecked(false);
                a.binding.jobConsentLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                a.binding.rbYes.setChecked(false);
                a.binding.jobConsentLayout.setVisibility(View.GONE);
                // Clearing both the fields and the dropdown texts keeps what is shown and what is
                // sent in step if the learner later switches back to Yes.
                a.selectedHighestQualification = null;
                a.selectedPreferredDistrict = null;
                a.selectedSkills = null;
                a.binding.highestQualificationDropdown.setText("");
                a.binding.preferredDistrictDropdown.setText("");
                a.binding.skillsText.setText("");
                break;
            default:
                break;
        }
    }
}
