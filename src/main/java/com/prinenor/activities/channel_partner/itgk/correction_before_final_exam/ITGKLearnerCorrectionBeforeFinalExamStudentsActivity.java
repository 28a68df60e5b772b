/*
 * Runs the learner correction-before-final-exam fee payment for an ITGK: the user picks a course
 * and a batch, the server's active events decide whether a students list is fetched, and the list
 * is shown with a fee-type choice and a pay button. Every server reply arrives in onSuccess keyed
 * by ApiType, each branch being one step of the chain: course list, batch list, active event,
 * students list, payment initiation, payment confirmation. Initiation opens ITGKPayUCommonActivity
 * or ITGKRazorPayCommonActivity through paymentLauncher, chosen by isPayUPayment. The launcher's
 * result callback turns the gateway's answer into a confirmation request or a cancel or failure
 * message. onFailure also resets the list for one server message and sends expired sessions to
 * HomeActivity.
 */
package com.prinenor.activities.channel_partner.itgk.correction_before_final_exam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.itgk.ITGKPayUCommonActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKRazorPayCommonActivity;
import com.prinenor.adapters.itgk.correction_before_final_exam.LearnerPaymentAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKActiveEventBean;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.correction_before_final_exam.ITGKCorrectionBeforeFinalExamStudentsBean;
import com.prinenor.beans.itgk.correction_before_final_exam.ITGKCorrectionBeforeFinalExamStudentsInitiateTransBean;
import com.prinenor.beans.itgk.correction_before_final_exam.ITGKRazorPayCommonInitiateTransBean;
import com.prinenor.beans.itgk.correction_before_final_exam.RazorPayCommonBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentBean;
import com.prinenor.databinding.ActivityItgkRatingByLearnersBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ITGKLearnerCorrectionBeforeFinalExamStudentsActivity extends AppCompatActivity implements LiveDataEvents {

    public ITGKLearnerCorrectionBeforeFinalExamStudentsActivity activity;
    public SharedHelper sessionHelper;
    public LiveDataBus liveDataBus;
    public ActivityItgkRatingByLearnersBinding binding;

    /**
     * Hold the raw data lists from the course and batch replies; elements are cast to
     * ITGKCourseBean.DataClass and ITGKBatchBean.DataClass when read, and a dropdown position
     * indexes straight into them.
     */
    public List courseList, batchList;
    public boolean isPayUPayment = false, isOnlinePaymentEnabled = false;
    public ActivityResultLauncher paymentLauncher;
    /**
     * Kept as strings and parsed with Integer.parseInt in the GET_ACTIVE_EVENT branch, so by then
     * both must hold a numeric index into courseList and batchList, or parsing throws.
     */
    public String selectedCoursePosition, selectedBatchPosition;
    /**
     * 0 for the admission fee chip and 1 for the re-exam fee chip, as set by the fee type
     * listener; starts at 0.
     */
    public int selectedItemIndex = 0;
    public String selectedCourseName = "", selectedBatchName = "", selectedLearnerId = "";
    public static final int REQUEST_CODE = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_rating_by_learners);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Learner Correction Before Final Exam Fee Payment");
        sessionHelper = new SharedHelper(activity);
        // Kept in a field because the payment result callback and several onSuccess branches issue
        // the next requests through it.
        liveDataBus = new LiveDataBus(activity, this);

        // Both dropdowns get TYPE_NULL and no touch focus, so tapping opens the suggestion list
        // without a keyboard and no free text can be typed; choices come only from the adapters
        // set in onSuccess.
        binding.courseInputLayout.setClickable(true);
        binding.courseInputLayout.setFocusable(false);
        binding.courseAutoComplete.setInputType(InputType.TYPE_NULL);
        binding.courseAutoComplete.setFocusableInTouchMode(false);

        binding.batchInputLayout.setClickable(true);
        binding.batchInputLayout.setFocusable(false);
        binding.batchAutoComplete.setInputType(InputType.TYPE_NULL);
        binding.batchAutoComplete.setFocusableInTouchMode(false);

        // First request of the chain; its reply is handled in the ITGK_GET_COURSE_LIST branch of
        // onSuccess.
        liveDataBus.itgkGetCourseList(true);

        binding.submitButton.setOnClickListener(new PaymentDialogClickListener(this, 0));

        // Any checked id other than the two fee chips, including none, leaves selectedItemIndex as
        // it was.
        binding.feeTypeGroup.setOnCheckedChangeListener((chipGroup, checkedId) -> {
            switch (checkedId) {

                case R.id.checkbox_admission_fee:
                    selectedItemIndex = 0;
                    break;

                case R.id.checkbox_re_exam_fee:
                    selectedItemIndex = 1;
                    break;

            }
        });

        binding.payButton.setOnClickListener(new PaymentDialogClickListener(this, 1));

        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity starts; both gateway launches in onSuccess go through it.
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Razorpay's ids go to the server as ITGKRazorPayCommonActivity built them.
                if ("PAYMENT_TYPE_RAZORPAY".equals(result.getData().getStringExtra("paymentMethod"))) {
                    liveDataBus.itgkCorrectionBeforeFinalExamStudentsSuccessPayment(sessionHelper.getItgkCode(), "", "",
                            result.getData().getStringExtra("razorPayData"), "Razorpay", true);
                    return;
                }
                // ITGKPayUCommonActivity hands PayU's answer on as its JSON ("payu_response"): its
                // status and ids are what the checks below read.
                try {
                    // If the extra is missing or not valid JSON, the catch leaves the intent as it
                    // came, and the checks below read whatever data it already carried.
                    JSONObject payu = new JSONObject(result.getData().getStringExtra("payu_response"));
                    // The status is copied into both the intent's data Uri and a status extra, and
                    // bank_ref_num becomes bank_txnid, so the nested checks read one shape.
                    // Example: status "success" with txnid "T1" passes every check; status
                    // "failure" fails the data Uri check and shows the failed dialog.
                    result.getData().setData(Uri.parse(payu.optString("status"))).putExtra("txnid", payu.optString("txnid"))
                            .putExtra("status", payu.optString("status")).putExtra("bank_txnid", payu.optString("bank_ref_num"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Decision order: no data Uri or an empty txnid means cancelled, a data Uri or
                // status other than success means failed, and only success with a txnid sends the
                // confirmation.
                if (result.getData().getData() != null) {
                    if (result.getData().getData().toString().equalsIgnoreCase("success")) {
                        if (result.getData().getStringExtra("txnid") != null && !TextUtils.isEmpty(result.getData().getStringExtra("txnid"))) {
                            if (result.getData().getStringExtra("status").equalsIgnoreCase("success")) {

                                // PayU confirmation payload: session identity plus the merchant
                                // and bank transaction ids, with payment_from and
                                // payu_payment_status fixed to the values below.
                                JsonObject jsonObject = new JsonObject();

                                jsonObject.addProperty("itgk_code", sessionHelper.getItgkCode());
                                jsonObject.addProperty("name", sessionHelper.getUserName());
                                jsonObject.addProperty("loggedin_id", sessionHelper.getLoggedInId());
                                jsonObject.addProperty("lot", sessionHelper.getLot());

                                jsonObject.addProperty("payment_from", "AadharUpdFeePayment");
                                jsonObject.addProperty("payu_merchant_txn_id", result.getData().getStringExtra("txnid"));
                                jsonObject.addProperty("payu_bank_txn_id", result.getData().getStringExtra("bank_txnid"));
                                jsonObject.addProperty("payu_payment_status", "1");

                                // The same JSON string goes as the second and fourth arguments,
                                // with the txnid between them and "payu" as the gateway name; the
                                // reply lands in the SUCCESS_PAYMENT branch of onSuccess.
                                liveDataBus.itgkCorrectionBeforeFinalExamStudentsSuccessPayment(sessionHelper.getItgkCode(), jsonObject.toString(),
                                        result.getData().getStringExtra("txnid"), jsonObject.toString(), "payu", true);
                            } else
                                showPaymentFailedDialog();
                        } else {
                            binding.getRoot().performClick();
                            AppUtils.showMessage(activity, "Payment Cancelled!");
                        }
                    } else
                        showPaymentFailedDialog();
                } else {
                    binding.getRoot().performClick();
                    AppUtils.showMessage(activity, "Payment Cancelled!");

                }
            } else if (result.getResultCode() == RESULT_CANCELED) {
                binding.getRoot().performClick();
                AppUtils.showMessage(activity, "Payment Cancelled!");
            } else if (result.getResultCode() == AppCompatActivity.RESULT_FIRST_USER) {

                // payment_id defaults to 1 when absent, so only an explicit 0 counts as a cancel;
                // a missing extra or any other id shows the failed dialog.
                if (result.getData().getLongExtra("payment_id", 1) == 0) {
                    binding.getRoot().performClick();
                    AppUtils.showMessage(activity, "Payment Cancelled!");
                } else
                    showPaymentFailedDialog();

            }

        });

    }

    public final void showPaymentFailedDialog() {

        // Not cancelable, so the user must press OK; dismissing does nothing more, leaving the
        // screen as it was for another try.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("Payment failed please try again.")
                .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> dialog.dismiss())
                .show();
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType type) {

        // The branches are separate ifs on type, so each reply runs only the block for its
        // ApiType. A reply failing JWTUtils.isValidRequest is dropped without a message in the
        // course, batch and event branches.
        if (type == ApiType.ITGK_GET_COURSE_LIST) {
            ResponseBean otpBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(otpBean.getData())) {
                ITGKCourseBean bean = JWTUtils.parseResponse(otpBean.getData(), ITGKCourseBean.class);
                // A null bean, null data or an empty list all end in the same no course message.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    courseList = bean.getData();
                    if (courseList != null && courseList.size() > 0) {
                        List<String> listRole = new ArrayList<String>();
                        for (int i = 0; i < courseList.size(); i++) {
                            // Names are added in list order, so dropdown position i matches
                            // courseList.get(i).
                            listRole.add(((ITGKCourseBean.DataClass) courseList.get(i)).getCourse_Name());
                        }
                        ArrayAdapter<String> courses
                                = new ArrayAdapter<>(activity,
                                android.R.layout.simple_list_item_1,
                                listRole);
                        binding.courseAutoComplete.setAdapter(courses);
                        binding.courseAutoComplete.setOnItemClickListener(new CourseBatchItemClickListener(this, 0));
                    } else {
                        AppUtils.showMessage(activity, "There is no course found!");
                    }
                } else {
                    AppUtils.showMessage(activity, "There is no course found!");
                }
            }
        }

        if (type == ApiType.ITGK_GET_BATCH_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                ITGKBatchBean batchBean = JWTUtils.parseResponse(bean.getData(), ITGKBatchBean.class);
                if (batchBean != null && batchBean.getData() != null && batchBean.getData().size() > 0) {
                    batchList = batchBean.getData();
                    // Reversed in place before the names are read, so the dropdown shows batches
                    // in reverse server order while position i still matches batchList.get(i).
                    Collections.reverse(batchList);
                    if (batchList != null && batchList.size() > 0) {
                        List<String> listRole = new ArrayList<String>();
                        for (int i = 0; i < batchList.size(); i++) {
                            listRole.add(((ITGKBatchBean.DataClass) batchList.get(i)).getBatch_Name());
                        }
                        ArrayAdapter<String> batch
                                = new ArrayAdapter<>(activity,
                                android.R.layout.simple_list_item_1,
                                listRole);
                        binding.batchAutoComplete.setAdapter(batch);
                        binding.batchAutoComplete.setOnItemClickListener(new CourseBatchItemClickListener(this, 1));
                    } else {
                        AppUtils.showMessage(activity, "There is no batch found!");
                    }
                } else {
                    AppUtils.showMessage(activity, "There is no batch found!");
                }
            }
        }

        if (type == ApiType.GET_ACTIVE_EVENT) {
            ResponseBean bean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                ITGKActiveEventBean eventBean = JWTUtils.parseResponse(bean.getData(), ITGKActiveEventBean.class);
                if (eventBean != null && eventBean.getData() != null && eventBean.getData().size() > 0) {
                    List<ITGKActiveEventBean.DataClass> dataClass = eventBean.getData();
                    boolean isPaymentLinkSet = false;
                    // Only the first event whose payment mode equals Online Payment, ignoring
                    // case, triggers the students request, and the loop stops there; if none
                    // matches, or the list is empty, the payment link message shows instead.
                    for (int _eventTime = 0; _eventTime < dataClass.size(); _eventTime++) {
                        if ((dataClass.get(_eventTime).getPayment_mode().equalsIgnoreCase("Online Payment"))) {
                            // Sends the course code and batch code at the chosen positions, with
                            // the fixed arguments "1", "0" and "20".
                            liveDataBus.itgkCorrectionBeforeFinalExamStudentsList(((ITGKCourseBean.DataClass) courseList.get(Integer.parseInt(selectedCoursePosition))).getCourse_Code(),
                                    ((ITGKBatchBean.DataClass) batchList.get(Integer.parseInt(selectedBatchPosition))).getBatch_Code(), "1", String.valueOf(0), String.valueOf(20), true);
                            isPaymentLinkSet = true;
                            break;
                        }
                    }
                    if (!isPaymentLinkSet)
                        AppUtils.showMessage(activity, "Payment link is not opened yet!");
                } else {
                    AppUtils.showMessage(activity, "Payment link is not opened yet!");
                }
            }
        }

        if (type == ApiType.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                ITGKCorrectionBeforeFinalExamStudentsBean learnerBean = JWTUtils.parseResponse(bean.getData(), ITGKCorrectionBeforeFinalExamStudentsBean.class);
                if (learnerBean != null && learnerBean.getData() != null && learnerBean.getData().size() > 0) {
                    // A non-empty list shows the list, fee chips and pay button before the adapter
                    // is set; an empty list or an invalid reply hides them and shows the no-data
                    // view.
                    setLoadingState(true);
                    List<ITGKCorrectionBeforeFinalExamStudentsBean.DataClass> studentsList = learnerBean.getData();
                    try {
                        binding.feeTypeGroup.setVisibility(View.VISIBLE);
                        binding.learnersRecyclerView.setAdapter(new LearnerPaymentAdapter(studentsList, position -> {
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showMessage(activity, "There is no learners found!");
                    setLoadingState(false);
                }
            } else {
                setLoadingState(false);
            }

        }

        if (type == ApiType.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_INITIATE_PAYMENT) {
            ResponseBean bean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                // isPayUPayment decides how the same reply is parsed: for PayU, the first entry of
                // a data list; for Razorpay, a single data object that must carry notes and
                // prefill.
                if (isPayUPayment) {
                    ITGKCorrectionBeforeFinalExamStudentsInitiateTransBean initPayBean = JWTUtils.parseResponse(bean.getData(), ITGKCorrectionBeforeFinalExamStudentsInitiateTransBean.class);
                    if (initPayBean != null && initPayBean.getData() != null && initPayBean.getData().size() > 0) {
                        ITGKCorrectionBeforeFinalExamStudentsInitiateTransBean.DataClass dataClass = initPayBean.getData().get(0);
                        Intent intent = new Intent(activity, ITGKPayUCommonActivity.class);
                        // The PayU transaction data joins session identity, the same payment_from
                        // value used in the confirmation payload, and the server's txnid, amount
                        // and rkcltxnsid.
                        intent.putExtra("DATA_KEY", AppUtils.buildPayUTransactionData(sessionHelper.getItgkCode(), sessionHelper.getUserName(), sessionHelper.getLoggedInId(), sessionHelper.getLot(), "AadharUpdFeePayment", dataClass.getTxnid()
                                , dataClass.getAmount(), dataClass.getRkcltxnsid()));
                        paymentLauncher.launch(intent);
                    } else {
                        AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    }
                } else {
                    ITGKRazorPayCommonInitiateTransBean initRazBean = JWTUtils.parseResponse(bean.getData(), ITGKRazorPayCommonInitiateTransBean.class);
                    if (initRazBean != null && initRazBean.getData() != null && initRazBean.getData().getNotes() != null && initRazBean.getData().getPrefill() != null) {

                        ITGKRazorPayCommonInitiateTransBean.DataClass dataClass = initRazBean.getData();
                        Intent intent = new Intent(activity, ITGKRazorPayCommonActivity.class);
                        RazorPayCommonBean razorPayCommonBean = AppUtils.buildRazorPayCommonBean(dataClass);

                        // The source tag travels to the Razorpay activity under DATA_KEY_TWO,
                        // beside the RazorPayCommonBean under DATA_KEY.
                        Bundle activityIntentBundle = AppUtils.buildRazorPayBundle(dataClass, "FROM_ITGK_CORRECTION_BEFORE_FINAL_EXAM_PAYMENT");

                        intent.putExtra("DATA_KEY", razorPayCommonBean);
                        intent.putExtra("DATA_KEY_TWO", activityIntentBundle);
                        paymentLauncher.launch(intent);
                    } else {
                        AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    }
                }
            } else {
                AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
            }
        }

        if (type == ApiType.ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_SUCCESS_PAYMENT) {
            ResponseBean bean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRReExamPaymentBean getPaymentBean = JWTUtils.parseResponse(bean.getData(), LNRReExamPaymentBean.class);
                if (getPaymentBean != null && getPaymentBean.getData() != null) {
                    // A confirmation counts as complete only with a non-empty transaction id:
                    // besides the toast, a non-cancelable dialog shows the id, and its OK button
                    // goes to ActivityClickListener with code 6. Every other case only shows the
                    // server message.
                    if (!TextUtils.isEmpty(getPaymentBean.getData().getTransaction_id())) {
                        AppUtils.showMessage(activity, bean.getMessage());
                        new AlertDialog.Builder(activity).setCancelable(false).setTitle(bean.getMessage())
                                .setMessage("Transaction id : " + getPaymentBean.getData().getTransaction_id())
                                .setPositiveButton(android.R.string.ok, new ActivityClickListener(this, 6)).show();
                    } else {
                        AppUtils.showMessage(activity, bean.getMessage());
                    }
                } else {
                    AppUtils.showMessage(activity, bean.getMessage());
                }
            } else {
                AppUtils.showMessage(activity, bean.getMessage());
            }
        }

    }

    /**
     * true shows the list, fee chips and pay button and hides the no-data view; false does the
     * reverse, so the four views always switch together.
     */
    public final void setLoadingState(boolean flag) {
        if (flag) {
            binding.learnersRecyclerView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
            binding.feeTypeGroup.setVisibility(View.VISIBLE);
            binding.payButton.setVisibility(View.VISIBLE);
        } else {
            binding.feeTypeGroup.setVisibility(View.GONE);
            binding.learnersRecyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
            binding.payButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(String failureResponse) {
        AppUtils.showMessage(activity, failureResponse);

        // Only this exact server message, ignoring case, clears the list adapter and switches to
        // the no-data view; other failures leave the current list on screen.
        if (failureResponse.equalsIgnoreCase("Payment for admission not enabled for this selected course and batch, please try after some time")) {
            binding.learnersRecyclerView.setAdapter(null);
            setLoadingState(false);
        }
        // CLEAR_TASK with NEW_TASK drops the whole current task, so back cannot return here after
        // the session is cleared.
        if (AppUtils.isSessionExpired(failureResponse)) {
            sessionHelper.clearSession();
            startActivity(new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish(); // back button
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
