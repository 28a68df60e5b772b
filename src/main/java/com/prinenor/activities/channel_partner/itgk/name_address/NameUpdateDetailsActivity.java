/*
 * Shows the details of one name update request and takes the fee payment for it. onCreate reads
 * the request from the intent, makes the detail fields read-only and asks LiveDataBus for the
 * details by reference number. It also wires the pay button and registers the payment result
 * launcher. onSuccess handles three responses: details fill the fields, store the fee in amount
 * and show the pay button; an initiated transaction decides whether to open the payment screen; a
 * payment confirmation shows a dialog with the transaction id. paymentData keeps the last
 * initiated transaction for the pay button's messages.
 */
package com.prinenor.activities.channel_partner.itgk.name_address;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.itgk.ITGKPayUCommonActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.address.ITGKAddressBean;
import com.prinenor.beans.itgk.address.ITGKAddressDetailsBean;
import com.prinenor.beans.itgk.address.ITGKNameAddressInitiatePaymentBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentBean;
import com.prinenor.databinding.ActivityItgkNameChangeDetailsBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Passes itself, with the activity, to its LiveDataBus as the LiveDataEvents argument.
 */
public class NameUpdateDetailsActivity extends AppCompatActivity implements LiveDataEvents {

    public ITGKAddressBean.DataClass requestData;
    public ITGKNameAddressInitiatePaymentBean.DataClass paymentData;
    public ActivityItgkNameChangeDetailsBinding binding;
    public NameUpdateDetailsActivity activity;
    public LiveDataBus liveDataBus;
    public SharedHelper userSession;
    /**
     * Once paymentDone is true, the pay button reports the last transaction's message instead of
     * starting another one.
     */
    public boolean paymentDone = false, submitting = false;
    /**
     * Registered in onCreate with ActivityResultHandler(this, 6); launched only when an Unpaid
     * transaction without an error comes back.
     */
    public ActivityResultLauncher paymentLauncher;

    /**
     * The fee from the details response; it stays empty until that response arrives, and the pay
     * button sends whatever it holds.
     */
    public String amount = "";
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its inflation interceptors apply to this activity's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_name_change_details);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.name_update_details));

        try {
            // A failed cast is caught and leaves requestData null; a missing extra also yields
            // null.
            requestData = (ITGKAddressBean.DataClass) getIntent().getSerializableExtra("DATA_KEY");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        userSession = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity,this);

