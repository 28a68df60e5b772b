/*
 * Android screen that lets a user pick a district, then an ITGK in that district, and then fetch
 * and list that ITGK's ratings. On creation it requests the district list. Choosing a district
 * clears the ITGK and rating state and requests that district's ITGKs; choosing an ITGK clears the
 * shown ratings; submit posts the ITGK's login id and shows the results in a RecyclerView or a
 * no-rating message. Each of the three requests runs through Retrofit's enqueue behind an
 * indeterminate progress dialog, and the latest call and dialog are kept in shared fields so
 * onDestroy can cancel and dismiss them. A picker opened while its list is still empty starts a
 * fetch instead of a dialog, so the user taps again once data has arrived.
 */
package com.prinenor.newdashboard.activities.dpo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.DistrictAdapter;
import com.prinenor.adapters.dpo.DPORatingAdapter;
import com.prinenor.adapters.dpo.ITGKAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.requestmodels.SearchDistrictRequest;
import com.prinenor.responsemodels.GetAllITGKRatingByDPOResponse;
import com.prinenor.responsemodels.ITGKDistrictWiseResponse;
import com.prinenor.responsemodels.SearchDistrictResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DPORatingHistory extends AppCompatActivity implements View.OnClickListener {

    private AppCompatImageView imgBack;
    /**
     * txtNoRatingFound is the alternative to recyclerViewRating; showAndHideRecyclerView keeps
     * exactly one of the two visible, and a new selection hides both.
     */
    private AppCompatTextView txtSelectDistrict, txtSelectITGK, txtNoRatingFound;
    private RecyclerView recyclerViewRating;
    private AppCompatButton btnSubmit;
    private Context mContext;
    /**
     * These lists stay null until a 200 response with a non-empty list arrives; the pickers treat
     * null and empty alike and fetch again instead of opening a dialog.
     */
    private List<ITGKDistrictWiseResponse.ITGK> itgkList;
    private List<SearchDistrictResponse.District> districtList;
    private List<GetAllITGKRatingByDPOResponse.ItgkCode> ratingList;
    /**
     * Current selections; submit requires both, and choosing a new district resets itgk to null so
     * an ITGK from another district cannot be submitted.
     */
    private SearchDistrictResponse.District district;
    private ITGKDistrictWiseResponse.ITGK itgk;
    /**
     * One third of the display height in pixels, set in initView; both picker dialogs use twice
     * this value as their height.
     */
    private int screenHeight;
    /**
     * Only the most recent request and its progress dialog are held here; each new request
     * overwrites them, so onDestroy cancels and dismisses only the last one.
     */
    private Call<?> districtCall;
    private ProgressDialog districtProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpo_rate_history);


        initView();
        addEventListeners();

        // Districts are fetched up front so the first tap on the district field can open the
        // picker directly; unlike showDistrictDialog, this path does not check the network first.
        callWebServiceForGetAllDistrictList(new SearchDistrictRequest("29", "Rajasthan", "GetDistrictList"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending call keeps its callback from updating views of a destroyed
        // activity.
        if (districtCall != null) {
            districtCall.cancel();
        }
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (districtProgressDialog != null && districtProgressDialog.isShowing()) {
            districtProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initView() {
        mContext = DPORatingHistory.this;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Integer division: a 1920 pixel tall display gives 640 here, so the picker dialogs become
        // 1280 pixels tall.
        screenHeight = displaymetrics.heightPixels;
        screenHeight = screenHeight / 3;

        imgBack = findViewById(R.id.imgBack);

        txtSelectDistrict = findViewById(R.id.txtSelectDistrict);
        txtSelectITGK = findViewById(R.id.txtSelectITGK);
        txtNoRatingFound = findViewById(R.id.txtNoRatingFound);

        btnSubmit = findViewById(R.id.btnSubmit);

        recyclerViewRating = findViewById(R.id.recyclerViewRating);
    }

    private void addEventListeners() {
        txtSelectDistrict.setOnClickListener(this);
        txtSelectITGK.setOnClickListener(this);

        btnSubmit.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtSelectDistrict:
                showDistrictDialog();
                break;
            case R.id.txtSelectITGK:
                showITGKDialog();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // The district is checked before the ITGK, so with nothing selected the user is asked for
        // the district first.
        if (district == null) {
            CommonUtils.showToast(mContext, "Please select district.");
        } else if (itgk == null) {
            CommonUtils.showToast(mContext, "Please select ITGK.");
        } else {
            if (CommonUtils.isNetworkAvailable(mContext)) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("FunctionName", "GetRatingByDPO");
                    // The request sends the ITGK's login id, not the organization name shown in
                    // txtSelectITGK.
                    jsonObject.put("itgk_code", itgk.getUserLoginId());
                    callWebServiceForGetAllRatingHistory(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            }
        }
    }

    private void callWebServiceForGetAllRatingHistory(JSONObject jsonObject) {
        try {
            // The dialog is created before the call so the spinner is visible for the whole
            // request and can be dismissed by either callback.
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            retrofit2.Call<GetAllITGKRatingByDPOResponse> call;
            // The JSON fields are turned into a map by ConvertJsonToMap and passed to the endpoint
            // method.
            call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllRatingByDPORequest(new ConvertJsonToMap().jsonToMap(jsonObject));
            districtCall = call;
            districtProgressDialog = mProgressDialog;
            call.enqueue(new Callback<GetAllITGKRatingByDPOResponse>() {
                @Override
                public void onResponse(retrofit2.Call<GetAllITGKRatingByDPOResponse> call, Response<GetAllITGKRatingByDPOResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Only a 200 response with a non-null body and a non-empty list shows the
                    // list; every other outcome, including failure, shows the no-rating message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            GetAllITGKRatingByDPOResponse getAllITGKRatingByDPOResponse = response.body();
                            if (getAllITGKRatingByDPOResponse != null) {

                                if (getAllITGKRatingByDPOResponse.getItgkCodes() != null && getAllITGKRatingByDPOResponse.getItgkCodes().size() != 0) {
                                    // The adapter is built from ratingList, so the field must be
                                    // assigned before setDataIntoRecyclerView runs.
                                    ratingList = getAllITGKRatingByDPOResponse.getItgkCodes();
                                    showAndHideRecyclerView(true);
                                    setDataIntoRecyclerView();
                                } else {
                                    showAndHideRecyclerView(false);
                                }
                            } else {
                                showAndHideRecyclerView(false);
                            }
                        } else {
                            showAndHideRecyclerView(false);
                        }
                    } else {
                        showAndHideRecyclerView(false);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<GetAllITGKRatingByDPOResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                    showAndHideRecyclerView(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showAndHideRecyclerView(false);
        }
    }

    public void showAndHideRecyclerView(boolean value) {
        if (value) {
            recyclerViewRating.setVisibility(View.VISIBLE);
            txtNoRatingFound.setVisibility(View.GONE);
        } else {
            recyclerViewRating.setVisibility(View.GONE);
            txtNoRatingFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A fresh adapter is attached on every successful submit, replacing whatever list was shown.
     */
    private void setDataIntoRecyclerView() {
        DPORatingAdapter adapter = new DPORatingAdapter(mContext, ratingList, new GenericListenerEvent() {
            @Override
            public void callback(Object data) {
                // Rating items need no click handling.
            }
        });
        recyclerViewRating.setAdapter(adapter);
    }

    private void showITGKDialog() {
        // With no ITGKs loaded, tapping the field starts a fetch for the selected district, which
        // only fills itgkList; the user must tap again to see the picker.
        if (itgkList == null || itgkList.size() == 0) {
            if (district == null) {
                CommonUtils.showToast(mContext, "Please select district first of all.");
            } else {
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("FunctionName", "GetALLITGKDISTRICTLSWISE");
                        jsonObject.put("DistrictCode", district.getDistrictCode());
                        callWebServiceForGetAllITGKDistrictWise(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
                }
            }
        } else {
            // The ITGK picker reuses the district dialog layout, with a transparent background, 70
            // percent dimming behind it, and dismissal on back or outside touch.
            final Dialog dialogDistrict = new Dialog(mContext);
            dialogDistrict.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDistrict.setContentView(R.layout.dialog_districs);
            dialogDistrict.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialogDistrict.getWindow().getAttributes().dimAmount = 0.7f;
            dialogDistrict.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogDistrict.getWindow().setGravity(Gravity.CENTER);
            dialogDistrict.setCancelable(true);
            dialogDistrict.setCanceledOnTouchOutside(true);
            dialogDistrict.show();

            // The title and list views are looked up after show, once the dialog's content view is
            // in place.
            TextView tv_title = dialogDistrict.findViewById(R.id.dialog_title);
            String title = getString(R.string.select_itgk);
            tv_title.setText(title);

            RecyclerView recyclerViewBankNameList = dialogDistrict.findViewById(R.id.recyclerViewDistricts);

            recyclerViewBankNameList.setHasFixedSize(true);
            recyclerViewBankNameList.setItemAnimator(new DefaultItemAnimator());
            RelativeLayout rlTop = dialogDistrict.findViewById(R.id.rlTop);
            // Fixed height of twice screenHeight, about two thirds of the display, so long lists
            // scroll inside the dialog.
            rlTop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 2));

            ITGKAdapter adapter = new ITGKAdapter(mContext, itgkList, new GenericListenerEvent() {
                @Override
                public void callback(Object data) {
                    // The adapter passes the chosen item as Object, so the cast relies on
                    // ITGKAdapter sending ITGK entries.
                    itgk = (ITGKDistrictWiseResponse.ITGK) data;
                    dialogDistrict.dismiss();
                    txtSelectITGK.setText(itgk.getOrganizationName());
                    // Clearing the ratings and hiding both views keeps results from a previous
                    // ITGK from showing under the new selection until submit is pressed.
                    ratingList = null;
                    recyclerViewRating.setAdapter(null);
                    recyclerViewRating.setVisibility(View.GONE);
                    txtNoRatingFound.setVisibility(View.GONE);
                }
            });
            recyclerViewBankNameList.setAdapter(adapter);
        }
    }

    private void showDistrictDialog() {

        // With no districts loaded, tapping starts a fetch after a network check; the user taps
        // again once the list has arrived.
        if (districtList == null || districtList.size() == 0) {
            if (CommonUtils.isNetworkAvailable(mContext)) {
                callWebServiceForGetAllDistrictList(new SearchDistrictRequest("29", "Rajasthan", "GetDistrictList"));
            } else {
                CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            }
        } else {
            final Dialog dialogDistrict = new Dialog(mContext);
            dialogDistrict.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDistrict.setContentView(R.layout.dialog_districs);
            dialogDistrict.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialogDistrict.getWindow().getAttributes().dimAmount = 0.7f;
            dialogDistrict.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogDistrict.getWindow().setGravity(Gravity.CENTER);
            dialogDistrict.setCancelable(true);
            dialogDistrict.setCanceledOnTouchOutside(true);
            dialogDistrict.show();

            TextView tv_title = dialogDistrict.findViewById(R.id.dialog_title);
            String title = getString(R.string.select_district);
            tv_title.setText(title);

            RecyclerView recyclerViewBankNameList = dialogDistrict.findViewById(R.id.recyclerViewDistricts);

            recyclerViewBankNameList.setHasFixedSize(true);
            recyclerViewBankNameList.setItemAnimator(new DefaultItemAnimator());
            RelativeLayout rlTop = dialogDistrict.findViewById(R.id.rlTop);
            // Same sizing as the ITGK dialog: twice screenHeight, about two thirds of the display.
            rlTop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 2));

            DistrictAdapter adapter = new DistrictAdapter(mContext, districtList, new GenericListenerEvent() {
                @Override
                public void callback(Object data) {
                    // The adapter passes the chosen item as Object, so the cast relies on
                    // DistrictAdapter sending District entries.
                    district = (SearchDistrictResponse.District) data;
                    dialogDistrict.dismiss();
                    txtSelectDistrict.setText(district.getDistrictName());
                    // Every value that depends on the old district is reset, so neither an ITGK
                    // nor ratings from another district can be submitted or shown.
                    txtSelectITGK.setText("Select ITGK");
                    itgk = null;
                    itgkList = null;
                    ratingList = null;
                    recyclerViewRating.setAdapter(null);
                    recyclerViewRating.setVisibility(View.GONE);
                    txtNoRatingFound.setVisibility(View.GONE);
                    // The ITGKs of the new district are requested right away, without a network
                    // check, so the ITGK picker can usually open on the first tap.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("FunctionName", "GetALLITGKDISTRICTLSWISE");
                        jsonObject.put("DistrictCode", district.getDistrictCode());
                        callWebServiceForGetAllITGKDistrictWise(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerViewBankNameList.setAdapter(adapter);
        }
    }

    /**
     * Fetches the ITGKs of one district and only stores them; no dialog opens when they arrive.
     */
    private void callWebServiceForGetAllITGKDistrictWise(JSONObject jsonObject) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            Call<ITGKDistrictWiseResponse> call;
            call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllITGKDistrictWise(new ConvertJsonToMap().jsonToMap(jsonObject));
            districtCall = call;
            districtProgressDialog = mProgressDialog;
            call.enqueue(new Callback<ITGKDistrictWiseResponse>() {
                @Override
                public void onResponse(Call<ITGKDistrictWiseResponse> call, Response<ITGKDistrictWiseResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ITGKDistrictWiseResponse itgkDistrictWiseResponse = response.body();
                            // An empty or missing list leaves itgkList as it was, which after a
                            // district change is null, so the next tap on the ITGK field fetches
                            // again.
                            if (itgkDistrictWiseResponse != null && itgkDistrictWiseResponse.getITGK() != null && itgkDistrictWiseResponse.getITGK().size() != 0) {
                                itgkList = itgkDistrictWiseResponse.getITGK();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ITGKDistrictWiseResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Failures are only logged and no message is shown; itgkList keeps its prior
                    // value.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the district list with a typed request object rather than a JSON map, and stores the
     * result for showDistrictDialog.
     */
    private void callWebServiceForGetAllDistrictList(SearchDistrictRequest searchDistrictRequest) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            districtProgressDialog = mProgressDialog;
            Call<SearchDistrictResponse> call;
            call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).searchDistrictRequest(searchDistrictRequest);
            districtCall = call;
            call.enqueue(new Callback<SearchDistrictResponse>() {
                @Override
                public void onResponse(Call<SearchDistrictResponse> call, Response<SearchDistrictResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            SearchDistrictResponse searchDistrictResponse = response.body();
                            if (searchDistrictResponse != null
                                    && searchDistrictResponse.getDistrict() != null
                                    && searchDistrictResponse.getDistrict().size() != 0) {
                                // The list is stored only when non-empty, so an empty response
                                // keeps districtList null and the next tap fetches again.
                                districtList = searchDistrictResponse.getDistrict();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SearchDistrictResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Failures are only logged; with districtList still null, the next tap on the
                    // district field retries the request.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
