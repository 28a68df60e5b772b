/*
 * Shows a Razorpay checkout summary for several payment flows and returns the encrypted payment
 * proof to the caller. The "FROM" extra selects the flow: FROM_ITGK_CORRECTION_PAYMENT reads an
 * ITGKCorrectionTransactionBean, while FROM_LNR_CORRECTION, FROM_LNR_RE_EXAM and
 * FROM_ITGK_COURSE_FEE_PAYMENT read an LNRInitiateReExamPaymentBean, each from "razor_pay_data",
 * and their order fields are decrypted in place. onCreate then fills the summary rows, preloads
 * Checkout and binds the pay button to PaymentButtonClickListener(this, 12). Razorpay reports back
 * through onPaymentSuccess, onPaymentError or onExternalWalletSelected. Success builds a JSON
 * object of individually encrypted values and returns it as RESULT_OK, while the other two return
 * DEFAULT_RESULT, so the caller decides what to do next.
 */
package com.prinenor.razorpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.razorpay.Checkout;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.sp.DialogButtonListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.itgk.fee_payment.ITGKCorrectionTransactionBean;
import com.prinenor.beans.learner.others.LNRInitiateReExamPaymentBean;
import com.prinenor.databinding.PaymentActivityBinding;
import com.prinenor.fragments.itgk.center_dashboard.PaymentButtonClickListener;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

