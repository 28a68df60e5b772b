/*
 * Inflates the inventory management layout into a view on first use and returns that cached view
 * afterwards. It adds no listeners or data loading.
 */
package com.prinenor.newdashboard.fragments.channelpartner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.prinenor.R;

public class ChannelPartnerInventoryManagement extends Fragment {

    private Context mContext;
    private View mView;

    public ChannelPartnerInventoryManagement() {
    }

    /**
     * Stores the given context; the no-argument constructor leaves it null, and nothing shown here
     * reads it.
     */
    @SuppressLint("ValidFragment")
    public ChannelPartnerInventoryManagement(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_channel_partner_inventory_management, container, false);

        }
        return mView;
    }
}
