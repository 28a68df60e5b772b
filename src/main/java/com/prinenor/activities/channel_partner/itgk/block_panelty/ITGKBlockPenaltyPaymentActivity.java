/*
 * Runs a block-penalty payment flow by handling four ApiType replies: the active-event check, the
 * penalty list, payment initiation and payment confirmation. The penalty list is requested only
 * when some active event uses the online payment mode, and its adapter reports back to a
 * PenaltyPaymentHandler bound to this activity. An initiation reply is parsed as either a PayU or
 * a Razorpay response depending on usePayU, and either way the payment screen is opened through
 * resultLauncher. onFailure reports errors, and on an authentication error it sends the user to a
 * fresh home screen.
 */
package com.prinenor.activities.channel_partner.itgk.block_panelty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKPayUCommonActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKRazorPayCommonActivity;
import com.prinenor.adapters.itgk.block_penalty.BlockPenaltyAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKActiveEventBean;
import com.prinenor.beans.itgk.block_panelty.ITGKBlockPenaltyBean;
import com.prinenor.beans.itgk.block_panelty.ITGKBlockPenaltyPaymentInitiateBean;
import com.prinenor.beans.itgk.correction_before_final_exam.ITGKRazorPayCommonInitiateTransBean;
import com.prinenor.beans.itgk.correction_before_final_exam.RazorPayCommonBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class ITGKBlockPenaltyPaymentActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int NO_VALUE = 0;
    public ActivityCommonListBinding binding;
    public LiveDataBus liveDataBus;
    /**
     * Session store that supplies the payer's name, email, phone and user id for PayU parameters,
     * and is cleared on an auth error.
     */
    public SharedHelper userSession;
    /**
     * False by default, which sends initiation replies down the Razorpay branch.
     */
    public boolean usePayU = false;
    public boolean paymentStarted = false;
    public ITGKBlockPenaltyPaymentActivity activity;
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.block_penalty_payment));
        userSession = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        // registerForActivityResult must be called before the activity reaches STARTED, so it is
        // done here in onCreate; registering later throws. Results from both payment screens go to
        // this handler.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PenaltyPaymentHandler(this));
        // Starts the flow; the penalty list is requested only after the active-event reply has
        // been checked in onSuccess.
        liveDataBus.itgkGetActiveEvent("0",
                "22",
                "0",
                true);
    }


    /**
     * The dialog cannot be cancelled, so back-press and outside taps do nothing and the user must
     * press OK.
     */
    public final void showPaymentFailedDialog() {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("Payment failed please try again.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Nothing to do; the dialog closes itself.
                    }
                })
                .show();
    }


    @Override
    public final void onFailure(String errorMessageBody) {

        AppUtils.showMessage(activity, errorMessageBody);
        if (AppUtils.isAuthError(errorMessageBody)) {
            // On an auth error the stored session is cleared, HomeActivity opens in a new cleared
            // task, and finish closes this screen too.
            userSession.clearSession();
            Intent i = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {


        // Requires at least one event whose payment mode equals Online Payment, ignoring case,
        // before the penalty list is requested.
        if (apiType == ApiType.GET_ACTIVE_EVENT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKActiveEventBean beanNew;
                beanNew = JWTUtils.parseResponse(responseBean.getData(), ITGKActiveEventBean.class);
                if (beanNew != null && beanNew.getData() != null && beanNew.getData().size() > 0) {
                    List<ITGKActiveEventBean.DataClass> data = beanNew.getData();

                    // Load the penalty list only when an online payment event is open
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getPayment_mode().equalsIgnoreCase("Online Payment")) {
                            liveDataBus.itgkBlockPenaltyPaymentList(true);
                            break;
                        }
                        // This point is reached only when the current entry did not match, so at
                        // the last index it means no entry matched. For example, with modes
                        // Offline, Offline and Online Payment the list is requested at i = 2 and
                        // the loop breaks; with three Offline entries the message is shown once,
                        // at i = 2.
                        if (i == data.size() - 1) {
                            AppUtils.showMessage(activity, "Payment link is not opened yet!");
                            showListView(false);
                        }

                    }
                } else {
                    // A missing or empty event list gets the same message and empty view as a list
                    // with no online event.
                    AppUtils.showMessage(activity, "Payment link is not opened yet!");
                    showListView(false);
                }
            }

        }

        if (apiType == ApiType.ITGK_BLOCK_PENALTY_PAYMENT_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBlockPenaltyBean beanNew;
                beanNew = JWTUtils.parseResponse(responseBean.getData(), ITGKBlockPenaltyBean.class);

                // A reply with rows shows the list and an empty reply shows the empty view; an
                // invalid reply leaves the screen unchanged.
                if (beanNew != null && beanNew.getData() != null && beanNew.getData().size() > 0) {
                    showListView(true);


                    List<ITGKBlockPenaltyBean.DataClass> data = beanNew.getData();


                    // An exception while building the adapter is only printed, which leaves the
                    // list shown but without a new adapter.
                    try {

                        // Row actions go to a new PenaltyPaymentHandler for this activity, a
                        // separate instance from the one registered with resultLauncher.
                        binding.recyclerView.setAdapter(new BlockPenaltyAdapter(data, new PenaltyPaymentHandler(this)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    showListView(false);
                }
            }
        }


        if (apiType == ApiType.ITGK_BLOCK_PENALTY_PAYMENT_INITIATE) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // usePayU decides which shape the same reply type is parsed as: a list whose first
                // entry carries PayU fields, or a single Razorpay order with notes and prefill.
                if (usePayU) {
                    ITGKBlockPenaltyPaymentInitiateBean beanNew = JWTUtils.parseResponse(responseBean.getData(), ITGKBlockPenaltyPaymentInitiateBean.class);

                    if (beanNew != null && beanNew.getData() != null && beanNew.getData().size() > 0) {

                        // Only the first entry is used, and a blank txnid stops here with a
                        // generic error instead of opening the PayU screen.
                        ITGKBlockPenaltyPaymentInitiateBean.DataClass data = beanNew.getData().get(0);
                        if (data != null && !TextUtils.isEmpty(data.getTxnid())) {
                            Intent paymentIntent = new Intent(activity, ITGKPayUCommonActivity.class);
                            // Payer details come from the stored session and order details from
                            // the reply; AppUtils.buildPaymentParams combines them into the
                            // DATA_KEY extra.
                            paymentIntent.putExtra("DATA_KEY",
                                    AppUtils.buildPaymentParams(userSession.getFirstName(),
                                            userSession.getEmail(), userSession.getPhone(),
                                            userSession.getUserId(),
                                            data.getProductinfo(),
                                            data.getTxnid(),
                                            data.getAmount(),
                                            data.getRkcltxnsid()));
                            resultLauncher.launch(paymentIntent);
                        } else {
                            AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                        }
                    } else {
                        AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    }
                } else {
                    ITGKRazorPayCommonInitiateTransBean beanNew = JWTUtils.parseResponse(responseBean.getData(), ITGKRazorPayCommonInitiateTransBean.class);

                    // Both notes and prefill must be present before the Razorpay bean and bundle
                    // are built; if either is missing, a generic error is shown.
                    if (beanNew != null && beanNew.getData()!=null && beanNew.getData().getNotes() != null && beanNew.getData().getPrefill()!=null) {
                        ITGKRazorPayCommonInitiateTransBean.DataClass data = beanNew.getData();
                        Intent intent = new Intent(activity, ITGKRazorPayCommonActivity.class);

                        RazorPayCommonBean razorPayBean = AppUtils.toRazorPayBean(data);

                        // The bundle is tagged with FROM_ITGK_BLOCK_PENALTY_PAYMENT and travels as
                        // DATA_KEY_TWO alongside the bean in DATA_KEY.
                        Bundle rzBundle = AppUtils.buildRazorPayBundle(data, "FROM_ITGK_BLOCK_PENALTY_PAYMENT");

                        intent.putExtra("DATA_KEY", razorPayBean);
                        intent.putExtra("DATA_KEY_TWO", rzBundle);
                        resultLauncher.launch(intent);
                    } else {
                        AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    }
                }

            }
        }

        if (apiType == ApiType.ITGK_BLOCK_PENALTY_PAYMENT_SUCCESS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentBean data;
                data = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                // Success requires a non-empty transaction id; without one only the server message
                // is shown and the screen stays open.
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getTransaction_id())) {

                    AppUtils.showMessage(activity, responseBean.getMessage());
                    // The dialog cannot be cancelled, so OK is the only way out, and it calls
                    // onBackPressed to leave this screen after the transaction id has been shown.
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(responseBean.getMessage())
                            .setMessage("Transaction id : " + data.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok, (dialog, which)
                                    -> onBackPressed())
                            .show();

                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            } else {
                // A confirmation reply that fails isValidRequest still shows the server message.
                AppUtils.showMessage(activity, responseBean.getMessage());

            }

        }
    }


    /**
     * Swaps between the list and the empty view; unlike the admission screen, no animation is
     * started here.
     */
    public final void showListView(boolean isTrue) {
        if (isTrue) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);

        }
    }


}
