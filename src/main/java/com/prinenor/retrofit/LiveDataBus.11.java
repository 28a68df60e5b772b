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

/**
 * Makes the app's authenticated API calls and reports each outcome through
 * getLiveDataEvents(this). Success goes to onSuccess with the response body and an ApiType tag,
 * and failure goes to onFailure with a message string. Every enqueued call ends in exactly one of
 * the two. Failures carry no ApiType, so a listener with several calls in flight cannot tell which
 * one failed.
 */
public class LiveDataBus {

    /**
     * Supplies the auth key and token for the request headers on every call.
     */
    private final SharedHelper sharedHelper;
    /**
     * Used for the network check, messages and progress dialogs, so it must be a context that can
     * show a Dialog.
     */
    private final Context context;

    /**
     * Starts a block penalty payment. All four values are sent encrypted, and a success event is
     * raised only for status 200 with non-empty data.
     */
    public void itgkBlockPenaltyPaymentInitiate(String itgk_code, String amount, String code, String gateway, boolean showDialog) {
        // With no network the method only shows a message and returns. No dialog is shown, no
        // request is sent and neither onSuccess nor onFailure fires, so a caller waiting on the
        // listener hears nothing.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        // A dialog is built even when showDialog is false. The isShowing() checks in both
        // callbacks make dismiss a no-op in that case. Each call owns its own dialog, so
        // overlapping calls do not close each other's.
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        // An exception while encrypting or adding a field is only printed. The request still goes
        // out with whatever fields were added before it.
        try {
            jsonObject.put("itgk_code", JavaCipher.encrypt(itgk_code));
            jsonObject.put("amount", JavaCipher.encrypt(amount));
            jsonObject.put("code", JavaCipher.encrypt(code));
            jsonObject.put("gateway", JavaCipher.encrypt(gateway));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The URL is always the Razorpay initiate one, whatever gateway holds; the gateway value
        // reaches the server only inside the encrypted gateway field. The auth key and token are
        // read from SharedHelper at call time, so a refreshed token applies from the next call.
        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkBlockPenaltyPaymentInitiate(UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_INITIATE_RAZOR_PAY, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()), AppUtils.toRequestBody(jsonObject.toString()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                // A 200 status is not enough here. A null or empty data string also goes to
                // onFailure, carrying the server's own message.
                if (object != null && object.getStatus() == 200 && !TextUtils.isEmpty(object.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_INITIATE);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(object.getMessage());
                    } else {

                        // Retrofit leaves body() null for a non-2xx reply, so the message is read
                        // from the error body, expected as JSON with a "message" key. string()
                        // consumes the stream, so it can be read only once. If the error body is
                        // absent, is not JSON or lacks the key, the exception's message is
                        // forwarded instead, and that message may be null.
                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Transport errors, and bodies Retrofit could not convert, arrive here instead of
                // onResponse. The Throwable's message can be null.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());

            }
        });
    }

