/*
 * Runs a two-step learner sign-in screen. The details panel checks the learner code and the mobile
 * number, then asks LiveDataBus for an OTP. The OTP panel sends the entered OTP together with the
 * learner code for verification. Replies arrive later through the LiveDataEvents callbacks
 * onSuccess and onFailure, told apart by ApiType. A valid OTP reply swaps the visible panel. A
 * valid verify reply writes the learner record, a login flag and the raw reply data into the
 * helper's preferences, then opens LearnerDashboardActivity and finishes. A session-expired
 * failure calls clear on the helper and restarts HomeActivity in a fresh task.
 */
package com.prinenor.activities.learner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNRGetOTPBean;
import com.prinenor.beans.learner.LNRVerifyOTPBean;
import com.prinenor.databinding.LnrLoginBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.Constants;
import com.prinenor.utils.LnrSharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Learner sign-in in two steps: the learner code (with a valid mobile number entered) requests an
 * OTP, then that OTP is verified for the learner code. A valid verify response stores the learner
 * record and opens the dashboard.
 */
public class LearnerLoginActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * Self reference set in onCreate. It serves as the Context for the bus, the preference helper,
     * messages and intents.
     */
    public LearnerLoginActivity activity;
    /**
     * Built in onCreate with this activity as both context and listener, so every request result
     * comes back to onSuccess or onFailure here.
     */
    public LiveDataBus liveDataBus;
    /**
     * onSuccess reaches the underlying SharedPreferences through this helper's preferences field,
     * and onFailure calls its clear method.
     */
    public LnrSharedHelper prefs;
    public LnrLoginBinding binding;
    public String pendingValue;

    /**
     * Wraps the base context with ViewPump so that its inflation interceptors apply to every view
     * this activity inflates.
     */
    @Override
    public final void attachBaseContext(final Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners below are attached to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_login);
        activity = this;

        // The up arrow shown here is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.login));

        // Listener registration happens before any click can fire a request, so no reply can
        // arrive without a receiver.
        liveDataBus = new LiveDataBus(activity, this);
        prefs = new LnrSharedHelper(activity);

        // The code is tested before the mobile, so when both are invalid only etLearnerCode gets
        // an error. For example, a valid code with a bad mobile marks only etMobile. The request
        // itself carries just the learner code text.
        binding.btnGetOtp.setOnClickListener(view -> {
            if (AppUtils.isNetworkAvailable(this)) {
                final boolean isAlfaNumericCode = AppUtils.isAlfaNumericCode(binding.etLearnerCode.getText().toString());
                final boolean isNumericMobile = AppUtils.isNumericMobile(binding.etMobile.getText().toString());

                if (isAlfaNumericCode && isNumericMobile) {
                    // A second connectivity check just before sending shows POOR_INTERNET if the
                    // network dropped after the first check passed.
                    if (AppUtils.isNetworkAvailable(this))
                        liveDataBus.learnerLoginGetOTP(binding.etLearnerCode.getText().toString(), true);
                    else AppUtils.showMessage(this, Constants.POOR_INTERNET);
                } else if (!isAlfaNumericCode)
                    binding.etLearnerCode.setError(Constants.INVALID_CODE_ERROR);
                else binding.etMobile.setError(Constants.INVALID_PHN_NO);

            } else AppUtils.showMessage(this, Constants.CHECK_INTERNET_CONNECTION);
        });

        // Each toggle in this class sets one panel VISIBLE and the other GONE, so exactly one
        // panel shows at a time, starting with the details.
        binding.llLoginDetails.setVisibility(View.VISIBLE);
        binding.llOtp.setVisibility(View.GONE);

        // Verification sends whatever etLearnerCode holds at tap time. A code edited after "Change
        // mobile" is what gets verified, not the one the OTP was requested for.
        binding.btnVerifyOtp.setOnClickListener(view -> {
            if (AppUtils.isNetworkAvailable(this)) {
                // Only the OTP format is checked here. The learner code is sent without running
                // isAlfaNumericCode again.
                if (AppUtils.isNumericOTP(binding.etOtp.getText().toString())) {
                    if (AppUtils.isNetworkAvailable(this))
                        liveDataBus.learnerLoginVerifyOTP(binding.etLearnerCode.getText().toString(), binding.etOtp.getText().toString(), true);
                    else AppUtils.showMessage(this, Constants.POOR_INTERNET);
                } else binding.etOtp.setError(Constants.INVALID_OTP_ERROR);
            } else AppUtils.showMessage(this, Constants.CHECK_INTERNET_CONNECTION);
        });

        // Goes back to the details panel without clearing the OTP field or sending anything. A new
        // Get OTP tap then repeats the whole request.
        binding.btnChangeMobile.setOnClickListener(view -> {
            binding.llLoginDetails.setVisibility(View.VISIBLE);
            binding.llOtp.setVisibility(View.GONE);
        });
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow simply closes this screen instead of navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    /**
     * Every failure message is shown to the user. Only a message that AppUtils.isSessionExpired
     * accepts also clears the stored data and restarts at HomeActivity. NEW_TASK together with
     * CLEAR_TASK empties the current task, so Back cannot return here.
     */
    @Override
    public final void onFailure(final String message) {
        AppUtils.showMessage(activity, message);
        if (AppUtils.isSessionExpired(message)) {
            prefs.clear();
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * Dispatches by ApiType through two independent if blocks. A reply whose data fails
     * JWTUtils.isValidRequest is dropped silently, with no message and no change of panel.
     */
    @Override
    public final void onSuccess(LiveDataBean response, ApiType type) {
        if (type == ApiType.LNR_GET_OTP) {
            ResponseBean bean = (ResponseBean) response;
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRGetOTPBean data = JWTUtils.parseResponse(bean.getData(), LNRGetOTPBean.class);
                // The panel switch happens only here, so the OTP panel appears only after a valid
                // reply to the OTP request.
                AppUtils.showMessage(activity, "OTP sent successfully.");
                binding.llLoginDetails.setVisibility(View.GONE);
                binding.llOtp.setVisibility(View.VISIBLE);
            }
        }

        // This branch parses the reply as LNRVerifyOTPBean and, once the data is valid, always
        // ends by opening the dashboard.
        if (type == ApiType.LNR_SEND_OTP) {
            ResponseBean bean = (ResponseBean) response;
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRVerifyOTPBean data = JWTUtils.parseResponse(bean.getData(), LNRVerifyOTPBean.class);
                // Shows the server's own message, whereas the OTP branch above shows fixed text.
                AppUtils.showMessage(activity, bean.getMessage());
                // Every key carries the "com.prinenor.learner_v1" prefix, and readers must use the
                // same prefix. A null getter result makes putString remove that key rather than
                // store "null".
                SharedPreferences prefer = prefs.preferences;
                // With a null bean or a null nested record, no field below is written. The login
                // flag and auth are still stored, and the dashboard still opens.
                if (data != null) {
                    if (data.getData() != null) {
                        // Each line opens its own editor and commits with apply, which updates
                        // memory at once and writes to disk in the background. Later reads in the
                        // same process therefore see these values straight away.
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Code", data.getData().getAdmission_Code()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_LearnerCode", data.getData().getAdmission_LearnerCode()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_ITGK_Code", data.getData().getAdmission_ITGK_Code()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1BioMatric_Status", data.getData().getBioMatric_Status()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Aadhar_Status", data.getData().getAdmission_Aadhar_Status()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Date", data.getData().getAdmission_Date()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Date_LastModified", data.getData().getAdmission_Date_LastModified()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Date_Payment", data.getData().getAdmission_Date_Payment()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Course", data.getData().getAdmission_Course()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Batch", data.getData().getAdmission_Batch()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Advance_CourseCode", data.getData().getAdmission_Advance_CourseCode()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Course_Category", data.getData().getAdmission_Course_Category()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Fee", data.getData().getAdmission_Fee()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Installation_Mode", data.getData().getAdmission_Installation_Mode()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_PhotoUpload_Status", data.getData().getAdmission_PhotoUpload_Status()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_SignUpload_Status", data.getData().getAdmission_SignUpload_Status()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_PhotoProcessing_Status", data.getData().getAdmission_PhotoProcessing_Status()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1rejection_reason", data.getData().getRejection_reason()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1rejection_type", data.getData().getRejection_type()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Payment_Status", data.getData().getAdmission_Payment_Status()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_ReceiptPrint_Status", data.getData().getAdmission_ReceiptPrint_Status()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_TranRefNo", data.getData().getAdmission_TranRefNo()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_RKCL_Trnid", data.getData().getAdmission_RKCL_Trnid()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Name", data.getData().getAdmission_Name()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Fname", data.getData().getAdmission_Fname()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_DOB", data.getData().getAdmission_DOB()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_MTongue", data.getData().getAdmission_MTongue()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Scan", data.getData().getAdmission_Scan()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Photo", data.getData().getAdmission_Photo()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Sign", data.getData().getAdmission_Sign()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Gender", data.getData().getAdmission_Gender()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_MaritalStatus", data.getData().getAdmission_MaritalStatus()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Medium", data.getData().getAdmission_Medium()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_PH", data.getData().getAdmission_PH()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_PID", data.getData().getAdmission_PID()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_UID", data.getData().getAdmission_UID()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_District", data.getData().getAdmission_District()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Tehsil", data.getData().getAdmission_Tehsil()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Address", data.getData().getAdmission_Address()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_PIN", data.getData().getAdmission_PIN()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Mobile", data.getData().getAdmission_Mobile()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Phone", data.getData().getAdmission_Phone()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Email", data.getData().getAdmission_Email()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Qualification", data.getData().getAdmission_Qualification()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_Ltype", data.getData().getAdmission_Ltype()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_GPFNO", data.getData().getAdmission_GPFNO()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1User_Code", data.getData().getUser_Code()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_RspName", data.getData().getAdmission_RspName()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Timestamp", data.getData().getTimestamp()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Admission_yearid", data.getData().getAdmission_yearid()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1IsNewRecord", data.getData().getIsNewRecord()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1IsNewOnlineLMSRecord", data.getData().getIsNewOnlineLMSRecord()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1User_device_id", data.getData().getUser_device_id()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1AO_Code", data.getData().getAO_Code()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1AO_Mobile", data.getData().getAO_Mobile()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1AO_OTP", data.getData().getAO_OTP()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1AO_Status", data.getData().getAO_Status()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1datetime", data.getData().getDatetime()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1AO_Device", data.getData().getAO_Device()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Course_Name", data.getData().getCourse_Name()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Batch_Name", data.getData().getBatch_Name()).apply();
                        prefer.edit().putString("com.prinenor.learner_v1Batch_StartDate", data.getData().getBatch_StartDate()).apply();
                    }
                }
                // Stored as a boolean, so readers must use getBoolean for this key. Reading it
                // with getString would throw ClassCastException.
                prefer.edit().putBoolean("com.prinenor.learner_v1login_status", true).apply();
                // Stores the raw data string from the response, the same one parsed above, rather
                // than any parsed field.
                prefer.edit().putString("com.prinenor.learner_v1auth", bean.getData()).apply();
                startActivity(new Intent(activity, LearnerDashboardActivity.class));
                // Finishing removes the login screen, so Back from the dashboard does not return
                // to it.
                finish();
            }
        }
    }
}
