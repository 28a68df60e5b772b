package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.LnrSharedHelper;
import com.prinenor.utils.AppUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live data for API Calls
 */

public class LiveDataBus {

    /**
     * Used on every call for the network check, the toast, the string lookup and the progress
     * dialog.
     */
    private final Context context;
    /**
     * Supplies the auth token, device id, learner code and ITGK code. Each call reads them while
     * building its request, so later changes do not affect a call already sent.
     */
    private final LnrSharedHelper lnrSharedHelper;

    /**
     * Posts the caller-built request string unchanged as the body. Unlike the other calls here, no
     * field is encrypted in this method. The result reaches the listener as
     * LNR_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY on success, or as a failure message.
     */
    public void learnerCorrectionPaymentSuccessRazorPay(String request, boolean isShowProgress) {

        // With no network the method returns after the toast and no listener callback fires, so
        // callers must not wait for one.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is created on every call but shown only when isShowProgress is true. The
        // callbacks dismiss it only if it is showing, so a dialog that was never shown is left
        // alone.
        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrCorrectionPaymentSuccessRazorPay(
                UrlHelper.LNR_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(request)
        ).enqueue(new Callback<ResponseBean>() {
            // Retrofit delivers this on the Android main thread, so the dialog can be dismissed
            // and the listener notified directly here.
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                // The dialog is dismissed before the listener runs, so any UI the listener opens
                // is not covered by it.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Retrofit leaves body() null for non-2xx responses, and also when a 2xx response
                // carries no body.
                ResponseBean responseBean = response.body();

                // Success needs all three of these: a parsed body, status 200 inside that body
                // (not the HTTP code), and non-empty data. A body with status 200 but empty data
                // is reported as a failure.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY);

                } else if (responseBean != null) {
                    // The server's own message is passed on as the failure text.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        // errorBody() can be read only once. It is null when the HTTP response was
                        // successful, which makes this line throw and fall into the catch below.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        // Covers a missing error body, an error body that is not JSON, and a JSON
                        // object without "message". In each case the exception text becomes the
                        // failure text.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            // Called when no usable response arrives, for example on a network error or when the
            // response cannot be converted.
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the stored learner code, encrypted, under "Admission_LearnerCode".
     */
    public void learnerCourseBatchAssessment(boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        // If encryption throws, the exception is only logged. The request still goes out with
        // whatever keys were put before the failure.
        try {
            getJsonObject.put("Admission_LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrCourseBatchAssessment(
                UrlHelper.LNR_COURSE_BATCH_ASSESSMENT,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                // Same success rule as the other calls: body status 200 and non-empty data.
                // Anything else reaches onFailure.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_COURSE_BATCH_ASSESSMENT);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the stored learner code and device id, each encrypted. The device id also travels in
     * the headers.
     */
    public void learnerDetails(boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        // A failure here leaves out this key and every key after it, and the request is still
        // sent.
        try {
            getJsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            getJsonObject.put("User_device_id", JavaCipher.encrypt(lnrSharedHelper.getDeviceId()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrDetails(
                UrlHelper.LNR_DETAILS,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_DETAILS);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * The chapter comes from the caller and is not checked here before encryption.
     */
    public void learnerEBookImages(String chapter, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            // Only the value is encrypted; the key "Chapter" is sent as plain text, as with every
            // key in this class.
            getJsonObject.put("Chapter", JavaCipher.encrypt(chapter));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrEBookImages(
                UrlHelper.LNR_EBOOK_IMAGES,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_EBOOK_IMAGES);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends headers only, with no request body.
     */
    public void learnerGetExamEvents(boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        // Any exception while building or enqueuing the call is only logged, and in that case no
        // listener callback fires.
        try {

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

            apiInterface.lnrGetExamEvents(
                    UrlHelper.LNR_GET_EXAM_EVENTS,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_GET_EXAM_EVENTS);

                    } else if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {

                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Combines the caller's event id with the learner code and ITGK code read from stored
     * preferences, all encrypted.
     */
    public void learnerGetReExamPaymentList(String eventId, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            getJsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            getJsonObject.put("Event_ID", JavaCipher.encrypt(eventId));
            getJsonObject.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrGetReExamPaymentList(
                UrlHelper.LNR_GET_RE_EXAM_PAYMENT_LIST,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_GET_RE_EXAM_PAYMENT_LIST);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * paymentOption must not be null. Only "PAYMENT_TYPE_PAYU", compared ignoring case, selects
     * the PayU endpoint; any other value goes to the Razorpay endpoint. The request body is the
     * same for both.
     */
    public void learnerInitiateReExamPayment(String eventId, String examCode, String paymentOption, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        // The four keys are put in this order. An encryption failure skips the rest, for example a
        // failure on Event_ID also leaves out ITGK_Code and examcode.
        try {
            getJsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            getJsonObject.put("Event_ID", JavaCipher.encrypt(eventId));
            getJsonObject.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));
            getJsonObject.put("examcode", JavaCipher.encrypt(examCode));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<ResponseBean> call;

        if (paymentOption.equalsIgnoreCase("PAYMENT_TYPE_PAYU"))
            call = apiInterface.lnrInitiateReExamPayment(
                    UrlHelper.LNR_INITIATE_RE_EXAM_PAYMENT,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                    AppUtils.getRequestBody(getJsonObject.toString())
            );

        else
            call = apiInterface.lnrInitiateReExamPayment(
                    UrlHelper.LNR_INITIATE_RE_EXAM_PAYMENT_RAZORPAY,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                    AppUtils.getRequestBody(getJsonObject.toString())
            );

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    // Both endpoints report LNR_INITIATE_RE_EXAM_PAYMENT, so listeners cannot tell
                    // the gateway from the type.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_INITIATE_RE_EXAM_PAYMENT);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Unlike learnerInitiateReExamPayment, this call names the gateway inside the body and uses
     * different keys: ddlExamEvent, code, gateway, amount and course. paymentOption must not be
     * null. The amount is the caller's string, encrypted with no formatting or validation here.
     */
    public void learnerInitiateReExamPaymentRazorPayAndPayU(String eventId, String examCode, String paymentOption, String amount, String jobRole, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            getJsonObject.put("ddlExamEvent", JavaCipher.encrypt(eventId));
            getJsonObject.put("code", JavaCipher.encrypt(examCode));
            // Follows the same rule as the endpoint choice: only "PAYMENT_TYPE_PAYU", ignoring
            // case, maps to "payu", and every other value maps to "Razorpay".
            getJsonObject.put("gateway", JavaCipher.encrypt(paymentOption.equalsIgnoreCase("PAYMENT_TYPE_PAYU") ? "payu" : "Razorpay"));
            getJsonObject.put("amount", JavaCipher.encrypt(amount));
            getJsonObject.put("course", JavaCipher.encrypt(jobRole));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<ResponseBean> call;

        // Both gateways use the same endpoint; the gateway is sent in the request body
        if (paymentOption.equalsIgnoreCase("PAYMENT_TYPE_PAYU"))
            call = apiInterface.lnrInitiateReExamPayment(
                    UrlHelper.LNR_INITIATE_RE_EXAM_PAYMENT_RAZORPAY_PAYU,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                    AppUtils.getRequestBody(getJsonObject.toString())
            );

        else
            call = apiInterface.lnrInitiateReExamPayment(
                    UrlHelper.LNR_INITIATE_RE_EXAM_PAYMENT_RAZORPAY_PAYU,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                    AppUtils.getRequestBody(getJsonObject.toString())
            );

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    // Reported under the same type as learnerInitiateReExamPayment, so one
                    // listener branch handles both methods.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_INITIATE_RE_EXAM_PAYMENT);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends no auth headers, only the encrypted learner code. The key is "Admission_LearnerCode"
     * here but "LearnerCode" in learnerLoginVerifyOTP.
     */
    public void learnerLoginGetOTP(String learnerCode, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            getJsonObject.put("Admission_LearnerCode", JavaCipher.encrypt(learnerCode));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrLoginGetOTP(
                UrlHelper.LNR_GET_OTP,
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_GET_OTP);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Also sent without auth headers. The device id goes in the body, encrypted, alongside the
     * learner code and OTP.
     */
    public void learnerLoginVerifyOTP(String learnerCode, String otp, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            getJsonObject.put("LearnerCode", JavaCipher.encrypt(learnerCode));
            getJsonObject.put("LearnerOTP", JavaCipher.encrypt(otp));
            getJsonObject.put("User_device_id", JavaCipher.encrypt(lnrSharedHelper.getDeviceId()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrLoginVerifyOTP(
                UrlHelper.LNR_SEND_OTP,
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    // The verification result is reported as LNR_SEND_OTP, matching the URL
                    // constant used for this request.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_SEND_OTP);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

}
