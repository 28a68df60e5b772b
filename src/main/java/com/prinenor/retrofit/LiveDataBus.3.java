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
 * Sends requests through the Retrofit client and reports each result to the listener returned by
 * getLiveDataEvents(this). A parsed body with status 200 goes to onSuccess with an ApiType.
 * Everything else goes to onFailure with a message. The shared auth header comes from SharedHelper
 * unless a method takes its own key pair.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;

    /**
     * Posts itgk_code under the "purpose" key. On success it reports ApiType.SELECT_ITGK_RANGE.
     */
    public void SelectItgkRange(String itgk_code, boolean progressbar) {
        // When offline, only a toast is shown and the method returns. The listener gets neither
        // onSuccess nor onFailure, so a caller waiting on it must not block on a result.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // If encryption throws, the exception is only printed. The "purpose" key is then absent,
        // and the request is still sent with whatever the object holds.
        JSONObject object = new JSONObject();
        try {
            object.put("purpose", JavaCipher.encrypt(itgk_code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is created even when progressbar is false. The callbacks dismiss it only if
        // isShowing(), so both modes take the same path.
        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }
        // The endpoint comes from the URL argument, so this interface method is reused here with
        // SELECT_ITGK_RANGE.
        APIClient.getClient().create(APIInterface.class).itgkReExamReceiptLearnerList(UrlHelper.SELECT_ITGK_RANGE, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue()), AppUtils.buildRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // The dialog is dismissed before the listener is told, so a screen the listener
                // opens is not covered by it.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                // The 200 checked here is the status field inside the body, not the HTTP code. A
                // parsed body with any other status is reported as a failure with its own message.
                if (yb != null && yb.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.SELECT_ITGK_RANGE);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    // Retrofit gives a null body for a non-2xx reply or an empty one. The error
                    // body is then read as JSON and its "message" field is reported.
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
                    } catch (Exception e) {
                        // This covers an error body that is missing, is not JSON, or lacks
                        // "message". The exception text is passed on, which may be null.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // t.getMessage() may be null, so listeners must accept a null failure message.
                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * The caller supplies the whole JSON body; nothing is encrypted here.
     */
    public void centerGeoLocationByDpo(JSONObject jsonObject, boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }

        // builds the call that posts the JSON body to the given url with the auth header
        com.google.android.gms.common.internal.a.j(jsonObject, APIClient.getClient().create(APIInterface.class), UrlHelper.CENTER_LOCATION_BY_DPO, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                if (yb != null && yb.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.CENTER_LOCATION_BY_DPO);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
     * This is a header-only call with no request body. Success is reported as
     * CENTRE_GEO_LOCATION_STATUS.
     */
    public void centerGeoLocationStatus(boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }
        APIClient.getClient().create(APIInterface.class).itgkPermissionLetterEvents(UrlHelper.CENTRE_GEO_LOCATION_STATUS, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                if (yb != null && yb.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.CENTRE_GEO_LOCATION_STATUS);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
     * The dialog is shown before the body is built, so the encryption time falls inside the
     * progress display.
     */
    public void centerGeoLocation(String latitude, String longitude, String address, boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("address", JavaCipher.encrypt(address));
            object.put("latitude", JavaCipher.encrypt(latitude));
            object.put("longitude", JavaCipher.encrypt(longitude));
            // The ITGK code is read from SharedHelper, not passed in. It must be stored before
            // this is called, or the value encrypted here is whatever SharedHelper returns.
            object.put("ITGK_Code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class).itgkAddCenterLocation(UrlHelper.ITGK_ADD_CENTER_LOCATION_ADDRESS, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue()), AppUtils.buildRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                // A 200 status with null or empty data still counts as a failure here. onFailure
                // then gets the body's message.
                if (yb != null && yb.getStatus() == 200 && !TextUtils.isEmpty(yb.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.ITGK_ADD_CENTER_LOCATION);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
     * Unlike the other builders, a JSONException here is rethrown unchecked. It reaches the caller
     * instead of sending a partial body.
     */
    public void channelPartnerBatchList(String courseCode, boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("Course_Code", JavaCipher.encrypt(courseCode));
            // This fixed value is encrypted the same way as the course code, so the server
            // receives both in one format.
            object.put("usedfor", JavaCipher.encrypt("wcd"));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        APIClient.getClient().create(APIInterface.class).spFillCourse(UrlHelper.CHANNEL_PARTNER_BATCH_LIST, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue()), AppUtils.buildRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                if (yb != null && yb.getStatus() == 200 && !TextUtils.isEmpty(yb.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.CHANNEL_PARTNER_BATCH_LIST);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
     * Success is reported as CHECK_FACE_LIVENESS. The caller supplies the body as is.
     */
    public void checkFaceLiveness(JSONObject jsonObject, boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }

        // builds the call that posts the JSON body to the given url with the auth header
        com.google.android.gms.common.internal.a.j(jsonObject, APIClient.getClient().create(APIInterface.class), UrlHelper.CHECK_FACE_LIVENESS, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                if (yb != null && yb.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.CHECK_FACE_LIVENESS);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
     * This posts to the visits URL but reports success under the same ApiType.CHECK_FACE_LIVENESS
     * as checkFaceLiveness. A listener that handles both cannot tell them apart by type.
     */
    public void checkFaceLivenessAndUserVerify(JSONObject jsonObject, boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }

        // builds the call that posts the JSON body to the given url with the auth header
        com.google.android.gms.common.internal.a.j(jsonObject, APIClient.getClient().create(APIInterface.class), UrlHelper.CHECK_FACE_LIVENESS_VISITS, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                if (yb != null && yb.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.CHECK_FACE_LIVENESS);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
     * The header uses the key_name and key_value passed in, not the pair stored in SharedHelper.
     * That lets the menu be fetched with a key pair the caller supplies rather than the stored
     * one.
     */
    public void commonGetApplicationMenu(String userRoal, String key_name, String key_value, boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("User_Roll", JavaCipher.encrypt(userRoal));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception while creating or enqueuing the call is only printed. In that case no
        // listener callback follows.
        try {
            APIClient.getClient().create(APIInterface.class).commonGetApplicationMenu(UrlHelper.GET_APPLICATION_MENU, AppUtils.buildHeader(key_name, key_value), AppUtils.buildRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean yb = response.body();
                    if (yb != null && yb.getStatus() == 200 && !TextUtils.isEmpty(yb.getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.GET_APPLICATION_MENU);
                    } else if (yb != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
     * This is sent without an auth header and without a body.
     */
    public void commonGetCourseList(boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }
        APIClient.getClient().create(APIInterface.class).commonGetCourses(UrlHelper.COMMON_COURSE_LIST).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                if (yb != null && yb.getStatus() == 200 && !TextUtils.isEmpty(yb.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.COMMON_COURSE_LIST);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
     * This is sent without an auth header. An empty data field counts as failure.
     */
    public void commonGetBanners(boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }
        APIClient.getClient().create(APIInterface.class).commonGetBanners(UrlHelper.COMMON_GET_BANNERS).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                if (yb != null && yb.getStatus() == 200 && !TextUtils.isEmpty(yb.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.COMMON_GET_BANNERS);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
     * This is sent without an auth header. All thirteen filters go in one body; an empty or null
     * optional filter is still sent as a key.
     */
    public void commonGetCenterList(String CourseCode, String DistictCode, String TehsilCode, String AreaType, String MunicipalityCode, String WardCode, String SamitiCode, String GramCode, String VillageCode, String pincode, String itgkcode, String AreaName, String inlineRadioOptions, boolean progressbar) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (progressbar) {
            progressDialog.show();
        }

        JSONObject object = new JSONObject();
        try {
            // The first four fields are always encrypted, even when empty or null. The server
            // therefore always receives an encrypted value for them.
            object.put("CourseCode", JavaCipher.encrypt(CourseCode));
            object.put("DistrictCode", JavaCipher.encrypt(DistictCode));
            object.put("TehsilCode", JavaCipher.encrypt(TehsilCode));
            object.put("AreaType", JavaCipher.encrypt(AreaType));
            // From here on, a null or empty value is sent as an unencrypted "" rather than being
            // encrypted. The key is present either way.
            object.put("MunicipalityCode", TextUtils.isEmpty(MunicipalityCode) ? "" : JavaCipher.encrypt(MunicipalityCode));
            object.put("WardCode", TextUtils.isEmpty(WardCode) ? "" : JavaCipher.encrypt(WardCode));
            object.put("SamitiCode", TextUtils.isEmpty(SamitiCode) ? "" : JavaCipher.encrypt(SamitiCode));
            object.put("GramCode", TextUtils.isEmpty(GramCode) ? "" : JavaCipher.encrypt(GramCode));
            object.put("VillageCode", TextUtils.isEmpty(VillageCode) ? "" : JavaCipher.encrypt(VillageCode));
            object.put("txtPincode", TextUtils.isEmpty(pincode) ? "" : JavaCipher.encrypt(pincode));
            object.put("txtItgkcode", TextUtils.isEmpty(itgkcode) ? "" : JavaCipher.encrypt(itgkcode));
            object.put("txtAreaName", TextUtils.isEmpty(AreaName) ? "" : JavaCipher.encrypt(AreaName));
            // The test is written the other way round but matches the lines above: encrypt when
            // non-empty, otherwise send "".
            object.put("inlineRadioOptions", !TextUtils.isEmpty(inlineRadioOptions) ? JavaCipher.encrypt(inlineRadioOptions) : "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is sent even if one of the puts above threw. Any keys after the failing one are
        // then absent.
        APIClient.getClient().create(APIInterface.class).commonGetCenter(UrlHelper.COMMON_CENTER_LIST, AppUtils.buildRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean yb = response.body();
                if (yb != null && yb.getStatus() == 200 && !TextUtils.isEmpty(yb.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.COMMON_CENTER_LIST);
                } else if (yb != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(yb.getMessage());
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObj.getString("message"));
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
