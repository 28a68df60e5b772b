package com.prinenor.fragments.sp;

import org.json.JSONObject;

/** The NCR feedback's review step, as the general form's. */
public class NcrReviewFragment extends SpReviewFragment {

    public NcrReviewFragment(JSONObject data) {
        super(data);
    }
}
