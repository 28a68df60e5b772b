package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.SharedHelper;
import com.prinenor.utils.AppUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one authenticated request per public method and reports the outcome through
 * getLiveDataEvents(LiveDataBus.this). Every method has the same shape: return early when offline,
 * optionally show a progress dialog, enqueue the call, then in the callback dismiss the dialog and
 * report exactly one onSuccess or onFailure.
 */
public class LiveDataBus {

    private final Context context;
    private final SharedHelper sharedHelper;

    /**
     * Posts the caller's JSON to the address-change visit endpoint. Nothing in object is checked
     * or encrypted here, so the caller must build the full body. Success is tagged
     * ApiType.CREATE_ADDRESS_CHAGE_VISIT.
     */
    public void createAddressChangeNewVisit(JSONObject object, boolean progress) {
        // When offline, only a toast is shown and neither onSuccess nor onFailure is delivered. A
        // caller that waits for an event gets nothing for this request.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // The dialog is built even when progress is false, so both callbacks can test isShowing()
        // on it without a null check. It is dismissed only if it was actually shown.
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        // The auth header is read from SharedHelper on every call. A user name or token stored
        // after this object was created is therefore still used.
        APIClient.getClient().create(APIInterface.class).
                spFillAddressCommon(UrlHelper.CREATE_ADDRESS_CHAGE_VISIT, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getToken()),
                        AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit on Android runs this callback on the main thread, so the dialog is
                // dismissed on the UI thread. Dismissing before notifying means the dialog is
                // already gone when the event is handled.
                if (dialog.isShowing())
                    dialog.dismiss();
                 // Retrofit returns a null body() for a non-2xx HTTP status. The server's payload
                 // is then only available through errorBody().
                 ResponseBean responseBean = response.body();
                // 200 here is the status field inside the JSON body, not the HTTP code. A 2xx
                // reply whose body carries any other status goes to onFailure with the body's
                // message.
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.CREATE_ADDRESS_CHAGE_VISIT);
                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        // A non-2xx reply is expected to carry JSON with a "message" key. If
                        // errorBody() is null, is not JSON, or lacks that key, the exception is
                        // caught and its own message is reported instead, and that message may be
                        // null.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            // Retrofit calls this for transport errors such as a timeout or lost connection, and
            // when the reply cannot be converted to ResponseBean. The throwable's message is
            // passed on unchanged and may be null.
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Same flow as createAddressChangeNewVisit, but against the general-visit endpoint. Success is
     * tagged ApiType.CREATE_GENERAL_VISIT.
     */
    public void createGeneralNewVisit(JSONObject object, boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        APIClient.getClient().create(APIInterface.class).
                spFillAddressCommon(UrlHelper.CREATE_GENERAL_VISIT, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getToken()),
                        AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                 ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.CREATE_GENERAL_VISIT);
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

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Same offline, dialog and outcome handling as the visit methods. Success requires only body
     * status 200 and is tagged ApiType.CREATE_LIVE_SESSION_AWS.
     */
    public void createLivenessSession(JSONObject object, boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        // builds the call for the given URL with the JSON object as request body
         com.google.android.gms.common.internal.a.j(
                object,
                APIClient.getClient().create(APIInterface.class),
                UrlHelper.CREATE_LIVE_SESSION_AWS,
                AppUtils.getAuthHeader(
                        sharedHelper.getUserName(),
                        sharedHelper.getToken()
                )
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                 ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.CREATE_LIVE_SESSION_AWS);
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

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Same flow as the other visit methods, sent to CREATE_NCR_VISIT. Success is tagged
     * ApiType.CREATE_NCR_VISIT.
     */
    public void createNCRNewVisit(JSONObject object, boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        APIClient.getClient().create(APIInterface.class).
                spFillAddressCommon(UrlHelper.CREATE_NCR_VISIT, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getToken()),
                        AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                 ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.CREATE_NCR_VISIT);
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

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Same flow as the other visit methods, sent to CREATE_WCD_VISIT. Success is tagged
     * ApiType.CREATE_WCD_VISIT.
     */
    public void createWCDVisit(JSONObject object, boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        APIClient.getClient().create(APIInterface.class).
                spFillAddressCommon(UrlHelper.CREATE_WCD_VISIT, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getToken()),
                        AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                 ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.CREATE_WCD_VISIT);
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

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Posts the caller's JSON to VERIFY_EMAIL through sendOTP. Only body status 200 counts as
     * success, which is tagged ApiType.VERIFY_EMAIL.
     */
    public void emailVerificationProcess(JSONObject object, boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        APIClient.getClient().create(APIInterface.class).
                sendOTP(UrlHelper.VERIFY_EMAIL, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getToken()),
                        AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                 ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.VERIFY_EMAIL);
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

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Fetches the designation list and sends no request body. Unlike the create methods, success
     * here also requires non-empty data.
     */
    public void fillDesignation(boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        APIClient.getClient().create(APIInterface.class).
                spFillDesignation(UrlHelper.FILL_DESIGNATION, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getToken()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                         ResponseBean responseBean = response.body();
                        // A status-200 reply whose data is null or empty is reported through
                        // onFailure with the body's message. Listeners therefore never get
                        // FILL_DESIGNATION without data.
                        if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.FILL_DESIGNATION);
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }

                });
    }

    /**
     * Fetches the NCR ITGK list for one district. district_code is encrypted with JavaCipher here,
     * so callers pass the plain code. Success needs status 200 and non-empty data.
     */
    public void fillNCRITGKList(boolean progress, String district_code) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        // If encryption throws, the exception is only printed. The request still goes out with an
        // empty JSON object that has no "District" key.
        JSONObject object = new JSONObject();
        try {
            object.put("District", JavaCipher.encrypt(district_code));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIClient.getClient().create(APIInterface.class).
                spFillITGKList(UrlHelper.NCR_ITGK_LIST, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getToken()), AppUtils.toRequestBody(object.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                         ResponseBean responseBean = response.body();
                        if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.NCR_ITGK_LIST);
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }

                });
    }

    /**
     * Fetches the WCD ITGK list with no parameters and no body, through spFillCourse with the
     * WCD_ITGK_LIST URL. Success needs status 200 and non-empty data.
     */
    public void fillWCDITGKList(boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        APIClient.getClient().create(APIInterface.class).
                spFillCourse(UrlHelper.WCD_ITGK_LIST, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getToken()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                         ResponseBean responseBean = response.body();
                        if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.WCD_ITGK_LIST);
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }

                });
    }

    /**
     * Fetches address-visit feedback for one request code from GET_ADDRESS_VISIT_DATA. requestCode
     * is encrypted here and sent under the key "ITGK_request_Code", so callers pass it
     * unencrypted.
     */
    public void getAddressVisitFeedbackData(String requestCode, boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        // As in fillNCRITGKList, an encryption error is only printed, and the request is sent with
        // an empty object instead of being abandoned.
        JSONObject object = new JSONObject();
        try {
            object.put("ITGK_request_Code", JavaCipher.encrypt(requestCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIClient.getClient().create(APIInterface.class).
                spGetGeneralVisitFeedbackData(UrlHelper.GET_ADDRESS_VISIT_DATA,
                        AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getToken()), AppUtils.toRequestBody(object.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                         ResponseBean responseBean = response.body();
                        // Empty data counts as failure here, so a request code with no feedback
                        // reaches listeners as onFailure carrying the server's message.
                        if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_ADDRESS_VISIT_DATA);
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }

                });
    }

    /**
     * Requests the admission summary with the caller's JSON. Success requires only body status
     * 200, so empty data is still delivered through onSuccess, unlike the fill and get-feedback
     * methods.
     */
    public void getAdmissionSummarySP(JSONObject object, boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        // builds the call for the given URL with the JSON object as request body
         com.google.android.gms.common.internal.a.j(
                object,
                APIClient.getClient().create(APIInterface.class),
                UrlHelper.GET_LIST_OF_LNR_ADDMISSION_SUMMURY_SP,
                AppUtils.getAuthHeader(
                        sharedHelper.getUserName(),
                        sharedHelper.getToken()
                )
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                 ResponseBean responseBean = response.body();
                // The tag GET_LIST_OF_LNR_ADDMISSION_SUMMURY is also used by
                // getAdmissionSummaryStudentListSP, although this method calls
                // GET_LIST_OF_LNR_ADDMISSION_SUMMURY_SP.
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_LIST_OF_LNR_ADDMISSION_SUMMURY);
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

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Requests the admission-summary student list from GET_LIST_OF_LNR_ADDMISSION_SUMMURY_SP_LNR
     * with the caller's JSON. As with the summary, only body status 200 is checked, and empty data
     * still counts as success.
     */
    public void getAdmissionSummaryStudentListSP(JSONObject object, boolean progress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.getProgressDialog(context);
        if (progress)
            dialog.show();
        // builds the call for the given URL with the JSON object as request body
         com.google.android.gms.common.internal.a.j(
                object,
                APIClient.getClient().create(APIInterface.class),
                UrlHelper.GET_LIST_OF_LNR_ADDMISSION_SUMMURY_SP_LNR,
                AppUtils.getAuthHeader(
                        sharedHelper.getUserName(),
                        sharedHelper.getToken()
                )
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                 ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    // This success carries the same ApiType as getAdmissionSummarySP. A listener
                    // that handles both responses cannot tell them apart by type alone and must
                    // rely on which request it issued or on the data's shape.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_LIST_OF_LNR_ADDMISSION_SUMMURY);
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

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

}
