package com.prinenor.fragments.learner.learner_profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.prinenor.utils.LnrSharedHelper;

/**
 * One tab of LearnerProfileActivityNew: a part of the learner record that the OTP login stored
 * (LnrSharedHelper), one "label : value" row per field, "NA" where the record has none. A field
 * shown as a picture (a document) is loaded from its URL.
 */
public abstract class LearnerInfoFragment extends Fragment {

    /** Pairs of label and record key, e.g. "Name", "Admission_Name". */
    abstract String[] fields();

    /** Whether the fields are picture URLs. */
    boolean pictures() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(24, 24, 24, 24);
        scroll.addView(rows);
        LnrSharedHelper session = new LnrSharedHelper(inflater.getContext());
        String[] fields = fields();
        for (int i = 0; i < fields.length; i += 2) {
            String value = session.preferences.getString(LnrSharedHelper.KEY + fields[i + 1], "");
            TextView row = new TextView(inflater.getContext());
            row.setPadding(0, 12, 0, 12);
            row.setText(fields[i] + " : " + (TextUtils.isEmpty(value) ? "NA" : pictures() ? "" : value));
            rows.addView(row);
            if (pictures() && !TextUtils.isEmpty(value)) {
                ImageView picture = new ImageView(inflater.getContext());
                picture.setContentDescription(fields[i]);
                rows.addView(picture, new LinearLayout.LayoutParams(320, 320));
                Glide.with(this).load(value).into(picture);
            }
        }
        return scroll;
    }
}
