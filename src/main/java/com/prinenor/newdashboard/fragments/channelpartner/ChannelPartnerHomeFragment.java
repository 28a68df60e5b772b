/*
 * Builds a dashboard of cards. Most cards start their own activity; the attendance card opens a
 * BottomSheetFragmentHome listing biometric devices. That list is fetched once, when the view is
 * first created, from a Retrofit call with FunctionName CHECK_BIO_METRIC_DEVICE_REGISTRATION. Only
 * rows whose flag is "1" are kept. The sheet is handed this fragment as its receiver. When a
 * device is picked, callBack closes the sheet and starts the Mantra or Tatvik course-and-batch
 * screen, depending on the device make. The list object is shared: the response fills the same
 * instance that each new sheet is given.
 */
package com.prinenor.newdashboard.fragments.channelpartner;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.ITGKAddCenterLocationActivity;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.BottomSheetToActivityCommunicatorHome;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.activities.channelpartner.BioMetricMachineListActivity;
import com.prinenor.newdashboard.activities.channelpartner.ITGKRatingByDPOHistoryActivity;
import com.prinenor.newdashboard.activities.channelpartner.ITGKRatingByLearnersActivity;
import com.prinenor.newdashboard.activities.channelpartner.ITGKVisitListActivity;
import com.prinenor.newdashboard.activities.channelpartner.LearnerEnrollmentActivity;
import com.prinenor.newdashboard.activities.channelpartner.MantraChooseCourseAndBatchActivity;
import com.prinenor.newdashboard.activities.channelpartner.TatvikChooseCourseAndBatchActivity;
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelPartnerHomeFragment extends Fragment implements View.OnClickListener, BottomSheetToActivityCommunicatorHome {

    private Context mContext;
    private View mView;

    private CardView cardViewLearnerEnrollment, cardViewLearnerAttendance, cardViewInventoryManagement, cardViewAddCenterLocation, cardViewRatingDPO, cardViewRatingLearners, cardViewVisitRequests;
    /**
     * Always this fragment, set in initViews; it is passed to the sheet so that picks return to
     * callBack.
     */
    private BottomSheetToActivityCommunicatorHome callback;
    /**
     * Behaviour of the in-layout bottom_sheet panel, which is hidden as soon as the views are set
     * up.
     */
    private BottomSheetBehavior<LinearLayout> sheetBehavior;
    private List<BioMetricDeviceRegResponse.Datum> bioMetricDeviceList;
    /**
     * The most recently shown sheet, kept so callBack can dismiss it after a pick.
     */
    private BottomSheetFragmentHome bottomSheetFragment;

    public ChannelPartnerHomeFragment() {
    }

    @SuppressLint("ValidFragment")
    public ChannelPartnerHomeFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces whatever context the constructor stored, so an instance made with the
        // no-argument constructor still has a context before onCreateView uses it for the progress
        // dialog and preferences.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // View setup, listeners and the device fetch run only on the first onCreateView of this
        // instance, so returning to the fragment reuses the loaded list without a new request.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_channel_partner_home, container, false);
            initViews();
            addEventListeners();
            callWebServiceForCheckBioMetricDeviceRegistration();
        }
        return mView;
    }

    private void initViews() {
        callback = this;
        // The list instance is created once and later cleared and refilled, never replaced, so any
        // sheet holding this reference sees the same object the response fills.
        bioMetricDeviceList = new ArrayList<>();
        cardViewLearnerEnrollment = mView.findViewById(R.id.cardViewLearnerEnrollment);
        cardViewLearnerAttendance = mView.findViewById(R.id.cardViewLearnerAttendance);
        cardViewInventoryManagement = mView.findViewById(R.id.cardViewInventoryManagement);
        cardViewAddCenterLocation = mView.findViewById(R.id.cardViewAddCenterLocation);
        cardViewRatingDPO = mView.findViewById(R.id.cardViewRatingDPO);
        cardViewRatingLearners = mView.findViewById(R.id.cardViewRatingLearners);
        cardViewVisitRequests = mView.findViewById(R.id.cardViewVisitRequests);

        LinearLayout bottomSheetHome = mView.findViewById(R.id.bottom_sheet);

        sheetBehavior = BottomSheetBehavior.from(bottomSheetHome);
        // Starts the in-layout sheet hidden so it does not show over the cards.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void addEventListeners() {
        cardViewLearnerEnrollment.setOnClickListener(this);
        cardViewLearnerAttendance.setOnClickListener(this);
        cardViewInventoryManagement.setOnClickListener(this);
        cardViewAddCenterLocation.setOnClickListener(this);
        cardViewRatingDPO.setOnClickListener(this);
        cardViewRatingLearners.setOnClickListener(this);
        cardViewVisitRequests.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not matched by any case do nothing.
        switch (v.getId()) {
            case R.id.cardViewInventoryManagement:
                Intent intentInventoryManagement = new Intent(mContext, BioMetricMachineListActivity.class);
                startActivity(intentInventoryManagement);
                break;

            case R.id.cardViewLearnerAttendance:
                // Opens the device picker rather than an activity; the picked device arrives later
                // in callBack.
                showBottomSheetDialog();
                break;

            case R.id.cardViewLearnerEnrollment:
                Intent intentLearnerEnrollment = new Intent(mContext, LearnerEnrollmentActivity.class);
                startActivity(intentLearnerEnrollment);
                break;

            case R.id.cardViewAddCenterLocation:
                Intent intentAddCenterLocation = new Intent(mContext, ITGKAddCenterLocationActivity.class);
                startActivity(intentAddCenterLocation);
                break;

            case R.id.cardViewRatingDPO:
                Intent intentITGKRatingByDPOHistory = new Intent(mContext, ITGKRatingByDPOHistoryActivity.class);
                startActivity(intentITGKRatingByDPOHistory);
                break;

            case R.id.cardViewRatingLearners:
                Intent intentITGKRatingByLearners = new Intent(mContext, ITGKRatingByLearnersActivity.class);
                startActivity(intentITGKRatingByLearners);
                break;

            case R.id.cardViewVisitRequests:
                Intent intentITGKVisitList = new Intent(mContext, ITGKVisitListActivity.class);
                startActivity(intentITGKVisitList);
                break;
        }
    }

    private void showBottomSheetDialog() {
        // A new sheet is built on every tap, using the hosting activity as context, the current
        // device list (which may still be empty if the fetch has not returned) and this fragment
        // as receiver.
        bottomSheetFragment = new BottomSheetFragmentHome(getActivity(), bioMetricDeviceList, callback);
        // The fragment has not been added yet, so getTag returns null and the sheet is shown
        // without a tag.
        bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
    }

    //<editor-fold desc="BioMetricDeviceRegistration List">

    /**
     * <h1>This method is use for get All BioMetric List</h1>
     * <p>
     *
     */
    private void callWebServiceForCheckBioMetricDeviceRegistration() {

        // Blocking loading dialog; it is dismissed in the response, failure and exception paths
        // alike.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "CHECK_BIO_METRIC_DEVICE_REGISTRATION");
            // Identifies the centre by the login ID stored in RKCLChannelPartnerPreferences; the
            // JSON is converted to a map before it is sent.
            jsonObject.put("itgk_code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));

            Call<BioMetricDeviceRegResponse> bioMetricDeviceRegResponseCall = RKCLController.getInstance().getRequestQueue()
                    .create(RKCLEndPointInterface.class).checkBioMetricDeviceRegistration(new ConvertJsonToMap().jsonToMap(jsonObject));
            // Asynchronous call; the list is filled later, when the response arrives.
            bioMetricDeviceRegResponseCall.enqueue(new Callback<BioMetricDeviceRegResponse>() {
                @Override
                public void onResponse(@NonNull Call<BioMetricDeviceRegResponse> call, @NonNull Response<BioMetricDeviceRegResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // The list is cleared before any checks, so a non-200 code, an empty body or
                    // the error flag leaves it empty.
                    bioMetricDeviceList.clear();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BioMetricDeviceRegResponse bioMetricDeviceRegResponse = response.body();
                            if (bioMetricDeviceRegResponse != null) {
                                if (!bioMetricDeviceRegResponse.getError()) {
                                    for (BioMetricDeviceRegResponse.Datum singleObject : bioMetricDeviceRegResponse.getData()) {
                                        // String.valueOf lets the check work whether the flag is a
                                        // number or a string. A flag of 1 or "1" keeps the row;
                                        // "0" or null drops it.
                                        if (String.valueOf(singleObject.getBioMatricFlag()).equalsIgnoreCase("1")) {
                                            bioMetricDeviceList.add(singleObject);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BioMetricDeviceRegResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A network failure only logs the error and leaves the list as it was before
                    // the call.
                    t.printStackTrace();
                }
            });

        } catch (final Exception e) {
            // Catches the JSONException that put can throw, or any error building the call, and
            // still closes the dialog.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    //</editor-fold>

    @Override
    public void callBack(BioMetricDeviceRegResponse.Datum bioMetricSingleObject) {
        // The sheet is closed before navigating, so it is not left open behind the new screen.
        if (bottomSheetFragment != null) {
            bottomSheetFragment.dismiss();
        }
        if (bioMetricSingleObject != null) {
            // The make is upper-cased and MANTRA is tested first, so "Mantra" matches here; a make
            // containing neither word starts no activity.
            if (bioMetricSingleObject.getBioMatricMake().toUpperCase().contains("MANTRA")) {
                Intent intentMantraChooseCourseAndBatch = new Intent(mContext, MantraChooseCourseAndBatchActivity.class);
                // The chosen row travels as the "deviceObj" extra, which requires Datum to be
                // Parcelable or Serializable.
                intentMantraChooseCourseAndBatch.putExtra("deviceObj", bioMetricSingleObject);
                startActivity(intentMantraChooseCourseAndBatch);
            } else if (bioMetricSingleObject.getBioMatricMake().toUpperCase().contains("TATVIK")) {
                Intent intentTatvikChooseCourseAndBatch = new Intent(mContext, TatvikChooseCourseAndBatchActivity.class);
                intentTatvikChooseCourseAndBatch.putExtra("deviceObj", bioMetricSingleObject);
                startActivity(intentTatvikChooseCourseAndBatch);
            }
        }
    }

}
