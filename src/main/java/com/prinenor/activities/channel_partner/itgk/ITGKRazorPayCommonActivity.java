/*
 * Shows a read-only summary of a Razorpay order received from the launching intent and opens
 * Razorpay Checkout when Pay is tapped. onCreate reads a RazorPayCommonBean from DATA_KEY and a
 * Bundle from DATA_KEY_TWO, whose from value picks where the displayed name, mobile and email come
 * from. Checkout reports back through the PaymentResultWithDataListener and ExternalWalletListener
 * callbacks. Success goes to returnPaymentResult, which merges the Bundle's entries with the
 * encrypted Razorpay ids into one JSON string and finishes with RESULT_OK. An error or an external
 * wallet finishes with RESULT_CANCELED, and Back asks before dropping the transaction.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.razorpay.Checkout;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.prinenor.R;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.beans.itgk.correction_before_final_exam.RazorPayCommonBean;
import com.prinenor.databinding.ActivityItgkPayuCommonBinding;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Set;

public class ITGKRazorPayCommonActivity extends AppCompatActivity implements PaymentResultWithDataListener, ExternalWalletListener {

    public ITGKRazorPayCommonActivity activity;

    public ActivityItgkPayuCommonBinding binding;

    /**
     * Bundle from DATA_KEY_TWO. Its from value selects the prefill source, and all its entries are
     * copied into the success JSON.
     */
    public Bundle prefillExtras;

    /**
     * Order from DATA_KEY; its key, amount, order id and prefill feed both the display and the
     * Checkout options.
     */
    public RazorPayCommonBean paymentData;

    /**
     * Read from prefillExtras; it stays null when the Bundle or its from key is missing.
     */
    public String paymentSource;

    /**
     * Helper whose preferences supply the learner's admission name for re-exam payments.
     */
    public LnrSharedHelper sessionManager;

    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity__itgk_payu_common);

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.payment_transaction_details));

        com.payu.india.Payu.Payu.setInstance(this);

        try {
            // Both extras are read in one try, so a failure on the Bundle leaves paymentData set
            // but paymentSource null.
            paymentData = (RazorPayCommonBean) getIntent().getSerializableExtra("DATA_KEY");

            prefillExtras = getIntent().getBundleExtra("DATA_KEY_TWO");

            paymentSource = prefillExtras.getString("from");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Open the channel partner preference files
        activity.getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        activity.getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);


        sessionManager = new LnrSharedHelper(activity);

        // Preloads Checkout resources on the application context before the user taps Pay.
        Checkout.preload(getApplicationContext());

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
            if (paymentData != null) {
                if (!TextUtils.isEmpty(paymentData.getNotes().getItgkcode())) {
                    binding.etItgkIdPayu.setText(paymentData.getNotes().getItgkcode());
                }

                // Learner re-exam payments take the learner's details from the session and intent
                if (paymentSource.equalsIgnoreCase("FROM_LNR_RE_EXAM_PAYMENT")) {
                    // The preference lookup defaults to an empty string, so a missing name leaves
                    // the field unchanged.
                    if (!TextUtils.isEmpty(sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Name", ""))) {
                        binding.etItgkNamePayu.setText(sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Name", ""));
                    }
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("user_mobile"))) {
                        binding.etMobileNumberPayu.setText(getIntent().getStringExtra("user_mobile"));
                    }
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("user_email"))) {
                        binding.etEmailAddressPayu.setText(getIntent().getStringExtra("user_email"));
                    }
                } else {
                    // Every other source shows the prefill carried in the order bean itself.
                    if (!TextUtils.isEmpty(paymentData.getPrefill().getName())) {
                        binding.etItgkNamePayu.setText(paymentData.getPrefill().getName());
                    }
                    if (!TextUtils.isEmpty(paymentData.getPrefill().getContact())) {
                        binding.etMobileNumberPayu.setText(paymentData.getPrefill().getContact());
                    }
                    if (!TextUtils.isEmpty(paymentData.getPrefill().getEmail())) {
                        binding.etEmailAddressPayu.setText(paymentData.getPrefill().getEmail());
                    }
                }
                if (!TextUtils.isEmpty(paymentData.getDescription())) {
                    binding.etPaymentTypePayu.setText(paymentData.getDescription());
                }
                if (!TextUtils.isEmpty(paymentData.getNotes().getTxnid())) {
                    binding.etTxnReferencePayu.setText(paymentData.getNotes().getTxnid());
                }
                if (!TextUtils.isEmpty(paymentData.getAmount())) {
                    binding.etAmountPayu.setText(paymentData.getAmount());
                }

                binding.btnPay.setVisibility(View.VISIBLE);

                // The title becomes the order description.
                setTitle(paymentData.getDescription());
            } else {
                binding.btnPay.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each tap builds a new Checkout. The prefill options always come from the bean, even on
        // the re-exam path, where the displayed fields came from the session and intent.
        binding.btnPay.setOnClickListener(v -> {
            Checkout checkout = new Checkout();
            checkout.setKeyID(paymentData.getKey());
            checkout.setImage(R.drawable.app_logo);
            checkout.setFullScreenDisable(true);
            try {
                JSONObject options = new JSONObject();

                options.put("name", paymentData.getName());
                // The amount is passed as the bean's string unchanged; no unit conversion is done
                // here.
                options.put("amount", paymentData.getAmount());
                options.put("order_id", paymentData.getOrderId());

                options.put("theme_color", paymentData.getThemeColor());
                options.put("image", "https://portal.example/images/logo.png");
                options.put("description", paymentData.getDescription());

                JSONObject prefill = new JSONObject();
                prefill.put("contact", paymentData.getPrefill().getContact());
                prefill.put("email", paymentData.getPrefill().getEmail());
                prefill.put("name", paymentData.getPrefill().getName());

                options.put("prefill", prefill);
                // open starts the Razorpay UI, and its outcome arrives later in onPaymentSuccess,
                // onPaymentError or onExternalWalletSelected on this activity.
                checkout.open(activity, options);
            } catch (Exception e) {
                // A failure while building the options shows a toast and keeps the screen open, so
                // Pay can be tried again.
                Toast.makeText(ITGKRazorPayCommonActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onBackPressed() {
        // The dialog cannot be cancelled by tapping outside. Cancel Transaction goes to
        // ActivityClickListener, and Dismiss only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to drop transaction?");
        builder.setCancelable(false);
        builder.setPositiveButton("Cancel Transaction", new ActivityClickListener(this, 4));
        builder.setNegativeButton("Dismiss", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {
            returnPaymentResult(paymentData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        setResult(DEFAULT_RESULT, new Intent());
        finish();
    }

    @Override
    public final void onExternalWalletSelected(String s, PaymentData paymentData) {
        try {
            setResult(DEFAULT_RESULT, new Intent());
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON the caller receives as razorPayData. Example: extras holding
     * from=FROM_LNR_RE_EXAM_PAYMENT give a JSON object with from set to that string, plus the keys
     * razorpay_payment_id, razorpay_order_id and razorpay_signature, each holding an encrypted
     * value.
     */
    public final void returnPaymentResult(PaymentData paymentData) {

        try {
            // Copy the caller's extras and add the encrypted payment identifiers
            Bundle extras = prefillExtras;
            JSONObject options = new JSONObject();

            Set<String> keys = extras.keySet();
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                String currentKey = (String) iterator.next();
                try {
                    // JSONObject.wrap turns each Bundle value into a JSON-compatible value, and a
                    // value it cannot convert ends up absent. A key whose put throws is skipped,
                    // and the loop goes on.
                    options.put(currentKey, JSONObject.wrap(extras.get(currentKey)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The Razorpay keys are put after the loop, so they overwrite any Bundle entries with
            // the same names.
            options.put("razorpay_payment_id", JavaCipher.encrypt(paymentData.getPaymentId()));
            options.put("razorpay_order_id", JavaCipher.encrypt(paymentData.getOrderId()));
            options.put("razorpay_signature", JavaCipher.encrypt(paymentData.getSignature()));


            Intent intent = new Intent();
            intent.putExtra("razorPayData", options.toString());
            // With RESULT_OK, paymentMethod lets the caller tell this reply apart from the PayU
            // one.
            intent.putExtra("paymentMethod", "PAYMENT_TYPE_RAZORPAY");
            setResult(RESULT_OK, intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
