package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Requests ITGK batch, course and EOI lists from the API and passes the outcome to LiveDataEvents.
 */
public class LiveDataBus {
    /**
     * Used for the network check, the progress dialog and message strings. The callbacks dismiss a
     * dialog built from it after the request returns.
     */
    private final Context context;
    /**
     * Supplies the login id, auth user and auth token read on every request.
     */
    private final SharedHelper sharedHelper;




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




}
