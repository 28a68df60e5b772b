package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

import java.util.ArrayList;

/**
 * A general feedback step: the visitor's interaction with the learners (which of the form's
 * activities were done, how many learners were present) and its photos ("0" interaction, "1"
 * activity; optional).
 */
public class SpLearnerInteractionFragment extends StepFormFragment {

    final ArrayList<String> activities;

    public SpLearnerInteractionFragment(ArrayList<String> activities) {
        this.activities = activities;
    }

    @Override
    protected String title() {
        return "Learner Interaction";
    }

    @Override
    protected void build() {
        checks("Learner_Interaction_Activities", "Activities done with the learners", activities);
        field("Learners_Present", "Learners present", null, true);
        photo("0", "Learner interaction photo");
        photo("1", "Learner activity photo");
        optional("0", "1");
    }
}
