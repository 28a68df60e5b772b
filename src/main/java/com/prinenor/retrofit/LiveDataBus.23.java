package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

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
 * Wraps each backend call the same way: check the network, optionally show a progress dialog, post
 * a JSON body with user-id/token headers, then report one outcome to getLiveDataEvents(this). That
 * outcome is onSuccess with the matching ApiType, or onFailure with a message.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;
    private final LnrSharedHelper lnrSharedHelper;

    /**
     * Sends the caller's JSON unchanged to SP_LIST_OF_WCD_VISITS, using the user id and token from
     * sharedHelper, and reports ApiType.SP_LIST_OF_WCD_VISITS.
     */
    public void listOfWcdVisitPurpose(JSONObject jsonObject, boolean isProgress) {
        // When offline, only a toast is shown: no dialog is built and neither onSuccess nor
        // onFailure fires, so the listener hears nothing for this request.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            // The dialog is always created but shown only when isProgress is true. The isShowing
            // checks in both callbacks make dismissal a no-op when it was never shown.
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }
            APIClient.getClient()
                    .create(APIInterface.class)
                    .spListOfGeneralVisitPurpose(UrlHelper.SP_LIST_OF_WCD_VISITS, AppUtils.getHeaders(sharedHelper.getUserId(), sharedHelper.getToken()), AppUtils.getRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {

                        @Override
                        public void onFailure(Call<ResponseBean> call, Throwable t) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // A Throwable's message can be null, so the listener may receive null
                            // here.
                            getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ResponseBean responseBean = response.body();
                            // Success needs both status 200 and a non-empty data field. A 200 with
                            // empty data goes to onFailure with the bean's own message.
                            if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_LIST_OF_WCD_VISITS);
                            } else {
                                if (responseBean != null) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                                } else {
                                    // Retrofit leaves body() null for a non-2xx response, so the
                                    // server's text is looked for under "message" in the error
                                    // body. That body can be read only once.
                                    try {
                                        // This local shadows the request's jsonObject and holds
                                        // only the parsed error body.
                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                                    } catch (Exception e) {
                                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sends the caller's JSON unchanged to LIST_TO_CONFIRM_VISIT with sharedHelper's credentials
     * and reports ApiType.LIST_TO_CONFIRM_VISIT.
     */
    public void listoConfirmVisitTGKList(JSONObject jsonObject, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }
            // The endpoint comes from the UrlHelper constant passed in, which lets
            // spListOfGeneralVisitPurpose be reused here with LIST_TO_CONFIRM_VISIT.
            APIClient.getClient()
                    .create(APIInterface.class)
                    .spListOfGeneralVisitPurpose(UrlHelper.LIST_TO_CONFIRM_VISIT, AppUtils.getHeaders(sharedHelper.getUserId(), sharedHelper.getToken()), AppUtils.getRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {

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
                            ResponseBean responseBean = response.body();
                            if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LIST_TO_CONFIRM_VISIT);
                            } else {
                                if (responseBean != null) {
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
                        }
                    });
        }
    }

    /**
     * Sends the caller's JSON to LIST_LEARNER_REPORTING with sharedHelper's credentials. It is the
     * one sharedHelper call that accepts an empty data field as success.
     */
    public void listofLearnerReporting(JSONObject jsonObject, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }
            // shared helper that wraps the object into the request body and builds the call
            com.google.android.gms.common.internal.a.j(jsonObject, APIClient.getClient().create(APIInterface.class),
                            UrlHelper.LIST_LEARNER_REPORTING, AppUtils.getHeaders(sharedHelper.getUserId(), sharedHelper.getToken()))
                    .enqueue(new Callback<ResponseBean>() {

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
                            ResponseBean responseBean = response.body();
                            // Unlike most calls here, an empty data field still counts as success,
                            // as long as status is 200.
                            if (responseBean != null && responseBean.getStatus() == 200) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LIST_LEARNER_REPORTING);
                            } else {
                                if (responseBean != null) {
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
                        }
                    });
        }
    }

    /**
     * Requests one page of 20 applicant rows for a course and batch, starting at page code
     * valueFrom. valueFrom must be non-null, because the callback compares it again to pick the
     * ApiType.
     */
    public void listofWcdApplicantReporting(String courseCode, String batchCode, String valueFrom, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Course_Code", JavaCipher.encrypt(courseCode));
                jsonObject.put("Batch_Code", JavaCipher.encrypt(batchCode));
                // The page size is fixed at 20 rows. Each value, this number included, is passed
                // through JavaCipher.encrypt as a string, while the keys stay plain.
                jsonObject.put("totalrow", JavaCipher.encrypt(String.valueOf(20)));
                jsonObject.put("pagecode", JavaCipher.encrypt(String.valueOf(valueFrom)));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            APIClient.getClient()
                    .create(APIInterface.class)
                    .spFillCourse(UrlHelper.LISTOFWCD_APPLICANT_REPORTING, AppUtils.getHeaders(sharedHelper.getUserId(), sharedHelper.getToken()), AppUtils.getRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {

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
                            ResponseBean responseBean = response.body();
                            if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                                // A page code of "0" is reported as LISTOFWCD_APPLICANT_REPORTING,
                                // and any other value, e.g. "20", as
                                // LISTOFWCD_APPLICANT_REPORTING_PAGINATION. First loads and later
                                // pages therefore reach the listener under different types.
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, valueFrom.equalsIgnoreCase("0") ? ApiType.LISTOFWCD_APPLICANT_REPORTING : ApiType.LISTOFWCD_APPLICANT_REPORTING_PAGINATION);
                            } else {
                                if (responseBean != null) {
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
                        }
                    });
        }
    }

    /**
     * The lnr* methods take their headers from lnrSharedHelper rather than sharedHelper, so they
     * use a separate user id and token.
     */
    public void lnrCheckBiometricAttendance(String learnerCode, String courseCode, String batchCode, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // These fields are sent unencrypted, unlike the paged requests. A null code leaves
                // its key out of the body, because JSONObject.put with a null value removes the
                // mapping.
                jsonObject.put("FunctionName", "Check_Bio_Att");
                jsonObject.put("LearnerCode", learnerCode);
                jsonObject.put("CourseCode", courseCode);
                jsonObject.put("BatchCode", batchCode);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // The call uses lnrSharedHelper's user id and token. The result is reported as
            // LNR_CHECK_BIO_ATTENDANCE only when data is non-empty.
            APIClient.getClient()
                    .create(APIInterface.class)
                    .lnrCheckBiometricAttendance(UrlHelper.LNR_CHECK_BIO_ATTENDANCE, AppUtils.getHeaders(lnrSharedHelper.getUserId(), lnrSharedHelper.getToken()), AppUtils.getRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {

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
                            ResponseBean responseBean = response.body();
                            if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CHECK_BIO_ATTENDANCE);
                            } else {
                                if (responseBean != null) {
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
                        }
                    });
        }
    }

    /**
     * Asks for a learner's road-safety status. The request body has the same shape as the other
     * road-safety calls, apart from FunctionName.
     */
    public void lnrCheckRoadSafety(String learnerCode, String courseCode, String batchCode, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                // All three road-safety calls send Learner_Code, Learner_Course and Learner_Batch
                // in plain text. They differ only in FunctionName, endpoint and reported ApiType.
                jsonObject.put("FunctionName", "GetRoadSafetyStatus");
                jsonObject.put("Learner_Code", learnerCode);
                jsonObject.put("Learner_Course", courseCode);
                jsonObject.put("Learner_Batch", batchCode);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            APIClient.getClient()
                    .create(APIInterface.class)
                    .lnrCheckRoadSafety(UrlHelper.LNR_ROAD_SAFETY_STATUS, AppUtils.getHeaders(lnrSharedHelper.getUserId(), lnrSharedHelper.getToken()), AppUtils.getRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {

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
                            ResponseBean responseBean = response.body();
                            if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_ROAD_SAFETY_STATUS);
                            } else {
                                if (responseBean != null) {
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
                        }
                    });
        }
    }

    /**
     * Same body as lnrCheckRoadSafety but with FunctionName GetRoadSafetyCheckPerday, sent to
     * LNR_ROAD_SAFETY_CHECK_PER_DAY.
     */
    public void lnrCheckRoadSafetyCheckPerDay(String learnerCode, String courseCode, String batchCode, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("FunctionName", "GetRoadSafetyCheckPerday");
                jsonObject.put("Learner_Code", learnerCode);
                jsonObject.put("Learner_Course", courseCode);
                jsonObject.put("Learner_Batch", batchCode);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            APIClient.getClient()
                    .create(APIInterface.class)
                    .lnrCheckRoadSafetyCheckPerDay(UrlHelper.LNR_ROAD_SAFETY_CHECK_PER_DAY, AppUtils.getHeaders(lnrSharedHelper.getUserId(), lnrSharedHelper.getToken()), AppUtils.getRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {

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
                            ResponseBean responseBean = response.body();
                            if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_ROAD_SAFETY_CHECK_PER_DAY);
                            } else {
                                if (responseBean != null) {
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
                        }
                    });
        }
    }

    /**
     * Same body as lnrCheckRoadSafety but with FunctionName GetRoadSafetyResult, sent to
     * LNR_ROAD_SAFETY_RESULT.
     */
    public void lnrCheckRoadSafetyResult(String learnerCode, String courseCode, String batchCode, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("FunctionName", "GetRoadSafetyResult");
                jsonObject.put("Learner_Code", learnerCode);
                jsonObject.put("Learner_Course", courseCode);
                jsonObject.put("Learner_Batch", batchCode);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            APIClient.getClient()
                    .create(APIInterface.class)
                    .lnrCheckRoadSafetyResult(UrlHelper.LNR_ROAD_SAFETY_RESULT, AppUtils.getHeaders(lnrSharedHelper.getUserId(), lnrSharedHelper.getToken()), AppUtils.getRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {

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
                            ResponseBean responseBean = response.body();
                            if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_ROAD_SAFETY_RESULT);
                            } else {
                                if (responseBean != null) {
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
                        }
                    });
        }
    }

    /**
     * The learner code and ITGK code are read from lnrSharedHelper at call time, not taken as
     * parameters. Only the course and batch codes come from the caller.
     */
    public void lnrCorrectionPaymentList(String courseCode, String batchCode, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                // Every value is encrypted on its own with JavaCipher.encrypt before being put,
                // including the fixed paymode "1".
                jsonObject.put("application_name", JavaCipher.encrypt(batchCode));
                jsonObject.put("application_code", JavaCipher.encrypt(courseCode));
                jsonObject.put("paymode", JavaCipher.encrypt("1"));
                jsonObject.put("learner_code", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
                jsonObject.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));

            } catch (Exception e) {
                e.printStackTrace();
            }

            APIClient.getClient()
                    .create(APIInterface.class)
                    .lnrCorrectionPaymentList(UrlHelper.LNR_CORRECTION_PAYMENT_LIST, AppUtils.getHeaders(lnrSharedHelper.getUserId(), lnrSharedHelper.getToken()), AppUtils.getRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {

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
                            ResponseBean responseBean = response.body();
                            // Status 200 alone is enough here; an empty data field is still passed
                            // to onSuccess.
                            if (responseBean != null && responseBean.getStatus() == 200) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CORRECTION_PAYMENT_LIST);
                            } else {
                                if (responseBean != null) {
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
                        }
                    });
        }
    }

    /**
     * Requests one page of learner events. totalRow and pageCode are sent encrypted as given.
     * pageCode must be non-null, because the callback compares it to "0".
     */
    public void lnrEventsList(String totalRow, String pageCode, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("totalrow", JavaCipher.encrypt(totalRow));
                jsonObject.put("pagecode", JavaCipher.encrypt(pageCode));
            } catch (Exception e) {
                e.printStackTrace();
            }

            APIClient.getClient()
                    .create(APIInterface.class)
                    .lnrEventsList(UrlHelper.LNR_EVENTS_LIST, AppUtils.getHeaders(lnrSharedHelper.getUserId(), lnrSharedHelper.getToken()), AppUtils.getRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {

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
                            ResponseBean responseBean = response.body();
                            if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                                // As with the applicant report, pageCode "0" yields
                                // LNR_EVENTS_LIST and any other page code yields
                                // LNR_EVENTS_LIST_PAGINATION.
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, pageCode.equalsIgnoreCase("0") ? ApiType.LNR_EVENTS_LIST : ApiType.LNR_EVENTS_LIST_PAGINATION);
                            } else {
                                if (responseBean != null) {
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
                        }
                    });
        }
    }

}
