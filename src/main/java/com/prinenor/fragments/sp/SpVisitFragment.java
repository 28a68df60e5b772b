package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

/** A general feedback step: what changed at the centre since its last visit. */
public class SpVisitFragment extends StepFormFragment {

    @Override
    protected String title() {
        return "Changes since the last visit";
    }

    @Override
    protected void build() {
        yesNo("Feedback_AreaUpdate", "Change in area");
        yesNo("Feedback_FacultyUpdate", "Change in faculty");
        yesNo("Feedback_CordinatorUpdate", "Change in coordinator");
    }
}
