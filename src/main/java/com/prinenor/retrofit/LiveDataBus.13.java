package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Issues the ITGK correction and duplicate invoice requests. Every method follows one pattern:
 * check connectivity, optionally show a progress dialog, and encrypt each field with JavaCipher
 * into a JSON body. It then posts asynchronously through Retrofit with a basic auth header. The
 * outcome is reported through getLiveDataEvents, as onSuccess with an ApiType or as onFailure with
 * a message.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;

    /**
     * Loads one page of students eligible for correction before the final exam. The result is
     * tagged as first page or pagination according to pageCode.
     */
    public void itgkCorrectionBeforeFinalExamStudentsList(String course, String batch, String paymode, String pageCode, String totalrow, boolean isProgressDialogNeed) {
        // With no connection the method only shows a toast and returns. No onSuccess or onFailure
        // is raised, so observers waiting on a result hear nothing.
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is always created but shown only on request. The callbacks check isShowing,
        // so a dialog that was never shown is left alone.
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isProgressDialogNeed) {
            progressDialog.show();
        }

        JSONObject body = new JSONObject();
        // If encryption or a put throws, the error is only printed. The request still goes out
        // with the keys put before the failure.
        try {
            body.put("course", JavaCipher.encrypt(course));
            body.put("batch", JavaCipher.encrypt(batch));
            body.put("paymode", JavaCipher.encrypt(paymode));
            body.put("pagecode", JavaCipher.encrypt(pageCode));
            // The row count sent to the server is always "100", whatever the caller passes.
            body.put("totalrow", JavaCipher.encrypt("100"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The auth header is rebuilt from the stored username and password on every call, so
        // changed credentials apply to the next request.
        APIClient.getClient().create(APIInterface.class)
                .itgkCorrectionBeforeFinalExamStudentsList(
                        UrlHelper.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_LIST,
                        AppUtils.buildAuthHeader(sharedHelper.getUsername(), sharedHelper.getPassword()),
                        AppUtils.createRequestBody(body.toString())
                ).enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        // Retrofit runs enqueue callbacks on the Android main thread, which is why
                        // the dialog can be dismissed here directly. The dismiss comes before
                        // dispatch so the dialog is gone before observers react.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ResponseBean responseBeanTemp = response.body();
                        // Success needs three things: a parsed body, status 200 inside that body,
                        // and a non-empty data field. A 200 whose data is empty goes to onFailure
                        // with the body's message.
                        if (responseBeanTemp != null && responseBeanTemp.getStatus() == 200 && !TextUtils.isEmpty(responseBeanTemp.getData())) {
                            // A pageCode of "0" is reported as the first-page type and any other
                            // value as the pagination type, so observers can tell a fresh list
                            // from a later page. A null pageCode throws here, after the request
                            // has already completed.
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBeanTemp, pageCode.equalsIgnoreCase("0") ? ApiType.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_LIST : ApiType.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_LIST_PAGINATION);
                        } else {
                            if (responseBeanTemp != null)
                                getLiveDataEvents(LiveDataBus.this).onFailure(responseBeanTemp.getMessage());
                            else {
                                try {
                                    // Retrofit leaves the body null for a non-2xx reply and fills
                                    // the error body instead. The error is read as JSON with a
                                    // "message" key. If the error body is null, is not JSON or has
                                    // no "message", the exception's own message is forwarded, and
                                    // that text may be null.
                                    JSONObject object = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Covers transport failures such as timeouts or no route to the host. The
                        // throwable's message may be null, and that null is passed on as is.
                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });
    }

    /**
     * Loads the students for one correction code and application, always using payment mode "1".
     */
    public void itgkCorrectionStudentList(String correctionCode, String application, boolean isProgressDialogNeed) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isProgressDialogNeed) {
            progressDialog.show();
        }

        JSONObject body = new JSONObject();
        try {
            body.put("application", JavaCipher.encrypt(application));
            body.put("correctioncode", JavaCipher.encrypt(correctionCode));
            // The payment mode is fixed at "1" for this list.
            body.put("paymode", JavaCipher.encrypt("1"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .itgkCorrectionStudentList(
                        UrlHelper.ITGK_CORRECTION_STUDENT_LIST,
                        AppUtils.buildAuthHeader(sharedHelper.getUsername(), sharedHelper.getPassword()),
                        AppUtils.createRequestBody(body.toString())
                ).enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ResponseBean responseBeanTemp = response.body();
                        // Unlike the paged list, a 200 here counts as success even when data is
                        // empty.
                        if (responseBeanTemp != null && responseBeanTemp.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBeanTemp, ApiType.ITGK_CORRECTION_STUDENT_LIST);
                        } else {
                            if (responseBeanTemp != null)
                                getLiveDataEvents(LiveDataBus.this).onFailure(responseBeanTemp.getMessage());
                            else {
                                try {
                                    JSONObject object = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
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
    }

    /**
     * Reports a paid correction for the students listed before the final exam. A payu gateway
     * sends encrypted fields to one URL. Any other gateway sends the prebuilt data to the Razorpay
     * URL. The itgkCode, payuData and transactionId arguments are used only for payu.
     */
    public void itgkCorrectionBeforeFinalExamStudentsSuccessPayment(String itgkCode, String payuData, String transactionId, String data, String gateway, boolean isProgressDialogNeed) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // Declared final because the anonymous callback below dismisses it.
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isProgressDialogNeed) {
            progressDialog.show();
        }

        JSONObject body = new JSONObject();
        try {
            // Only the "payu" gateway, matched without regard to case, builds the encrypted body.
            // For any other gateway the body stays empty and the caller's data string is sent
            // unchanged. A null gateway throws here before any request is made.
            if (gateway.equalsIgnoreCase("payu")) {
                body.put("ITGK_Code", JavaCipher.encrypt(itgkCode));
                body.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
                body.put("payu_data", JavaCipher.encrypt(payuData));
                body.put("gateway", JavaCipher.encrypt(gateway));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The gateway test is repeated for the URL and for the body. Both must stay in step, or a
        // payu body would go to the Razorpay URL, or the other way round.
        APIClient.getClient().create(APIInterface.class)
                .itgkCorrectionBeforeFinalExamStudentsSuccessPayment(
                        gateway.equalsIgnoreCase("payu") ? UrlHelper.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_SUCCESS_PAYMENT : UrlHelper.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_SUCCESS_PAYMENT_RAZOR_PAY,
                        AppUtils.buildAuthHeader(sharedHelper.getUsername(), sharedHelper.getPassword()),
                        AppUtils.createRequestBody(gateway.equalsIgnoreCase("payu") ? body.toString() : data)
                ).enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ResponseBean responseBeanTemp = response.body();
                        if (responseBeanTemp != null && responseBeanTemp.getStatus() == 200 && !TextUtils.isEmpty(responseBeanTemp.getData())) {
                            // This success type is the same for both gateways, so observers cannot
                            // tell payu from Razorpay by the type alone.
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBeanTemp, ApiType.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_SUCCESS_PAYMENT);
                        } else {
                            if (responseBeanTemp != null)
                                getLiveDataEvents(LiveDataBus.this).onFailure(responseBeanTemp.getMessage());
                            else {
                                try {
                                    JSONObject object = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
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
    }

    /**
     * Confirms a payu correction payment by sending the transaction id, the payu response and the
     * correction id, all encrypted.
     */
    public void itgkCorrectionPaymentSuccess(String payuData, String amount, String correctionId, String transactionId, boolean isProgressDialogNeed) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isProgressDialogNeed) {
            progressDialog.show();
        }

        JSONObject body = new JSONObject();
        try {
            // The ITGK code comes from the stored session, not from an argument, so it must
            // already be saved before this call.
            body.put("itgk_code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
            body.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
            body.put("payu_data", JavaCipher.encrypt(payuData));
            body.put("correction_id", JavaCipher.encrypt(correctionId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .itgkCorrectionPaymentSuccess(
                        UrlHelper.ITGK_CORRECTION_PAYMENT_SUCCESS,
                        AppUtils.buildAuthHeader(sharedHelper.getUsername(), sharedHelper.getPassword()),
                        AppUtils.createRequestBody(body.toString())
                ).enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ResponseBean responseBeanTemp = response.body();
                        if (responseBeanTemp != null && responseBeanTemp.getStatus() == 200 && !TextUtils.isEmpty(responseBeanTemp.getData())) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBeanTemp, ApiType.ITGK_CORRECTION_PAYMENT_SUCCESS);
                        } else {
                            if (responseBeanTemp != null)
                                getLiveDataEvents(LiveDataBus.this).onFailure(responseBeanTemp.getMessage());
                            else {
                                try {
                                    JSONObject object = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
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
    }

    /**
     * Confirms a Razorpay correction payment using a body built by the caller.
     */
    public void itgkCorrectionPaymentSuccessRazorPay(String data, boolean isProgressDialogNeed) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isProgressDialogNeed) {
            progressDialog.show();
        }

        // The data string is posted exactly as given, with no JSON wrapping or encryption. The
        // caller must supply the complete body the Razorpay endpoint expects.
        APIClient.getClient().create(APIInterface.class)
                .itgkCorrectionPaymentSuccessRazorPay(
                        UrlHelper.ITGK_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY,
                        AppUtils.buildAuthHeader(sharedHelper.getUsername(), sharedHelper.getPassword()),
                        AppUtils.createRequestBody(data)
                ).enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ResponseBean responseBeanTemp = response.body();
                        if (responseBeanTemp != null && responseBeanTemp.getStatus() == 200 && !TextUtils.isEmpty(responseBeanTemp.getData())) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBeanTemp, ApiType.ITGK_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY);
                        } else {
                            if (responseBeanTemp != null)
                                getLiveDataEvents(LiveDataBus.this).onFailure(responseBeanTemp.getMessage());
                            else {
                                try {
                                    JSONObject object = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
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
    }

    /**
     * Lists duplicate correction invoices between two dates. Each date is encrypted before
     * sending.
     */
    public void itgkCorrectionDuplicateInvoiceList(String startDate, String endDate, boolean isProgressDialogNeed) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isProgressDialogNeed) {
            progressDialog.show();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("startdate", JavaCipher.encrypt(startDate));
            body.put("enddate", JavaCipher.encrypt(endDate));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        APIClient.getClient().create(APIInterface.class)
                .itgkCorrectionDuplicateInvoiceList(UrlHelper.ITGK_CORRECTION_DUPLICATE_INVOICE_LIST,
                        AppUtils.buildAuthHeader(sharedHelper.getUsername(), sharedHelper.getPassword()),
                        AppUtils.createRequestBody(body.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ResponseBean bean = response.body();
                        // A 200 with empty data counts as success, so observers must handle an
                        // empty invoice list themselves.
                        if (bean != null && bean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.ITGK_CORRECTION_DUPLICATE_INVOICE_LIST);
                        } else {
                            if (bean != null)
                                getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                            else {
                                try {
                                    JSONObject object = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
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
    }

    /**
     * Requests the duplicate invoice for one correction before the final exam, identified by cid
     * and course code.
     */
    public void itgkCorrectionDuplicateInvoiceBeforeFinalExamDownload(String cid, String coursecode, boolean isProgressDialogNeed) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isProgressDialogNeed) {
            progressDialog.show();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("cid", JavaCipher.encrypt(cid));
            body.put("coursecode", JavaCipher.encrypt(coursecode));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        APIClient.getClient().create(APIInterface.class)
                .itgkCorrectionDuplicateInvoiceBeforeFinalExamDownload(UrlHelper.ITGK_CORRECTION_DUPLICATE_INVOICE_BEFORE_FINAL_EXAM_DOWNLOAD,
                        AppUtils.buildAuthHeader(sharedHelper.getUsername(), sharedHelper.getPassword()),
                        AppUtils.createRequestBody(body.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ResponseBean bean = response.body();
                        if (bean != null && bean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.ITGK_CORRECTION_DUPLICATE_INVOICE_BEFORE_FINAL_EXAM_DOWNLOAD);
                        } else {
                            if (bean != null)
                                getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                            else {
                                try {
                                    JSONObject object = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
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
    }

    /**
     * Lists duplicate invoices for corrections made before the final exam, between two dates.
     */
    public void itgkCorrectionDuplicateInvoiceBeforeFinalExamList(String startDate, String endDate, boolean isProgressDialogNeed) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isProgressDialogNeed) {
            progressDialog.show();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("startdate", JavaCipher.encrypt(startDate));
            body.put("enddate", JavaCipher.encrypt(endDate));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        APIClient.getClient().create(APIInterface.class)
                .itgkCorrectionDuplicateInvoiceBeforeFinalExamList(UrlHelper.ITGK_CORRECTION_DUPLICATE_INVOICE_BEFORE_FINAL_EXAM_LIST,
                        AppUtils.buildAuthHeader(sharedHelper.getUsername(), sharedHelper.getPassword()),
                        AppUtils.createRequestBody(body.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ResponseBean bean = response.body();
                        if (bean != null && bean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.ITGK_CORRECTION_DUPLICATE_INVOICE_BEFORE_FINAL_EXAM_LIST);
                        } else {
                            if (bean != null)
                                getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                            else {
                                try {
                                    JSONObject object = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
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
    }

    /**
     * Requests the duplicate correction invoice for one cid and course code.
     */
    public void itgkCorrectionDuplicateInvoiceDownload(String cid, String coursecode, boolean isProgressDialogNeed) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isProgressDialogNeed) {
            progressDialog.show();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("cid", JavaCipher.encrypt(cid));
            body.put("coursecode", JavaCipher.encrypt(coursecode));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        APIClient.getClient().create(APIInterface.class)
                .itgkCorrectionDuplicateInvoiceDownload(UrlHelper.ITGK_CORRECTION_DUPLICATE_INVOICE_DOWNLOAD,
                        AppUtils.buildAuthHeader(sharedHelper.getUsername(), sharedHelper.getPassword()),
                        AppUtils.createRequestBody(body.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ResponseBean bean = response.body();
                        if (bean != null && bean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.ITGK_CORRECTION_DUPLICATE_INVOICE_DOWNLOAD);
                        } else {
                            if (bean != null)
                                getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                            else {
                                try {
                                    JSONObject object = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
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
    }
}
