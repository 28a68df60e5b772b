package com.prinenor.activities.channel_partner.sp;

import com.prinenor.fragments.sp.SpCloseVisitFragment;
import com.prinenor.fragments.sp.common.StepFormFragment;

import org.json.JSONObject;

/**
 * SpCloseVisitProcessActivity's steps; the variant names the step that is done, whose answers join
 * closeData (its photos: extraData): 0 the reason (step 1) → 1 remarks and photos, after which the
 * position is taken and the visit closed.
 */
public class CloseVisitReasonListener implements StepFormFragment.OnStepListener {

    final SpCloseVisitProcessActivity host;
    final int variant;

    public CloseVisitReasonListener(SpCloseVisitProcessActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onStep(Object[] data) {
        FeedbackFragmentListener.putAll(host.closeData, (JSONObject) data[0]);
        switch (variant) {
            case 0:
                host.visitFragment = new SpCloseVisitFragment();
                host.getSupportFragmentManager().beginTransaction()
                        .add(com.prinenor.R.id.container, host.visitFragment, null)
                        .addToBackStack(null)
                        .commit();
                host.binding.stepView.setStep(2);
                host.visitFragment.listener = new CloseVisitReasonListener(host, 1);
                break;
            case 1:
                FeedbackFragmentListener.putAll(host.extraData, (JSONObject) data[1]);
                host.requestLocation(true);
                break;
            default:
                break;
        }
    }
}
