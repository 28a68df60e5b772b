package com.prinenor.activities.channel_partner.sp;

import com.prinenor.fragments.sp.WcdFormFragment;
import com.prinenor.fragments.sp.WcdPhotoFragment;
import com.prinenor.fragments.sp.WcdReviewFragment;
import com.prinenor.fragments.sp.common.StepFormFragment;

/**
 * SpWCDfeedbackProcessActivity's steps; the variant names the step that is done, whose answers join
 * params before the next step shows: 0 the centre (step 1) → 1 the class → 2 its photo → 3 review,
 * which sends the form with the photo.
 */
public class WcdFeedbackListener implements StepFormFragment.OnStepListener {

    final SpWCDfeedbackProcessActivity host;
    final int variant;

    public WcdFeedbackListener(SpWCDfeedbackProcessActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    void show(StepFormFragment fragment) {
        host.binding.stepper.setStep(variant + 2);
        host.showFragment(fragment);
        fragment.listener = new WcdFeedbackListener(host, variant + 1);
    }

    @Override
    public void onStep(Object[] data) {
        host.copyParams(data);
        switch (variant) {
            case 0:
                show(host.formFragment = new WcdFormFragment(host.feedbackBean.getData().get(0).getCourseBatchList(), host.visitItem.getItgk_code()));
                break;
            case 1:
                show(host.photoFragment = new WcdPhotoFragment());
                break;
            case 2:
                show(host.reviewFragment = new WcdReviewFragment(host.params));
                break;
            case 3:
                host.dataBus.submitWCDVisitFeedback(host.params, host.photoFragment.photos(), true);
                break;
            default:
                break;
        }
    }
}
