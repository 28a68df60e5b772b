package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonBucketDataBean;
import com.prinenor.beans.learner.others.LNRRejectedApplicationList;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import com.prinenor.utils.SharedHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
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
            Call<ResponseBean> call = apiService.withJsonObj(UrlHelper.ADDRESS_CHANGE_FEED,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.toRequestBody(jsonObject.toString()));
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
            Call<ResponseBean> call = apiService.withJsonObj(UrlHelper.CP_LOGIN_URL,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.toRequestBody(jsonObject.toString()));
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
            Call<ResponseBean> call = apiService.withJsonObj(UrlHelper.DELETE_ADDRESS_VISIT,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.toRequestBody(jsonObject.toString()));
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
            Call<ResponseBean> call = apiService.withJsonObj(UrlHelper.EmployeeEdit,
                    AppUtils.createAuthHeader(sharedHelper.getUserName(), sharedHelper.getPassword()),
                    AppUtils.toRequestBody(jsonObject.toString()));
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

    /*
     * Sends learner reporting and transfer requests and reports each result through
     * getLiveDataEvents(this). The ApiType passed to onSuccess is the only thing that tells listeners
     * which request finished.
     *
     * context:
     * Used for the connectivity check, toasts, the progress dialog and turning Uris into files.
     *
     * sharedHelper:
     * Supplies the itgk code placed in each token and the username and password for the
     * Authorization header of every call.
     */

    /**
     * Resubmits a liveness reporting to LEARNER_REPORTING_BY_FACE_MODIFY_LIVENESS. The face id,
     * bucket and name of the modified entry come from commonBucketDataBean. type picks the upload:
     * "sign" or "both" attach imguri, and anything else attaches nothing.
     */
    public void LearnerReportingModifyByLiveness(String ccode, String batch,String batchname, String ddltime, String reported, String learnercode, Uri imguri,String lat,String longitude,String type,String newaddress,CommonBucketDataBean commonBucketDataBean,String learnerReportedFaceId,boolean isProgress) {
        // When offline, only a toast is shown. No dialog is created and no event fires, so a
        // caller waiting on an event gets none.
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // Create progress dialog......
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if(isProgress)
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursecode", JavaCipher.encrypt(ccode));
            jsonObject.put("type", JavaCipher.encrypt(type));
            jsonObject.put("batch", JavaCipher.encrypt(batch));
            jsonObject.put("batchname", JavaCipher.encrypt(batchname));
            jsonObject.put("ddltime", JavaCipher.encrypt(ddltime));
            jsonObject.put("Reported", JavaCipher.encrypt(reported));
            jsonObject.put("itgk_code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
            jsonObject.put("learnercode", JavaCipher.encrypt(learnercode));
            jsonObject.put("lat", JavaCipher.encrypt(lat));
            jsonObject.put("long", JavaCipher.encrypt(longitude));
            jsonObject.put("NewAddress", JavaCipher.encrypt(newaddress));
            jsonObject.put("Learner_Reported_FaceId", JavaCipher.encrypt(learnerReportedFaceId));

            if(commonBucketDataBean !=null){
                // Only the first data entry is read. An empty data list throws here, and the outer
                // catch takes it, so no request goes out and no event fires.
                jsonObject.put("Learner_Reported_FaceId_Modify",JavaCipher.encrypt(commonBucketDataBean.getData().get(0).getFaceId()));
                jsonObject.put("Bucket", JavaCipher.encrypt(commonBucketDataBean.getData().get(0).getBucket()));
                jsonObject.put("Name", JavaCipher.encrypt(commonBucketDataBean.getData().get(0).getName()));
            }else{
                // These keys are sent even without bucket data, so the token always carries the
                // same field set.
                jsonObject.put("Learner_Reported_FaceId_Modify",JavaCipher.encrypt(""));
                jsonObject.put("Bucket", JavaCipher.encrypt(""));
                jsonObject.put("Name", JavaCipher.encrypt(""));
            }
            // Any type other than "sign" or "both" leaves only the token in this map.
            HashMap<String, RequestBody> imageMap = new HashMap<>();

            // the "face" type uploads no image here
            switch (type){
                case "sign":
                    File file = AppUtils.getFileFromUri(context, imguri);

                    // creates RequestBody instance from the image file.
                    MediaType signType = null;
                    try {
                        // If this throws, the type stays null and RequestBody.create builds the
                        // part with no Content-Type. The same holds for every lookup like it
                        // below.
                        signType = MediaType.get("image/*");
                    } catch (IllegalArgumentException e) {

                    }
                    RequestBody fileRequest1 = RequestBody.create(signType, file);
                    // The quote and filename text inside the key end the part name early, so the
                    // written part header also carries the file name. For a file "sign.jpg" the
                    // key is capimagesign"; filename="sign.jpg", which gives name="capimagesign";
                    // filename="sign.jpg".
                    imageMap.put("capimagesign\"; filename=\"" + file.getName(), fileRequest1);
                    break;

                // "both" sends the same single image as "sign", taken from imguri under
                // capimagesign, with no separate photo part.
                case "both":
                    File fileImage = AppUtils.getFileFromUri(context, imguri);

                    // creates RequestBody instance from the image file.
                    MediaType bothType = null;
                    try {
                        bothType = MediaType.get("image/*");
                    } catch (IllegalArgumentException e) {

                    }
                    RequestBody fileRequestimg = RequestBody.create(bothType, fileImage);
                    imageMap.put("capimagesign\"; filename=\"" + fileImage.getName(), fileRequestimg);
                    break;
            }
            // The token is encrypted from the JSON as it stands at this point, so a field put into
            // jsonObject after this line would not be sent. "token" must stay distinct from the
            // image keys because the HashMap keeps one entry per key.
            imageMap.put("token", AppUtils.encryptToken(jsonObject.toString()));
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            apiInterface.wcdReportingByFace(UrlHelper.LEARNER_REPORTING_BY_FACE_MODIFY_LIVENESS, AppUtils.getAuthorization(sharedHelper.getUsername(),sharedHelper.getPassword()),imageMap).enqueue(new Callback<ResponseBean>() {
                // On Android, Retrofit delivers these callbacks on the main thread, where
                // dismissing the dialog and raising events is done.
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // The isShowing guard covers isProgress being false, where show() was not
                    // called here.
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    ResponseBean responseBean = response.body();
                    // Success comes from the status field in the body, not from the HTTP code.
                    // HTTP_OK is 200, so a reply whose body status is, say, 400 takes the next
                    // branch and reports the body's message.
                    if (responseBean != null && responseBean.getStatus() == HttpsURLConnection.HTTP_OK) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LEARNER_REPORTING_BY_FACE_MODIFY_LIVENESS);
                    }else if(responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }else {
                        try {
                            // A null body happens for non-2xx replies and can happen for empty
                            // ones. The error body is then parsed as JSON and its "message" is
                            // reported. A missing error body, non-JSON text or no "message" key
                            // all land in the catch, and the exception's message is passed on
                            // instead, which may be null.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    // Transport errors such as a timeout or no route come here. Only the
                    // throwable's message is forwarded, and it may be null.
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception e) {
            // Any exception while building the request, including a null type reaching the switch,
            // is only printed. No request is sent and neither onSuccess nor onFailure fires.
            e.printStackTrace();
        }
    }

    /**
     * Resubmits a gallery reporting to LEARNER_REPORTING_BY_FACE_MODIFY_GALLERY. "face" attaches
     * photouri, "sign" attaches signuri and "both" attaches both. Any other value sends only the
     * token. facid goes out as Learner_Reported_FaceId.
     */
    public void LearnerReportingModifybySimple(String ccode, String batch, String batchname, String ddltime, String reported, String learnercode ,Uri signuri, Uri photouri,String lat,String longitude,String type,String newaddress,String facid,boolean isProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // Create progress dialog......
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if(isProgress)
            progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursecode", JavaCipher.encrypt(ccode));
            jsonObject.put("type", JavaCipher.encrypt(type));
            jsonObject.put("batch", JavaCipher.encrypt(batch));
            jsonObject.put("batchname", JavaCipher.encrypt(batchname));
            jsonObject.put("ddltime", JavaCipher.encrypt(ddltime));
            jsonObject.put("Reported", JavaCipher.encrypt(reported));
            jsonObject.put("itgk_code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
            jsonObject.put("learnercode", JavaCipher.encrypt(learnercode));
            jsonObject.put("lat", JavaCipher.encrypt(lat));
            jsonObject.put("long", JavaCipher.encrypt(longitude));
            jsonObject.put("NewAddress", JavaCipher.encrypt(newaddress));
            jsonObject.put("Learner_Reported_FaceId", JavaCipher.encrypt(facid));

            // Part names are fixed: capimagephoto for the photo and capimagesign for the sign.
            HashMap<String, RequestBody> imageMap = new HashMap<>();

            switch (type){
                case "face":
                    File fileImageFile = AppUtils.getFileFromUri(context, photouri);

                    // creates RequestBody instance from fileImageFile.
                    MediaType faceType = null;
                    try {
                        faceType = MediaType.get("image/*");
                    } catch (IllegalArgumentException e) {

                    }
                    RequestBody fileRequest = RequestBody.create(faceType, fileImageFile);
                    imageMap.put("capimagephoto\"; filename=\"" + fileImageFile.getName(), fileRequest);
                    break;

                case "sign":
                    File file = AppUtils.getFileFromUri(context, signuri);

                    // creates RequestBody instance from the sign image file.
                    MediaType signType = null;
                    try {
                        signType = MediaType.get("image/*");
                    } catch (IllegalArgumentException e) {

                    }
                    RequestBody fileRequest1 = RequestBody.create(signType, file);
                    imageMap.put("capimagesign\"; filename=\"" + file.getName(), fileRequest1);
                    break;

                case "both":
                    File fileImage = AppUtils.getFileFromUri(context, photouri);

                    // creates RequestBody instance from the photo image file.
                    MediaType photoType = null;
                    try {
                        photoType = MediaType.get("image/*");
                    } catch (IllegalArgumentException e) {

                    }
                    RequestBody fileRequestimg = RequestBody.create(photoType, fileImage);
                    imageMap.put("capimagephoto\"; filename=\"" + fileImage.getName(), fileRequestimg);

                    // The photo and sign keys differ by prefix, so the second put never replaces
                    // the first, even when both files have the same name.
                    File fileImage1 = AppUtils.getFileFromUri(context, signuri);

                    // creates RequestBody instance from the sign image file.
                    MediaType bothSignType = null;
                    try {
                        bothSignType = MediaType.get("image/*");
                    } catch (IllegalArgumentException e) {

                    }
                    RequestBody fileRequestsign = RequestBody.create(bothSignType, fileImage1);
                    imageMap.put("capimagesign\"; filename=\"" + fileImage1.getName(), fileRequestsign);
                    break;
            }
            imageMap.put("token", AppUtils.encryptToken(jsonObject.toString()));
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            apiInterface.wcdReportingByFace(UrlHelper.LEARNER_REPORTING_BY_FACE_MODIFY_GALLERY, AppUtils.getAuthorization(sharedHelper.getUsername(),sharedHelper.getPassword()),imageMap).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == HttpsURLConnection.HTTP_OK) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LEARNER_REPORTING_BY_FACE_MODIFY_GALLERY);
                    }else if(responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to LEARNER_REPORTING_BY_FACE_GALLERY with both images always attached, so photouri and
     * signuri are both needed. Unlike the modify calls, the token has no type field.
     */
    public void LearnerReportingbySimpleProcess(String ccode, String batch, String batchname, String ddltime, String reported, String learnercode,Uri signuri, Uri photouri,String lat,String longitude,String newaddress,boolean isProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // Create progress dialog......
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if(isProgress)
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursecode", JavaCipher.encrypt(ccode));
            jsonObject.put("batch", JavaCipher.encrypt(batch));
            jsonObject.put("batchname", JavaCipher.encrypt(batchname));
            jsonObject.put("ddltime", JavaCipher.encrypt(ddltime));
            jsonObject.put("Reported", JavaCipher.encrypt(reported));
            jsonObject.put("itgk_code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
            jsonObject.put("learnercode", JavaCipher.encrypt(learnercode));
            jsonObject.put("lat", JavaCipher.encrypt(lat));
            jsonObject.put("long", JavaCipher.encrypt(longitude));
            jsonObject.put("NewAddress", JavaCipher.encrypt(newaddress));

            // Both files are resolved before any body is created. The photo goes under
            // capimagephoto and the sign under capimagesign.
            File fileImageFile = AppUtils.getFileFromUri(context, photouri);
            File file = AppUtils.getFileFromUri(context, signuri);

            // creates RequestBody instances from the photo and sign image files.
            MediaType signType = null;
            MediaType photoType = null;
            try {
                photoType = MediaType.get("image/*");
            } catch (IllegalArgumentException e) {

            }
            RequestBody fileRequest = RequestBody.create(photoType, fileImageFile);
            try {
                signType = MediaType.get("image/*");
            } catch (IllegalArgumentException e) {

            }
            RequestBody fileRequest1 = RequestBody.create(signType, file);
            HashMap<String, RequestBody> imageMap = new HashMap<>();

            imageMap.put("capimagephoto\"; filename=\"" + fileImageFile.getName(), fileRequest);
            imageMap.put("capimagesign\"; filename=\"" + file.getName(), fileRequest1);
            imageMap.put("token", AppUtils.encryptToken(jsonObject.toString()));

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            apiInterface.wcdReportingByFace(UrlHelper.LEARNER_REPORTING_BY_FACE_GALLERY, AppUtils.getAuthorization(sharedHelper.getUsername(),sharedHelper.getPassword()),imageMap).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == HttpsURLConnection.HTTP_OK) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LEARNER_REPORTING_BY_FACE_GALLERY);
                    }else if(responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same token and parts as LearnerReportingbySimpleProcess but posts to
     * LEARNER_REPORTING_BY_FACE. Listeners tell the two apart only by
     * ApiType.LEARNER_REPORTING_BY_FACE.
     */
    public void LearnerReportingbyface(String ccode, String batch, String batchname, String ddltime, String reported, String learnercode, Uri signuri, Uri photouri,String lat,String longitude,String newaddress,boolean isProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // Create progress dialog......
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if(isProgress)
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursecode", JavaCipher.encrypt(ccode));
            jsonObject.put("batch", JavaCipher.encrypt(batch));
            jsonObject.put("batchname", JavaCipher.encrypt(batchname));
            jsonObject.put("ddltime", JavaCipher.encrypt(ddltime));
            jsonObject.put("Reported", JavaCipher.encrypt(reported));
            jsonObject.put("itgk_code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
            jsonObject.put("learnercode", JavaCipher.encrypt(learnercode));
            jsonObject.put("lat", JavaCipher.encrypt(lat));
            jsonObject.put("long", JavaCipher.encrypt(longitude));
            jsonObject.put("NewAddress", JavaCipher.encrypt(newaddress));

            File fileImageFile = AppUtils.getFileFromUri(context, photouri);
            File file = AppUtils.getFileFromUri(context, signuri);

            // creates RequestBody instances from the photo and sign image files.
            MediaType signType = null;
            MediaType photoType = null;
            try {
                photoType = MediaType.get("image/*");
            } catch (IllegalArgumentException e) {

            }
            RequestBody fileRequest = RequestBody.create(photoType, fileImageFile);
            try {
                signType = MediaType.get("image/*");
            } catch (IllegalArgumentException e) {

            }
            RequestBody fileRequest1 = RequestBody.create(signType, file);
            HashMap<String, RequestBody> imageMap = new HashMap<>();

            imageMap.put("capimagephoto\"; filename=\"" + fileImageFile.getName(), fileRequest);
            imageMap.put("capimagesign\"; filename=\"" + file.getName(), fileRequest1);
            imageMap.put("token", AppUtils.encryptToken(jsonObject.toString()));
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            apiInterface.wcdReportingByFace(UrlHelper.LEARNER_REPORTING_BY_FACE, AppUtils.getAuthorization(sharedHelper.getUsername(),sharedHelper.getPassword()),imageMap).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == HttpsURLConnection.HTTP_OK) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LEARNER_REPORTING_BY_FACE);
                    }else if(responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to LEARNER_REPORTING_BY_FACE_LIVENESS with one image from signuri under capimagesign.
     * Bucket and Name come from the first entry of bucketDataBean, and no face id field is sent.
     */
    public void LearnerReportingbyfaceLiveness(String ccode, String batch, String batchname, String ddltime, String reported, String learnercode, Uri signuri, String lat,String longitude,String newaddress,CommonBucketDataBean bucketDataBean,boolean isProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // Create progress dialog......
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if(isProgress)
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursecode", JavaCipher.encrypt(ccode));
            jsonObject.put("batch", JavaCipher.encrypt(batch));
            jsonObject.put("batchname", JavaCipher.encrypt(batchname));
            jsonObject.put("ddltime", JavaCipher.encrypt(ddltime));
            jsonObject.put("Reported", JavaCipher.encrypt(reported));
            jsonObject.put("itgk_code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
            jsonObject.put("learnercode", JavaCipher.encrypt(learnercode));
            jsonObject.put("lat", JavaCipher.encrypt(lat));
            jsonObject.put("long", JavaCipher.encrypt(longitude));
            jsonObject.put("NewAddress", JavaCipher.encrypt(newaddress));
            // With no bucket data, Bucket and Name are still sent so the token's keys do not
            // change.
            if(bucketDataBean !=null){
                jsonObject.put("Bucket", JavaCipher.encrypt(bucketDataBean.getData().get(0).getBucket()));
                jsonObject.put("Name", JavaCipher.encrypt(bucketDataBean.getData().get(0).getName()));
            }else{
                jsonObject.put("Bucket", JavaCipher.encrypt(""));
                jsonObject.put("Name", JavaCipher.encrypt(""));
            }
            File file = AppUtils.getFileFromUri(context, signuri);

            // creates RequestBody instance from the image file.
            MediaType imageType = null;
            try {
                imageType = MediaType.get("image/*");
            } catch (IllegalArgumentException e) {

            }
            RequestBody fileRequest = RequestBody.create(imageType, file);
            HashMap<String, RequestBody> imageMap = new HashMap<>();
            imageMap.put("capimagesign\"; filename=\"" + file.getName(), fileRequest);
            imageMap.put("token", AppUtils.encryptToken(jsonObject.toString()));
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            apiInterface.wcdReportingByFace(UrlHelper.LEARNER_REPORTING_BY_FACE_LIVENESS, AppUtils.getAuthorization(sharedHelper.getUsername(),sharedHelper.getPassword()),imageMap).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == HttpsURLConnection.HTTP_OK) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LEARNER_REPORTING_BY_FACE_LIVENESS);
                    }else if(responseBean!=null){
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts itgkjson to LNR_TRANSFER_TO_ILEARN with the stored credentials. The result is handled
     * the same way as the reporting calls and is tagged ApiType.LNR_TRANSFER_TO_ILEARN.
     */
    public void LearnerTransferToIlearn(JSONObject itgkjson,boolean isProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // Create progress dialog......
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if(isProgress)
        progressDialog.show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // This call is not wrapped in a try, unlike the reporting methods. An exception while
        // building it reaches the caller, and itgkjson is passed as given, with no field
        // encryption in this method.
        apiInterface.withJsonObj(UrlHelper.LNR_TRANSFER_TO_ILEARN, AppUtils.getAuthorization(sharedHelper.getUsername(),sharedHelper.getPassword()), AppUtils.toRequestBody(itgkjson.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == HttpsURLConnection.HTTP_OK) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_TRANSFER_TO_ILEARN);
                }else if(responseBean !=null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                }else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /*
     * Sends requests through the Retrofit client and reports each result to the listener returned by
     * getLiveDataEvents(this). A parsed body with status 200 goes to onSuccess with an ApiType.
     * Everything else goes to onFailure with a message. The shared auth header comes from SharedHelper
     * unless a method takes its own key pair.
     */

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
        APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.CENTER_LOCATION_BY_DPO, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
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
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(yb, ApiType.ITGK_ADD_CENTER_LOCATION_ADDRESS);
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
        APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.CHECK_FACE_LIVENESS, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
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
        APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.CHECK_FACE_LIVENESS_VISITS, AppUtils.buildHeader(sharedHelper.getKeyName(), sharedHelper.getKeyValue()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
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

    /*
     * Wraps each backend call the same way: check connectivity, optionally show a progress dialog,
     * enqueue the Retrofit request, then report one outcome through getLiveDataEvents(this). Success
     * carries the response and an ApiType, so a shared listener can tell which request answered.
     * Failure carries only a message string.
     *
     * context:
     * Used for the connectivity check, the toast and the progress dialog in every method.
     */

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

    /*
     * Sends one authenticated request per public method and reports the outcome through
     * getLiveDataEvents(LiveDataBus.this). Every method has the same shape: return early when offline,
     * optionally show a progress dialog, enqueue the call, then in the callback dismiss the dialog and
     * report exactly one onSuccess or onFailure.
     */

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
         APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.CREATE_LIVE_SESSION_AWS,
                AppUtils.getAuthHeader(
                        sharedHelper.getUserName(),
                        sharedHelper.getToken()
                ),
                AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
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
         APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.GET_LIST_OF_LNR_ADDMISSION_SUMMURY_SP,
                AppUtils.getAuthHeader(
                        sharedHelper.getUserName(),
                        sharedHelper.getToken()
                ),
                AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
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
         APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.GET_LIST_OF_LNR_ADDMISSION_SUMMURY_SP_LNR,
                AppUtils.getAuthHeader(
                        sharedHelper.getUserName(),
                        sharedHelper.getToken()
                ),
                AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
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

    /*
     * Network request methods that fetch data from the server and deliver the results to the
     * caller's live data events.
     *
     * context:
     * Used for the network check, the toast string, and the progress dialog passed to
     * createProgressDialog.
     *
     * sharedHelper:
     * Supplies the session token and user id that go into the auth headers of every request.
     */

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
        Call<ResponseBean> call = apiInterface.withJsonObj(UrlHelper.GET_BATCH_LIST_ADMISSON_SUMMARY, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(jsonObject.toString()));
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
        Call<ResponseBean> call = apiInterface.withJsonObj(UrlHelper.LIVR_BATCH_LIST, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(jsonObject.toString()));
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
        Call<ResponseBean> call = apiInterface.withJsonObj(UrlHelper.GET_BATCH_LIST_LNR_TRANSFER, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(jsonObject.toString()));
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
        Call<ResponseBean> call = apiInterface.withJsonObj(UrlHelper.GET_CLOSE_VISIT_IMAGE, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(jsonObject.toString()));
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
        Call<ResponseBean> call = apiInterface.withJsonObj(UrlHelper.GET_LIST_OF_LNR_ADDMISSION_SUMMURY, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(jsonObject.toString()));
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
        Call<ResponseBean> call = apiInterface.withJsonObj(UrlHelper.GET_RESULT_LIVE_SESSION_AWS, AppUtils.createAuthHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(jsonObject.toString()));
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

    /*
     * Sends one network request per public method and reports the outcome through
     * getLiveDataEvents(this). A result is either onSuccess with the response and an ApiType tag, or
     * onFailure with a message string. Every method follows the same pattern: a network check, a
     * progress dialog, an enqueued call, then dismissing the dialog and delivering exactly one result.
     */

    /**
     * pageCode must not be null, because it is compared with equals inside the callback. Only "0"
     * tags the result as GET_ITGK_PASSBOOK; any other value, such as "1" or "2", tags it as
     * GET_ITGK_PASSBOOK_PAGINATION. Observers can therefore tell a first load from a follow-up
     * page.
     */
    public void getITGKPassbook(JSONObject sendPassbookObject, String pageCode, boolean showPrg) {

        // With no network this only shows a toast and returns. No listener callback fires, so a
        // caller waiting for onSuccess or onFailure hears nothing.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is created even when showPrg is false. It is shown only on request, and the
        // isShowing checks in the callbacks make dismissing a never-shown dialog a no-op.
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.withJsonObj(UrlHelper.GET_ITGK_PASSBOOK, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(sendPassbookObject.toString()));
        // enqueue runs the request off the main thread. Retrofit on Android delivers onResponse
        // and onFailure on the main thread, which is what lets the callbacks touch the dialog
        // directly.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                // The dialog is dismissed before any result is delivered, on every path. It is
                // closed whether the outcome is success, a server error or an exception.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                // Success here needs three things: a parsed body, status 200 inside that body, and
                // a non-empty data string. A body with status 200 but empty or null data goes to
                // onFailure with the body's own message.
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, pageCode.equals("0") ? ApiType.GET_ITGK_PASSBOOK : ApiType.GET_ITGK_PASSBOOK_PAGINATION);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
                    } else {
                        try {
                            // A null body means Retrofit could not give a parsed success body,
                            // usually for a non-2xx HTTP reply. The error body is read as text
                            // here, and it can be read only once. The server's "message" field is
                            // expected in it.
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            // This covers transport failures, where no HTTP response arrived at all, such as a
            // timeout, a refused connection or a cancelled call. The throwable's message is passed
            // through as the failure text.
            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * The request and result handling match getITGKPassbook, except that this method posts to
     * GET_ADDRESS_VISIT_IMAGE. It always tags success as GET_ADDRESS_VISIT_IMAGE.
     */
    public void getImagesOfAddressChangeVisit(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.withJsonObj(UrlHelper.GET_ADDRESS_VISIT_IMAGE, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(sendPassbookObject.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_ADDRESS_VISIT_IMAGE);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same flow as getImagesOfAddressChangeVisit, but against GET_GENERAL_VISIT_IMAGE. Empty data
     * on status 200 is still a failure.
     */
    public void getImagesOfGeneralVisit(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.withJsonObj(UrlHelper.GET_GENERAL_VISIT_IMAGE, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(sendPassbookObject.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_GENERAL_VISIT_IMAGE);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same flow as getImagesOfAddressChangeVisit, but against GET_NCR_VISIT_IMAGE. Empty data on
     * status 200 is still a failure.
     */
    public void getImagesOfNCRVisit(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.withJsonObj(UrlHelper.GET_NCR_VISIT_IMAGE, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(sendPassbookObject.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_NCR_VISIT_IMAGE);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same flow as getImagesOfAddressChangeVisit, but against GET_WCD_VISIT_IMAGE. Empty data on
     * status 200 is still a failure.
     */
    public void getImagesOfWCDVisit(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.withJsonObj(UrlHelper.GET_WCD_VISIT_IMAGE, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(sendPassbookObject.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_WCD_VISIT_IMAGE);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Posts to GET_IMAGE_FROM_LIVENESS and tags success with the same name.
     */
    public void getImagesS3Link(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.withJsonObj(UrlHelper.GET_IMAGE_FROM_LIVENESS, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(sendPassbookObject.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                // Unlike the visit-image methods, status 200 alone counts as success here. A 200
                // body with empty data reaches onSuccess, so listeners for GET_IMAGE_FROM_LIVENESS
                // must handle empty data themselves.
                if (data != null && data.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_IMAGE_FROM_LIVENESS);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Posts sentDataObject to LIVR_SUMMARY_REPORT using the session token and user id from
     * sharedHelper.
     */
    public void getLIVRSummaryReport(JSONObject sentDataObject, boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.withJsonObj(UrlHelper.LIVR_SUMMARY_REPORT, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(sentDataObject.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                // Status 200 is enough here too; the data field is not checked for emptiness
                // before onSuccess.
                if (data != null && data.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.LIVR_SUMMARY_REPORT);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Takes no request body. It authenticates with the learner token and learner user id from
     * lnrSharedHelper, not the session values used by the other methods.
     */
    public void getLNRDashboardAssessmentScoreDetails(boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.getLNRDashboardAssessmentScoreDetails(UrlHelper.GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS, AppUtils.getHeaders(lnrSharedHelper.getLnrToken(), lnrSharedHelper.getLnrUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS);
                } else {
                    // A parsed body with a status other than 200 always reports the fixed text "No
                    // data found". The server's message in that body is ignored, unlike the
                    // methods above.
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });

    }

    /**
     * Same endpoint family as getLNRDashboardAssessmentScoreDetails, but driven by a learnerCode
     * passed in. It authenticates with the session token and user id from sharedHelper instead of
     * the learner credentials.
     */
    public void getLNRDashboardAssessmentScoreDetailsITGK(String learnerCode, boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        // The body holds a single field, LearnerCode, whose value is what JavaCipher.encrypt
        // returns for learnerCode, not the raw code.
        JSONObject object = new JSONObject();
        try {
            object.put("LearnerCode", JavaCipher.encrypt(learnerCode));
        } catch (JSONException e) {
            // JSONException is rethrown unchecked. A body-building failure therefore stops the
            // method before any request is sent, instead of sending a body without LearnerCode.
            throw new RuntimeException(e);
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.getLNRDashboardAssessmentScoreDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS_ITGK, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(object.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200) {
                    // Success is tagged with the same ApiType as
                    // getLNRDashboardAssessmentScoreDetails. Observers cannot tell from the tag
                    // which of the two requests produced it.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });

    }

    /**
     * Fetches GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS with no body, authenticated
     * with lnrSharedHelper's learner token and learner user id.
     */
    public void getLNRDashboardCorrectionBeforeFinalExamDetails(boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.getLNRDashboardCorrectionBeforeFinalExamDetails(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS, AppUtils.getHeaders(lnrSharedHelper.getLnrToken(), lnrSharedHelper.getLnrUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS);
                } else {
                    if (data != null) {
                        // A parsed body with a status other than 200 reports the fixed text "No
                        // data found", whatever message the server put in that body.
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });

    }

    /**
     * Same pattern as getLNRDashboardAssessmentScoreDetailsITGK. It sends the encrypted
     * LearnerCode with session credentials from sharedHelper to the correction-before-final-exam
     * ITGK endpoint.
     */
    public void getLNRDashboardCorrectionBeforeFinalExamDetailsITGK(String learnerCode, boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("LearnerCode", JavaCipher.encrypt(learnerCode));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.getLNRDashboardCorrectionBeforeFinalExamDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS_ITGK, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(object.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200) {
                    // Success reuses GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS as its
                    // tag, the same one used by getLNRDashboardCorrectionBeforeFinalExamDetails.
                    // Listeners see both results under one ApiType.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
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
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });

    }

    /*
     * Sends the learner-dashboard requests and passes each result on through getLiveDataEvents(this),
     * either as onSuccess with the response and an ApiType or as onFailure with a message. Methods
     * without a suffix send the lnrSharedHelper login and token. The ITGK methods send the
     * sharedHelper login and token, plus a learner code.
     */

    /**
     * Fetches correction and duplicate certificate details for the learner whose login is held in
     * lnrSharedHelper.
     */
    public void getLNRDashboardCorrectionDuplicateCerDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            // The dialog is built even when isLoader is false. The isShowing checks in both
            // callbacks then make dismissal a no-op.
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            // No request body is sent, so the only thing that tells the learners apart is the
            // login id and access token in the headers.
            apiRequestInterface.getLNRDashboardCorrectionDuplicateCerDetails(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // The dialog is dismissed first so that it closes on every outcome before any
                    // observer reacts to the result.
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // Retrofit leaves body() null for non-2xx replies and fills errorBody()
                    // instead, so the else branch below handles HTTP errors.
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // This is the status field inside the body, not the HTTP code. Any other
                        // value, such as 404 inside an HTTP 200 reply, becomes the fixed text "No
                        // data found", and the server's own message is dropped.
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            // This expects an error body shaped like {"message": "..."}. A
                            // non-JSON body, a missing "message" key or a null errorBody all end
                            // in the catch below.
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            // The exception message may be null, so observers must accept a null
                            // failure text.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // Throwable.getMessage() can be null here as well.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            // Offline, only a toast is shown and no onFailure is sent, so an observer waiting on
            // this call receives no event.
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Runs the same lookup for a given learner code, using the sharedHelper login instead of the
     * learner's own.
     */
    public void getLNRDashboardCorrectionDuplicateCerDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            // The dialog is already showing at this point, so an exception thrown while the body
            // is built leaves it open.
            JSONObject jsonObject = new JSONObject();
            try {
                // The code is passed through JavaCipher.encrypt before it is placed in the body,
                // which the server receives as {"LearnerCode": <encrypted value>}.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                // JSONObject.put throws only for a null key or a non-finite number. With this
                // constant key and a string value, the rethrow is not expected to run.
                throw new RuntimeException(e);
            }

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            // The JSON text is sent as the request body through AppUtils.toRequestBody.
            apiRequestInterface.getLNRDashboardCorrectionDuplicateCerDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This reports the same ApiType as the learner-login variant, so a
                            // single observer branch handles both.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches correction history for the lnrSharedHelper learner. Success, failure and offline
     * handling match getLNRDashboardCorrectionDuplicateCerDetails.
     */
    public void getLNRDashboardCorrectionHistoryDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            // Only the headers identify the learner. No body is sent.
            apiRequestInterface.getLNRDashboardCorrectionHistoryDetails(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches correction history for a given learner code under the sharedHelper login.
     */
    public void getLNRDashboardCorrectionHistoryDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            JSONObject jsonObject = new JSONObject();
            try {
                // The learner code is encrypted before it is sent, as in the other ITGK calls.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardCorrectionHistoryDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This shares GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS with the
                            // learner-login call.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches final exam marks for the lnrSharedHelper learner. Handling matches the other
     * learner-login calls.
     */
    public void getLNRDashboardFinalExamMarksDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardFinalExamMarksDetails(UrlHelper.GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            // The "message" field of the error body is used when it parses.
                            // Otherwise the exception text is used.
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches final exam marks for a given learner code under the sharedHelper login.
     */
    public void getLNRDashboardFinalExamMarksDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            JSONObject jsonObject = new JSONObject();
            try {
                // The learner code is encrypted before it is sent, as in the other ITGK calls.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardFinalExamMarksDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This shares GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS with the
                            // learner-login call.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches ITGK details for the lnrSharedHelper learner. Handling matches the other
     * learner-login calls.
     */
    public void getLNRDashboardITGKDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardITGKDetails(UrlHelper.GET_LNR_DASHBOARD_ITGK_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_ITGK_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches ITGK details for a given learner code under the sharedHelper login.
     */
    public void getLNRDashboardITGKDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            JSONObject jsonObject = new JSONObject();
            try {
                // The learner code is encrypted before it is sent, as in the other ITGK calls.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardITGKDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_ITGK_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This shares GET_LNR_DASHBOARD_ITGK_DETAILS with the learner-login
                            // call.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_ITGK_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches payment details for the lnrSharedHelper learner. Handling matches the other
     * learner-login calls.
     */
    public void getLNRDashboardPaymentDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            // The URL constant and the ApiType both carry the name
            // GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS, and observers must match that exact name.
            apiRequestInterface.getLNRDashboardPaymentDetails(UrlHelper.GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches payment details for a given learner code under the sharedHelper login.
     */
    public void getLNRDashboardPaymentDetailsITGK(String LearnerCode, boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            JSONObject jsonObject = new JSONObject();
            try {
                // The learner code is encrypted before it is sent, as in the other ITGK calls.
                jsonObject.put("LearnerCode", JavaCipher.encrypt(LearnerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardPaymentDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS_ITGK, AppUtils.buildHeaders(sharedHelper.getLoginId(), sharedHelper.getAccessToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus() == 200) {
                            // This shares GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS with the
                            // learner-login call.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches personal details for the lnrSharedHelper learner. No ITGK variant of this call
     * exists in the class.
     */
    public void getLNRDashboardPersonalDetails(boolean isLoader) {

        if (AppUtils.isNetworkAvailable(context)) {
            final Dialog pd = AppUtils.createProgressDialog(this.context);
            if (isLoader)
                pd.show();

            APIInterface apiRequestInterface = APIClient.getClient().create(APIInterface.class);
            apiRequestInterface.getLNRDashboardPersonalDetails(UrlHelper.GET_LNR_DASHBOARD_PERSONAL_DETAILS, AppUtils.buildHeaders(lnrSharedHelper.getLoginId(), lnrSharedHelper.getAccessToken())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ResponseBean response1 = response.body();
                    if (response1 != null) {
                        // Body status 200 is the only success. Every other value is reported as
                        // "No data found".
                        if (response1.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response1, ApiType.GET_LNR_DASHBOARD_PERSONAL_DETAILS);
                        } else {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        }
                    } else {
                        JSONObject jObjError = null;
                        try {
                            // The "message" field of the error body is used when it parses.
                            // Otherwise the exception text, which may be null, is used.
                            jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });

        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /*
     * Every public method follows one pattern. It checks connectivity, builds a progress dialog and
     * shows it only when value is true, then enqueues a single Retrofit call. Once a call is enqueued,
     * exactly one onSuccess or onFailure event reaches getLiveDataEvents. Success events carry an
     * ApiType so one listener can tell the responses apart. Retrofit delivers these callbacks on the
     * Android main thread, which is why the dialog can be dismissed directly inside them.
     */

    public void getLNRDashboardPersonalDetailsITGK(String param, boolean value) {
        // With no network the method returns after the toast. No request is made and no success or
        // failure event is raised, so a listener that waits for a result gets nothing.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        // The dialog is built even when value is false. The isShowing() checks in the callbacks
        // make the dismiss a no-op in that case.
        if (value) progressDialog.show();

        JSONObject jsData = new JSONObject();
        try {
            // Only the value is encrypted; the JSON key stays plain text. A JSONException is
            // rethrown unchecked, so the method throws before any request is enqueued.
            jsData.put("LearnerCode", JavaCipher.encrypt(param));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .getLNRDashboardPersonalDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_PERSONAL_DETAILS_ITGK, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                        AppUtils.getRequestBody(jsData.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                // A null body means Retrofit found no parsable success body, usually a non-2xx
                // HTTP reply. That case falls through to the errorBody branch.
                ResponseBean respons = response.body();
                // This 200 is the status field inside ResponseBean, not the HTTP code. A 2xx reply
                // whose bean carries another status still goes to onFailure.
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LNR_DASHBOARD_PERSONAL_DETAILS);
                } else if (respons != null) {
                    // For this call the server's own message is not passed on. Any bean status
                    // other than 200 is reported with the fixed text "No data found".
                    getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                } else {
                    try {
                        // The error body is read as JSON and its "message" field is reported. If
                        // errorBody is null, unreadable, not JSON, or has no "message" key, the
                        // exception's message is reported instead, and that may itself be null.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // Transport failures such as a timeout or no route to the host end up here, not in
                // onResponse. Only the throwable's message is forwarded.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getLNRDashboardSPDetails(boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .getLNRDashboardSPDetails(UrlHelper.GET_LNR_DASHBOARD_SP_DETAILS, AppUtils.getHeaderMap(lnrSharedHelper.getToken(), lnrSharedHelper.getUserId()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LNR_DASHBOARD_SP_DETAILS);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getLNRDashboardSPDetailsITGK(String param, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        JSONObject jsData = new JSONObject();
        try {
            jsData.put("LearnerCode", JavaCipher.encrypt(param));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .getLNRDashboardSPDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_SP_DETAILS_ITGK, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                        AppUtils.getRequestBody(jsData.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LNR_DASHBOARD_SP_DETAILS);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getLearnerDetailByPinID(JSONObject data, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        // The request body is built from data by AppUtils.toRequestBody. Headers come from the
        // sharedHelper session.
        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.GET_LERNER_DETAILS_BY_PIN, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                AppUtils.toRequestBody(data.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LERNER_DETAILS_BY_PIN);
                } else if (respons != null) {
                    // Unlike the dashboard calls, a non-200 bean status here forwards the server's
                    // message, which may be null or empty.
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getListOfLearnerTransferiLearn(JSONObject data, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.GET_LIST_OF_LNR_TRANSFER_ILEARN, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                AppUtils.toRequestBody(data.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LIST_OF_LNR_TRANSFER_ILEARN);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * The OTP request carries no header map, so it does not depend on a stored token or user id.
     */
    public void getOtpAppLogin(String loginId, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        JSONObject data = new JSONObject();
        try {
            // If encryption or put fails, the exception is only printed. The request is still sent
            // with whatever the JSON holds, possibly an empty object.
            data.put("User_LoginId", JavaCipher.encrypt(loginId));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .loginCP(UrlHelper.GET_OTP_APP_LOGIN, AppUtils.getRequestBody(data.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                // Success also needs a non-empty data field. A 200 status with null or "" data is
                // reported through onFailure with the bean's message.
                if (respons != null && respons.getStatus() == 200 && !TextUtils.isEmpty(respons.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_OTP_APP_LOGIN);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getReasonListForCloseVisit(boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .spFillMunicipalType(UrlHelper.GET_REASON_LIST,
                        AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                // Same rule as the OTP call: status 200 with empty data counts as a failure.
                if (respons != null && respons.getStatus() == 200 && !TextUtils.isEmpty(respons.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_REASON_LIST);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void itgkAddCenterLocation(String latitude, String longitude, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        JSONObject data = new JSONObject();
        try {
            // All three values are encrypted separately. If one of them throws, the later fields
            // are never added. The request is still sent with only the fields put before the
            // exception.
            data.put("latitude", JavaCipher.encrypt(latitude));
            data.put("longitude", JavaCipher.encrypt(longitude));
            // The ITGK code comes from the stored session, not from the caller.
            data.put("ITGK_Code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .itgkAddCenterLocation(UrlHelper.ITGK_ADD_CENTER_LOCATION, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                        AppUtils.getRequestBody(data.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200 && !TextUtils.isEmpty(respons.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.ITGK_ADD_CENTER_LOCATION);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * All four image Uris must resolve to files. Each one is converted and wrapped in a request
     * body, and its name is read, so no image can be left out.
     */
    public void itgkAddSummerActivity(String txtActName, String txtaddress, String txtActDate, Uri img1, Uri img2, Uri img3, Uri img4, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        // Everything from building the JSON to enqueueing the call sits in one try. An exception
        // anywhere in it is only printed, and then no request is enqueued and no event reaches the
        // listener.
        try {
            JSONObject data = new JSONObject();
            data.put("txtActName", JavaCipher.encrypt(txtActName));
            data.put("txtaddress", JavaCipher.encrypt(txtaddress));
            data.put("txtactdate", JavaCipher.encrypt(txtActDate));

            File file1 = AppUtils.getFileFromUri(context, img1);
            File file2 = AppUtils.getFileFromUri(context, img2);
            File file3 = AppUtils.getFileFromUri(context, img3);
            File file4 = AppUtils.getFileFromUri(context, img4);

            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), file1);
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("image/*"), file2);
            RequestBody requestFile3 = RequestBody.create(MediaType.parse("image/*"), file3);
            RequestBody requestFile4 = RequestBody.create(MediaType.parse("image/*"), file4);

            // Keys must stay distinct. In a HashMap a repeated key replaces the earlier part
            // instead of adding a second one.
            HashMap<String, RequestBody> map = new HashMap<>();
            // The key ends the part name early. The quote and semicolon close the name, so a
            // filename attribute follows it when the name is written into the part's form-data
            // header. For example, with photo.jpg the header reads name="ActivityImg1";
            // filename="photo.jpg". A file name that contains a quote would break this header.
            map.put("ActivityImg1\"; filename=\"" + file1.getName(), requestFile1);
            map.put("ActivityImg2\"; filename=\"" + file2.getName(), requestFile2);
            map.put("ActivityImg3\"; filename=\"" + file3.getName(), requestFile3);
            map.put("ActivityImg4\"; filename=\"" + file4.getName(), requestFile4);
            // The encrypted text fields travel as one JSON part named "token". This is separate
            // from the auth token in the headers.
            map.put("token", AppUtils.getRequestBody(data.toString()));

            Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                    .itgkAddSummerActivity(UrlHelper.ITGK_ADD_SUMMER_ACTIVITY, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                            map);

            signinCall.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();

                    ResponseBean respons = response.body();
                    // Here a 200 bean status is enough; data is not required to be non-empty.
                    if (respons != null && respons.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.ITGK_ADD_SUMMER_ACTIVITY);
                    } else if (respons != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception ex) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void itgkAddressNameChangeReceiptDownload(String param, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        JSONObject jsData = new JSONObject();
        try {
            // The reference number goes in encrypted under fld_ref_no. A JSONException is rethrown
            // before any request is made.
            jsData.put("fld_ref_no", JavaCipher.encrypt(param));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .itgkAddressNameChangeReceiptDownload(UrlHelper.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_DOWNLOAD, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                        AppUtils.getRequestBody(jsData.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    // The receipt content comes back inside the success bean. Reading it is left
                    // to the listener.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_DOWNLOAD);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /*
     * Wraps each backend endpoint in one method. Each method checks connectivity, can show a progress
     * dialog, sends encrypted parameters through Retrofit and reports the result to the listener from
     * getLiveDataEvents. Successes carry an ApiType, so one listener can tell the calls apart.
     * Failures carry only a message, so the listener cannot tell which call failed.
     */

    /**
     * Sends the encrypted value under the key "flag" and reports
     * ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_LIST on success. The other single-value methods
     * below follow the same flow with a different key and ApiType.
     */
    public void itgkAddressNameChangeReceiptList(String value, boolean isDialogShown) {
        // When offline, only a toast is shown. The listener receives neither onSuccess nor
        // onFailure, so a screen waiting on a callback keeps waiting.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is created even when it will not be shown, because both callbacks capture it.
        // The isShowing checks make dismissal a no-op when isDialogShown is false.
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            // Every value goes through JavaCipher before it is put into the JSON, so each field is
            // sent as cipher text.
            params.put("flag", JavaCipher.encrypt(value));
        } catch (JSONException e) {
            // This is thrown on the calling thread before the request is built, so no request is
            // sent and no callback fires.
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAddressNameChangeReceiptList(UrlHelper.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_LIST, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                // Success needs both a parsed body and a status field of 200 inside it. The HTTP
                // code alone is not enough.
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_LIST);
                } else if (responseBean != null) {
                    // A parsed body with any other status is reported with the server's own
                    // message.
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        // A null body means the HTTP call did not succeed or returned nothing. The
                        // message is then read from the error body, which is expected to be JSON
                        // with a "message" key.
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        // This is reached when the error body is missing, is not JSON or lacks
                        // "message". The exception's message is passed on and may be null.
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // Network and conversion failures land here. t.getMessage() may be null, so
                // listeners must accept a null message.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the encrypted value under "Course_Code".
     */
    public void itgkAdmissionFeeReceiptBatch(String value, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("Course_Code", JavaCipher.encrypt(value));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAdmissionFeeReceiptBatch(UrlHelper.ITGK_ADMISSION_FEE_RECEIPT_BATCH, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADMISSION_FEE_RECEIPT_BATCH);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * This is the only call here without a request body; the server gets just the auth headers.
     */
    public void itgkAdmissionFeeReceiptCourse(boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        // Headers are built from the stored token and user id at call time, so each call uses
        // whatever values are stored at that moment.
        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAdmissionFeeReceiptCourse(UrlHelper.ITGK_ADMISSION_FEE_RECEIPT_COURSE, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADMISSION_FEE_RECEIPT_COURSE);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the encrypted value under "Admission_Code".
     */
    public void itgkAdmissionFeeReceiptDownload(String value, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("Admission_Code", JavaCipher.encrypt(value));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAdmissionFeeReceiptDownload(UrlHelper.ITGK_ADMISSION_FEE_RECEIPT_DOWNLOAD, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADMISSION_FEE_RECEIPT_DOWNLOAD);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * The course and batch codes are encrypted separately and sent as two fields, "Course_Code"
     * and "Batch_Code".
     */
    public void itgkAdmissionFeeReceiptSummary(String c_code, String b_code, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("Course_Code", JavaCipher.encrypt(c_code));
            params.put("Batch_Code", JavaCipher.encrypt(b_code));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAdmissionFeeReceiptSummary(UrlHelper.ITGK_ADMISSION_FEE_RECEIPT_SUMMARY, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADMISSION_FEE_RECEIPT_SUMMARY);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the admission form as a multipart request. Every text field goes into one JSON part
     * named "token". The photo, signature and resume go as file parts, each only when it is
     * non-null. Success also needs a non-empty data field.
     */
    public void itgkApplyAdmission(String lname, String parent, String idproof, String coursecode, String coursename, String batchcode, String batchname, String idno, String dob, String isaadhar, String mothertongue, String medium, String gender, String maritaltype, String medium_of_study, String district, String tehsil, String address, String pincode, String resiph, String mobile, String qualification, String learnertype, String physicallychallenged, String gpfno, String email, String jobqualification, String jobdistrict, String jobemail, String jobskills, String jobconsent, Uri photo, Uri sign, File resume, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("lname", JavaCipher.encrypt(lname));
            params.put("parent", JavaCipher.encrypt(parent));
            params.put("idproof", JavaCipher.encrypt(idproof));
            params.put("coursecode", JavaCipher.encrypt(coursecode));

            params.put("coursename", JavaCipher.encrypt(coursename));
            params.put("batchcode", JavaCipher.encrypt(batchcode));
            params.put("batchname", JavaCipher.encrypt(batchname));
            params.put("idno", JavaCipher.encrypt(idno));

            params.put("dob", JavaCipher.encrypt(dob));
            params.put("isaadhar", JavaCipher.encrypt(isaadhar));
            params.put("mothertongue", JavaCipher.encrypt(mothertongue));
            params.put("medium", JavaCipher.encrypt(medium));

            params.put("gender", JavaCipher.encrypt(gender));
            params.put("maritaltype", JavaCipher.encrypt(maritaltype));
            params.put("medium_of_study", JavaCipher.encrypt(medium_of_study));
            params.put("district", JavaCipher.encrypt(district));

            params.put("tehsil", JavaCipher.encrypt(tehsil));
            params.put("address", JavaCipher.encrypt(address));
            params.put("pincode", JavaCipher.encrypt(pincode));
            // The residential phone is optional. When it is null or empty, it is sent as an empty
            // string instead of being passed to JavaCipher. Email below is handled the same way,
            // and every other field is always encrypted.
            params.put("resiph", TextUtils.isEmpty(resiph) ? "" : JavaCipher.encrypt(resiph));

            params.put("mobile", JavaCipher.encrypt(mobile));
            params.put("qualification", JavaCipher.encrypt(qualification));
            params.put("learnertype", JavaCipher.encrypt(learnertype));
            params.put("physicallychallenged", JavaCipher.encrypt(physicallychallenged));

            params.put("GPFno", JavaCipher.encrypt(gpfno));
            params.put("email", TextUtils.isEmpty(email) ? "" : JavaCipher.encrypt(email));
            params.put("jobqualification", JavaCipher.encrypt(jobqualification));
            params.put("jobdistrict", JavaCipher.encrypt(jobdistrict));

            params.put("jobemail", JavaCipher.encrypt(jobemail));
            params.put("jobskills", JavaCipher.encrypt(jobskills));
            params.put("jobconsent", JavaCipher.encrypt(jobconsent));

            // mediaType is shared by the three file parts. Each block assigns it just before its
            // own create call, so a block that is moved or split needs its assignment moved with
            // it.
            MediaType mediaType = null;
            File _photo = null;
            RequestBody requestPhotoBody = null;
            if(photo != null) {
                // The photo and signature arrive as Uris and are turned into Files first. The
                // resume is already a File.
                _photo = AppUtils.getFileFromUri(context, photo);
                try {
                    mediaType = MediaType.parse("image/*");
                } catch (IllegalArgumentException e) {
                    // Do nothing
                }
                // A file-backed body reads the file when the request is written. The file must
                // therefore still exist when the enqueued call runs.
                requestPhotoBody = RequestBody.create(mediaType, _photo);
            }

            File _sign = null;
            RequestBody requestSignBody = null;
            if(sign != null) {
                _sign = AppUtils.getFileFromUri(context, sign);
                try {
                    mediaType = MediaType.parse("image/*");
                } catch (IllegalArgumentException e) {
                    // Do nothing
                }
                requestSignBody = RequestBody.create(mediaType, _sign);
            }

            RequestBody requestResumeBody = null;
            if(resume != null) {
                try {
                    mediaType = MediaType.parse("*/*");
                } catch (IllegalArgumentException e) {
                    // Do nothing
                }
                requestResumeBody = RequestBody.create(mediaType, resume);
            }

            // Parts are added only for files that were given. An admission without a photo,
            // signature or resume still sends the "token" part.
            Map<String, RequestBody> map = new HashMap<>();

            // The key ends the part name with a quote and appends a filename attribute, so the
            // part's Content-Disposition header also carries the file's name. For example, a photo
            // "a.jpg" gives the key PhotoImage"; filename="a.jpg. File names must not contain a
            // double quote, because it would end the attribute early.
            if(requestPhotoBody != null)
                map.put("PhotoImage\"; filename=\"" + _photo.getName(), requestPhotoBody);

            if(requestSignBody != null)
                map.put("SignImage\"; filename=\"" + _sign.getName(), requestSignBody);

            if(requestResumeBody != null)
                map.put("resume\"; filename=\"" + resume.getName(), requestResumeBody);

            // This "token" part holds the form fields as one JSON string. It is separate from the
            // auth token sent in the headers.
            map.put("token", AppUtils.toRequestBody(params.toString()));

            Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkApplyAdmission(UrlHelper.ITGK_APPLY_ADMISSION, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), map);
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    ResponseBean responseBean = response.body();
                    // Unlike the receipt calls, a 200 status with empty data counts as a failure
                    // and is reported with the server's message.
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_APPLY_ADMISSION);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject json = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }

            });
        } catch (Exception e) {
            // Any exception before the call is enqueued, such as a failed Uri-to-File conversion,
            // is only printed. The listener then gets no callback at all.
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other methods, a failure while filling the parameters is only logged. The request
     * is still sent with the fields added so far.
     */
    public void itgkApplyEOI(String Eoi_Code, String Course_Code, String Course_Name, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("Eoi_Code", JavaCipher.encrypt(Eoi_Code));
            params.put("Course_Code", JavaCipher.encrypt(Course_Code));
            params.put("Course_Name", JavaCipher.encrypt(Course_Name));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkApplyEOI(UrlHelper.ITGK_APPLY_EOI, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                // As in itgkApplyAdmission, success also needs a non-empty data field.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_APPLY_EOI);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the encrypted value under "cid".
     */
    public void itgkBlockPenaltyPaymentGSTInvoiceDownload(String value, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("cid", JavaCipher.encrypt(value));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkBlockPenaltyPaymentGSTInvoiceDownload(UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_DOWNLOAD, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_DOWNLOAD);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * fd and td are sent as "startdate" and "enddate". Their text is encrypted as given, with no
     * date parsing or checking here.
     */
    public void itgkBlockPenaltyPaymentGSTInvoiceList(String fd, String td, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("startdate", JavaCipher.encrypt(fd));
            params.put("enddate", JavaCipher.encrypt(td));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkBlockPenaltyPaymentGSTInvoiceList(UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_LIST, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_LIST);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /*
     * Makes the app's authenticated API calls and reports each outcome through
     * getLiveDataEvents(this). Success goes to onSuccess with the response body and an ApiType tag,
     * and failure goes to onFailure with a message string. Every enqueued call ends in exactly one of
     * the two. Failures carry no ApiType, so a listener with several calls in flight cannot tell which
     * one failed.
     *
     * sharedHelper:
     * Supplies the auth key and token for the request headers on every call.
     *
     * context:
     * Used for the network check, messages and progress dialogs, so it must be a context that can
     * show a Dialog.
     */

    /**
     * Starts a block penalty payment. All four values are sent encrypted, and a success event is
     * raised only for status 200 with non-empty data.
     */
    public void itgkBlockPenaltyPaymentInitiate(String itgk_code, String amount, String code, String gateway, boolean showDialog) {
        // With no network the method only shows a message and returns. No dialog is shown, no
        // request is sent and neither onSuccess nor onFailure fires, so a caller waiting on the
        // listener hears nothing.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // A dialog is built even when showDialog is false. The isShowing() checks in both
        // callbacks make dismiss a no-op in that case. Each call owns its own dialog, so
        // overlapping calls do not close each other's.
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        // An exception while encrypting or adding a field is only printed. The request still goes
        // out with whatever fields were added before it.
        try {
            jsonObject.put("itgk_code", JavaCipher.encrypt(itgk_code));
            jsonObject.put("amount", JavaCipher.encrypt(amount));
            jsonObject.put("code", JavaCipher.encrypt(code));
            jsonObject.put("gateway", JavaCipher.encrypt(gateway));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The URL is always the Razorpay initiate one, whatever gateway holds; the gateway value
        // reaches the server only inside the encrypted gateway field. The auth key and token are
        // read from SharedHelper at call time, so a refreshed token applies from the next call.
        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkBlockPenaltyPaymentInitiate(UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_INITIATE_RAZOR_PAY, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()), AppUtils.toRequestBody(jsonObject.toString()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                // A 200 status is not enough here. A null or empty data string also goes to
                // onFailure, carrying the server's own message.
                if (object != null && object.getStatus() == 200 && !TextUtils.isEmpty(object.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_INITIATE);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(object.getMessage());
                    } else {

                        // Retrofit leaves body() null for a non-2xx reply, so the message is read
                        // from the error body, expected as JSON with a "message" key. string()
                        // consumes the stream, so it can be read only once. If the error body is
                        // absent, is not JSON or lacks the key, the exception's message is
                        // forwarded instead, and that message may be null.
                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Transport errors, and bodies Retrofit could not convert, arrive here instead of
                // onResponse. The Throwable's message can be null.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Lists block penalty payments. The flow matches the initiate call, but there is no request
     * body, and success still requires status 200 with non-empty data.
     */
    public void itgkBlockPenaltyPaymentList(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkBlockPenaltyPaymentList(UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_LIST, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200 && !TextUtils.isEmpty(object.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_LIST);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(object.getMessage());
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Reports a completed block penalty payment. gateway must not be null, since equalsIgnoreCase
     * is called on it before the request is built. "payu" in any letter case selects the PayU URL
     * and the encrypted body. Any other value selects the Razorpay URL with rzp_data sent
     * unchanged. ITGK_Code, transactionId_rkcl and payu_data only matter for PayU, and rzp_data
     * only for the other gateway.
     */
    public void itgkBlockPenaltyPaymentSuccess(String ITGK_Code, String payu_data, String transactionId_rkcl, String rzp_data, String gateway, boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        // PayU sends an encrypted JSON body; any other gateway passes its payload through as is
        JSONObject jsonObject = new JSONObject();
        try {
            if (gateway.equalsIgnoreCase("payu")) {
                jsonObject.put("ITGK_Code", JavaCipher.encrypt(ITGK_Code));
                jsonObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId_rkcl));
                jsonObject.put("payu_data", JavaCipher.encrypt(payu_data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same "payu" test appears three times: for the body, the URL and the payload choice.
        // Changing one without the others would send the PayU body to the Razorpay URL, or
        // rzp_data to the PayU URL.
        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class)
                .itgkBlockPenaltyPaymentSuccess(gateway.equalsIgnoreCase("payu") ? UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_SUCCESS : UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_SUCCESS_RAZOR_PAY
                        , AppUtils.getHeaders(sharedHelper.getAuthKey(),
                                sharedHelper.getAuthToken()), AppUtils.toRequestBody(gateway.equalsIgnoreCase("payu") ? jsonObject.toString() : rzp_data));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200 && !TextUtils.isEmpty(object.getData())) {
                    // Both gateways report success under one ApiType, so the listener cannot tell
                    // which gateway was used from the tag.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_SUCCESS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(object.getMessage());
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Fetches the address and name change log with no request body, under the CD response rules:
     * status 200 alone is success.
     */
    public void itgkCDAddressNameChangeLog(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDAddressNameChangeLog(UrlHelper.ITGK_CD_ADDRESS_NAME_CHANGE_LOG, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                // For these CD lookups a 200 status alone counts as success, even with empty data,
                // so the listener must handle an empty data string. Any other status drops the
                // server's message and reports the fixed text "No data found".
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_ADDRESS_NAME_CHANGE_LOG);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Sends year and typeyear encrypted. Unlike the other calls, a JSONException while building
     * the body is rethrown to the caller as a RuntimeException. In that case no request is sent
     * and no listener callback fires.
     */
    public void itgkCDAdmissionDetails(String year, String typeyear, boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("year", JavaCipher.encrypt(year));
            jsonObject.put("typeyear", JavaCipher.encrypt(typeyear));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDAdmissionDetails(UrlHelper.ITGK_CD_ADMISSION_DETAILS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()), AppUtils.toRequestBody(jsonObject.toString()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_ADMISSION_DETAILS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Fetches the admission renewal cycle with no request body, under the CD response rules.
     */
    public void itgkCDAdmissionRenewalCycler(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDAdmissionRenewalCycler(UrlHelper.ITGK_CD_ADMISSION_RENEWAL_CYCLE, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_ADMISSION_RENEWAL_CYCLE);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Fetches bank details with no request body, under the CD response rules.
     */
    public void itgkCDBankDetails(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDBankDetails(UrlHelper.ITGK_CD_BANK_DETAILS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_BANK_DETAILS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Fetches the block and unblock status with no request body, under the CD response rules.
     */
    public void itgkCDBlockUnblockStatus(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDBlockUnblockStatus(UrlHelper.ITGK_CD_BLOCK_UNBLOCK_STATUS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_BLOCK_UNBLOCK_STATUS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Fetches computer resource details with no request body, under the CD response rules.
     */
    public void itgkCDComputerResourceDetails(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDComputerResourceDetails(UrlHelper.ITGK_CD_COMPUTER_RESOURCE_DETAILS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_COMPUTER_RESOURCE_DETAILS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Fetches the email and mobile update log with no request body, under the CD response rules.
     */
    public void itgkCDEmailMobileUpdateLog(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDEmailMobileUpdateLog(UrlHelper.ITGK_CD_EMAIL_MOBILE_UPDATE_LOG, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_EMAIL_MOBILE_UPDATE_LOG);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Fetches HR details with no request body, under the CD response rules.
     */
    public void itgkCDHRDetails(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDHRDetails(UrlHelper.ITGK_CD_HR_DETAILS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_HR_DETAILS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /*
     * Each public method sends one API request and passes the outcome to the listener returned by
     * getLiveDataEvents. A success carries an ApiType so one listener can tell the calls apart. A
     * failure carries only a message string, so failures from different calls look the same.
     */

    /**
     * Fetches ITGK details and reports success as ApiType.ITGK_CD_ITGK_DETAILS. The itgkCD methods
     * below follow the same steps, each with its own URL and ApiType.
     */
    public void itgkCDItgkDetails(boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // The auth header is rebuilt from SharedHelper on every call, so a changed user name
            // or token applies to the next request.
            Call<ResponseBean> call = apiInterface.itgkCDItgkDetails(UrlHelper.ITGK_CD_ITGK_DETAILS, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // The dialog is always created but only shown when requested, so this check
                    // skips a dialog that never appeared. It is dismissed before the listener is
                    // called, so it cannot cover any UI the listener opens.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // There are three outcomes. A body with status 200 is a success. A body with
                    // any other status is reported as "No data found", and the server's message is
                    // dropped. No body at all means the error body is read instead.
                    if (response.body() != null && response.body().getStatus() == 200) {
                        // getLiveDataEvents is called when the response arrives, not when the
                        // request is made.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CD_ITGK_DETAILS);
                    } else if (response.body() != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            // The error body must be JSON with a "message" key. A null error body,
                            // text that is not JSON, or a missing key throws. That case is
                            // reported with the exception's own message, which can be null.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // The throwable's message is passed on unchanged and can be null.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            // When offline, the method only shows a toast. The listener gets neither onSuccess nor
            // onFailure, so callers must not wait on a callback here.
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Same flow as itgkCDItgkDetails; success is tagged ITGK_CD_LOCATION_DETAILS.
     */
    public void itgkCDLocationDetails(boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkCDLocationDetails(UrlHelper.ITGK_CD_LOCATION_DETAILS, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CD_LOCATION_DETAILS);
                    } else if (response.body() != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Same flow as itgkCDItgkDetails; success is tagged ITGK_CD_PREMISES_DETAILS.
     */
    public void itgkCDPremisesDetails(boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkCDPremisesDetails(UrlHelper.ITGK_CD_PREMISES_DETAILS, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CD_PREMISES_DETAILS);
                    } else if (response.body() != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Same flow as itgkCDItgkDetails; success is tagged ITGK_CD_REGISTERED_COURSE_DETAILS.
     */
    public void itgkCDRegisteredCourseDetails(boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkCDRegisteredCourseDetails(UrlHelper.ITGK_CD_REGISTERED_COURSE_DETAILS, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CD_REGISTERED_COURSE_DETAILS);
                    } else if (response.body() != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Same flow as itgkCDItgkDetails; success is tagged ITGK_CD_RESULT.
     */
    public void itgkCDResult(boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkCDResult(UrlHelper.ITGK_CD_RESULT, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CD_RESULT);
                    } else if (response.body() != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Same flow as itgkCDItgkDetails; success is tagged ITGK_CD_SP_DETAILS.
     */
    public void itgkCDSpDetails(boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkCDSpDetails(UrlHelper.ITGK_CD_SP_DETAILS, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CD_SP_DETAILS);
                    } else if (response.body() != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Uploads the image at capturedImageUri together with the caller's JSON as a multipart
     * request. Success is tagged ITGK_CAPTURE_ATTENDANCE_BY_FACE.
     */
    public void itgkCaptureAttendanceByFace(JSONObject testDesignObject, Uri capturedImageUri, boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            // The file is read before the progress dialog is created. If this step throws, the
            // method exits without leaving a dialog on screen.
            File file = AppUtils.getFileFromUri(context, capturedImageUri);
            MediaType mediaType = null;
            // mediaType starts as null, so RequestBody.create below still gets a defined value
            // when IllegalArgumentException is caught.
            try {
                mediaType = MediaType.get("image/*");
            } catch (IllegalArgumentException e) {
                // an unparsable media type leaves the body without a content type
            }
            RequestBody requestBodyFile = RequestBody.create(mediaType, file);
            HashMap<String, RequestBody> multipartBodyBuilder = new HashMap<>();
            // The key holds a closing quote and a filename attribute. When the key is written
            // inside the quoted name of the part, the server gets a file part called
            // "capturedImage" that carries this file's name. The escaped quotes must stay exactly
            // as they are.
            multipartBodyBuilder.put("capturedImage\"; filename=\"" + file.getName(), requestBodyFile);
            // The token part holds testDesignObject.toString() exactly as the caller built it.
            // Unlike the JSON bodies the other methods build, no value here goes through
            // JavaCipher.
            multipartBodyBuilder.put("token", AppUtils.toRequestBody(testDesignObject.toString()));

            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.wcdReportingByFace(UrlHelper.ITGK_CAPTURE_ATTENDANCE_BY_FACE, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), multipartBodyBuilder);
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CAPTURE_ATTENDANCE_BY_FACE);
                    } else if (response.body() != null) {
                        // Unlike the detail calls, a body with a status other than 200 passes the
                        // server's own message on, and that message may be null.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(response.body().getMessage());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Asks whether a biometric device is registered. A reply only counts as success when it
     * carries data.
     */
    public void itgkCheckBioMetricDeviceRegistration(boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkCheckBioMetricDeviceRegistration(UrlHelper.ITGK_CHECK_BIO_METRIC_DEVICE_REGISTRATION, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // Success also needs a non-empty data field. A 200 reply with null or empty
                    // data goes to onFailure with the server's message, which may itself be null
                    // or empty.
                    if (response.body() != null && response.body().getStatus() == 200 && !TextUtils.isEmpty(response.body().getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CHECK_BIO_METRIC_DEVICE_REGISTRATION);
                    } else if (response.body() != null) {
                        // This branch also covers the 200-with-empty-data case, not only statuses
                        // other than 200.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(response.body().getMessage());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Sends the visit confirmation with each argument encrypted separately. Success is tagged
     * ITGK_CONFIRM_VISIT.
     */
    public void itgkConfirmVisit(String itgkCode, String userId, String infoDate, String latitude, String longitude, boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            JSONObject testDesignObject = new JSONObject();
            try {
                // Each value goes through JavaCipher before it is added. If any encrypt or put
                // throws, the remaining keys are skipped. The request is still sent with the
                // partial object, which may even be empty.
                testDesignObject.put("itgkcode", JavaCipher.encrypt(itgkCode));
                testDesignObject.put("userId", JavaCipher.encrypt(userId));
                // The "id" key carries infoDate.
                testDesignObject.put("id", JavaCipher.encrypt(infoDate));
                testDesignObject.put("lat", JavaCipher.encrypt(latitude));
                testDesignObject.put("long", JavaCipher.encrypt(longitude));
            } catch (Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkConfirmVisit(UrlHelper.ITGK_CONFIRM_VISIT, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(testDesignObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CONFIRM_VISIT);
                    } else if (response.body() != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Fetches the template for userCode. isLoggedInUser only decides which ApiType tags the
     * success.
     */
    public void itgkConfirmVisitIsoTemplate(String userCode, boolean isLoggedInUser, boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            JSONObject testDesignObject = new JSONObject();
            try {
                // If encryption throws, the body is sent as an empty JSON object.
                testDesignObject.put("User_Code", JavaCipher.encrypt(userCode));
            } catch (Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkConfirmVisitIsoTemplate(UrlHelper.ITGK_CONFIRM_VISIT_ISO_TEMPLATE, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(testDesignObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus() == 200) {
                        // Two ApiTypes share this one request, so the listener can tell the ITGK
                        // case from the SP case. A failure carries no such tag, so both cases fail
                        // the same way.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), isLoggedInUser ? ApiType.ITGK_CONFIRM_VISIT_ISO_TEMPLATE_ITGK : ApiType.ITGK_CONFIRM_VISIT_ISO_TEMPLATE_SP);
                    } else if (response.body() != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Starts a payment with six encrypted fields. Success is only reported when the reply carries
     * data.
     */
    public void itgkCorrectionBeforeFinalExamStudentsInitiatePayment(String course, String batch, String paymode, String gateway, String amounts, String admLogAdmissionCode, String extra, boolean isShowProgressDialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (isShowProgressDialog)
                progressDialog.show();

            JSONObject testDesignObject = new JSONObject();
            // Same rule as the other JSON bodies: an exception part way through leaves later keys
            // out, and the request is still sent.
            try {
                testDesignObject.put("course", JavaCipher.encrypt(course));
                testDesignObject.put("batch", JavaCipher.encrypt(batch));
                testDesignObject.put("paymode", JavaCipher.encrypt(paymode));
                testDesignObject.put("gateway", JavaCipher.encrypt(gateway));
                testDesignObject.put("amounts", JavaCipher.encrypt(amounts));
                testDesignObject.put("Adm_Log_AdmissionCode", JavaCipher.encrypt(admLogAdmissionCode));
            } catch (Exception e) {
                e.printStackTrace();
            }

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkCorrectionBeforeFinalExamStudentsInitiatePayment(UrlHelper.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_INITIATE_PAYMENT, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(testDesignObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // A 200 reply with empty data is treated as a failure, so the listener never
                    // gets a success without a data value.
                    if (response.body() != null && response.body().getStatus() == 200 && !TextUtils.isEmpty(response.body().getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(response.body(), ApiType.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_INITIATE_PAYMENT);
                    } else if (response.body() != null) {
                        // This branch covers both statuses other than 200 and 200 with empty data,
                        // and reports the server's message for either.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(response.body().getMessage());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // Reached on network or conversion errors; the dialog is cleared first, as in
                    // onResponse.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /*
     * Issues the ITGK correction and duplicate invoice requests. Every method follows one pattern:
     * check connectivity, optionally show a progress dialog, and encrypt each field with JavaCipher
     * into a JSON body. It then posts asynchronously through Retrofit with a basic auth header. The
     * outcome is reported through getLiveDataEvents, as onSuccess with an ApiType or as onFailure with
     * a message.
     */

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

    /*
     * Sends the requests for the ITGK payment, EOI and event screens. Every public method follows the
     * same sequence: check connectivity, build the progress dialog, put each request value through
     * JavaCipher.encrypt into a JSON body, post it with the stored auth header, then pass the outcome
     * to getLiveDataEvents(this). The JSON keys go out exactly as written, and their spelling and case
     * differ from method to method, so copy them exactly when adding a request.
     */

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

    /*
     * Requests ITGK batch, course and EOI lists from the API and passes the outcome to LiveDataEvents.
     *
     * context:
     * Used for the network check, the progress dialog and message strings. The callbacks dismiss a
     * dialog built from it after the request returns.
     *
     * sharedHelper:
     * Supplies the login id, auth user and auth token read on every request.
     */

    /**
     * Fetches attendance batches for one course and reports them as ITGK_GET_ATTENDANCE_BATCHES.
     * showDialog only controls whether the progress dialog appears.
     */
    public void itgkGetAttendanceBatches(String courseCode, boolean showDialog) {
        // Without a network, only a toast is shown and neither onSuccess nor onFailure fires, so
        // observers waiting on this call get no event at all. The same holds for every method in
        // this class.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // A dialog is created on every call but shown only when showDialog is true. The isShowing
        // checks in both callbacks make dismissal do nothing when it was never shown.
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        JSONObject object = new JSONObject();
        // If encryption throws, the trace is printed and the request goes out with an empty JSON
        // object.
        try {
            object.put("Course_Code", JavaCipher.encrypt(courseCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The auth header is built on each call from SharedHelper's current user and token. A
        // token updated there applies to the next request, not to one already queued.
        APIClient.getClient().create(APIInterface.class).itgkGetAttendanceBatches(UrlHelper.ITGK_GET_ATTENDANCE_BATCHES, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so the dialog
                // can be touched here directly. It is dismissed before any event goes out, so
                // observers run with the dialog already gone.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean body = response.body();
                // Success needs only status 200. Unlike most requests here, an empty or null data
                // string still reaches onSuccess, so observers of ITGK_GET_ATTENDANCE_BATCHES must
                // handle it.
                if (body != null && body.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_GET_ATTENDANCE_BATCHES);
                } else {
                    if (body != null) {
                        // This endpoint reports a fixed "No data found" text instead of the
                        // server's message, even when the body carries one.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        // A null body means the response was not successful or its body was empty.
                        // The error body is then parsed as JSON and its "message" field is passed
                        // on.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            // Any failure while reading the error falls back to the exception's
                            // message, which may be null. This covers a missing error body, text
                            // that is not JSON, or no "message" key.
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The throwable's message can be null, and it is passed to observers unchanged.
                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the batch list for a course, sending the encrypted login id as both user and ITGK
     * code. Results are tagged ITGK_GET_BATCH_LIST.
     */
    public void itgkGetBatchList(String courseCode, boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        JSONObject object = new JSONObject();
        // If encryption or a put throws, the trace is printed and the request is still sent. It
        // then holds only the fields added before the failure.
        try {
            object.put("User_LoginId", JavaCipher.encrypt(sharedHelper.getLoginId()));
            object.put("Course_Code", JavaCipher.encrypt(courseCode));
            // This field carries the same encrypted login id as User_LoginId.
            object.put("Course_ITGK_Code", JavaCipher.encrypt(sharedHelper.getLoginId()));
            // This field is sent unencrypted, unlike the other fields in this request.
            object.put("usedfor", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIClient.getClient().create(APIInterface.class).itgkGetBatchList(UrlHelper.ITGK_GET_BATCH_LIST, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = t.body();
                // Status 200 alone is not enough. An empty or null data string counts as a failure
                // and is reported with the body's own message.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_GET_BATCH_LIST);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(t.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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
     * Sends only the encrypted course code. Success needs status 200 and non-empty data, and
     * results are tagged ITGK_GET_BATCH_LIST_FROM_ITGK.
     */
    public void itgkGetBatchListFromITGK(String courseCode, boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        JSONObject object = new JSONObject();
        try {
            object.put("Course_Code", JavaCipher.encrypt(courseCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIClient.getClient().create(APIInterface.class).itgkGetBatchListFromITGK(UrlHelper.ITGK_GET_BATCH_LIST_FROM_ITGK, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean body = response.body();
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_GET_BATCH_LIST_FROM_ITGK);
                } else {
                    if (body != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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
     * Sends the encrypted login id and course code. Success needs status 200 and non-empty data,
     * and results are tagged GET_BATCH_LIST_ITGK.
     */
    public void itgkGetBatchListITGK(String courseCode, boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        JSONObject object = new JSONObject();
        try {
            object.put("User_LoginId", JavaCipher.encrypt(sharedHelper.getLoginId()));
            object.put("Course_Code", JavaCipher.encrypt(courseCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIClient.getClient().create(APIInterface.class).itgkGetBatchListITGK(UrlHelper.GET_BATCH_LIST_ITGK, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean body = response.body();
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.GET_BATCH_LIST_ITGK);
                } else {
                    if (body != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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
     * Here status is the flag that shows the progress dialog, the same role showDialog plays
     * elsewhere.
     */
    public void itgkGetBatchesForAdmission(String courseCode, boolean status) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }


        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (status)
            progressDialog.show();

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("Course_Code", JavaCipher.encrypt(courseCode));


        } catch (JSONException e) {
            // Unlike the other request builders, a JSONException here is rethrown unchecked to the
            // caller and the request is never sent.
            throw new RuntimeException(e);
        }

        APIClient.getClient().create(APIInterface.class).itgkGetBatchesForAdmission(UrlHelper.GET_ITGK_BATCHES_FOR_ADMISSION, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(jsonRequest.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean body = response.body();
                // Success needs only status 200, and data is not checked. An empty data string
                // still reaches onSuccess for GET_ITGK_BATCHES_FOR_ADMISSION.
                if (body != null && body.getStatus() == 200) {

                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.GET_ITGK_BATCHES_FOR_ADMISSION);
                } else {
                    if (body != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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
     * Fetches courses for the logged-in user. Success needs status 200 and non-empty data, and
     * results are tagged ITGK_GET_COURSE_LIST.
     */
    public void itgkGetCourseList(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        JSONObject object = new JSONObject();
        try {
            object.put("User_LoginId", JavaCipher.encrypt(sharedHelper.getLoginId()));
            // The value is read directly from preferences by key. If the key is absent, the
            // default empty string is encrypted and sent.
            object.put("User_Code", JavaCipher.encrypt(sharedHelper.preferences.getString("com.prinenor.cpUser_Code", "")));
            // This field carries the same encrypted login id as User_LoginId.
            object.put("Course_ITGK_Code", JavaCipher.encrypt(sharedHelper.getLoginId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIClient.getClient().create(APIInterface.class).itgkGetCourseList(UrlHelper.ITGK_GET_COURSE_LIST, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean responseBean = t.body();
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_GET_COURSE_LIST);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(t.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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
     * Success needs status 200 and non-empty data. Results are tagged
     * ITGK_GET_COURSE_LIST_FROM_ITGK.
     */
    public void itgkGetCourseListFromITGK(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showDialog)
            progressDialog.show();


        // This endpoint takes no request body, only the auth header.
        APIClient.getClient().create(APIInterface.class).itgkGetCourseListFromITGK(UrlHelper.ITGK_GET_COURSE_LIST_FROM_ITGK, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean body = response.body();
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_GET_COURSE_LIST_FROM_ITGK);
                } else {
                    if (body != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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
     * Success needs status 200 and non-empty data. Results are tagged GET_COURSE_LIST_ITGK.
     */
    public void itgkGetCourseListITGK(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        // No request body is sent, only the auth header.
        APIClient.getClient().create(APIInterface.class).itgkGetCourseListITGK(UrlHelper.GET_COURSE_LIST_ITGK, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean body = response.body();
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.GET_COURSE_LIST_ITGK);
                } else {
                    if (body != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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
     * Fetches EOI courses for a drop-down. Success needs status 200 and non-empty data.
     */
    public void itgkGetEOICourseDropDownList(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showDialog)
            progressDialog.show();


        // This call shares the interface method with itgkGetEOIDropDownList. Only the URL and the
        // ApiType passed to onSuccess differ, so observers must tell the two results apart by
        // ApiType.
        APIClient.getClient().create(APIInterface.class).itgkGetEOIDropDownList(UrlHelper.ITGK_FILL_EOI_COURSES, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean body = response.body();
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_FILL_EOI_COURSES);
                } else {
                    if (body != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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
     * Fetches all EOI entries. Success needs status 200 and non-empty data.
     */
    public void itgkGetEOIDropDownList(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (showDialog)
            progressDialog.show();


        // This uses the same interface method as itgkGetEOICourseDropDownList but a different URL,
        // and results are tagged ITGK_GET_ALL_EOI_LIST.
        APIClient.getClient().create(APIInterface.class).itgkGetEOIDropDownList(UrlHelper.ITGK_GET_ALL_EOI_LIST, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean body = response.body();
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_GET_ALL_EOI_LIST);
                } else {
                    if (body != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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
     * Fetches intake for one course and batch. Both codes are encrypted before sending, and status
     * controls whether the progress dialog is shown.
     */
    public void itgkGetIntakeForAdmission(String courseCode, String batchCode, boolean status) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }


        Dialog progressDialog = AppUtils.createProgressDialog(context);
        if (status)
            progressDialog.show();

        JSONObject jsonRequest = new JSONObject();
        try {
            // These keys are lower-case, unlike the "Course_Code" key in the other requests. They
            // are sent exactly as written, so renaming them changes what the server receives.
            jsonRequest.put("course_code", JavaCipher.encrypt(courseCode));
            jsonRequest.put("batch_code", JavaCipher.encrypt(batchCode));

        } catch (JSONException e) {
            // As in itgkGetBatchesForAdmission, a JSONException here is rethrown unchecked and no
            // request is made.
            throw new RuntimeException(e);
        }

        APIClient.getClient().create(APIInterface.class).itgkGetIntakeForAdmission(UrlHelper.GET_ITGK_INTAKE_FOR_ADMISSION, AppUtils.buildAuthHeader(sharedHelper.getAuthUser(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(jsonRequest.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ResponseBean body = response.body();
                // Success needs only status 200, and data is not checked. Observers of
                // GET_ITGK_INTAKE_FOR_ADMISSION may receive an empty data string.
                if (body != null && body.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.GET_ITGK_INTAKE_FOR_ADMISSION);
                } else {
                    if (body != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                        } catch (Exception ex) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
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

    /*
     * Each public method sends one request and reports through getLiveDataEvents(this). Success calls
     * onSuccess with the parsed body and an ApiType that tells the listener which request answered.
     * Failure calls onFailure with a message string. When the device is offline, only a toast is shown
     * and neither callback fires, so a screen waiting on a result must not count on one arriving.
     *
     * context:
     * Used for the network check, toasts, string lookup and the progress dialog, so it has to be
     * able to host a dialog.
     *
     * sharedHelper:
     * Supplies the login id and the user name and password that go into the headers of every
     * request below.
     */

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

    /*
     * Every public method follows one pattern: check the network, optionally show a progress dialog,
     * build a JSON body with each value passed through JavaCipher.encrypt, enqueue a Retrofit call,
     * then report the outcome through getLiveDataEvents(this) with an ApiType tag. Each method returns
     * before the request finishes, so callers must wait for the listener and not use a return value.
     *
     * context:
     * Used by every call for the connectivity check, the toast text and the progress dialog.
     *
     * sharedHelper:
     * The auth key and token, and the login id in the list calls, are read from here on each call,
     * so a newly stored token applies from the next request.
     */

    // call for itgk admission payment success
    public void itgkLearnerAdmissionPaymentSuccess(String admissionLearnerCode,
                                                   String admissionCode,
                                                   String admissionCourse,
                                                   String admissionBatch,
                                                   String payuData,
                                                   String transactionId,
                                                   boolean showProgressDialog){
        // check internet is available or not
        if (!AppUtils.isNetworkAvailable(context)){
            // Nothing has been shown or created yet at this point, so returning here leaves no
            // dialog to clean up.
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            // When offline, this toast is the only feedback. Neither onSuccess nor onFailure
            // reaches the listener, so a screen waiting on the result gets no event.
            return;
        }

        // getting progress dialog
        final Dialog progressDialog = AppUtils.getProgressDialog(context);

        // check showProgressDialog
        if (showProgressDialog) progressDialog.show();

        // create a json object for passing data to backend
        JSONObject jsonObject = new JSONObject();
        // Each value is encrypted before it is put. If one encrypt call throws, the keys put
        // before it stay, the later ones are absent, and the request below is still sent with that
        // partial body.
        try {
            jsonObject.put("Admission_LearnerCode", JavaCipher.encrypt(admissionLearnerCode));
            jsonObject.put("Admission_Course", JavaCipher.encrypt(admissionCourse));
            jsonObject.put("Admission_Batch", JavaCipher.encrypt(admissionBatch));
            jsonObject.put("Admission_Code", JavaCipher.encrypt(admissionCode));
            jsonObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
            jsonObject.put("payu_data", JavaCipher.encrypt(payuData));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // call to getting data from backend
        // through retrofit api call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The auth header is rebuilt from the stored key and token for each request, not cached
        // between calls.
        Call<ResponseBean> call = apiInterface.itgkLearnerAdmissionPaymentSuccess(
                UrlHelper.ITGK_LEARNER_ADMISSION_PAYMENT_SUCCESS,
                AppUtils.buildAuthHeader(sharedHelper.getAuthKey(), sharedHelper.getAuthToken()),
                AppUtils.createRequestBody(jsonObject.toString())
        );
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers both
        // callbacks on the main thread, so the dialog can be dismissed directly inside them.
        call.enqueue(new Callback<ResponseBean>() {
            // The dialog is dismissed only when it is showing. When the caller passed false it was
            // never shown, and the check keeps the dismiss harmless.
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // getting data
                ResponseBean body = response.body();

                // send response to the caller using live data
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    // Success needs three things: a parsed body, its own status field equal to 200
                    // (this is not the HTTP code), and non-empty data. A status of 200 with empty
                    // data goes to the failure branch and passes on the server's message.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_LEARNER_ADMISSION_PAYMENT_SUCCESS);
                } else {
                    // if any error show error message to the caller
                    if (body != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                        // This return stops a parsed body from also going through the error-body
                        // parsing below.
                        return;
                    }

                    // convert error body to the json object
                    try {
                        // This is reached only when Retrofit gave no parsed body, which usually
                        // means a non-2xx reply. An error body that is missing, is not JSON, or
                        // has no "message" key throws. The catch then passes on the exception's
                        // message, which can be null.
                        JSONObject jError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jError.getString("message"));
                    } catch (Exception e) {
                        // The exception message may be null, so listeners must allow a null
                        // failure text.
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            // This covers transport errors and replies that could not be converted. The dialog is
            // closed first, then t.getMessage(), which may be null, goes to the listener.
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // send failure response to the caller using live data
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    // call for itgk admission payment success (note: json data directly pass to the backend)
    public void itgkLearnerAdmissionPaymentSuccessRazorPay(String jsonData, boolean showProgressDialog) {
        // check internet is available or not
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // getting progress dialog
        final Dialog progressDialog = AppUtils.getProgressDialog(context);

        // check showProgressDialog
        if (showProgressDialog) progressDialog.show();

        // call to getting data from backend
        // through retrofit api call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Unlike the other calls, jsonData is sent unchanged. No keys are added and nothing is
        // encrypted here, so the caller decides both the field names and whether the values are
        // encrypted.
        Call<ResponseBean> call = apiInterface.itgkLearnerAdmissionPaymentSuccessRazorPay(
                UrlHelper.ITGK_LEARNER_ADMISSION_PAYMENT_SUCCESS_RAZOR_PAY,
                AppUtils.buildAuthHeader(sharedHelper.getAuthKey(), sharedHelper.getAuthToken()),
                AppUtils.createRequestBody(jsonData)
        );
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // getting data
                ResponseBean body = response.body();

                // send response to the caller using live data
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    // Same rule as the encrypted payment call: status 200 and non-empty data.
                    // Anything else takes the failure paths below.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_LEARNER_ADMISSION_PAYMENT_SUCCESS_RAZOR_PAY);
                } else {
                    // if any error show error message to the caller
                    if (body != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                        return;
                    }

                    // convert error body to the json object
                    try {
                        // Same error-body handling as the other calls. A missing or non-JSON body
                        // ends in the catch with the exception's message.
                        JSONObject jError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // send failure response to the caller using live data
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    // submit learner attendance enrolment data (attendance enrolment process in ITGK panel)
    public void itgkLearnerAttendanceEnrollment(String ITGK_Code,
                                                String Course_Code,
                                                String Batch_Code,
                                                String Admission_LearnerCode,
                                                String Admission_Code,
                                                String Admission_Mobile,
                                                String Admission_Name,
                                                String Admission_Fname,
                                                String Admission_DOB,
                                                String Admission_ITGK_Code,
                                                String Admission_RspName,
                                                String Admission_Photo,
                                                String BioMatric_Quality,
                                                String BioMatric_NFIQ,
                                                String BioMatric_ISO_Template,
                                                String BioMatric_ISO_Image,
                                                String BioMatric_Raw_Data,
                                                String BioMatric_WSQ_Image,
                                                boolean showProgressDialog) {
        // check internet is available or not
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // getting progress dialog
        final Dialog progressDialog = AppUtils.getProgressDialog(context);

        // check showProgressDialog
        if (showProgressDialog) progressDialog.show();

        // create a json object for passing data to backend
        JSONObject jsonObject = new JSONObject();
        // Eighteen fields, each encrypted separately, including the biometric template, image and
        // raw-data strings. As above, a throw in any encrypt call drops that field and every one
        // after it, and the request is still sent.
        try {
            jsonObject.put("ITGK_Code", JavaCipher.encrypt(ITGK_Code));
            jsonObject.put("Course_Code", JavaCipher.encrypt(Course_Code));
            jsonObject.put("Batch_Code", JavaCipher.encrypt(Batch_Code));
            jsonObject.put("Admission_LearnerCode", JavaCipher.encrypt(Admission_LearnerCode));
            jsonObject.put("Admission_Code", JavaCipher.encrypt(Admission_Code));
            jsonObject.put("Admission_Mobile", JavaCipher.encrypt(Admission_Mobile));
            jsonObject.put("Admission_Name", JavaCipher.encrypt(Admission_Name));
            jsonObject.put("Admission_Fname", JavaCipher.encrypt(Admission_Fname));
            jsonObject.put("Admission_DOB", JavaCipher.encrypt(Admission_DOB));
            jsonObject.put("Admission_ITGK_Code", JavaCipher.encrypt(Admission_ITGK_Code));
            jsonObject.put("Admission_RspName", JavaCipher.encrypt(Admission_RspName));
            jsonObject.put("Admission_Photo", JavaCipher.encrypt(Admission_Photo));
            jsonObject.put("BioMatric_Quality", JavaCipher.encrypt(BioMatric_Quality));
            jsonObject.put("BioMatric_NFIQ", JavaCipher.encrypt(BioMatric_NFIQ));
            jsonObject.put("BioMatric_ISO_Template", JavaCipher.encrypt(BioMatric_ISO_Template));
            jsonObject.put("BioMatric_ISO_Image", JavaCipher.encrypt(BioMatric_ISO_Image));
            jsonObject.put("BioMatric_Raw_Data", JavaCipher.encrypt(BioMatric_Raw_Data));
            jsonObject.put("BioMatric_WSQ_Image", JavaCipher.encrypt(BioMatric_WSQ_Image));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // call to getting data from backend
        // through retrofit api call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkLearnerAttendanceEnrollment(
                UrlHelper.ITGK_LEARNER_ATTENDANCE_ENROLLMENT,
                AppUtils.buildAuthHeader(sharedHelper.getAuthKey(), sharedHelper.getAuthToken()),
                AppUtils.createRequestBody(jsonObject.toString())
        );
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // getting data
                ResponseBean body = response.body();

                // send response to the caller using live data
                if (body != null && body.getStatus() == 200) {
                    // Only status 200 is required here. Empty data still counts as success, so the
                    // listener must handle a blank data value for this ApiType.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_LEARNER_ATTENDANCE_ENROLLMENT);
                } else {
                    // if any error show error message to the caller
                    if (body != null) {
                        // Any parsed body with a status other than 200 gives the fixed text "No
                        // data found". The server's own message is not passed on for this call.
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        return;
                    }

                    // convert error body to the json object
                    try {
                        // Reached only when there is no parsed body. The listener then gets the
                        // error body's "message", unlike the fixed text used just above.
                        JSONObject jError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // send failure response to the caller using live data
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    // call for getting learner details before final exam correction
    public void itgkLearnerDetailsCorrectionBeforeFinalExam(String AdmissionLearnerCode,
                                                            boolean showProgressDialog) {
        // check internet is available or not
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // getting progress dialog
        final Dialog progressDialog = AppUtils.getProgressDialog(context);

        // check showProgressDialog
        if (showProgressDialog) progressDialog.show();

        // create a json object for passing data to backend
        JSONObject jsonObject = new JSONObject();
        try {
            // The only key sent. The learner code alone selects the record.
            jsonObject.put("Admission_LearnerCode", JavaCipher.encrypt(AdmissionLearnerCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // call to getting data from backend
        // through retrofit api call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkLearnerDetailsCorrectionBeforeFinalExam(
                UrlHelper.ITGK_GET_LEARNER_DETAILS_FOR_CORRECTION,
                AppUtils.buildAuthHeader(sharedHelper.getAuthKey(), sharedHelper.getAuthToken()),
                AppUtils.createRequestBody(jsonObject.toString())
        );
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // getting data
                ResponseBean body = response.body();

                // send response to the caller using live data
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    // Non-empty data is required, so a 200 with blank data reaches the listener as
                    // onFailure with the server's message.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_GET_LEARNER_DETAILS_FOR_CORRECTION);
                } else {
                    // if any error show error message to the caller
                    if (body != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                        return;
                    }

                    // convert error body to the json object
                    try {
                        JSONObject jError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // send failure response to the caller using live data
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    // getting existing enrolled fingerprint data (attendance enrolment)
    public void itgkLearnerFingerMatch(String BioMatric_ITGK_Code,
                                       String BioMatric_Admission_Course,
                                       String BioMatric_Admission_Batch,
                                       boolean showProgressDialog) {
        // check internet is available or not
        if (!AppUtils.isNetworkAvailable(context)){
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // getting progress dialog
        final Dialog progressDialog = AppUtils.getProgressDialog(context);

        // check showProgressDialog
        if (showProgressDialog) progressDialog.show();

        // create a json object for passing data to backend
        JSONObject jsonObject = new JSONObject();
        try {
            // The centre code, course and batch are all encrypted and sent together as the lookup
            // key for enrolled fingerprint data.
            jsonObject.put("BioMatric_ITGK_Code", JavaCipher.encrypt(BioMatric_ITGK_Code));
            jsonObject.put("BioMatric_Admission_Course", JavaCipher.encrypt(BioMatric_Admission_Course));
            jsonObject.put("BioMatric_Admission_Batch", JavaCipher.encrypt(BioMatric_Admission_Batch));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // call to getting data from backend
        // through retrofit api call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkLearnerFingerMatch(
                UrlHelper.ITGK_LEARNER_FINGER_MATCH,
                AppUtils.buildAuthHeader(sharedHelper.getAuthKey(), sharedHelper.getAuthToken()),
                AppUtils.createRequestBody(jsonObject.toString())
        );
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // getting data
                ResponseBean body = response.body();

                // send response to the caller using live data
                if (body != null && body.getStatus() == 200) {
                    // As with enrolment, status 200 alone counts as success, even when data is
                    // empty.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_LEARNER_FINGER_MATCH);
                } else {
                    // if any error show error message to the caller
                    if (body != null) {
                        // A non-200 parsed body gives the fixed text "No data found", whatever
                        // message the server sent.
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        return;
                    }

                    // convert error body to the json object
                    try {
                        JSONObject jError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // send failure response to the caller using live data
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    // getting learners data for mark attendance (mark attendance process in ITGK panel)
    public void itgkLearnerGetMarkAttendance(String ITGK_Code,
                                             String BioMatric_Admission_BioPIN,
                                             boolean showProgressDialog) {
        // check internet is available or not
        if (!AppUtils.isNetworkAvailable(context)){
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // getting progress dialog
        final Dialog progressDialog = AppUtils.getProgressDialog(context);

        // check showProgressDialog
        if (showProgressDialog) progressDialog.show();

        // create a json object for passing data to backend
        JSONObject jsonObject = new JSONObject();
        try {
            // The same two encrypted keys are sent by itgkLearnerGetMarkAttendanceRecord. Only the
            // endpoint, the ApiType and the success rule differ between the two.
            jsonObject.put("ITGK_Code", JavaCipher.encrypt(ITGK_Code));
            jsonObject.put("BioMatric_Admission_BioPIN", JavaCipher.encrypt(BioMatric_Admission_BioPIN));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // call to getting data from backend
        // through retrofit api call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkLearnerGetMarkAttendance(
                UrlHelper.ITGK_LEARNER_GET_MARK_ATTENDANCE,
                AppUtils.buildAuthHeader(sharedHelper.getAuthKey(), sharedHelper.getAuthToken()),
                AppUtils.createRequestBody(jsonObject.toString())
        );
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // getting data
                ResponseBean body = response.body();

                // send response to the caller using live data
                if (body != null && body.getStatus() == 200) {
                    // Success needs only status 200 here. The record call below also requires
                    // non-empty data.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_LEARNER_GET_MARK_ATTENDANCE);
                } else {
                    // if any error show error message to the caller
                    if (body != null) {
                        // The fixed "No data found" replaces the server's message for this call.
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        return;
                    }

                    // convert error body to the json object
                    try {
                        JSONObject jError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // send failure response to the caller using live data
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    // getting mark attendance record of learners (mark attendance process in ITGK panel)
    public void itgkLearnerGetMarkAttendanceRecord(String ITGK_Code,
                                                   String BioMatric_Admission_BioPIN,
                                                   boolean showProgressDialog) {
        // check internet is available or not
        if (!AppUtils.isNetworkAvailable(context)){
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // getting progress dialog
        final Dialog progressDialog = AppUtils.getProgressDialog(context);

        // check showProgressDialog
        if (showProgressDialog) progressDialog.show();

        // create a json object for passing data to backend
        JSONObject jsonObject = new JSONObject();
        try {
            // Same request body as itgkLearnerGetMarkAttendance, but the result is checked more
            // strictly below.
            jsonObject.put("ITGK_Code", JavaCipher.encrypt(ITGK_Code));
            jsonObject.put("BioMatric_Admission_BioPIN", JavaCipher.encrypt(BioMatric_Admission_BioPIN));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // call to getting data from backend
        // through retrofit api call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkLearnerGetMarkAttendanceRecord(
                UrlHelper.ITGK_LEARNER_GET_MARK_ATTENDANCE_RECORD,
                AppUtils.buildAuthHeader(sharedHelper.getAuthKey(), sharedHelper.getAuthToken()),
                AppUtils.createRequestBody(jsonObject.toString())
        );
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // getting data
                ResponseBean body = response.body();

                // send response to the caller using live data
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    // Non-empty data is required here, so a 200 with blank data goes to onFailure
                    // with the body's message.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_LEARNER_GET_MARK_ATTENDANCE_RECORD);
                } else {
                    // if any error show error message to the caller
                    if (body != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                        return;
                    }

                    // convert error body to the json object
                    try {
                        JSONObject jError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // send failure response to the caller using live data
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    // get attendance learners data (attendance enrolment process in ITGK panel)
    public void itgkLearnerListAttendanceEnrollment(String Course_Code,
                                                    String Batch_Code,
                                                    boolean showProgressDialog) {

        // check internet is available or not
        if (!AppUtils.isNetworkAvailable(context)){
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // getting progress dialog
        final Dialog progressDialog = AppUtils.getProgressDialog(context);

        // check showProgressDialog
        if (showProgressDialog) progressDialog.show();

        // create a json object for passing data to backend
        JSONObject jsonObject = new JSONObject();
        try {
            // User_LoginId comes from the stored session, not from a parameter, so it reflects
            // whoever is logged in at the time of the call.
            jsonObject.put("User_LoginId", JavaCipher.encrypt(sharedHelper.getUserLoginId()));
            jsonObject.put("Course_Code", JavaCipher.encrypt(Course_Code));
            jsonObject.put("Batch_Code", JavaCipher.encrypt(Batch_Code));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // call to getting data from backend
        // through retrofit api call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkLearnerListAttendanceEnrollment(
                UrlHelper.ITGK_LEARNER_LIST_ATTENDANCE_ENROLLMENT,
                AppUtils.buildAuthHeader(sharedHelper.getAuthKey(), sharedHelper.getAuthToken()),
                AppUtils.createRequestBody(jsonObject.toString())
        );
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // getting data
                ResponseBean body = response.body();

                // send response to the caller using live data
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    // Non-empty data is required. An empty list from the server arrives as
                    // onFailure with the server's message, not as an empty success.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_LEARNER_LIST_ATTENDANCE_ENROLLMENT);
                } else {
                    // if any error show error message to the caller
                    if (body != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                        return;
                    }

                    // convert error body to the json object
                    try {
                        JSONObject jError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // send failure response to the caller using live data
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    // getting learners with selected batch for correction
    public void itgkLearnerListCorrectionBeforeFinalExam(String courseCode,
                                                         String eventBatch,
                                                         boolean showProgressDialog) {
        // check internet is available or not
        if (!AppUtils.isNetworkAvailable(context)){
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // getting progress dialog
        final Dialog progressDialog = AppUtils.getProgressDialog(context);

        // check showProgressDialog
        if (showProgressDialog) progressDialog.show();

        // create a json object for passing data to backend
        JSONObject jsonObject = new JSONObject();
        try {
            // Like the enrolment list, the login id is read from stored state when the call is
            // made.
            jsonObject.put("User_LoginId", JavaCipher.encrypt(sharedHelper.getUserLoginId()));
            jsonObject.put("Course_Code", JavaCipher.encrypt(courseCode));
            // This endpoint takes the batch under the key Event_Batch, while the enrolment list
            // sends it as Batch_Code. The key names must match each endpoint.
            jsonObject.put("Event_Batch", JavaCipher.encrypt(eventBatch));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // call to getting data from backend
        // through retrofit api call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.itgkLearnerListCorrectionBeforeFinalExam(
                UrlHelper.ITGK_LEARNER_LIST_CORRECTION_BEFORE_FINAL_EXAM,
                AppUtils.buildAuthHeader(sharedHelper.getAuthKey(), sharedHelper.getAuthToken()),
                AppUtils.createRequestBody(jsonObject.toString())
        );
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // getting data
                ResponseBean body = response.body();

                // send response to the caller using live data
                if (body != null && body.getStatus() == 200 && !TextUtils.isEmpty(body.getData())) {
                    // Non-empty data is required, so "no learners in this batch" reaches the
                    // listener through onFailure.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(body, ApiType.ITGK_LEARNER_LIST_CORRECTION_BEFORE_FINAL_EXAM);
                } else {
                    // if any error show error message to the caller
                    if (body != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(body.getMessage());
                        return;
                    }

                    // convert error body to the json object
                    try {
                        JSONObject jError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // check progress dialog is showing or not
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // send failure response to the caller using live data
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /*
     * Wraps each server call used by these screens in the same sequence: check connectivity, encrypt
     * every request value with JavaCipher, post it with the stored login id and token, then report the
     * outcome to the listener from getLiveDataEvents. Successes carry an ApiType tag. Every method
     * repeats this order, so a change to the pattern usually belongs in all of them.
     */

    /**
     * Sends one learner attendance mark. Each of the seven values is encrypted on its own and
     * posted under its own field name.
     */
    public void itgkLearnerMarkAttendance(String itgkCode, String admissionCode, String admissionLCode, String batch, String course, String quality, String nfiq, boolean dialog) {
        // When offline, no request is made and the listener gets no callback at all. Only the
        // toast in the else branch tells the user.
        if (AppUtils.isInternetAvailable(context)) {
            // The dialog is built even when dialog is false, so both callbacks can always refer to
            // it. They dismiss it only if it is showing.
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            // If an encrypt or put throws, the trace is printed and the request is still sent. It
            // then carries only the fields added before the failure.
            try {
                rootObject.put("Attendance_ITGK_Code", JavaCipher.encrypt(itgkCode));
                rootObject.put("Attendance_Admission_Code", JavaCipher.encrypt(admissionCode));
                rootObject.put("Attendance_Admission_LCode", JavaCipher.encrypt(admissionLCode));
                rootObject.put("Batch", JavaCipher.encrypt(batch));
                rootObject.put("Course", JavaCipher.encrypt(course));
                rootObject.put("Attendance_Quality", JavaCipher.encrypt(quality));
                rootObject.put("Attendance_NFIQ", JavaCipher.encrypt(nfiq));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // The header is built at call time from the saved login id and token, so each call
            // uses whatever values are stored at that moment.
            Call<ResponseBean> call = apiInterface.itgkLearnerMarkAttendance(UrlHelper.ITGK_LEARNER_MARK_ATTENDANCE, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            // enqueue runs the call off the calling thread. Retrofit on Android delivers both
            // callbacks on the main thread, so they may touch the dialog directly.
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // The dialog is dismissed before the listener is notified, so it is gone
                    // whatever the listener does next. The isShowing check covers calls made with
                    // dialog false.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // Here status 200 alone counts as success, even with empty data, unlike most
                    // methods below.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_LEARNER_MARK_ATTENDANCE);
                    } else if (responseBean != null) {
                        // A parsed body with a non-200 status reports this fixed text instead of
                        // the server message.
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            // A null body means the HTTP reply was not successful or had no
                            // content. The error body is read as JSON with a "message" key.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            // A missing error body, non-JSON text or an absent "message" key all
                            // end here, forwarding the exception's own message instead.
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Transport failures such as timeouts or a cancelled call arrive here rather
                    // than in onResponse.
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void itgkNameAddressChangeDetails(String code, String command, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("Code", JavaCipher.encrypt(code));
                rootObject.put("Command", JavaCipher.encrypt(command));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkNameAddressChangeDetails(UrlHelper.ITGK_NAME_ADDRESS_CHANGE_DETAILS, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // Success needs status 200 and non-empty data. A 200 reply with empty data
                    // goes to onFailure with the server message.
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_NAME_ADDRESS_CHANGE_DETAILS);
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
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void itgkNameAddressChangeInitiateTransaction(String payFor, String amounts, String itgkCode, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("payfor", JavaCipher.encrypt(payFor));
                rootObject.put("amounts", JavaCipher.encrypt(amounts));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkNameAddressChangeInitiateTransaction(UrlHelper.ITGK_NAME_ADDRESS_CHANGE_INITIATE_TRANSACTION, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_NAME_ADDRESS_CHANGE_INITIATE_TRANSACTION);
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
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads one page of the change list. pageCode must not be null, because the callback compares
     * it.
     */
    public void itgkNameAddressChangeList(String totalRow, String pageCode, String flag, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("totalrow", JavaCipher.encrypt(totalRow));
                rootObject.put("pagecode", JavaCipher.encrypt(pageCode));
                rootObject.put("flag", JavaCipher.encrypt(flag));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkNameAddressChangeList(UrlHelper.ITGK_NAME_ADDRESS_CHANGE_LIST, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        // A pageCode of "0" reports ITGK_NAME_ADDRESS_CHANGE_LIST, and any other
                        // value reports ITGK_NAME_ADDRESS_CHANGE_LIST_PAGINATION. This lets
                        // observers tell a first load from a further page. The comparison uses the
                        // plain pageCode captured by the callback, not the encrypted value that
                        // was sent.
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, pageCode.equalsIgnoreCase("0") ? ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST : ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST_PAGINATION);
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
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Reports a completed payment. The whole payuData string is encrypted as one value under
     * "payu_data", next to the transaction id under "transactionId_rkcl".
     */
    public void itgkNameAddressChangePaymentSuccess(String itgkCode, String payuData, String transactionId, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("ITGK_Code", JavaCipher.encrypt(itgkCode));
                rootObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
                rootObject.put("payu_data", JavaCipher.encrypt(payuData));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkNameAddressChangePaymentSuccess(UrlHelper.ITGK_NAME_ADDRESS_CHANGE_PAYMENT_SUCCESS, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_NAME_ADDRESS_CHANGE_PAYMENT_SUCCESS);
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
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * This request carries no body, only the auth header.
     */
    public void itgkOwnershipChangeGetDetails(boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangeGetDetails(UrlHelper.ITGK_OWNERSHIP_CHANGE_GET_DETAILS, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_GET_DETAILS);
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
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    public void itgkOwnershipChangeInitiateTransaction(String gateway, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("gateway", JavaCipher.encrypt(gateway));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangeInitiateTransaction(UrlHelper.ITGK_OWNERSHIP_CHANGE_INITIATE_TRANSACTION, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_INITIATE_TRANSACTION);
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
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * payuRazor selects the payment path and must not be null. "payu" in any letter case takes the
     * encrypted-field path; every other value takes the razor URL.
     */
    public void itgkOwnershipChangePayment(String itgkCode, String payuData, String transactionId, String razorPayData, String payuRazor, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                // Only the "payu" path fills rootObject. On the other path it stays empty and is
                // never sent.
                if (payuRazor.equalsIgnoreCase("payu")) {
                    rootObject.put("ITGK_Code", JavaCipher.encrypt(itgkCode));
                    rootObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
                    rootObject.put("payu_data", JavaCipher.encrypt(payuData));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // The same case-insensitive test picks both the URL and the body, so the two must stay
            // in step. On the razor path razorPayData is sent exactly as given, neither encrypted
            // nor wrapped. The caller must therefore pass it already in the form that endpoint
            // reads.
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangePayment(payuRazor.equalsIgnoreCase("payu") ? UrlHelper.ITGK_OWNERSHIP_CHANGE_PAYMENT_SUCCESS : UrlHelper.ITGK_OWNERSHIP_CHANGE_PAYMENT_SUCCESS_RAZOR_PAY, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(payuRazor.equalsIgnoreCase("payu") ? rootObject.toString() : razorPayData));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        // Both payment paths report the same ApiType, so the listener cannot tell
                        // them apart by type.
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_PAYMENT_SUCCESS);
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
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Requests the ownership-change receipt for one centre code.
     */
    public void itgkOwnershipChangePaymentReceiptDownload(String centerCode, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("centercode", JavaCipher.encrypt(centerCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangePaymentReceiptDownload(UrlHelper.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_DOWNLOAD, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // Success here needs only status 200, so an empty data field still goes to
                    // onSuccess.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_DOWNLOAD);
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
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Lists ownership-change receipts between two dates. Both dates are encrypted and sent as
     * given, with no format check here.
     */
    public void itgkOwnershipChangePaymentReceiptList(String startDate, String endDate, boolean dialog) {
        if (AppUtils.isInternetAvailable(context)) {
            Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (dialog)
                progressDialog.show();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("startdate", JavaCipher.encrypt(startDate));
                rootObject.put("enddate", JavaCipher.encrypt(endDate));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.itgkOwnershipChangePaymentReceiptList(UrlHelper.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_LIST, AppUtils.buildAuthHeader(sharedHelper.getLoginId(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(rootObject.toString()));
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // As with the download, status 200 alone counts as success, so an empty list
                    // still reaches onSuccess.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_LIST);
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
        } else {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /*
     * Wraps the app's API calls. Each public method checks connectivity, may show a progress dialog,
     * builds an encrypted JSON body if needed, and enqueues the call. The outcome goes to
     * getLiveDataEvents(this) as either onSuccess with an ApiType tag or onFailure with a message.
     */

    /**
     * Registers a biometric machine. Each argument is encrypted and written to the key at the same
     * position in the list below, so callers must pass them in that order. Success is tagged
     * ITGK_REGISTRATION_BIO_METRIC_MACHINE.
     */
    public void itgkRegistrationBioMetricMachine(String Token, String BioMatricCode, String BioMatricSerailNo, String Make, String Model, String Width, String height, String MAC, String IP, String transaction_id, String Status, boolean show) {
        // Without a network only a toast appears. No listener callback fires, so a caller waiting
        // for onSuccess or onFailure gets neither.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // Created every time so both callbacks can reference it; show only decides whether it
        // appears.
        final Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (show) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();
        // If any put fails, the stack trace is printed and the request still goes out with the
        // fields added so far.
        try {
            jsonObject.put("BioMatric_ITGK_Code", JavaCipher.encrypt(Token));
            jsonObject.put("BioMatric_SerailNo", JavaCipher.encrypt(BioMatricCode));
            jsonObject.put("BioMatric_Make", JavaCipher.encrypt(BioMatricSerailNo));
            jsonObject.put("BioMatric_Model", JavaCipher.encrypt(Make));
            jsonObject.put("BioMatric_Width", JavaCipher.encrypt(Model));
            jsonObject.put("BioMatric_Height", JavaCipher.encrypt(Width));
            jsonObject.put("BioMatric_Local_MAC", JavaCipher.encrypt(height));
            jsonObject.put("BioMatric_Local_IP", JavaCipher.encrypt(MAC));
            jsonObject.put("BioMatric_Status", JavaCipher.encrypt(IP));
            jsonObject.put("BioMatric_Reason", JavaCipher.encrypt(transaction_id));
            jsonObject.put("BioMatric_Flag", JavaCipher.encrypt(Status));
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Auth headers are read from SharedHelper at call time, so a newly stored user name or
        // token is used by the next call.
        APIClient.getClient().create(APIInterface.class)
                .itgkRegistrationBioMetricMachine(UrlHelper.ITGK_REGISTRATION_BIO_METRIC_MACHINE, AppUtils.getAuthHeaders(sharedHelper.getUserName(), sharedHelper.getToken()), AppUtils.toRequestBody(jsonObject.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                        // The dialog exists even when show is false, so it is dismissed only if it
                        // is actually showing. This happens before any listener runs.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        final ResponseBean responseBean = response.body();

                        // getStatus is the status field inside the parsed body, not the HTTP code.
                        // A 2xx reply whose body carries another status still goes to a failure
                        // branch.
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_REGISTRATION_BIO_METRIC_MACHINE);
                        } else if (responseBean != null) {
                            // Unlike the other calls, this one reports a fixed text instead of the
                            // server's message.
                            getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                        } else {
                            try {
                                // No parsed body, usually a non-2xx reply, so a JSON error body
                                // with a message key is expected. A null error body, invalid JSON
                                // or a missing key all land in the catch, which forwards the
                                // exception message; that message may be null.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                            } catch (Exception e) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        // Transport failures such as no connection, timeouts or conversion errors
                        // arrive here with the throwable's message, which may be null.
                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });

    }

    /**
     * Sends no body, only the auth headers. Success is tagged ITGK_SP_FEEDBACK_CHECK; otherwise
     * the server message is forwarded.
     */
    public void itgkSPFeedbackCheckIfExist(boolean show) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        final Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (show) {
            progressDialog.show();
        }

        APIClient.getClient().create(APIInterface.class)
                .itgkPermissionLetterEvents(UrlHelper.ITGK_SP_FEEDBACK_CHECK, AppUtils.getAuthHeaders(sharedHelper.getUserName(), sharedHelper.getToken()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        final ResponseBean responseBean = response.body();

                        // A 2xx reply whose body status is not 200 reports the server's own
                        // message.
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_SP_FEEDBACK_CHECK);
                        } else if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            // No parsed body: the message key of the JSON error body is forwarded.
                            // Any failure to read it forwards the exception message instead.
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                            } catch (Exception e) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });

    }

    /**
     * The caller builds the JSON. Its string form is sent without any encryption here, so
     * encrypting fields is up to the caller. Success is tagged ITGK_SP_FEEDBACK.
     */
    public void itgkSPFeedback(JSONObject jsonObject, boolean show) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (show) {
            progressDialog.show();
        }
        APIClient.getClient().create(APIInterface.class)
                .itgkSPFeedback(UrlHelper.ITGK_SP_FEEDBACK, AppUtils.getAuthHeaders(sharedHelper.getUserName(), sharedHelper.getToken()), AppUtils.toRequestBody(jsonObject.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        final ResponseBean responseBean = response.body();
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_SP_FEEDBACK);
                        } else if (responseBean != null) {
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });
    }

    /**
     * Sends the encrypted exam event under the examevent key. Success is tagged
     * ITGK_RE_EXAM_RECEIPT_LEARNER_LIST.
     */
    public void itgkReExamReceiptLearnerList(String examEvent, boolean show) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (show) {
            progressDialog.show();
        }
        JSONObject jsonObject = new JSONObject();
        // A JSONException is rethrown unchecked. The call is then never enqueued and the exception
        // propagates to the caller.
        try {
            jsonObject.put("examevent", JavaCipher.encrypt(examEvent));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        APIClient.getClient().create(APIInterface.class)
                .itgkReExamReceiptLearnerList(UrlHelper.ITGK_RE_EXAM_RECEIPT_LEARNER_LIST, AppUtils.getAuthHeaders(sharedHelper.getUserName(), sharedHelper.getToken()), AppUtils.toRequestBody(jsonObject.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        final ResponseBean responseBean = response.body();
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_RE_EXAM_RECEIPT_LEARNER_LIST);
                        } else if (responseBean != null) {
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });
    }

    /**
     * Sends no body, only the auth headers. Success is tagged ITGK_RE_EXAM_RECEIPT_EVENTS.
     */
    public void itgkReExamReceiptEvents(boolean show) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (show) {
            progressDialog.show();
        }
        APIClient.getClient().create(APIInterface.class)
                .itgkReExamReceiptEvents(UrlHelper.ITGK_RE_EXAM_RECEIPT_EVENTS, AppUtils.getAuthHeaders(sharedHelper.getUserName(), sharedHelper.getToken()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        final ResponseBean responseBean = response.body();
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_RE_EXAM_RECEIPT_EVENTS);
                        } else if (responseBean != null) {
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });
    }

    /**
     * Same flow as the learner list, but the encrypted event goes under the eid key. Success is
     * tagged ITGK_RE_EXAM_RECEIPT_DOWNLOAD.
     */
    public void itgkReExamReceiptDownload(String examEvent, boolean show) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (show) {
            progressDialog.show();
        }
        JSONObject jsonObject = new JSONObject();
        // As above, a JSONException ends the method unchecked before anything is enqueued.
        try {
            jsonObject.put("eid", JavaCipher.encrypt(examEvent));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        APIClient.getClient().create(APIInterface.class)
                .itgkReExamReceiptDownload(UrlHelper.ITGK_RE_EXAM_RECEIPT_DOWNLOAD, AppUtils.getAuthHeaders(sharedHelper.getUserName(), sharedHelper.getToken()), AppUtils.toRequestBody(jsonObject.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        final ResponseBean responseBean = response.body();
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_RE_EXAM_RECEIPT_DOWNLOAD);
                        } else if (responseBean != null) {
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });
    }

    /**
     * Sends no body, only the auth headers. Success is tagged ITGK_PERMISSION_LETTER_EVENTS.
     */
    public void itgkPermissionLetterEvents(boolean show) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (show) {
            progressDialog.show();
        }
        APIClient.getClient().create(APIInterface.class)
                .itgkPermissionLetterEvents(UrlHelper.ITGK_PERMISSION_LETTER_EVENTS, AppUtils.getAuthHeaders(sharedHelper.getUserName(), sharedHelper.getToken()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        final ResponseBean responseBean = response.body();
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_PERMISSION_LETTER_EVENTS);
                        } else if (responseBean != null) {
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });
    }

    /**
     * The encrypted event goes under the ddlEvent key to the ITGK_PERMISSION_LETTER_DOWNLOAD URL.
     * Success carries that same tag.
     */
    public void itgkPermissionLetterDownload(String examEvent, boolean show) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (show) {
            progressDialog.show();
        }
        JSONObject jsonObject = new JSONObject();
        // A JSONException is rethrown unchecked, so nothing is enqueued.
        try {
            jsonObject.put("ddlEvent", JavaCipher.encrypt(examEvent));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        APIClient.getClient().create(APIInterface.class)
                .itgkReExamReceiptLearnerList(UrlHelper.ITGK_PERMISSION_LETTER_DOWNLOAD, AppUtils.getAuthHeaders(sharedHelper.getUserName(), sharedHelper.getToken()), AppUtils.toRequestBody(jsonObject.toString()))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        final ResponseBean responseBean = response.body();
                        if (responseBean != null && responseBean.getStatus() == 200) {
                            getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_PERMISSION_LETTER_DOWNLOAD);
                        } else if (responseBean != null) {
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

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });
    }

    /**
     * FileId is optional and is turned into a File through AppUtils.getFileFromUri. FileId_back is
     * required, because its name is read without a null check. Any exception while building the
     * parts is printed and swallowed by the outer catch. In that case no request is sent and no
     * listener callback fires.
     */
    public void itgkSubmitCorrectionBeforeFinalExam(String mobileNo,  String profilePhoto,String fatherName,String district,String address,String ifsc,String AccNumber,Uri FileId,File FileId_back,boolean show) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (show) {
            progressDialog.show();
        }
        // Each argument goes to the key at the same position in this list, except that the fifth
        // goes to Admission_LearnerCode and the sixth to Admission_Code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("txtlname", JavaCipher.encrypt(mobileNo));
            jsonObject.put("txtfname", JavaCipher.encrypt(profilePhoto));
            jsonObject.put("dob", JavaCipher.encrypt(fatherName));
            jsonObject.put("txtACno", JavaCipher.encrypt(district));
            jsonObject.put("Admission_Code", JavaCipher.encrypt(ifsc));
            jsonObject.put("Admission_LearnerCode", JavaCipher.encrypt(address));
            jsonObject.put("docprooftype", JavaCipher.encrypt(AccNumber));

            RequestBody requestBodyFileId = null;
            File FileIdRequestFile = null;

            if (FileId != null) {
                FileIdRequestFile = AppUtils.getFileFromUri(context, FileId);
                MediaType mediaType = null;
                try {
                    // If this throws IllegalArgumentException, mediaType stays null and the body
                    // is created with that null type.
                    mediaType = MediaType.get("image/*");
                } catch (IllegalArgumentException ignored) {
                }
                requestBodyFileId =
                        RequestBody.create(mediaType,
                                FileIdRequestFile);
            }

            RequestBody requestBodyFileIdBack;
            MediaType mediaType = null;
            try {
                // Same fallback as for the front image: a failed parse leaves mediaType null.
                mediaType = MediaType.get("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            requestBodyFileIdBack =
                    RequestBody.create(mediaType,
                            FileId_back);

            // For a back image named back.jpg, the key becomes uploadImage7"; filename="back.jpg.
            // The embedded quote, semicolon and quote end the part name and start a filename
            // attribute. The trailing quote is left open so the quote around the part name closes
            // it.
            Map<String, RequestBody> requestBodyMap = new HashMap<>();

            // The part key carries the multipart filename.
            requestBodyMap.put("uploadImage7\"; filename=\"" + FileId_back.getName(), requestBodyFileIdBack);

            // Added only when FileId was given; otherwise FileIdRequestFile is still null.
            if (FileId != null) {
                requestBodyMap.put("uploadImage1\"; filename=\"" + FileIdRequestFile.getName(), requestBodyFileId);
            }
            // The encrypted text fields travel as one JSON string in the token part, next to the
            // image parts.
            requestBodyMap.put("token", AppUtils.toRequestBody(jsonObject.toString()));
            APIClient.getClient().create(APIInterface.class)
                    .itgkSubmitCorrectionBeforeFinalExam(UrlHelper.ITGK_UPDATE_LEARNER_CORRECTION_BEFORE_FINAL_EXAM, AppUtils.getAuthHeaders(sharedHelper.getUserName(), sharedHelper.getToken()), requestBodyMap)
                    .enqueue(new Callback<ResponseBean>() {
                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            final ResponseBean responseBean = response.body();
                            // Only this call also needs non-empty data. A body with status 200 but
                            // null or empty data goes to onFailure with the server message.
                            if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_UPDATE_LEARNER_CORRECTION_BEFORE_FINAL_EXAM);
                            } else if (responseBean != null) {
                                getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                            } else {
                                try {
                                    // Same error-body fallback as the other calls. A null error
                                    // body or non-JSON text ends in the catch with the exception
                                    // message.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                                } catch (Exception e) {
                                    getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBean> call, Throwable t) {

                            // The dialog is dismissed before the failure is reported, matching
                            // onResponse.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();

                            getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * Each public method here follows the same flow. It checks the network, prepares a progress
     * dialog, encrypts each request field with JavaCipher, and sends the call through Retrofit. The
     * outcome goes to the listener returned by LiveDataBus.getLiveDataEvents for this instance, as
     * onSuccess with an ApiType or as onFailure with a message.
     *
     * context:
     * Used for the network check, toasts, the progress dialog and resolving upload Uris to files.
     *
     * lnrSharedHelper:
     * Supplies the learner code, center code, stored batch and course, and the username and
     * password used for the auth header on every call.
     */

    /**
     * Submits a correction application as a multipart request: six file parts plus one "token"
     * part that carries the encrypted form fields. Every Uri must resolve to a file, because
     * getName() is called on each one below.
     */
    public void learnerApplyForCorrection(String ddlApplication,
                                          String checkedType,
                                          String applyType,
                                          String correctionType,
                                          String txtLCorrectName,
                                          String txtFCorrectName,
                                          String txtEmail,
                                          String txtMobile,
                                          String txtDob,
                                          String txtaddress,
                                          String learner_pincode,
                                          String learner_districtName,
                                          String ddl_learnerDistrict,
                                          String learner_tehsil_name,
                                          String learner_tehsilcode,
                                          String ddlDistrictName,
                                          Uri uriPhoto,
                                          Uri uriMarkSheet,
                                          Uri uriCertificate,
                                          Uri uriProvisional,
                                          Uri uriApplication,
                                          Uri uriAffadavit,
                                          boolean showProgress) {
        // Without a network the method returns after a toast. In that case neither onSuccess nor
        // onFailure is called, so callers must not wait for a callback.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is always created but shown only when showProgress is true. The callbacks
        // check isShowing() before dismissing, so both cases end cleanly.
        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (showProgress)
            progressDialog.show();

        JSONObject object = new JSONObject();

        // This try wraps the whole request, including file resolution and enqueue. Any exception
        // in it is only printed, and the method returns without calling onSuccess or onFailure.
        try {
            object.put("ddlApplication", JavaCipher.encrypt(ddlApplication));
            object.put("checkedtype", JavaCipher.encrypt(checkedType));
            object.put("applytype", JavaCipher.encrypt(applyType));
            object.put("correctiontype", JavaCipher.encrypt(correctionType));
            // The learner code always comes from lnrSharedHelper, not from a parameter, so it
            // reflects whoever is stored as logged in.
            object.put("txtLCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            // The same center code is sent under two keys, txtCenterCode and txtitgkcode. Both
            // keys are part of the request, so removing either changes what the server receives.
            object.put("txtCenterCode", JavaCipher.encrypt(lnrSharedHelper.getCenterCode()));
            object.put("txtitgkcode", JavaCipher.encrypt(lnrSharedHelper.getCenterCode()));
            // Batch and course are read straight from preferences, falling back to "" when the key
            // has never been stored.
            object.put("txtBatchCode", JavaCipher.encrypt(
                    lnrSharedHelper.preferences.getString("com.prinenor.learner_v1Admission_Batch", "")));
            object.put("txtCourseCode", JavaCipher.encrypt(
                    lnrSharedHelper.preferences.getString("com.prinenor.learner_v1Admission_Course", "")));
            object.put("txtLCorrectName", JavaCipher.encrypt(txtLCorrectName));
            object.put("txtFCorrectName", JavaCipher.encrypt(txtFCorrectName));
            object.put("txtEmail", JavaCipher.encrypt(txtEmail));
            object.put("txtMobile", JavaCipher.encrypt(txtMobile));
            object.put("txtDob", JavaCipher.encrypt(txtDob));
            object.put("txtaddress", JavaCipher.encrypt(txtaddress));
            object.put("txtlearnerpincode", JavaCipher.encrypt(learner_pincode));
            object.put("ddllearnerdistrict", JavaCipher.encrypt(ddl_learnerDistrict));
            object.put("learner_district_name", JavaCipher.encrypt(learner_districtName));
            object.put("learner_tehsil_code", JavaCipher.encrypt(learner_tehsilcode));
            object.put("learner_tehsil_name", JavaCipher.encrypt(learner_tehsil_name));
            object.put("ddlDistrictName", JavaCipher.encrypt(ddlDistrictName));

            // Each Uri is resolved to a File here, before any request body is built.
            File filePhoto = AppUtils.getFileFromUri(context, uriPhoto);
            File fileMarkSheet = AppUtils.getFileFromUri(context, uriMarkSheet);
            File fileCertificate = AppUtils.getFileFromUri(context, uriCertificate);
            File fileProvisional = AppUtils.getFileFromUri(context, uriProvisional);
            File fileApplication = AppUtils.getFileFromUri(context, uriApplication);
            File fileAffidavit = AppUtils.getFileFromUri(context, uriAffadavit);

            RequestBody photoBody = RequestBody.create(MediaType.parse("image/*"), filePhoto);
            RequestBody markSheetBody = RequestBody.create(MediaType.parse("image/*"), fileMarkSheet);
            RequestBody certificateBody = RequestBody.create(MediaType.parse("image/*"), fileCertificate);
            RequestBody provisionalBody = RequestBody.create(MediaType.parse("image/*"), fileProvisional);
            RequestBody applicationBody = RequestBody.create(MediaType.parse("image/*"), fileApplication);
            RequestBody affadavitBody = RequestBody.create(MediaType.parse("image/*"), fileAffidavit);

            // The map key is the multipart part name. Each key starts with a different field
            // prefix, so two uploads that share a file name still get separate entries in the
            // HashMap.
            Map<String, RequestBody> fileParam = new HashMap<>();

            // The part name carries the file name so each part is sent as a multipart file
            fileParam.put("filePhoto\"; filename=\"" + filePhoto.getName(), photoBody);
            fileParam.put("fileMarkSheet\"; filename=\"" + fileMarkSheet.getName(), markSheetBody);
            fileParam.put("fileCertficate\"; filename=\"" + fileCertificate.getName(), certificateBody);
            fileParam.put("fileProvisional\"; filename=\"" + fileProvisional.getName(), provisionalBody);
            fileParam.put("fileApplication\"; filename=\"" + fileApplication.getName(), applicationBody);
            fileParam.put("fileAffidavit\"; filename=\"" + fileAffidavit.getName(), affadavitBody);
            // The token is built in two layers. Each value was already encrypted one by one above,
            // and then the serialized JSON object is passed through AppUtils.getEncryptedBody. It
            // travels as an ordinary part beside the files.
            fileParam.put("token", AppUtils.getEncryptedBody(object.toString()));

            // A fresh APIInterface is created for each call from APIClient.getClient().
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

            apiInterface.lnrCorrectionApplication(UrlHelper.LNR_CORRECTION_APPLICATION,
                    AppUtils.getAuthHeader(lnrSharedHelper.getUsername(), lnrSharedHelper.getPassword()), fileParam).enqueue(new Callback<ResponseBean>() {
                // Retrofit on Android delivers this callback on the main thread, so the dialog can
                // be dismissed here directly.
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    ResponseBean responseBean = response.body();

                    // Success depends on the status field inside the body, not on the HTTP code.
                    // It also needs a non-empty data field, so a body with status 200 and empty
                    // data is reported through onFailure with the body's message.
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CORRECTION_APPLICATION);
                    } else {
                        if (responseBean != null) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            // A null body means Retrofit did not parse a response. In that case
                            // the error body is read as JSON and its "message" is reported. If
                            // there is no error body, or it is not JSON with a "message" string,
                            // the exception's own message is reported instead, and that may be
                            // null.
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            } catch (Exception e) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    // Transport failures, such as no connection or a timeout, arrive here.
                    // t.getMessage() may be null, so listeners must accept a null message.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests the instructions for one exam. The learner code comes from stored data, and examId
     * and realAttempt are encrypted as given.
     */
    public void learnerAssessmentInstruction(String examId, String realAttempt, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (showProgress)
            progressDialog.show();

        JSONObject object = new JSONObject();

        // Here, unlike learnerApplyForCorrection, the try covers only the JSON building. If a put
        // fails, the request is still sent with whatever fields were added before the failure.
        try {
            // The key spellings, such as Learner_Code and Exam_Id, differ from endpoint to
            // endpoint and must match the server exactly. For example,
            // learnerCorrectionDuplicateInvoice uses LearnerCode.
            object.put("Learner_Code", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            object.put("Exam_Id", JavaCipher.encrypt(examId));
            object.put("realattempt", JavaCipher.encrypt(realAttempt));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrAssessmentInstruction(UrlHelper.LNR_ASSESSMENT_INSTRUCTION,
                AppUtils.getAuthHeader(lnrSharedHelper.getUsername(), lnrSharedHelper.getPassword()), AppUtils.getEncryptedBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                ResponseBean responseBean = response.body();

                // This uses the same success rule as the other calls: a non-null body, a status
                // field of 200 and non-empty data.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_ASSESSMENT_INSTRUCTION);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the assessments for the given batch and course. Both are encrypted as passed in,
     * with no check for empty values here.
     */
    public void learnerAssessmentList(String batch, String course, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (showProgress)
            progressDialog.show();

        JSONObject object = new JSONObject();

        try {
            object.put("Learner_Code", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            object.put("Learner_Batch", JavaCipher.encrypt(batch));
            object.put("Learner_Course", JavaCipher.encrypt(course));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrAssessmentList(UrlHelper.LNR_ASSESSMENT_LIST,
                AppUtils.getAuthHeader(lnrSharedHelper.getUsername(), lnrSharedHelper.getPassword()), AppUtils.getEncryptedBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_ASSESSMENT_LIST);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Asks for the status of one exam. It shares the request shape of
     * learnerAssessmentInstruction, except for realattempt.
     */
    public void learnerAssessmentStatus(String examId, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (showProgress)
            progressDialog.show();

        JSONObject object = new JSONObject();

        try {
            object.put("Learner_Code", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            object.put("Exam_Id", JavaCipher.encrypt(examId));
            // realattempt is sent as a plain empty string, not through JavaCipher, unlike in
            // learnerAssessmentInstruction.
            object.put("realattempt", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrAssessmentStatus(UrlHelper.LNR_ASSESSMENT_STATUS,
                AppUtils.getAuthHeader(lnrSharedHelper.getUsername(), lnrSharedHelper.getPassword()), AppUtils.getEncryptedBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_ASSESSMENT_STATUS);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * This call has no request body. The auth header alone identifies the learner to the server.
     */
    public void learnerContentChapterList(boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (showProgress)
            progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        // This overload of lnrContentChapterList takes only the URL and the header, with no
        // encrypted body argument.
        apiInterface.lnrContentChapterList(UrlHelper.LNR_CONTENT_CHAPTER_LIST,
                AppUtils.getAuthHeader(lnrSharedHelper.getUsername(), lnrSharedHelper.getPassword())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CONTENT_CHAPTER_LIST);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the subtopics of one topic. topicId is sent under the key Topic_Code.
     */
    public void learnerContentSubTopicList(String topicId, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (showProgress)
            progressDialog.show();

        JSONObject object = new JSONObject();

        try {
            object.put("Topic_Code", JavaCipher.encrypt(topicId));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrContentSubTopicList(UrlHelper.LNR_CONTENT_SUB_TOPIC_LIST,
                AppUtils.getAuthHeader(lnrSharedHelper.getUsername(), lnrSharedHelper.getPassword()), AppUtils.getEncryptedBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CONTENT_SUB_TOPIC_LIST);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the topics of one chapter. chapterId is sent under the key Chapter.
     */
    public void learnerContentTopicList(String chapterId, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (showProgress)
            progressDialog.show();

        JSONObject object = new JSONObject();

        try {
            object.put("Chapter", JavaCipher.encrypt(chapterId));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrContentTopicList(UrlHelper.LNR_CONTENT_TOPIC_LIST,
                AppUtils.getAuthHeader(lnrSharedHelper.getUsername(), lnrSharedHelper.getPassword()), AppUtils.getEncryptedBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CONTENT_TOPIC_LIST);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Requests duplicate correction invoices for a date range. startDate and endDate are encrypted
     * exactly as passed, with no format or order check here.
     */
    public void learnerCorrectionDuplicateInvoice(String startDate, String endDate, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (showProgress)
            progressDialog.show();

        JSONObject object = new JSONObject();

        try {
            object.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            object.put("start_date", JavaCipher.encrypt(startDate));
            object.put("end_date", JavaCipher.encrypt(endDate));
            // The center code goes under Admission_ITGK_Code here, while learnerApplyForCorrection
            // sends it as txtCenterCode and txtitgkcode.
            object.put("Admission_ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getCenterCode()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrCorrectionDuplicateInvoice(UrlHelper.LNR_CORRECTION_DUPLICATE_INVOICE,
                AppUtils.getAuthHeader(lnrSharedHelper.getUsername(), lnrSharedHelper.getPassword()), AppUtils.getEncryptedBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CORRECTION_DUPLICATE_INVOICE);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Reports a completed correction payment to the server. The payment gateway's response string
     * is encrypted and sent whole as payu_data.
     */
    public void learnerCorrectionPaymentSuccess(String payuData, String correctionId, String correctionIdRaw, String txtId, boolean showProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (showProgress)
            progressDialog.show();

        JSONObject object = new JSONObject();

        try {
            object.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            // txtId is sent as transactionId_rkcl, and correctionIdRaw becomes correction_id.
            object.put("transactionId_rkcl", JavaCipher.encrypt(txtId));
            object.put("Admission_ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getCenterCode()));
            object.put("payu_data", JavaCipher.encrypt(payuData));
            object.put("correction_id", JavaCipher.encrypt(correctionIdRaw));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        // The result arrives through the same onSuccess and onFailure paths as every other call
        // here, tagged with ApiType.LNR_CORRECTION_PAYMENT_SUCCESS.
        apiInterface.lnrCorrectionPaymentSuccess(UrlHelper.LNR_CORRECTION_PAYMENT_SUCCESS,
                AppUtils.getAuthHeader(lnrSharedHelper.getUsername(), lnrSharedHelper.getPassword()), AppUtils.getEncryptedBody(object.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CORRECTION_PAYMENT_SUCCESS);
                } else {
                    if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /*
     * Live data for API Calls
     *
     * context:
     * Used on every call for the network check, the toast, the string lookup and the progress
     * dialog.
     *
     * lnrSharedHelper:
     * Supplies the auth token, device id, learner code and ITGK code. Each call reads them while
     * building its request, so later changes do not affect a call already sent.
     */

    /**
     * Posts the caller-built request string unchanged as the body. Unlike the other calls here, no
     * field is encrypted in this method. The result reaches the listener as
     * LNR_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY on success, or as a failure message.
     */
    public void learnerCorrectionPaymentSuccessRazorPay(String request, boolean isShowProgress) {

        // With no network the method returns after the toast and no listener callback fires, so
        // callers must not wait for one.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is created on every call but shown only when isShowProgress is true. The
        // callbacks dismiss it only if it is showing, so a dialog that was never shown is left
        // alone.
        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrCorrectionPaymentSuccessRazorPay(
                UrlHelper.LNR_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(request)
        ).enqueue(new Callback<ResponseBean>() {
            // Retrofit delivers this on the Android main thread, so the dialog can be dismissed
            // and the listener notified directly here.
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                // The dialog is dismissed before the listener runs, so any UI the listener opens
                // is not covered by it.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Retrofit leaves body() null for non-2xx responses, and also when a 2xx response
                // carries no body.
                ResponseBean responseBean = response.body();

                // Success needs all three of these: a parsed body, status 200 inside that body
                // (not the HTTP code), and non-empty data. A body with status 200 but empty data
                // is reported as a failure.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY);

                } else if (responseBean != null) {
                    // The server's own message is passed on as the failure text.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

                } else {

                    try {
                        // errorBody() can be read only once. It is null when the HTTP response was
                        // successful, which makes this line throw and fall into the catch below.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));

                    } catch (Exception e) {
                        // Covers a missing error body, an error body that is not JSON, and a JSON
                        // object without "message". In each case the exception text becomes the
                        // failure text.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            // Called when no usable response arrives, for example on a network error or when the
            // response cannot be converted.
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
     * Sends the stored learner code, encrypted, under "Admission_LearnerCode".
     */
    public void learnerCourseBatchAssessment(boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        // If encryption throws, the exception is only logged. The request still goes out with
        // whatever keys were put before the failure.
        try {
            getJsonObject.put("Admission_LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrCourseBatchAssessment(
                UrlHelper.LNR_COURSE_BATCH_ASSESSMENT,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                // Same success rule as the other calls: body status 200 and non-empty data.
                // Anything else reaches onFailure.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_COURSE_BATCH_ASSESSMENT);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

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

    /**
     * Sends the stored learner code and device id, each encrypted. The device id also travels in
     * the headers.
     */
    public void learnerDetails(boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        // A failure here leaves out this key and every key after it, and the request is still
        // sent.
        try {
            getJsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            getJsonObject.put("User_device_id", JavaCipher.encrypt(lnrSharedHelper.getDeviceId()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrDetails(
                UrlHelper.LNR_DETAILS,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_DETAILS);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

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

    /**
     * The chapter comes from the caller and is not checked here before encryption.
     */
    public void learnerEBookImages(String chapter, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            // Only the value is encrypted; the key "Chapter" is sent as plain text, as with every
            // key in this class.
            getJsonObject.put("Chapter", JavaCipher.encrypt(chapter));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrEBookImages(
                UrlHelper.LNR_EBOOK_IMAGES,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_EBOOK_IMAGES);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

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

    /**
     * Sends headers only, with no request body.
     */
    public void learnerGetExamEvents(boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        // Any exception while building or enqueuing the call is only logged, and in that case no
        // listener callback fires.
        try {

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

            apiInterface.lnrGetExamEvents(
                    UrlHelper.LNR_GET_EXAM_EVENTS,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_GET_EXAM_EVENTS);

                    } else if (responseBean != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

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

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Combines the caller's event id with the learner code and ITGK code read from stored
     * preferences, all encrypted.
     */
    public void learnerGetReExamPaymentList(String eventId, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            getJsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            getJsonObject.put("Event_ID", JavaCipher.encrypt(eventId));
            getJsonObject.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrGetReExamPaymentList(
                UrlHelper.LNR_GET_RE_EXAM_PAYMENT_LIST,
                AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_GET_RE_EXAM_PAYMENT_LIST);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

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

    /**
     * paymentOption must not be null. Only "PAYMENT_TYPE_PAYU", compared ignoring case, selects
     * the PayU endpoint; any other value goes to the Razorpay endpoint. The request body is the
     * same for both.
     */
    public void learnerInitiateReExamPayment(String eventId, String examCode, String paymentOption, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        // The four keys are put in this order. An encryption failure skips the rest, for example a
        // failure on Event_ID also leaves out ITGK_Code and examcode.
        try {
            getJsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            getJsonObject.put("Event_ID", JavaCipher.encrypt(eventId));
            getJsonObject.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));
            getJsonObject.put("examcode", JavaCipher.encrypt(examCode));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<ResponseBean> call;

        if (paymentOption.equalsIgnoreCase("PAYMENT_TYPE_PAYU"))
            call = apiInterface.lnrInitiateReExamPayment(
                    UrlHelper.LNR_INITIATE_RE_EXAM_PAYMENT,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                    AppUtils.getRequestBody(getJsonObject.toString())
            );

        else
            call = apiInterface.lnrInitiateReExamPayment(
                    UrlHelper.LNR_INITIATE_RE_EXAM_PAYMENT_RAZORPAY,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                    AppUtils.getRequestBody(getJsonObject.toString())
            );

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    // Both endpoints report LNR_INITIATE_RE_EXAM_PAYMENT, so listeners cannot tell
                    // the gateway from the type.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_INITIATE_RE_EXAM_PAYMENT);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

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

    /**
     * Unlike learnerInitiateReExamPayment, this call names the gateway inside the body and uses
     * different keys: ddlExamEvent, code, gateway, amount and course. paymentOption must not be
     * null. The amount is the caller's string, encrypted with no formatting or validation here.
     */
    public void learnerInitiateReExamPaymentRazorPayAndPayU(String eventId, String examCode, String paymentOption, String amount, String jobRole, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            getJsonObject.put("ddlExamEvent", JavaCipher.encrypt(eventId));
            getJsonObject.put("code", JavaCipher.encrypt(examCode));
            // Follows the same rule as the endpoint choice: only "PAYMENT_TYPE_PAYU", ignoring
            // case, maps to "payu", and every other value maps to "Razorpay".
            getJsonObject.put("gateway", JavaCipher.encrypt(paymentOption.equalsIgnoreCase("PAYMENT_TYPE_PAYU") ? "payu" : "Razorpay"));
            getJsonObject.put("amount", JavaCipher.encrypt(amount));
            getJsonObject.put("course", JavaCipher.encrypt(jobRole));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<ResponseBean> call;

        // Both gateways use the same endpoint; the gateway is sent in the request body
        if (paymentOption.equalsIgnoreCase("PAYMENT_TYPE_PAYU"))
            call = apiInterface.lnrInitiateReExamPayment(
                    UrlHelper.LNR_INITIATE_RE_EXAM_PAYMENT_RAZORPAY_PAYU,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                    AppUtils.getRequestBody(getJsonObject.toString())
            );

        else
            call = apiInterface.lnrInitiateReExamPayment(
                    UrlHelper.LNR_INITIATE_RE_EXAM_PAYMENT_RAZORPAY_PAYU,
                    AppUtils.getHeaders(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getDeviceId()),
                    AppUtils.getRequestBody(getJsonObject.toString())
            );

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    // Reported under the same type as learnerInitiateReExamPayment, so one
                    // listener branch handles both methods.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_INITIATE_RE_EXAM_PAYMENT);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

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

    /**
     * Sends no auth headers, only the encrypted learner code. The key is "Admission_LearnerCode"
     * here but "LearnerCode" in learnerLoginVerifyOTP.
     */
    public void learnerLoginGetOTP(String learnerCode, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            getJsonObject.put("Admission_LearnerCode", JavaCipher.encrypt(learnerCode));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrLoginGetOTP(
                UrlHelper.LNR_GET_OTP,
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_GET_OTP);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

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

    /**
     * Also sent without auth headers. The device id goes in the body, encrypted, alongside the
     * learner code and OTP.
     */
    public void learnerLoginVerifyOTP(String learnerCode, String otp, boolean isShowProgress) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);

        if (isShowProgress) {
            progressDialog.show();
        }

        JSONObject getJsonObject = new JSONObject();

        try {
            getJsonObject.put("LearnerCode", JavaCipher.encrypt(learnerCode));
            getJsonObject.put("LearnerOTP", JavaCipher.encrypt(otp));
            getJsonObject.put("User_device_id", JavaCipher.encrypt(lnrSharedHelper.getDeviceId()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.lnrLoginVerifyOTP(
                UrlHelper.LNR_SEND_OTP,
                AppUtils.getRequestBody(getJsonObject.toString())
        ).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    // The verification result is reported as LNR_SEND_OTP, matching the URL
                    // constant used for this request.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.LNR_SEND_OTP);

                } else if (responseBean != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());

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

    /*
     * Wraps each backend call in the same flow: check the network, create a progress dialog, send the
     * request, then report through the listener from getLiveDataEvents, calling onSuccess with an
     * ApiType or onFailure with a message.
     */

    /**
     * Sends the learner's rating and feedback for their ITGK. Both codes are read from the stored
     * learner session, not passed in.
     */
    public void learnerRateToITGK(String feedbackMessage, String rating, boolean isProgressVisible) {

        // With no network the method shows a message and returns. No listener callback fires and
        // no request is sent, so callers waiting on onSuccess or onFailure get neither.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is always created but shown only when isProgressVisible is true. Each
        // callback therefore checks isShowing before dismissing.
        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("learner_code", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            jsonObject.put("itgk_code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));
            // The keys are sent verbatim, spelling included. Renaming one changes the field name
            // the server receives.
            jsonObject.put("feedback_meesage", JavaCipher.encrypt(feedbackMessage));
            jsonObject.put("rating", JavaCipher.encrypt(rating));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Learner calls authenticate with the token and key from lnrSharedHelper. The
        // visit-purpose lists further down use sharedHelper, so the two sessions are kept apart.
        APIClient.getClient().create(APIInterface.class).lnrRateToITGK(UrlHelper.LNR_RATE_TO_ITGK, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                // The dialog is dismissed before any listener call, so a listener that opens
                // another dialog or screen does not find the progress dialog still up.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                // Success needs all three: a parsed body, a status of 200 inside that body, and a
                // non-empty data field. A body with status 200 but empty data still goes to
                // onFailure, carrying the server's message.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_RATE_TO_ITGK);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            // A null body means Retrofit could not treat the reply as successful,
                            // so the message is read from the error body as JSON. If that body is
                            // not JSON or has no "message" key, the exception text is reported
                            // instead, and that text may be null.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
                // Transport errors such as timeouts or no route end up here. The Throwable's
                // message may be null, and it is passed on unchanged.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends the PayU payment data and the merchant data, each encrypted separately along with the
     * transaction id. The result is reported as LNR_RE_EXAM_PAYMENT.
     */
    public void learnerReExamSaveTransaction(String payuData, String merchantData,String transactionId, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("payu_data", JavaCipher.encrypt(payuData));
            jsonObject.put("merchant_data", JavaCipher.encrypt(merchantData));
            // The transaction id travels with the payment data, so the server can match the
            // payment to the transaction started on this side.
            jsonObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class).lnrReExamPayment(UrlHelper.LNR_RE_EXAM_PAYMENT_SUCCESS_PAYU, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_RE_EXAM_PAYMENT);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
     * Records a Razorpay re-exam payment. The result is reported as LNR_RE_EXAM_PAYMENT_RAZOR_PAY.
     */
    public void learnerReExamSaveTransactionRazorPay(String razor_pay_json, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        // The caller's JSON string goes to buildToken unchanged. Unlike the other learner calls,
        // no field is encrypted here, so the caller must pass the payload already in its final
        // form.
        APIClient.getClient().create(APIInterface.class).lnrReExamPaymentRazorPay(UrlHelper.LNR_RE_EXAM_PAYMENT_RAZOR_PAY, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(razor_pay_json)).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_RE_EXAM_PAYMENT_RAZOR_PAY);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
     * Sends no body, only the auth header, so the server resolves the learner from the token and
     * key alone.
     */
    public void learnerRejectedApplications(boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        try {

            APIClient.getClient().create(APIInterface.class).lnrRejectedApplications(UrlHelper.LNR_REJECTED_APPLICATIONS, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_REJECTED_APPLICATIONS);
                    }
                    else {

                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        }
                        else {
                            try {

                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            }
                            catch (Exception e) {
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
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same three encrypted fields as learnerShowApplyingLearner, in a different key case
     * from learnerRateToITGK. Only the URL and ApiType differ between these two methods.
     */
    public void learnerSaveReExamData(String event_id, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            // The learner code and ITGK code come from the stored learner session. Only the event
            // id comes from the caller.
            jsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            jsonObject.put("Event_ID", JavaCipher.encrypt(event_id));
            jsonObject.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class).lnrSaveReExamData(UrlHelper.LNR_SAVE_RE_EXAM_DATA, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_SAVE_RE_EXAM_DATA);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
     * Builds the same payload as learnerSaveReExamData but posts it to LNR_SHOW_APPLYING_LEARNER.
     */
    public void learnerShowApplyingLearner(String event_id, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            jsonObject.put("Event_ID", JavaCipher.encrypt(event_id));
            jsonObject.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class).lnrShowApplyingLearner(UrlHelper.LNR_SHOW_APPLYING_LEARNER, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_SHOW_APPLYING_LEARNER);
                }
                else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
     * Resubmits a rejected application as multipart. The cid comes from the selected
     * rejected-application row, and the names and photo come from the caller.
     */
    public void learnerUpdateApplication(String cfname, String cfaname, Uri filePhoto, LNRRejectedApplicationList.DataClass dataClass, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            // dataClass must be non-null. A null here throws before the request is built, and the
            // outer catch only logs it.
            jsonObject.put("cid", JavaCipher.encrypt(dataClass.getCid()));
            jsonObject.put("cfname", JavaCipher.encrypt(cfname));
            jsonObject.put("cfaname", JavaCipher.encrypt(cfaname));

            // The photo is resolved from the Uri to a File, whose name is used in the part header
            // below. A Uri that cannot be resolved ends in the outer catch.
            File file = AppUtils.getFileFromUri(context, filePhoto);

            MediaType MEDIA_TYPE;

            try {
                // If the type string cannot be parsed, the media type falls back to null, and the
                // photo part is then sent with no content type.
                MEDIA_TYPE = MediaType.parse("image/*");
            }
            catch (IllegalArgumentException ex) {
                MEDIA_TYPE = null;
            }

            // The file is read when the request is written, not here, so it must still exist when
            // the call runs.
            RequestBody requestFile = RequestBody.create(MEDIA_TYPE, file);

            Map<String, RequestBody> map = new HashMap<>();

            // The part name carries the file name so the server receives the photo as a file upload
            map.put("filePhoto\"; filename=\"" + file.getName(), requestFile);
            // The JSON of encrypted fields is wrapped by buildToken and sent as its own "token"
            // part next to the photo, instead of as a single token body as in the other calls.
            map.put("token", AppUtils.buildToken(jsonObject.toString()));

            APIClient.getClient().create(APIInterface.class).lnrUpdateApplication(UrlHelper.LNR_UPDATE_APPLICATION, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), map).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_UPDATE_APPLICATION);
                    }
                    else {

                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        }
                        else {
                            try {

                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            }
                            catch (Exception e) {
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
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller builds the JSON. It goes to buildToken as given, and no field is encrypted in
     * this method.
     */
    public void listForImageUploadGEN(JSONObject jsonObject, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        // Three methods share this interface method and differ only in URL and ApiType. The
        // ApiType passed to onSuccess is all that tells the listener which list came back.
        APIClient.getClient().create(APIInterface.class).spListOfGeneralVisitPurpose(UrlHelper.LIST_FOR_IMAGES_UPLOAD_GEN, AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LIST_FOR_IMAGES_UPLOAD_GEN);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
     * Posts the caller's JSON to SP_LIST_OF_ADDRESS_VISITS and reports the result under the
     * matching ApiType.
     */
    public void listOfAddressChangeVisitPurpose(JSONObject jsonObject, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        APIClient.getClient().create(APIInterface.class).spListOfGeneralVisitPurpose(UrlHelper.SP_LIST_OF_ADDRESS_VISITS, AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.SP_LIST_OF_ADDRESS_VISITS);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
     * Posts the caller's JSON to SP_LIST_OF_NCR_VISITS and reports the result under the matching
     * ApiType.
     */
    public void listOfNCRVisitPurpose(JSONObject jsonObject, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        APIClient.getClient().create(APIInterface.class).spListOfGeneralVisitPurpose(UrlHelper.SP_LIST_OF_NCR_VISITS, AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.SP_LIST_OF_NCR_VISITS);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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

    /*
     * Wraps each backend call the same way: check the network, optionally show a progress dialog, post
     * a JSON body with user-id/token headers, then report one outcome to getLiveDataEvents(this). That
     * outcome is onSuccess with the matching ApiType, or onFailure with a message.
     */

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
            APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.LIST_LEARNER_REPORTING, AppUtils.getHeaders(sharedHelper.getUserId(), sharedHelper.getToken()),
                            AppUtils.toRequestBody(jsonObject.toString()))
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

    /*
     * Every public method follows the same flow: check the network, show a progress dialog if asked,
     * enqueue one request, then report one onSuccess with an ApiType or one onFailure with a message
     * through getLiveDataEvents(this).
     *
     * sharedHelper:
     * sharedHelper supplies the token and user type for the general and RSP calls.
     *
     * lnrSharedHelper:
     * lnrSharedHelper supplies the token, user type and learner fields for the lnr-prefixed calls;
     * the two are not interchangeable.
     */

    /**
     * Sends a payment correction for the learner and ITGK codes held in lnrSharedHelper.
     * paymentType must be non-null because it is compared before the request is built.
     */
    public void lnrInitiatePaymentCorrection(String applicationCode, String applicationName, String correctionCode, String paymentType, boolean isProgress) {
        // With no network only a toast is shown and no listener callback fires, so a caller
        // waiting for onFailure gets nothing.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            // The dialog is created on every call but shown only when isProgress is true; the
            // isShowing checks in the callbacks make dismissal a no-op otherwise.
            Dialog progressDialog = AppUtils.createProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject body = new JSONObject();
            // A failed put is only printed, so the request still goes out with whatever fields
            // were added before the failure.
            try {
                body.put("application_name", JavaCipher.encrypt(applicationName));
                body.put("application_code", JavaCipher.encrypt(applicationCode));
                body.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
                body.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));
                body.put("correction_code", JavaCipher.encrypt(correctionCode));
                // Event_Payment is always sent as "1" for this call.
                body.put("Event_Payment", JavaCipher.encrypt("1"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            APIInterface api = APIClient.getClient().create(APIInterface.class);

            Call<ResponseBean> call;
            // Only "PAYMENT_TYPE_PAYU", in any letter case, selects that URL; every other value,
            // including an empty string, goes to the RAZOR_PAY URL.
            if (paymentType.equalsIgnoreCase("PAYMENT_TYPE_PAYU")) {

                call = api.lnrInitiatePaymentCorrection(UrlHelper.LNR_INITIATE_PAYMENT_CORRECTION,
                        AppUtils.createHeaders(lnrSharedHelper.getToken(), lnrSharedHelper.getUserType()),
                        AppUtils.createRequestBody(body.toString()));
            } else {
                call = api.lnrInitiatePaymentCorrection(UrlHelper.LNR_INITIATE_PAYMENT_CORRECTION_RAZOR_PAY,
                        AppUtils.createHeaders(lnrSharedHelper.getToken(), lnrSharedHelper.getUserType()),
                        AppUtils.createRequestBody(body.toString()));
            }
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // The dialog is closed before the listener runs, whatever the outcome.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    ResponseBean bean = response.body();
                    // Success needs a parsed body with status 200; here an empty data field still
                    // counts as success.
                    if (bean != null && bean.getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.LNR_INITIATE_PAYMENT_CORRECTION);
                    } else {
                        // A parsed body with any other status reports the server's own message.
                        if (bean != null) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                        } else {
                            // With no parsed body, as for a non-2xx response, the error body is
                            // read as JSON and its "message" field is reported. If that field is
                            // missing or the body is not JSON or is absent, the exception's
                            // message is reported instead, and that may be null.
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            } catch (Exception e) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }

                        }

                    }
                }


                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    // Transport failures such as a timeout report the throwable's message, which
                    // may be null.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * Fetches one page of news. pageCode "0" means the first page and any other value a later
     * page, which decides the ApiType the listener receives.
     */
    public void lnrNewsList(String totalrow, String pageCode, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.createProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject body = new JSONObject();
            try {
                body.put("totalrow", JavaCipher.encrypt(totalrow));
                body.put("pagecode", JavaCipher.encrypt(pageCode));
            } catch (Exception e) {
                // A failed put is only printed and the request is still sent.
                e.printStackTrace();
            }
            APIInterface api = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = api.lnrNewsList(UrlHelper.LNR_NEWS_LIST,
                    AppUtils.createHeaders(lnrSharedHelper.getToken(), lnrSharedHelper.getUserType()),
                    AppUtils.createRequestBody(body.toString()));

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    ResponseBean bean = response.body();
                    // An empty data field counts as failure, so an empty page reaches onFailure
                    // with the bean's message instead of onSuccess.
                    if (bean != null && bean.getStatus() == 200 && !TextUtils.isEmpty(bean.getData())) {
                        // For example, pageCode "0" gives LNR_NEWS_LIST and "2" gives
                        // LNR_NEWS_LIST_PAGINATION.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(bean, pageCode.equalsIgnoreCase("0") ? ApiType.LNR_NEWS_LIST : ApiType.LNR_NEWS_LIST_PAGINATION);
                    } else {
                        if (bean != null) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            } catch (Exception e) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }

                        }

                    }
                }


                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * Same contract as lnrNewsList, sent to the podcast URL with the podcast ApiTypes.
     */
    public void lnrPodcastList(String totalrow, String pageCode, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.createProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject body = new JSONObject();
            try {
                body.put("totalrow", JavaCipher.encrypt(totalrow));
                body.put("pagecode", JavaCipher.encrypt(pageCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface api = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = api.lnrPodcastList(UrlHelper.LNR_PODCAST_LIST,
                    AppUtils.createHeaders(lnrSharedHelper.getToken(), lnrSharedHelper.getUserType()),
                    AppUtils.createRequestBody(body.toString()));

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    ResponseBean bean = response.body();
                    // Empty data counts as failure here too.
                    if (bean != null && bean.getStatus() == 200 && !TextUtils.isEmpty(bean.getData())) {
                        // pageCode "0" gives LNR_PODCAST_LIST; any other value gives
                        // LNR_PODCAST_LIST_PAGINATION.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(bean, pageCode.equalsIgnoreCase("0") ? ApiType.LNR_PODCAST_LIST : ApiType.LNR_PODCAST_LIST_PAGINATION);
                    } else {
                        if (bean != null) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            } catch (Exception e) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }

                        }

                    }
                }


                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * Same contract as lnrNewsList, sent to the video URL with the video ApiTypes.
     */
    public void lnrVideoList(String totalrow, String pageCode, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.createProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            JSONObject body = new JSONObject();
            try {
                body.put("totalrow", JavaCipher.encrypt(totalrow));
                body.put("pagecode", JavaCipher.encrypt(pageCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIInterface api = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = api.lnrVideoList(UrlHelper.LNR_VIDEO_LIST,
                    AppUtils.createHeaders(lnrSharedHelper.getToken(), lnrSharedHelper.getUserType()),
                    AppUtils.createRequestBody(body.toString()));

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    ResponseBean bean = response.body();
                    // Empty data counts as failure here too.
                    if (bean != null && bean.getStatus() == 200 && !TextUtils.isEmpty(bean.getData())) {
                        // pageCode "0" gives LNR_VIDEO_LIST; any other value gives
                        // LNR_VIDEO_LIST_PAGINATION.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(bean, pageCode.equalsIgnoreCase("0") ? ApiType.LNR_VIDEO_LIST : ApiType.LNR_VIDEO_LIST_PAGINATION);
                    } else {
                        if (bean != null) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            } catch (Exception e) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }

                        }

                    }
                }


                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * body is sent exactly as given and nothing is encrypted here, so the caller builds every
     * field. The headers come from sharedHelper.
     */
    public void mobileVerificationProcess(JSONObject body, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.createProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }
            APIInterface api = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = api.sendOTP(UrlHelper.VERIFY_MOBILE,
                    AppUtils.createHeaders(sharedHelper.getToken(), sharedHelper.getUserType()),
                    AppUtils.createRequestBody(body.toString()));

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    ResponseBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.VERIFY_MOBILE);
                    } else {
                        if (bean != null) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            } catch (Exception e) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }

                        }

                    }
                }


                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        }
    }

    public void ncrVisitFeedback(JSONObject body, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.createProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }

            Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.GET_NCR_FEEDBACK, AppUtils.createHeaders(sharedHelper.getToken(), sharedHelper.getUserType()),
                    AppUtils.toRequestBody(body.toString()));

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    ResponseBean bean = response.body();
                    // Like the list calls, success also needs a non-empty data field.
                    if (bean != null && bean.getStatus() == 200 && !TextUtils.isEmpty(bean.getData())) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.GET_NCR_FEEDBACK);
                    } else {
                        if (bean != null) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            } catch (Exception e) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }

                        }

                    }
                }


                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * RSP INTERFACE
     * */

    public void rspEmployeeAdd(JSONObject body, JSONObject jsonObjectImg, File resumeFile, boolean isProgress) {
        // Uploads a new employee as multipart. jsonObjectImg keys "0", "1" and "2" hold URI
        // strings for the selfie, Aadhaar front and Aadhaar back. resumeFile is an optional PDF,
        // and body goes as the "token" part. jsonObjectImg must be non-null.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.createProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }
            // resumeBody stays null when no resume is given, and the Resume part is then left out.
            RequestBody resumeBody = null;
            if (resumeFile != null) {
                MediaType pdfType = null;
                try {
                    pdfType = MediaType.get("application/pdf");
                } catch (IllegalArgumentException e) {
                    // unparsable type: the part goes without one
                }
                resumeBody = RequestBody.create(pdfType, resumeFile);
            }

            Map<String, RequestBody> stuff = new HashMap<>();
            // A missing key or an empty string skips that image. The three checks are independent,
            // so any subset of the images can be sent.
            if (jsonObjectImg.opt(String.valueOf(0)) != null && !jsonObjectImg.opt(String.valueOf(0)).toString().isEmpty()) {
                File selfie = null;
                try {
                    selfie = AppUtils.getFileFromUri(context, Uri.parse(jsonObjectImg.get(String.valueOf(0)).toString()));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                MediaType imageType = null;
                try {
                    imageType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                    // unparsable type: the part goes without one
                }
                RequestBody requestSelfie = RequestBody.create(imageType, selfie);
                // The key is placed inside name="..." of the part header. The embedded quote
                // closes the name and adds a filename parameter, so a file "a.jpg" gives
                // name="Selfie"; filename="a.jpg".
                stuff.put("Selfie\"; filename=\"" + selfie.getName(), requestSelfie);

            }
            if (jsonObjectImg.opt(String.valueOf(1)) != null && !jsonObjectImg.opt(String.valueOf(1)).toString().isEmpty()) {
                File aadharCardFront = null;
                try {
                    aadharCardFront = AppUtils.getFileFromUri(context, Uri.parse(jsonObjectImg.get(String.valueOf(1)).toString()));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                MediaType imageType = null;
                try {
                    imageType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                    // unparsable type: the part goes without one
                }
                RequestBody requestSelfie = RequestBody.create(imageType, aadharCardFront);
                // This uses the same key scheme as the selfie. The distinct prefixes keep the
                // image parts from replacing each other in the map.
                stuff.put("AadharCardFront\"; filename=\"" + aadharCardFront.getName(), requestSelfie);

            }
            if (jsonObjectImg.opt(String.valueOf(2)) != null && !jsonObjectImg.opt(String.valueOf(2)).toString().isEmpty()) {
                File aadharCardBack = null;
                try {
                    aadharCardBack = AppUtils.getFileFromUri(context, Uri.parse(jsonObjectImg.get(String.valueOf(2)).toString()));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                MediaType imageType = null;
                try {
                    imageType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                    // unparsable type: the part goes without one
                }
                RequestBody requestSelfie = RequestBody.create(imageType, aadharCardBack);
                // The key scheme is the same as above, with the AadharCardBack prefix.
                stuff.put("AadharCardBack\"; filename=\"" + aadharCardBack.getName(), requestSelfie);

            }
            if (resumeBody != null) {
                // resumeFile is non-null here because resumeBody was only built from it.
                stuff.put("Resume\"; filename=\"" + resumeFile.getName(), resumeBody);
            }
            // The JSON body travels as a plain part named "token". HashMap keeps no insertion
            // order, so the order of parts is not fixed.
            stuff.put("token", AppUtils.createRequestBody(body.toString()));

            APIInterface api = APIClient.getClient().create(APIInterface.class);
            // The headers come from sharedHelper, not lnrSharedHelper.
            Call<ResponseBean> call = api.rspEmployeeAddMultipart(UrlHelper.RSP_ADD_EMPLOYEE,
                    AppUtils.createHeaders(sharedHelper.getToken(), sharedHelper.getUserType()),
              stuff              );

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    ResponseBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.RSP_ADD_EMPLOYEE);
                    } else {
                        if (bean != null) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            } catch (Exception e) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }

                        }

                    }
                }


                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * Sends body as given to the Employee_ADD_BIO URL. The URL argument picks the endpoint, so the
     * interface method's name does not describe this call.
     */
    public void rspEmployeeBioAdd(JSONObject body, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.createProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }
            APIInterface api = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = api.spFillAddressCommon(UrlHelper.Employee_ADD_BIO,
                    AppUtils.createHeaders(sharedHelper.getToken(), sharedHelper.getUserType()),
                    AppUtils.createRequestBody(body.toString()));

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    ResponseBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.Employee_ADD_BIO);
                    } else {
                        if (bean != null) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            } catch (Exception e) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                            }

                        }

                    }
                }


                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * Uploads the image at uri as the "empimg" part, with body as the "token" part, to the
     * Employee_ADD_FACE URL.
     */
    public void rspEmployeeFaceAdd(JSONObject body, Uri uri, boolean isProgress) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
        } else {
            Dialog progressDialog = AppUtils.createProgressDialog(context);
            if (isProgress) {
                progressDialog.show();
            }
            // Everything up to enqueue sits inside this try. An exception while reading the file
            // or building the call is only printed, and no listener callback fires.
            try {

                File f = AppUtils.getFileFromUri(context, uri);
                // create RequestBody instance from file
                MediaType imageType = null;
                try {
                    imageType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                    // unparsable type: the part goes without one
                }
                RequestBody requestFile =
                        RequestBody.create(imageType, f);
                // the map key carries the file name of the part
                Map<String, RequestBody> stuff = new HashMap<>();
                // For example, a file "face.jpg" gives the header name="empimg";
                // filename="face.jpg".
                stuff.put("empimg\"; filename=\"" + f.getName(), requestFile);
                stuff.put("token", AppUtils.createRequestBody(body.toString()));

                APIInterface api = APIClient.getClient().create(APIInterface.class);

                // The URL argument picks the endpoint, so the interface method's name does not
                // describe this call. The headers come from sharedHelper.
                Call<ResponseBean> call = api.lnrUpdateApplication(UrlHelper.Employee_ADD_FACE,
                        AppUtils.createHeaders(sharedHelper.getToken(),sharedHelper.getUserType()),
                        stuff);

                call.enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        ResponseBean bean = response.body();
                        if (bean != null && bean.getStatus() == 200) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.Employee_ADD_FACE);
                        } else {
                            if (bean != null) {
                                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                                } catch (Exception e) {
                                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                                }

                            }

                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Each public method runs one API call. It checks connectivity first, adds the stored auth token
     * and key as the header, and reports through getLiveDataEvents(this). Success carries the ApiType
     * of that call and failure carries a message string.
     */

    /**
     * This method loads the country list. The call has no request body, only the auth header.
     */
    public void spFillCountry(boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            // The dialog is always created but shown only on request. The isShowing checks in both
            // callbacks mean dismiss runs only for a dialog that was shown.
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            APIClient.getClient().create(APIInterface.class).spFillCountry(
                    UrlHelper.SP_FILL_COUNTRY,
                    AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // The dialog must be dismissed on every path, both here and in onFailure, or
                    // it stays on screen after the call ends.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // The call succeeds only when the body parsed, the status is 200 and data is
                    // non-empty. A 200 with empty or null data goes to onFailure with the server's
                    // message.
                    if (responseBean != null && responseBean.getStatus() == 200 && (!TextUtils.isEmpty(responseBean.getData()))) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_COUNTRY);
                    } else {
                        // Failure text comes from the first source that exists: the parsed body's
                        // message, then the "message" field of the JSON error body, then the
                        // exception text. That last one may be null.
                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            try {
                                // The OkHttp error body can be read only once, so it is consumed
                                // here and nowhere else.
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // This runs for transport errors such as no route or a timeout, where no HTTP
                    // response exists.
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            // Without a network nothing is enqueued and the listener gets neither onSuccess nor
            // onFailure. Only this message is shown.
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * This method loads divisions for a state. The state code is encrypted into "State_Code".
     */
    public void spFillDivision(String state_code, boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            JSONObject jsonObject = new JSONObject();
            try {
                // The code is encrypted before it is sent. If encryption throws, the key is left
                // out and the request still goes with the object as it stands.
                jsonObject.put("State_Code", JavaCipher.encrypt(state_code));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Division, district and panchayat lookups share one interface method and differ only
            // by URL and body key.
            APIClient.getClient().create(APIInterface.class).spFillAddressCommon(
                    UrlHelper.SP_FILL_DIVISION,
                    AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()),
                    AppUtils.toRequestBody(jsonObject.toString())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && (!TextUtils.isEmpty(responseBean.getData()))) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_DIVISION);
                    } else {
                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        } else {
                            try {
                                // This local only parses the error body and is separate from the
                                // request object built above.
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * This method loads districts for a region. The region code is encrypted into "Region_Code".
     */
    public void spFillDistrict(String region_code, boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            JSONObject jsonObject = new JSONObject();
            try {
                // The region code is encrypted the same way as the state code. If encryption
                // throws, the body goes without this key.
                jsonObject.put("Region_Code", JavaCipher.encrypt(region_code));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIClient.getClient().create(APIInterface.class).spFillAddressCommon(
                    UrlHelper.SP_FILL_DISTRICT,
                    AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()),
                    AppUtils.toRequestBody(jsonObject.toString())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && (!TextUtils.isEmpty(responseBean.getData()))) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_DISTRICT);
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * This method loads gram panchayats. The code is encrypted into "Panchayat_Code".
     */
    public void spFillGramPanchayat(String panchayat_code, boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            JSONObject jsonObject = new JSONObject();
            try {
                // The panchayat code is encrypted the same way. If encryption throws, the body
                // goes without this key.
                jsonObject.put("Panchayat_Code", JavaCipher.encrypt(panchayat_code));
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIClient.getClient().create(APIInterface.class).spFillAddressCommon(
                    UrlHelper.SP_FILL_GRAM_PANCHAYAT,
                    AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()),
                    AppUtils.toRequestBody(jsonObject.toString())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && (!TextUtils.isEmpty(responseBean.getData()))) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SP_FILL_GRAM_PANCHAYAT);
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * This method loads courses filtered by the stakeholder value sent as "usedfor".
     */
    public void spFillCourse(boolean showProgress, String stakeHolder) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            JSONObject jsonObject = new JSONObject();
            try {
                // Unlike the address lookups, this value is sent unencrypted.
                jsonObject.put("usedfor", stakeHolder);
            } catch (JSONException e) {
                // A JSON error here is rethrown unchecked, so no request is sent and no callback
                // fires.
                throw new RuntimeException(e);
            }
            APIClient.getClient().create(APIInterface.class).spFillCourse(
                    UrlHelper.FILL_COURSE,
                    AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()),
                    AppUtils.toRequestBody(jsonObject.toString())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && (!TextUtils.isEmpty(responseBean.getData()))) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.FILL_COURSE);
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * The caller builds the whole request body. It is sent as it is, with no encryption added
     * here.
     */
    public void sendOTP(JSONObject jsonObject, boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            APIClient.getClient().create(APIInterface.class).sendOTP(
                    UrlHelper.SEND_MOBILE_OTP,
                    AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()),
                    AppUtils.toRequestBody(jsonObject.toString())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && (!TextUtils.isEmpty(responseBean.getData()))) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SEND_MOBILE_OTP);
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * This reuses the sendOTP interface method with the email URL. Success is reported as
     * SEND_EMAIL_OTP.
     */
    public void sendEmailVerificationMail(JSONObject jsonObject, boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            APIClient.getClient().create(APIInterface.class).sendOTP(
                    UrlHelper.SEND_EMAIL_OTP,
                    AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()),
                    AppUtils.toRequestBody(jsonObject.toString())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && (!TextUtils.isEmpty(responseBean.getData()))) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.SEND_EMAIL_OTP);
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * This sends an employee update as multipart. It carries the employee JSON plus an optional
     * selfie, Aadhar front, Aadhar back and a PDF resume. Image must be non-null even when it
     * holds no slots.
     */
    public void rspEmployeeUpdate(JSONObject employee, JSONObject Image, File resume, boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();

            // This stays null when no resume is given, and the resume part below depends on that.
            RequestBody fileBody = null;
            if (resume != null) {
                MediaType mtType1 = null;
                try {
                    mtType1 = MediaType.get("application/pdf");
                } catch (IllegalArgumentException e) {
                    // the media type stays null
                }

                // If the media type lookup failed, the body is created with a null type.
                fileBody = RequestBody.create(mtType1, resume);
            }

            // keys carry the part name and the file name of each multipart field
            HashMap MultipartBody_BuilderObj = new HashMap<>();

            // Image slots are keyed "0", "1" and "2" for the selfie, the Aadhar front and the
            // Aadhar back. A slot that is absent or holds an empty string adds no part.
            if (Image.opt(String.valueOf(0)) != null && !Image.opt(String.valueOf(0)).toString().isEmpty()) {
                Uri fileSelfie = null;
                File imgFile = null;
                try {
                    // The slot holds a URI string. It is turned into a File so the bytes can be
                    // streamed as a request body.
                    fileSelfie = Uri.parse(Image.get(String.valueOf(0)).toString());
                    imgFile = AppUtils.getFileFromUri(context, fileSelfie);
                } catch (JSONException e) {
                    // get cannot miss here because opt found the key. The rethrow only covers the
                    // checked exception.
                    throw new RuntimeException(e);
                }

                MediaType selfieType = null;
                try {
                    selfieType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                    // the media type stays null
                }
                RequestBody fileBodySelfie = RequestBody.create(selfieType, imgFile);
                // Retrofit puts each map key into Content-Disposition as name="KEY", so the
                // embedded quotes close the name and add a filename parameter. For a file "a.jpg"
                // this gives name="Selfie"; filename="a.jpg".
                MultipartBody_BuilderObj.put("Selfie\"; filename=\"" + imgFile.getName(), fileBodySelfie);
            }
            // This slot follows the same rule as slot "0": an absent or empty value adds no part.
            if (Image.opt(String.valueOf(1)) != null && !Image.opt(String.valueOf(1)).toString().isEmpty()) {
                Uri fileAadharFront = null;
                File imgFile = null;
                try {
                    fileAadharFront = Uri.parse(Image.get(String.valueOf(1)).toString());
                    imgFile = AppUtils.getFileFromUri(context, fileAadharFront);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                MediaType aadharFrontType = null;
                try {
                    aadharFrontType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                    // the media type stays null
                }
                RequestBody fileBodyAadharFront = RequestBody.create(aadharFrontType, imgFile);
                MultipartBody_BuilderObj.put("AadharCardFront\"; filename=\"" + imgFile.getName(), fileBodyAadharFront);
            }
            // This slot follows the same rule as slot "0": an absent or empty value adds no part.
            if (Image.opt(String.valueOf(2)) != null && !Image.opt(String.valueOf(2)).toString().isEmpty()) {
                Uri fileAadharBack = null;
                File imgFile = null;
                try {
                    fileAadharBack = Uri.parse(Image.get(String.valueOf(2)).toString());
                    imgFile = AppUtils.getFileFromUri(context, fileAadharBack);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                MediaType aadharBackType = null;
                try {
                    aadharBackType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                    // the media type stays null
                }
                RequestBody fileBodyAadharBack = RequestBody.create(aadharBackType, imgFile);
                MultipartBody_BuilderObj.put("AadharCardBack\"; filename=\"" + imgFile.getName(), fileBodyAadharBack);
            }

            // fileBody is non-null only when resume was non-null, so resume.getName() below has a
            // file to name.
            if (fileBody != null) {
                // The resume part uses the same quoting trick as the image parts, so the server
                // receives a filename.
                MultipartBody_BuilderObj.put("Resume\"; filename=\"" + resume.getName(), fileBody);
            }

            // The employee fields travel as one JSON text part named "token", not as separate form
            // fields.
            MultipartBody_BuilderObj.put("token", AppUtils.toRequestBody(employee.toString()));

            // The map may hold anywhere from just "token" up to all five parts, depending on which
            // files were given.
            APIClient.getClient().create(APIInterface.class).rspEmployeeAddMultipart(
                    UrlHelper.EMPLOYEE_UPDATE,
                    AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()),
                    MultipartBody_BuilderObj
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    // Unlike the lookups, this call counts as a success on status 200 alone. An
                    // empty data field is not treated as a failure here.
                    if (responseBean != null && responseBean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.EMPLOYEE_UPDATE);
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * The caller builds the request object. Success is reported as RSP_EMPLOYEE_I_LEARN_TRANSFER
     * on status 200.
     */
    public void rspEmployeeTransferIlearn(JSONObject jsonObject, boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.RSP_EMPLOYEE_I_LEARN_TRANSFER,
                            AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()),
                            AppUtils.toRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {
                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ResponseBean responseBean = response.body();
                            // Success needs only status 200, not a non-empty data field.
                            if (responseBean != null && responseBean.getStatus() == 200) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.RSP_EMPLOYEE_I_LEARN_TRANSFER);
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
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                        }
                    });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * The caller builds the request object. Success is reported as RSP_EMPLOYEE_STATUS_UPDATE on
     * status 200.
     */
    public void rspEmployeeStatusUpdate(JSONObject jsonObject, boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.RSP_EMPLOYEE_STATUS_UPDATE,
                            AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()),
                            AppUtils.toRequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBean>() {
                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ResponseBean responseBean = response.body();
                            // Success needs only status 200, not a non-empty data field.
                            if (responseBean != null && responseBean.getStatus() == 200) {
                                getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.RSP_EMPLOYEE_STATUS_UPDATE);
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
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                        }
                    });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * This method loads the employee list and needs a non-empty data field to count as a success.
     */
    public void rspEmployeeList(boolean showProgress) {
        if (AppUtils.isNetworkConnected(context)) {
            final Dialog progressDialog = AppUtils.getProgressDialog(context);
            if (showProgress)
                progressDialog.show();
            // This reuses the spFillCourse interface method in its two-argument form, with the
            // employee-list URL and no body.
            APIClient.getClient().create(APIInterface.class).spFillCourse(
                    UrlHelper.EMPLOYEE_LIST,
                    AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey())
            ).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseBean responseBean = response.body();
                    if (responseBean != null && responseBean.getStatus() == 200 && (!TextUtils.isEmpty(responseBean.getData()))) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.EMPLOYEE_LIST);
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } else {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
        }
    }

    /*
     * Runs the app's lookup requests. Every public method follows one pattern: check connectivity,
     * optionally show a progress dialog, send the request asynchronously, then report either onSuccess
     * or onFailure, tagged with an ApiType, to whatever getLiveDataEvents(this) returns.
     *
     * context:
     * Used for the connectivity check, toasts, strings and the progress dialog. Showing a Dialog
     * needs a context with a window, such as an Activity.
     *
     * sharedHelper:
     * Supplies the user id and token for the auth headers of every request.
     */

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

    /*
     * Issues the app's Retrofit calls. Every method follows the same steps: check the network, build a
     * progress dialog, enqueue the call, then dismiss the dialog and report through
     * getLiveDataEvents(this), either onSuccess with an ApiType tag or onFailure with a message.
     */

    /**
     * Needs no body; success also requires non-empty data.
     */
    public void spGetAllCourseList(boolean isApiCall) {
        // Without a network only a toast is shown. The method returns before any dialog or call is
        // made, so the listener hears nothing.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        // The dialog is always created but shown only when isApiCall is true. The callbacks
        // dismiss it only if it is showing, so a dialog that was never shown is left untouched.
        if (isApiCall) progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The auth header uses the token and user id stored at the moment of the call, so a later
        // change in SharedHelper affects only later calls.
        Call<ResponseBean> call = apiInterface.spFillMunicipalType(UrlHelper.SP_GET_ALL_COURSE_LIST, AppUtils.buildAuthHeader(sharedHelper.getToken(), sharedHelper.getUserId()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBean> call, @NotNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                ResponseBean bean = response.body();
                // getStatus() is the status field inside the body, not the HTTP code. A 2xx
                // response whose body reports another status, or whose data is empty, is passed on
                // as a failure with the body's message.
                if (bean != null && bean.getStatus() == 200 && !TextUtils.isEmpty(bean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.SP_GET_ALL_COURSE_LIST);
                } else if (bean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                } else {
                    // Retrofit gives a null body for non-2xx responses, so this branch handles
                    // HTTP errors and takes the message from the error body.
                    try {
                        // The error body can be read only once. If it is missing, is not JSON or
                        // has no "message", the exception's own message is forwarded instead, and
                        // that may be null.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());

                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBean> call, @NotNull Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // Transport errors such as timeouts or no route end here instead of in onResponse.
                // The message passed on may be null.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches general visit feedback data for one request code, which is encrypted before it is
     * put in the body.
     */
    public void spGetGeneralVisitFeedbackData(String ITGK_request_Code, boolean isApiCall) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isApiCall) progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // If encryption throws, the exception is only printed and the request still goes out
            // with an empty JSON object.
            jsonObject.put("ITGK_request_Code", JavaCipher.encrypt(ITGK_request_Code));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.spGetGeneralVisitFeedbackData(UrlHelper.SP_GENERAL_VISIT_FEEDBACK_DATA, AppUtils.buildAuthHeader(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toJsonBody(jsonObject.toString()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBean> call, @NotNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                ResponseBean bean = response.body();
                if (bean != null && bean.getStatus() == 200 && !TextUtils.isEmpty(bean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.SP_GENERAL_VISIT_FEEDBACK_DATA);
                } else if (bean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());

                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBean> call, @NotNull Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Needs no body; success also requires non-empty data.
     */
    public void spGetVisitPurpose(boolean isApiCall) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isApiCall) progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.spGetVisitPurpose(UrlHelper.SP_GET_VISIT_PURPOSE, AppUtils.buildAuthHeader(sharedHelper.getToken(), sharedHelper.getUserId()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBean> call, @NotNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                ResponseBean bean = response.body();
                if (bean != null && bean.getStatus() == 200 && !TextUtils.isEmpty(bean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.SP_GET_VISIT_PURPOSE);
                } else if (bean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());

                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBean> call, @NotNull Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * The caller's JSON object is sent unchanged as the request body.
     */
    public void spListOfGeneralVisitPurpose(JSONObject jsonObject, boolean isApiCall) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isApiCall) progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = apiInterface.spListOfGeneralVisitPurpose(UrlHelper.SP_LIST_OF_GENERAL_VISITS, AppUtils.buildAuthHeader(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toJsonBody(jsonObject.toString()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBean> call, @NotNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                ResponseBean bean = response.body();
                if (bean != null && bean.getStatus() == 200 && !TextUtils.isEmpty(bean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.SP_LIST_OF_GENERAL_VISITS);
                } else if (bean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());

                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBean> call, @NotNull Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends general visit feedback as one multipart request: numbered general photos, up to four
     * NCR photos under fixed names, and the JSON fields.
     */
    public void spSubmitGeneralVisitFeedback(JSONObject token, JSONObject selectedGeneralPhotoPath, JSONObject NcrPathPhotoPaths, boolean isApiCall) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isApiCall) progressDialog.show();
        try {

            // HashMap keeps no order, so parts are not sent in the order they are put. Each key
            // includes the file name, so two photos only collide if both name and index match.
            HashMap<String, RequestBody> uplaodImages = new HashMap<>();
            // Keys are read as the strings "0", "1", ... up to length() - 1, so only a contiguous
            // run starting at "0" is seen. With keys "0" and "5" the length is 2, so "0" and "1"
            // are read and "5" is never sent. Missing or empty entries are skipped.
            for (int index = 0; index < selectedGeneralPhotoPath.length(); index++) {
                if (selectedGeneralPhotoPath.opt(String.valueOf(index)) != null && !selectedGeneralPhotoPath.opt(String.valueOf(index)).toString().isEmpty()) {
                    Uri uri = Uri.parse(selectedGeneralPhotoPath.get(String.valueOf(index)).toString());
                    File file = AppUtils.getFileFromUri(context, uri);
                    MediaType type = null;
                    try {
                        type = MediaType.parse("image/*");
                    } catch (IllegalArgumentException e) {
                    }
                    // A file body is read when the request is written, not here, so the file must
                    // still exist when the queued call runs.
                    RequestBody body = RequestBody.create(type, file);
                    // Each key embeds a closing quote and a filename attribute, so when it is
                    // placed inside a form-data name="..." header, the part also carries the file
                    // name. For index 2 and a file IMG_1.jpg, the key is uploadImage2";
                    // filename="IMG_1.jpg.
                    uplaodImages.put("uploadImage" + index + "\"; filename=\"" + file.getName(), body);
                }
            }
            // NCR entries "0" to "3" are each optional and map to fixed part names. A missing or
            // empty entry just leaves that part out.
            if (NcrPathPhotoPaths.opt("0") != null && !NcrPathPhotoPaths.opt("0").toString().isEmpty()) {

                Uri uri = Uri.parse(NcrPathPhotoPaths.get("0").toString());
                File file = AppUtils.getFileFromUri(context, uri);
                MediaType type = null;
                try {
                    type = MediaType.parse("image/*");
                } catch (IllegalArgumentException e) {
                }
                RequestBody body = RequestBody.create(type, file);
                uplaodImages.put("Learner_Interaction_Photo" + "\"; filename=\"" + file.getName(), body);
            }
            if (NcrPathPhotoPaths.opt("1") != null && !NcrPathPhotoPaths.opt("1").toString().isEmpty()) {
                Uri uri = Uri.parse(NcrPathPhotoPaths.get("1").toString());
                File file = AppUtils.getFileFromUri(context, uri);
                MediaType type = null;
                try {
                    type = MediaType.parse("image/*");
                } catch (IllegalArgumentException e) {
                }
                RequestBody body = RequestBody.create(type, file);
                uplaodImages.put("Learner_Activity_Photo" + "\"; filename=\"" + file.getName(), body);
            }
            if (NcrPathPhotoPaths.opt("2") != null && !NcrPathPhotoPaths.opt("2").toString().isEmpty()) {
                Uri uri = Uri.parse(NcrPathPhotoPaths.get("2").toString());
                File file = AppUtils.getFileFromUri(context, uri);
                MediaType type = null;
                try {
                    type = MediaType.parse("image/*");
                } catch (IllegalArgumentException e) {
                }
                RequestBody body = RequestBody.create(type, file);
                uplaodImages.put("ITGK_Interaction_Photo" + "\"; filename=\"" + file.getName(), body);
            }
            if (NcrPathPhotoPaths.opt("3") != null && !NcrPathPhotoPaths.opt("3").toString().isEmpty()) {
                Uri uri = Uri.parse(NcrPathPhotoPaths.get("3").toString());
                File file = AppUtils.getFileFromUri(context, uri);
                MediaType type = null;
                try {
                    type = MediaType.parse("image/*");
                } catch (IllegalArgumentException e) {
                }
                RequestBody body = RequestBody.create(type, file);
                uplaodImages.put("Business_Promotion_Photo" + "\"; filename=\"" + file.getName(), body);
            }
            // All form fields travel as one JSON part named "token", taken from the token argument
            // as given.
            uplaodImages.put("token", AppUtils.toJsonBody(token.toString()));

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.lnrUpdateApplication(UrlHelper.SP_SUBIT_GENERAL_VISIT_FEEDBACK, AppUtils.buildAuthHeader(sharedHelper.getToken(), sharedHelper.getUserId()), uplaodImages);

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBean> call, @NotNull Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    ResponseBean bean = response.body();
                    // Submit calls need only status 200. Unlike the list calls, empty data still
                    // counts as success.
                    if (bean != null && bean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.SP_SUBIT_GENERAL_VISIT_FEEDBACK);
                    } else if (bean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBean> call, @NotNull Throwable t) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception ex) {
            // Any exception while building the parts, such as a missing key or file, lands here.
            // It is printed, the call is never enqueued, and neither onSuccess nor onFailure is
            // called.
            ex.printStackTrace();
        }
    }

    /**
     * Sends address-change visit feedback with exactly four images from filePath keys "0" to "3"
     * plus the JSON fields.
     */
    public void submitAddressChangeVisitFeedback(JSONObject jsonObject, JSONObject filePath, boolean isApiCall) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isApiCall) progressDialog.show();
        try {

            HashMap<String, RequestBody> uplaodImages = new HashMap<>();

            // All four keys "0" to "3" are required. get throws JSONException on a missing key,
            // the outer catch prints it, and nothing is sent or reported. "0" goes to
            // uploadImage7, "1" to uploadImage8, "2" to uploadImage9 and "3" to uploadImage6.
            Uri uri = Uri.parse(filePath.get("0").toString());
            File file = AppUtils.getFileFromUri(context, uri);
            Uri uri1 = Uri.parse(filePath.get("1").toString());
            File file1 = AppUtils.getFileFromUri(context, uri1);
            Uri uri2 = Uri.parse(filePath.get("2").toString());
            File file2 = AppUtils.getFileFromUri(context, uri2);
            Uri uri3 = Uri.parse(filePath.get("3").toString());
            File file3 = AppUtils.getFileFromUri(context, uri3);
            MediaType type = null;
            MediaType type1 = null;
            MediaType type2 = null;
            MediaType type3 = null;
            try {
                type = MediaType.parse("image/*");
                type1 = MediaType.parse("image/*");
                type2 = MediaType.parse("image/*");
                type3 = MediaType.parse("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody body = RequestBody.create(type, file);
            RequestBody body1 = RequestBody.create(type1, file1);
            RequestBody body2 = RequestBody.create(type2, file2);
            RequestBody body3 = RequestBody.create(type3, file3);


            uplaodImages.put("uploadImage7" + "\"; filename=\"" + file.getName(), body);
            uplaodImages.put("uploadImage8" + "\"; filename=\"" + file1.getName(), body1);
            uplaodImages.put("uploadImage9" + "\"; filename=\"" + file2.getName(), body2);
            uplaodImages.put("uploadImage6" + "\"; filename=\"" + file3.getName(), body3);
            // The JSON fields are added last, under the plain key "token", with no filename
            // attribute.
            uplaodImages.put("token", AppUtils.toJsonBody(jsonObject.toString()));

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.lnrUpdateApplication(UrlHelper.SP_SUBIT_ADDRESS_VISIT_FEEDBACK, AppUtils.buildAuthHeader(sharedHelper.getToken(), sharedHelper.getUserId()), uplaodImages);

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBean> call, @NotNull Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    ResponseBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.SP_SUBIT_ADDRESS_VISIT_FEEDBACK);
                    } else if (bean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBean> call, @NotNull Throwable t) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends five general-visit images, keyed in filePath by their part names, plus the JSON
     * fields.
     */
    public void submitGeneralVisitFeedbackimage(JSONObject jsonObject, JSONObject filePath, boolean isApiCall) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isApiCall) progressDialog.show();
        try {
            // filePath is keyed by the part names themselves, and all five keys are required. A
            // missing one throws before any request is built, so nothing is sent.
            Uri uri = Uri.parse(filePath.get("uploadImage7").toString());
            File file = AppUtils.getFileFromUri(context, uri);

            Uri uri1 = Uri.parse(filePath.get("uploadImage8").toString());
            File file1 = AppUtils.getFileFromUri(context, uri1);

            Uri uri2 = Uri.parse(filePath.get("uploadImage9").toString());
            File file2 = AppUtils.getFileFromUri(context, uri2);

            Uri uri3 = Uri.parse(filePath.get("uploadImage6").toString());
            File file3 = AppUtils.getFileFromUri(context, uri3);

            Uri uri4 = Uri.parse(filePath.get("uploadImage10").toString());
            File file4 = AppUtils.getFileFromUri(context, uri4);

            MediaType type = null;
            MediaType type1 = null;
            MediaType type2 = null;
            MediaType type3 = null;
            MediaType type4 = null;
            try {
                type = MediaType.parse("image/*");
                type1 = MediaType.parse("image/*");
                type2 = MediaType.parse("image/*");
                type3 = MediaType.parse("image/*");
                type4 = MediaType.parse("image/*");
            } catch (IllegalArgumentException ignored) {
            }

            RequestBody body = RequestBody.create(type, file);
            RequestBody body1 = RequestBody.create(type1, file1);
            RequestBody body2 = RequestBody.create(type2, file2);
            RequestBody body3 = RequestBody.create(type3, file3);
            RequestBody body4 = RequestBody.create(type4, file4);


            HashMap<String, RequestBody> uplaodImages = new HashMap<>();

            uplaodImages.put("uploadImage7" + "\"; filename=\"" + file.getName(), body);
            uplaodImages.put("uploadImage8" + "\"; filename=\"" + file1.getName(), body1);
            uplaodImages.put("uploadImage9" + "\"; filename=\"" + file2.getName(), body2);
            uplaodImages.put("uploadImage6" + "\"; filename=\"" + file3.getName(), body3);
            uplaodImages.put("uploadImage10" + "\"; filename=\"" + file4.getName(), body4);
            // Five image parts plus the JSON part: six parts in all.
            uplaodImages.put("token", AppUtils.toJsonBody(jsonObject.toString()));

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.lnrUpdateApplication(UrlHelper.SP_SUBIT_GENERAL_VISIT_FEEDBACK_IMAGES, AppUtils.buildAuthHeader(sharedHelper.getToken(), sharedHelper.getUserId()), uplaodImages);

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBean> call, @NotNull Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    ResponseBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.SP_SUBIT_GENERAL_VISIT_FEEDBACK_IMAGES);
                    } else if (bean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBean> call, @NotNull Throwable t) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends NCR visit feedback with exactly four images from filePath keys "1" to "4" plus the
     * JSON fields.
     */
    public void submitNCRVisitFeedback(JSONObject jsonObject, JSONObject filePath, boolean isApiCall) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isApiCall) progressDialog.show();
        try {


            // This method reads keys "1" to "4", and a "0" entry in filePath is ignored. "1" goes
            // to uploadImage7, "2" to uploadImage8, "3" to uploadImage9 and "4" to uploadImage6.
            Uri uri = Uri.parse(filePath.get("1").toString());
            File file = AppUtils.getFileFromUri(context, uri);
            Uri uri1 = Uri.parse(filePath.get("2").toString());
            File file1 = AppUtils.getFileFromUri(context, uri1);
            Uri uri2 = Uri.parse(filePath.get("3").toString());
            File file2 = AppUtils.getFileFromUri(context, uri2);
            Uri uri3 = Uri.parse(filePath.get("4").toString());
            File file3 = AppUtils.getFileFromUri(context, uri3);
            MediaType type = null;
            MediaType type1 = null;
            MediaType type2 = null;
            MediaType type3 = null;
            try {
                type = MediaType.parse("image/*");
                type1 = MediaType.parse("image/*");
                type2 = MediaType.parse("image/*");
                type3 = MediaType.parse("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody body = RequestBody.create(type, file);
            RequestBody body1 = RequestBody.create(type1, file1);
            RequestBody body2 = RequestBody.create(type2, file2);
            RequestBody body3 = RequestBody.create(type3, file3);
            HashMap<String, RequestBody> uplaodImages = new HashMap<>();

            uplaodImages.put("uploadImage7" + "\"; filename=\"" + file.getName(), body);
            uplaodImages.put("uploadImage8" + "\"; filename=\"" + file1.getName(), body1);
            uplaodImages.put("uploadImage9" + "\"; filename=\"" + file2.getName(), body2);
            uplaodImages.put("uploadImage6" + "\"; filename=\"" + file3.getName(), body3);
            uplaodImages.put("token", AppUtils.toJsonBody(jsonObject.toString()));

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ResponseBean> call = apiInterface.lnrUpdateApplication(UrlHelper.SP_SUBIT_NCR_VISIT_FEEDBACK, AppUtils.buildAuthHeader(sharedHelper.getToken(), sharedHelper.getUserId()), uplaodImages);

            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBean> call, @NotNull Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    ResponseBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(bean, ApiType.SP_SUBIT_NCR_VISIT_FEEDBACK);
                    } else if (bean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(bean.getMessage());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBean> call, @NotNull Throwable t) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * Network request methods that build multipart or JSON payloads, send them
     * through the API client and route the outcome to the live data events.
     *
     * context:
     * Used for the connectivity check, toasts, progress dialogs and resolving image URIs into
     * files.
     *
     * sharedHelper:
     * Supplies the user name and auth token for every request's header, and the itgk code for face
     * reporting.
     */

    /**
     * Sends the visit-closing form with four required images and an optional fifth as one
     * multipart request. The outcome is reported through the live data events, tagged
     * SP_SUBIT_CLOSE_VISIT on success.
     */
    public void submitVisitCloseGeneral(JSONObject jsonObject, JSONObject imageUris, boolean showProgress) {
        // Without a connection the user gets a toast and the method returns before a dialog
        // exists. No success or failure event is sent in that case.
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.createProgressDialog(context);
        if (showProgress)
            dialog.show();

        try {
            // Keys "1" to "4" are required. JSONObject.get throws for a missing key, and the outer
            // catch then ends the method before any request is made.
            File file1 = AppUtils.getFileFromUri(context, Uri.parse(imageUris.get("1").toString()));
            File file2 = AppUtils.getFileFromUri(context, Uri.parse(imageUris.get("2").toString()));
            File file3 = AppUtils.getFileFromUri(context, Uri.parse(imageUris.get("3").toString()));
            File file4 = AppUtils.getFileFromUri(context, Uri.parse(imageUris.get("4").toString()));

            MediaType mediaType7 = null;
            // If this throws IllegalArgumentException, the media type stays null and the part is
            // still built without one. The same holds for every image part below.
            try {
                mediaType7 = MediaType.get("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile7 = RequestBody.create(mediaType7, file1);

            MediaType mediaType8 = null;
            try {
                mediaType8 = MediaType.get("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile8 = RequestBody.create(mediaType8, file2);

            MediaType mediaType9 = null;
            try {
                mediaType9 = MediaType.get("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile9 = RequestBody.create(mediaType9, file3);

            MediaType mediaType6 = null;
            try {
                mediaType6 = MediaType.get("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile6 = RequestBody.create(mediaType6, file4);

            // Files 1 to 4 go out as uploadImage7, uploadImage8, uploadImage9 and uploadImage6 in
            // that order, and file 5 as uploadImage10. A HashMap keeps no part order, so only
            // these names tell the parts apart.
            Map<String, RequestBody> map = new HashMap<>();
            // The key is written between the quotes of the part name, so the embedded quote closes
            // the name and adds a filename attribute. For a file "a.jpg" the part header reads
            // name="uploadImage7"; filename="a.jpg". Keep the quote and semicolon exactly as they
            // are.
            map.put("uploadImage7\"; filename=\"" + file1.getName(), requestFile7);
            map.put("uploadImage8\"; filename=\"" + file2.getName(), requestFile8);
            map.put("uploadImage9\"; filename=\"" + file3.getName(), requestFile9);
            map.put("uploadImage6\"; filename=\"" + file4.getName(), requestFile6);

            // The fifth image is optional
            if (imageUris.opt("5") != null) {
                // Reached only when key "5" is present, so the request carries either four or five
                // images.
                File file5 = AppUtils.getFileFromUri(context, Uri.parse(imageUris.get("5").toString()));
                MediaType mediaType10 = null;
                try {
                    mediaType10 = MediaType.get("image/*");
                } catch (IllegalArgumentException ignored) {
                }
                RequestBody requestFile10 = RequestBody.create(mediaType10, file5);
                map.put("uploadImage10\"; filename=\"" + file5.getName(), requestFile10);
            }

            // The whole JSON payload travels as a single string part named "token", alongside the
            // image parts.
            map.put("token", AppUtils.createPartFromString(jsonObject.toString()));

            // The auth header is built from the stored user name and token at call time, so a
            // changed login applies to the next request.
            APIClient.getClient().create(APIInterface.class).lnrUpdateApplication(UrlHelper.SP_SUBIT_CLOSE_VISIT, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), map).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                    // The dialog is created even when showProgress is false, so it is dismissed
                    // only if it is actually showing.
                    if (dialog.isShowing())
                        dialog.dismiss();

                    ResponseBean placeBidResponse = response.body();
                    // Success means the status field inside the parsed body is 200, not just a 2xx
                    // HTTP code. Any other status is a failure carrying the body's message.
                    if (placeBidResponse != null && placeBidResponse.getStatus() == 200) {
                        // The ApiType tag lets listeners tell which request a success belongs to.
                        // Failures carry only a message and no tag.
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(placeBidResponse, ApiType.SP_SUBIT_CLOSE_VISIT);
                    } else if (placeBidResponse != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(placeBidResponse.getMessage());
                    } else {
                        // A null body means the HTTP call failed or returned nothing, so the error
                        // body is parsed as JSON and its "message" is reported. If the error body
                        // is absent, is not JSON or has no "message", the exception text is
                        // reported instead. Either way a failure event is still sent.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                    if (dialog.isShowing())
                        dialog.dismiss();

                    // Network errors, timeouts and cancellations arrive here. The throwable's
                    // message is passed on and may be null.
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });


        } catch (Exception e) {
            // Any exception from reading the URIs or building the parts lands here. It is only
            // printed, so no event reaches the listeners.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as submitVisitCloseGeneral, but with a single required image under key "1", sent
     * as uploadImage7.
     */
    public void submitWCDVisitFeedback(JSONObject jsonObject, JSONObject imageUris, boolean showProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.createProgressDialog(context);
        if (showProgress)
            dialog.show();

        try {
            // A missing "1" key throws here, and the outer catch ends the method without a
            // request.
            File file = AppUtils.getFileFromUri(context, Uri.parse(imageUris.get("1").toString()));

            MediaType mediaType7 = null;
            try {
                mediaType7 = MediaType.get("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile7 = RequestBody.create(mediaType7, file);

            Map<String, RequestBody> map = new HashMap<>();
            map.put("uploadImage7\"; filename=\"" + file.getName(), requestFile7);

            map.put("token", AppUtils.createPartFromString(jsonObject.toString()));


            APIClient.getClient().create(APIInterface.class).lnrUpdateApplication(UrlHelper.SP_SUBIT_WCD_VISIT_FEEDBACK, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), map).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                    if (dialog.isShowing())
                        dialog.dismiss();

                    ResponseBean placeBidResponse = response.body();
                    if (placeBidResponse != null && placeBidResponse.getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(placeBidResponse, ApiType.SP_SUBIT_WCD_VISIT_FEEDBACK);
                    } else if (placeBidResponse != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(placeBidResponse.getMessage());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                    if (dialog.isShowing())
                        dialog.dismiss();

                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the caller's JSON, the WCD_LEARNERS url and the auth header to build the call. A
     * success is tagged WCD_LEARNERS.
     */
    public void wcdLoadLearners(JSONObject jsonObject, boolean showProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.createProgressDialog(context);
        if (showProgress)
            dialog.show();

        APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.WCD_LEARNERS, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();

                ResponseBean placeBidResponse = response.body();
                if (placeBidResponse != null && placeBidResponse.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(placeBidResponse, ApiType.WCD_LEARNERS);
                } else if (placeBidResponse != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(placeBidResponse.getMessage());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the qualification list. Unlike the other calls, a 200 status with empty data counts
     * as a failure.
     */
    public void wcdQualification(boolean showProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.createProgressDialog(context);
        if (showProgress)
            dialog.show();

        APIClient.getClient().create(APIInterface.class).spFillMunicipalType(UrlHelper.SP_WCD_QUALIFICATION, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();

                ResponseBean placeBidResponse = response.body();
                // TextUtils.isEmpty treats both null and "" data as empty. A status of 200 with no
                // data therefore goes to onFailure with the body's message.
                if (placeBidResponse != null && placeBidResponse.getStatus() == 200 && !TextUtils.isEmpty(placeBidResponse.getData())) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(placeBidResponse, ApiType.SP_WCD_QUALIFICATION);
                } else if (placeBidResponse != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(placeBidResponse.getMessage());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Requests an OTP for the given mobile number. The number is encrypted before it is put in the
     * JSON, which is sent as one string part.
     */
    public void wcdReportingSendOtp(String mobile, boolean showProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.createProgressDialog(context);
        if (showProgress)
            dialog.show();

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // added, possibly an empty object.
        try {
            jsonObject.put("Mobile_number", JavaCipher.encrypt(mobile));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class).spFillCourse(UrlHelper.WCD_REPORTING_SEND_OTP, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), AppUtils.createPartFromString(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();

                ResponseBean placeBidResponse = response.body();
                if (placeBidResponse != null && placeBidResponse.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(placeBidResponse, ApiType.WCD_REPORTING_SEND_OTP);
                } else if (placeBidResponse != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(placeBidResponse.getMessage());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends the face-verification report. Every text field is encrypted, the itgk code comes from
     * SharedHelper, and the captured image goes out as two parts.
     */
    public void wcdReportingVerifyByFace(String coursecode, String batch, String batchname, String ddltime, String Reported, String learnercode, String email, Uri uri, boolean showProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.createProgressDialog(context);
        if (showProgress)
            dialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursecode", JavaCipher.encrypt(coursecode));
            jsonObject.put("batch", JavaCipher.encrypt(batch));
            jsonObject.put("batchname", JavaCipher.encrypt(batchname));
            jsonObject.put("ddltime", JavaCipher.encrypt(ddltime));
            jsonObject.put("Reported", JavaCipher.encrypt(Reported));
            // This value is read from SharedHelper rather than passed in, so it follows the
            // currently stored session.
            jsonObject.put("itgk_code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
            jsonObject.put("learnercode", JavaCipher.encrypt(learnercode));
            jsonObject.put("email", JavaCipher.encrypt(email));

            // The same captured image is sent as two parts
            File file = AppUtils.getFileFromUri(context, uri);
            File file1 = AppUtils.getFileFromUri(context, uri);

            // Both media types start null and stay null if their call throws.
            MediaType mediaType6 = null;
            MediaType mediaType7 = null;
            try {
                mediaType7 = MediaType.get("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile7 = RequestBody.create(mediaType7, file);

            try {
                mediaType6 = MediaType.get("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile6 = RequestBody.create(mediaType6, file1);

            Map<String, RequestBody> map = new HashMap<>();
            // The key prefixes differ, so both parts survive in the map even though the two files
            // carry the same name.
            map.put("capimage\"; filename=\"" + file.getName(), requestFile7);
            map.put("uploadImage6\"; filename=\"" + file1.getName(), requestFile6);


            map.put("token", AppUtils.createPartFromString(jsonObject.toString()));


            APIClient.getClient().create(APIInterface.class).wcdReportingByFace(UrlHelper.WCD_REPORTING_BY_FACE, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), map).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                    if (dialog.isShowing())
                        dialog.dismiss();

                    ResponseBean placeBidResponse = response.body();
                    if (placeBidResponse != null && placeBidResponse.getStatus() == 200) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(placeBidResponse, ApiType.WCD_REPORTING_BY_FACE);
                    } else if (placeBidResponse != null) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(placeBidResponse.getMessage());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                        } catch (Exception e) {
                            LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                    if (dialog.isShowing())
                        dialog.dismiss();

                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Verifies the OTP. Mobile and OTP are encrypted as in wcdReportingSendOtp and sent to
     * WCD_REPORTING_VERIFY_OTP as one string part.
     */
    public void wcdReportingVerifyOtp(String mobile, String otp, boolean showProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.createProgressDialog(context);
        if (showProgress)
            dialog.show();


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mobile_number", JavaCipher.encrypt(mobile));
            jsonObject.put("Mobile_otp", JavaCipher.encrypt(otp));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class).spFillCourse(UrlHelper.WCD_REPORTING_VERIFY_OTP, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), AppUtils.createPartFromString(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();

                ResponseBean placeBidResponse = response.body();
                if (placeBidResponse != null && placeBidResponse.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(placeBidResponse, ApiType.WCD_REPORTING_VERIFY_OTP);
                } else if (placeBidResponse != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(placeBidResponse.getMessage());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends visit feedback without images, building the call the same way as wcdLoadLearners.
     * submitWCDVisitFeedback is the variant that carries an image.
     */
    public void wcdVisitFeedback(JSONObject jsonObject, boolean showProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.createProgressDialog(context);
        if (showProgress)
            dialog.show();

        APIClient.getClient().create(APIInterface.class).withJsonObj(UrlHelper.WCD_VISIT_FEEDBACK, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken()), AppUtils.toRequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();

                ResponseBean placeBidResponse = response.body();
                if (placeBidResponse != null && placeBidResponse.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(placeBidResponse, ApiType.WCD_VISIT_FEEDBACK);
                } else if (placeBidResponse != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(placeBidResponse.getMessage());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the course list for the admission summary. The call carries no payload, only the
     * auth header.
     */
    public void getCourseListAdmissionSummary(boolean showProgress) {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        Dialog dialog = AppUtils.createProgressDialog(context);
        if (showProgress)
            dialog.show();


        APIClient.getClient().create(APIInterface.class).itgkPermissionLetterEvents(UrlHelper.GET_COURSE_LIST_ADMISSION, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (dialog.isShowing())
                    dialog.dismiss();

                ResponseBean placeBidResponse = response.body();
                if (placeBidResponse != null && placeBidResponse.getStatus() == 200) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onSuccess(placeBidResponse, ApiType.GET_COURSE_LIST_ADMISSION);
                } else if (placeBidResponse != null) {
                    LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(placeBidResponse.getMessage());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(jObjError.getString("message"));
                    } catch (Exception e) {
                        LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();

                LiveDataBus.getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }
}
