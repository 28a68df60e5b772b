/*
 * Drives the step-by-step feedback flow of SPGeneralFeedbackProcessActivity. Each onStep merges
 * the step's answers into the host, adds any photo object to the map that step owns, and shows the
 * next fragment with a fresh listener whose variant names that fragment. Step numbers are pushed
 * on the host as fragments show. The review step ends the chain with a location request. putAll is
 * also used by the address-change and close-visit flows.
 */
package com.prinenor.activities.channel_partner.sp;

import com.prinenor.beans.sp.SpITGKFeedbackFormBean;
import com.prinenor.fragments.sp.NcrSubmitFragment;
import com.prinenor.fragments.sp.SpFeedbackDetailsFragment;
import com.prinenor.fragments.sp.SpInteractionSummaryFragment;
import com.prinenor.fragments.sp.SpReviewFragment;
import com.prinenor.fragments.sp.SpStepFragment;
import com.prinenor.fragments.sp.SpVisitFragment;
import com.prinenor.fragments.sp.SpVisitStepFragment;
import com.prinenor.fragments.sp.common.ItgkDetailsFragment;
import com.prinenor.fragments.sp.common.ItgkSummaryFragment;
import com.prinenor.fragments.sp.common.SpCommonHeaderFragment;
import com.prinenor.fragments.sp.common.StepFormFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * SPGeneralFeedbackProcessActivity's steps; the variant names the step that is done, whose answers
 * join feedbackData (its photos: additionalData for the interaction photos, extraData for the
 * visit photos) before the next step shows: 5 contact (step 1) → 6 premises → 7 IT equipment → 8
 * staff → 9 changes → 10 area criteria → 1 learner interaction (step 7) → 2 ITGK interaction → 3
 * branding → 4 visit photos → 11 overall → 12 review, which sends the form with the position.
 */
public class FeedbackFragmentListener implements StepFormFragment.OnStepListener {

    final SPGeneralFeedbackProcessActivity host;
    final int variant;

    public FeedbackFragmentListener(SPGeneralFeedbackProcessActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    /**
     * Copies every key of from into into, replacing values already under the same key; an empty
     * from changes nothing. Nested JSONObject or JSONArray values are put by reference, so both
     * objects then share them.
     */
    static void putAll(JSONObject into, JSONObject from) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.put(key, from.get(key));
            }
        } catch (JSONException e) {
            // The exception is rethrown unchecked, so the calling step stops with the keys before
            // the failing one already merged.
            throw new RuntimeException(e);
        }
    }

    /** Shows the step as step number; its answers come back to this listener's variant next. */
    void show(StepFormFragment fragment, int step, int next) {
        // The step number is pushed before the fragment shows. The listener is attached after, and
        // it must be set before the fragment reports its answers.
        host.pushStep(step);
        host.showFragment(fragment);
        fragment.listener = new FeedbackFragmentListener(host, next);
    }

    @Override
    public void onStep(Object[] data) {
        // Answers are merged before the switch for every variant, so the review's own data also
        // lands in feedbackData before the location request.
        host.putAllFromJson(data);
        // The form bean is read on every step, even by variants that do not use it, so
        // feedbackForm must already hold data when any step finishes.
        SpITGKFeedbackFormBean.SpITGKFeedbackFormBeanData form = host.feedbackForm.getData();
        // Variants do not follow step order: 5 to 10 show steps 2 to 7, then 1 to 4, 11 and 12
        // lead on to step 12. For example, finishing variant 8 pushes step 5 and attaches variant
        // 9.
        switch (variant) {
            case 5:
                show(host.commonFragment = new ItgkDetailsFragment(form.getiTGKPremisesDetails()), 2, 6);
                break;
            case 6:
                show(host.feedbackFragment = new SpFeedbackDetailsFragment(form.getiTGKITInfra()), 3, 7);
                break;
            case 7:
                show(host.footerFragment = new ItgkSummaryFragment(form.getiTGKHRDetails()), 4, 8);
                break;
            case 8:
                show(host.visitFragment = new SpVisitFragment(), 5, 9);
                break;
            case 9:
                show(host.headerFragment = new SpCommonHeaderFragment(form.getiTGKAreaCriteria()), 6, 10);
                break;
            case 10:
                // Step 7 is opened by the host's own helper rather than show, so this class
                // neither pushes a step nor attaches a listener for it.
                SPGeneralFeedbackProcessActivity.showLearnerInteractions(host);
                break;
            case 1:
                // The interaction steps 1 to 3 send their photos as data[1] into additionalData,
                // while step 4's visit photos go to extraData.
                putAll(host.additionalData, (JSONObject) data[1]);
                show(host.summaryFragment = new SpInteractionSummaryFragment(form.getItgkInteractionOffering(), form.getItgkInteractionDiscussed()), 8, 2);
                break;
            case 2:
                putAll(host.additionalData, (JSONObject) data[1]);
                show(host.visitStepFragment = new SpVisitStepFragment(), 9, 3);
                break;
            case 3:
                putAll(host.additionalData, (JSONObject) data[1]);
                show(host.stepFragment = new SpStepFragment(), 10, 4);
                break;
            case 4:
                putAll(host.extraData, (JSONObject) data[1]);
                // The answers of NcrSubmitFragment come back to variant 11, and from here variant
                // and step number coincide.
                show(host.detailsFragment = new NcrSubmitFragment(), 11, 11);
                break;
            case 11:
                show(host.reviewFragment = new SpReviewFragment(host.feedbackData), 12, 12);
                break;
            case 12:
                // The review ends the chain: no new listener is made, and the form goes out
                // through the host's location request.
                host.requestLocation(true);
                break;
            default:
                break;
        }
    }
}
