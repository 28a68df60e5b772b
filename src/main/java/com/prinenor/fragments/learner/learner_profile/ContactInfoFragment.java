/*
 * Gives LearnerInfoFragment three label and key pairs; an empty stored value shows as NA.
 */
package com.prinenor.fragments.learner.learner_profile;

/** How to reach the learner. */
public class ContactInfoFragment extends LearnerInfoFragment {

    @Override
    String[] fields() {
        return new String[]{"Mobile", "Admission_Mobile", "Phone", "Admission_Phone", "Email", "Admission_Email"};
    }
}
