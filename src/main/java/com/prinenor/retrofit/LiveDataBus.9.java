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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every public method follows one pattern. It checks connectivity, builds a progress dialog and
 * shows it only when value is true, then enqueues a single Retrofit call. Once a call is enqueued,
 * exactly one onSuccess or onFailure event reaches getLiveDataEvents. Success events carry an
 * ApiType so one listener can tell the responses apart. Retrofit delivers these callbacks on the
 * Android main thread, which is why the dialog can be dismissed directly inside them.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;
    private final LnrSharedHelper lnrSharedHelper;

    public void getLNRDashboardPersonalDetailsITGK(String param, boolean value) {
        // With no network the method returns after the toast. No request is made and no success or
        // failure event is raised, so a listener that waits for a result gets nothing.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        // The dialog is built even when value is false. The isShowing() checks in the callbacks
        // make the dismiss a no-op in that case.
        if (value) progressDialog.show();

        JSONObject jsData = new JSONObject();
        try {
            // Only the value is encrypted; the JSON key stays plain text. A JSONException is
            // rethrown unchecked, so the method throws before any request is enqueued.
            jsData.put("LearnerCode", JavaCipher.encrypt(param));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .getLNRDashboardPersonalDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_PERSONAL_DETAILS_ITGK, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                        AppUtils.getRequestBody(jsData.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                // A null body means Retrofit found no parsable success body, usually a non-2xx
                // HTTP reply. That case falls through to the errorBody branch.
                ResponseBean respons = response.body();
                // This 200 is the status field inside ResponseBean, not the HTTP code. A 2xx reply
                // whose bean carries another status still goes to onFailure.
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LNR_DASHBOARD_PERSONAL_DETAILS);
                } else if (respons != null) {
                    // For this call the server's own message is not passed on. Any bean status
                    // other than 200 is reported with the fixed text "No data found".
                    getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                } else {
                    try {
                        // The error body is read as JSON and its "message" field is reported. If
                        // errorBody is null, unreadable, not JSON, or has no "message" key, the
                        // exception's message is reported instead, and that may itself be null.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // Transport failures such as a timeout or no route to the host end up here, not in
                // onResponse. Only the throwable's message is forwarded.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getLNRDashboardSPDetails(boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .getLNRDashboardSPDetails(UrlHelper.GET_LNR_DASHBOARD_SP_DETAILS, AppUtils.getHeaderMap(lnrSharedHelper.getToken(), lnrSharedHelper.getUserId()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LNR_DASHBOARD_SP_DETAILS);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getLNRDashboardSPDetailsITGK(String param, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        JSONObject jsData = new JSONObject();
        try {
            jsData.put("LearnerCode", JavaCipher.encrypt(param));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .getLNRDashboardSPDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_SP_DETAILS_ITGK, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                        AppUtils.getRequestBody(jsData.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LNR_DASHBOARD_SP_DETAILS);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getLearnerDetailByPinID(JSONObject data, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        // The request body is built from data by a.j, not by the APIInterface method directly.
        // Headers come from the sharedHelper session.
        Call<ResponseBean> signinCall = com.google.android.gms.common.internal.a.j(data, APIClient.getClient().create(APIInterface.class),
                UrlHelper.GET_LERNER_DETAILS_BY_PIN, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LERNER_DETAILS_BY_PIN);
                } else if (respons != null) {
                    // Unlike the dashboard calls, a non-200 bean status here forwards the server's
                    // message, which may be null or empty.
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getListOfLearnerTransferiLearn(JSONObject data, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        Call<ResponseBean> signinCall = com.google.android.gms.common.internal.a.j(data, APIClient.getClient().create(APIInterface.class),
                UrlHelper.GET_LIST_OF_LNR_TRANSFER_ILEARN, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_LIST_OF_LNR_TRANSFER_ILEARN);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * The OTP request carries no header map, so it does not depend on a stored token or user id.
     */
    public void getOtpAppLogin(String loginId, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        JSONObject data = new JSONObject();
        try {
            // If encryption or put fails, the exception is only printed. The request is still sent
            // with whatever the JSON holds, possibly an empty object.
            data.put("User_LoginId", JavaCipher.encrypt(loginId));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .loginCP(UrlHelper.GET_OTP_APP_LOGIN, AppUtils.getRequestBody(data.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                // Success also needs a non-empty data field. A 200 status with null or "" data is
                // reported through onFailure with the bean's message.
                if (respons != null && respons.getStatus() == 200 && !TextUtils.isEmpty(respons.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_OTP_APP_LOGIN);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void getReasonListForCloseVisit(boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .spFillMunicipalType(UrlHelper.GET_REASON_LIST,
                        AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                // Same rule as the OTP call: status 200 with empty data counts as a failure.
                if (respons != null && respons.getStatus() == 200 && !TextUtils.isEmpty(respons.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.GET_REASON_LIST);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    public void itgkAddCenterLocation(String latitude, String longitude, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        JSONObject data = new JSONObject();
        try {
            // All three values are encrypted separately. If one of them throws, the later fields
            // are never added. The request is still sent with only the fields put before the
            // exception.
            data.put("latitude", JavaCipher.encrypt(latitude));
            data.put("longitude", JavaCipher.encrypt(longitude));
            // The ITGK code comes from the stored session, not from the caller.
            data.put("ITGK_Code", JavaCipher.encrypt(sharedHelper.getItgkCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .itgkAddCenterLocation(UrlHelper.ITGK_ADD_CENTER_LOCATION, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                        AppUtils.getRequestBody(data.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200 && !TextUtils.isEmpty(respons.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.ITGK_ADD_CENTER_LOCATION);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * All four image Uris must resolve to files. Each one is converted and wrapped in a request
     * body, and its name is read, so no image can be left out.
     */
    public void itgkAddSummerActivity(String txtActName, String txtaddress, String txtActDate, Uri img1, Uri img2, Uri img3, Uri img4, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        // Everything from building the JSON to enqueueing the call sits in one try. An exception
        // anywhere in it is only printed, and then no request is enqueued and no event reaches the
        // listener.
        try {
            JSONObject data = new JSONObject();
            data.put("txtActName", JavaCipher.encrypt(txtActName));
            data.put("txtaddress", JavaCipher.encrypt(txtaddress));
            data.put("txtactdate", JavaCipher.encrypt(txtActDate));

            File file1 = AppUtils.getFileFromUri(context, img1);
            File file2 = AppUtils.getFileFromUri(context, img2);
            File file3 = AppUtils.getFileFromUri(context, img3);
            File file4 = AppUtils.getFileFromUri(context, img4);

            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), file1);
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("image/*"), file2);
            RequestBody requestFile3 = RequestBody.create(MediaType.parse("image/*"), file3);
            RequestBody requestFile4 = RequestBody.create(MediaType.parse("image/*"), file4);

            // Keys must stay distinct. In a HashMap a repeated key replaces the earlier part
            // instead of adding a second one.
            HashMap<String, RequestBody> map = new HashMap<>();
            // The key ends the part name early. The quote and semicolon close the name, so a
            // filename attribute follows it when the name is written into the part's form-data
            // header. For example, with photo.jpg the header reads name="ActivityImg1";
            // filename="photo.jpg". A file name that contains a quote would break this header.
            map.put("ActivityImg1\"; filename=\"" + file1.getName(), requestFile1);
            map.put("ActivityImg2\"; filename=\"" + file2.getName(), requestFile2);
            map.put("ActivityImg3\"; filename=\"" + file3.getName(), requestFile3);
            map.put("ActivityImg4\"; filename=\"" + file4.getName(), requestFile4);
            // The encrypted text fields travel as one JSON part named "token". This is separate
            // from the auth token in the headers.
            map.put("token", AppUtils.getRequestBody(data.toString()));

            Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                    .itgkAddSummerActivity(UrlHelper.ITGK_ADD_SUMMER_ACTIVITY, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                            map);

            signinCall.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();

                    ResponseBean respons = response.body();
                    // Here a 200 bean status is enough; data is not required to be non-empty.
                    if (respons != null && respons.getStatus() == 200) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.ITGK_ADD_SUMMER_ACTIVITY);
                    } else if (respons != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        } catch (Exception ex) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void itgkAddressNameChangeReceiptDownload(String param, boolean value) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (value) progressDialog.show();

        JSONObject jsData = new JSONObject();
        try {
            // The reference number goes in encrypted under fld_ref_no. A JSONException is rethrown
            // before any request is made.
            jsData.put("fld_ref_no", JavaCipher.encrypt(param));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> signinCall = APIClient.getClient().create(APIInterface.class)
                .itgkAddressNameChangeReceiptDownload(UrlHelper.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_DOWNLOAD, AppUtils.getHeaderMap(sharedHelper.getToken(), sharedHelper.getUserId()),
                        AppUtils.getRequestBody(jsData.toString()));

        signinCall.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                ResponseBean respons = response.body();
                if (respons != null && respons.getStatus() == 200) {
                    // The receipt content comes back inside the success bean. Reading it is left
                    // to the listener.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(respons, ApiType.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_DOWNLOAD);
                } else if (respons != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(respons.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                    } catch (Exception ex) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }
}
