/*
 * Lists service providers for a district the user picks. The district list is requested once, when
 * the view is first created, and kept in districtList. A tap on the district text opens a dialog
 * listing the districts. Picking one sets the text and requests that district's providers, which
 * are shown in recyclerView. Both requests share the single mProgressDialog field, which onDestroy
 * dismisses.
 */
package com.prinenor.newdashboard.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.DistrictAdapter;
import com.prinenor.adapters.ServiceProviderAdapter;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.requestmodels.GetServiceProviderRequest;
import com.prinenor.requestmodels.SearchDistrictRequest;
import com.prinenor.responsemodels.GetServiceProviderResponse;
import com.prinenor.responsemodels.SearchDistrictResponse;
import com.prinenor.utils.RKCLController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSPFragmentDash extends Fragment implements View.OnClickListener

{

    private View mView;
    private AppCompatTextView txtSelectDistrict;
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Holds a third of the display height in pixels; the district dialog uses twice this value as
     * its height.
     */
    private int screenHeight;
    /**
     * Stays null until a reply with a non-empty district list arrives; a later empty reply does
     * not overwrite it.
     */
    private List<SearchDistrictResponse.District> districtList;
    /**
     * Shared by both requests. Each new request replaces the reference, so onDestroy dismisses
     * only the most recent dialog.
     */
    private ProgressDialog mProgressDialog;

    public SearchSPFragmentDash() {
    }

    public SearchSPFragmentDash(Context mContext) {
        this.mContext = mContext;
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated once. The district request is sent here only on first creation, not each time
        // the view is returned again.
        if (mView == null) {
            // When built with the no-argument constructor, the host activity serves as the
            // context.
            if (mContext == null) {
                mContext = getActivity();
            }
            mView = inflater.inflate(R.layout.tab4, container, false);
            initView();
            addEventListeners();
            callWebServiceForGetAllDistrictList(new SearchDistrictRequest("29","Rajasthan","GetDistrictList"));
        }
        return mView;
    }

    private void initView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        // Integer division, for example 1920 px gives 640, so the dialog gets 1280 px, about two
        // thirds of the screen.
        screenHeight = screenHeight / 3;

        txtSelectDistrict = mView.findViewById(R.id.txtSelectDistrict);
        recyclerView = mView.findViewById(R.id.recyclerView);
    }

    private void addEventListeners() {
        txtSelectDistrict.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtSelectDistrict:
                showDistrictDialog();
                break;
        }
    }

    private void showDistrictDialog() {
        // Opens no dialog until a non-empty district list has arrived. A tap after a failed or
        // empty reply asks for the districts again.
        if (districtList != null && districtList.size() != 0) {
            final Dialog dialogDistrict = new Dialog(mContext);
            dialogDistrict.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDistrict.setContentView(R.layout.dialog_districs);
            // Transparent window background, a dim of 0.7 behind the dialog, and centered
            // placement.
            dialogDistrict.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogDistrict.getWindow().getAttributes().dimAmount = 0.7f;
            dialogDistrict.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogDistrict.getWindow().setGravity(Gravity.CENTER);
            dialogDistrict.setCancelable(true);
            dialogDistrict.setCanceledOnTouchOutside(true);
            dialogDistrict.show();

            RecyclerView recyclerViewDistricts = (RecyclerView) dialogDistrict.findViewById(R.id.recyclerViewDistricts);
            recyclerViewDistricts.setHasFixedSize(true);
            recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
            RelativeLayout rlTop = (RelativeLayout) dialogDistrict.findViewById(R.id.rlTop);
            // Gives the dialog's top container full width and a fixed height of 2 × screenHeight.
            RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 2);
            rlTop.setLayoutParams(scrollParams);

            // The adapter's callback hands back the chosen item, which is cast to District.
            recyclerViewDistricts.setAdapter(new DistrictAdapter(mContext, districtList, new GenericListenerEvent() {
                @Override
                public void callback(Object event) {
                    SearchDistrictResponse.District district = (SearchDistrictResponse.District) event;
                    dialogDistrict.dismiss();
                    txtSelectDistrict.setText(district.getDistrictName());

                    // The numeric district code is sent as a string together with the name and the
                    // "GetSPList" action.
                    callWebServiceForGetAllServiceProviderList(new GetServiceProviderRequest(String.valueOf(district.getDistrictCode()), district.getDistrictName(), "GetSPList"));

                }
            }));
        } else {
            // Repeats the same fixed district request that onCreateView sends.
            callWebServiceForGetAllDistrictList(new SearchDistrictRequest("29","Rajasthan","GetDistrictList"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so a loading dialog does not outlast the fragment.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * Fetches the districts. The progress dialog is stored in the field so both the callbacks and
     * onDestroy can reach it.
     */
    private void callWebServiceForGetAllDistrictList(SearchDistrictRequest searchDistrictRequest) {
        try {
            mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<SearchDistrictResponse> call = apiService.searchDistrictRequest(searchDistrictRequest);
            call.enqueue(new Callback<SearchDistrictResponse>() {
                @Override
                public void onResponse(Call<SearchDistrictResponse> call, Response<SearchDistrictResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            SearchDistrictResponse searchNearestLocationResponse = response.body();
                            if (searchNearestLocationResponse != null) {

                                // Only a non-empty list replaces districtList. Until one arrives,
                                // showDistrictDialog keeps sending the request again instead of
                                // opening the dialog.
                                if (searchNearestLocationResponse.getDistrict() != null && searchNearestLocationResponse.getDistrict().size() != 0) {
                                    districtList = searchNearestLocationResponse.getDistrict();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SearchDistrictResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Failures are only logged, and districtList keeps its previous value.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the providers for one district and swaps the result into recyclerView on success.
     */
    private void callWebServiceForGetAllServiceProviderList(GetServiceProviderRequest getServiceProviderRequest) {
        try {
            mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<GetServiceProviderResponse> call = apiService.getAllServiceProvider(getServiceProviderRequest);
            call.enqueue(new Callback<GetServiceProviderResponse>() {
                @Override
                public void onResponse(Call<GetServiceProviderResponse> call, Response<GetServiceProviderResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    // A non-200 code or a null body leaves the current adapter, and so the
                    // previous district's providers, on screen.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            GetServiceProviderResponse getServiceProviderResponse = response.body();
                            if (getServiceProviderResponse != null) {

                                // An empty provider list clears the previous district's adapter.
                                if (getServiceProviderResponse.getSP() != null && getServiceProviderResponse.getSP().size() != 0) {
                                    List<GetServiceProviderResponse.SP> spList = getServiceProviderResponse.getSP();
                                    recyclerView.setAdapter(new ServiceProviderAdapter(mContext, spList));

                                } else {
                                    recyclerView.setAdapter(null);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetServiceProviderResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Failures are only logged, and the list keeps its previous content.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
