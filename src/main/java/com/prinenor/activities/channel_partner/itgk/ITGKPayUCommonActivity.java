/*
 * Shows a read-only summary of a PayU payment passed in the launching intent, and on Pay builds
 * the checksum hash and hands the request to PaymentButtonClickListener.openPayU. onCreate reads a
 * CommonPayUPaymentRequestBean from the DATA_KEY extra and fills the disabled fields from its
 * non-empty values. It shows the Pay button only when that bean is present. onActivityResult
 * handles request code 100: it repacks the returned response strings with the bean's
 * transactionIdRkcl and finishes with RESULT_OK, or finishes cancelled when no data came back.
 * Back asks for confirmation before leaving.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.beans.CommonPayUPaymentRequestBean;
import com.prinenor.databinding.ActivityItgkPayuCommonBinding;
import com.prinenor.fragments.itgk.center_dashboard.PaymentButtonClickListener;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKPayUCommonActivity extends AppCompatActivity {

    /**
     * Same object as this, set in onCreate and passed to helpers that need a context.
     */
    public ITGKPayUCommonActivity activity;

    public ActivityItgkPayuCommonBinding binding;

    public String errorMessage = null;

    public com.payu.india.Model.PaymentParams payuModel;

    /**
     * Result code sent back when the payment ends without data, so the caller sees a cancel.
     */
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    public com.payu.paymentparamhelper.PaymentParams paymentParams;

    /**
     * Key and salt are handed to createPaymentParams when Pay is tapped.
     */
    public String merchantKey, merchantSalt, transactionId;

    /**
     * Replaced by a fresh PayUChecksum on each createPaymentParams call, so no earlier
     * transaction's fields carry over.
     */
    public com.payu.india.Extras.PayUChecksum paramsBuilder;

    /**
     * Payment read from the intent. It is null when the extra is missing or of another type, which
     * hides Pay.
     */
    public CommonPayUPaymentRequestBean paymentRequest;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the shared PayU layout; every field below is reached through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity__itgk_payu_common);

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.payment_transaction_details));

        // Registers this activity as the PayU SDK instance before any PayU call made from the Pay
        // button.
        com.payu.india.Payu.Payu.setInstance(this);

        try {
            // The cast sits in a try, so a wrong extra type leaves paymentRequest null instead of
            // crashing the screen.
            paymentRequest = (CommonPayUPaymentRequestBean) getIntent().getSerializableExtra("DATA_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Open the channel partner and learner preference files
        activity.getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        activity.getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);
        activity.getSharedPreferences("com.prinenor.learner_v1Cache", Context.MODE_PRIVATE);
        activity.getSharedPreferences("com.prinenor.learner_v1NonCleareable", Context.MODE_PRIVATE);

        // These fields are display-only; the values sent to PayU come from paymentRequest, not
        // from what is shown.
        AppUtils.disableEditTexts(
                binding.etItgkIdPayu,
                binding.etItgkNamePayu,
                binding.etMobileNumberPayu,
                binding.etEmailAddressPayu,
                binding.etPaymentTypePayu,
                binding.etTxnReferencePayu,
                binding.etAmountPayu
        );


        try {
            if (paymentRequest != null) {
                // Each field is set only when its value is non-empty, so a null or blank value
                // leaves the layout's default text.
                if (!TextUtils.isEmpty(paymentRequest.getItgkCode())) {
                    binding.etItgkIdPayu.setText(paymentRequest.getItgkCode());
                }
                if (!TextUtils.isEmpty(paymentRequest.getItgkName())) {
                    binding.etItgkNamePayu.setText(paymentRequest.getItgkName());
                }
                if (!TextUtils.isEmpty(paymentRequest.getMobileNumber())) {
                    binding.etMobileNumberPayu.setText(paymentRequest.getMobileNumber());
                }
                if (!TextUtils.isEmpty(paymentRequest.getEmailAddress())) {
                    binding.etEmailAddressPayu.setText(paymentRequest.getEmailAddress());
                }
                if (!TextUtils.isEmpty(paymentRequest.getPaymentType())) {
                    binding.etPaymentTypePayu.setText(paymentRequest.getPaymentType());
                }
                if (!TextUtils.isEmpty(paymentRequest.getTransactionReferenceNumber())) {
                    binding.etTxnReferencePayu.setText(paymentRequest.getTransactionReferenceNumber());
                }
                if (!TextUtils.isEmpty(paymentRequest.getAmount())) {
                    binding.etAmountPayu.setText(paymentRequest.getAmount());
                }

                binding.btnPay.setVisibility(View.VISIBLE);

                // The title switches from the generic details string to the payment type.
                setTitle(paymentRequest.getPaymentType());
            } else {
                // Without a request there is nothing to pay, so the button is hidden; its click
                // listener below is still attached.
                binding.btnPay.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Pay: the payment's hash from the merchant key and salt this screen holds, then PayU's page.
        binding.btnPay.setOnClickListener(v -> PaymentButtonClickListener.openPayU(this,
                createPaymentParams(merchantKey, merchantSalt, paymentRequest.getTransactionReferenceNumber(), paymentRequest.getPaymentType()),
                paymentRequest.getTransactionReferenceNumber(), paymentRequest.getAmount(), paymentRequest.getPaymentType(),
                paymentRequest.getItgkName(), paymentRequest.getEmailAddress(), paymentRequest.getMobileNumber()));
    }

    /**
     * Builds a PayU checksum from key, salt, transaction id and product info, and returns the
     * PostData from getHash. The caller passes the payment type as product info. The same
     * PayUChecksum stays in paramsBuilder afterwards.
     */
    public final com.payu.india.Model.PostData createPaymentParams(String key, String salt, String txnId,
                                                            String productInfo) {

        this.paramsBuilder = new com.payu.india.Extras.PayUChecksum();
        this.paramsBuilder.setKey(key);
        this.paramsBuilder.setSalt(salt);
        this.paramsBuilder.setTxnid(txnId);
        this.paramsBuilder.setProductinfo(productInfo);
        return this.paramsBuilder.getHash();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen at once, skipping the confirmation dialog
            // that Back shows, so the caller gets the default cancelled result.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reply for request code 100 is handled; any other code is ignored after the
        // superclass call.
        if (requestCode == 100) {
            if (data != null) {

                Intent intent = new Intent();
                // payu_response and result are copied as strings; transactionIdRkcl comes from the
                // request bean, not from PayU's reply.
                intent.putExtra("payu_response", data.getStringExtra("payu_response"));
                intent.putExtra("result", data.getStringExtra("result"));
                intent.putExtra("transactionIdRkcl", paymentRequest.getTransactionIdRkcl());
                // paymentMethod tells the caller which gateway produced this result.
                intent.putExtra("paymentMethod", "PAYMENT_TYPE_PAYU");
                setResult(RESULT_OK, intent);
                finish();

            } else {
                // With no data, the caller gets RESULT_CANCELED with an empty intent, and a
                // message is shown as the screen closes.
                setResult(DEFAULT_RESULT, new Intent());
                finish();
                AppUtils.showMessage(activity, getString(R.string.could_not_receive_data));
            }

        }
    }

    @Override
    public final void onBackPressed() {
        // Back never closes directly. The dialog is not cancellable, so the user must pick EXIT,
        // which goes to ActivityClickListener, or CANCEL, which only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("EXIT", new ActivityClickListener(this,  3));
        builder.setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

}
