package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

/** Closing a visit, step 2: remarks and four photos ("1" to "4", required) of what the visitor found. */
public class SpCloseVisitFragment extends StepFormFragment {

    @Override
    protected String title() {
        return "Close Visit";
    }

    @Override
    protected String buttonText() {
        return "Close Visit";
    }

    @Override
    protected void build() {
        field("close_remarks", "Remarks", null, false);
        photo("1", "Centre front photo");
        photo("2", "Signboard photo");
        photo("3", "Surroundings photo");
        photo("4", "Selfie photo at the centre");
    }
}
