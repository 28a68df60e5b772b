/*
 * Logs a channel partner in and sends them to the dashboard for their role. submit checks the
 * trimmed user id and password and network availability, then builds a request with the device's
 * Firebase instance token. callWebServiceForMyRKCLLogin enqueues that request behind a loading
 * dialog. On success it saves the user code and every non-empty user field to
 * RKCLChannelPartnerPreferences, picks a dashboard from the numeric role, sets the login flag and
 * finishes this screen.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.prinenor.R;
import com.prinenor.activities.channel_partner.dpo.DPODashboardActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKDashboardActivity;
import com.prinenor.activities.channel_partner.sp.SpHomeActivity;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.requestmodels.ChannelPartnerLoginRequest;
import com.prinenor.responsemodels.ChannelPartnerLoginResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelPartnerLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;

    private AppCompatImageView imgBack;

    private TextInputEditText edtUserId;

    private TextInputEditText edtPassword;

    private AppCompatButton btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_partner_login);
        initView();
        addEventListeners();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnLogin:
                submit();
                break;
        }
    }

    /**
     * Checks the user id first and then the password, stopping at the first empty one with a
     * toast; trimming makes whitespace-only input count as empty, so "  " becomes "" and is
     * rejected.
     */
    private void submit() {
        final String userId = edtUserId.getText().toString().trim();
        if (TextUtils.isEmpty(userId)) {
            CommonUtils.showToast(mContext, "Please enter userid");
            return;
        }

        final String password = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            CommonUtils.showToast(mContext, "Please enter password");
            return;
        }

        if (CommonUtils.isNetworkAvailable(mContext)) {
            // The function name travels inside the request object together with the credentials
            // and the Firebase instance token.
            ChannelPartnerLoginRequest channelPartnerLoginRequest = new ChannelPartnerLoginRequest(
                    "Channel_Partner_Login_NEW", userId, password, FirebaseInstanceId.getInstance().getToken());
            callWebServiceForMyRKCLLogin(channelPartnerLoginRequest);
        } else
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
    }

    private void callWebServiceForMyRKCLLogin(ChannelPartnerLoginRequest channelPartnerLoginRequest) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            Call<ChannelPartnerLoginResponse> call = RKCLController.getInstance().getRequestQueue()
                    .create(RKCLEndPointInterface.class)
                    .channelPartnerLogin(channelPartnerLoginRequest);
            call.enqueue(new Callback<ChannelPartnerLoginResponse>() {
                @Override
                public void onResponse(Call<ChannelPartnerLoginResponse> call, Response<ChannelPartnerLoginResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    // An error flag of true shows the invalid-credentials toast, while a non-200
                    // status or an empty body shows nothing and leaves the user on this screen.
                    if (response.code() == 200 && response.body() != null) {
                        ChannelPartnerLoginResponse mResponse = response.body();
                        if (mResponse != null) {
                            if (!mResponse.getError()) {
                                // These preference writes happen before the role check, so a role
                                // that matches no dashboard still leaves the user code and profile
                                // fields stored.
                                if (!TextUtils.isEmpty((String.valueOf(mResponse.getUserCode()))))
                                    RKCLChannelPartnerPreferences.setUserCode(mContext, String.valueOf(mResponse.getUserCode()));

                                ChannelPartnerLoginResponse.User user = mResponse.getUser();
                                if (user != null) {

                                    if (!TextUtils.isEmpty(user.getUserMobileNo()))
                                        RKCLChannelPartnerPreferences.setUserMobileNumber(mContext, user.getUserMobileNo());

                                    if (!TextUtils.isEmpty(user.getUserLoginId()))
                                        RKCLChannelPartnerPreferences.setUserLoginId(mContext, user.getUserLoginId());

                                    // The numeric role is stored as text; the routing below reads
                                    // the role from the response, not from preferences.
                                    if (!TextUtils.isEmpty(String.valueOf(user.getUserUserRoll())))
                                        RKCLChannelPartnerPreferences.setUserRoll(mContext, String.valueOf(user.getUserUserRoll()));

                                    if (!TextUtils.isEmpty(user.getUserEmailId()))
                                        RKCLChannelPartnerPreferences.setUserEmailId(mContext, user.getUserEmailId());
                                }
                                // Routing by role value: 7 opens ITGKDashboardActivity, 23 opens
                                // DPODashboardActivity and 14 opens SpHomeActivity; a missing
                                // user, a null role or any other value shows a toast and returns
                                // before the login flag is set.
                                Intent intent = null;
                                if (user != null && user.getUserUserRoll() != null && user.getUserUserRoll() == 7) {
                                    intent = new Intent(mContext, ITGKDashboardActivity.class);
                                } else if (user != null && user.getUserUserRoll() != null && user.getUserUserRoll() == 23) {
                                    intent = new Intent(mContext, DPODashboardActivity.class);
                                } else if (user != null && user.getUserUserRoll() != null && user.getUserUserRoll() == 14) {
                                    intent = new Intent(mContext, SpHomeActivity.class);
                                } else {
                                    CommonUtils.showToast(mContext, "Right Now we are working for your login please try after sometime.");
                                    return;
                                }
                                // The login flag is set only once a dashboard has been chosen;
                                // calling finish before startActivity takes this screen off the
                                // back stack, so Back from the dashboard does not come back here.
                                RKCLChannelPartnerPreferences.setLoginStatus(mContext, true);
                                finish();
                                startActivity(intent);
                            } else {
                                CommonUtils.showToast(mContext, "Please enter valid credentials.");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChannelPartnerLoginResponse> call, Throwable t) {
                    // A network failure only dismisses the dialog and logs; the user sees no
                    // message and can press login again.
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while creating or enqueuing the call are only logged.
            e.printStackTrace();
        }
    }
}
