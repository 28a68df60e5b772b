/*
 * Supplies the services layout and the keys that FeedbackStepFragment writes the rating1 and
 * rating2 stars under, in that order.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;

/** SP feedback step: the SP's services. */
public class FeedbackFourthStepFragment extends FeedbackStepFragment {

    @Override
    int layout() {
        return R.layout.fragment_i_t_g_k_feedback_rkcl_service;
    }

    @Override
    String[] keys() {
        return new String[]{"Service_Quality", "Grievance_Redressal"};
    }
}
