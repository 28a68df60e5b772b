/*
 * Shows a learner's correction entries that are awaiting payment and starts payment for one
 * through PayU or Razorpay. LiveDataBus responses arrive in onSuccess, which branches on the API
 * type. The payment list fills a CorrectionPaymentAdapter and swaps the submit button for the pay
 * button. An initiate-payment response builds the gateway Intent and starts it through
 * paymentLauncher. Either success response shows a blocking dialog with the transaction id.
 * usePayU picks the gateway and selectedCorrection supplies the Razorpay codes, so both must be
 * set before the initiate response arrives. Failures show the error, and on an expired session
 * they clear the session and restart at HomeActivity.
 */
package com.prinenor.activities.learner.others;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ItemSelectionListener;
import com.prinenor.activities.channel_partner.sp.DialogButtonListener;
import com.prinenor.adapters.learner.others.CorrectionPaymentAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.others.LNRCorrectionApplicationBean;
import com.prinenor.beans.learner.others.LNRInitiateReExamPaymentBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentBean;
import com.prinenor.databinding.CorrectionPaymentBinding;
import com.prinenor.payu.PayUPaymentActivity;
import com.prinenor.razorpay.RazorPayPaymentActivity;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class LearnerCorrectionApplicationPaymentActivity extends AppCompatActivity implements LiveDataEvents {

    public LearnerCorrectionApplicationPaymentActivity activity;
    public CorrectionPaymentBinding binding;
    public LiveDataBus liveDataBus;

    /**
     * Choices for the certificate type dropdown; the ArrayAdapter lists them in this order.
     */
    public final String[] certificateTypes = new String[]{"Duplicate Certificate with Correction", "Correction Certificate", "Duplicate Certificate"};

    public static final int DEFAULT_VALUE = 0;
    /**
     * Read when an initiate-payment response arrives: true launches PayUPaymentActivity, and
     * false, the starting value, launches RazorPayPaymentActivity.
     */
    public boolean usePayU = false;
    public String selectedCertificateType;
    public boolean reservedFlag = false;
    public LnrSharedHelper sessionManager;
    /**
     * Correction whose payment is being started. The Razorpay branch reads its correction and
     * learner codes, so it must be non-null by then or a NullPointerException is thrown.
     */
    public LNRCorrectionApplicationBean.DataClass selectedCorrection;

    public ActivityResultLauncher<Intent> paymentLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_correction_application_payment);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Correction Payment");

        sessionManager = new LnrSharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        binding.certificateTypeLayout.setClickable(true);
        binding.certificateTypeLayout.setFocusable(false);

        // The dropdown works as a tap-only picker: TYPE_NULL and no focus in touch mode keep the
        // soft keyboard from opening over it.
        binding.certificateTypeDropdown.setInputType(InputType.TYPE_NULL);
        binding.certificateTypeDropdown.setFocusableInTouchMode(false);

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, certificateTypes);
        binding.certificateTypeDropdown.setAdapter(categoryAdapter);
        binding.certificateTypeDropdown.setOnItemClickListener(new ItemSelectionListener(this, 11));

        // the second argument selects which button action the listener performs
        binding.btnSubmit.setOnClickListener(new PaymentButtonListener(this, 0));

        binding.btnPay.setOnClickListener(new PaymentButtonListener(this, 1));

        // Registered in onCreate because an ActivityResultLauncher must exist before the activity
        // reaches the started state. Results from either gateway screen come back to a
        // CorrectionCallback bound to this activity.
        paymentLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new CorrectionCallback(this)
        );
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSuccess(LiveDataBean responseBean, ApiType api) {
        if (api == ApiType.LNR_CORRECTION_PAYMENT_LIST) {

            ResponseBean bean = (ResponseBean) responseBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRCorrectionApplicationBean lnrLearnerListBean = JWTUtils.parseResponse(bean.getData(), LNRCorrectionApplicationBean.class);
                // A parsed bean with a non-empty list switches the screen to pay mode. The
                // certificate type picker and the submit button disappear, and the pay button
                // appears.
                if (lnrLearnerListBean != null && lnrLearnerListBean.getData() != null && lnrLearnerListBean.getData().size() > 0) {
                    binding.certificateTypeLayout.setVisibility(View.GONE);
                    binding.btnSubmit.setVisibility(View.GONE);
                    binding.btnPay.setVisibility(View.VISIBLE);
                    setContentVisible(true);
                    List<LNRCorrectionApplicationBean.DataClass> data = lnrLearnerListBean.getData();

                    // The rows get a CorrectionCallback bound to this activity, the same callback
                    // type that receives payment results.
                    CorrectionPaymentAdapter paymentlList = new CorrectionPaymentAdapter(data, new CorrectionCallback(this));
                    binding.recyclerView.setAdapter(paymentlList);
                } else {
                    // A null bean, a null list or an empty list shows the empty-state layout
                    // instead of rows.
                    setContentVisible(false);
                }
            } else {
                // An invalid body shows the server's message together with the empty-state layout.
                AppUtils.showMessage(activity, bean.getMessage());
                setContentVisible(false);
            }
        }
        if (api == ApiType.LNR_INITIATE_PAYMENT_CORRECTION) {
            ResponseBean bean = (ResponseBean) responseBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRInitiateReExamPaymentBean lnrInitiateWaiverApplicationPaymentBean = JWTUtils.parseResponse(bean.getData(), LNRInitiateReExamPaymentBean.class);

                // Both gateways need non-null data and a non-empty transaction id. Without them no
                // payment screen opens and no message is shown.
                if (lnrInitiateWaiverApplicationPaymentBean.getData() != null) {
                    if (usePayU) {
                        if (lnrInitiateWaiverApplicationPaymentBean.getData() != null && !TextUtils.isEmpty(lnrInitiateWaiverApplicationPaymentBean.getData().getTransactionId())) {
                            Intent intent = new Intent(activity, PayUPaymentActivity.class);
                            intent.putExtra("title", "Correction Payment");
                            intent.putExtra("amount", lnrInitiateWaiverApplicationPaymentBean.getData().getAmount());
                            intent.putExtra("productInfo", lnrInitiateWaiverApplicationPaymentBean.getData().getPay_Tran_ProdInfo());
                            intent.putExtra("transactionId", lnrInitiateWaiverApplicationPaymentBean.getData().getTransactionId());
                            intent.putExtra("transactionId_rkcl", lnrInitiateWaiverApplicationPaymentBean.getData().getTransactionId_rkcl());
                            // Name, email and mobile come from the learner session preferences. An
                            // empty email or mobile is replaced by readable placeholder text, so
                            // those two extras are never empty.
                            intent.putExtra("fullName", sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Name", ""));
                            intent.putExtra("emailAddress", TextUtils.isEmpty(sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Email", "")) ? "Email address not found." : sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Email", ""));
                            intent.putExtra("mobileNumber", TextUtils.isEmpty(sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Mobile", "")) ? "Mobile number not found." : sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Mobile", ""));
                            paymentLauncher.launch(intent);
                        }
                    } else {
                        if (lnrInitiateWaiverApplicationPaymentBean.getData() != null && !TextUtils.isEmpty(lnrInitiateWaiverApplicationPaymentBean.getData().getTransactionId())) {
                            Intent intent = new Intent(activity, RazorPayPaymentActivity.class);
                            intent.putExtra("title", "Correction Payment");
                            // FROM tells the Razorpay screen which flow launched it. Unlike the
                            // PayU Intent, this one also carries the whole initiate data object,
                            // the selected correction's codes and the transaction id again as
                            // txnid.
                            intent.putExtra("FROM", "FROM_LNR_CORRECTION");

                            intent.putExtra("amount", lnrInitiateWaiverApplicationPaymentBean.getData().getAmount());
                            intent.putExtra("productInfo", lnrInitiateWaiverApplicationPaymentBean.getData().getPay_Tran_ProdInfo());
                            intent.putExtra("transactionId", lnrInitiateWaiverApplicationPaymentBean.getData().getTransactionId());
                            intent.putExtra("transactionId_rkcl", lnrInitiateWaiverApplicationPaymentBean.getData().getTransactionId_rkcl());
                            intent.putExtra("fullName", sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Name", ""));
                            intent.putExtra("emailAddress", TextUtils.isEmpty(sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Email", "")) ? "Email address not found." : sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Email", ""));
                            intent.putExtra("mobileNumber", TextUtils.isEmpty(sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Mobile", "")) ? "Mobile number not found." : sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Mobile", ""));
                            intent.putExtra("razor_pay_data", lnrInitiateWaiverApplicationPaymentBean.getData());
                            intent.putExtra("correction_id", selectedCorrection.getCorrection_code());
                            intent.putExtra("LearnerCode", selectedCorrection.getLearner_code());
                            intent.putExtra("txnid", lnrInitiateWaiverApplicationPaymentBean.getData().getTransactionId());
                            paymentLauncher.launch(intent);
                        }
                    }
                }
            } else {
                AppUtils.showMessage(activity, bean.getMessage());
            }
        }
        // PayU and Razorpay confirmations take the same path and differ only in the code passed to
        // SuccessDialogListener: 0 for this type, 1 for the Razorpay type.
        if (api == ApiType.LNR_CORRECTION_PAYMENT_SUCCESS) {
            ResponseBean bean = (ResponseBean) responseBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRReExamPaymentBean reExamPaymentBean = JWTUtils.parseResponse(bean.getData(), LNRReExamPaymentBean.class);
                // A confirmation counts only when it carries a non-empty transaction id; otherwise
                // only the server message is shown and no dialog opens.
                if (reExamPaymentBean != null && reExamPaymentBean.getData() != null && !TextUtils.isEmpty(reExamPaymentBean.getData().getTransaction_id())) {
                    AppUtils.showMessage(activity, bean.getMessage());

                    // The dialog is not cancelable, so Back and outside taps do not close it; it
                    // can be left only through OK, which runs SuccessDialogListener.
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(bean.getMessage())
                            .setMessage("Transaction id : " + reExamPaymentBean.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok, new SuccessDialogListener(this, 0)).show();

                } else {
                    AppUtils.showMessage(activity, bean.getMessage());
                }
            } else {
                AppUtils.showMessage(activity, bean.getMessage());
            }
        }
        if (api == ApiType.LNR_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY) {
            ResponseBean bean = (ResponseBean) responseBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRReExamPaymentBean reExamPaymentBean = JWTUtils.parseResponse(bean.getData(), LNRReExamPaymentBean.class);
                if (reExamPaymentBean != null && reExamPaymentBean.getData() != null && !TextUtils.isEmpty(reExamPaymentBean.getData().getTransaction_id())) {
                    AppUtils.showMessage(activity, bean.getMessage());

                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(bean.getMessage())
                            .setMessage("Transaction id : " + reExamPaymentBean.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok, new SuccessDialogListener(this, 1)).show();

                } else {
                    AppUtils.showMessage(activity, bean.getMessage());
                }
            } else {
                AppUtils.showMessage(activity, bean.getMessage());
            }
        }
    }

    /**
     * Toggles the list and the empty-state layout so that exactly one of them is visible.
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String error) {

        AppUtils.showMessage(activity, error);
        // On an expired session the stored session is cleared, HomeActivity is started as the root
        // of a new cleared task and this screen finishes, so Back cannot return to the payment
        // screen.
        if (AppUtils.isSessionExpired(error)) {
            sessionManager.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Blocking notice asking the user to try the payment again. Only OK closes it, and that click
     * goes to a DialogButtonListener created with code 5.
     */
    public void showPaymentFailedDialog() {
        new AlertDialog.Builder(activity).setCancelable(false).setMessage("Payment failed please try again.").setPositiveButton(android.R.string.ok, new DialogButtonListener(5)).show();
    }
}
