package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Issues the app's Retrofit calls. Every method follows the same steps: check the network, build a
 * progress dialog, enqueue the call, then dismiss the dialog and report through
 * getLiveDataEvents(this), either onSuccess with an ApiType tag or onFailure with a message.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;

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
}