public class RazorPayPaymentActivity extends AppCompatActivity implements LiveDataEvents, PaymentResultWithDataListener,
        ExternalWalletListener {

    public static final int DEFAULT_RESULT = RESULT_CANCELED;
    public String title, amount, transactionId, fullName, emailAddress, mobileNumber, transactionIdRkcl;
    public RazorPayPaymentActivity activity;
    public PaymentActivityBinding binding;
    public LnrSharedHelper loader;
    /**
     * Filled for the three non-correction flows; lnrRazorPayData below is set only when this bean
     * carries Razorpay data.
     */
    public LNRInitiateReExamPaymentBean.DataClass lnrPaymentData;
    /**
     * Filled only for FROM_ITGK_CORRECTION_PAYMENT, and paired with itgkRazorPayData.
     */
    public ITGKCorrectionTransactionBean.DataClass itgkPaymentData;
    public LNRInitiateReExamPaymentBean.DataClass.DataRazorPay lnrRazorPayData;
    public ITGKCorrectionTransactionBean.DataClass.DataRazorPay itgkRazorPayData;
    /**
     * Each flow fills only its own subset of these extras; the rest stay null.
     */
    public String correctionId,
            learnerCode,
            txnId,
            eventId,
            admissionCode,
            admissionBatch,
            admissionCourse,
            admissionLearnerCode;
    /**
     * Value of the "FROM" extra; every branch compares it ignoring case, and a null value makes
     * those comparisons throw.
     */
    public String paymentSource;
    /**
     * Only the title, the non-cancelable flag and the OK button are set here; nothing in this
     * class shows it.
     */
    public AlertDialog.Builder resultDialog;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public final void showDropTransactionDialog() {
        // Uses the activity field, so it must not be called before onCreate has assigned it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to drop transaction?");
        builder.setCancelable(false);
        builder.setPositiveButton("Cancel Transaction", new ActivityClickListener(this, 21));
        builder.setNegativeButton("Dismiss", new DialogButtonListener(8));
        builder.show();
    }


    /**
     * Bus responses are ignored; only onFailure reacts.
     */
    @Override
    public void onSuccess(LiveDataBean bean, ApiType apiType) {

    }


    @Override
    public void onFailure(String errorMsg) {
        AppUtils.showMessage(activity, errorMsg);
        // When the session has expired, the stored session is cleared and HomeActivity starts in a
        // new task, with CLEAR_TASK removing this screen and the rest of the back stack.
        if (AppUtils.isSessionExpired(errorMsg)) {
            loader.clearSession();
            startActivity(new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The up arrow asks before dropping the transaction instead of navigating up.
        if (id == android.R.id.home) {
            showDropTransactionDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        showDropTransactionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payu_payment);
        activity = RazorPayPaymentActivity.this;

        try {
            // If "FROM" is missing, the first equalsIgnoreCase below throws, the catch at the end
            // of this block takes over, and no flow data is read or decrypted.
            paymentSource = getIntent().getStringExtra("FROM");
            title = getIntent().getStringExtra("title");
            getIntent().getStringExtra("productInfo");
            amount = getIntent().getStringExtra("amount");
            transactionId = getIntent().getStringExtra("transactionId");
            fullName = getIntent().getStringExtra("fullName");
            emailAddress = getIntent().getStringExtra("emailAddress");
            mobileNumber = getIntent().getStringExtra("mobileNumber");
            transactionIdRkcl = getIntent().getStringExtra("transactionId_rkcl");
            learnerCode = getIntent().getStringExtra("LearnerCode");
            txnId = getIntent().getStringExtra("txnid");

            // These are separate ifs, but the four strings differ, so at most one of them matches.
            if (paymentSource.equalsIgnoreCase("FROM_LNR_CORRECTION")) {
                correctionId = getIntent().getStringExtra("correction_id");
                // The serializable extra is cast to the LNR bean type; a different type throws
                // ClassCastException, which lands in the same catch.
                lnrPaymentData = (LNRInitiateReExamPaymentBean.DataClass) getIntent().getSerializableExtra("razor_pay_data");
            }
            if (paymentSource.equalsIgnoreCase("FROM_LNR_RE_EXAM")) {
                eventId = getIntent().getStringExtra("Event_ID");
                lnrPaymentData = (LNRInitiateReExamPaymentBean.DataClass) getIntent().getSerializableExtra("razor_pay_data");
            }
            if (paymentSource.equalsIgnoreCase("FROM_ITGK_COURSE_FEE_PAYMENT")) {
                admissionCode = getIntent().getStringExtra("Admission_Code");
                admissionBatch = getIntent().getStringExtra("Admission_Batch");
                admissionCourse = getIntent().getStringExtra("Admission_Course");
                admissionLearnerCode = getIntent().getStringExtra("Admission_LearnerCode");
                lnrPaymentData = (LNRInitiateReExamPaymentBean.DataClass) getIntent().getSerializableExtra("razor_pay_data");
            }
            if (paymentSource.equalsIgnoreCase("FROM_ITGK_CORRECTION_PAYMENT")) {

                admissionBatch = getIntent().getStringExtra("Admission_Batch");
                admissionCourse = getIntent().getStringExtra("Admission_Course");
                correctionId = getIntent().getStringExtra("correction_id");

                itgkPaymentData = (ITGKCorrectionTransactionBean.DataClass) getIntent().getSerializableExtra("razor_pay_data");
            }

            // The Razorpay order data arrives encrypted; decrypt it in place
            if (paymentSource.equalsIgnoreCase("FROM_ITGK_CORRECTION_PAYMENT")) {
                // Only the bean and its Razorpay data are null-checked; a null notes or prefill
                // throws part way through, leaving the earlier fields decrypted and the later ones
                // still encrypted.
                if (itgkPaymentData != null && itgkPaymentData.getData_razorpay() != null) {
                    itgkRazorPayData = itgkPaymentData.getData_razorpay();
                    // Each field is replaced by its decrypted value on the same object, so this
                    // block must run only once per bean; a second pass would decrypt plaintext.
                    itgkRazorPayData.setAmount(JavaCipher.decrypt(itgkRazorPayData.getAmount()));
                    itgkRazorPayData.setDescription(JavaCipher.decrypt(itgkRazorPayData.getDescription()));
                    itgkRazorPayData.setKey(JavaCipher.decrypt(itgkRazorPayData.getKey()));
                    // The image is the one order field kept as received.
                    itgkRazorPayData.setImage(itgkRazorPayData.getImage());
                    itgkRazorPayData.setName(JavaCipher.decrypt(itgkRazorPayData.getName()));
                    itgkRazorPayData.setOrder_id(JavaCipher.decrypt(itgkRazorPayData.getOrder_id()));
                    itgkRazorPayData.setTheme(JavaCipher.decrypt(itgkRazorPayData.getTheme()));
                    itgkRazorPayData.setTransaction_id(JavaCipher.decrypt(itgkRazorPayData.getTransaction_id()));

                    // The getter's notes object is edited and then set back, so the bean keeps the
                    // decrypted values.
                    ITGKCorrectionTransactionBean.DataClass.DataRazorPay.Notes notes = itgkRazorPayData.getNotes();
                    notes.setAddress(JavaCipher.decrypt(notes.getAddress()));
                    notes.setBatch(JavaCipher.decrypt(notes.getBatch()));
                    notes.setFirstname(JavaCipher.decrypt(notes.getFirstname()));
                    notes.setCourse(JavaCipher.decrypt(notes.getCourse()));
                    notes.setTxnid(JavaCipher.decrypt(notes.getTxnid()));
                    notes.setItgkcode(JavaCipher.decrypt(notes.getItgkcode()));
                    notes.setMerchant_order_id(JavaCipher.decrypt(notes.getMerchant_order_id()));
                    itgkRazorPayData.setNotes(notes);

                    ITGKCorrectionTransactionBean.DataClass.DataRazorPay.Prefill prefill = itgkRazorPayData.getPrefill();
                    prefill.setContact(JavaCipher.decrypt(prefill.getContact()));
                    prefill.setEmail(JavaCipher.decrypt(prefill.getEmail()));
                    prefill.setName(JavaCipher.decrypt(prefill.getName()));
                    itgkRazorPayData.setPrefill(prefill);
                }
            } else {
                // Same steps as the ITGK branch, applied to the LNR bean.
                if (lnrPaymentData != null && lnrPaymentData.getData_razorpay() != null) {
                    lnrRazorPayData = lnrPaymentData.getData_razorpay();
                    lnrRazorPayData.setAmount(JavaCipher.decrypt(lnrRazorPayData.getAmount()));
                    lnrRazorPayData.setDescription(JavaCipher.decrypt(lnrRazorPayData.getDescription()));
                    lnrRazorPayData.setKey(JavaCipher.decrypt(lnrRazorPayData.getKey()));
                    lnrRazorPayData.setImage(lnrRazorPayData.getImage());
                    lnrRazorPayData.setName(JavaCipher.decrypt(lnrRazorPayData.getName()));
                    lnrRazorPayData.setOrder_id(JavaCipher.decrypt(lnrRazorPayData.getOrder_id()));
                    lnrRazorPayData.setTheme(JavaCipher.decrypt(lnrRazorPayData.getTheme()));
                    lnrRazorPayData.setTransaction_id(JavaCipher.decrypt(lnrRazorPayData.getTransaction_id()));

                    LNRInitiateReExamPaymentBean.DataClass.DataRazorPay.Notes notes = lnrRazorPayData.getNotes();
                    notes.setAddress(JavaCipher.decrypt(notes.getAddress()));
                    notes.setBatch(JavaCipher.decrypt(notes.getBatch()));
                    notes.setFirstname(JavaCipher.decrypt(notes.getFirstname()));
                    notes.setCourse(JavaCipher.decrypt(notes.getCourse()));
                    notes.setTxnid(JavaCipher.decrypt(notes.getTxnid()));
                    notes.setItgkcode(JavaCipher.decrypt(notes.getItgkcode()));
                    notes.setMerchant_order_id(JavaCipher.decrypt(notes.getMerchant_order_id()));
                    lnrRazorPayData.setNotes(notes);

                    LNRInitiateReExamPaymentBean.DataClass.DataRazorPay.Prefill prefill = lnrRazorPayData.getPrefill();
                    prefill.setContact(JavaCipher.decrypt(prefill.getContact()));
                    prefill.setEmail(JavaCipher.decrypt(prefill.getEmail()));
                    prefill.setName(JavaCipher.decrypt(prefill.getName()));
                    lnrRazorPayData.setPrefill(prefill);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Needed by onFailure to clear the session when the server reports it expired.
        loader = new LnrSharedHelper(activity);
        new LiveDataBus(activity, this);

        try {
            // A null title or fullName throws here and the catch leaves the remaining rows at
            // their layout defaults.
            binding.tvTitle.setText(title.toUpperCase());
            binding.tvName.setText("Name : " + fullName.toUpperCase());
            binding.tvAmount.setText("Total Amount : " + amount + " " + getString(R.string.rs));

            // A null or empty email leaves the row untouched, the placeholder text hides it, and
            // any other value is shown.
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

        // Preloading Razorpay Checkout before the pay button is pressed makes the checkout open
        // sooner.
        Checkout.preload(getApplicationContext());

        // Starting the checkout is left to the listener, selected by 12; its callbacks come back
        // to the three listener methods below.
        binding.btnPay.setOnClickListener(new PaymentButtonClickListener(this, 12));

        resultDialog = new AlertDialog.Builder(activity);
        resultDialog.setCancelable(false);
        resultDialog.setTitle("Payment Result");
        resultDialog.setPositiveButton("Ok", new DialogButtonListener(9));
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Any exception is only logged, so the activity stays open without a result.
        try {
            sendPaymentData(paymentData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys stay plain and each value is encrypted separately; for example FROM_LNR_RE_EXAM yields
     * fifteen keys: seven Razorpay and transaction ids, firstname, ITGK_Code and Pay_Tran_ProdInfo
     * from the LNR data, LearnerCode, txnid, amount, platform and Event_ID.
     */
    public final void sendPaymentData(PaymentData paymentData) {

        try {
            JSONObject razorPayData = new JSONObject();
            razorPayData.put("razorpay_payment_id", JavaCipher.encrypt(paymentData.getPaymentId()));
            razorPayData.put("razorpay_order_id", JavaCipher.encrypt(paymentData.getOrderId()));
            razorPayData.put("razorpay_signature", JavaCipher.encrypt(paymentData.getSignature()));
            razorPayData.put("user_contact", JavaCipher.encrypt(paymentData.getUserContact()));
            razorPayData.put("user_email", JavaCipher.encrypt(paymentData.getUserEmail()));
            razorPayData.put("transactionId_rkcl", JavaCipher.encrypt(transactionIdRkcl));
            razorPayData.put("transactionId", JavaCipher.encrypt(transactionId));

            // The order data chosen here has to match the bean type decrypted in onCreate; if
            // lnrRazorPayData or itgkRazorPayData was never set, this throws, the catch logs it
            // and no result is sent.
            if (paymentSource.equalsIgnoreCase("FROM_ITGK_CORRECTION_PAYMENT")) {
                // firstname is taken from the decrypted order name first; the course-fee and
                // correction branches below replace it with fullName, because put overwrites an
                // existing key.
                razorPayData.put("firstname", JavaCipher.encrypt(itgkRazorPayData.getName()));
                razorPayData.put("ITGK_Code", JavaCipher.encrypt(itgkRazorPayData.getNotes().getItgkcode()));
                razorPayData.put("Pay_Tran_ProdInfo", JavaCipher.encrypt(itgkPaymentData.getProductinfo()));
            } else {
                razorPayData.put("firstname", JavaCipher.encrypt(lnrRazorPayData.getName()));
                razorPayData.put("ITGK_Code", JavaCipher.encrypt(lnrRazorPayData.getNotes().getItgkcode()));
                razorPayData.put("Pay_Tran_ProdInfo", JavaCipher.encrypt(lnrPaymentData.getPay_Tran_ProdInfo()));
            }

            razorPayData.put("LearnerCode", JavaCipher.encrypt(learnerCode));
            razorPayData.put("txnid", JavaCipher.encrypt(txnId));
            razorPayData.put("amount", JavaCipher.encrypt(amount));
            // Constant marker identifying this client as the mobile app.
            razorPayData.put("platform", JavaCipher.encrypt("APP"));
            if (paymentSource.equalsIgnoreCase("FROM_LNR_CORRECTION"))
                razorPayData.put("correction_id", JavaCipher.encrypt(correctionId));
            if (paymentSource.equalsIgnoreCase("FROM_LNR_RE_EXAM"))
                razorPayData.put("Event_ID", JavaCipher.encrypt(eventId));
            // For course-fee payments the admission extras are added and firstname is overwritten
            // with the intent's fullName.
            if (paymentSource.equalsIgnoreCase("FROM_ITGK_COURSE_FEE_PAYMENT")) {
                razorPayData.put("Admission_Code", JavaCipher.encrypt(admissionCode));
                razorPayData.put("Admission_Batch", JavaCipher.encrypt(admissionBatch));
                razorPayData.put("Admission_Course", JavaCipher.encrypt(admissionCourse));
                razorPayData.put("Admission_LearnerCode", JavaCipher.encrypt(admissionLearnerCode));
                razorPayData.put("firstname", JavaCipher.encrypt(fullName));

            }
            // The correction flow sends batch, course and correction id, and also switches
            // firstname to fullName.
            if (paymentSource.equalsIgnoreCase("FROM_ITGK_CORRECTION_PAYMENT")) {
                razorPayData.put("Admission_Batch", JavaCipher.encrypt(admissionBatch));
                razorPayData.put("Admission_Course", JavaCipher.encrypt(admissionCourse));
                razorPayData.put("correction_id", JavaCipher.encrypt(correctionId));
                razorPayData.put("firstname", JavaCipher.encrypt(fullName));
            }

            Intent data = new Intent();
            // Passed as a JSON string, so the caller has to parse it back into an object.
            data.putExtra("razorPayData", razorPayData.toString());
            data.putExtra("paymentMethod", "PAYMENT_TYPE_RAZORPAY");

            // Reached only when every put and encrypt succeeded; otherwise the catch leaves no
            // result set.
            setResult(Activity.RESULT_OK, data);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        setResult(DEFAULT_RESULT, new Intent());
        finish();
    }

    /**
     * Choosing an external wallet is not a completed payment, so it is reported as DEFAULT_RESULT,
     * the same as onPaymentError.
     */
    @Override
    public void onExternalWalletSelected(String s, PaymentData paymentData) {

        try {
            setResult(DEFAULT_RESULT, new Intent());
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same placeholder texts as on the PayU screen, matched ignoring case.
     */
    interface Constants {
        String EMAIL_ADDRESS_NOT_FOUND = "Email address not found.";
        String MOBILE_NO_NOT_FOUND = "Mobile number not found.";
    }
}
