package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.SharedHelper;
import com.prinenor.utils.AppUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.c;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each public method runs one API call. It checks connectivity first, adds the stored auth token
 * and key as the header, and reports through getLiveDataEvents(this). Success carries the ApiType
 * of that call and failure carries a message string.
 */
public class LiveDataBus {

    private final Context context;
    private final SharedHelper sharedHelper;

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
                    mtType1 = c.a("application/pdf");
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
                    selfieType = c.a("image/*");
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
                    aadharFrontType = c.a("image/*");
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
                    aadharBackType = c.a("image/*");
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
            com.google.android.gms.common.internal.a.j(
                            jsonObject,
                            APIClient.getClient().create(APIInterface.class),
                            UrlHelper.RSP_EMPLOYEE_I_LEARN_TRANSFER,
                            AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()))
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
            com.google.android.gms.common.internal.a.j(
                            jsonObject,
                            APIClient.getClient().create(APIInterface.class),
                            UrlHelper.RSP_EMPLOYEE_STATUS_UPDATE,
                            AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()))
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
}
