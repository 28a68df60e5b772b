package com.prinenor.fragments.itgk.center_dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.prinenor.R;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A rating step of the centre's feedback on its service provider (ItgkSpRattingFeedbackActivity):
 * its questions are RatingBars rating1, rating2 (and a remark etRemark where the step has one).
 * Next hands the step's answers, encrypted under the step's keys, to onSubmit; a question left
 * unrated is refused.
 */
public abstract class FeedbackStepFragment extends Fragment {

    /** Receives a finished step's data: args[0] is a JSONObject. */
    public interface StepListener {
        void onStepDone(Object... args);
    }

    static final int[] RATINGS = {R.id.rating1, R.id.rating2};

    public StepListener onSubmit;

    /** The step's layout. */
    abstract int layout();

    /** The request keys of the step's ratings, in the order of rating1, rating2. */
    abstract String[] keys();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layout(), container, false);
        root.findViewById(R.id.btnNext).setOnClickListener(v -> submit(root));
        return root;
    }

    void submit(View root) {
        JSONObject data = new JSONObject();
        try {
            for (int i = 0; i < keys().length; i++) {
                int stars = (int) ((RatingBar) root.findViewById(RATINGS[i])).getRating();
                if (stars == 0) {
                    AppUtils.showMessage(getActivity(), "Please rate all the questions");
                    return;
                }
                data.put(keys()[i], JavaCipher.encrypt(String.valueOf(stars)));
            }
            EditText remark = root.findViewById(R.id.etRemark);
            if (remark != null) {
                data.put("Remark", JavaCipher.encrypt(remark.getText().toString().trim()));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        if (onSubmit != null) {
            onSubmit.onStepDone(data);
        }
    }
}
