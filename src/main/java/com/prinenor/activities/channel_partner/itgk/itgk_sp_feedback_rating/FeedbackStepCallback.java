/*
 * Chains the feedback steps. Each finished step's data is merged into the host's collected
 * feedback. The next step fragment is then created, stored in its host field, given a callback one
 * step further on, shown and recorded on the host's step stack. Variants 1 to 6 each lead to the
 * next step; any other variant, as the last step's 7 does, sends the collected feedback instead.
 */
package com.prinenor.activities.channel_partner.itgk.itgk_sp_feedback_rating;

import com.prinenor.fragments.itgk.center_dashboard.FeedbackFifthStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackFourthStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackSecondStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackSeventhStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackSixthStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackThirdStepFragment;

/**
 * ItgkSpRattingFeedbackActivity's steps: a finished step's data joins the collected feedback; the
 * variant is the step just finished (1 the district step, 2-6 the rating steps), which shows the
 * next step, and 7 (the last step) submits the feedback.
 */
public class FeedbackStepCallback implements FeedbackStepFragment.StepListener {

    final ItgkSpRattingFeedbackActivity host;
    final int variant;

    public FeedbackStepCallback(ItgkSpRattingFeedbackActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onStepDone(Object... args) {
        // Merged before branching, so the last step's data is part of what the default case
        // submits.
        ItgkSpRattingFeedbackActivity.putJSONExtras(host, args);
        FeedbackStepFragment next;
        switch (variant) {
            case 1: next = host.secondStepFragment = new FeedbackSecondStepFragment(); break;
            case 2: next = host.thirdStepFragment = new FeedbackThirdStepFragment(); break;
            case 3: next = host.fourthStepFragment = new FeedbackFourthStepFragment(); break;
            case 4: next = host.fifthStepFragment = new FeedbackFifthStepFragment(); break;
            case 5: next = host.sixthStepFragment = new FeedbackSixthStepFragment(); break;
            case 6: next = host.seventhStepFragment = new FeedbackSeventhStepFragment(); break;
            default:
                host.dataBus.itgkSPFeedback(host.extra, true);
                return;
        }
        // The new callback carries variant + 1: finishing step 3 shows the fourth step, whose
        // callback has variant 4.
        next.onSubmit = new FeedbackStepCallback(host, variant + 1);
        host.showFragment(next);
        host.pushStep(variant + 1);
    }
}
