/*
 * Chains the steps of SpAddressChangeFeedbackActivity. Each onStep merges the finished step's data
 * into the host, then shows the next fragment with a new listener one variant higher. Fragments
 * are stored in the host's fields as they are made, and the last variant sends feedbackData and
 * extraData through liveDataBus.
 */
package com.prinenor.activities.channel_partner.sp;

import com.prinenor.fragments.sp.SpAddressConfirmFragment;
import com.prinenor.fragments.sp.SpAddressDetailsFragment;
import com.prinenor.fragments.sp.common.ItgkDetailsFragment;
import com.prinenor.fragments.sp.common.SpCommonHeaderFragment;
import com.prinenor.fragments.sp.common.StepFormFragment;

import org.json.JSONObject;

/**
 * SpAddressChangeFeedbackActivity's steps; the variant names the step that is done, whose answers
 * join feedbackData (its photos: extraData) before the next step shows: 0 the address (step 1) → 1
 * premises → 2 area criteria → 3 equipment and photos → 4 confirm, which sends the form.
 */
public class AddressFragmentListener implements StepFormFragment.OnStepListener {

    final SpAddressChangeFeedbackActivity host;
    final int variant;

    public AddressFragmentListener(SpAddressChangeFeedbackActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    /**
     * variant + 2 is the next step's number, e.g. after variant 1 the indicator shows 3. The
     * listener is attached after the fragment is shown, and it must be in place before the
     * fragment reports its answers.
     */
    void show(StepFormFragment fragment) {
        host.setStepIndicator(variant + 2);
        host.showFragment(fragment);
        fragment.listener = new AddressFragmentListener(host, variant + 1);
    }

    @Override
    public void onStep(Object[] data) {
        // Every variant, the last included, merges data before branching, so the submit in case 4
        // also carries the confirm step's own answers.
        host.putAllFromJson(data);
        switch (variant) {
            case 0:
                show(host.commonFragment = new ItgkDetailsFragment(null));
                break;
            case 1:
                show(host.headerFragment = new SpCommonHeaderFragment(host.addressDetails.getData().getiTGKAreaCriteria()));
                break;
            case 2:
                show(host.buttonFragment = new SpAddressDetailsFragment());
                break;
            case 3:
                // Only this step passes a second object, its photos, which go to extraData rather
                // than feedbackData; data[1] must be a JSONObject.
                FeedbackFragmentListener.putAll(host.extraData, (JSONObject) data[1]);
                show(host.confirmFragment = new SpAddressConfirmFragment(host.feedbackData));
                break;
            case 4:
                // No fragment follows, so no listener with variant 5 is ever made.
                host.liveDataBus.submitAddressChangeVisitFeedback(host.feedbackData, host.extraData, true);
                break;
            default:
                break;
        }
    }
}
