package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;

/** SP feedback step: certificates, the overall rating and a remark. */
public class FeedbackSeventhStepFragment extends FeedbackStepFragment {

    @Override
    int layout() {
        return R.layout.fragment_i_t_g_k_feedback_certificate;
    }

    @Override
    String[] keys() {
        return new String[]{"Certificate_Distribution", "Overall_Rating"};
    }
}
