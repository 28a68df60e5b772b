package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonBucketDataBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.io.File;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.c;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends learner reporting and transfer requests and reports each result through
 * getLiveDataEvents(this). The ApiType passed to onSuccess is the only thing that tells listeners
 * which request finished.
 */
public class LiveDataBus {
    /**
     * Used for the connectivity check, toasts, the progress dialog and turning Uris into files.
     */
    private final Context context;
    /**
     * Supplies the itgk code placed in each token and the username and password for the
     * Authorization header of every call.
     */
    private final SharedHelper sharedHelper;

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
                        signType = c.a("image/*");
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
                        bothType = c.a("image/*");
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
                        faceType = c.a("image/*");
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
                        signType = c.a("image/*");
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
                        photoType = c.a("image/*");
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
                        bothSignType = c.a("image/*");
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
                photoType = c.a("image/*");
            } catch (IllegalArgumentException e) {

            }
            RequestBody fileRequest = RequestBody.create(photoType, fileImageFile);
            try {
                signType = c.a("image/*");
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
                photoType = c.a("image/*");
            } catch (IllegalArgumentException e) {

            }
            RequestBody fileRequest = RequestBody.create(photoType, fileImageFile);
            try {
                signType = c.a("image/*");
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
                imageType = c.a("image/*");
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
        com.google.android.gms.common.internal.a.j(itgkjson, apiInterface, UrlHelper.LNR_TRANSFER_TO_ILEARN, AppUtils.getAuthorization(sharedHelper.getUsername(),sharedHelper.getPassword())).enqueue(new Callback<ResponseBean>() {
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

}
