/*
 * Rating screen where the user picks a district, then an ITGK within that district, then enters
 * feedback and a star rating and submits them. The district list is requested as the screen opens.
 * Choosing a district clears the previous ITGK choice and immediately requests that district's
 * ITGK list. Each list dialog reads `districtList` or `itgkList`, which only the network callbacks
 * fill. If a list is still empty when its selector is tapped, the tap starts a fetch instead of
 * opening a dialog, so the user taps again once it has loaded. `submit` requires a district, an
 * ITGK and feedback, in that order, before it sends the rating.
 */
package com.prinenor.newdashboard.activities.dpo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.prinenor.R;
import com.prinenor.adapters.DistrictAdapter;
import com.prinenor.adapters.dpo.ITGKAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.requestmodels.SearchDistrictRequest;
import com.prinenor.responsemodels.DPORatingResponse;
import com.prinenor.responsemodels.ITGKDistrictWiseResponse;
import com.prinenor.responsemodels.SearchDistrictResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;
import com.willy.ratingbar.RotationRatingBar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DPORatingActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private AppCompatImageView imgBack;
    private RotationRatingBar dpoRatingBar;
    private TextInputEditText edtFeedBackMsg;
    private AppCompatButton btnSubmit;
    private AppCompatTextView txtSelectITGK, txtSelectDistrict;
    /**
     * District chosen in the district dialog; it stays null until the user picks one, and `submit`
     * and the ITGK selector both require it.
     */
    private SearchDistrictResponse.District district;
    /**
     * ITGK chosen in the ITGK dialog; it is reset to null whenever a different district is picked.
     */
    private ITGKDistrictWiseResponse.ITGK itgk;
    /**
     * Assigned only from a district response with a non-null, non-empty list, so it stays null
     * until such a response arrives.
     */
    private List<SearchDistrictResponse.District> districtList;
    /**
     * Set to null when a new district is picked, which makes the next ITGK tap fetch again rather
     * than show the previous district's centres.
     */
    private List<ITGKDistrictWiseResponse.ITGK> itgkList;
    /**
     * Holds one third of the display height in pixels; each list dialog is sized to twice this.
     * For example, a 1920 px display gives 640, so the dialog is 1280 px tall.
     */
    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpo_rate_to_itgk);
        initView();
        addEventListeners();
        // The district request is sent at creation with a fixed state code and name.
        // `showDistrictDialog` sends the same request again if the list is still empty when the
        // user taps.
        callWebServiceForGetAllDistrictList(new SearchDistrictRequest("29", "Rajasthan", "GetDistrictList"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = this;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        // Integer division truncates the result; for example, a 2340 px display gives 780.
        screenHeight = screenHeight / 3;

        imgBack = findViewById(R.id.imgBack);
        dpoRatingBar = findViewById(R.id.dpoRatingBar);
        edtFeedBackMsg = findViewById(R.id.edtFeedBackMsg);
        btnSubmit = findViewById(R.id.btnSubmit);
        txtSelectITGK = findViewById(R.id.txtSelectITGK);
        txtSelectDistrict = findViewById(R.id.txtSelectDistrict);
    }

    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        txtSelectITGK.setOnClickListener(this);
        txtSelectDistrict.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A switch on the clicked view's id routes each control; ids not listed are ignored.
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
        }
    }

    private void submit() {
        // The checks run in this order (district, ITGK, feedback) and stop at the first one that
        // is missing, so only one toast appears per tap.
        if (district == null) {
            CommonUtils.showToast(mContext, "Please select district.");
            return;
        }

        if (itgk == null) {
            CommonUtils.showToast(mContext, "Please select ITGK.");
            return;
        }

        String feedBack = edtFeedBackMsg.getText().toString().trim();
        if (TextUtils.isEmpty(feedBack)) {
            CommonUtils.showToast(mContext, "Please enter your valuable feedback.");
            return;
        }

        // The rating bar returns a float and the cast truncates it, so 3.5 stars is sent as "3"
        // and 0.5 as "0".
        String rating = String.valueOf((int) dpoRatingBar.getRating());

        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                // `FunctionName` names the server action. The whole object is turned into a map in
                // `callWebServiceForRateToITGK`. The login id comes from the preferences stored at
                // login, and `itgk_code` takes the selected ITGK's user login id.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("FunctionName", "RateDpoToITGK");
                jsonObject.put("rating", rating);
                jsonObject.put("feedback_message", feedBack);
                jsonObject.put("User_LoginId", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
                jsonObject.put("itgk_code", itgk.getUserLoginId());
                jsonObject.put("platform", "android");
                callWebServiceForRateToITGK(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
    }

    private void showITGKDialog() {
        // With no ITGK list loaded, this tap fetches the list instead of opening a dialog. The
        // fetch callback only stores the list, so the user must tap again to see it.
        if (itgkList == null || itgkList.size() == 0) {
            // A district must be chosen first, because the ITGK request needs its district code.
            if (district == null) {
                CommonUtils.showToast(mContext, "Please select district first of all.");
                return;
            }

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
            return;
        }

        // The district dialog layout is reused for the ITGK dialog; only the title text is
        // changed.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_districs);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The background is dimmed to 70% behind the transparent dialog; `FLAG_DIM_BEHIND` is
        // needed for `dimAmount` to take effect.
        dialog.getWindow().getAttributes().dimAmount = 0.7f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_itgk));

        RecyclerView rv = dialog.findViewById(R.id.recyclerViewDistricts);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());

        RelativeLayout rlTop = dialog.findViewById(R.id.rlTop);
        // Sets the dialog's top container to full width and two thirds of the screen height, using
        // the `screenHeight` stored in `initView`.
        RelativeLayout.LayoutParams params_category = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 2);
        rlTop.setLayoutParams(params_category);

        // The adapter passes back the tapped item as an Object, which is cast to an ITGK. It is
        // stored as the selection, the dialog is closed and its organization name is shown.
        ITGKAdapter adapter = new ITGKAdapter(mContext, itgkList, new GenericListenerEvent() {
            @Override
            public void callback(Object data) {
                itgk = (ITGKDistrictWiseResponse.ITGK) data;
                dialog.dismiss();
                txtSelectITGK.setText(itgk.getOrganizationName());
            }
        });
        rv.setAdapter(adapter);
    }

    private void showDistrictDialog() {
        // As with ITGKs, an empty district list makes this tap request the list instead of showing
        // a dialog, but only when the network is available.
        if (districtList == null || districtList.size() == 0) {
            if (CommonUtils.isNetworkAvailable(mContext)) {
                callWebServiceForGetAllDistrictList(new SearchDistrictRequest("29", "Rajasthan", "GetDistrictList"));
            } else {
                CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            }
            return;
        }

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_districs);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount = 0.7f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_district));

        RecyclerView rv = dialog.findViewById(R.id.recyclerViewDistricts);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());

        RelativeLayout rlTop = dialog.findViewById(R.id.rlTop);
        RelativeLayout.LayoutParams params_category = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 2);
        rlTop.setLayoutParams(params_category);

        // Picking a district clears the ITGK label, selection and list, so an ITGK from the
        // previous district can't be submitted. It then starts the ITGK fetch for the new district
        // right away, so the ITGK dialog usually finds its list ready. This path does not check
        // the network before sending.
        DistrictAdapter districtAdapter = new DistrictAdapter(mContext, districtList, new GenericListenerEvent() {
            @Override
            public void callback(Object data) {
                district = (SearchDistrictResponse.District) data;
                dialog.dismiss();
                txtSelectDistrict.setText(district.getDistrictName());
                txtSelectITGK.setText("Select ITGK");
                itgk = null;
                itgkList = null;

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
        rv.setAdapter(districtAdapter);
    }

    /**
     * Shows a blocking progress dialog, converts the JSON payload to a map with `ConvertJsonToMap`
     * and sends it asynchronously. The catch covers only the conversion and enqueuing.
     */
    private void callWebServiceForRateToITGK(JSONObject jsonObject) {
        try {
            ProgressDialog mProgressDialog;
            mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);

            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue()
                    .create(RKCLEndPointInterface.class);
            Call<DPORatingResponse> call = apiService.dpoRatingRequest(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<DPORatingResponse>() {
                @Override
                public void onResponse(@NonNull Call<DPORatingResponse> call, @NonNull Response<DPORatingResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Three outcomes are handled. A 200 response with no error thanks the user and
                    // closes the screen. A 200 response with the error flag set shows the 30-day
                    // alert. Any other status shows a retry toast. A 200 response with a null body
                    // does nothing.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            DPORatingResponse dpoRatingResponse = response.body();
                            if (dpoRatingResponse != null) {
                                if (!dpoRatingResponse.getError()) {
                                    CommonUtils.showToast(mContext, "Thank you for your valuable feedback.");
                                    finish();
                                } else {
                                    // Every error flag is shown as the 30-day message; the screen
                                    // stays open, so the user can change the selection.
                                    CommonUtils.showAlertDialog(mContext, "",
                                            "Please rate to ITGK after every 30 Days (From Previous Rating)");
                                }
                            }
                        }
                    } else {
                        CommonUtils.showToast(mContext, "Unable to submit your feedback. Please try again.");
                    }

                }

                @Override
                public void onFailure(@NonNull Call<DPORatingResponse> call, @NonNull Throwable throwable) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    throwable.printStackTrace();
                    // Unlike the two list fetches, a failed rating request also tells the user to
                    // try again.
                    CommonUtils.showToast(mContext, "Unable to submit your feedback. Please try again.");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the ITGK list for one district code. Success only stores the list; no dialog is
     * opened from here. An empty or missing list leaves `itgkList` as it was, which is null after
     * a district change, so the next ITGK tap fetches again.
     */
    private void callWebServiceForGetAllITGKDistrictWise(JSONObject jsonObject) {
        try {
            ProgressDialog mProgressDialog;
            mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);

            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue()
                    .create(RKCLEndPointInterface.class);
            Call<ITGKDistrictWiseResponse> call = apiService.getAllITGKDistrictWise(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<ITGKDistrictWiseResponse>() {
                @Override
                public void onResponse(@NonNull Call<ITGKDistrictWiseResponse> call, @NonNull Response<ITGKDistrictWiseResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ITGKDistrictWiseResponse itgkDistrictWiseResponse = response.body();
                            if (itgkDistrictWiseResponse != null) {
                                // An empty list is not stored, so an earlier non-empty list is
                                // never replaced by an empty one.
                                if (itgkDistrictWiseResponse.getITGK() != null && itgkDistrictWiseResponse.getITGK().size() != 0) {
                                    itgkList = itgkDistrictWiseResponse.getITGK();
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ITGKDistrictWiseResponse> call, @NonNull Throwable throwable) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A failure is only logged and the list stays as it was; the next tap on the
                    // selector will try again.
                    throwable.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the district list with a fixed request. Like the ITGK fetch, it only stores a
     * non-empty result and never opens the dialog itself.
     */
    private void callWebServiceForGetAllDistrictList(SearchDistrictRequest searchDistrictRequest) {
        try {
            ProgressDialog mProgressDialog;
            mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);

            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue()
                    .create(RKCLEndPointInterface.class);
            Call<SearchDistrictResponse> call = apiService.searchDistrictRequest(searchDistrictRequest);
            call.enqueue(new Callback<SearchDistrictResponse>() {
                @Override
                public void onResponse(@NonNull Call<SearchDistrictResponse> call, @NonNull Response<SearchDistrictResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            SearchDistrictResponse searchDistrictResponse = response.body();
                            if (searchDistrictResponse != null) {
                                // If the response has no districts, `districtList` stays null and
                                // the next tap on the district selector sends the request again.
                                if (searchDistrictResponse.getDistrict() != null && searchDistrictResponse.getDistrict().size() != 0) {
                                    districtList = searchDistrictResponse.getDistrict();
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<SearchDistrictResponse> call, @NonNull Throwable throwable) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A failure is only logged; no toast is shown, so the user learns of it only
                    // when the next tap triggers another fetch.
                    throwable.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
