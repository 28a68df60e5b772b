package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import com.prinenor.adapters.itgk.LearnerTransferAdapter;
import com.prinenor.beans.itgk.learner.LNRILearnTransferListBean;

/**
 * A learner's Activate button in ITGKActivateLearnerActivity's list: asks for confirmation before
 * the transfer to iLearn.
 */
public class LearnerActivateListener implements LearnerTransferAdapter.OnActivateClickListener {

    private final ITGKActivateLearnerActivity host;

    public LearnerActivateListener(ITGKActivateLearnerActivity host) {
        this.host = host;
    }

    @Override
    public void onActivate(LNRILearnTransferListBean.Datum learner) {
        ITGKActivateLearnerActivity.showActivateConfirmDialog(host, learner);
    }
}
