package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

/** The general and NCR feedback's overall step: the quality of the infrastructure and faculty, and remarks. */
public class NcrSubmitFragment extends StepFormFragment {

    @Override
    protected String title() {
        return "Overall Feedback";
    }

    @Override
    protected void build() {
        choice("Infurastructure_Quality", "Infrastructure quality", "Good", "Average", "Poor");
        choice("Faculty_Quality", "Faculty quality", "Good", "Average", "Poor");
        field("Overall_Remarks", "Overall remarks", null, false);
    }
}
