/*
 * One label and key pair for LearnerInfoFragment; an unset provider name shows as NA.
 */
package com.prinenor.fragments.learner.learner_profile;

/** The learner's service provider. */
public class SpInfoFragment extends LearnerInfoFragment {

    @Override
    String[] fields() {
        return new String[]{"Service Provider", "Admission_RspName"};
    }
}
