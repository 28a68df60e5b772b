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
 * Each public method sends one request and reports through getLiveDataEvents(this). Success calls
 * onSuccess with the parsed body and an ApiType that tells the listener which request answered.
 * Failure calls onFailure with a message string. When the device is offline, only a toast is shown
 * and neither callback fires, so a screen waiting on a result must not count on one arriving.
 */
public class LiveDataBus {

    /**
     * Used for the network check, toasts, string lookup and the progress dialog, so it has to be
     * able to host a dialog.
     */
    private final Context context;
    /**
     * Supplies the login id and the user name and password that go into the headers of every
     * request below.
     */
    private final SharedHelper sharedHelper;

    /**
     * Sends headers only, with no request body. Success needs status 200 alone, so a 200 with
     * empty data still counts as success, unlike the rating, log and payment requests.
     */
    public void itgkGetQualificationsForAdmission(boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            // The dialog is built on every call but shown only when isShowLoader is true. Both
            // callbacks check isShowing before dismissing, so either way no dialog is left on
            // screen once a callback has run.
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            APIClient.getClient().create(APIInterface.class).itgkGetQualificationsForAdmission(UrlHelper.GET_ITGK_QUALIFICATIONS_FOR_ADMISSION,
                    AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword())).enqueue(
                    new Callback<ResponseBean>() {
                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                            // Dismiss runs before any listener is called, on every path, so a
                            // listener that opens new UI never finds the loader still up. Retrofit
                            // on Android delivers these callbacks on the main thread.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // Retrofit leaves body() null for a non-2xx status, and the error
                            // payload is then only in errorBody().
                            ResponseBean mResponseBean = response.body();
                            // Three outcomes: a body with status 200 is a success, a body with any
                            // other status is a failure carrying the server's message, and no body
                            // falls through to the error-body parse.
                            if (mResponseBean != null && mResponseBean.getStatus() == 200) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, ApiType.GET_ITGK_QUALIFICATIONS_FOR_ADMISSION);
                            } else if (mResponseBean != null) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
                            } else {
                                // The error body is read as JSON and its "message" field is passed
                                // on. A null error body, text that is not JSON or a missing
                                // "message" key all land in the catch, which forwards the
                                // exception's message instead; that message may be null.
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
                            // t.getMessage() may be null, so listeners must handle a null failure
                            // message.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                        }
                    });
        }
    }

    /**
     * Sends the login id, encrypted, as itgk_code.
     */
    public void itgkGetRatingByDPO(boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            JSONObject jsonObjectInput = new JSONObject();
            // A failure here is only printed; the request still goes out, with an empty JSON
            // object as its body.
            try {
                jsonObjectInput.put("itgk_code", JavaCipher.encrypt(sharedHelper.getLoginId()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            APIClient.getClient().create(APIInterface.class).itgkGetRatingByDPO(UrlHelper.ITGK_GET_RATING_BY_DPO,
                    AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.getRequestBody(jsonObjectInput.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean mResponseBean = response.body();
                    // Here a 200 also needs non-empty data. A 200 with null or empty data drops to
                    // the next branch and is reported as a failure carrying the body's message.
                    if (mResponseBean != null && mResponseBean.getStatus() == 200 && !TextUtils.isEmpty(mResponseBean.getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, ApiType.ITGK_GET_RATING_BY_DPO);
                    } else if (mResponseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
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

    /**
     * Every field is encrypted on its own before it is placed in the JSON body.
     */
    public void itgkGetRatingByLearner(String courseCode, String batchCode, boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            JSONObject jsonObjectInput = new JSONObject();
            // Fields are added in this order; if one fails, those after it are left out and the
            // request is still sent with the rest.
            try {
                jsonObjectInput.put("User_LoginId", JavaCipher.encrypt(sharedHelper.getLoginId()));
                // Read straight from the preferences under this key, not through a SharedHelper
                // getter. An absent key yields "", which is still encrypted and sent.
                jsonObjectInput.put("User_Code", JavaCipher.encrypt(sharedHelper.sharedPreferences.getString("com.prinenor.cpUser_Code", "")));
                jsonObjectInput.put("course_code", JavaCipher.encrypt(courseCode));
                jsonObjectInput.put("batch_code", JavaCipher.encrypt(batchCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIClient.getClient().create(APIInterface.class).itgkGetRatingByLearners(UrlHelper.ITGK_GET_RATING_BY_LEARNER,
                    AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.getRequestBody(jsonObjectInput.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean mResponseBean = response.body();
                    if (mResponseBean != null && mResponseBean.getStatus() == 200 && !TextUtils.isEmpty(mResponseBean.getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, ApiType.ITGK_GET_RATING_BY_LEARNER);
                    } else if (mResponseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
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

    /**
     * pageCode must not be null: it is compared again inside onResponse, after the request has
     * returned.
     */
    public void itgkGetReceivedNotificationLog(String totalRow, String pageCode, boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            JSONObject jsonObjectInput = new JSONObject();
            try {
                jsonObjectInput.put("totalrow", JavaCipher.encrypt(totalRow));
                jsonObjectInput.put("pagecode", JavaCipher.encrypt(pageCode));
            } catch (Exception e) {
                e.printStackTrace();
            }

            APIClient.getClient().create(APIInterface.class).itgkGetReceivedNotificationLog(UrlHelper.ITGK_RECEIVED_NOTIFICATION_LOG,
                    AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.getRequestBody(jsonObjectInput.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean mResponseBean = response.body();
                    if (mResponseBean != null && mResponseBean.getStatus() == 200 && !TextUtils.isEmpty(mResponseBean.getData())) {
                        // pageCode "0", case ignored, marks the first page and maps to
                        // ITGK_RECEIVED_NOTIFICATION_LOG. Any other value maps to the _PAGINATION
                        // type, so the listener can tell a first page from a later one. For
                        // example, "0" gives the first-page type and "2" the pagination type.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, pageCode.equalsIgnoreCase("0") ?
                                ApiType.ITGK_RECEIVED_NOTIFICATION_LOG : ApiType.ITGK_RECEIVED_NOTIFICATION_LOG_PAGINATION);
                    } else if (mResponseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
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

    /**
     * Same body fields and paging rule as the received log, sent to the sent-log URL. pageCode
     * must not be null.
     */
    public void itgkGetSentNotificationLog(String totalRow, String pageCode, boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            JSONObject jsonObjectInput = new JSONObject();
            try {
                jsonObjectInput.put("totalrow", JavaCipher.encrypt(totalRow));
                jsonObjectInput.put("pagecode", JavaCipher.encrypt(pageCode));
            } catch (Exception e) {
                e.printStackTrace();
            }

            APIClient.getClient().create(APIInterface.class).itgkGetSentNotificationLog(UrlHelper.ITGK_SENT_NOTIFICATION_LOG,
                    AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.getRequestBody(jsonObjectInput.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean mResponseBean = response.body();
                    if (mResponseBean != null && mResponseBean.getStatus() == 200 && !TextUtils.isEmpty(mResponseBean.getData())) {
                        // "0" gives the first-page type; any other pageCode gives
                        // ITGK_SENT_NOTIFICATION_LOG_PAGINATION.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, pageCode.equalsIgnoreCase("0") ?
                                ApiType.ITGK_SENT_NOTIFICATION_LOG : ApiType.ITGK_SENT_NOTIFICATION_LOG_PAGINATION);
                    } else if (mResponseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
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

    /**
     * Like the qualifications request: headers only, and success on status 200 whatever data
     * holds.
     */
    public void itgkGetSkillsForAdmission(boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            APIClient.getClient().create(APIInterface.class).itgkGetSkillsForAdmission(UrlHelper.GET_ITGK_SKILLS_FOR_ADMISSION,
                    AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword())).enqueue(
                    new Callback<ResponseBean>() {
                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            ResponseBean mResponseBean = response.body();
                            if (mResponseBean != null && mResponseBean.getStatus() == 200) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, ApiType.GET_ITGK_SKILLS_FOR_ADMISSION);
                            } else if (mResponseBean != null) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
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

    /**
     * Paged like the notification logs: pageCode must not be null, and "0" picks the first-page
     * type in onResponse.
     */
    public void itgkGetSummerActivities(String totalRow, String pageCode, boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            JSONObject jsonObjectInput = new JSONObject();
            try {
                jsonObjectInput.put("totalrow", JavaCipher.encrypt(totalRow));
                jsonObjectInput.put("pagecode", JavaCipher.encrypt(pageCode));
            } catch (Exception e) {
                e.printStackTrace();
            }

            APIClient.getClient().create(APIInterface.class).itgkSummerActivityList(UrlHelper.ITGK_VIEW_SUMMER_ACTIVITY,
                    AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.getRequestBody(jsonObjectInput.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean mResponseBean = response.body();
                    if (mResponseBean != null && mResponseBean.getStatus() == 200 && !TextUtils.isEmpty(mResponseBean.getData())) {
                        // "0" gives ITGK_LIST_SUMMER_ACTIVITY; any other pageCode gives the
                        // _PAGINATION type.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, pageCode.equalsIgnoreCase("0") ?
                                ApiType.ITGK_LIST_SUMMER_ACTIVITY : ApiType.ITGK_LIST_SUMMER_ACTIVITY_PAGINATION);
                    } else if (mResponseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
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

    /**
     * Sends Course_Code only. Success needs status 200 alone, as in the other admission lookups.
     */
    public void itgkGetTypesOfLearnersForAdmission(String courseCode, boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            JSONObject jsonObjectInput = new JSONObject();
            // Unlike the other requests, a JSONException here is rethrown to the caller. No
            // request is sent and no callback fires.
            try {
                jsonObjectInput.put("Course_Code", JavaCipher.encrypt(courseCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIClient.getClient().create(APIInterface.class).itgkGetTypesOfLearnersForAdmission(UrlHelper.GET_ITGK_TYPES_OF_LEARNERS_FOR_ADMISSION,
                    AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.getRequestBody(jsonObjectInput.toString())).enqueue(
                    new Callback<ResponseBean>() {
                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            ResponseBean mResponseBean = response.body();
                            if (mResponseBean != null && mResponseBean.getStatus() == 200) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, ApiType.GET_ITGK_TYPES_OF_LEARNERS_FOR_ADMISSION);
                            } else if (mResponseBean != null) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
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

    /**
     * learnerCode goes out under the key "id", next to the paging fields. pageCode must not be
     * null.
     */
    public void itgkGetUserReceivedNotificationLog(String learnerCode, String TotalRow, String pageCode, boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            JSONObject jsonObjectInput = new JSONObject();
            try {
                jsonObjectInput.put("totalrow", JavaCipher.encrypt(TotalRow));
                jsonObjectInput.put("pagecode", JavaCipher.encrypt(pageCode));
                jsonObjectInput.put("id", JavaCipher.encrypt(learnerCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIClient.getClient().create(APIInterface.class).itgkGetUserReceivedNotificationLog(UrlHelper.ITGK_USER_RECEIVED_NOTIFICATION_LOG,
                    AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.getRequestBody(jsonObjectInput.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean mResponseBean = response.body();
                    if (mResponseBean != null && mResponseBean.getStatus() == 200 && !TextUtils.isEmpty(mResponseBean.getData())) {
                        // The same "0" rule picks between the first-page and pagination types for
                        // this user's log.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, pageCode.equalsIgnoreCase("0") ?
                                ApiType.ITGK_USER_RECEIVED_NOTIFICATION_LOG : ApiType.ITGK_USER_RECEIVED_NOTIFICATION_LOG_PAGINATION);
                    } else if (mResponseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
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

    /**
     * The seven body fields are the same for both payment URLs. mode is not sent; it only picks
     * the URL. count and learnerCodes are sent as given, and nothing here checks that they agree.
     */
    public void itgkInitiatePaymentForAdmission(String learnerCode, String fee, String course_code, String batch_code, String admissionCode, String learnerCodes, String count, String mode, boolean isShowLoader) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (isShowLoader)
                progressDialog.show();
            JSONObject jsonObjectInput = new JSONObject();
            // An encryption failure is only printed; the payment request still goes out without
            // the fields after the one that failed.
            try {
                jsonObjectInput.put("Admission_LearnerCode", JavaCipher.encrypt(learnerCode));
                jsonObjectInput.put("fee", JavaCipher.encrypt(fee));
                jsonObjectInput.put("Admission_Course", JavaCipher.encrypt(course_code));
                jsonObjectInput.put("Admission_Batch", JavaCipher.encrypt(batch_code));
                jsonObjectInput.put("Admission_Code", JavaCipher.encrypt(admissionCode));
                jsonObjectInput.put("admission_learner_codes", JavaCipher.encrypt(learnerCodes));
                jsonObjectInput.put("total_count", JavaCipher.encrypt(count));

            } catch (Exception e) {
                e.printStackTrace();
            }

            Call<ResponseBean> call;
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // Only "PAYMENT_TYPE_PAYU", case ignored, picks the first URL. Every other value,
            // including an unknown one, goes to the RAZOR_PAY URL. mode must not be null.
            if (mode.equalsIgnoreCase("PAYMENT_TYPE_PAYU")) {
                call = apiInterface.itgkInitiatePaymentForAdmission(UrlHelper.ITGK_INITIATE_PAYMENT_FOR_ADMISSION,
                        AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword()),
                        AppUtils.getRequestBody(jsonObjectInput.toString()));
            } else {
                call = apiInterface.itgkInitiatePaymentForAdmission(UrlHelper.ITGK_INITIATE_PAYMENT_FOR_ADMISSION_RAZOR_PAY,
                        AppUtils.getHeaders(sharedHelper.getUserName(), sharedHelper.getPassword()),
                        AppUtils.getRequestBody(jsonObjectInput.toString()));
            }

            // Both URLs report under the same ApiType, so a listener cannot tell from the type
            // which one answered.
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean mResponseBean = response.body();
                    // Success also needs non-empty data here. A 200 without data is reported as a
                    // failure with the body's message.
                    if (mResponseBean != null && mResponseBean.getStatus() == 200 && !TextUtils.isEmpty(mResponseBean.getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(mResponseBean, ApiType.ITGK_INITIATE_PAYMENT_FOR_ADMISSION);
                    } else if (mResponseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(mResponseBean.getMessage());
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

}
