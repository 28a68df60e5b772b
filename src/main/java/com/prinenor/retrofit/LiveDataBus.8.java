package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import com.prinenor.utils.SharedHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the learner-dashboard requests and passes each result on through getLiveDataEvents(this),
 * either as onSuccess with the response and an ApiType or as onFailure with a message. Methods
 * without a suffix send the lnrSharedHelper login and token. The ITGK methods send the
 * sharedHelper login and token, plus a learner code.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;
    private final LnrSharedHelper lnrSharedHelper;

    /**
     * Fetches correction and duplicate certificate details for the learner whose login is held in
     * lnrSharedHelper.
     */
    public void getLNRDashboardCorrectionDuplicateCerDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            // The dialog is built even when isLoader is false. The isShowing checks in both
            // callbacks then make dismissal a no-op.
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            // No request body is sent, so the only thing that tells the learners apart is the
            // login id and access token in the headers.
            apiRequestInterface.getLNRDashboardCorrectionDuplicateCerDetails(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // The dialog is dismissed first so that it closes on every outcome before any
                    // observer reacts to the result.
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // Retrofit leaves body() null for non-2xx replies and fills errorBody()
                    // instead, so the else branch below handles HTTP errors.
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // This is the status field inside the body, not the HTTP code. Any other
                        // value, such as 404 inside an HTTP 200 reply, becomes the fixed text "No
                        // data found", and the server's own message is dropped.
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            // This expects an error body shaped like {"message": "..."}. A
                            // non-JSON body, a missing "message" key or a null errorBody all end
                            // in the catch below.
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            // The exception message may be null, so observers must accept a null
                            // failure text.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // Throwable.getMessage() can be null here as well.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            // Offline, only a toast is shown and no onFailure is sent, so an observer waiting on
            // this call receives no event.
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Runs the same lookup for a given learner code, using the sharedHelper login instead of the
     * learner's own.
     */
    public void getLNRDashboardCorrectionDuplicateCerDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            // The dialog is already showing at this point, so an exception thrown while the body
            // is built leaves it open.
            JSONObject jsonObject = new JSONObject();
            try {
                // The code is passed through JavaCipher.encrypt before it is placed in the body,
                // which the server receives as {"LearnerCode": <encrypted value>}.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                // JSONObject.put throws only for a null key or a non-finite number. With this
                // constant key and a string value, the rethrow is not expected to run.
                throw new RuntimeException(e);
            }

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            // The JSON text is sent as the request body through AppUtils.toRequestBody.
            apiRequestInterface.getLNRDashboardCorrectionDuplicateCerDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This reports the same ApiType as the learner-login variant, so a
                            // single observer branch handles both.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }


    /**
     * Fetches correction history for the lnrSharedHelper learner. Success, failure and offline
     * handling match getLNRDashboardCorrectionDuplicateCerDetails.
     */
    public void getLNRDashboardCorrectionHistoryDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            // Only the headers identify the learner. No body is sent.
            apiRequestInterface.getLNRDashboardCorrectionHistoryDetails(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches correction history for a given learner code under the sharedHelper login.
     */
    public void getLNRDashboardCorrectionHistoryDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            JSONObject jsonObject = new JSONObject();
            try {
                // The learner code is encrypted before it is sent, as in the other ITGK calls.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardCorrectionHistoryDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This shares GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS with the
                            // learner-login call.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches final exam marks for the lnrSharedHelper learner. Handling matches the other
     * learner-login calls.
     */
    public void getLNRDashboardFinalExamMarksDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardFinalExamMarksDetails(UrlHelper.GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            // The "message" field of the error body is used when it parses.
                            // Otherwise the exception text is used.
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches final exam marks for a given learner code under the sharedHelper login.
     */
    public void getLNRDashboardFinalExamMarksDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            JSONObject jsonObject = new JSONObject();
            try {
                // The learner code is encrypted before it is sent, as in the other ITGK calls.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardFinalExamMarksDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This shares GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS with the
                            // learner-login call.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches ITGK details for the lnrSharedHelper learner. Handling matches the other
     * learner-login calls.
     */
    public void getLNRDashboardITGKDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardITGKDetails(UrlHelper.GET_LNR_DASHBOARD_ITGK_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_ITGK_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches ITGK details for a given learner code under the sharedHelper login.
     */
    public void getLNRDashboardITGKDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            JSONObject jsonObject = new JSONObject();
            try {
                // The learner code is encrypted before it is sent, as in the other ITGK calls.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardITGKDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_ITGK_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This shares GET_LNR_DASHBOARD_ITGK_DETAILS with the learner-login
                            // call.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_ITGK_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches payment details for the lnrSharedHelper learner. Handling matches the other
     * learner-login calls.
     */
    public void getLNRDashboardPaymentDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            // The URL constant and the ApiType both carry the name
            // GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS, and observers must match that exact name.
            apiRequestInterface.getLNRDashboardPaymentDetails(UrlHelper.GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches payment details for a given learner code under the sharedHelper login.
     */
    public void getLNRDashboardPaymentDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            JSONObject jsonObject = new JSONObject();
            try {
                // The learner code is encrypted before it is sent, as in the other ITGK calls.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardPaymentDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This shares GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS with the
                            // learner-login call.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches personal details for the lnrSharedHelper learner. No ITGK variant of this call
     * exists in the class.
     */
    public void getLNRDashboardPersonalDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardPersonalDetails(UrlHelper.GET_LNR_DASHBOARD_PERSONAL_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_PERSONAL_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            // The "message" field of the error body is used when it parses.
                            // Otherwise the exception text, which may be null, is used.
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

}
