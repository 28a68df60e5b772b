/*
 * Supplies FeedbackStepFragment with the business-support layout and the keys for its rating1 and
 * rating2 answers, in order.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;

/** SP feedback step: the SP's business support. */
public class FeedbackSixthStepFragment extends FeedbackStepFragment {

    @Override
    int layout() {
        return R.layout.fragment_i_t_g_k_feedback_business;
    }

    @Override
    String[] keys() {
        return new String[]{"Business_Support", "Admission_Support"};
    }
}
