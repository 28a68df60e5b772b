/*
 * Shows the service-provider home screen of three cards and starts a different activity when each
 * card is tapped. onCreateView inflates the layout once. initViews then looks up the cards, and
 * addEventListeners routes their clicks to this fragment's onClick, so those two must run in that
 * order after inflation. mContext is set by the one-argument constructor and again in onAttach,
 * and every launch Intent is built from it.
 */
package com.prinenor.newdashboard.fragments.serviceprovider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.prinenor.R;
import com.prinenor.newdashboard.activities.serviceprovider.SPScheduleNewVisitActivity;
import com.prinenor.newdashboard.activities.serviceprovider.SPVisitListActivity;
import com.prinenor.newdashboard.activities.serviceprovider.VisitCloseActivity;

public class SPHomeFragment extends Fragment implements View.OnClickListener {

    private View mView;
    /**
     * Overwritten by onAttach, so once attached it holds the host context even when the
     * no-argument constructor was used.
     */
    private Context mContext;

    //WIDGETS
    private CardView cardViewViewVisits, cardViewVisitRequests, cardViewScheduleNewVisits;


    public SPHomeFragment() {
    }

    public SPHomeFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating only while mView is null keeps one view tree per fragment instance; when the
        // view is requested again, the cached tree comes back with its listeners already attached.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_sp_home, container, false);
            initViews();
            addEventListeners();
        }
        return mView;

    }

    private void initViews() {
        cardViewViewVisits = mView.findViewById(R.id.cardViewViewVisits);
        cardViewVisitRequests = mView.findViewById(R.id.cardViewVisitRequests);
        cardViewScheduleNewVisits = mView.findViewById(R.id.cardViewScheduleNewVisits);
    }

    private void addEventListeners() {
        cardViewViewVisits.setOnClickListener(this);
        cardViewVisitRequests.setOnClickListener(this);
        cardViewScheduleNewVisits.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id without a case starts nothing. The view-visits card opens VisitCloseActivity and
        // the visit-requests card opens SPVisitListActivity.
        switch (v.getId()) {
            case R.id.cardViewScheduleNewVisits:
                startActivity(new Intent(mContext, SPScheduleNewVisitActivity.class));
                break;

            case R.id.cardViewViewVisits:
                startActivity(new Intent(mContext, VisitCloseActivity.class));
                break;

            case R.id.cardViewVisitRequests:
                startActivity(new Intent(mContext, SPVisitListActivity.class));
                break;
        }
    }
}
