package com.prinenor.activities.channel_partner.sp;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.prinenor.beans.sp.SpITGKFeedbackFormBean;
import com.prinenor.fragments.sp.NcrPhotoFragment;
import com.prinenor.fragments.sp.NcrReviewFragment;
import com.prinenor.fragments.sp.NcrSubmitFragment;
import com.prinenor.fragments.sp.NcrVisitFragment;
import com.prinenor.fragments.sp.common.ItgkDetailsFragment;
import com.prinenor.fragments.sp.common.ItgkInfoFragment;
import com.prinenor.fragments.sp.common.ItgkSummaryFragment;
import com.prinenor.fragments.sp.common.StepFormFragment;

/**
 * SpNCRfeedbackisitProcessActivity's steps; the variant names the step that is done, whose answers
 * join formData before the next step shows: 0 contact (step 1) → 2 premises → 3 IT equipment → 4
 * staff → 5 criteria → 6 photos → 7 overall → 8 review, which sends the form with the photos.
 * Variant 1 is the result callback the screen registers (no launcher of it is kept, so no result
 * comes).
 */
public class ProcessListener implements StepFormFragment.OnStepListener, ActivityResultCallback<ActivityResult> {

    final SpNCRfeedbackisitProcessActivity host;
    final int variant;

    public ProcessListener(SpNCRfeedbackisitProcessActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    /** Shows the step as step number; its answers come back to the variant of that number. */
    void show(StepFormFragment fragment, int step) {
        host.showFragment(fragment);
        host.setStep(step);
        fragment.listener = new ProcessListener(host, step);
    }

    @Override
    public void onStep(Object[] data) {
        host.copyParams(data);
        SpITGKFeedbackFormBean.SpITGKFeedbackFormBeanData form = host.feedbackForm.getData();
        switch (variant) {
            case 0:
                show(host.detailsFragment = new ItgkDetailsFragment(form.getiTGKPremisesDetails()), 2);
                break;
            case 2:
                show(host.infoFragment = new ItgkInfoFragment(form.getiTGKITInfra()), 3);
                break;
            case 3:
                show(host.summaryFragment = new ItgkSummaryFragment(form.getiTGKHRDetails()), 4);
                break;
            case 4:
                show(host.visitFragment = new NcrVisitFragment(form.getiTGKAreaCriteria()), 5);
                break;
            case 5:
                show(host.photoFragment = new NcrPhotoFragment(), 6);
                break;
            case 6:
                show(host.submitFragment = new NcrSubmitFragment(), 7);
                break;
            case 7:
                show(host.reviewFragment = new NcrReviewFragment(host.formData), 8);
                break;
            case 8:
                host.dataBus.submitNCRVisitFeedback(host.formData, host.photoFragment.photos(), true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
