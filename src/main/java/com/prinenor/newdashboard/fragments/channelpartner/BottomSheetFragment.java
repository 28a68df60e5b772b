/*
 * Shows a bottom sheet listing biometric devices for one learner enrollment record. When an item
 * is picked, the device and that record are passed to the host activity. The constructor with
 * arguments supplies the context, the device list and the learner record. The host activity is
 * reached in onAttach through BottomSheetToActivityCommunicator. The view is inflated once and
 * filled by BioMetricDeviceListAdapter, whose item callback does the forwarding.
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
import com.prinenor.interfaces.BottomSheetToActivityCommunicator;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;
import com.prinenor.responsemodels.LearnerAttendanceListResponse;

import java.util.List;

@SuppressLint("ValidFragment")
public class BottomSheetFragment extends BottomSheetDialogFragment {

    private Context mContext;
    private View mView;
    /**
     * Device rows shown by the adapter; null when the no-argument constructor was used.
     */
    private List<BioMetricDeviceRegResponse.Datum> bioMetricDeviceList;
    private BioMetricDeviceRegResponse.Datum bioMetricSingleObject;
    private RecyclerView recyclerViewDistricts;
    private BottomSheetToActivityCommunicator bottomSheetToActivityCommunicator;
    /**
     * Learner record sent back unchanged together with whichever device is chosen.
     */
    private LearnerAttendanceListResponse.Datum singleObjectLearnerEnrollment;

    /**
     * When the system recreates a fragment it uses this constructor, so every field stays null and
     * onCreate dismisses the sheet.
     */
    public BottomSheetFragment() {
    }

    @SuppressLint("ValidFragment")
    public BottomSheetFragment(Context mContext,
                               List<BioMetricDeviceRegResponse.Datum> bioMetricDeviceList,
                               LearnerAttendanceListResponse.Datum singleObjectLearnerEnrollment) {
        this.mContext = mContext;
        this.bioMetricDeviceList = bioMetricDeviceList;
        this.singleObjectLearnerEnrollment = singleObjectLearnerEnrollment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null list means no data was supplied, so the sheet closes instead of building an
        // adapter with nothing to show. The state-loss variant lets this run even after the host's
        // state has been saved.
        if (bioMetricDeviceList == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement BottomSheetToActivityCommunicator. If it does not,
            // the stack trace is printed and the field stays null.
            bottomSheetToActivityCommunicator = (BottomSheetToActivityCommunicator) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so initializeView runs only once per instance, even if
        // onCreateView is called again.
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
                // The adapter reports the tapped item as a plain Object, and it is cast back to a
                // device row here.
                bioMetricSingleObject = (BioMetricDeviceRegResponse.Datum) object;
                // Hands the chosen device and the stored learner record to the host in a single
                // call.
                bottomSheetToActivityCommunicator.callBack(bioMetricSingleObject, singleObjectLearnerEnrollment);
            }
        });
        recyclerViewDistricts.setAdapter(adapter);
    }
}
