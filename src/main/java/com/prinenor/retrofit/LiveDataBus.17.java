package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every public method follows one pattern: check the network, optionally show a progress dialog,
 * build a JSON body with each value passed through JavaCipher.encrypt, enqueue a Retrofit call,
 * then report the outcome through getLiveDataEvents(this) with an ApiType tag. Each method returns
 * before the request finishes, so callers must wait for the listener and not use a return value.
 */
public class LiveDataBus {

    /**
     * Used by every call for the connectivity check, the toast text and the progress dialog.
     */
    private final Context context;
    /**
     * The auth key and token, and the login id in the list calls, are read from here on each call,
     * so a newly stored token applies from the next request.
     */
    private final SharedHelper sharedHelper;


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

}
