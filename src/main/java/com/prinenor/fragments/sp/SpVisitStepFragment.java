package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

/** A general feedback step: the centre's branding and visibility, and its photo ("3", optional). */
public class SpVisitStepFragment extends StepFormFragment {

    @Override
    protected String title() {
        return "Branding and Visibility";
    }

    @Override
    protected void build() {
        yesNo("Branding_Displayed", "Is the branding displayed?");
        field("Business_Promotion", "Business promotion done", null, false);
        photo("3", "Business promotion photo");
        optional("Business_Promotion", "3");
    }
}
