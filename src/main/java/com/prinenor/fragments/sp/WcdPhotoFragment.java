package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

/** The WCD feedback's photo of the class with its learners ("1", required). */
public class WcdPhotoFragment extends StepFormFragment {

    @Override
    protected String title() {
        return "Class Photo";
    }

    @Override
    protected void build() {
        photo("1", "Class photo with the learners");
    }
}
