/*
 * Gives LearnerInfoFragment four label and key pairs in display order; even indexes are labels,
 * odd indexes the keys read.
 */
package com.prinenor.fragments.learner.learner_profile;

/** The learner's batch and admission dates. */
public class BatchInfoFragment extends LearnerInfoFragment {

    @Override
    String[] fields() {
        return new String[]{"Batch", "Batch_Name", "Batch Code", "Admission_Batch", "Batch Start Date", "Batch_StartDate", "Admission Date", "Admission_Date"};
    }
}
