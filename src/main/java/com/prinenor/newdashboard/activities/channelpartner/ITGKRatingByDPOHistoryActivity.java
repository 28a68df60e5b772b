/*
 * Fetches and lists ratings for the logged-in user. onCreate binds the views, wires the back
 * button and sends one request. The request is built as JSON with a function name and the saved
 * login id, converted to a map and sent through the shared Retrofit client. The reply either
 * stores the returned list and binds it to an adapter, or shows the empty-state text. The pending
 * call and the progress dialog are kept in fields so that onDestroy can cancel and dismiss them.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.dpo.DPORatingAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.GetAllITGKRatingByDPOResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ITGKRatingByDPOHistoryActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private AppCompatImageView imgBack;
    private RecyclerView recyclerViewRating;
    private List<GetAllITGKRatingByDPOResponse.ItgkCode> ratingList;
    private AppCompatTextView txtNoRatingFound;
    private ProgressDialog mProgressDialog;
    /**
     * Kept only so that onDestroy can cancel the request if the screen closes before the reply
     * arrives.
     */
    private Call<GetAllITGKRatingByDPOResponse> mRatingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itgk_rating_by_dpo);

        // Views must be bound before listeners are set and before the request is sent, because the
        // callbacks touch recyclerViewRating and txtNoRatingFound.
        initView();
        addEventListeners();
        callWebService();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // inflated by this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Cancels the request and dismisses the dialog before super.onDestroy, so neither outlives
        // the activity window.
        if (mRatingCall != null)
            mRatingCall.cancel();
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        super.onDestroy();
    }

    private void initView() {
        mContext = ITGKRatingByDPOHistoryActivity.this;
        imgBack = findViewById(R.id.imgBack);
        recyclerViewRating = findViewById(R.id.recyclerViewRating);
        txtNoRatingFound = findViewById(R.id.txtNoRatingFound);

    }


    private void addEventListeners() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the back arrow is registered with this listener, so any other id falls through the
        // switch and does nothing.
        switch (v.getId()) {

            case R.id.imgBack:
                finish();
                break;


        }

    }


    private void callWebService() {

        // Without a connection no request is sent, and the empty-state text is shown at once in
        // place of the list.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject object = new JSONObject();
                object.put("FunctionName", "GetRatingByDPO");
                // The itgk_code value is taken from the saved login id, not from any selection on
                // this screen.
                object.put("itgk_code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
                callWebServiceForGetAllRatingHistory(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showAndHideRecyclerView(false);
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
    }

    private void callWebServiceForGetAllRatingHistory(JSONObject object) {
        try {
            // The dialog is indeterminate and shown before enqueueing; both callbacks dismiss it
            // before touching the views.
            mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            Call<GetAllITGKRatingByDPOResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllRatingByDPORequest(new ConvertJsonToMap().jsonToMap(object));
            // Stored in the field so onDestroy can reach it.
            mRatingCall = call;
            call.enqueue(new Callback<GetAllITGKRatingByDPOResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetAllITGKRatingByDPOResponse> call, @NonNull Response<GetAllITGKRatingByDPOResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Only HTTP 200 with a non-null body holding a non-empty list shows the list.
                    // For example, a 200 reply with an empty list and a 500 reply both end in the
                    // empty-state text.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            GetAllITGKRatingByDPOResponse courseResponse = response.body();
                            if (courseResponse != null) {
                                if (courseResponse.getItgkCodes() != null && courseResponse.getItgkCodes().size() != 0) {
                                    ratingList = courseResponse.getItgkCodes();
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
                public void onFailure(@NonNull Call<GetAllITGKRatingByDPOResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Network errors, and calls cancelled from onDestroy, arrive here.
                    t.printStackTrace();
                    showAndHideRecyclerView(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Catches failures while building or enqueueing the call, such as in the JSON-to-map
            // conversion, so the screen still falls back to the empty state.
            showAndHideRecyclerView(false);
        }

    }

    private void setDataIntoRecyclerView() {
        // A new adapter is built for each successful reply, and whatever the adapter reports
        // through the callback is ignored.
        recyclerViewRating.setAdapter(new DPORatingAdapter(mContext, ratingList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
            }
        }));
    }

    /**
     * true shows the list and hides the empty text, and false does the reverse, so exactly one of
     * the two is visible after each call.
     */
    public void showAndHideRecyclerView(boolean val) {
        if (val) {
            recyclerViewRating.setVisibility(View.VISIBLE);
            txtNoRatingFound.setVisibility(View.GONE);
        } else {
            recyclerViewRating.setVisibility(View.GONE);
            txtNoRatingFound.setVisibility(View.VISIBLE);
        }
    }
}
