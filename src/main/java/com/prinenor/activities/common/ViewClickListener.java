/*
 * Handles UpdateMembersActivity's clicks by variant and also listens to the LiveDataBus calls for
 * its OTPs. A successful send lands in onSuccess, which opens the OTP dialog. That dialog's Verify
 * button records the value being checked in pending and posts it, and a successful verification
 * copies pending into the host. The static camera helpers share host.cameraUri with the
 * camera-result callback, which reads the photo from it. Add and update both require validateForm
 * before posting the host's form JSON, photo URIs and résumé file.
 */
package com.prinenor.activities.common;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

/**
 * UpdateMembersActivity's clicks; the variant names the view: 0/9 send the e-mail OTP (9 sends it
 * again), 1/10 send the mobile OTP, 7/8 enter the e-mail/mobile OTP, 2 the date of birth, 3 add,
 * 4 pick the résumé, 5 update, 6 the file-copy progress text (closes its dialog). A verified e-mail
 * or mobile number is kept as savedEmail/savedMobile, which add mode requires.
 */
public class ViewClickListener implements View.OnClickListener, LiveDataEvents {

    final UpdateMembersActivity host;
    final int variant;
    /**
     * Holds the e-mail or mobile number captured when Verify was pressed, so the saved value is
     * the one that was checked even if the field is edited while the request runs.
     */
    String pending = "";

    public ViewClickListener(UpdateMembersActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    /** The camera, writing its photo to a new file of the app (cameraUri). */
    public static void openCamera(UpdateMembersActivity host) {
        // When createImageUri returns null, the camera is not launched.
        host.cameraUri = host.createImageUri();
        if (host.cameraUri != null) {
            // EXTRA_OUTPUT makes the camera app write the photo to cameraUri, and the write grant
            // lets it do so; the result callback then reads the photo back from that same URI.
            host.cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, host.cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        }
    }

    /** The camera or, without its permission, the permission request first. */
    public static void openCameraWithPermission(UpdateMembersActivity host) {
        if (ContextCompat.checkSelfPermission(host, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(host);
        } else {
            // Only the permission is requested here; the camera is not opened in this call.
            host.requestPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onClick(View v) {
        // JSONException from building a request is rethrown unchecked, because onClick cannot
        // declare it.
        try {
            switch (variant) {
                case 0:
                // The resend button runs exactly the same send as the first one.
                case 9:
                    sendEmailOtp();
                    break;
                case 1:
                case 10:
                    sendMobileOtp();
                    break;
                case 7:
                    askOtp(true);
                    break;
                case 8:
                    askOtp(false);
                    break;
                case 2: {
                    Calendar today = Calendar.getInstance();
                    DatePickerDialog picker = new DatePickerDialog(host, (view, year, month, day) -> {
                        // DatePicker months count from 0, so a picked month index of 2 is written
                        // as 03.
                        host.dateOfBirth = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                        host.binding.dobInput.setText(host.dateOfBirth);
                    }, today.get(Calendar.YEAR) - 25, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                    // A date of birth in the future cannot be picked.
                    picker.getDatePicker().setMaxDate(today.getTimeInMillis());
                    picker.show();
                    break;
                }
                case 3:
                    if (host.validateForm()) {
                        host.liveDataBus.rspEmployeeAdd(host.formJson, host.photoUris, host.imageFile, true);
                    }
                    break;
                case 4:
                    // Only PDF documents can be picked for the résumé.
                    host.documentLauncher.launch(new String[]{"application/pdf"});
                    break;
                case 5:
                    if (host.validateForm()) {
                        host.liveDataBus.rspEmployeeUpdate(host.formJson, host.photoUris, host.imageFile, true);
                    }
                    break;
                case 6:
                    // Tapping the progress text when no dialog exists does nothing.
                    if (host.progressAlertDialog != null) {
                        host.progressAlertDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    String email() {
        return host.binding.emailInput.getText().toString().trim();
    }

    String mobile() {
        return host.binding.mobileInput.getText().toString().trim();
    }

    void sendEmailOtp() throws JSONException {
        // Android's Patterns.EMAIL_ADDRESS checks the trimmed text; a mismatch stops the send.
        if (!Patterns.EMAIL_ADDRESS.matcher(email()).matches()) {
            Toast.makeText(host, "Enter valid email", Toast.LENGTH_SHORT).show();
            return;
        }
        // The address is sent through JavaCipher.encrypt, never as plain text.
        JSONObject request = new JSONObject().put("Email", JavaCipher.encrypt(email()));
        // A new bus with this listener routes the answer to this object's onSuccess or onFailure
        // rather than to the host's.
        new LiveDataBus(host, this).sendEmailVerificationMail(request, true);
    }

    void sendMobileOtp() throws JSONException {
        // Only the length of the trimmed number is checked, and it must be exactly 10.
        if (mobile().length() != 10) {
            Toast.makeText(host, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject request = new JSONObject().put("Mobile_number", JavaCipher.encrypt(mobile()));
        new LiveDataBus(host, this).sendOTP(request, true);
    }

    /** A dialog for the OTP sent to the e-mail (or mobile); its OK sends it to be checked. */
    void askOtp(boolean isEmail) {
        EditText otp = new EditText(host);
        // The number input type shows a numeric keyboard for the code.
        otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        otp.setHint("OTP");
        new AlertDialog.Builder(host).setTitle(isEmail ? "OTP sent to " + email() : "OTP sent to " + mobile())
                .setView(otp)
                .setPositiveButton("Verify", (dialog, which) -> {
                    String code = otp.getText().toString().trim();
                    // With an empty code, only a toast shows; the dialog still closes after its
                    // button, so the user has to open it again.
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(host, "Enter OTP", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        JSONObject request = new JSONObject().put("OTP", JavaCipher.encrypt(code));
                        if (isEmail) {
                            // The value is read and stored before the request goes out, and
                            // onSuccess copies it once verification succeeds.
                            pending = email();
                            new LiveDataBus(host, this).emailVerificationProcess(request.put("Email", JavaCipher.encrypt(pending)), true);
                        } else {
                            pending = mobile();
                            new LiveDataBus(host, this).mobileVerificationProcess(request.put("Mobile_number", JavaCipher.encrypt(pending)), true);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType type) {
        // Every answer handled here is treated as a ResponseBean, and its message is shown
        // whatever the ApiType.
        Toast.makeText(host, ((ResponseBean) liveDataBean).getMessage(), Toast.LENGTH_SHORT).show();
        // A successful send leads straight into the dialog for that channel's OTP.
        if (type == ApiType.SEND_EMAIL_OTP) {
            askOtp(true);
        } else if (type == ApiType.SEND_MOBILE_OTP) {
            askOtp(false);
        } else if (type == ApiType.VERIFY_EMAIL) {
            host.savedEmail = pending;
        } else if (type == ApiType.VERIFY_MOBILE) {
            host.savedMobile = pending;
            // Only the mobile verify button is disabled after success; the e-mail controls stay
            // enabled.
            host.binding.verifyMobileButton.setEnabled(false);
        }
    }

    @Override
    public void onFailure(String message) {
        // Errors from these calls go to the host's own failure handling.
        host.onFailure(message);
    }
}
