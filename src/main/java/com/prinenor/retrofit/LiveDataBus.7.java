package com.prinenor.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.prinenor.R;
import com.prinenor.beans.ResponseBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import com.prinenor.utils.SharedHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one network request per public method and reports the outcome through
 * getLiveDataEvents(this). A result is either onSuccess with the response and an ApiType tag, or
 * onFailure with a message string. Every method follows the same pattern: a network check, a
 * progress dialog, an enqueued call, then dismissing the dialog and delivering exactly one result.
 */
public class LiveDataBus {

    private final Context context;
    private final SharedHelper sharedHelper;
    private final LnrSharedHelper lnrSharedHelper;

    /**
     * pageCode must not be null, because it is compared with equals inside the callback. Only "0"
     * tags the result as GET_ITGK_PASSBOOK; any other value, such as "1" or "2", tags it as
     * GET_ITGK_PASSBOOK_PAGINATION. Observers can therefore tell a first load from a follow-up
     * page.
     */
    public void getITGKPassbook(JSONObject sendPassbookObject, String pageCode, boolean showPrg) {

        // With no network this only shows a toast and returns. No listener callback fires, so a
        // caller waiting for onSuccess or onFailure hears nothing.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is created even when showPrg is false. It is shown only on request, and the
        // isShowing checks in the callbacks make dismissing a never-shown dialog a no-op.
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(sendPassbookObject, request, UrlHelper.GET_ITGK_PASSBOOK, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        // enqueue runs the request off the main thread. Retrofit on Android delivers onResponse
        // and onFailure on the main thread, which is what lets the callbacks touch the dialog
        // directly.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                // The dialog is dismissed before any result is delivered, on every path. It is
                // closed whether the outcome is success, a server error or an exception.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                // Success here needs three things: a parsed body, status 200 inside that body, and
                // a non-empty data string. A body with status 200 but empty or null data goes to
                // onFailure with the body's own message.
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, pageCode.equals("0") ? ApiType.GET_ITGK_PASSBOOK : ApiType.GET_ITGK_PASSBOOK_PAGINATION);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
                    } else {
                        try {
                            // A null body means Retrofit could not give a parsed success body,
                            // usually for a non-2xx HTTP reply. The error body is read as text
                            // here, and it can be read only once. The server's "message" field is
                            // expected in it.
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            // This covers transport failures, where no HTTP response arrived at all, such as a
            // timeout, a refused connection or a cancelled call. The throwable's message is passed
            // through as the failure text.
            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * The request and result handling match getITGKPassbook, except that this method posts to
     * GET_ADDRESS_VISIT_IMAGE. It always tags success as GET_ADDRESS_VISIT_IMAGE.
     */
    public void getImagesOfAddressChangeVisit(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(sendPassbookObject, request, UrlHelper.GET_ADDRESS_VISIT_IMAGE, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_ADDRESS_VISIT_IMAGE);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same flow as getImagesOfAddressChangeVisit, but against GET_GENERAL_VISIT_IMAGE. Empty data
     * on status 200 is still a failure.
     */
    public void getImagesOfGeneralVisit(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(sendPassbookObject, request, UrlHelper.GET_GENERAL_VISIT_IMAGE, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_GENERAL_VISIT_IMAGE);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same flow as getImagesOfAddressChangeVisit, but against GET_NCR_VISIT_IMAGE. Empty data on
     * status 200 is still a failure.
     */
    public void getImagesOfNCRVisit(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(sendPassbookObject, request, UrlHelper.GET_NCR_VISIT_IMAGE, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_NCR_VISIT_IMAGE);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same flow as getImagesOfAddressChangeVisit, but against GET_WCD_VISIT_IMAGE. Empty data on
     * status 200 is still a failure.
     */
    public void getImagesOfWCDVisit(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(sendPassbookObject, request, UrlHelper.GET_WCD_VISIT_IMAGE, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200 && !TextUtils.isEmpty(data.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_WCD_VISIT_IMAGE);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Posts to GET_IMAGE_FROM_LIVENESS and tags success with the same name.
     */
    public void getImagesS3Link(JSONObject sendPassbookObject, boolean showPrg) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(sendPassbookObject, request, UrlHelper.GET_IMAGE_FROM_LIVENESS, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                // Unlike the visit-image methods, status 200 alone counts as success here. A 200
                // body with empty data reaches onSuccess, so listeners for GET_IMAGE_FROM_LIVENESS
                // must handle empty data themselves.
                if (data != null && data.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_IMAGE_FROM_LIVENESS);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Posts sentDataObject to LIVR_SUMMARY_REPORT using the session token and user id from
     * sharedHelper.
     */
    public void getLIVRSummaryReport(JSONObject sentDataObject, boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = com.google.android.gms.common.internal.a.j(sentDataObject, request, UrlHelper.LIVR_SUMMARY_REPORT, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                // Status 200 is enough here too; the data field is not checked for emptiness
                // before onSuccess.
                if (data != null && data.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.LIVR_SUMMARY_REPORT);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(data.getMessage());
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });
    }

    /**
     * Takes no request body. It authenticates with the learner token and learner user id from
     * lnrSharedHelper, not the session values used by the other methods.
     */
    public void getLNRDashboardAssessmentScoreDetails(boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.getLNRDashboardAssessmentScoreDetails(UrlHelper.GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS, AppUtils.getHeaders(lnrSharedHelper.getLnrToken(), lnrSharedHelper.getLnrUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS);
                } else {
                    // A parsed body with a status other than 200 always reports the fixed text "No
                    // data found". The server's message in that body is ignored, unlike the
                    // methods above.
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });

    }

    /**
     * Same endpoint family as getLNRDashboardAssessmentScoreDetails, but driven by a learnerCode
     * passed in. It authenticates with the session token and user id from sharedHelper instead of
     * the learner credentials.
     */
    public void getLNRDashboardAssessmentScoreDetailsITGK(String learnerCode, boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        // The body holds a single field, LearnerCode, whose value is what JavaCipher.encrypt
        // returns for learnerCode, not the raw code.
        JSONObject object = new JSONObject();
        try {
            object.put("LearnerCode", JavaCipher.encrypt(learnerCode));
        } catch (JSONException e) {
            // JSONException is rethrown unchecked. A body-building failure therefore stops the
            // method before any request is sent, instead of sending a body without LearnerCode.
            throw new RuntimeException(e);
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.getLNRDashboardAssessmentScoreDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS_ITGK, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(object.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200) {
                    // Success is tagged with the same ApiType as
                    // getLNRDashboardAssessmentScoreDetails. Observers cannot tell from the tag
                    // which of the two requests produced it.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });

    }

    /**
     * Fetches GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS with no body, authenticated
     * with lnrSharedHelper's learner token and learner user id.
     */
    public void getLNRDashboardCorrectionBeforeFinalExamDetails(boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.getLNRDashboardCorrectionBeforeFinalExamDetails(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS, AppUtils.getHeaders(lnrSharedHelper.getLnrToken(), lnrSharedHelper.getLnrUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS);
                } else {
                    if (data != null) {
                        // A parsed body with a status other than 200 reports the fixed text "No
                        // data found", whatever message the server put in that body.
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });

    }

    /**
     * Same pattern as getLNRDashboardAssessmentScoreDetailsITGK. It sends the encrypted
     * LearnerCode with session credentials from sharedHelper to the correction-before-final-exam
     * ITGK endpoint.
     */
    public void getLNRDashboardCorrectionBeforeFinalExamDetailsITGK(String learnerCode, boolean showPrg) {

        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showToast(this.context, this.context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(this.context);
        if (showPrg) {
            progressDialog.show();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("LearnerCode", JavaCipher.encrypt(learnerCode));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        APIInterface request = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBean> call = request.getLNRDashboardCorrectionBeforeFinalExamDetailsITGK(UrlHelper.GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS_ITGK, AppUtils.getHeaders(sharedHelper.getSessionToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(object.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ResponseBean data = response.body();
                if (data != null && data.getStatus() == 200) {
                    // Success reuses GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS as its
                    // tag, the same one used by getLNRDashboardCorrectionBeforeFinalExamDetails.
                    // Listeners see both results under one ApiType.
                    getLiveDataEvents(LiveDataBus.this).onSuccess(data, ApiType.GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS);
                } else {
                    if (data != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure("No data found");
                    } else {
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(object.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }
        });

    }

}
