package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import com.prinenor.utils.SharedHelper;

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
 * Every public method follows the same flow: check the network, show a progress dialog if asked,
 * enqueue one request, then report one onSuccess with an ApiType or one onFailure with a message
 * through getLiveDataEvents(this).
 */
public class LiveDataBus {

    private final Context context;
    /**
     * sharedHelper supplies the token and user type for the general and RSP calls.
     */
    private final SharedHelper sharedHelper;
    /**
     * lnrSharedHelper supplies the token, user type and learner fields for the lnr-prefixed calls;
     * the two are not interchangeable.
     */
    private final LnrSharedHelper lnrSharedHelper;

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

            Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(body,
                    APIClient.getClient().create(APIInterface.class),
                    UrlHelper.GET_NCR_FEEDBACK, AppUtils.createHeaders(sharedHelper.getToken(), sharedHelper.getUserType()));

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
                    pdfType = c.a("application/pdf");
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
                    imageType = c.a("image/*");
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
                    imageType = c.a("image/*");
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
                    imageType = c.a("image/*");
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
                    imageType = c.a("image/*");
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
}
