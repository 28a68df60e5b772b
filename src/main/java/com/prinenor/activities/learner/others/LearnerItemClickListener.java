/*
 * Stores the tehsil picked in the form's dropdown on the host, where submit later requires it and
 * maps it back to a code.
 */
package com.prinenor.activities.learner.others;

import android.view.View;
import android.widget.AdapterView;

/**
 * Dropdown picks of LearnerApplyCorrectionAndDuplicateActivity; the variant names the dropdown (1
 * tehsilDropdown: the tehsil the application names).
 */
public class LearnerItemClickListener implements AdapterView.OnItemClickListener {

    final LearnerApplyCorrectionAndDuplicateActivity host;
    final int variant;

    public LearnerItemClickListener(LearnerApplyCorrectionAndDuplicateActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (variant) {
            case 1:
                // position indexes the host's tehsil list, so the dropdown must show the entries
                // in the same order as getTehsilList(). Other variants are ignored.
                host.setSelectedTehsil(host.getTehsilList().get(position).getTehsil_Name());
                break;
            default:
                break;
        }
    }
}
