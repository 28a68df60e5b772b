/*
 * Gives LearnerInfoFragment one label and key pair, so this tab shows a single row.
 */
package com.prinenor.fragments.learner.learner_profile;

/** The learner's centre (ITGK). */
public class CenterInfoFragment extends LearnerInfoFragment {

    @Override
    String[] fields() {
        return new String[]{"ITGK Code", "Admission_ITGK_Code"};
    }
}
