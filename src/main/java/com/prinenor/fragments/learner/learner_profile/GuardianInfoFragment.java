/*
 * Gives LearnerInfoFragment one pair, so this tab shows a single row, or NA when unset.
 */
package com.prinenor.fragments.learner.learner_profile;

/** The learner's father or husband. */
public class GuardianInfoFragment extends LearnerInfoFragment {

    @Override
    String[] fields() {
        return new String[]{"Father / Husband Name", "Admission_Fname"};
    }
}
