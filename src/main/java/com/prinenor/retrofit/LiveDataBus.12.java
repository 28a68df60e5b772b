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
import okhttp3.internal.c;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each public method sends one API request and passes the outcome to the listener returned by
 * getLiveDataEvents. A success carries an ApiType so one listener can tell the calls apart. A
 * failure carries only a message string, so failures from different calls look the same.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;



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
                mediaType = c.a("image/*");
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

}
