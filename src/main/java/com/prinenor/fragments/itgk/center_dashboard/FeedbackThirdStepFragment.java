/*
 * Gives FeedbackStepFragment the meeting layout and the two keys its rating1 and rating2 stars are
 * encrypted under.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;

/** SP feedback step: the SP's meetings. */
public class FeedbackThirdStepFragment extends FeedbackStepFragment {

    @Override
    int layout() {
        return R.layout.fragment_i_t_g_k_feedback_meeting_ratiing;
    }

    @Override
    String[] keys() {
        return new String[]{"Meeting_Conduct", "Meeting_Usefulness"};
    }
}
