/*
 * Lets a learner pay re-exam fees. It loads exam events into the same read-only dropdown layout
 * the application screen uses, shows a payable list from the LNR_GET_RE_EXAM_PAYMENT_LIST reply,
 * and hands payment off to a gateway screen. A bottom sheet records the gateway choice in
 * payUSelected and razorPaySelected. Those flags live on the activity so onSuccess can read them
 * when the LNR_INITIATE_RE_EXAM_PAYMENT reply arrives. That reply is parsed as one of two bean
 * types and starts ITGKPayUCommonActivity or ITGKRazorPayCommonActivity through paymentLauncher,
 * whose result goes to ReExamPaymentCallback. Confirmation replies show the transaction id in a
 * dialog that can only be closed with OK.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.activities.channel_partner.itgk.ITGKPayUCommonActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKRazorPayCommonActivity;
import com.prinenor.activities.channel_partner.itgk.block_panelty.PaymentDialogClickListener;
import com.prinenor.activities.channel_partner.rm.AppUpdateClickListener;
import com.prinenor.activities.channel_partner.sp.DialogButtonListener;
import com.prinenor.adapters.learner.others.LNRReExamPaymentAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.correction_before_final_exam.ITGKRazorPayCommonInitiateTransBean;
import com.prinenor.beans.itgk.correction_before_final_exam.RazorPayCommonBean;
import com.prinenor.beans.learner.others.LNRReExamEventBean;
import com.prinenor.beans.learner.others.LNRReExamPayUPaymentInitiateBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentList;
import com.prinenor.databinding.ActivityLnrReExamBinding;
import com.prinenor.databinding.BottomSheetPaymentSelectionBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerReExamPaymentActivity extends AppCompatActivity implements LiveDataEvents {
    /**
     * Zero, serving both as the lower bound in the size checks and as the index of the first reply
     * row.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Both start false and change only on taps in the bottom sheet. onSuccess tests only
     * payUSelected, so the ITGKRazorPayCommonActivity branch runs whenever the PayU row was not
     * picked, including when no row was tapped at all.
     */
    public boolean payUSelected = false, razorPaySelected = false;
    public LiveDataBus liveDataBus;
    public LnrSharedHelper sessionManager;
    public LearnerReExamPaymentActivity activity;
    public ActivityLnrReExamBinding binding;
    /**
     * Filled from a non-empty LNR_GET_EXAM_EVENTS reply in the same order as the dropdown names.
     */
    public List<LNRReExamEventBean.DataClass> events;

    public String message;
    public LNRReExamPaymentList.DataClass selectedPayment;
    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires.
     * Both gateway screens are launched through it.
     */
    public ActivityResultLauncher<Intent> paymentLauncher;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the re-exam application layout, so this screen has the same dropdown, submit
        // button, list and no-data view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_re_exam_activity);
        activity = LearnerReExamPaymentActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Re-Exam Payment");
        sessionManager = new LnrSharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        binding.eventLayout.setClickable(true);
        binding.eventLayout.setFocusable(false);
        // TYPE_NULL plus no touch-mode focus keeps the keyboard closed, so the dropdown only
        // accepts adapter choices.
        binding.eventDropdown.setInputType(InputType.TYPE_NULL);
        binding.eventDropdown.setFocusableInTouchMode(false);
        // Submit clicks are handed to AppUpdateClickListener with the value 8, where the
        // application screen passes 7.
        binding.btnSubmit.setOnClickListener(new AppUpdateClickListener(this, 8));
        // The reply fills the dropdown in onSuccess.
        liveDataBus.learnerGetExamEvents(true);

        // Gateway results arrive in this ReExamPaymentCallback instance.
        paymentLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ReExamPaymentCallback(this));
    }

    /**
     * The dialog cannot be cancelled, so the learner must press OK; that press goes to
     * DialogButtonListener with the value 6.
     */
    public final void showPaymentFailedDialog() {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("Payment failed please try again.")
                .setPositiveButton(android.R.string.ok, new DialogButtonListener(6))
                .show();
    }

    /**
     * Builds a new bottom sheet on every call. Row taps only update the activity flags, while the
     * Proceed button receives the given payment row and the sheet through
     * PaymentDialogClickListener.
     */
    public final void showPaymentOptions(LNRReExamPaymentList.DataClass dataClass) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        // The layout is inflated with a null parent and then bound, because the sheet supplies its
        // own container through setContentView.
        BottomSheetPaymentSelectionBinding paymentSelectionBinding =
                DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_payment_selection, null));
        View bottomSheetDialogView = paymentSelectionBinding.getRoot();
        AppCompatImageView bsPayUOption = paymentSelectionBinding.payUOption;
        AppCompatImageView bsRazorPayOption = paymentSelectionBinding.razorPayOption;
        bottomSheetDialog.setContentView(bottomSheetDialogView);
        // The icons are set from the flags before any tap, so a sheet reopened on the same
        // activity starts from the last choice; with both flags false, the layout's own drawables
        // stay.
        if (payUSelected) {
            bsRazorPayOption.setBackgroundResource(R.drawable.ic_payment_check);
            bsPayUOption.setBackgroundResource(R.drawable.ic_payment_un_check);
        }
        if (razorPaySelected) {
            bsRazorPayOption.setBackgroundResource(R.drawable.ic_payment_un_check);
            bsPayUOption.setBackgroundResource(R.drawable.ic_payment_check);
        }
        // Each row tap sets one flag and clears the other, so at most one of them is ever true.
        paymentSelectionBinding.payULayout.setOnClickListener(view -> {
            bsRazorPayOption.setBackgroundResource(R.drawable.ic_payment_check);
            bsPayUOption.setBackgroundResource(R.drawable.ic_payment_un_check);
            payUSelected = true;
            razorPaySelected = false;
        });

        paymentSelectionBinding.razorPayLayout.setOnClickListener(view -> {
            bsRazorPayOption.setBackgroundResource(R.drawable.ic_payment_un_check);
            bsPayUOption.setBackgroundResource(R.drawable.ic_payment_check);
            payUSelected = false;
            razorPaySelected = true;
        });

        // The value 4 is passed to the listener unchanged.
        paymentSelectionBinding.btnProceed.setOnClickListener(new PaymentDialogClickListener(this, dataClass, bottomSheetDialog, 4));
        bottomSheetDialog.show();
    }

    public final void setContentVisible(boolean isVisible) {
        if (isVisible) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.LNR_GET_EXAM_EVENTS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamEventBean reExamEventBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamEventBean.class);
                // A null or empty event list leaves the dropdown unchanged and shows no message.
                if (reExamEventBean.getData() != null && reExamEventBean.getData().size() > DEFAULT_CODE) {
                    events = reExamEventBean.getData();
                    if (events != null && events.size() > DEFAULT_CODE) {
                        List<String> eventNameList = new ArrayList<>();
                        // Names are added in event order, so a dropdown position indexes the
                        // events field directly.
                        for (int i = DEFAULT_CODE; i < events.size(); i++) {
                            eventNameList.add(events.get(i).getEvent_Name());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, eventNameList);
                        binding.eventDropdown.setAdapter(adapter);
                        binding.eventDropdown.setOnItemClickListener(new ChannelPartnerItgkListener(this, 13));
                    } else {
                        AppUtils.showMessage(activity, "There is no exam event found!");
                    }
                }
            }
        }
        if (apiType == ApiType.LNR_GET_RE_EXAM_PAYMENT_LIST) {

            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentList reExamPaymentList = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentList.class);
                // At least one row is needed to show the list; otherwise the no-data view replaces
                // it.
                if (reExamPaymentList.getData() != null && reExamPaymentList.getData().size() > DEFAULT_CODE) {
                    setContentVisible(true);
                    List<LNRReExamPaymentList.DataClass> dataClasses = reExamPaymentList.getData();
                    // The adapter gets its own ReExamPaymentCallback, separate from the instance
                    // registered with paymentLauncher.
                    LNRReExamPaymentAdapter adapter = new LNRReExamPaymentAdapter(dataClasses, new ReExamPaymentCallback(this));
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    setContentVisible(false);
                }
            }
        }
        if (apiType == ApiType.LNR_INITIATE_RE_EXAM_PAYMENT) {

            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {

                // PayU when selected, otherwise Razorpay
                if (payUSelected) {
                    LNRReExamPayUPaymentInitiateBean reExamPayUPaymentInitiateBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPayUPaymentInitiateBean.class);
                    if (reExamPayUPaymentInitiateBean.getData() != null && reExamPayUPaymentInitiateBean.getData().size() > DEFAULT_CODE) {
                        // Only the first row is used; in a reply with three rows, rows 1 and 2 are
                        // ignored.
                        LNRReExamPayUPaymentInitiateBean.DataClass dataClass = (LNRReExamPayUPaymentInitiateBean.DataClass) reExamPayUPaymentInitiateBean.getData().get(DEFAULT_CODE);
                        Intent payUIntent = new Intent(activity, ITGKPayUCommonActivity.class);
                        // The learner name comes from shared preferences and falls back to an
                        // empty string when the key is missing; the other values come from the
                        // first reply row.
                        payUIntent.putExtra("DATA_KEY", AppUtils.getPayUData(sessionManager.getUserId(), sessionManager.preferences.getString("com.prinenor.learner_v1Admission_Name", ""),
                                dataClass.getUsermobile(),
                                dataClass.getUseremail(),
                                dataClass.getProductinfo(),
                                dataClass.getTxnid(),
                                dataClass.getAmount(),
                                dataClass.getRkcltxnsid()));
                        // Launching through paymentLauncher rather than startActivity routes the
                        // gateway result to ReExamPaymentCallback.
                        paymentLauncher.launch(payUIntent);
                    } else {
                        // A valid reply with no rows ends here without opening any payment screen.
                        AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    }
                } else {
                    ITGKRazorPayCommonInitiateTransBean razorPayCommonInitiateTransBean =
                            JWTUtils.parseResponse(responseBean.getData(), ITGKRazorPayCommonInitiateTransBean.class);
                    // The bean, its data, notes and prefill must all be present; if any is
                    // missing, the generic error is shown and nothing is launched.
                    if (razorPayCommonInitiateTransBean != null && razorPayCommonInitiateTransBean.getData() != null && razorPayCommonInitiateTransBean.getData().getNotes() != null &&
                            razorPayCommonInitiateTransBean.getData().getPrefill() != null) {
                        ITGKRazorPayCommonInitiateTransBean.DataClass dataClass = razorPayCommonInitiateTransBean.getData();
                        Intent razorPayIntent = new Intent(activity, ITGKRazorPayCommonActivity.class);
                        RazorPayCommonBean razorPayEntryFeeBean = AppUtils.getRazorPayCommonBean(dataClass);
                        // The bundle built from the same data carries the tag
                        // FROM_LNR_RE_EXAM_PAYMENT and travels under DATA_KEY_TWO, next to the
                        // common bean under DATA_KEY.
                        Bundle bundle = AppUtils.getRazorPayBundle(dataClass, "FROM_LNR_RE_EXAM_PAYMENT");
                        razorPayIntent.putExtra("DATA_KEY", razorPayEntryFeeBean);
                        razorPayIntent.putExtra("DATA_KEY_TWO", bundle);
                        razorPayIntent.putExtra("user_mobile", dataClass.getUsermobile());
                        razorPayIntent.putExtra("user_email", dataClass.getUseremail());
                        // Mobile and email go as separate extras alongside the bean and bundle.
                        paymentLauncher.launch(razorPayIntent);
                    } else {
                        AppUtils.showMessage(activity, getString(R.string.something_went_wrong));

                    }
                }
            }
        }
        if (apiType == ApiType.LNR_RE_EXAM_PAYMENT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentBean reExamPaymentBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                // Success needs a non-empty transaction id; a reply without one only shows the
                // server message.
                if (reExamPaymentBean != null && reExamPaymentBean.getData() != null && !TextUtils.isEmpty(reExamPaymentBean.getData().getTransaction_id())) {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                    // The dialog is not cancelable, so the learner must press OK, which
                    // ReExamPaymentDialogListener handles with 0 here and 1 in the next branch.
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(responseBean.getMessage())
                            .setMessage("Transaction id : " + reExamPaymentBean.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok, new ReExamPaymentDialogListener(this, 0))
                            .show();
                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            }
        }
        // Same handling as the branch above, but a reply that fails isValidRequest still shows the
        // server message here.
        if (apiType == ApiType.LNR_RE_EXAM_PAYMENT_RAZOR_PAY) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentBean reExamPaymentBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                if (reExamPaymentBean != null && reExamPaymentBean.getData() != null && !TextUtils.isEmpty(reExamPaymentBean.getData().getTransaction_id())) {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(responseBean.getMessage())
                            .setMessage("Transaction id : " + reExamPaymentBean.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok, new ReExamPaymentDialogListener(this, 1))
                            .show();
                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            } else {
                AppUtils.showMessage(activity, responseBean.getMessage());
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        // A failure here only shows the message and leaves the list and no-data views as they are.
        AppUtils.showMessage(activity, message);
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            // CLEAR_TASK with NEW_TASK empties the task, so Back cannot return here after the
            // session is cleared.
            Intent intent = new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
