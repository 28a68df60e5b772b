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
 * Sends the requests for the ITGK payment, EOI and event screens. Every public method follows the
 * same sequence: check connectivity, build the progress dialog, put each request value through
 * JavaCipher.encrypt into a JSON body, post it with the stored auth header, then pass the outcome
 * to getLiveDataEvents(this). The JSON keys go out exactly as written, and their spelling and case
 * differ from method to method, so copy them exactly when adding a request.
 */
public class LiveDataBus {

    private final Context context;

    private final SharedHelper sharedHelper;

    /**
     * Both payment routes report success under ApiType.ITGK_CORRECTION_TRANSACTION_ID, so a
     * listener cannot tell from the ApiType which endpoint answered. Success only needs status 200
     * in the body; an empty data field still counts as success here.
     */
    public void itgkCorrectionTransactionDetails(final String paymentType,
                                                 final String codes,
                                                 final String applicationFor,
                                                 final String amount,
                                                 final String correction,
                                                 final String learnerCode,
                                                 final boolean showProgress) {

        // When offline, the user sees a message and the method returns without any callback.
        // Listeners get neither onSuccess nor onFailure, so a screen waiting on a result must not
        // depend on one arriving in that case.
        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            // The dialog is built even when showProgress is false. The isShowing checks in both
            // callbacks make dismissal a no-op if it was never shown.
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            // Each value is encrypted before it is put, so the server receives only encrypted
            // strings, including fixed values like the "1" for paymode.
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("codes", JavaCipher.encrypt(codes));
                jsonObject.put("txtapplicationfor", JavaCipher.encrypt(applicationFor));
                jsonObject.put("amounts", JavaCipher.encrypt(amount));
                jsonObject.put("ddlCorrection", JavaCipher.encrypt(correction));
                jsonObject.put("paymode", JavaCipher.encrypt("1"));
                jsonObject.put("learner_codes", JavaCipher.encrypt(learnerCode));
            } catch (final Exception e) {
                // If a put or an encrypt call throws, the request is still sent with only the
                // fields added before the exception.
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // equalsIgnoreCase is called on paymentType, so a null paymentType throws here before
            // any request is made. Any value other than "PAYMENT_TYPE_PAYU", in any case, takes
            // the Razorpay branch.
            Call<ResponseBean> call;
            // PayU and Razorpay use different transaction endpoints
            if (paymentType.equalsIgnoreCase("PAYMENT_TYPE_PAYU")) {
                call = apiInterface.itgkCorrectionTransactionDetails(UrlHelper.ITGK_CORRECTION_TRANSACTION_ID,
                        AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                        AppUtils.buildRequestBody(jsonObject.toString()));
            } else {
                call = apiInterface.itgkCorrectionTransactionDetails(UrlHelper.ITGK_CORRECTION_TRANSACTION_ID_RAZOR_PAY,
                        AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                        AppUtils.buildRequestBody(jsonObject.toString()));
            }

            // Retrofit on Android delivers these callbacks on the main thread, which is why the
            // dialog can be dismissed and listeners notified directly.
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    // The dialog is dismissed before the listener is told. Any dialog or
                    // navigation the listener starts therefore happens after the spinner is gone.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // t.getMessage() can be null, for example for some I/O exceptions, so
                    // onFailure must accept a null message.
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    // getStatus() is the status field inside the parsed body, not the HTTP code. A
                    // 2xx response whose body carries another status goes to the second branch.
                    if (responseBean != null && responseBean.getStatus() == 200) {

                        // The listener is looked up when the response arrives, not when the
                        // request was made. If it changed in the meantime, the newer one receives
                        // the result.
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_CORRECTION_TRANSACTION_ID);

                    } else if (responseBean != null) {

                        // getMessage() of the body is passed as is and may be null or empty.
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            // A null body with Retrofit usually means a non-2xx HTTP response,
                            // whose payload is in errorBody(). string() consumes that stream, so
                            // it can be read only once. The error JSON must have a "message" key,
                            // or getString throws into the catch below.
                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            // This branch also catches a null errorBody(), a payload that is not
                            // JSON, and a missing "message" key. In each case the exception's own
                            // message, which may be null, is reported instead.
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });

        }
    }

    /**
     * The login id is read from SharedHelper rather than taken as a parameter, so this only
     * returns meaningful data for a logged-in user. The "1" sent for Event_Payment is fixed for
     * every call.
     */
    public void itgkCourseFeePaymentStudentList(final String course,
                                                final String batches,
                                                final boolean showProgress) {

        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("User_LoginId", JavaCipher.encrypt(sharedHelper.getUserLoginId()));
                jsonObject.put("Admission_Course", JavaCipher.encrypt(course));
                jsonObject.put("Admission_Batch", JavaCipher.encrypt(batches));
                jsonObject.put("Event_Payment", JavaCipher.encrypt("1"));
            } catch (final Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkCourseFeePaymentStudentList(UrlHelper.ITGK_COURSE_FEE_PAYMENT_STUDENT_LIST,
                    AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                    AppUtils.buildRequestBody(jsonObject.toString()));
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    // This request and the EOI detail, initiate, success, fill-name and
                    // active-event requests also need a non-empty data field for success. A 200
                    // status with empty data is reported through onFailure with the server's
                    // message.
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {

                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_COURSE_FEE_PAYMENT_STUDENT_LIST);

                    } else if (responseBean != null) {

                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the single EOI code and reports ApiType.ITGK_EOI_DETAILS. An empty data field counts
     * as failure.
     */
    public void itgkEOIDetails(final String eoiCode,
                                                final boolean showProgress) {

        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Eoi_Code", JavaCipher.encrypt(eoiCode));
            } catch (final Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkEOIDetails(UrlHelper.ITGK_EOI_DETAILS,
                    AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                    AppUtils.buildRequestBody(jsonObject.toString()));
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {

                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_EOI_DETAILS);

                    } else if (responseBean != null) {

                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });
        }
    }


    /**
     * Unlike itgkCorrectionTransactionDetails, the pay mode here comes from the caller. It is
     * encrypted like every other field before sending.
     */
    public void itgkEOIPaymentInitiate(final String course,
                                       final String eoi,
                                       final String payMode,
                                                final boolean showProgress) {

        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ddlCourse", JavaCipher.encrypt(course));
                jsonObject.put("ddlEoi", JavaCipher.encrypt(eoi));
                jsonObject.put("paymode", JavaCipher.encrypt(payMode));
            } catch (final Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkEOIPaymentInitiate(UrlHelper.ITGK_EOI_PAYMENT_INITIATE,
                    AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                    AppUtils.buildRequestBody(jsonObject.toString()));
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {

                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_EOI_PAYMENT_INITIATE);

                    } else if (responseBean != null) {

                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * payuData is encrypted whole as one string, so it must be fully serialized by the caller
     * before this call. The transaction id is sent under the key "transactionId_rkcl".
     */
    public void itgkEOIPaymentSuccess(final String itgkCode,
                                       final String payuData,
                                       final String transactionId,
                                       final boolean showProgress) {

        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ITGK_Code", JavaCipher.encrypt(itgkCode));
                // This key includes a suffix, unlike the other field names in this method.
                jsonObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
                jsonObject.put("payu_data", JavaCipher.encrypt(payuData));
            } catch (final Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkEOIPaymentSuccess(UrlHelper.ITGK_EOI_PAYMENT_SUCCESS,
                    AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                    AppUtils.buildRequestBody(jsonObject.toString()));
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {

                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_EOI_PAYMENT_SUCCESS);

                    } else if (responseBean != null) {

                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Success only needs status 200 in the body, so an empty data field still reaches onSuccess.
     * Listeners for ApiType.ITGK_EOI_PAYMENT_TRANSACTION_REPORT_DOWNLOAD must handle that case.
     */
    public void itgkEOIPaymentTransactionReportDownload(final String eventNameId,
                                       final String courseId,
                                       final boolean showProgress) {

        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            final JSONObject jsonObject = new JSONObject();
            // Only JSONException is caught in this method and in
            // itgkEOIPaymentTransactionReportList. This compiles only because JavaCipher.encrypt
            // declares no other checked exception.
            try {
                jsonObject.put("eid", JavaCipher.encrypt(eventNameId));
                jsonObject.put("cid", JavaCipher.encrypt(courseId));
            } catch (JSONException e) {
                // Unlike the other methods, a failed put is not swallowed here. It propagates out
                // of this method to the caller, and no request is sent.
                throw new RuntimeException(e);
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkEOIPaymentTransactionReportDownload(UrlHelper.ITGK_EOI_PAYMENT_TRANSACTION_REPORT_DOWNLOAD,
                    AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                    AppUtils.buildRequestBody(jsonObject.toString()));
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    // No data check here, so an empty report result is still delivered as success.
                    if (responseBean != null && responseBean.getStatus() == 200) {

                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_EOI_PAYMENT_TRANSACTION_REPORT_DOWNLOAD);

                    } else if (responseBean != null) {

                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * The dates are forwarded as given; this method neither validates nor reformats them. Whatever
     * format the endpoint expects must already be applied by the caller.
     */
    public void itgkEOIPaymentTransactionReportList(final String startDate,
                                                                    final String endDate,
                                                    final boolean showProgress) {

        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            final JSONObject jsonObject = new JSONObject();
            try {
                // Keys are lower case here, while the neighbouring methods use names like
                // "ddlCourse" and "Eoi_Code".
                jsonObject.put("startdate", JavaCipher.encrypt(startDate));
                jsonObject.put("enddate", JavaCipher.encrypt(endDate));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkEOIPaymentTransactionReportList(UrlHelper.ITGK_EOI_PAYMENT_TRANSACTION_REPORT_LIST,
                    AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                    AppUtils.buildRequestBody(jsonObject.toString()));
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    // Success only needs status 200 in the body. An empty list is delivered as
                    // success, not failure.
                    if (responseBean != null && responseBean.getStatus() == 200) {

                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_EOI_PAYMENT_TRANSACTION_REPORT_LIST);

                    } else if (responseBean != null) {

                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * The selected course is sent under "ddlCourse", the same key used by itgkEOIPaymentInitiate
     * and itgkGetActiveEOIPayEvent.
     */
    public void itgkFillEOIName(final String course,
                                                      final boolean showProgress) {

        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ddlCourse", JavaCipher.encrypt(course));
            } catch (final Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkFillEOIName(UrlHelper.ITGK_FILL_EOI_NAME,
                    AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                    AppUtils.buildRequestBody(jsonObject.toString()));
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {

                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_FILL_EOI_NAME);

                    } else if (responseBean != null) {

                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * The eoi parameter is sent under the key "ddlEvent", not "ddlEoi" as in
     * itgkEOIPaymentInitiate.
     */
    public void itgkGetActiveEOIPayEvent(final String course,
                                       final String eoi,
                                       final boolean showProgress) {

        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ddlCourse", JavaCipher.encrypt(course));
                // Keep "ddlEvent" when renaming the parameter; the key, not the variable name, is
                // what goes on the wire.
                jsonObject.put("ddlEvent", JavaCipher.encrypt(eoi));
            } catch (final Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkGetActiveEOIPayEvent(UrlHelper.ITGK_GET_ACTIVE_EOI_PAY_EVENT,
                    AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                    AppUtils.buildRequestBody(jsonObject.toString()));
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {

                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_GET_ACTIVE_EOI_PAY_EVENT);

                    } else if (responseBean != null) {

                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * The course parameter is sent as "Event_Category". This method calls
     * apiInterface.getActiveEvent with UrlHelper.GET_ACTIVE_EVENT, not an itgk-prefixed endpoint.
     */
    public void itgkGetActiveEvent(final String course,
                                   final String eventName,
                                   final String eventBatch,
                                         final boolean showProgress) {

        boolean isNetwork = AppUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        } else {

            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress) {
                progressDialog.show();
            }

            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Event_Category", JavaCipher.encrypt(course));
                jsonObject.put("Event_Name", JavaCipher.encrypt(eventName));
                jsonObject.put("Event_Batch", JavaCipher.encrypt(eventBatch));
            } catch (final Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // The endpoint constant and the ApiType below are both the unprefixed
            // GET_ACTIVE_EVENT. Listeners must match on that value, not on an ITGK_ name.
            Call<ResponseBean> call = apiInterface.getActiveEvent(UrlHelper.GET_ACTIVE_EVENT,
                    AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()),
                    AppUtils.buildRequestBody(jsonObject.toString()));
            call.enqueue(new retrofit2.Callback<ResponseBean>() {
                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

                }

                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    final ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {

                        // Reported as ApiType.GET_ACTIVE_EVENT, so any other caller of the same
                        // ApiType will be indistinguishable from this one to a shared listener.
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_ACTIVE_EVENT);

                    } else if (responseBean != null) {

                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                    } else {
                        try {

                            final JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));

                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            });
        }
    }

}