    /**
     * Lists block penalty payments. The flow matches the initiate call, but there is no request
     * body, and success still requires status 200 with non-empty data.
     */
    public void itgkBlockPenaltyPaymentList(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkBlockPenaltyPaymentList(UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_LIST, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200 && !TextUtils.isEmpty(object.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_LIST);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(object.getMessage());
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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
     * Reports a completed block penalty payment. gateway must not be null, since equalsIgnoreCase
     * is called on it before the request is built. "payu" in any letter case selects the PayU URL
     * and the encrypted body. Any other value selects the Razorpay URL with rzp_data sent
     * unchanged. ITGK_Code, transactionId_rkcl and payu_data only matter for PayU, and rzp_data
     * only for the other gateway.
     */
    public void itgkBlockPenaltyPaymentSuccess(String ITGK_Code, String payu_data, String transactionId_rkcl, String rzp_data, String gateway, boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        // PayU sends an encrypted JSON body; any other gateway passes its payload through as is
        JSONObject jsonObject = new JSONObject();
        try {
            if (gateway.equalsIgnoreCase("payu")) {
                jsonObject.put("ITGK_Code", JavaCipher.encrypt(ITGK_Code));
                jsonObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId_rkcl));
                jsonObject.put("payu_data", JavaCipher.encrypt(payu_data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same "payu" test appears three times: for the body, the URL and the payload choice.
        // Changing one without the others would send the PayU body to the Razorpay URL, or
        // rzp_data to the PayU URL.
        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class)
                .itgkBlockPenaltyPaymentSuccess(gateway.equalsIgnoreCase("payu") ? UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_SUCCESS : UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_SUCCESS_RAZOR_PAY
                        , AppUtils.getHeaders(sharedHelper.getAuthKey(),
                                sharedHelper.getAuthToken()), AppUtils.toRequestBody(gateway.equalsIgnoreCase("payu") ? jsonObject.toString() : rzp_data));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200 && !TextUtils.isEmpty(object.getData())) {
                    // Both gateways report success under one ApiType, so the listener cannot tell
                    // which gateway was used from the tag.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_SUCCESS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(object.getMessage());
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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
     * Fetches the address and name change log with no request body, under the CD response rules:
     * status 200 alone is success.
     */
    public void itgkCDAddressNameChangeLog(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDAddressNameChangeLog(UrlHelper.ITGK_CD_ADDRESS_NAME_CHANGE_LOG, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                // For these CD lookups a 200 status alone counts as success, even with empty data,
                // so the listener must handle an empty data string. Any other status drops the
                // server's message and reports the fixed text "No data found".
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_ADDRESS_NAME_CHANGE_LOG);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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
     * Sends year and typeyear encrypted. Unlike the other calls, a JSONException while building
     * the body is rethrown to the caller as a RuntimeException. In that case no request is sent
     * and no listener callback fires.
     */
    public void itgkCDAdmissionDetails(String year, String typeyear, boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("year", JavaCipher.encrypt(year));
            jsonObject.put("typeyear", JavaCipher.encrypt(typeyear));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDAdmissionDetails(UrlHelper.ITGK_CD_ADMISSION_DETAILS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()), AppUtils.toRequestBody(jsonObject.toString()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_ADMISSION_DETAILS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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
     * Fetches the admission renewal cycle with no request body, under the CD response rules.
     */
    public void itgkCDAdmissionRenewalCycler(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDAdmissionRenewalCycler(UrlHelper.ITGK_CD_ADMISSION_RENEWAL_CYCLE, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_ADMISSION_RENEWAL_CYCLE);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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
     * Fetches bank details with no request body, under the CD response rules.
     */
    public void itgkCDBankDetails(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDBankDetails(UrlHelper.ITGK_CD_BANK_DETAILS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_BANK_DETAILS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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
     * Fetches the block and unblock status with no request body, under the CD response rules.
     */
    public void itgkCDBlockUnblockStatus(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDBlockUnblockStatus(UrlHelper.ITGK_CD_BLOCK_UNBLOCK_STATUS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_BLOCK_UNBLOCK_STATUS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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
     * Fetches computer resource details with no request body, under the CD response rules.
     */
    public void itgkCDComputerResourceDetails(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDComputerResourceDetails(UrlHelper.ITGK_CD_COMPUTER_RESOURCE_DETAILS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_COMPUTER_RESOURCE_DETAILS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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
     * Fetches the email and mobile update log with no request body, under the CD response rules.
     */
    public void itgkCDEmailMobileUpdateLog(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDEmailMobileUpdateLog(UrlHelper.ITGK_CD_EMAIL_MOBILE_UPDATE_LOG, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_EMAIL_MOBILE_UPDATE_LOG);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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
     * Fetches HR details with no request body, under the CD response rules.
     */
    public void itgkCDHRDetails(boolean showDialog) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }
        final Dialog progressDialog = AppUtils.getProgressDialog(context);
        if (showDialog)
            progressDialog.show();

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkCDHRDetails(UrlHelper.ITGK_CD_HR_DETAILS, AppUtils.getHeaders(sharedHelper.getAuthKey(),
                sharedHelper.getAuthToken()));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean object = response.body();
                if (object != null && object.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(object, ApiType.ITGK_CD_HR_DETAILS);
                } else {
                    if (object != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {

                        try {
                            JSONObject object1 = new JSONObject(response.errorBody().string());

                            getLiveDataEvents(LiveDataBus.this).onFailure(object1.getString("message"));
                        } catch (Exception e) {

                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }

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

}
