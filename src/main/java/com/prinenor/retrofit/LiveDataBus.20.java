package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each public method here follows the same flow. It checks the network, prepares a progress
 * dialog, encrypts each request field with JavaCipher, and sends the call through Retrofit. The
 * outcome goes to the listener returned by LiveDataBus.getLiveDataEvents for this instance, as
 * onSuccess with an ApiType or as onFailure with a message.
 */
public class LiveDataBus {

    /**
     * Used for the network check, toasts, the progress dialog and resolving upload Uris to files.
     */
    private final Context context;
    /**
     * Supplies the learner code, center code, stored batch and course, and the username and
     * password used for the auth header on every call.
     */
    private final LnrSharedHelper lnrSharedHelper;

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

            RequestBody photoBody = RequestBody.create(okhttp3.c.c(), filePhoto);
            RequestBody markSheetBody = RequestBody.create(okhttp3.c.c(), fileMarkSheet);
            RequestBody certificateBody = RequestBody.create(okhttp3.c.c(), fileCertificate);
            RequestBody provisionalBody = RequestBody.create(okhttp3.c.c(), fileProvisional);
            RequestBody applicationBody = RequestBody.create(okhttp3.c.c(), fileApplication);
            RequestBody affadavitBody = RequestBody.create(okhttp3.c.c(), fileAffidavit);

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
}
