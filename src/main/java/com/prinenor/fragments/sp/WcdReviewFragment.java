package com.prinenor.fragments.sp;

import org.json.JSONObject;

/** The WCD feedback's last step: the answers to check, remarks, and submit. */
public class WcdReviewFragment extends SpReviewFragment {

    public WcdReviewFragment(JSONObject data) {
        super(data);
    }

    @Override
    protected void build() {
        super.build();
        field("WCDFeedback_Remarks", "Remarks", null, false);
    }
}
