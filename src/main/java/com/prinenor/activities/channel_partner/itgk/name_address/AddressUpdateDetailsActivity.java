/*
 * Shows an existing location-change request side by side, with its old and new organization,
 * location and ownership details, and lets the user pay its fee. onCreate reads the request passed
 * in the intent, fetches its details and registers the payment result launcher. onSuccess then
 * branches on ApiType: the details reply fills the read-only fields and stores amount, Pay Now
 * starts a transaction, and an Unpaid transaction reply opens ITGKPayUCommonActivity through
 * paymentLauncher. A payment-success reply ends in a dialog that shows the transaction id.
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
import com.prinenor.databinding.ActivityItgkAddressChangeDetailsBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AddressUpdateDetailsActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int DEFAULT_CODE = 0;
    public AddressUpdateDetailsActivity activity;
    public ActivityItgkAddressChangeDetailsBinding binding;
    /**
     * The request received from the calling screen; its reference number keys the details request.
     */
    public ITGKAddressBean.DataClass addressData;
    public SharedHelper progressDialog;
    public LiveDataBus liveDataBus;
    /**
     * Registered in onCreate and used to open the payment screen; its results go to
     * ActivityResultHandler with code 5.
     */
    public ActivityResultLauncher paymentLauncher;
    /**
     * First row of the latest initiate-transaction reply.
     */
    public ITGKNameAddressInitiatePaymentBean.DataClass paymentData;
    public boolean isProcessing = false;
    public boolean isLoaded = false;
    /**
     * The fee from the details reply. It stays an empty string until that reply fills it, and Pay
     * Now sends whatever it holds at that moment.
     */
    public String amount = "";

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so the ViewPump library can intercept view inflation for this
        // screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * A dialog that cannot be cancelled; its OK button only dismisses it, so the user stays on
     * this screen.
     */
    public final void showPaymentFailedDialog() {
        new AlertDialog.Builder(activity).setCancelable(false).setMessage("Payment failed please try again.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                }).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: binding and activity are set before the helpers that take activity,
        // and addressData is read before the details request uses it.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_address_change_details);

        activity = AddressUpdateDetailsActivity.this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.address_update_details));

        try {
            // The caller must put an ITGKAddressBean.DataClass under DATA_KEY. A failed cast is
            // caught and printed, which leaves addressData null.
            addressData = (ITGKAddressBean.DataClass) getIntent().getSerializableExtra("DATA_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressDialog = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        // Every field on this screen is display-only. A field added to the layout must be added to
        // this list to stay read-only.
        AppUtils.disableEditing(new TextInputEditText[]{binding.etOldOrganizationName, binding.etOldOrganizationType, binding.etNewOrganizationName, binding.etNewOrganizationType, binding.etOldCountry,
                binding.etOldState, binding.etOldRegion, binding.etOldDistrict, binding.etOldTehsil, binding.etNewCountry, binding.etNewState, binding.etNewRegion,
                binding.etNewDistrict, binding.etNewTehsil, binding.etOldAreaType, binding.etOldMunicipalType, binding.etOldMunicipality, binding.etOldWardNo, binding.etOldOwnershipType,
                binding.etOldAddress, binding.etNewAreaType, binding.etNewMunicipalType, binding.etNewMunicipality, binding.etNewWardNo, binding.etNewOwnershipType,
                binding.etNewAddress, binding.etOwnershipOldType, binding.etOwnershipOldAddress, binding.etOwnershipNewType, binding.etOwnershipOwnerName, binding.etOwnershipNewAddress, binding.etSummaryOrganizationName,
                binding.etSummaryOldAreaType, binding.etSummaryOldAddress, binding.etSummaryNewOrganizationName, binding.etSummaryNewAreaType, binding.etSummaryNewAddress});

        // Requests details for this request's reference number with the change type "Location
        // Change"; the reply is handled under ITGK_NAME_ADDRESS_CHANGE_DETAILS.
        liveDataBus.itgkNameAddressChangeDetails(addressData.getFld_ref_no(), "Location Change", true);

        // Pay Now starts a transaction for this request's fee; the reply opens the payment screen.
        binding.btnPayNow.setOnClickListener(v -> liveDataBus.itgkNameAddressChangeInitiateTransaction("Location Change", amount, progressDialog.getItgkCode(), true));

        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, which is why it stays in onCreate. Moving it into a click handler would throw
        // IllegalStateException.
        paymentLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 5));
    }

    @Override
    public final void onFailure(String data) {
        // Every failure message is shown as a toast. An expired session clears the stored session
        // and restarts HomeActivity in a fresh task, so Back cannot return here.
        AppUtils.showToast(activity, data);
        if (AppUtils.isSessionExpired(data)) {
            progressDialog.clearSession();
            Intent intent2 = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the action-bar Up arrow is handled here, by closing the screen; other items go to
        // the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType apiType) {
        // The three ApiType checks are independent ifs. For the details reply, a payload that
        // fails isValidRequest is dropped with no message.
        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_DETAILS) {
            // Replies arrive as LiveDataBean and are cast to ResponseBean, whose getData holds the
            // payload that JWTUtils checks and parses.
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                final ITGKAddressDetailsBean dataBean = JWTUtils.parseResponse(responseBean.getData(), ITGKAddressDetailsBean.class);

                if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0) {
                    // Pay Now is shown only when at least one details row comes back, and only the
                    // first row is used.
                    binding.btnPayNow.setVisibility(View.VISIBLE);

                    final ITGKAddressDetailsBean.DataClass detailsBean = dataBean.getData().get(0);


                    try {
                        // Each field is set only for a non-empty value, so an empty value leaves
                        // that field's existing text unchanged.
                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Name_old())) {
                            binding.etOldOrganizationName.setText(detailsBean.getOrganization_Name_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Type_old())) {
                            binding.etOldOrganizationType.setText(detailsBean.getOrganization_Type_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Name())) {
                            binding.etNewOrganizationName.setText(detailsBean.getOrganization_Name());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Type())) {
                            binding.etNewOrganizationType.setText(detailsBean.getOrganization_Type());
                        }

                        // Country, state, region and district use the same getter for the old and
                        // new columns, so both columns show one value. Tehsil has separate old and
                        // new getters: Tehsil_Old "A" with Tehsil "B" shows A and B, while a
                        // single country value appears in both columns.
                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Country())) {
                            binding.etOldCountry.setText(detailsBean.getOrganization_Country());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_State())) {
                            binding.etOldState.setText(detailsBean.getOrganization_State());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Region())) {
                            binding.etOldRegion.setText(detailsBean.getOrganization_Region());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_District())) {
                            binding.etOldDistrict.setText(detailsBean.getOrganization_District());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Tehsil_Old())) {
                            binding.etOldTehsil.setText(detailsBean.getOrganization_Tehsil_Old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Country())) {
                            binding.etNewCountry.setText(detailsBean.getOrganization_Country());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_State())) {
                            binding.etNewState.setText(detailsBean.getOrganization_State());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Region())) {
                            binding.etNewRegion.setText(detailsBean.getOrganization_Region());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_District())) {
                            binding.etNewDistrict.setText(detailsBean.getOrganization_District());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Tehsil())) {
                            binding.etNewTehsil.setText(detailsBean.getOrganization_Tehsil());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_AreaType_old())) {
                            binding.etOldAreaType.setText(detailsBean.getOrganization_AreaType_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Municipal_Type_old())) {
                            binding.etOldMunicipalType.setText(detailsBean.getOrganization_Municipal_Type_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Municipal_old())) {
                            binding.etOldMunicipality.setText(detailsBean.getOrganization_Municipal_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_WardNo_old())) {
                            binding.etOldWardNo.setText(detailsBean.getOrganization_WardNo_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_OwnershipType_old())) {
                            binding.etOldOwnershipType.setText(detailsBean.getOrganization_OwnershipType_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Address_old())) {
                            binding.etOldAddress.setText(detailsBean.getOrganization_Address_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_AreaType())) {
                            binding.etNewAreaType.setText(detailsBean.getOrganization_AreaType());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Municipal_Type())) {
                            binding.etNewMunicipalType.setText(detailsBean.getOrganization_Municipal_Type());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Municipal())) {
                            binding.etNewMunicipality.setText(detailsBean.getOrganization_Municipal());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_WardNo())) {
                            binding.etNewWardNo.setText(detailsBean.getOrganization_WardNo());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_OwnershipType())) {
                            binding.etNewOwnershipType.setText(detailsBean.getOrganization_OwnershipType());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Address())) {
                            binding.etNewAddress.setText(detailsBean.getOrganization_Address());
                        }


                        // The ownership section repeats the old and new ownership type and address
                        // from above, and adds the owner name.
                        if (!TextUtils.isEmpty(detailsBean.getOrganization_OwnershipType_old())) {
                            binding.etOwnershipOldType.setText(detailsBean.getOrganization_OwnershipType_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Address_old())) {
                            binding.etOwnershipOldAddress.setText(detailsBean.getOrganization_Address_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_OwnershipType())) {
                            binding.etOwnershipNewType.setText(detailsBean.getOrganization_OwnershipType());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOwner_Name())) {
                            binding.etOwnershipOwnerName.setText(detailsBean.getOwner_Name());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Address())) {
                            binding.etOwnershipNewAddress.setText(detailsBean.getOrganization_Address());
                        }


                        // The summary repeats the new organization name, the old and new area
                        // type, and the old and new address.
                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Name())) {
                            binding.etSummaryOrganizationName.setText(detailsBean.getOrganization_Name());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_AreaType_old())) {
                            binding.etSummaryOldAreaType.setText(detailsBean.getOrganization_AreaType_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Address_old())) {
                            binding.etSummaryOldAddress.setText(detailsBean.getOrganization_Address_old());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Name())) {
                            binding.etSummaryNewOrganizationName.setText(detailsBean.getOrganization_Name());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_AreaType())) {
                            binding.etSummaryNewAreaType.setText(detailsBean.getOrganization_AreaType());
                        }

                        if (!TextUtils.isEmpty(detailsBean.getOrganization_Address())) {
                            binding.etSummaryNewAddress.setText(detailsBean.getOrganization_Address());
                        }

                        // amount is set after all the fields, inside the same try. If any earlier
                        // setText throws, amount keeps its previous value, which is empty on the
                        // first load.
                        amount = detailsBean.getFld_amount();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // When no details rows come back, Pay Now is hidden.
                    binding.btnPayNow.setVisibility(View.GONE);
                }
            }
        }

        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_INITIATE_TRANSACTION) {
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                final ITGKNameAddressInitiatePaymentBean initiatePaymentBean = JWTUtils.parseResponse(responseBean.getData(), ITGKNameAddressInitiatePaymentBean.class);

                if (initiatePaymentBean != null && initiatePaymentBean.getData() != null && initiatePaymentBean.getData().size() > 0) {
                    // Only the first returned row is used.
                    paymentData = initiatePaymentBean.getData().get(0);

                    // A row without a txnid shows the generic error instead of going on to
                    // payment.
                    if (paymentData != null && paymentData.getTxnid() != null) {
                        // A Paid status only shows a warning. Statuses other than Paid and Unpaid
                        // fall through with no action.
                        if (paymentData.getPaymentstatus().equalsIgnoreCase("Paid")) {
                            AppUtils.showToast(activity, "For this request payment already paid!!");
                        } else if (paymentData.getPaymentstatus().equalsIgnoreCase("Unpaid")) {
                            // txnid carries its own error flag and message; on error that message
                            // is shown and no payment screen opens.
                            if (!paymentData.getTxnid().isError()) {
                                Intent intent = new Intent(activity, ITGKPayUCommonActivity.class);
                                // Payer name, email, mobile and code come from the stored session.
                                // The amount and both transaction ids come from this reply, not
                                // from the amount field loaded with the details.
                                intent.putExtra("DATA_KEY", AppUtils.buildPaymentData(progressDialog.getUserName(), progressDialog.getUserEmail(), progressDialog.getUserMobile(), progressDialog.getUserCode(), "Address Change Fee Payment", paymentData.getTxnid().getTxnsid(), paymentData.getAmount(), paymentData.getTxnid().getRkcltxnsid()));
                                paymentLauncher.launch(intent);
                            } else {
                                AppUtils.showToast(activity, paymentData.getTxnid().getMessage());
                            }
                        }
                    } else {
                        // If showing this toast throws, the exception is caught and printed so
                        // reply handling continues.
                        try {
                            AppUtils.showToast(activity, getString(R.string.something_went_wrong));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_PAYMENT_SUCCESS) {
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // The success reply is parsed as LNRReExamPaymentBean, and a non-empty transaction
                // id is what counts as success.
                final LNRReExamPaymentBean lnrReExamPaymentBeanData = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);

                if (lnrReExamPaymentBeanData != null && lnrReExamPaymentBeanData.getData() != null && !TextUtils.isEmpty(lnrReExamPaymentBeanData.getData().getTransaction_id())) {

                    AppUtils.showToast(activity, responseBean.getMessage());

                    // The dialog cannot be cancelled, so the user has to press OK, which is
                    // handled by ActivityClickListener with code 10.
                    new AlertDialog.Builder(activity).setCancelable(false).setTitle(responseBean.getMessage()).setMessage(("Transaction id : " + lnrReExamPaymentBeanData.getData().getTransaction_id())).setPositiveButton(android.R.string.ok, new ActivityClickListener(this, 10)).show();
                } else {
                    AppUtils.showToast(activity, responseBean.getMessage());
                }
            } else {
                // A payload that fails isValidRequest shows the server's message.
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }
    }
}
