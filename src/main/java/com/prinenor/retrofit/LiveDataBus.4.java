package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each backend call the same way: check connectivity, optionally show a progress dialog,
 * enqueue the Retrofit request, then report one outcome through getLiveDataEvents(this). Success
 * carries the response and an ApiType, so a shared listener can tell which request answered.
 * Failure carries only a message string.
 */
public class LiveDataBus {


    /**
     * Used for the connectivity check, the toast and the progress dialog in every method.
     */
    private final Context context;

    /**
     * Fetches the current application version. There is no request body; the endpoint is chosen
     * only by the URL constant.
     */
    public void commonGetCurrentApplicationVersion(boolean showProgres) {
        // When offline, the method returns after a toast and no callback ever fires. Callers
        // waiting on onSuccess or onFailure get neither.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is always created but only shown when showProgres is true. The isShowing()
        // guards in the callbacks make dismissing it a no-op when it was never shown.
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the dialog can be
        // dismissed and the listeners called directly from them.
        APIClient.getClient().create(APIInterface.class)
                .commonGetApplicationVersion(UrlHelper.GET_APPLICATION_CURRENT_VERSION)
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        // The dialog is dismissed before the result is dispatched, so it is
                        // already gone when listeners react. The same order holds in every
                        // callback in this class.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Transport errors such as no route or timeout end up here. The
                        // throwable's message may be null, and it is passed on as is.
                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Retrofit yields a null body for non-2xx HTTP codes or when conversion
                        // produced nothing. That case falls to the error-body branch below.
                        ResponseBean responseBean = response.body();
                        // Success needs all three: a body, a status field of 200 inside that body
                        // (not the HTTP code), and non-empty data. A body with status 200 but
                        // empty data is reported as a failure with the body's message.
                        if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.GET_APPLICATION_CURRENT_VERSION);
                        } else if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            // Expects the error body to be a JSON object with a "message" key. A
                            // null error body, non-JSON text or a missing key all throw, and the
                            // exception's message is reported instead.
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                            } catch (Exception e) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the district list. Same flow as the version call, with no request body.
     */
    public void commonGetDistrictList(boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }
        APIClient.getClient().create(APIInterface.class)
                .commonGetDistricts(UrlHelper.COMMON_DISTRICT_LIST)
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_DISTRICT_LIST);
                        } else if (responseBean != null) {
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
                });
    }

    public void commonGetDistrictListJob(boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }
        // Uses the same interface method as commonGetDistrictList but a different URL. The
        // distinct ApiType lets listeners keep the two district lists apart.
        APIClient.getClient().create(APIInterface.class)
                .commonGetDistricts(UrlHelper.COMMON_DISTRICT_LIST_JOB)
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_DISTRICT_LIST_JOB);
                        } else if (responseBean != null) {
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
                });
    }

    /**
     * Fetches gram panchayats for the given panchayat code. The field is sent as "PanchayatCode".
     */
    public void commonGetGramPanchayatList(String gram_panchayat_code, boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }

        // Two layers: each field value is encrypted alone with JavaCipher.encrypt, then the whole
        // JSON text is encrypted again by AppUtils.encryptPayload. If encryption of the field
        // throws, the field is left out and the request still goes with the remaining JSON, e.g.
        // "{}".
        JSONObject payload = new JSONObject();
        try {
            payload.put("PanchayatCode", JavaCipher.encrypt(gram_panchayat_code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The payload is built and encrypted before enqueue. Changing the field after this line
        // has no effect on the sent request.
        APIClient.getClient().create(APIInterface.class)
                .commonGetGramPanchayat(UrlHelper.COMMON_GRAM_PANCHAYAT_LIST, AppUtils.encryptPayload(payload.toString()))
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_GRAM_PANCHAYAT_LIST);
                        } else if (responseBean != null) {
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
                });
    }

    /**
     * Fetches municipalities for a district. Sent under the key "district", like the samiti, SP
     * and tehsil lists.
     */
    public void commonGetMunicipilityList(String district_code, boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("district", JavaCipher.encrypt(district_code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .commonGetMunicipility(UrlHelper.COMMON_MUNICIPILITY_LIST, AppUtils.encryptPayload(payload.toString()))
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_MUNICIPILITY_LIST);
                        } else if (responseBean != null) {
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
                });
    }

    /**
     * Finds the nearest center for a position given as strings. Each coordinate is encrypted
     * separately.
     */
    public void commonGetNearestCenter(String latitude, String longitude, boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }

        // If encrypting longitude throws after latitude succeeded, only "latitude" is sent.
        JSONObject payload = new JSONObject();
        try {
            payload.put("latitude", JavaCipher.encrypt(latitude));
            payload.put("longitude", JavaCipher.encrypt(longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .commonGetNearestCenter(UrlHelper.COMMON_NEAREST_CENTER, AppUtils.encryptPayload(payload.toString()))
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_NEAREST_CENTER);
                        } else if (responseBean != null) {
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
                });
    }

    /**
     * Fetches one page of news. pageNo must not be null: it is compared with "0" inside the
     * success callback, and a null would throw there.
     */
    public void commonGetNewsList(String pageNo, boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }

        JSONObject payload = new JSONObject();
        try {
            // The page number is sent as an encrypted string, so "0" and "1" reach the server as
            // text, not as numbers.
            payload.put("page", JavaCipher.encrypt(pageNo));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .commonGetNews(UrlHelper.COMMON_NEWS, AppUtils.encryptPayload(payload.toString()))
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
                            // page "0" is the first load, later pages are pagination
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, pageNo.equalsIgnoreCase("0") ? ApiType.COMMON_NEWS : ApiType.COMMON_NEWS_PAGINATION);
                        } else if (responseBean != null) {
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
                });
    }

    /**
     * Fetches panchayat samiti blocks for a district. The request key is "district".
     */
    public void commonGetPanchayatSamitiList(String district_code, boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("district", JavaCipher.encrypt(district_code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .commonGetPanchayatSamiti(UrlHelper.COMMON_PANCHAYAT_SAMITI_BLOCK_LIST, AppUtils.encryptPayload(payload.toString()))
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_PANCHAYAT_SAMITI_BLOCK_LIST);
                        } else if (responseBean != null) {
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
                });
    }

    /**
     * Fetches the SP list for a district. The request key is "district".
     */
    public void commonGetSPList(String district_code, boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("district", JavaCipher.encrypt(district_code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .commonGetSP(UrlHelper.COMMON_SP_LIST, AppUtils.encryptPayload(payload.toString()))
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_SP_LIST);
                        } else if (responseBean != null) {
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
                });
    }

    /**
     * Fetches tehsils for a district. The request key is "district".
     */
    public void commonGetTehsilList(String district_code, boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("district", JavaCipher.encrypt(district_code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .commonGetTehsil(UrlHelper.COMMON_TEHSIL_LIST, AppUtils.encryptPayload(payload.toString()))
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_TEHSIL_LIST);
                        } else if (responseBean != null) {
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
                });
    }

    /**
     * Fetches villages for a gram value, sent under the key "gram".
     */
    public void commonGetVillageList(String gram, boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("gram", JavaCipher.encrypt(gram));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .commonGetVillage(UrlHelper.COMMON_VILLAGE_LIST, AppUtils.encryptPayload(payload.toString()))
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_VILLAGE_LIST);
                        } else if (responseBean != null) {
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
                });
    }

    /**
     * Fetches wards for a municipality code. The JSON key repeats the parameter name exactly,
     * including its case.
     */
    public void commonGetWardList(String Ward_Municipality_Code, boolean showProgres) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showProgres) {
            progressDialog.show();
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("Ward_Municipality_Code", JavaCipher.encrypt(Ward_Municipality_Code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class)
                .commonGetWard(UrlHelper.COMMON_WARD_LIST, AppUtils.encryptPayload(payload.toString()))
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
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.COMMON_WARD_LIST);
                        } else if (responseBean != null) {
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
                });
    }

}
