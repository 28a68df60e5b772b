/*
 * Shows a screen with two cards, one opening the rating activity and one opening the rating
 * history activity. The view is inflated once and kept in mView. Each click builds its intent from
 * the context stored in mContext.
 */
package com.prinenor.newdashboard.fragments.dpo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.prinenor.R;
import com.prinenor.newdashboard.activities.dpo.DPORatingActivity;
import com.prinenor.newdashboard.activities.dpo.DPORatingHistory;

public class DpoHomeFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private CardView cardViewDpoRate;
    private CardView cardViewRatingHistory;

    public DpoHomeFragment() {
    }

    /**
     * Keeps the given context so intents can be built early; onAttach later replaces it with the
     * host's context.
     */
    public DpoHomeFragment(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle getArgs) {
        // Reusing the kept view skips inflation and avoids binding the card listeners a second
        // time.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dpo_home, container, false);
            initializeView();
            addEventListeners();
        }
        return mView;
    }

    private void initializeView() {
        cardViewDpoRate = mView.findViewById(R.id.cardViewDpoRate);
        cardViewRatingHistory = mView.findViewById(R.id.cardViewRatingHistory);
    }

    private void addEventListeners() {
        cardViewDpoRate.setOnClickListener(this);
        cardViewRatingHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both cards share this listener, so the view id picks the target; taps on any other id do
        // nothing.
        switch (v.getId()) {
            case R.id.cardViewDpoRate:
                startActivity(new Intent(mContext, DPORatingActivity.class));
                break;
            case R.id.cardViewRatingHistory:
                startActivity(new Intent(mContext, DPORatingHistory.class));
                break;
        }
    }
}
