package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.others.LNRRejectedApplicationList;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import com.prinenor.utils.SharedHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each backend call in the same flow: check the network, create a progress dialog, send the
 * request, then report through the listener from getLiveDataEvents, calling onSuccess with an
 * ApiType or onFailure with a message.
 */
public class LiveDataBus {

    private final Context context;
    private final SharedHelper sharedHelper;
    private final LnrSharedHelper lnrSharedHelper;

    /**
     * Sends the learner's rating and feedback for their ITGK. Both codes are read from the stored
     * learner session, not passed in.
     */
    public void learnerRateToITGK(String feedbackMessage, String rating, boolean isProgressVisible) {

        // With no network the method shows a message and returns. No listener callback fires and
        // no request is sent, so callers waiting on onSuccess or onFailure get neither.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is always created but shown only when isProgressVisible is true. Each
        // callback therefore checks isShowing before dismissing.
        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("learner_code", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            jsonObject.put("itgk_code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));
            // The keys are sent verbatim, spelling included. Renaming one changes the field name
            // the server receives.
            jsonObject.put("feedback_meesage", JavaCipher.encrypt(feedbackMessage));
            jsonObject.put("rating", JavaCipher.encrypt(rating));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Learner calls authenticate with the token and key from lnrSharedHelper. The
        // visit-purpose lists further down use sharedHelper, so the two sessions are kept apart.
        APIClient.getClient().create(APIInterface.class).lnrRateToITGK(UrlHelper.LNR_RATE_TO_ITGK, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                // The dialog is dismissed before any listener call, so a listener that opens
                // another dialog or screen does not find the progress dialog still up.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                // Success needs all three: a parsed body, a status of 200 inside that body, and a
                // non-empty data field. A body with status 200 but empty data still goes to
                // onFailure, carrying the server's message.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_RATE_TO_ITGK);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            // A null body means Retrofit could not treat the reply as successful,
                            // so the message is read from the error body as JSON. If that body is
                            // not JSON or has no "message" key, the exception text is reported
                            // instead, and that text may be null.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
                // Transport errors such as timeouts or no route end up here. The Throwable's
                // message may be null, and it is passed on unchanged.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }


    /**
     * Sends the PayU payment data and the merchant data, each encrypted separately along with the
     * transaction id. The result is reported as LNR_RE_EXAM_PAYMENT.
     */
    public void learnerReExamSaveTransaction(String payuData, String merchantData,String transactionId, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("payu_data", JavaCipher.encrypt(payuData));
            jsonObject.put("merchant_data", JavaCipher.encrypt(merchantData));
            // The transaction id travels with the payment data, so the server can match the
            // payment to the transaction started on this side.
            jsonObject.put("transactionId_rkcl", JavaCipher.encrypt(transactionId));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class).lnrReExamPayment(UrlHelper.LNR_RE_EXAM_PAYMENT_SUCCESS_PAYU, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_RE_EXAM_PAYMENT);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
    }


    /**
     * Records a Razorpay re-exam payment. The result is reported as LNR_RE_EXAM_PAYMENT_RAZOR_PAY.
     */
    public void learnerReExamSaveTransactionRazorPay(String razor_pay_json, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        // The caller's JSON string goes to buildToken unchanged. Unlike the other learner calls,
        // no field is encrypted here, so the caller must pass the payload already in its final
        // form.
        APIClient.getClient().create(APIInterface.class).lnrReExamPaymentRazorPay(UrlHelper.LNR_RE_EXAM_PAYMENT_RAZOR_PAY, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(razor_pay_json)).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_RE_EXAM_PAYMENT_RAZOR_PAY);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
    }

    /**
     * Sends no body, only the auth header, so the server resolves the learner from the token and
     * key alone.
     */
    public void learnerRejectedApplications(boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        try {

            APIClient.getClient().create(APIInterface.class).lnrRejectedApplications(UrlHelper.LNR_REJECTED_APPLICATIONS, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey())).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_REJECTED_APPLICATIONS);
                    }
                    else {

                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        }
                        else {
                            try {

                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            }
                            catch (Exception e) {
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

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same three encrypted fields as learnerShowApplyingLearner, in a different key case
     * from learnerRateToITGK. Only the URL and ApiType differ between these two methods.
     */
    public void learnerSaveReExamData(String event_id, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            // The learner code and ITGK code come from the stored learner session. Only the event
            // id comes from the caller.
            jsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            jsonObject.put("Event_ID", JavaCipher.encrypt(event_id));
            jsonObject.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class).lnrSaveReExamData(UrlHelper.LNR_SAVE_RE_EXAM_DATA, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_SAVE_RE_EXAM_DATA);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
    }

    /**
     * Builds the same payload as learnerSaveReExamData but posts it to LNR_SHOW_APPLYING_LEARNER.
     */
    public void learnerShowApplyingLearner(String event_id, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("LearnerCode", JavaCipher.encrypt(lnrSharedHelper.getLearnerCode()));
            jsonObject.put("Event_ID", JavaCipher.encrypt(event_id));
            jsonObject.put("ITGK_Code", JavaCipher.encrypt(lnrSharedHelper.getItgkCode()));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        APIClient.getClient().create(APIInterface.class).lnrShowApplyingLearner(UrlHelper.LNR_SHOW_APPLYING_LEARNER, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_SHOW_APPLYING_LEARNER);
                }
                else {
                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
    }

    /**
     * Resubmits a rejected application as multipart. The cid comes from the selected
     * rejected-application row, and the names and photo come from the caller.
     */
    public void learnerUpdateApplication(String cfname, String cfaname, Uri filePhoto, LNRRejectedApplicationList.DataClass dataClass, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            // dataClass must be non-null. A null here throws before the request is built, and the
            // outer catch only logs it.
            jsonObject.put("cid", JavaCipher.encrypt(dataClass.getCid()));
            jsonObject.put("cfname", JavaCipher.encrypt(cfname));
            jsonObject.put("cfaname", JavaCipher.encrypt(cfaname));

            // The photo is resolved from the Uri to a File, whose name is used in the part header
            // below. A Uri that cannot be resolved ends in the outer catch.
            File file = AppUtils.getFileFromUri(context, filePhoto);

            MediaType MEDIA_TYPE;

            try {
                // If the type string cannot be parsed, the media type falls back to null, and the
                // photo part is then sent with no content type.
                MEDIA_TYPE = MediaType.parse("image/*");
            }
            catch (IllegalArgumentException ex) {
                MEDIA_TYPE = null;
            }

            // The file is read when the request is written, not here, so it must still exist when
            // the call runs.
            RequestBody requestFile = RequestBody.create(MEDIA_TYPE, file);

            Map<String, RequestBody> map = new HashMap<>();

            // The part name carries the file name so the server receives the photo as a file upload
            map.put("filePhoto\"; filename=\"" + file.getName(), requestFile);
            // The JSON of encrypted fields is wrapped by buildToken and sent as its own "token"
            // part next to the photo, instead of as a single token body as in the other calls.
            map.put("token", AppUtils.buildToken(jsonObject.toString()));

            APIClient.getClient().create(APIInterface.class).lnrUpdateApplication(UrlHelper.LNR_UPDATE_APPLICATION, AppUtils.getAuthHeader(lnrSharedHelper.getAuthToken(), lnrSharedHelper.getAuthKey()), map).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LNR_UPDATE_APPLICATION);
                    }
                    else {

                        if (responseBean != null) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                        }
                        else {
                            try {

                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                            }
                            catch (Exception e) {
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
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller builds the JSON. It goes to buildToken as given, and no field is encrypted in
     * this method.
     */
    public void listForImageUploadGEN(JSONObject jsonObject, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        // Three methods share this interface method and differ only in URL and ApiType. The
        // ApiType passed to onSuccess is all that tells the listener which list came back.
        APIClient.getClient().create(APIInterface.class).spListOfGeneralVisitPurpose(UrlHelper.LIST_FOR_IMAGES_UPLOAD_GEN, AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.LIST_FOR_IMAGES_UPLOAD_GEN);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
    }

    /**
     * Posts the caller's JSON to SP_LIST_OF_ADDRESS_VISITS and reports the result under the
     * matching ApiType.
     */
    public void listOfAddressChangeVisitPurpose(JSONObject jsonObject, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        APIClient.getClient().create(APIInterface.class).spListOfGeneralVisitPurpose(UrlHelper.SP_LIST_OF_ADDRESS_VISITS, AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.SP_LIST_OF_ADDRESS_VISITS);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
    }

    /**
     * Posts the caller's JSON to SP_LIST_OF_NCR_VISITS and reports the result under the matching
     * ApiType.
     */
    public void listOfNCRVisitPurpose(JSONObject jsonObject, boolean isProgressVisible) {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showMessage(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.createProgressDialog(context);

        if (isProgressVisible) {
            progressDialog.show();
        }

        APIClient.getClient().create(APIInterface.class).spListOfGeneralVisitPurpose(UrlHelper.SP_LIST_OF_NCR_VISITS, AppUtils.getAuthHeader(sharedHelper.getAuthToken(), sharedHelper.getAuthKey()), AppUtils.buildToken(jsonObject.toString())).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean responseBean = response.body();

                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean,ApiType.SP_LIST_OF_NCR_VISITS);
                }
                else {

                    if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    }
                    else {
                        try {

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(jsonObject.getString("message"));
                        }
                        catch (Exception e) {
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
    }
}
