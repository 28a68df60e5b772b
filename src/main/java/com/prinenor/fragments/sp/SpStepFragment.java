package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

/** A general feedback step: photos of the visit ("0", "1"; optional; the premises photos are uploaded apart). */
public class SpStepFragment extends StepFormFragment {

    @Override
    protected String title() {
        return "Visit Photos";
    }

    @Override
    protected void build() {
        photo("0", "Visit photo");
        photo("1", "Centre front photo");
        optional("0", "1");
    }
}
