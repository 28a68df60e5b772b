/*
 * Shows the centre's ownership change details read-only and takes the fee through PayU or
 * Razorpay. onCreate hides the pay button and requests the details; the details response fills the
 * fields from the first record and shows the button. Pressing it opens a confirmation dialog whose
 * Yes starts a transaction for the gateway chosen by usePayU. The initiate response becomes a
 * request for ITGKPayUCommonActivity or ITGKRazorPayCommonActivity, launched through
 * paymentLauncher. A payment-success response ends in a non-cancelable dialog showing the
 * transaction id, and paymentInProgress blocks a second initiation while one is pending.
 */
package com.prinenor.activities.channel_partner.itgk.ownership_payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKPayUCommonActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKRazorPayCommonActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.beans.CommonPayUPaymentRequestBean;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.correction_before_final_exam.ITGKRazorPayCommonInitiateTransBean;
import com.prinenor.beans.itgk.correction_before_final_exam.RazorPayCommonBean;
import com.prinenor.beans.itgk.ownership_payment.ITGKOwnershipDetailsBean;
import com.prinenor.beans.itgk.ownership_payment.ITGKOwnershipInitiatePaymentBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentBean;
import com.prinenor.databinding.OwnershipChangePaymentBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKOwnershipChangePaymentActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int INITIAL_MODE = 0;

    // Context & Components
    public OwnershipChangePaymentBinding binding;
    public ITGKOwnershipChangePaymentActivity activity;
    public LiveDataBus liveDataBus;
    public SharedHelper sharedHelper;
    public ActivityResultLauncher paymentLauncher;

    // Payment
    public ITGKOwnershipDetailsBean.DataClass ownershipDetails;
    /**
     * false selects the Razorpay path. The same flag picks both the gateway name sent from
     * showConfirmationDialog and the bean type parsed in onSuccess, so the two stay matched.
     */
    public boolean usePayU = false;
    /**
     * Raised when Yes is pressed with a connection available, and cleared by the initiate response
     * or by any failure; while true, the pay button does nothing.
     */
    public boolean paymentInProgress = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The dialog cannot be dismissed by back or by outside taps, so its OK button, handled by a
     * DialogOkListener built with 1, is the only way out.
     */
    public final void showPaymentFailedDialog() {
        new AlertDialog.Builder(activity).setCancelable(false)
                .setMessage("Payment failed please try again.")
                .setPositiveButton(android.R.string.ok, new DialogOkListener(this, 1))
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_ownership_change_payment);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.ownership_change));

        sharedHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        // The eight detail fields only display server data and cannot be edited.
        AppUtils.disableEditing(
                binding.orgNameInput,
                binding.regNoInput,
                binding.fDateInput,
                binding.orgTypeInput,
                binding.docTypeInput,
                binding.ackInput,
                binding.emailInput,
                binding.mobileInput
        );

        binding.payButton.setOnClickListener(v -> {
            // A press while a transaction is pending is ignored.
            if(!paymentInProgress)
            showConfirmationDialog();
        });

        // Requests the details, then hides the pay button until a usable record arrives, so no
        // payment can start without ownershipDetails.
        liveDataBus.itgkOwnershipChangeGetDetails(true);
        binding.payButton.setVisibility(View.GONE);

        // Registered in onCreate, before the activity starts, as registerForActivityResult
        // requires. Results from either gateway screen go to an ActivityResultHandler built with
        // this activity and 8.
        paymentLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 8)
        );
    }

    @Override
    public final void onSuccess(LiveDataBean response, ApiType apiType) {

        if (apiType == ApiType.ITGK_OWNERSHIP_CHANGE_GET_DETAILS) {

            ResponseBean responseBean = (ResponseBean) response;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKOwnershipDetailsBean learnerYearlyFeeAddStudentBean = JWTUtils.parseResponse(responseBean.getData(), ITGKOwnershipDetailsBean.class);

                // Only the first record of the list is used. A null bean, a null list or an empty
                // list keeps the button hidden and shows a generic error.
                if (learnerYearlyFeeAddStudentBean != null && learnerYearlyFeeAddStudentBean.getData() != null && learnerYearlyFeeAddStudentBean.getData().size() > 0) {

                    ownershipDetails = learnerYearlyFeeAddStudentBean.getData().get(0);

                    try {
                        // Each field is set only when its value is non-empty, so a blank value
                        // leaves whatever the field already holds.
                        if (!TextUtils.isEmpty(ownershipDetails.getOrgname()))
                            binding.orgNameInput.setText(ownershipDetails.getOrgname());
                        if (!TextUtils.isEmpty(ownershipDetails.getRegno()))
                            binding.regNoInput.setText(ownershipDetails.getRegno());
                        if (!TextUtils.isEmpty(ownershipDetails.getFdate()))
                            binding.fDateInput.setText(ownershipDetails.getFdate());
                        if (!TextUtils.isEmpty(ownershipDetails.getOrgtype()))
                            binding.orgTypeInput.setText(ownershipDetails.getOrgtype());
                        if (!TextUtils.isEmpty(ownershipDetails.getDoctype()))
                            binding.docTypeInput.setText(ownershipDetails.getDoctype());
                        if (!TextUtils.isEmpty(ownershipDetails.getAck()))
                            binding.ackInput.setText(ownershipDetails.getAck());
                        if (!TextUtils.isEmpty(ownershipDetails.getEmail()))
                            binding.emailInput.setText(ownershipDetails.getEmail());
                        if (!TextUtils.isEmpty(ownershipDetails.getMobile()))
                            binding.mobileInput.setText(ownershipDetails.getMobile());

                        binding.payButton.setVisibility(View.VISIBLE);

                    } catch (Exception e) {

                        e.printStackTrace();
                        // Any exception while filling the fields hides the button again, so
                        // payment is not offered on a half-filled screen.
                        binding.payButton.setVisibility(View.GONE);
                    }

                } else {
                    AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    binding.payButton.setVisibility(View.GONE);
                }
            }
        }


        if (apiType == ApiType.ITGK_OWNERSHIP_CHANGE_INITIATE_TRANSACTION) {
            // Cleared before the body is checked, so an invalid or unparseable response still lets
            // the user press pay again.
            paymentInProgress = false;
            ResponseBean responseBean = (ResponseBean) response;
            if (JWTUtils.isValidRequest(responseBean.getData())) {

                if (usePayU) {
                    ITGKOwnershipInitiatePaymentBean ITGKOwnershipInitiatePaymentBean = JWTUtils.parseResponse(responseBean.getData(), ITGKOwnershipInitiatePaymentBean.class);

                    if (ITGKOwnershipInitiatePaymentBean != null && ITGKOwnershipInitiatePaymentBean.getData() != null) {

                        try {

                            ITGKOwnershipInitiatePaymentBean.DataClass branchChangeInitateBeanDataClass = ITGKOwnershipInitiatePaymentBean.getData();
                            if (branchChangeInitateBeanDataClass != null) {

                                // The PayU request combines session values from sharedHelper
                                // (user, org, token and centre) with the response's getTxnsid,
                                // getAmount and getRkcltxnsid values, tagged OwnershipFeePayment.
                                CommonPayUPaymentRequestBean commonPayUPaymentRequestBean = AppUtils.buildPayURequest(sharedHelper.getUserId(), sharedHelper.getOrgId(), sharedHelper.getToken(), sharedHelper.getCenterId(), "OwnershipFeePayment", branchChangeInitateBeanDataClass.getTxnsid(), branchChangeInitateBeanDataClass.getAmount(), branchChangeInitateBeanDataClass.getRkcltxnsid());
                                Intent intent = new Intent(activity, ITGKPayUCommonActivity.class);
                                intent.putExtra("DATA_KEY", commonPayUPaymentRequestBean);
                                paymentLauncher.launch(intent);
                            } else {
                                AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                            }
                        } catch (Exception e) {
                            // A failure while building or launching the request is only logged; no
                            // message is shown.
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    }
                } else {

                    ITGKRazorPayCommonInitiateTransBean ITGKOwnershipChangeInitateBean = JWTUtils.parseResponse(responseBean.getData(), ITGKRazorPayCommonInitiateTransBean.class);

                    // The Razorpay path proceeds only when data, its notes and its prefill block
                    // are all present; if any is missing, a generic error is shown.
                    if (ITGKOwnershipChangeInitateBean != null && ITGKOwnershipChangeInitateBean.getData() != null && ITGKOwnershipChangeInitateBean.getData().getNotes() != null && ITGKOwnershipChangeInitateBean.getData().getPrefill() != null) {

                        ITGKRazorPayCommonInitiateTransBean.DataClass data = ITGKOwnershipChangeInitateBean.getData();

                        Intent intent = new Intent(activity, ITGKRazorPayCommonActivity.class);

                        RazorPayCommonBean razorPayCommonBean = AppUtils.buildRazorPayBean(data);
                        // The bundle is built with the source tag
                        // FROM_ITGK_OWNERSHIP_CHANGE_PAYMENT and travels as a second extra next to
                        // the Razorpay bean.
                        Bundle bundleData = AppUtils.buildRazorPayBundle(data, "FROM_ITGK_OWNERSHIP_CHANGE_PAYMENT");
                        intent.putExtra("DATA_KEY", razorPayCommonBean);
                        intent.putExtra("DATA_KEY_TWO", bundleData);

                        paymentLauncher.launch(intent);

                    } else {
                        AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    }

                }
            }
        }

        if (apiType == ApiType.ITGK_OWNERSHIP_CHANGE_PAYMENT_SUCCESS) {
            ResponseBean responseBean = (ResponseBean) response;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentBean payUResponse = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                // Success is confirmed only when the parsed data carries a non-empty transaction
                // id; otherwise only the server message is shown through AppUtils.showMessage.
                if (payUResponse != null && payUResponse.getData() != null && !TextUtils.isEmpty(payUResponse.getData().getTransaction_id())) {

                    AppUtils.showMessage(activity, responseBean.getMessage());

                    // Non-cancelable, so the user must press OK, which hands control to a
                    // DialogOkListener built with 0.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false)
                            .setTitle(responseBean.getMessage())
                            .setMessage("Transaction id : " + payUResponse.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok, new DialogOkListener(this, 0));

                    builder.show();

                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            } else {
                AppUtils.showMessage(activity, responseBean.getMessage());
            }

        }

    }

    @Override
    public final void onFailure(String errorMessage) {

        // Clearing the flag first lets the user try again after any failed request, including one
        // lost to the connection.
        paymentInProgress = false;
        AppUtils.showMessage(activity, errorMessage);
        // An expired session also wipes stored data and restarts at HomeActivity in a fresh task,
        // leaving no way back to this screen.
        if (AppUtils.isSessionExpired(errorMessage)) {
            sharedHelper.clear();

            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to previous activity (if there is any)
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showConfirmationDialog() {
        // Nothing happens on No, and the dialog cannot be dismissed by back, so the user must
        // choose.
        new AlertDialog.Builder(activity).setCancelable(false)
                .setTitle("Alert")
                .setMessage("Are you sure you want to proceed ?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // The gateway named by usePayU goes with the request, so onSuccess parses the
                    // matching response; the back end knows the centre and the fee.
                    paymentInProgress = AppUtils.isInternetAvailable(activity);
                    liveDataBus.itgkOwnershipChangeInitiateTransaction(usePayU ? "payu" : "Razorpay", true);
                })
                .setNegativeButton("No", (dialog, which) -> {
                })
                .show();
    }
}
