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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.c;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the app's API calls. Each public method checks connectivity, may show a progress dialog,
 * builds an encrypted JSON body if needed, and enqueues the call. The outcome goes to
 * getLiveDataEvents(this) as either onSuccess with an ApiType tag or onFailure with a message.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;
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
        // Each argument goes to the key at the same position in this list, so callers must pass
        // them in exactly this order.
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
                    mediaType = c.a("image/*");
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
                mediaType = c.a("image/*");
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

}
