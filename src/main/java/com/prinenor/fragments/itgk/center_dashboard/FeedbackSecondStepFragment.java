/*
 * Gives FeedbackStepFragment the centre-visit layout and the two keys its rating1 and rating2
 * answers are stored under.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;

/** SP feedback step: the SP's centre visits. */
public class FeedbackSecondStepFragment extends FeedbackStepFragment {

    @Override
    int layout() {
        return R.layout.fragment_i_t_g_k_feedback_center_visit;
    }

    @Override
    String[] keys() {
        return new String[]{"Visit_Regularity", "Visit_Usefulness"};
    }
}
