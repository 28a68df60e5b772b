/*
 * Gives LearnerInfoFragment seven label and key pairs; the array must keep an even length, because
 * the loop reads fields[i + 1] for every even i.
 */
package com.prinenor.fragments.learner.learner_profile;

/** The learner's personal details. */
public class PersonalInfoFragment extends LearnerInfoFragment {

    @Override
    String[] fields() {
        return new String[]{"Name", "Admission_Name", "Date of Birth", "Admission_DOB", "Gender", "Admission_Gender", "Marital Status", "Admission_MaritalStatus", "Mother Tongue", "Admission_MTongue", "Qualification", "Admission_Qualification", "Learner Type", "Admission_Ltype"};
    }
}
