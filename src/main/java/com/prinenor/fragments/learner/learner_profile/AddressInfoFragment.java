/*
 * Supplies four label and record-key pairs that LearnerInfoFragment reads, showing one row per
 * pair.
 */
package com.prinenor.fragments.learner.learner_profile;

/** The learner's address. */
public class AddressInfoFragment extends LearnerInfoFragment {

    @Override
    String[] fields() {
        return new String[]{"Address", "Admission_Address", "Tehsil", "Admission_Tehsil", "District", "Admission_District", "PIN Code", "Admission_PIN"};
    }
}
