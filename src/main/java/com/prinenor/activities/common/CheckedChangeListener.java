/*
 * Turns a checked radio id into the gender string the host keeps; each instance serves the one
 * group named by its variant.
 */
package com.prinenor.activities.common;

import android.widget.RadioGroup;

/** Radio-group picks; the variant names the group (1 UpdateMembersActivity's gender). */
public class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final UpdateMembersActivity host;
    final int variant;

    public CheckedChangeListener(UpdateMembersActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (variant) {
            case 1:
                // Any id but the male button's maps to "Female", including -1 when the group is
                // cleared.
                host.gender = checkedId == host.binding.maleRadio.getId() ? "Male" : "Female";
                break;
            default:
                break;
        }
    }
}
