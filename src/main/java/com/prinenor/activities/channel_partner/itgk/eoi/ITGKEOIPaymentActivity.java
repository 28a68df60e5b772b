/*
 * Pays an EOI fee online through a chain of server calls and a payment screen. onCreate requests
 * the course list, and each reply lands in onSuccess and drives the next step. A course reply
 * fills the course dropdown, and an EOI-name reply fills the EOI dropdown. Submit asks for the
 * active pay event using the public courseName and eoiName fields. If an event is an online
 * payment, a bottom sheet offers options, and option one starts the payment-initiate call. That
 * reply launches ITGKPayUCommonActivity through paymentLauncher, and a successful result is
 * reported back with a payment-success call whose reply shows the transaction id.
 */
package com.prinenor.activities.channel_partner.itgk.eoi;

import android.app.Activity;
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.itgk.ITGKPayUCommonActivity;
import com.prinenor.beans.CommonPayUPaymentRequestBean;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKActiveEventBean;
import com.prinenor.beans.itgk.eoi.ITGKEOICourseBean;
import com.prinenor.beans.itgk.eoi.ITGKEOINameCourseBean;
import com.prinenor.beans.itgk.eoi.ITGKEOIPaymentInitiateBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentBean;
import com.prinenor.databinding.ActivityItgkEoiPaymentBinding;
import com.prinenor.databinding.BottomSheetPaymentSelectionBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ITGKEOIPaymentActivity extends AppCompatActivity implements LiveDataEvents {

    public ITGKEOIPaymentActivity activity;
    /**
     * The two option flags survive between bottom sheets, so reopening the sheet shows the last
     * choice. Both start false, so the first sheet keeps the layout's own icons.
     */
    public boolean option1Selected = false;
    public boolean option2Selected = false;
    /**
     * Index of the row used from the payment-initiate reply: the first one.
     */
    public static final int DEFAULT_VALUE = 0;
    public ActivityItgkEoiPaymentBinding binding;
    public SharedHelper sessionManager;
    public LiveDataBus liveDataBus;
    public List<ITGKEOICourseBean.DataClass> courseList;
    public String courseName;
    /**
     * registerForActivityResult has to be called before the activity is started, which is why this
     * launcher is created in onCreate rather than when a payment begins.
     */
    public ActivityResultLauncher<Intent> paymentLauncher;
    /**
     * The whole EOI-name reply is kept; its eoi list is in the same order as the EOI dropdown
     * entries.
     */
    public ITGKEOINameCourseBean.DataClass eoiNameData;
    public String eoiName;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding gives typed access to the layout's views, and every UI update
        // below goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_eoi_payment);
        activity = ITGKEOIPaymentActivity.this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.course_eoi_payment));
        sessionManager = new SharedHelper(activity);
        // With this as the LiveDataEvents target, every request made through liveDataBus answers
        // in onSuccess or onFailure below.
        liveDataBus = new LiveDataBus(activity, this);

        // Both dropdowns are pick-only: their layouts are clickable but not focusable, and the
        // text views take no typed input.
        binding.tilCourse.setClickable(true);
        binding.tilCourse.setFocusable(false);

        binding.actvCourse.setInputType(InputType.TYPE_NULL);
        binding.actvCourse.setFocusableInTouchMode(false);

        binding.tilEoiName.setClickable(true);
        binding.tilEoiName.setFocusable(false);

        binding.actvEoiName.setInputType(InputType.TYPE_NULL);
        binding.actvEoiName.setFocusableInTouchMode(false);

        // This is the first request of the chain, and the course dropdown stays empty until its
        // reply arrives.
        liveDataBus.itgkGetEOICourseDropDownList(true);

        // Submit stays hidden here and is hidden again whenever a course or EOI-name reply comes
        // back empty.
        binding.btnSubmit.setVisibility(View.GONE);
        binding.btnSubmit.setOnClickListener(v -> {
            // Submit does not pay directly; it first asks the server whether a pay event is active
            // for this course and EOI.
            liveDataBus.itgkGetActiveEOIPayEvent(courseName, eoiName, true);
        });

        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // ITGKPayUCommonActivity hands back PayU's answer ("payu_response", JSON text) and
                // the RKCL transaction id it was started with.
                JSONObject payuResponse = parsePayUResponse(result.getData());

                // Statuses are compared ignoring case. "success" reports the payment, "pending"
                // gets the failure dialog after the try block, and any other value gets it inside
                // the try block. For example, an empty status from a result with no PayU data
                // shows an empty message and then the dialog.
                String status = payuResponse.optString("status");
                String KEY_TRANSACTION_ID = payuResponse.optString("txnid");
                String Key_RKCL_TRANSACTION_ID = result.getData().getStringExtra("transactionIdRkcl");
                String errorReason = payuResponse.optString("error_Message");
                String amount = payuResponse.optString("amount");
                String Hash = payuResponse.optString("hash");

                try {
                    if (status.equalsIgnoreCase("success")) {
                        // The success call carries the ITGK code, the JSON built from PayU's
                        // fields and the RKCL transaction id, and its reply comes back as
                        // ITGK_EOI_PAYMENT_SUCCESS.
                        liveDataBus.itgkEOIPaymentSuccess(sessionManager.getItgkCode(), String.valueOf(AppUtils.paymentSuccessObj(status, KEY_TRANSACTION_ID, Key_RKCL_TRANSACTION_ID, errorReason, amount, Hash)), Key_RKCL_TRANSACTION_ID, true);
                    } else if (!status.equalsIgnoreCase("pending")) {
                        AppUtils.showMessage(activity, status);
                        showPaymentFailedDialog();
                    }
                } catch (Exception e) {
                    // An exception while reporting success only shows the generic error, with no
                    // failure dialog.
                    AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                }

                // Pending skips both branches above, so it is handled here after the try block.
                // The user sees the pending status followed by the failure dialog.
                if (status.equalsIgnoreCase("pending")) {
                    AppUtils.showMessage(activity, status);
                    showPaymentFailedDialog();
                }
            } else {
                // Any result code other than RESULT_OK is treated as a failed payment, and the
                // returned status, if any, is shown.
                String status = parsePayUResponse(result.getData()).optString("status");
                AppUtils.showMessage(activity, status);
                showPaymentFailedDialog();
            }
        });
    }

    /**
     * PayU's answer as ITGKPayUCommonActivity hands it back; empty when there is none.
     */
    public static JSONObject parsePayUResponse(Intent data) {
        // Any failure, such as null data, a missing extra or text that is not JSON, ends in the
        // catch block. The empty object then makes every optString call return an empty string.
        try {
            return new JSONObject(data.getStringExtra("payu_response"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user has to press OK. The OK
     * handler is empty because the dialog closes on its own.
     */
    public final void showPaymentFailedDialog() {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("Payment failed please try again.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {

                }).show();
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // Each ApiType check is a separate if, so a reply runs only the branch for its own type.
        if (apiType == ApiType.ITGK_FILL_EOI_COURSES) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKEOICourseBean itgkeoiCourseBean = JWTUtils.parseResponse(responseBean.getData(), ITGKEOICourseBean.class);
                if (itgkeoiCourseBean != null && itgkeoiCourseBean.getData() != null && itgkeoiCourseBean.getData().size() > 0) {
                    // courseList keeps the server's order, so dropdown position i is
                    // courseList.get(i).
                    courseList = itgkeoiCourseBean.getData();
                    if (courseList != null && courseList.size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < courseList.size(); i++) {
                            list.add(courseList.get(i).getCourseitgk_Course());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                                android.R.layout.simple_list_item_1, list);
                        binding.actvCourse.setAdapter(adapter);
                        // Both dropdowns use EOIPaymentItemClickListener, and the second argument
                        // tells them apart: 0 here for the course dropdown and 1 for the EOI
                        // dropdown.
                        binding.actvCourse.setOnItemClickListener(new EOIPaymentItemClickListener(this, 0));
                    } else {
                        AppUtils.showMessage(activity, "There is no EOI found!");
                    }
                } else {
                    // An empty course reply shows "no data" and hides submit.
                    AppUtils.showMessage(activity, getString(R.string.no_data_found));
                    binding.btnSubmit.setVisibility(View.GONE);
                }
            }
        }

        if (apiType == ApiType.ITGK_FILL_EOI_NAME) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKEOINameCourseBean itgkeoiNameCourseBean = JWTUtils.parseResponse(responseBean.getData(), ITGKEOINameCourseBean.class);
                // The EOI-name reply nests its rows under data.eoi, so the data object and its eoi
                // list both need to be present and non-empty.
                if (itgkeoiNameCourseBean != null && itgkeoiNameCourseBean.getData() != null && itgkeoiNameCourseBean.getData().getEoi() != null && itgkeoiNameCourseBean.getData().getEoi().size() > 0) {
                    eoiNameData = itgkeoiNameCourseBean.getData();
                    if (eoiNameData != null && eoiNameData.getEoi().size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < eoiNameData.getEoi().size(); i++) {
                            // Each eoi row is cast to EOIClass to read its name.
                            list.add(((ITGKEOINameCourseBean.DataClass.EOIClass) eoiNameData.getEoi().get(i)).getEOI_Name());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                                android.R.layout.simple_list_item_1, list);
                        binding.actvEoiName.setAdapter(adapter);
                        // The argument 1 marks this as the EOI dropdown, as opposed to 0 for the
                        // course dropdown.
                        binding.actvEoiName.setOnItemClickListener(new EOIPaymentItemClickListener(this, 1));
                    } else {
                        AppUtils.showMessage(activity, "There is no EOI found!");
                    }
                } else {
                    // An empty EOI-name reply shows "no data" and hides submit.
                    AppUtils.showMessage(activity, getString(R.string.no_data_found));
                    binding.btnSubmit.setVisibility(View.GONE);
                }
            }
        }

        if (apiType == ApiType.ITGK_GET_ACTIVE_EOI_PAY_EVENT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKActiveEventBean itgkActiveEventBean = JWTUtils.parseResponse(responseBean.getData(), ITGKActiveEventBean.class);
                if (itgkActiveEventBean != null && itgkActiveEventBean.getData() != null && itgkActiveEventBean.getData().size() > 0) {
                    List<ITGKActiveEventBean.DataClass> eventList = itgkActiveEventBean.getData();
                    // The scan stops at the first event whose payment mode equals "Online
                    // Payment", ignoring case. For events [Offline, Online Payment], the sheet
                    // opens for the second one, and the return below skips the "not opened"
                    // message.
                    for (int i = 0; i < eventList.size(); i++) {
                        if (eventList.get(i).getPayment_mode().equalsIgnoreCase("Online Payment")) {
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                            // The sheet layout is inflated without a parent and bound, and its
                            // root becomes the dialog's content.
                            BottomSheetPaymentSelectionBinding bottomSheetBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_payment_selection, null));

                            View view = bottomSheetBinding.getRoot();
                            AppCompatImageView icon2 = bottomSheetBinding.ivOptionTwo;
                            AppCompatImageView icon1 = bottomSheetBinding.ivOptionOne;
                            bottomSheetDialog.setContentView(view);

                            // This restores the choice made in an earlier sheet. When neither flag
                            // is set, the layout's default icons stay.
                            if (option1Selected) {
                                icon1.setBackgroundResource(R.drawable.ic_payment_check);
                                icon2.setBackgroundResource(R.drawable.ic_payment_un_check);
                            }

                            if (option2Selected) {
                                icon1.setBackgroundResource(R.drawable.ic_payment_un_check);
                                icon2.setBackgroundResource(R.drawable.ic_payment_check);
                            }

                            // The two options exclude each other: choosing one clears the other
                            // flag and swaps both icons.
                            bottomSheetBinding.layoutOptionOne.setOnClickListener(v -> {
                                option1Selected = true;
                                option2Selected = false;
                                icon1.setBackgroundResource(R.drawable.ic_payment_check);
                                icon2.setBackgroundResource(R.drawable.ic_payment_un_check);
                            });

                            bottomSheetBinding.layoutOptionTwo.setOnClickListener(v -> {
                                option1Selected = false;
                                option2Selected = true;
                                icon1.setBackgroundResource(R.drawable.ic_payment_un_check);
                                icon2.setBackgroundResource(R.drawable.ic_payment_check);
                            });

                            // Proceed always closes the sheet, but a payment is initiated only
                            // when option one is chosen. The "2" is sent as the pay mode as it
                            // stands.
                            bottomSheetBinding.btnProceed.setOnClickListener(v -> {
                                bottomSheetDialog.dismiss();
                                if (option1Selected) {
                                    liveDataBus.itgkEOIPaymentInitiate(courseName, eoiName, "2", true);
                                }
                            });
                            bottomSheetDialog.show();
                            // The return opens one sheet for the first matching event and skips
                            // the message below.
                            return;
                        }
                    }
                    // This message is reached only when the list has events and none of them is an
                    // online payment.
                    AppUtils.showMessage(activity, "Payment link is not opened yet!");
                } else {
                    AppUtils.showMessage(activity, "Payment link is not opened yet!");
                }
            }
        }

        if (apiType == ApiType.ITGK_EOI_PAYMENT_INITIATE) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKEOIPaymentInitiateBean feePaymentInitiateBean = JWTUtils.parseResponse(responseBean.getData(), ITGKEOIPaymentInitiateBean.class);
                if (feePaymentInitiateBean != null && feePaymentInitiateBean.getData() != null && feePaymentInitiateBean.getData().size() > 0) {
                    // Only the first row of the initiate reply is used.
                    ITGKEOIPaymentInitiateBean.DataClass data = (ITGKEOIPaymentInitiateBean.DataClass) feePaymentInitiateBean.getData().get(DEFAULT_VALUE);
                    // A row without a transaction id cannot start a payment, so the generic error
                    // is shown instead.
                    if (data != null && !TextUtils.isEmpty(data.getTxnid())) {
                        Intent intent = new Intent(activity, ITGKPayUCommonActivity.class);
                        // The request sent to the payment screen packs the session's user id, user
                        // type, registration id and token, the label, the gateway transaction id,
                        // the amount and the RKCL transaction id.
                        CommonPayUPaymentRequestBean bundle = AppUtils.buildPaymentData(sessionManager.getUserId(), sessionManager.getUserType(), sessionManager.getRegistrationId(), sessionManager.getAuthToken(), "EOI Fee Payment", data.getTxnid(), data.getAmount(), data.getRkcltxnsid());
                        intent.putExtra("DATA_KEY", bundle);
                        // The payment screen's answer comes back through the paymentLauncher
                        // callback registered in onCreate.
                        paymentLauncher.launch(intent);
                    } else {
                        AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    }
                } else {
                    AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                }
            }
        }

        if (apiType == ApiType.ITGK_EOI_PAYMENT_SUCCESS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // The success reply counts as confirmed only when it parses and carries a
                // non-empty transaction id. The server message is then shown both as a toast and
                // as the title of a dialog that cannot be dismissed without pressing OK.
                LNRReExamPaymentBean lnrReExamPaymentBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                if (lnrReExamPaymentBean != null && lnrReExamPaymentBean.getData() != null && !TextUtils.isEmpty(lnrReExamPaymentBean.getData().getTransaction_id())) {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(responseBean.getMessage())
                            .setMessage("Transaction id : " + lnrReExamPaymentBean.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok, new ActivityClickListener(this, 7)).show();
                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            } else {
                // Unlike the other branches, this one shows the server's message even when the
                // reply fails isValidRequest.
                AppUtils.showMessage(activity, responseBean.getMessage());
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        // The message is always shown. An expired session clears stored data and restarts at
        // HomeActivity with the back stack emptied, so Back cannot return here.
        AppUtils.showMessage(activity, message);
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen just as Back does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
