/*
 * Shows a PayU payment summary and hands PayU's result back to the calling screen. onCreate reads
 * the payer and order details from intent extras, fills the title, name, amount and the optional
 * email and mobile rows, registers the activity with the PayU SDK and binds the pay button to
 * PaymentButtonClickListener(this, 11). buildPaymentParams builds the checksum from the merchant
 * key, salt, product info and PayU reference. onActivityResult handles request code 100 only,
 * copying PayU's "payu_response" and "result" strings plus transactionIdRkcl into the result for
 * the caller. Back and the action-bar up arrow both go through a confirmation dialog instead of
 * closing the screen directly.
 */
package com.prinenor.payu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.payu.india.Extras.PayUChecksum;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.Payu;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.sp.DialogButtonListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.databinding.PaymentActivityBinding;
import com.prinenor.fragments.itgk.center_dashboard.PaymentButtonClickListener;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PayUPaymentActivity extends AppCompatActivity implements LiveDataEvents {
    public static final int DEFAULT_RESULT = RESULT_CANCELED;
    public String title, productInfo, amount, transactionId, fullName, emailAddress, mobileNumber, transactionIdRkcl,
            courseCode, batchCode, itgkCode;
    /**
     * Set to this in onCreate; onFailure and the toast in onActivityResult depend on it being
     * assigned first.
     */
    public PayUPaymentActivity activity;
    public PaymentActivityBinding binding;
    /**
     * Created in onCreate and used by onFailure to clear the stored session when it has expired.
     */
    public LnrSharedHelper loader;
    public com.payu.paymentparamhelper.PaymentParams paymentParamHelper;
    public String merchantReference;
    public PaymentParams paymentParams;
    /**
     * Holds the checksum built by the most recent buildPaymentParams call.
     */
    public PayUChecksum paymentBuilder;
    public String payuReference, payuHash;
    public String merchantSalt = null;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Only key, salt, product info and transaction id are set before getHash; the local builder is
     * also stored in the paymentBuilder field.
     */
    public final PostData buildPaymentParams(String merchantKey, String salt, String productInfo, String payuReference) {
        PayUChecksum paymentBuilder = new PayUChecksum();
        this.paymentBuilder = paymentBuilder;
        paymentBuilder.setKey(merchantKey);
        paymentBuilder.setSalt(salt);
        paymentBuilder.setProductinfo(productInfo);
        paymentBuilder.setTxnid(payuReference);
        return paymentBuilder.getHash();
    }

    /**
     * Responses from the bus are ignored here; only failures change what the screen does.
     */
    @Override
    public void onSuccess(LiveDataBean bean, ApiType apiType) {

    }

    /**
     * Not cancelable, so only EXIT or CANCEL can dismiss it; what each button does is left to its
     * listener.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("EXIT", new ActivityClickListener(this, 20));
        builder.setNegativeButton("CANCEL", new DialogButtonListener(7));
        builder.show();
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.showMessage(activity, errorMsg);
        // When the session has expired, the stored session is cleared and HomeActivity starts in a
        // new task, with CLEAR_TASK removing this screen and the rest of the back stack.
        if (AppUtils.isSessionExpired(errorMsg)) {
            loader.clearSession();
            startActivity(new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other request code goes only to super and does not finish the activity.
        if (requestCode == 100) {
            // resultCode is not checked: whenever data comes back the caller gets RESULT_OK and
            // must read "result" and "payu_response" to learn whether the payment went through.
            if (intent != null) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("payu_response", intent.getStringExtra("payu_response"));
                resultIntent.putExtra("result", intent.getStringExtra("result"));
                resultIntent.putExtra("transactionIdRkcl", transactionIdRkcl); // Include the transactionIdRkcl
                resultIntent.putExtra("paymentMethod", "PAYMENT_TYPE_PAYU");

                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            } else {
                // With no data the caller gets DEFAULT_RESULT and an empty intent; the toast still
                // shows because it uses the activity context after finish.
                setResult(DEFAULT_RESULT, new Intent());
                finish();
                Toast.makeText(activity, getString(R.string.could_not_receive_data), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; it asks for confirmation instead
        // of navigating up.
        if (id == android.R.id.home) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payu_payment);
        activity = PayUPaymentActivity.this;
        // A missing extra makes getStringExtra return null rather than throw, so these fields may
        // stay null.
        try {
            title = getIntent().getStringExtra("title");
            productInfo = getIntent().getStringExtra("productInfo");
            amount = getIntent().getStringExtra("amount");
            transactionId = getIntent().getStringExtra("transactionId");
            fullName = getIntent().getStringExtra("fullName");
            emailAddress = getIntent().getStringExtra("emailAddress");
            mobileNumber = getIntent().getStringExtra("mobileNumber");
            transactionIdRkcl = getIntent().getStringExtra("transactionId_rkcl");
            // Retrieve the additional data
            courseCode = getIntent().getStringExtra("course_code");
            batchCode = getIntent().getStringExtra("batch_code");
            itgkCode = getIntent().getStringExtra("itgk_code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Hands this activity to the PayU SDK before any payment is started from the pay button.
        Payu.setInstance(this);
        loader = new LnrSharedHelper(activity);
        // The bus is created only to attach this activity as its listener; the reference is not
        // kept.
        new LiveDataBus(activity, this);

        try {
            // A null title or fullName throws here; the catch swallows it, so the rows after it
            // keep their layout defaults.
            binding.tvTitle.setText(title.toUpperCase());
            binding.tvName.setText("Name : " + fullName.toUpperCase());
            binding.tvAmount.setText("Total Amount : " + amount + " " + getString(R.string.rs));

            // A null or empty email leaves the row untouched, the placeholder text hides it (case
            // is ignored), and any other value is shown.
            if (!TextUtils.isEmpty(emailAddress)) {
                if (emailAddress.equalsIgnoreCase(Constants.EMAIL_ADDRESS_NOT_FOUND)) {
                    binding.tvEmail.setText("");
                    binding.tvEmail.setVisibility(View.GONE);
                } else {
                    binding.tvEmail.setVisibility(View.VISIBLE);
                    binding.tvEmail.setText("Email : " + emailAddress);

                }
            }

            if (!TextUtils.isEmpty(mobileNumber)) {
                if (mobileNumber.equalsIgnoreCase(Constants.MOBILE_NO_NOT_FOUND)) {
                    binding.tvMobile.setText("");
                    binding.tvMobile.setVisibility(View.GONE);
                } else {
                    binding.tvMobile.setVisibility(View.VISIBLE);
                    binding.tvMobile.setText("Mobile : " + mobileNumber);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The click handling and PayU launch are left to the listener, selected by 11.
        binding.btnPay.setOnClickListener(new PaymentButtonClickListener(this, 11));
    }

    /**
     * Placeholder texts the sender uses for a missing email or mobile; matching ignores case.
     */
    interface Constants {
        String EMAIL_ADDRESS_NOT_FOUND = "Email address not found.";
        String MOBILE_NO_NOT_FOUND = "Mobile number not found.";
    }
}
