/*
 * Collects a star rating and a feedback message for the learner's ITGK and posts them to the
 * server. The submit button and the back icon both route through the single onClick switch. submit
 * validates the message, checks connectivity and builds the Rate_Learner_To_ITGK payload from the
 * stored learner and ITGK codes. It hands the payload to callWebServiceForLearnerTOitgkRating,
 * which sends it asynchronously behind a progress dialog; the screen closes on a successful reply
 * or when the back icon is tapped.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.LearnerTOITGKResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;
import com.willy.ratingbar.RotationRatingBar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateToITGKActivity extends LearnerBaseActivity implements View.OnClickListener {

    private Context mContext;
    private AppCompatImageView imgBack;
    private RotationRatingBar ratingBar;
    private TextInputEditText edtFeedBackMsg;
    private AppCompatButton btnSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up right after super.onCreate, so the base class must have set the
        // layout from getLayoutResourceId by then.
        initView();
        addEventListeners();
    }

    private void initView() {

        mContext = RateToITGKActivity.this;
        imgBack = findViewById(R.id.imgBack);
        ratingBar = findViewById(R.id.hotelRatingBar);
        edtFeedBackMsg = findViewById(R.id.edtFeedBackMsg);
        btnSubmit = findViewById(R.id.btnSubmit);

    }

    private void addEventListeners() {

        btnSubmit.setOnClickListener(this);
        imgBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Ids outside these two cases are ignored.
        switch (view.getId()) {

            case R.id.btnSubmit:
                submit();
                break;

            case R.id.imgBack:
                finish();
                break;
        }

    }

    private void submit() {

        // The message is trimmed first, so whitespace-only input counts as empty and is rejected
        // before any network check.
        String message = edtFeedBackMsg.getText().toString().trim();

        if (TextUtils.isEmpty(message)) {

            CommonUtils.showToast(mContext, "Please enter feedback message");
            return;
        }

        // The rating is truncated to a whole number and sent as text, so a bar showing 3.5 stars
        // is sent as "3".
        String star = String.valueOf((int) ratingBar.getRating());

        // With no network the request is never built and only a toast is shown.
        if (CommonUtils.isNetworkAvailable(mContext)) {

            try {
                JSONObject SendingObj = new JSONObject();
                SendingObj.put("FunctionName", "Rate_Learner_To_ITGK");
                SendingObj.put("learner_code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
                SendingObj.put("itgk_code", RKCLLearnerPreferences.getItgkCode(mContext));
                SendingObj.put("rating", star);
                SendingObj.put("feedback_meesage", message);
                callWebServiceForLearnerTOitgkRating(SendingObj);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
    }

    private void callWebServiceForLearnerTOitgkRating(JSONObject SendingObj) {

        try {

            // The non-cancelable, indeterminate progress dialog blocks the screen until a callback
            // dismisses it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "",
                    getString(R.string.loading), true);
            ConvertJsonToMap jsonToMap = new ConvertJsonToMap();

            // This call uses the controller's getRequestQueue, not the getRequestQueueForToc queue
            // used by the road-safety screen.
            RKCLController
                    .getInstance()
                    .getRequestQueue()
                    .create(RKCLEndPointInterface.class)
                    .rateLearnerToITGK(jsonToMap.jsonToMap(SendingObj)).enqueue(new Callback<LearnerTOITGKResponse>() {
                @Override
                public void onResponse(Call<LearnerTOITGKResponse> call, Response<LearnerTOITGKResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();


                    // Any non-null 200 body counts as success, and its fields are not examined. On
                    // other codes a toast asks to try again.
                    if (response.code() == 200 && response.body() != null) {

                        LearnerTOITGKResponse learnerTOITGKResponse = response.body();

                        if (learnerTOITGKResponse != null) {
                            CommonUtils.showToast(mContext, "Thank you for your feedback. we will improve our service.");
                            finish();
                        }
                    } else {
                        CommonUtils.showToast(mContext, "Feedback could not be sent. Please try again.");
                    }

                }

                @Override
                public void onFailure(Call<LearnerTOITGKResponse> call, Throwable t) {

                    // Transport failures, such as no connection or a body that cannot be parsed,
                    // leave the screen open with a retry toast.
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    t.printStackTrace();
                    CommonUtils.showToast(mContext, "Feedback could not be sent. Please try again.");

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Supplies the layout id to LearnerBaseActivity; the ids looked up in initView must exist in
     * that layout.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_learner_rate_to_itgk;
    }
}
