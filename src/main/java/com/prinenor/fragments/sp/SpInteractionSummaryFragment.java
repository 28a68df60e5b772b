package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

import java.util.List;

/**
 * A general feedback step: the visitor's interaction with the centre (the courses it offers, what
 * was discussed) and its photo ("2", optional).
 */
public class SpInteractionSummaryFragment extends StepFormFragment {

    final List<String> offerings;
    final List<String> discussed;

    public SpInteractionSummaryFragment(List<String> offerings, List<String> discussed) {
        this.offerings = offerings;
        this.discussed = discussed;
    }

    @Override
    protected String title() {
        return "ITGK Interaction";
    }

    @Override
    protected void build() {
        checks("ITGK_Interaction_Offerings", "Courses offered", offerings);
        checks("ITGK_Interaction_Discussed", "Topics discussed", discussed);
        photo("2", "ITGK interaction photo");
        optional("2");
    }
}
