package com.prinenor.fragments.sp;

import org.json.JSONObject;

/** The address-change form's last step: the answers to check, the overall remarks, and submit. */
public class SpAddressConfirmFragment extends SpReviewFragment {

    public SpAddressConfirmFragment(JSONObject data) {
        super(data);
    }

    @Override
    protected void build() {
        super.build();
        field("Overall_Remarks", "Overall remarks", null, false);
    }
}
