package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Network request methods that fetch data from the server and deliver the results to the
// caller's live data events.
public class LiveDataBus {

    /**
     * Used for the network check, the toast string, and the progress dialog passed to
     * createProgressDialog.
     */
    private final Context context;
    /**
     * Supplies the session token and user id that go into the auth headers of every request.
     */
    private final SharedHelper sharedHelper;

    /**
     * Fetches the app maintenance state. It sends no request payload, and a success is delivered
     * as ApiType.GET_APP_MAINTENANCE.
     */
    public void getAppMaintenance(boolean showProgress) {

        // With no network the method only shows a toast and returns. Neither onSuccess nor
        // onFailure fires, so a caller waiting on the event receives nothing.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is created on every call, even when it stays hidden. The isShowing() checks
        // in both callbacks make dismissal a no-op in that case.
        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        // Headers are built per request from the stored session token and user id, so a session
        // stored between calls is picked up by the next request.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkPermissionLetterEvents(UrlHelper.GET_APP_MAINTENANCE,
                AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        // Exactly one of onResponse or onFailure runs for an enqueued call. Both dismiss the
        // dialog first, so it does not outlive the request.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Retrofit leaves body() null for non-2xx replies, which is why the last branch
                // falls back to the error body instead of the parsed bean.
                ResponseBean responseBean = response.body();
                // Success is decided by the status field inside the body, not by the HTTP code, so
                // a reply whose body carries any other status goes to onFailure with the body's
                // own message.
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_APP_MAINTENANCE);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        // The error body may itself be null, may not be JSON, or may lack a
                        // "message" key. Each of these throws and lands in the catch below.
                        // string() consumes the stream, so the error body can be read only once.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception e) {
                        // e.getMessage() can be null, so failure listeners must accept a null
                        // message.
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            // This mirrors onResponse: the dialog is dismissed before any listener runs, so a
            // listener that opens new UI does not find the old dialog still on screen.
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Reached for transport errors such as timeouts or refused connections, with no
                // server reply to read. t.getMessage() may be null.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }


    /**
     * Sends jsonObject as the request payload for the admission summary batch list. A success is
     * delivered as ApiType.GET_BATCH_LIST_ADMISSON_SUMMARY.
     */
    public void getBatchListAdmissionSummary(JSONObject jsonObject, boolean showProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // jsonObject is passed through unchanged as the request payload, together with the same
        // auth headers used by every request here.
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject, apiInterface, UrlHelper.GET_BATCH_LIST_ADMISSON_SUMMARY, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_BATCH_LIST_ADMISSON_SUMMARY);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        // This local shadows the request parameter; inside the callback it holds
                        // the parsed error body, not the request.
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
    }


    /**
     * Sends jsonObject to the LIVR batch list endpoint. A success is delivered as
     * ApiType.LIVR_BATCH_LIST.
     */
    public void getBatchListLIVR(JSONObject jsonObject, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject, apiInterface, UrlHelper.LIVR_BATCH_LIST, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LIVR_BATCH_LIST);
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
    }


    /**
     * Sends jsonObject to the learner transfer batch list endpoint. A success is delivered as
     * ApiType.GET_BATCH_LIST_LNR_TRANSFER.
     */
    public void getBatchListTransferiLearn(JSONObject jsonObject, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject, apiInterface, UrlHelper.GET_BATCH_LIST_LNR_TRANSFER, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_BATCH_LIST_LNR_TRANSFER);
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
    }


    /**
     * Sends jsonObject to the close visit image endpoint. A success is delivered as
     * ApiType.GET_CLOSE_VISIT_IMAGE, and only when the reply's data is non-empty.
     */
    public void getCloseVisitImages(JSONObject jsonObject, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject, apiInterface, UrlHelper.GET_CLOSE_VISIT_IMAGE, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                // Unlike most requests in this class, a 200 reply with null or empty data is
                // treated as a failure and reported with the body's message.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_CLOSE_VISIT_IMAGE);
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
    }

    /**
     * Posts jsonObject serialized as the request body. A success is delivered as
     * ApiType.SP_LIST_OF_ADDRESS_VISITS, and only when the reply's data is non-empty.
     */
    public void getCloseVisitReport(JSONObject jsonObject, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // jsonObject.toString() runs after the dialog is shown. A null jsonObject throws here
        // before enqueue, so no callback runs and the dialog stays showing.
        Call<ResponseBean> call = apiInterface.spListOfGeneralVisitPurpose(UrlHelper.GET_CLOSE_VISIT_REPORT, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(jsonObject.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                // Same empty-data rule as getCloseVisitImages: status 200 alone is not enough.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_LIST_OF_ADDRESS_VISITS);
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
    }



    /**
     * Sends jsonObject to the learner admission summary course list endpoint. A success is
     * delivered as ApiType.GET_LIST_OF_LNR_ADDMISSION_SUMMURY.
     */
    public void getCourseListAdmissionSummary(JSONObject jsonObject, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject, apiInterface, UrlHelper.GET_LIST_OF_LNR_ADDMISSION_SUMMURY, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_LIST_OF_LNR_ADDMISSION_SUMMURY);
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
    }



    /**
     * Fetches the LIVR course list with no request payload. A success is delivered as
     * ApiType.LIVR_COURSE_LIST.
     */
    public void getCourseListLIVR(boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkPermissionLetterEvents(UrlHelper.LIVR_COURSE_LIST,
                AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LIVR_COURSE_LIST);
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
    }



    /**
     * Fetches the learner transfer course list with no request payload. A success is delivered as
     * ApiType.GET_COURSE_LIAT_LNR_TRANSFER, so listeners must match on that constant.
     */
    public void getCourseListTransferiLearn(boolean showProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkPermissionLetterEvents(UrlHelper.GET_COURSE_LIST_LNR_TRANSFER,
                AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_COURSE_LIAT_LNR_TRANSFER);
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
    }


    /**
     * isProgressBarShow plays the same role as showProgress in the other requests. A success is
     * delivered as ApiType.GET_DATE_DATE_FY.
     */
    public void getDateDataFY( boolean isProgressBarShow) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (isProgressBarShow) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkPermissionLetterEvents(UrlHelper.GET_DATE_DATE_FY, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_DATE_DATE_FY);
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
    }


    /**
     * Sends jsonObject to the live session result endpoint. A success is delivered as
     * ApiType.GET_RESULT_LIVE_SESSION_AWS.
     */
    public void getFaceLivenessSessionResults(JSONObject jsonObject, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject, apiInterface, UrlHelper.GET_RESULT_LIVE_SESSION_AWS, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_RESULT_LIVE_SESSION_AWS);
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
    }

    /**
     * Fetches the courses open for admission with no request payload. A success is delivered as
     * ApiType.GET_ITGK_COURSES_FOR_ADMISSION.
     */
    public void getITGKCoursesForAdmission(boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkGetCoursesForAdmission(UrlHelper.GET_ITGK_COURSES_FOR_ADMISSION,
                AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_ITGK_COURSES_FOR_ADMISSION);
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
    }
}
