package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.SharedHelper;
import com.prinenor.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each server call used by these screens in the same sequence: check connectivity, encrypt
 * every request value with JavaCipher, post it with the stored login id and token, then report the
 * outcome to the listener from getLiveDataEvents. Successes carry an ApiType tag. Every method
 * repeats this order, so a change to the pattern usually belongs in all of them.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;


    /**
     * Sends one learner attendance mark. Each of the seven values is encrypted on its own and
     * posted under its own field name.
     */
    public void itgkLearnerMarkAttendance(String itgkCode, String admissionCode, String admissionLCode, String batch, String course, String quality, String nfiq, boolean dialog) {
        // When offline, no request is made and the listener gets no callback at all. Only the
        // toast in the else branch tells the user.
        if (AppUtils.isInternetAvailable(context)) {
            // The dialog is built even when dialog is false, so both callbacks can always refer to
            // it. They dismiss it only if it is showing.
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            // If an encrypt or put throws, the trace is printed and the request is still sent. It
            // then carries only the fields added before the failure.
            try {
                rootObject.put("Attendance_ITGK_Code", JavaCipher.encrypt(itgkCode));
                rootObject.put("Attendance_Admission_Code", JavaCipher.encrypt(admissionCode));
                rootObject.put("Attendance_Admission_LCode", JavaCipher.encrypt(admissionLCode));
                rootObject.put("Batch", JavaCipher.encrypt(batch));
                rootObject.put("Course", JavaCipher.encrypt(course));
                rootObject.put("Attendance_Quality", JavaCipher.encrypt(quality));
                rootObject.put("Attendance_NFIQ", JavaCipher.encrypt(nfiq));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // The header is built at call time from the saved login id and token, so each call
            // uses whatever values are stored at that moment.
            Call<ResponseBean> call = apiInterface.itgkLearnerMarkAttendance(UrlHelper.ITGK_LEARNER_MARK_ATTENDANCE, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            // enqueue runs the call off the calling thread. Retrofit on Android delivers both
            // callbacks on the main thread, so they may touch the dialog directly.
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // The dialog is dismissed before the listener is notified, so it is gone
                    // whatever the listener does next. The isShowing check covers calls made with
                    // dialog false.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // Here status 200 alone counts as success, even with empty data, unlike most
                    // methods below.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_LEARNER_MARK_ATTENDANCE);
                    } else if (responseBean != null) {
                        // A parsed body with a non-200 status reports this fixed text instead of
                        // the server message.
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            // A null body means the HTTP reply was not successful or had no
                            // content. The error body is read as JSON with a "message" key.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            // A missing error body, non-JSON text or an absent "message" key all
                            // end here, forwarding the exception's own message instead.
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Transport failures such as timeouts or a cancelled call arrive here rather
                    // than in onResponse.
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void itgkNameAddressChangeDetails(String code, String command, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("Code", JavaCipher.encrypt(code));
                rootObject.put("Command", JavaCipher.encrypt(command));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkNameAddressChangeDetails(UrlHelper.ITGK_NAME_ADDRESS_CHANGE_DETAILS, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // Success needs status 200 and non-empty data. A 200 reply with empty data
                    // goes to onFailure with the server message.
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_NAME_ADDRESS_CHANGE_DETAILS);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void itgkNameAddressChangeInitiateTransaction(String payFor, String amounts, String itgkCode, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("payfor", JavaCipher.encrypt(payFor));
                rootObject.put("amounts", JavaCipher.encrypt(amounts));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkNameAddressChangeInitiateTransaction(UrlHelper.ITGK_NAME_ADDRESS_CHANGE_INITIATE_TRANSACTION, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_NAME_ADDRESS_CHANGE_INITIATE_TRANSACTION);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads one page of the change list. pageCode must not be null, because the callback compares
     * it.
     */
    public void itgkNameAddressChangeList(String totalRow, String pageCode, String flag, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("totalrow", JavaCipher.encrypt(totalRow));
                rootObject.put("pagecode", JavaCipher.encrypt(pageCode));
                rootObject.put("flag", JavaCipher.encrypt(flag));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkNameAddressChangeList(UrlHelper.ITGK_NAME_ADDRESS_CHANGE_LIST, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        // A pageCode of "0" reports ITGK_NAME_ADDRESS_CHANGE_LIST, and any other
                        // value reports ITGK_NAME_ADDRESS_CHANGE_LIST_PAGINATION. This lets
                        // observers tell a first load from a further page. The comparison uses the
                        // plain pageCode captured by the callback, not the encrypted value that
                        // was sent.
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, pageCode.equalsIgnoreCase("0") ? ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST : ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST_PAGINATION);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Reports a completed payment. The whole payuData string is encrypted as one value under
     * "payu_data", next to the transaction id under "transactionId_rkcl".
     */
    public void itgkNameAddressChangePaymentSuccess(String itgkCode, String payuData, String transactionId, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("ITGK_Code", JavaCipher.encrypt(itgkCode));
                rootObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
                rootObject.put("payu_data", JavaCipher.encrypt(payuData));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkNameAddressChangePaymentSuccess(UrlHelper.ITGK_NAME_ADDRESS_CHANGE_PAYMENT_SUCCESS, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_NAME_ADDRESS_CHANGE_PAYMENT_SUCCESS);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * This request carries no body, only the auth header.
     */
    public void itgkOwnershipChangeGetDetails(boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangeGetDetails(UrlHelper.ITGK_OWNERSHIP_CHANGE_GET_DETAILS, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_GET_DETAILS);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void itgkOwnershipChangeInitiateTransaction(String gateway, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("gateway", JavaCipher.encrypt(gateway));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangeInitiateTransaction(UrlHelper.ITGK_OWNERSHIP_CHANGE_INITIATE_TRANSACTION, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_INITIATE_TRANSACTION);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * payuRazor selects the payment path and must not be null. "payu" in any letter case takes the
     * encrypted-field path; every other value takes the razor URL.
     */
    public void itgkOwnershipChangePayment(String itgkCode, String payuData, String transactionId, String razorPayData, String payuRazor, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                // Only the "payu" path fills rootObject. On the other path it stays empty and is
                // never sent.
                if (payuRazor.equalsIgnoreCase("payu")) {
                    rootObject.put("ITGK_Code", JavaCipher.encrypt(itgkCode));
                    rootObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
                    rootObject.put("payu_data", JavaCipher.encrypt(payuData));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // The same case-insensitive test picks both the URL and the body, so the two must stay
            // in step. On the razor path razorPayData is sent exactly as given, neither encrypted
            // nor wrapped. The caller must therefore pass it already in the form that endpoint
            // reads.
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangePayment(payuRazor.equalsIgnoreCase("payu") ? UrlHelper.ITGK_OWNERSHIP_CHANGE_PAYMENT_SUCCESS : UrlHelper.ITGK_OWNERSHIP_CHANGE_PAYMENT_SUCCESS_RAZOR_PAY, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(payuRazor.equalsIgnoreCase("payu") ? rootObject.toString() : razorPayData));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        // Both payment paths report the same ApiType, so the listener cannot tell
                        // them apart by type.
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_PAYMENT_SUCCESS);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Requests the ownership-change receipt for one centre code.
     */
    public void itgkOwnershipChangePaymentReceiptDownload(String centerCode, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("centercode", JavaCipher.encrypt(centerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangePaymentReceiptDownload(UrlHelper.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_DOWNLOAD, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // Success here needs only status 200, so an empty data field still goes to
                    // onSuccess.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_DOWNLOAD);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Lists ownership-change receipts between two dates. Both dates are encrypted and sent as
     * given, with no format check here.
     */
    public void itgkOwnershipChangePaymentReceiptList(String startDate, String endDate, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("startdate", JavaCipher.encrypt(startDate));
                rootObject.put("enddate", JavaCipher.encrypt(endDate));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangePaymentReceiptList(UrlHelper.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_LIST, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // As with the download, status 200 alone counts as success, so an empty list
                    // still reaches onSuccess.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_LIST);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

}
