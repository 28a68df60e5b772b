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

/**
 * Runs the app's lookup requests. Every public method follows one pattern: check connectivity,
 * optionally show a progress dialog, send the request asynchronously, then report either onSuccess
 * or onFailure, tagged with an ApiType, to whatever getLiveDataEvents(this) returns.
 */
public class LiveDataBus {
    /**
     * Used for the connectivity check, toasts, strings and the progress dialog. Showing a Dialog
     * needs a context with a window, such as an Activity.
     */
    private final Context context;
    /**
     * Supplies the user id and token for the auth headers of every request.
     */
    private final SharedHelper sharedHelper;


    /**
     * @param showPrgDailog To show progress dialog
     * @param listFor       value sent as list_for
     * @param districtCode  district code
     */
    public void spFillITGKList(boolean showPrgDailog, String listFor, String districtCode) {
        // With no connection the method returns right after the toast. No dialog is shown and
        // neither onSuccess nor onFailure is called, so a caller waiting for a result gets none
        // from this path.
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is always created but only shown on request. Every callback dismisses it
        // behind an isShowing check, so both cases end the same way.
        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();
        JSONObject object = new JSONObject();
        // Only the values are encrypted; the key names are sent as plain text. If encryption
        // throws, the trace is printed and the request is still sent without that key.
        try {
            object.put("list_for", JavaCipher.encrypt(listFor));
            // This endpoint takes the district under "District", not the "District_Code" key the
            // address lookups use.
            object.put("District", JavaCipher.encrypt(districtCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Headers are rebuilt from the stored user id and token on every call, so a changed token
        // applies from the next request. The URL is passed as an argument, which lets one
        // interface method serve several endpoints.
        APIClient.getClient().create(APIInterface.class)
                .spFillITGKList(UrlHelper.SP_FILL_ITGK_LIST, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                        AppUtils.getRequestBody(object.toString())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so the dialog
                // can be dismissed here directly.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                // Success needs all three: a parsed body, a status of 200 inside that body (not
                // the HTTP code), and non-empty data. A body with status 200 but empty data goes
                // to onFailure with the body's own message.
                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    // The ApiType tag is how the shared listener tells which request a result
                    // belongs to.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_ITGK_LIST);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        // A null body means Retrofit produced no parsed body, as happens for a
                        // non-2xx reply. The error body is then read as JSON and its "message" is
                        // forwarded. string() consumes the stream, so the error body can be read
                        // only once.
                        try {
                            // This is a new JSONObject parsed from the error body. It is separate
                            // from the request object built above.
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            // Reached when the error body is missing, is not JSON, or has no
                            // "message". The exception text becomes the failure message and may be
                            // null.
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
                // Network and conversion failures end here. t.getMessage() can be null, so the
                // listener must accept a null message.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * ddlCode is sent encrypted as District_Code. The result is tagged SP_FILL_MUNICIPAL_NAME.
     */
    public void spFillMunicipalName(String ddlCode, boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("District_Code", JavaCipher.encrypt(ddlCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .spFillAddressCommon(UrlHelper.SP_FILL_MUNICIPAL_NAME, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                        AppUtils.getRequestBody(object.toString())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_MUNICIPAL_NAME);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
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
     * Sends no body; only the auth headers go with the request.
     */
    public void spFillMunicipalType(boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();

        APIClient.getClient().create(APIInterface.class)
                .spFillMunicipalType(UrlHelper.SP_FILL_MUNICIPAL_TYPE, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_MUNICIPAL_TYPE);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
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
     * Sends the same District_Code body as spFillMunicipalName, but to the panchayat endpoint.
     */
    public void spFillPanchayat(String ddlCode, boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("District_Code", JavaCipher.encrypt(ddlCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .spFillAddressCommon(UrlHelper.SP_FILL_PANCHAYAT, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                        AppUtils.getRequestBody(object.toString())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_PANCHAYAT);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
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
     * Reuses the body-less spFillMunicipalType interface method, pointed at the qualification URL.
     */
    public void spFillQyalification(boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();

        APIClient.getClient().create(APIInterface.class)
                .spFillMunicipalType(UrlHelper.SP_FILL_QUALIFICATION, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_QUALIFICATION);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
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
     * Here ddlCode is sent under Country_Code, so callers pass a country code, not a district
     * code.
     */
    public void spFillState(String ddlCode, boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("Country_Code", JavaCipher.encrypt(ddlCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .spFillAddressCommon(UrlHelper.SP_FILL_STATE, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                        AppUtils.getRequestBody(object.toString())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_STATE);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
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
     * ddlCode is sent encrypted as District_Code. The result is tagged SP_FILL_TEHSIL.
     */
    public void spFillTehsil(String ddlCode, boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("District_Code", JavaCipher.encrypt(ddlCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .spFillAddressCommon(UrlHelper.SP_FILL_TEHSIL, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                        AppUtils.getRequestBody(object.toString())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_TEHSIL);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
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
     * ddlCode is sent encrypted as GramPanchayat_Code, so callers pass a panchayat code.
     */
    public void spFillVillage(String ddlCode, boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("GramPanchayat_Code", JavaCipher.encrypt(ddlCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .spFillAddressCommon(UrlHelper.SP_FILL_VILLAGE, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                        AppUtils.getRequestBody(object.toString())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_VILLAGE);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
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
     * ddlCode is sent encrypted as Municipal_Code. The result is tagged SP_FILL_MUNICIPAL_WARD.
     */
    public void spFillWard(String ddlCode, boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("Municipal_Code", JavaCipher.encrypt(ddlCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .spFillAddressCommon(UrlHelper.SP_FILL_MUNICIPAL_WARD, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                        AppUtils.getRequestBody(object.toString())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_MUNICIPAL_WARD);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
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
     * The caller's object is sent exactly as given, and nothing in it is encrypted here. It must
     * not be null, because toString() is called on it. The result is tagged
     * FINGER_BIO_DATA_LIST_SP, although the URL constant is FINGER_BIO_DATA_LIST_SP_ITGK.
     */
    public void spFingerMatchList(JSONObject object, boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();

        APIClient.getClient().create(APIInterface.class)
                .spFillAddressCommon(UrlHelper.FINGER_BIO_DATA_LIST_SP_ITGK, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                        AppUtils.getRequestBody(object.toString())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.FINGER_BIO_DATA_LIST_SP);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            // This local shadows the object parameter. It holds the parsed error
                            // body, not the request.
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
     * request_Code is sent encrypted as ITGK_request_Code, through the spGetGeneralVisitFeedback
     * interface method.
     */
    public void spGeneralVisitFeedback(String request_Code, boolean showPrgDailog) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showPrgDailog)
            progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("ITGK_request_Code", JavaCipher.encrypt(request_Code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .spGetGeneralVisitFeedback(UrlHelper.SP_GENERAL_VISIT_FEEDBACK, AppUtils.getAuthHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                        AppUtils.getRequestBody(object.toString())
                ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 &&
                        !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_GENERAL_VISIT_FEEDBACK);

                } else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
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
