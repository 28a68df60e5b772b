/*
 * Signs a learner in with two requests and then loads their course data. Pressing Verify sends the
 * learner code to request an OTP. Pressing Sign In sends that OTP together with the code and the
 * device's Firebase token. A successful reply's data fields are saved to RKCLLearnerPreferences,
 * and a third request fetches the learner's course and batch, stores them, and opens
 * LearnerDashboardActivityNew. The learnerCodeString field is the only state carried from the
 * first step to the second, so Verify has to be pressed before Sign In sends a meaningful code.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.GetLearnerCourseBatchResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LearnerLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private AppCompatImageView imgBack;
    private LinearLayout linearOTPLogin;
    private TextInputEditText edtLearnerCode, edtOTPCode;
    /**
     * Holds the trimmed code from the last Verify press and is read later by the OTP request. It
     * starts empty, so pressing Sign In without a prior Verify sends an empty code.
     */
    private String learnerCodeString="";
    private AppCompatButton btnVerify,btnSignInLearner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before addEventListeners, because the listeners are set on button
        // fields that initView assigns. Reversing the two calls would throw a
        // NullPointerException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learner_login);
        initView();
        addEventListeners();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity go through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = this;
        imgBack = findViewById(R.id.imgBack);
        linearOTPLogin = findViewById(R.id.linearOTPLogin);
        edtOTPCode = findViewById(R.id.edtOTPCode);
        edtLearnerCode = findViewById(R.id.edtLearnerCode);
        btnSignInLearner = findViewById(R.id.btnSignInLearner);
        btnVerify = findViewById(R.id.btnVerify);

    }

    private void addEventListeners() {
        btnVerify.setOnClickListener(this);
        btnSignInLearner.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the three registered ids are handled; a click from any other view falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnVerify:
                learnerCodeVerificationProcess();
                break;
            case R.id.btnSignInLearner:
                learnerOTPVerificationProcess();
                break;
        }
    }

    private void learnerCodeVerificationProcess() {
        // The field is overwritten on every press, even when the value turns out empty, before the
        // emptiness check runs.
        learnerCodeString = edtLearnerCode.getText().toString().trim();
        if (TextUtils.isEmpty(learnerCodeString)) {
            CommonUtils.showToast(mContext, "Please enter learner Code.");
        } else {
            callWebServiceForLearnerCodeVerification(learnerCodeString);
        }
    }

    private void learnerOTPVerificationProcess() {
        final String OTPString = edtOTPCode.getText().toString().trim();
        if (TextUtils.isEmpty(OTPString)) {
            CommonUtils.showToast(mContext, "Please enter OTP Code.");
        } else {
            callWebServiceForLearnerOTPVerification(OTPString);

        }
    }

    /**
     * The parameter shadows the field of the same name; both hold the same value at this point.
     */
    private void callWebServiceForLearnerCodeVerification(String learnerCodeString) {
        // The dialog is created before the try so that every path can dismiss it: a response, a
        // transport failure, or an exception thrown while building the request.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LearnerCode", learnerCodeString);
            jsonObject.put("FunctionName", "GET_LEARNER_OTP");


            retrofit2.Call<ResponseBody> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).learnerCodeVerification(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    try {
                        // For a non-2xx response body() is null. The exception that follows is
                        // caught below and reported with a toast.
                        JSONObject jsonObject1 = new JSONObject(new String(getBytesFromInputStream(response.body().byteStream())));
                        // getString turns a JSON boolean into text, and parseBoolean yields true
                        // only for "true" in any letter case. For example, "TRUE" gives true,
                        // while "1" or "false" gives false. A missing "error" key throws and lands
                        // in the catch below.
                        boolean isStatus= Boolean.parseBoolean(jsonObject1.getString("error"));
                        if (isStatus){
                            if (jsonObject1.has("error_msg")){
                                String errorMsg=jsonObject1.getString("error_msg");
                                CommonUtils.showToast(mContext, errorMsg);
                                // An error reply that carries error_msg shows the server's text
                                // and still reveals the OTP section. An error reply without it
                                // shows a generic toast and leaves the section unchanged.
                                linearOTPLogin.setVisibility(View.VISIBLE);
                            }else {
                                CommonUtils.showToast(mContext, "Please enter valid Learner code.");
                            }
                        }else {
                            CommonUtils.showToast(mContext, "Please enter OTP Send to your Mobile.");
                            linearOTPLogin.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.showToast(mContext, "Unable to sign in. Please try again.");
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A transport failure is only logged, so the user sees the dialog close with
                    // no message.
                    t.printStackTrace();

                }

            });

        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();

        }
    }
    /**
     * @param inputStream object
     * @return byte array read from the stream, or null when out of memory
     * @throws IOException ex
     */
    public byte[] getBytesFromInputStream(InputStream inputStream) throws IOException {
        byte[] byteArray = null;
        try {
            byte[] bufferforInputStream = new byte[8192];
            ByteArrayOutputStream byteBufferObj = new ByteArrayOutputStream();
            int readcount;
            while ((readcount = inputStream.read(bufferforInputStream)) != -1) {
                byteBufferObj.write(bufferforInputStream, 0, readcount);
            }
            byteArray = byteBufferObj.toByteArray();
            return byteArray;

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return null;
    }

    private void callWebServiceForLearnerOTPVerification(String OTPString) {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LearnerOTP", OTPString);
            jsonObject.put("LearnerCode", learnerCodeString);
            // If the Firebase token is null, JSONObject.put removes the key rather than storing a
            // null.
            jsonObject.put("User_device_id", FirebaseInstanceId.getInstance().getToken());
            jsonObject.put("FunctionName", "SEND_LEARNER_OTP");


            retrofit2.Call<ResponseBody> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).learnerOTPVerification(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    try {
                        // Unlike the first request, this one reads the whole body with bytes(). A
                        // null body throws, and the catch turns that into the sign-in toast.
                        JSONObject responeJSonObject = new JSONObject(new String(response.body().bytes()));
                        boolean isStatus= Boolean.parseBoolean(responeJSonObject.getString("error"));
                        if (isStatus){
                            CommonUtils.showToast(mContext, "Please enter valid OTP code.");
                        }else {

                            // All six fields are read before anything is saved. A missing key
                            // throws before any preference is written, so the stored login is
                            // never left half-updated.
                            JSONObject responeJSonDataObject = responeJSonObject.getJSONObject("data");
                            String admissionCode=responeJSonDataObject.getString("Admission_Code");
                            String admissionEmial=responeJSonDataObject.getString("Admission_Email");
                            String admissionMobile=responeJSonDataObject.getString("Admission_Mobile");
                            String admissionLearnercode=responeJSonDataObject.getString("Admission_LearnerCode");
                            String userUserroll=responeJSonDataObject.getString("User_UserRoll");
                            String admissionItgkCode=responeJSonDataObject.getString("Admission_ITGK_Code");

                            // The login flag is set before the course batch request runs. A failed
                            // batch request therefore still leaves the learner marked as logged
                            // in.
                            RKCLLearnerPreferences.setLoginStatus(mContext, true);
                            RKCLLearnerPreferences.setAdmissionCode(mContext, admissionCode);
                            RKCLLearnerPreferences.setAdmissionEmail(mContext, admissionEmial);
                            RKCLLearnerPreferences.setAdmissionMobile(mContext, admissionMobile);
                            RKCLLearnerPreferences.setAdmissionLearnercode(mContext, admissionLearnercode);
                            RKCLLearnerPreferences.setUserUserroll(mContext, userUserroll);
                            RKCLLearnerPreferences.setItgkCode(mContext, admissionItgkCode);


                            // This call must come after the preference writes, because the batch
                            // request reads the learner code back from RKCLLearnerPreferences
                            // rather than taking it as an argument.
                            callWebServiceForGetCourseBatch();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.showToast(mContext, "Unable to sign in. Please try again.");
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();

                }

            });

        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();

        }
    }

    private void callWebServiceForGetCourseBatch() {
        // The OTP dialog has already been dismissed when this runs, so at most one of these
        // progress dialogs is open at a time.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "GetLearnerCourseBatchAssessment");
            jsonObject.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));

            // This request goes through getRequestQueueForToc, unlike the two login requests,
            // which use getRequestQueue.
            retrofit2.Call<GetLearnerCourseBatchResponse> call = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class).getCourseBatchByLcode(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new retrofit2.Callback<GetLearnerCourseBatchResponse>() {
                @Override
                public void onResponse(retrofit2.Call<GetLearnerCourseBatchResponse> call, retrofit2.Response<GetLearnerCourseBatchResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-200 status, a null body or a server error flag closes the dialog with
                    // no message, and the learner stays on this screen.
                    if (response.code() == 200 && response.body() != null) {
                        GetLearnerCourseBatchResponse getLearnerCourseBatchResponse = response.body();

                        if (getLearnerCourseBatchResponse != null &&  !getLearnerCourseBatchResponse.getError()) {
                            List<GetLearnerCourseBatchResponse.LearnerCourseBatch> learnerCourseBatchList = getLearnerCourseBatchResponse.getLearnerCourseBatch();
                            // Only the first batch entry is used. A missing or empty list stops
                            // here with a message, since this callback has no catch.
                            if (learnerCourseBatchList == null || learnerCourseBatchList.isEmpty()) {
                                CommonUtils.showToast(mContext, "Course batch not found. Please try again.");
                                return;
                            }
                            // Both values are converted with String.valueOf and trimmed before
                            // saving. Any later entries in the list are ignored.
                            String batchCode = String.valueOf(learnerCourseBatchList.get(0).getLearnerBatch()).trim();
                            String courseCode = String.valueOf(learnerCourseBatchList.get(0).getLearnerCourse()).trim();
                            RKCLLearnerPreferences.setCourseCode(mContext, courseCode);
                            RKCLLearnerPreferences.setBatchCode(mContext, batchCode);
                            Intent intent = new Intent(mContext, LearnerDashboardActivityNew.class);
                            startActivity(intent);
                            // The activity finishes after starting the dashboard, so pressing back
                            // there does not return to this login screen.
                            finish();

                        }

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<GetLearnerCourseBatchResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Like the other requests, a transport failure here is only logged.
                    t.printStackTrace();
                }


            });

        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();

        }
    }

}
