/*
 * Login screen that checks the user id and password fields and opens the ITGK dashboard. The
 * layout is inflated first, then the views are found and given click listeners. `submit` only
 * checks that both fields hold non-blank text before starting the dashboard.
 * `callWebServiceForMyRKCLLogin` holds a separate Retrofit login flow. On success it copies the
 * returned user fields into `RKCLChannelPartnerPreferences`, marks the session as logged in and
 * closes the screen.
 */
package com.prinenor.newdashboard.activities.dpo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.prinenor.R;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.activities.channel_partner.itgk.ITGKDashboardActivity;
import com.prinenor.requestmodels.ChannelPartnerLoginRequest;
import com.prinenor.responsemodels.ChannelPartnerLoginResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DPOLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private TextInputEditText edtUserId, edtPassword;
    private AppCompatButton btnLogin;
    private AppCompatImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpo_login);
        initView();
        addEventListeners();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        // The activity is kept as `mContext` so toasts, dialogs and preference writes, including
        // those made from the Retrofit callbacks, have a context to use.
        mContext = this;
        imgBack = findViewById(R.id.imgBack);
        edtUserId = findViewById(R.id.edtUserId);
        edtPassword = findViewById(R.id.edtPassword);
        btnLogin = findViewById(R.id.btnLogin);
    }

    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the login button and the back image are handled; a click from any other view id
        // falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.btnLogin:
                submit();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    private void submit() {
        // Input is trimmed before the emptiness check, so a field holding only spaces counts as
        // empty. The user id is checked first, so if both fields are empty only "Please enter
        // userid" appears.
        if (TextUtils.isEmpty(edtUserId.getText().toString().trim())) {
            CommonUtils.showToast(mContext, "Please enter userid");
            return;
        } else if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
            CommonUtils.showToast(mContext, "Please enter password");
            return;
        } else {
            // This runs only when both fields have text. `finish` is not called, so this screen
            // stays under the dashboard on the back stack.
            startActivity(new Intent(mContext, ITGKDashboardActivity.class));
        }

    }


    /**
     * Shows a blocking progress dialog, then sends the login request asynchronously through the
     * shared Retrofit instance from `RKCLController`. Retrofit on Android delivers both callbacks
     * on the main thread, so they can touch the UI. The catch only covers building and enqueuing
     * the call, not the callbacks.
     */
    private void callWebServiceForMyRKCLLogin(ChannelPartnerLoginRequest channelPartnerLoginRequest) {
        try {
            ProgressDialog mProgressDialog;
            mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);

            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue()
                    .create(RKCLEndPointInterface.class);
            Call<ChannelPartnerLoginResponse> call = apiService.channelPartnerLogin(channelPartnerLoginRequest);
            call.enqueue(new Callback<ChannelPartnerLoginResponse>() {
                @Override
                public void onResponse(@NonNull Call<ChannelPartnerLoginResponse> call, @NonNull Response<ChannelPartnerLoginResponse> response) {
                    // The progress dialog is dismissed before the response is examined, so the
                    // spinner goes away whatever the outcome.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Only an exact HTTP 200 with a non-null body is processed. Any other status
                    // code, or an empty body, ends here with no message to the user.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ChannelPartnerLoginResponse channelPartnerLoginResponse = response.body();
                            if (channelPartnerLoginResponse != null) {
                                // A false error flag means the login was accepted. Each value is
                                // stored as text and only when it is non-empty, so a missing field
                                // keeps whatever value was stored earlier.
                                if (!channelPartnerLoginResponse.getError()) {
                                    if (!TextUtils.isEmpty(String.valueOf(channelPartnerLoginResponse.getUserCode())))
                                        RKCLChannelPartnerPreferences.setUserCode(mContext, String.valueOf(channelPartnerLoginResponse.getUserCode()));

                                    ChannelPartnerLoginResponse.User user = channelPartnerLoginResponse.getUser();
                                    if (user != null) {
                                        if (!TextUtils.isEmpty(user.getUserMobileNo()))
                                            RKCLChannelPartnerPreferences.setUserMobileNumber(mContext, user.getUserMobileNo());

                                        if (!TextUtils.isEmpty(user.getUserLoginId()))
                                            RKCLChannelPartnerPreferences.setUserLoginId(mContext, user.getUserLoginId());

                                        if (!TextUtils.isEmpty(String.valueOf(user.getUserUserRoll())))
                                            RKCLChannelPartnerPreferences.setUserRoll(mContext, String.valueOf(user.getUserUserRoll()));

                                        if (!TextUtils.isEmpty(user.getUserEmailId()))
                                            RKCLChannelPartnerPreferences.setUserEmailId(mContext, user.getUserEmailId());

                                    }

                                    // The login flag is written only after the user details are
                                    // stored. `finish` then returns to the screen below.
                                    RKCLChannelPartnerPreferences.setLoginStatus(mContext, true);
                                    finish();
                                } else {
                                    // The server set its error flag, so the same credentials
                                    // message is shown whatever the cause.
                                    CommonUtils.showToast(mContext, "Please enter valid credentials.");
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ChannelPartnerLoginResponse> call, @NonNull Throwable throwable) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A network or conversion failure is only logged; no message is shown to the
                    // user.
                    throwable.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
