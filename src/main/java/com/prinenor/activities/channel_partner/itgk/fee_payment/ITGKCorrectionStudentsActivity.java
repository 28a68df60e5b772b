/*
 * Lets a centre pick a certificate type, see the students listed for correction, confirm the list
 * and pay the correction fee through PayU or Razorpay. Server requests go out through a
 * LiveDataBus bound to this activity, and every reply comes back to onSuccess or onFailure, where
 * onSuccess branches on the request's ApiType. A transaction-id reply opens a gateway screen
 * through paymentLauncher. The gateway's result is then reported to the server, and the server's
 * answer to that report ends in a transaction dialog. correctionId and learnerCode are read both
 * when a gateway opens and when a PayU success is reported, so they must hold the current values
 * by then.
 */
package com.prinenor.activities.channel_partner.itgk.fee_payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.adapters.itgk.fee_payment.CorrectionStudentsAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.fee_payment.ITGKCorrectionStudentsBean;
import com.prinenor.beans.itgk.fee_payment.ITGKCorrectionTransactionBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentBean;
import com.prinenor.databinding.CorrectionPaymentBinding;
import com.prinenor.payu.PayUPaymentActivity;
import com.prinenor.razorpay.RazorPayPaymentActivity;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.List;

public class ITGKCorrectionStudentsActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int INITIAL_VALUE = 0;
    /**
     * Dropdown positions 0, 1 and 2 follow this array's order, so reordering it changes which type
     * a given position means.
     */
    public final String[] certificateTypes = {"Duplicate Certificate with Correction", "Correction Certificate", "Duplicate Certificate"};
    public CorrectionPaymentBinding binding;
    public ActivityResultLauncher<Intent> paymentLauncher;
    public ITGKCorrectionStudentsActivity activity;
    public SharedHelper sessionManager;
    /**
     * Both flags start false. The transaction-id branch opens a gateway only for a flag that is
     * true, so with both false a transaction id arrives and no payment screen opens.
     */
    public boolean payUEnabled = false;
    public boolean razorPayEnabled = false;
    public LiveDataBus liveDataBus;
    public int selectedIndex = 0;
    /**
     * Both strings start empty rather than null, so the Razorpay extras and the PayU success
     * report always carry a string.
     */
    public String learnerCode = "";
    public String correctionId = "";
    public String selectedItem;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this screen's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The dialog can't be dismissed by Back or by an outside tap; only OK closes it.
     */
    public final void showPaymentFailedDialog() {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("Payment failed please try again.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).show();

    }

    /**
     * Switches between two states: list, confirm box and pay button shown, or only the empty view.
     * The two states never overlap.
     */
    public final void setContentVisible(boolean isAvailable) {
        if (isAvailable) {
            binding.confirmCheckBox.setVisibility(View.VISIBLE);
            binding.payButton.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.confirmCheckBox.setVisibility(View.GONE);
            binding.payButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_correction_application_payment);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Correction Fee Payment");

        sessionManager = new SharedHelper(activity);
        // The bus gets this activity as its LiveDataEvents listener, so replies land in onSuccess
        // and onFailure. It must exist before any request is made.
        liveDataBus = new LiveDataBus(activity, this);

        binding.certificateTypeLayout.setClickable(true);
        binding.certificateTypeLayout.setFocusable(false);
        // TYPE_NULL keeps the soft keyboard away, so the dropdown works only as a picker and can't
        // be typed into.
        binding.certificateTypeDropdown.setInputType(InputType.TYPE_NULL);
        binding.certificateTypeDropdown.setFocusableInTouchMode(false);

        // Built from certificateTypes with simple_list_item_1, so each row is one type name.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, certificateTypes);
        binding.certificateTypeDropdown.setAdapter(adapter);

        binding.certificateTypeDropdown.setOnItemClickListener(new ChannelPartnerItgkListener(this, 2));

        // The layout is shared with the learner's payment screen, which has no search button.
        binding.searchButton.setVisibility(View.VISIBLE);
        binding.searchButton.setOnClickListener(new ButtonClickListener(this, 0));
        binding.resetButton.setOnClickListener(new ButtonClickListener(this, 1));

        // The launcher is registered in onCreate because activity-result launchers must be
        // registered before the activity is started.
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A non-OK result or a missing Intent counts as a cancellation: a message is shown and
            // nothing is reported to the server.
            if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                AppUtils.showMessage(activity, "Payment Cancelled!");
                return;
            }
            // Razorpay's ids go to the server as the gateway screen built them; PayU's answer is
            // reported only when it says the payment succeeded.
            if ("PAYMENT_TYPE_RAZORPAY".equals(data.getStringExtra("paymentMethod"))) {
                liveDataBus.itgkCorrectionPaymentSuccessRazorPay(data.getStringExtra("razorPayData"), true);
                return;
            }
            String payuResponse = data.getStringExtra("payu_response");
            // Starts as an empty object. If the response can't be parsed, optString("status")
            // gives "" and the flow falls to the failure dialog instead of crashing.
            JSONObject payu = new JSONObject();
            try {
                payu = new JSONObject(payuResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Matches "success" in any letter case, so "SUCCESS" passes too. The amount is taken
            // from PayU's own response, not from the transaction reply.
            if (payu.optString("status").equalsIgnoreCase("success")) {
                liveDataBus.itgkCorrectionPaymentSuccess(payuResponse, payu.optString("amount"), correctionId,
                        data.getStringExtra("transactionIdRkcl"), true);
            } else {
                showPaymentFailedDialog();
            }
        });

        // The fees can be paid once the centre confirms the list.
        binding.confirmCheckBox.setOnCheckedChangeListener((button, isChecked) -> binding.payButton.setEnabled(isChecked));

        binding.payButton.setOnClickListener(new ButtonClickListener(this, 2));
    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(activity, message);
        // The message is shown first. On an expired session the stored session is cleared, and
        // NEW_TASK | CLEAR_TASK drops the back stack so Back cannot return here.
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            startActivity(new Intent(activity, HomeActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow only finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType requestCode) {
        if (requestCode == ApiType.ITGK_CORRECTION_STUDENT_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKCorrectionStudentsBean itgkCorrectionStudentsBean = JWTUtils.parseResponse(responseBean.getData(), ITGKCorrectionStudentsBean.class);
                // The list is shown only for a non-null bean whose data has at least one entry. A
                // null bean, null data or an empty list shows the empty view.
                if (itgkCorrectionStudentsBean != null && itgkCorrectionStudentsBean.getData() != null && itgkCorrectionStudentsBean.getData().size() > 0) {
                    // Moves the screen from search mode to list mode: the type picker and Search
                    // are hidden and Reset is shown.
                    binding.certificateTypeLayout.setVisibility(View.GONE);
                    binding.searchButton.setVisibility(View.GONE);
                    binding.resetButton.setVisibility(View.VISIBLE);
                    setContentVisible(true);
                    List<ITGKCorrectionStudentsBean.DataClass> correctionStudentsBeans = itgkCorrectionStudentsBean.getData();
                    binding.recyclerView.setAdapter(new CorrectionStudentsAdapter(correctionStudentsBeans, position -> {
                    }));
                } else {
                    setContentVisible(false);
                }
            } else {
                // When the reply fails validation, the server's message is shown and the empty
                // view replaces any list.
                AppUtils.showMessage(activity, responseBean.getMessage());
                setContentVisible(false);
            }
        }

        if (requestCode == ApiType.ITGK_CORRECTION_TRANSACTION_ID) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKCorrectionTransactionBean itgkCorrectionTransactionBean = JWTUtils.parseResponse(responseBean.getData(), ITGKCorrectionTransactionBean.class);
                // If the data is missing or the transaction id is empty, no gateway opens and no
                // message appears.
                if (itgkCorrectionTransactionBean.getData() != null && !TextUtils.isEmpty(itgkCorrectionTransactionBean.getData().getTransactionId())) {
                    if (payUEnabled) {
                        // PayU receives amount and product info from the server reply, plus the
                        // user's name, email and mobile from the stored session.
                        Intent intentPayment = new Intent(activity, PayUPaymentActivity.class);
                        intentPayment.putExtra("title", "Correction Payment");
                        intentPayment.putExtra("amount", itgkCorrectionTransactionBean.getData().getAmount());
                        intentPayment.putExtra("productInfo", itgkCorrectionTransactionBean.getData().getProductinfo());
                        intentPayment.putExtra("transactionId", itgkCorrectionTransactionBean.getData().getTransactionId());
                        intentPayment.putExtra("transactionId_rkcl", itgkCorrectionTransactionBean.getData().getTransactionId_rkcl());
                        intentPayment.putExtra("fullName", sessionManager.getFullName());
                        intentPayment.putExtra("emailAddress", sessionManager.getEmailAddress());
                        intentPayment.putExtra("mobileNumber", sessionManager.getMobileNumber());
                        paymentLauncher.launch(intentPayment);
                    }

                    if (razorPayEnabled) {
                        Intent intentPayment = new Intent(activity, RazorPayPaymentActivity.class);
                        intentPayment.putExtra("title", "Correction Payment");
                        // The FROM tag marks this as a correction payment for the Razorpay screen.
                        intentPayment.putExtra("FROM", "FROM_ITGK_CORRECTION_PAYMENT");
                        intentPayment.putExtra("amount", itgkCorrectionTransactionBean.getData().getAmount());
                        intentPayment.putExtra("productInfo", itgkCorrectionTransactionBean.getData().getProductinfo());
                        intentPayment.putExtra("transactionId", itgkCorrectionTransactionBean.getData().getTransactionId());
                        intentPayment.putExtra("transactionId_rkcl", itgkCorrectionTransactionBean.getData().getTransactionId_rkcl());
                        intentPayment.putExtra("fullName", sessionManager.getFullName());
                        intentPayment.putExtra("emailAddress", sessionManager.getEmailAddress());
                        intentPayment.putExtra("mobileNumber", sessionManager.getMobileNumber());
                        // The whole data object from the reply is passed along, together with
                        // correctionId and learnerCode.
                        intentPayment.putExtra("razor_pay_data", itgkCorrectionTransactionBean.getData());
                        intentPayment.putExtra("correction_id", correctionId);
                        intentPayment.putExtra("LearnerCode", learnerCode);
                        intentPayment.putExtra("txnid", itgkCorrectionTransactionBean.getData().getTransactionId());

                        // The course and batch keys are sent empty because a correction payment
                        // has no course or batch.
                        intentPayment.putExtra("Admission_Course", "");
                        intentPayment.putExtra("Admission_Batch", "");
                        paymentLauncher.launch(intentPayment);
                    }
                }
            } else {
                AppUtils.showMessage(activity, responseBean.getMessage());
            }
        }

        // PayU success report. A dialog appears only when the server returns a non-empty
        // transaction id; otherwise only the server's message is shown.
        if (requestCode == ApiType.ITGK_CORRECTION_PAYMENT_SUCCESS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentBean lnrReExamPaymentBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                if (lnrReExamPaymentBean != null && lnrReExamPaymentBean.getData() != null && !TextUtils.isEmpty(lnrReExamPaymentBean.getData().getTransaction_id())) {
                    // The server message appears twice: once as a short message and again as the
                    // dialog title, above the transaction id.
                    AppUtils.showMessage(activity, responseBean.getMessage());
                    // The dialog can't be cancelled, so its OK listener is the only way out. The
                    // PayU path builds that listener with 0 and the Razorpay path with 1.
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(responseBean.getMessage())
                            .setMessage("Transaction id : " + lnrReExamPaymentBean.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok,
                                    new TransactionDialogListener(this, 0)).show();
                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            } else {
                AppUtils.showMessage(activity, responseBean.getMessage());
            }
        }

        // Razorpay success report. It is handled the same way as the PayU report, except the
        // dialog listener is built with 1.
        if (requestCode == ApiType.ITGK_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentBean lnrReExamPaymentBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                if (lnrReExamPaymentBean != null && lnrReExamPaymentBean.getData() != null && !TextUtils.isEmpty(lnrReExamPaymentBean.getData().getTransaction_id())) {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(responseBean.getMessage())
                            .setMessage("Transaction id : " + lnrReExamPaymentBean.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok,
                                    new TransactionDialogListener(this, 1)).show();
                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            } else {
                AppUtils.showMessage(activity, responseBean.getMessage());
            }
        }
    }
}
