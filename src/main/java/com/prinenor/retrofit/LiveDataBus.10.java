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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each backend endpoint in one method. Each method checks connectivity, can show a progress
 * dialog, sends encrypted parameters through Retrofit and reports the result to the listener from
 * getLiveDataEvents. Successes carry an ApiType, so one listener can tell the calls apart.
 * Failures carry only a message, so the listener cannot tell which call failed.
 */
public class LiveDataBus {
    private final Context context;
    private final SharedHelper sharedHelper;

    /**
     * Sends the encrypted value under the key "flag" and reports
     * ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_LIST on success. The other single-value methods
     * below follow the same flow with a different key and ApiType.
     */
    public void itgkAddressNameChangeReceiptList(String value, boolean isDialogShown) {
        // When offline, only a toast is shown. The listener receives neither onSuccess nor
        // onFailure, so a screen waiting on a callback keeps waiting.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        // The dialog is created even when it will not be shown, because both callbacks capture it.
        // The isShowing checks make dismissal a no-op when isDialogShown is false.
        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            // Every value goes through JavaCipher before it is put into the JSON, so each field is
            // sent as cipher text.
            params.put("flag", JavaCipher.encrypt(value));
        } catch (JSONException e) {
            // This is thrown on the calling thread before the request is built, so no request is
            // sent and no callback fires.
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAddressNameChangeReceiptList(UrlHelper.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_LIST, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                // Success needs both a parsed body and a status field of 200 inside it. The HTTP
                // code alone is not enough.
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_LIST);
                } else if (responseBean != null) {
                    // A parsed body with any other status is reported with the server's own
                    // message.
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        // A null body means the HTTP call did not succeed or returned nothing. The
                        // message is then read from the error body, which is expected to be JSON
                        // with a "message" key.
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        // This is reached when the error body is missing, is not JSON or lacks
                        // "message". The exception's message is passed on and may be null.
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // Network and conversion failures land here. t.getMessage() may be null, so
                // listeners must accept a null message.
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the encrypted value under "Course_Code".
     */
    public void itgkAdmissionFeeReceiptBatch(String value, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("Course_Code", JavaCipher.encrypt(value));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAdmissionFeeReceiptBatch(UrlHelper.ITGK_ADMISSION_FEE_RECEIPT_BATCH, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADMISSION_FEE_RECEIPT_BATCH);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * This is the only call here without a request body; the server gets just the auth headers.
     */
    public void itgkAdmissionFeeReceiptCourse(boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        // Headers are built from the stored token and user id at call time, so each call uses
        // whatever values are stored at that moment.
        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAdmissionFeeReceiptCourse(UrlHelper.ITGK_ADMISSION_FEE_RECEIPT_COURSE, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADMISSION_FEE_RECEIPT_COURSE);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the encrypted value under "Admission_Code".
     */
    public void itgkAdmissionFeeReceiptDownload(String value, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("Admission_Code", JavaCipher.encrypt(value));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAdmissionFeeReceiptDownload(UrlHelper.ITGK_ADMISSION_FEE_RECEIPT_DOWNLOAD, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADMISSION_FEE_RECEIPT_DOWNLOAD);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * The course and batch codes are encrypted separately and sent as two fields, "Course_Code"
     * and "Batch_Code".
     */
    public void itgkAdmissionFeeReceiptSummary(String c_code, String b_code, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("Course_Code", JavaCipher.encrypt(c_code));
            params.put("Batch_Code", JavaCipher.encrypt(b_code));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkAdmissionFeeReceiptSummary(UrlHelper.ITGK_ADMISSION_FEE_RECEIPT_SUMMARY, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_ADMISSION_FEE_RECEIPT_SUMMARY);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the admission form as a multipart request. Every text field goes into one JSON part
     * named "token". The photo, signature and resume go as file parts, each only when it is
     * non-null. Success also needs a non-empty data field.
     */
    public void itgkApplyAdmission(String lname, String parent, String idproof, String coursecode, String coursename, String batchcode, String batchname, String idno, String dob, String isaadhar, String mothertongue, String medium, String gender, String maritaltype, String medium_of_study, String district, String tehsil, String address, String pincode, String resiph, String mobile, String qualification, String learnertype, String physicallychallenged, String gpfno, String email, String jobqualification, String jobdistrict, String jobemail, String jobskills, String jobconsent, Uri photo, Uri sign, File resume, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("lname", JavaCipher.encrypt(lname));
            params.put("parent", JavaCipher.encrypt(parent));
            params.put("idproof", JavaCipher.encrypt(idproof));
            params.put("coursecode", JavaCipher.encrypt(coursecode));

            params.put("coursename", JavaCipher.encrypt(coursename));
            params.put("batchcode", JavaCipher.encrypt(batchcode));
            params.put("batchname", JavaCipher.encrypt(batchname));
            params.put("idno", JavaCipher.encrypt(idno));

            params.put("dob", JavaCipher.encrypt(dob));
            params.put("isaadhar", JavaCipher.encrypt(isaadhar));
            params.put("mothertongue", JavaCipher.encrypt(mothertongue));
            params.put("medium", JavaCipher.encrypt(medium));

            params.put("gender", JavaCipher.encrypt(gender));
            params.put("maritaltype", JavaCipher.encrypt(maritaltype));
            params.put("medium_of_study", JavaCipher.encrypt(medium_of_study));
            params.put("district", JavaCipher.encrypt(district));

            params.put("tehsil", JavaCipher.encrypt(tehsil));
            params.put("address", JavaCipher.encrypt(address));
            params.put("pincode", JavaCipher.encrypt(pincode));
            // The residential phone is optional. When it is null or empty, it is sent as an empty
            // string instead of being passed to JavaCipher. Email below is handled the same way,
            // and every other field is always encrypted.
            params.put("resiph", TextUtils.isEmpty(resiph) ? "" : JavaCipher.encrypt(resiph));

            params.put("mobile", JavaCipher.encrypt(mobile));
            params.put("qualification", JavaCipher.encrypt(qualification));
            params.put("learnertype", JavaCipher.encrypt(learnertype));
            params.put("physicallychallenged", JavaCipher.encrypt(physicallychallenged));

            params.put("GPFno", JavaCipher.encrypt(gpfno));
            params.put("email", TextUtils.isEmpty(email) ? "" : JavaCipher.encrypt(email));
            params.put("jobqualification", JavaCipher.encrypt(jobqualification));
            params.put("jobdistrict", JavaCipher.encrypt(jobdistrict));

            params.put("jobemail", JavaCipher.encrypt(jobemail));
            params.put("jobskills", JavaCipher.encrypt(jobskills));
            params.put("jobconsent", JavaCipher.encrypt(jobconsent));

            // mediaType is shared by the three file parts. Each block assigns it just before its
            // own create call, so a block that is moved or split needs its assignment moved with
            // it.
            MediaType mediaType = null;
            File _photo = null;
            RequestBody requestPhotoBody = null;
            if(photo != null) {
                // The photo and signature arrive as Uris and are turned into Files first. The
                // resume is already a File.
                _photo = AppUtils.getFileFromUri(context, photo);
                try {
                    mediaType = MediaType.parse("image/*");
                } catch (IllegalArgumentException e) {
                    // Do nothing
                }
                // A file-backed body reads the file when the request is written. The file must
                // therefore still exist when the enqueued call runs.
                requestPhotoBody = RequestBody.create(mediaType, _photo);
            }

            File _sign = null;
            RequestBody requestSignBody = null;
            if(sign != null) {
                _sign = AppUtils.getFileFromUri(context, sign);
                try {
                    mediaType = MediaType.parse("image/*");
                } catch (IllegalArgumentException e) {
                    // Do nothing
                }
                requestSignBody = RequestBody.create(mediaType, _sign);
            }

            RequestBody requestResumeBody = null;
            if(resume != null) {
                try {
                    mediaType = MediaType.parse("*/*");
                } catch (IllegalArgumentException e) {
                    // Do nothing
                }
                requestResumeBody = RequestBody.create(mediaType, resume);
            }

            // Parts are added only for files that were given. An admission without a photo,
            // signature or resume still sends the "token" part.
            Map<String, RequestBody> map = new HashMap<>();

            // The key ends the part name with a quote and appends a filename attribute, so the
            // part's Content-Disposition header also carries the file's name. For example, a photo
            // "a.jpg" gives the key PhotoImage"; filename="a.jpg. File names must not contain a
            // double quote, because it would end the attribute early.
            if(requestPhotoBody != null)
                map.put("PhotoImage\"; filename=\"" + _photo.getName(), requestPhotoBody);

            if(requestSignBody != null)
                map.put("SignImage\"; filename=\"" + _sign.getName(), requestSignBody);

            if(requestResumeBody != null)
                map.put("resume\"; filename=\"" + resume.getName(), requestResumeBody);

            // This "token" part holds the form fields as one JSON string. It is separate from the
            // auth token sent in the headers.
            map.put("token", AppUtils.toRequestBody(params.toString()));

            Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkApplyAdmission(UrlHelper.ITGK_APPLY_ADMISSION, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), map);
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    ResponseBean responseBean = response.body();
                    // Unlike the receipt calls, a 200 status with empty data counts as a failure
                    // and is reported with the server's message.
                    if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                        getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_APPLY_ADMISSION);
                    } else if (responseBean != null) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                    } else {
                        try {
                            JSONObject json = new JSONObject(response.errorBody().string());
                            getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                        } catch (Exception e) {
                            getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
                }

            });
        } catch (Exception e) {
            // Any exception before the call is enqueued, such as a failed Uri-to-File conversion,
            // is only printed. The listener then gets no callback at all.
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other methods, a failure while filling the parameters is only logged. The request
     * is still sent with the fields added so far.
     */
    public void itgkApplyEOI(String Eoi_Code, String Course_Code, String Course_Name, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("Eoi_Code", JavaCipher.encrypt(Eoi_Code));
            params.put("Course_Code", JavaCipher.encrypt(Course_Code));
            params.put("Course_Name", JavaCipher.encrypt(Course_Name));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkApplyEOI(UrlHelper.ITGK_APPLY_EOI, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                // As in itgkApplyAdmission, success also needs a non-empty data field.
                if (responseBean != null && responseBean.getStatus() == 200 && !TextUtils.isEmpty(responseBean.getData())) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_APPLY_EOI);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * Sends the encrypted value under "cid".
     */
    public void itgkBlockPenaltyPaymentGSTInvoiceDownload(String value, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("cid", JavaCipher.encrypt(value));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkBlockPenaltyPaymentGSTInvoiceDownload(UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_DOWNLOAD, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_DOWNLOAD);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

    /**
     * fd and td are sent as "startdate" and "enddate". Their text is encrypted as given, with no
     * date parsing or checking here.
     */
    public void itgkBlockPenaltyPaymentGSTInvoiceList(String fd, String td, boolean isDialogShown) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, context.getString(R.string.please_check_internet_connection));
            return;
        }

        Dialog progressDialog = AppUtils.showProgressDialog(context);
        if (isDialogShown)
            progressDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("startdate", JavaCipher.encrypt(fd));
            params.put("enddate", JavaCipher.encrypt(td));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Call<ResponseBean> call = APIClient.getClient().create(APIInterface.class).itgkBlockPenaltyPaymentGSTInvoiceList(UrlHelper.ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_LIST, AppUtils.getHeaders(sharedHelper.getToken(), sharedHelper.getUserId()), AppUtils.toRequestBody(params.toString()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBean> call, @NonNull Response<ResponseBean> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ResponseBean responseBean = response.body();
                if (responseBean != null && responseBean.getStatus() == 200) {
                    getLiveDataEvents(LiveDataBus.this).onSuccess(responseBean, ApiType.ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_LIST);
                } else if (responseBean != null) {
                    getLiveDataEvents(LiveDataBus.this).onFailure(responseBean.getMessage());
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        getLiveDataEvents(LiveDataBus.this).onFailure(json.getString("message"));
                    } catch (Exception e) {
                        getLiveDataEvents(LiveDataBus.this).onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBean> call, @NonNull Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                getLiveDataEvents(LiveDataBus.this).onFailure(t.getMessage());
            }

        });
    }

}