        // All ten detail fields are display-only and are disabled before any data arrives.
        AppUtils.disableEditTexts(new TextInputEditText[]{binding.currentName, binding.requestedName, binding.remarks, binding.adminRemarks,
                binding.oldOrganizationName, binding.oldOrganizationType, binding.oldAreaType, binding.newOrganizationName, binding.newOrganizationType, binding.newAreaType
        });

//        API CALL FOR DETAILS
        liveDataBus.itgkNameAddressChangeDetails(requestData.getFld_ref_no(),"Name Change",true);

//      PAY ON CLICK OPEN PAYMENT GATEWAY
        binding.payButton.setOnClickListener(v -> {
            // With no transaction response kept, a generic retry text is shown instead of a
            // transaction message.
            if (paymentDone) {
                if (paymentData != null) {
                    AppUtils.showToast(activity, paymentData.getTxnid().getMessage());
                } else {
                    AppUtils.showToast(activity, "Please try again later");
                }
            } else {
                // Until paymentDone is set, every press initiates a new transaction for this
                // request's fee.
                String updateType = "Name Change";
                // The request carries the update type, the fee held in amount and the value of
                // userSession.getItgkCode().
                liveDataBus.itgkNameAddressChangeInitiateTransaction(updateType, amount, userSession.getItgkCode(), true);
            }
        });

//        Receives the result of the payment screen
        paymentLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),new ActivityResultHandler(this, 6));
     }


    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // Details response: only a non-empty list shows the pay button, and only its first entry
        // is used; otherwise the button is hidden.
        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_DETAILS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKAddressDetailsBean addressDetailsBean = JWTUtils.parseResponse(responseBean.getData(), ITGKAddressDetailsBean.class);
                if (addressDetailsBean != null && addressDetailsBean.getData() != null && addressDetailsBean.getData().size() > 0) {
                    binding.payButton.setVisibility(View.VISIBLE);
                    ITGKAddressDetailsBean.DataClass address = addressDetailsBean.getData().get(0);

                    // Each field is set only when its value is non-empty. An exception while
                    // filling is logged and skips the remaining fields, including amount.
                    try {
                        if (!TextUtils.isEmpty(address.getOrganization_Name_old())) {
                            binding.currentName.setText(address.getOrganization_Name_old());
                        }
                        if (!TextUtils.isEmpty(address.getOrganization_Name())) {
                            binding.requestedName.setText(address.getOrganization_Name());
                        }
                        if (!TextUtils.isEmpty(address.getFld_remarks())) {
                            binding.remarks.setText(address.getFld_remarks());
                        }
                        if (!TextUtils.isEmpty(address.getFld_remarks_rkcl())) {
                            binding.adminRemarks.setText(address.getFld_remarks_rkcl());
                        }
                        // The current name appears twice, in currentName and oldOrganizationName,
                        // and the requested name likewise in requestedName and
                        // newOrganizationName.
                        if (!TextUtils.isEmpty(address.getOrganization_Name_old())) {
                            binding.oldOrganizationName.setText(address.getOrganization_Name_old());
                        }
                        if (!TextUtils.isEmpty(address.getOrganization_Type_old())) {
                            binding.oldOrganizationType.setText(address.getOrganization_Type_old());
                        }
                        if (!TextUtils.isEmpty(address.getOrganization_AreaType_old())) {
                            binding.oldAreaType.setText(address.getOrganization_AreaType_old());
                        }
                        if (!TextUtils.isEmpty(address.getOrganization_Name())) {
                            binding.newOrganizationName.setText(address.getOrganization_Name());
                        }
                        if (!TextUtils.isEmpty(address.getOrganization_Type())) {
                            binding.newOrganizationType.setText(address.getOrganization_Type());
                        }
                        if (!TextUtils.isEmpty(address.getOrganization_AreaType())) {
                            binding.newAreaType.setText(address.getOrganization_AreaType());
                        }
                        // The server's fee string is kept as is and sent unchanged when the pay
                        // button starts a transaction.
                        amount = address.getFld_amount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    binding.payButton.setVisibility(View.GONE);
                }
            }
        }

        // Transaction response: its first entry becomes paymentData, which the pay button also
        // reads for its message.
        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_INITIATE_TRANSACTION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKNameAddressInitiatePaymentBean itgkNameAddressInitiatePaymentBean = JWTUtils.parseResponse(responseBean.getData(), ITGKNameAddressInitiatePaymentBean.class);
                if (itgkNameAddressInitiatePaymentBean != null && itgkNameAddressInitiatePaymentBean.getData() != null && itgkNameAddressInitiatePaymentBean.getData().size() > 0) {
                    paymentData = itgkNameAddressInitiatePaymentBean.getData().get(0);
                    // Without a txnid there is nothing to pay against, so a generic error toast is
                    // shown and handling stops.
                    if (paymentData == null || paymentData.getTxnid() == null) {
                        try {
                            AppUtils.showToast(activity, getString(R.string.something_went_wrong));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    // The status is compared case-insensitively: "Paid" only informs the user,
                    // "Unpaid" goes on to payment, and any other value does nothing.
                    if (paymentData.getPaymentstatus().equalsIgnoreCase("Paid")) {
                        AppUtils.showToast(activity, "For this request payment already paid!!");
                    } else if (paymentData.getPaymentstatus().equalsIgnoreCase("Unpaid")) {
                        // A txnid flagged as an error shows its message instead of opening the
                        // payment screen.
                        if (!paymentData.getTxnid().isError()) {

                            Intent intent = new Intent(activity, ITGKPayUCommonActivity.class);
                            // The payment bean carries the session user's name, email, mobile and
                            // id, a fixed description, and both transaction ids from txnid. Its
                            // amount comes from this response, not from the amount field.
                            intent.putExtra("DATA_KEY", AppUtils.buildPaymentBean(userSession.getUserName(), userSession.getUserEmail(), userSession.getUserMobile(), userSession.getUserId(), "Name Change Fee Payment", paymentData.getTxnid().getTxnsid(), paymentData.getAmount(), paymentData.getTxnid().getRkcltxnsid()));
                            // The result is delivered to the ActivityResultHandler registered in
                            // onCreate.
                            paymentLauncher.launch(intent);

                        } else {
                            AppUtils.showToast(activity, paymentData.getTxnid().getMessage());
                        }
                    }
                }
            }
        }

        // The confirmation is parsed as LNRReExamPaymentBean. Only a response with a non-empty
        // transaction id gets the dialog; otherwise just the server message is shown.
        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_PAYMENT_SUCCESS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentBean lnrReExamPaymentBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                if (lnrReExamPaymentBean == null || lnrReExamPaymentBean.getData() == null || TextUtils.isEmpty(lnrReExamPaymentBean.getData().getTransaction_id())) {
                    AppUtils.showToast(activity, responseBean.getMessage());
                    return;
                }
                AppUtils.showToast(activity, responseBean.getMessage());
                // The dialog cannot be cancelled by back or outside taps; OK goes to an
                // ActivityClickListener built with this activity and 11.
                new AlertDialog.Builder(activity).setCancelable(false).setTitle(responseBean.getMessage()).setMessage("Transaction id : " + lnrReExamPaymentBean.getData().getTransaction_id()).setPositiveButton(android.R.string.ok, new ActivityClickListener(this, 11)).show();
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }
    }

    @Override
    public final void onFailure(String err) {
        // On session expiry the stored session is cleared and HomeActivity starts as a new task,
        // removing this screen from the back stack.
        AppUtils.showToast(activity, err);
        if (AppUtils.isSessionExpired(err)) {
            userSession.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * Shows a non-cancelable notice whose OK button only closes it.
     */
    public final void showPaymentFailedDialog() {
        new AlertDialog.Builder(activity).setCancelable(false).setMessage("Payment failed please try again.").setPositiveButton(android.R.string.ok, (dialog, which) -> {
        }).show();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
