package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

/** The NCR feedback's photos of the applicant's premises ("1" to "4", all required). */
public class NcrPhotoFragment extends StepFormFragment {

    @Override
    protected String title() {
        return "Premises Photos";
    }

    @Override
    protected void build() {
        photo("1", "Exterior photo");
        photo("2", "Reception photo");
        photo("3", "Class photo");
        photo("4", "Lab photo");
    }
}
