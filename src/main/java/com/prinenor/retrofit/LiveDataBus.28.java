package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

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

/*
 * Network request methods that build multipart or JSON payloads, send them
 * through the API client and route the outcome to the live data events.
 */
public class LiveDataBus {

    /**
     * Used for the connectivity check, toasts, progress dialogs and resolving image URIs into
     * files.
     */
    private final Context context;
    /**
     * Supplies the user name and auth token for every request's header, and the itgk code for face
     * reporting.
     */
    private final SharedHelper sharedHelper;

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
                mediaType7 = c.a("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile7 = RequestBody.create(mediaType7, file1);

            MediaType mediaType8 = null;
            try {
                mediaType8 = c.a("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile8 = RequestBody.create(mediaType8, file2);

            MediaType mediaType9 = null;
            try {
                mediaType9 = c.a("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile9 = RequestBody.create(mediaType9, file3);

            MediaType mediaType6 = null;
            try {
                mediaType6 = c.a("image/*");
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
                    mediaType10 = c.a("image/*");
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
                mediaType7 = c.a("image/*");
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

        com.google.android.gms.common.internal.a.j(jsonObject, APIClient.getClient().create(APIInterface.class), UrlHelper.WCD_LEARNERS, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken())).enqueue(new Callback<ResponseBean>() {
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
                mediaType7 = c.a("image/*");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody requestFile7 = RequestBody.create(mediaType7, file);

            try {
                mediaType6 = c.a("image/*");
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

        com.google.android.gms.common.internal.a.j(jsonObject, APIClient.getClient().create(APIInterface.class), UrlHelper.WCD_VISIT_FEEDBACK, AppUtils.getAuthHeader(sharedHelper.getUserName(), sharedHelper.getAuthToken())).enqueue(new Callback<ResponseBean>() {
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
