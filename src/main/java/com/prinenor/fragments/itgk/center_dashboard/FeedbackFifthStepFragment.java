/*
 * Names the technical-support layout and the two request keys that FeedbackStepFragment pairs, in
 * order, with rating1 and rating2 when Next is pressed.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;

/** SP feedback step: the SP's technical support. */
public class FeedbackFifthStepFragment extends FeedbackStepFragment {

    @Override
    int layout() {
        return R.layout.fragment_i_t_g_k_feedback_technical;
    }

    @Override
    String[] keys() {
        return new String[]{"Technical_Support", "Software_Support"};
    }
}
