/*
 * Shows a bottom sheet listing biometric devices and reports the picked device to a receiver. The
 * receiver, the device list and the context all arrive through the constructor, not through
 * onAttach. The layout is inflated once and given a BioMetricDeviceListAdapter. That adapter's
 * item callback passes the selected row straight to BottomSheetToActivityCommunicatorHome.
 */
package com.prinenor.newdashboard.fragments.channelpartner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prinenor.R;
import com.prinenor.adapters.module_myrkcl.BioMetricDeviceListAdapter;
import com.prinenor.interfaces.BottomSheetToActivityCommunicatorHome;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;

import java.util.List;

@SuppressLint("ValidFragment")
public class BottomSheetFragmentHome extends BottomSheetDialogFragment {

    private Context mContext;
    private View mView;
    private List<BioMetricDeviceRegResponse.Datum> bioMetricDeviceList;
    private BioMetricDeviceRegResponse.Datum bioMetricSingleObject;
    private RecyclerView recyclerViewDistricts;
    /**
     * Receiver set only by the constructor with arguments; ChannelPartnerHomeFragment passes
     * itself here.
     */
    private BottomSheetToActivityCommunicatorHome bottomSheetToActivityCommunicatorHome;

    /**
     * Used when the system recreates the fragment, which leaves the receiver null, so onCreate
     * dismisses the sheet.
     */
    public BottomSheetFragmentHome() {
    }

    @SuppressLint("ValidFragment")
    public BottomSheetFragmentHome(Context mContext,
                                   List<BioMetricDeviceRegResponse.Datum> bioMetricDeviceList,
                                   BottomSheetToActivityCommunicatorHome bottomSheetToActivityCommunicatorHome) {
        this.mContext = mContext;
        this.bioMetricDeviceList = bioMetricDeviceList;
        this.bottomSheetToActivityCommunicatorHome = bottomSheetToActivityCommunicatorHome;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a receiver a tap would have nowhere to go, so the sheet closes at once. The
        // state-loss variant tolerates running after the host's state has been saved.
        if (bottomSheetToActivityCommunicatorHome == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so the adapter is built only the first time the view is created.
        if (mView == null) {
            mView = inflater.inflate(R.layout.bottom_sheet, container, false);
            initializeView();
        }
        return mView;
    }

    private void initializeView() {
        recyclerViewDistricts = mView.findViewById(R.id.recyclerViewDistricts);
        //for set data to view
        BioMetricDeviceListAdapter adapter = new BioMetricDeviceListAdapter(mContext, bioMetricDeviceList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                // The adapter returns the tapped row as an Object, and it is cast back to a device
                // row.
                bioMetricSingleObject = (BioMetricDeviceRegResponse.Datum) object;
                // Only the device is reported; the receiver decides what happens next and, in
                // ChannelPartnerHomeFragment, also dismisses this sheet.
                bottomSheetToActivityCommunicatorHome.callBack(bioMetricSingleObject);
            }
        });
        recyclerViewDistricts.setAdapter(adapter);
    }

}
