package com.prinenor.fragments.learner.learner_profile;

/** The learner's photo, signature and scanned document, as uploaded at admission. */
public class DocumentsFragment extends LearnerInfoFragment {

    @Override
    String[] fields() {
        return new String[]{"Photo", "Admission_Photo", "Signature", "Admission_Sign", "Document", "Admission_Scan"};
    }

    @Override
    boolean pictures() {
        return true;
    }
}
