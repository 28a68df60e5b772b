package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import com.prinenor.utils.SharedHelper;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one request per public method and reports the outcome to the LiveDataEvents passed in,
 * tagging each success with its ApiType. When the device is offline, a toast is shown and neither
 * onSuccess nor onFailure is called, so a caller waiting on a callback gets nothing.
 */
public class LiveDataBus {

    private final Context context;
    private final SharedHelper sharedHelper;
    private final LnrSharedHelper lnrSharedHelper;
    private final LiveDataEvents liveDataEvents;

    /**
     * The credentials are read from sharedHelper on every call, not here, so a login saved after
     * this bus is built is still used by later requests.
     */
    public LiveDataBus(Context context, LiveDataEvents liveDataEvents) {
        this.context = context;
        this.liveDataEvents = liveDataEvents;
        sharedHelper = new SharedHelper(context);
        lnrSharedHelper = new LnrSharedHelper(context);
    }

    /**
     * The anonymous callbacks below reach the listener through this accessor, using
     * LiveDataBus.this.
     */
    public static LiveDataEvents getLiveDataEvents(LiveDataBus bus) {
        return bus.liveDataEvents;
    }

    public void AddressChangeVisitFeedback(JSONObject jsonObject, boolean show) {
        if (AppUtils.isNetworkConnected(context)) {
            // The dialog is created even when show is false, so each callback can refer to one
            // final instance. The isShowing checks then make dismissing a dialog that was never
            // shown do nothing.
            final Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (show) {
                progressDialog.show();
            }
            final APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject,
                    apiService,
                    UrlHelper.ADDRESS_CHANGE_FEED,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()));
            call.enqueue(new Callback<ResponseBean>() {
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
                    // For this endpoint, success needs status 200 and a non-empty data field. A
                    // 200 with empty or null data goes to onFailure with the server's message
                    // instead.
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ADDRESS_CHANGE_FEED);
                    } else {
                        // A null body means Retrofit got a non-2xx HTTP code or an empty body. In
                        // that case the message is taken from the JSON error body.
                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            try {
                                // If the error body is missing, is not JSON, or has no "message"
                                // key, the exception's own message is passed on, and that message
                                // may be null.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                            } catch (Exception e) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            // No request is made and no listener callback fires on this path.
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void CPLogin(JSONObject jsonObject, boolean show) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (show) {
                progressDialog.show();
            }
            final APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject,
                    apiService,
                    UrlHelper.CP_LOGIN_URL,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()));
            call.enqueue(new Callback<ResponseBean>() {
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
                    // Unlike ADDRESS_CHANGE_FEED, a 200 status counts as success here even when
                    // data is empty.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.CP_LOGIN);
                    } else {
                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                            } catch (Exception e) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void DeleteAddressVisitNewVisit(JSONObject jsonObject, boolean show) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (show) {
                progressDialog.show();
            }
            final APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject,
                    apiService,
                    UrlHelper.DELETE_ADDRESS_VISIT,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()));
            call.enqueue(new Callback<ResponseBean>() {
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
                    // A 200 status alone counts as success. Data is not checked.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.DELETE_ADDRESS_VISIT);
                    } else {
                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                            } catch (Exception e) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void EmployeeEdit(JSONObject jsonObject, boolean show) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (show) {
                progressDialog.show();
            }
            final APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(jsonObject,
                    apiService,
                    UrlHelper.EmployeeEdit,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()));
            call.enqueue(new Callback<ResponseBean>() {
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
                    // Success needs status 200 and non-empty data, as in
                    // AddressChangeVisitFeedback.
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.EmployeeEdit);
                    } else {
                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                            } catch (Exception e) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void ItgkFingerMatchList(JSONObject jsonObject, boolean show) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (show) {
                progressDialog.show();
            }
            final APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            // This sends the JSON as a single request body, not as a multipart form.
            Call<ResponseBean> call = apiService.spFillAddressCommon(
                    UrlHelper.FINGER_BIO_DATA_LIST_SP_ITGK,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.createRequestBody(jsonObject.toString())
            );
            call.enqueue(new Callback<ResponseBean>() {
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
                    // An empty data field with status 200 is reported as a failure, so an empty
                    // list from the server reaches onFailure.
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.FINGER_BIO_DATA_LIST_ITGK);
                    } else {
                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                            } catch (Exception e) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * uri1 is sent as "itgkempimg" and uri2 as "rspempimg". Both must resolve to files, or the
     * request is never sent.
     */
    public void ItgkNcrVisitConfirm(JSONObject jsonObject, Uri uri1, Uri uri2, boolean show) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (show) {
                progressDialog.show();
            }
            try {
                // If either Uri cannot be turned into a File, the exception is caught at the
                // bottom of this method. No request is sent and no listener callback fires.
                File file1 = AppUtils.getFileFromUri(context, uri1);
                File file2 = AppUtils.getFileFromUri(context, uri2);
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/*"), file1);
                RequestBody requestBody2 = RequestBody.create(MediaType.parse("image/*"), file2);
                // The part name carries the file name so each image is sent as a file part
                HashMap<String, RequestBody> params = new HashMap<>();
                // Retrofit wraps a part-map key in quotes as the form-data name, so the embedded
                // quote closes the name and adds a filename attribute. The field prefixes differ,
                // so two files with the same name still make two HashMap keys and neither
                // overwrites the other.
                params.put("itgkempimg" + "\"; filename=\"" + file1.getName(), requestBody1);
                params.put("rspempimg" + "\"; filename=\"" + file2.getName(), requestBody2);
                // The JSON payload travels as a plain "token" part next to the image parts, in the
                // same multipart request.
                params.put("token", AppUtils.createRequestBody(jsonObject.toString()));
                final APIInterface apiService = APIClient.getClient().create(APIInterface.class);
                Call<ResponseBean> call = apiService.lnrUpdateApplication(
                        UrlHelper.ITGK_NCR_VISIT_CONFIRM,
                        AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()),
                        params
                );
                call.enqueue(new Callback<ResponseBean>() {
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
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_NCR_VISIT_CONFIRM);
                        } else {
                            if (responseBean != null) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                            } else {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure while building the request ends the method here. Nothing is sent and
                // the listener is not told.
                e.printStackTrace();
            }
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void ItgkVisitConfirmBio(JSONObject jsonObject, boolean show) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (show) {
                progressDialog.show();
            }
            final APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiService.spFillAddressCommon(
                    UrlHelper.ITGK_NCR_VISIT_CONFIRM_BIO,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.createRequestBody(jsonObject.toString())
            );
            call.enqueue(new Callback<ResponseBean>() {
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
                    // A 200 status alone counts as success. Data is not checked.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_NCR_VISIT_CONFIRM_BIO);
                    } else {
                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                            } catch (Exception e) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * uri2 is always the face photo and uri1 the signature. faceType decides which of them are
     * read, so a Uri that faceType does not ask for is never touched and may be null.
     */
    public void LearnerReportingModify(String cc, String batchId, String bname, String ddlTime, String rep, String lrnid, Uri uri1, Uri uri2, String lat, String lon, String faceType, String address, String wid, boolean show) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.showProgressDialog(context);
            if (show) {
                progressDialog.show();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // Every field is encrypted one by one before it goes into the JSON, and the whole
                // JSON is then sent as the "token" part.
                jsonObject.put("coursecode", JavaCipher.encrypt(cc));
                jsonObject.put("type", JavaCipher.encrypt(faceType));
                jsonObject.put("batch", JavaCipher.encrypt(batchId));
                jsonObject.put("batchname", JavaCipher.encrypt(bname));
                jsonObject.put("ddltime", JavaCipher.encrypt(ddlTime));
                jsonObject.put("Reported", JavaCipher.encrypt(rep));
                // The ITGK code comes from the stored session, not from the arguments.
                jsonObject.put("itgk_code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
                jsonObject.put("learnercode", JavaCipher.encrypt(lrnid));
                jsonObject.put("lat", JavaCipher.encrypt(lat));
                jsonObject.put("long", JavaCipher.encrypt(lon));
                jsonObject.put("NewAddress", JavaCipher.encrypt(address));
                jsonObject.put("Learner_Reported_FaceId", JavaCipher.encrypt(wid));
                // The part name carries the file name so each image is sent as a file part
                HashMap<String, RequestBody> params = new HashMap<>();
                // "face" sends only the photo, "sign" only the signature, and "both" sends the
                // two. Any other value matches no case, so only the token part is sent, with no
                // image.
                switch (faceType) {
                    case "face":
                        // A null faceType makes this switch throw NullPointerException. That is
                        // caught below, and no request is sent.
                        File file1 = AppUtils.getFileFromUri(context, uri2);
                        RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/*"), file1);
                        // The key format matches the one in ItgkNcrVisitConfirm, so the server
                        // sees a file part named "capimagephoto".
                        params.put("capimagephoto" + "\"; filename=\"" + file1.getName(), requestBody1);
                        break;
                    case "sign":
                        File file2 = AppUtils.getFileFromUri(context, uri1);
                        RequestBody requestBody2 = RequestBody.create(MediaType.parse("image/*"), file2);
                        params.put("capimagesign" + "\"; filename=\"" + file2.getName(), requestBody2);
                        break;
                    case "both":
                        File file3 = AppUtils.getFileFromUri(context, uri2);
                        RequestBody requestBody3 = RequestBody.create(MediaType.parse("image/*"), file3);
                        params.put("capimagephoto" + "\"; filename=\"" + file3.getName(), requestBody3);
                        File file4 = AppUtils.getFileFromUri(context, uri1);
                        RequestBody requestBody4 = RequestBody.create(MediaType.parse("image/*"), file4);
                        params.put("capimagesign" + "\"; filename=\"" + file4.getName(), requestBody4);
                        break;
                }
                // The token part is added after the images, but the HashMap sets no order for the
                // parts, so the server must not rely on part order.
                params.put("token", AppUtils.createRequestBody(jsonObject.toString()));
                final APIInterface apiService = APIClient.getClient().create(APIInterface.class);
                Call<ResponseBean> call = apiService.wcdReportingByFace(
                        UrlHelper.LEARNER_REPORTING_BY_FACE_MODIFY,
                        AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()),
                        params
                );
                call.enqueue(new Callback<ResponseBean>() {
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
                        // A 200 status alone counts as success. Data is not checked.
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LEARNER_REPORTING_BY_FACE_MODIFY);
                        } else {
                            if (responseBean != null) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                            } else {
                                try {
                                    // errorBody() is read once here. The string is consumed, so it
                                    // cannot be read a second time.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Exceptions from encryption, JSON building, or file resolution end up here. No
                // request is sent and no callback reaches the listener.
                e.printStackTrace();
            }
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }
}
