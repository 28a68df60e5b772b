package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONObject;

import java.util.Iterator;

/** The last step of a feedback form: the answers given so far, to check before submitting. */
public class SpReviewFragment extends StepFormFragment {

    final JSONObject data;

    public SpReviewFragment(JSONObject data) {
        this.data = data;
    }

    @Override
    protected String title() {
        return "Review and Submit";
    }

    @Override
    protected String buttonText() {
        return "Submit";
    }

    @Override
    protected void build() {
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            info(key.replace('_', ' '), JavaCipher.decrypt(data.optString(key)));
        }
    }
}
