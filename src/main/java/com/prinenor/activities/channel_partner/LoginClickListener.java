package com.prinenor.activities.channel_partner;

import android.view.View;

/**
 * Buttons of CPLoginWithOtpActivity's OTP page; the variant names the button (0 btnLogin,
 * 1 btnResendOtp, 2 btnChangeUserId).
 */
public class LoginClickListener implements View.OnClickListener {

    final CPLoginWithOtpActivity host;
    final int variant;

    public LoginClickListener(CPLoginWithOtpActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0:
                // The location check comes first; LocationSettingsSuccessListener(.., 1) then logs in.
                host.requestLocation(true);
                break;
            case 1:
                host.requestOtp();
                break;
            case 2:
                // Back to the user id page, with the timer stopped and the OTP cleared.
                if (host.otpCountDownTimer != null) {
                    host.otpCountDownTimer.cancel();
                }
                host.binding.etOtp.setText("");
                host.binding.viewFlipper.setDisplayedChild(CPLoginWithOtpActivity.INITIAL_CODE);
                break;
            default:
                break;
        }
    }
}
