/*
 * Lets a centre pick a course and a batch, load the learners whose course fee is due, and, once
 * the confirm box is ticked, pay through PayU or Razorpay. The course list is requested in
 * onCreate. Its reply fills the course dropdown, and the replies for batches, learners, payment
 * start and payment reports all return through onSuccess, keyed by ApiType. selectedCourseIndex
 * and selectedBatchIndex are kept as strings and parsed back into positions in courseList and
 * batchList when the PayU screen opens, so both lists must be loaded and both picks made first.
 * amount and the admission fields are read when a gateway opens and when a PayU success is
 * reported.
 */
package com.prinenor.activities.channel_partner.itgk.fee_payment;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.fee_payment.AdmissionStudentsAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.fee_payment.ITGKAdmissionStudentsBean;
import com.prinenor.beans.learner.others.LNRInitiateReExamPaymentBean;
import com.prinenor.beans.learner.others.LNRReExamPaymentBean;
import com.prinenor.databinding.ItgkRatingByLearnersBinding;
import com.prinenor.payu.PayUPaymentActivity;
import com.prinenor.razorpay.RazorPayPaymentActivity;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ITGKLearnerCourseFeePayment extends AppCompatActivity implements LiveDataEvents {

    public static final int DEFAULT_CODE = 0;
    /**
     * Both flags start false. A payment-start reply opens a gateway only for a flag that is true.
     */
    public boolean payUEnabled = false;
    public boolean razorPayEnabled = false;
    public ItgkRatingByLearnersBinding binding;
    public ITGKLearnerCourseFeePayment activity;
    public SharedHelper sessionManager;
    public LiveDataBus liveDataBus;
    /**
     * amount is sent to both gateways as String.valueOf(amount), so 1500 becomes "1500". It stays
     * 0 unless something assigns it, and as an int it can't carry a fraction.
     */
    public int amount = 0;
    public int feeTotal = 0;
    /**
     * The admission strings start empty rather than null, so the Razorpay extras and the PayU
     * success report always carry strings.
     */
    public String learnerCode = "", admissionCode = "", admissionCourse = "", admissionBatch = "";
    /**
     * Dropdown positions are held as strings. Integer.parseInt turns them back into list indexes,
     * and a null value there throws NumberFormatException.
     */
    public String selectedCourseIndex, selectedBatchIndex;
    /**
     * These are raw lists. Each element is cast to ITGKCourseBean.DataClass or
     * ITGKBatchBean.DataClass when read, and the order matches the dropdown rows.
     */
    public List courseList, batchList;
    public ActivityResultLauncher<Intent> paymentLauncher;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Routes this screen's view inflation through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The dialog can't be dismissed by Back or by an outside tap; only OK closes it.
     */
    public final void showPaymentFailedDialog() {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("Payment failed please try again.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).show();

    }

    /**
     * Switches between two states: list, confirm box and pay button shown, or only the empty view.
     */
    public final void setContentVisible(boolean isAvailable) {
        if (isAvailable) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.confirmCheckBox.setVisibility(View.VISIBLE);
            binding.payButton.setVisibility(View.VISIBLE);
        } else {
            binding.confirmCheckBox.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.payButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_rating_by_learners);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Learner Course Fee Payment");

        sessionManager = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        binding.courseLayout.setClickable(true);
        binding.courseLayout.setFocusable(false);
        // TYPE_NULL on both dropdowns keeps the keyboard away, so course and batch can only be
        // picked, never typed.
        binding.courseDropdown.setInputType(InputType.TYPE_NULL);
        binding.courseDropdown.setFocusableInTouchMode(false);

        binding.batchLayout.setClickable(true);
        binding.batchLayout.setFocusable(false);
        binding.batchDropdown.setInputType(InputType.TYPE_NULL);
        binding.batchDropdown.setFocusableInTouchMode(false);

        // Called after the bus is created, so the reply reaches onSuccess under
        // ITGK_GET_COURSE_LIST and fills the course dropdown.
        liveDataBus.itgkGetCourseList(true);

        binding.searchButton.setOnClickListener(new PaymentButtonListener(this, 0));
        // The learners' fees can be paid once the centre confirms the list.
        binding.confirmCheckBox.setOnCheckedChangeListener((button, isChecked) -> binding.payButton.setEnabled(isChecked));

        binding.payButton.setOnClickListener(new PaymentButtonListener(this, 1));

        // Registered inside onCreate because activity-result launchers must be registered before
        // the activity is started.
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A non-OK result or a missing Intent counts as a cancellation, and nothing is
            // reported.
            if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                AppUtils.showMessage(activity, "Payment Cancelled!");
                return;
            }
            // Razorpay's ids go to the server as the gateway screen built them; PayU's answer is
            // reported only when it says the payment succeeded.
            if ("PAYMENT_TYPE_RAZORPAY".equals(data.getStringExtra("paymentMethod"))) {
                liveDataBus.itgkLearnerAdmissionPaymentSuccessRazorPay(data.getStringExtra("razorPayData"), true);
                return;
            }
            String payuResponse = data.getStringExtra("payu_response");
            // status starts as "". If the response doesn't parse, it stays "", the check below
            // fails, and the failure dialog is shown.
            String status = "";
            try {
                status = new JSONObject(payuResponse).optString("status");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (status.equalsIgnoreCase("success")) {
                // The PayU report sends the learner and admission fields held by this activity,
                // the raw PayU response and the gateway's transactionIdRkcl.
                liveDataBus.itgkLearnerAdmissionPaymentSuccess(learnerCode, admissionCode, admissionCourse, admissionBatch,
                        payuResponse, data.getStringExtra("transactionIdRkcl"), true);
            } else {
                showPaymentFailedDialog();
            }
        });
    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(activity, message);
        // The message is compared word for word, ignoring case. On a match, the old adapter is
        // removed so a previous learner list isn't left behind the empty view.
        if (message.equalsIgnoreCase("Payment for admission not enabled for this selected course and batch, please try after some time")) {
            binding.recyclerView.setAdapter(null);
            setContentVisible(false);
        }
        // On an expired session, the stored session is cleared. HomeActivity then starts in a new
        // task with the back stack cleared.
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            startActivity(new Intent(activity, HomeActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow only finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType requestCode) {
        // Course names are added in list order, so dropdown row i stands for courseList.get(i). If
        // the reply fails validation, nothing is shown.
        if (requestCode == ApiType.ITGK_GET_COURSE_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKCourseBean itgkCourseBean = JWTUtils.parseResponse(responseBean.getData(), ITGKCourseBean.class);
                if (itgkCourseBean != null && itgkCourseBean.getData() != null && itgkCourseBean.getData().size() > 0) {
                    courseList = itgkCourseBean.getData();
                    if (courseList != null && courseList.size() > 0) {
                        List<String> courseNameList = new ArrayList<>();
                        for (int i = 0; i < courseList.size(); i++) {
                            courseNameList.add(((ITGKCourseBean.DataClass) courseList.get(i)).getCourse_Name());
                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, courseNameList);
                        binding.courseDropdown.setAdapter(arrayAdapter);
                        // The course and batch dropdowns share CourseItemClickListener, built with
                        // 0 for course and 1 for batch.
                        binding.courseDropdown.setOnItemClickListener(new CourseItemClickListener(this, 0));
                    } else {
                        AppUtils.showMessage(activity, "There is no course found!");
                    }
                } else {
                    AppUtils.showMessage(activity, "There is no course found!");
                }
            }
        }

        if (requestCode == ApiType.ITGK_GET_BATCH_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBatchBean itgkBatchBean = JWTUtils.parseResponse(responseBean.getData(), ITGKBatchBean.class);
                if (itgkBatchBean != null && itgkBatchBean.getData() != null && itgkBatchBean.getData().size() > 0) {
                    batchList = itgkBatchBean.getData();
                    // The batch list is reversed in place before the names are built, so rows and
                    // batchList stay aligned. For example, a reply of B1, B2, B3 shows B3, B2, B1,
                    // and picking row 0 means B3.
                    Collections.reverse(batchList);
                    if (batchList != null && batchList.size() > 0) {
                        List<String> batchNameList = new ArrayList<>();
                        for (int i = 0; i < batchList.size(); i++) {
                            batchNameList.add(((ITGKBatchBean.DataClass) batchList.get(i)).getBatch_Name());
                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, batchNameList);
                        binding.batchDropdown.setAdapter(arrayAdapter);
                        binding.batchDropdown.setOnItemClickListener(new CourseItemClickListener(this, 1));
                    } else {
                        AppUtils.showMessage(activity, "There is no batch found!");
                    }
                } else {
                    AppUtils.showMessage(activity, "There is no batch found!");
                }
            }
        }

        if (requestCode == ApiType.ITGK_COURSE_FEE_PAYMENT_STUDENT_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKAdmissionStudentsBean admissionStudentsBean = JWTUtils.parseResponse(responseBean.getData(), ITGKAdmissionStudentsBean.class);
                // The list is shown only for a non-null bean whose data has at least one entry.
                // Otherwise a message appears and the empty view replaces the list.
                if (admissionStudentsBean != null && admissionStudentsBean.getData() != null && admissionStudentsBean.getData().size() > 0) {
                    setContentVisible(true);
                    List<ITGKAdmissionStudentsBean.DataClass> courseStudents = admissionStudentsBean.getData();
                    // If building the adapter throws, the exception is only printed. The list area
                    // stays visible but keeps its earlier adapter, if any.
                    try {
                        binding.confirmCheckBox.setVisibility(View.VISIBLE);
                        binding.recyclerView.setAdapter(new AdmissionStudentsAdapter(courseStudents, position -> {
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showMessage(activity, "There is no learners found!");
                    setContentVisible(false);
                }
            } else {
                // When the reply fails validation, the empty view is shown without any message.
                setContentVisible(false);
            }
        }

        if (requestCode == ApiType.ITGK_INITIATE_PAYMENT_FOR_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRInitiateReExamPaymentBean lnrInitiateReExamPaymentBean = JWTUtils.parseResponse(responseBean.getData(), LNRInitiateReExamPaymentBean.class);
                // The amount comes from this activity's field, not from the reply. The reply
                // supplies the product info and both transaction ids.
                if (lnrInitiateReExamPaymentBean != null && lnrInitiateReExamPaymentBean.getData() != null) {
                    if (payUEnabled) {
                        Intent intentPayment = new Intent(activity, PayUPaymentActivity.class);
                        intentPayment.putExtra("title", "Admission Payment");
                        intentPayment.putExtra("amount", String.valueOf(amount));
                        intentPayment.putExtra("productInfo", lnrInitiateReExamPaymentBean.getData().getPay_Tran_ProdInfo());
                        intentPayment.putExtra("transactionId", lnrInitiateReExamPaymentBean.getData().getTransactionId());
                        intentPayment.putExtra("transactionId_rkcl", lnrInitiateReExamPaymentBean.getData().getTransactionId_rkcl());
                        intentPayment.putExtra("fullName", sessionManager.getFullName());
                        intentPayment.putExtra("emailAddress", sessionManager.getEmailAddress());
                        intentPayment.putExtra("mobileNumber", sessionManager.getMobileNumber());
                        // The stored string index is parsed back into a list position; for
                        // example, "2" reads courseList.get(2). batchList here is the reversed
                        // list, matching the dropdown rows.
                        intentPayment.putExtra("course_code", ((ITGKCourseBean.DataClass) courseList.get(Integer.parseInt(selectedCourseIndex))).getCourse_Code());
                        intentPayment.putExtra("batch_code", ((ITGKBatchBean.DataClass) batchList.get(Integer.parseInt(selectedBatchIndex))).getBatch_Code());
                        intentPayment.putExtra("itgk_code", sessionManager.getItgkCode());
                        paymentLauncher.launch(intentPayment);
                    }

                    // Razorpay receives the whole reply data plus the admission fields.
                    // learnerCode goes under two keys, Admission_LearnerCode and LearnerCode.
                    if (razorPayEnabled) {
                        Intent intentPayment = new Intent(activity, RazorPayPaymentActivity.class);
                        intentPayment.putExtra("title", "Admission Payment");
                        intentPayment.putExtra("FROM", "FROM_ITGK_COURSE_FEE_PAYMENT");
                        intentPayment.putExtra("amount", String.valueOf(amount));
                        intentPayment.putExtra("productInfo", lnrInitiateReExamPaymentBean.getData().getPay_Tran_ProdInfo());
                        intentPayment.putExtra("transactionId", lnrInitiateReExamPaymentBean.getData().getTransactionId());
                        intentPayment.putExtra("transactionId_rkcl", lnrInitiateReExamPaymentBean.getData().getTransactionId_rkcl());
                        intentPayment.putExtra("fullName", sessionManager.getFullName());
                        intentPayment.putExtra("emailAddress", sessionManager.getEmailAddress());
                        intentPayment.putExtra("mobileNumber", sessionManager.getMobileNumber());
                        intentPayment.putExtra("razor_pay_data", lnrInitiateReExamPaymentBean.getData());
                        intentPayment.putExtra("Admission_LearnerCode", learnerCode);
                        intentPayment.putExtra("Admission_Course", admissionCourse);
                        intentPayment.putExtra("Admission_Batch", admissionBatch);
                        intentPayment.putExtra("Admission_Code", admissionCode);
                        intentPayment.putExtra("LearnerCode", learnerCode);
                        intentPayment.putExtra("txnid", lnrInitiateReExamPaymentBean.getData().getTransactionId());
                        paymentLauncher.launch(intentPayment);
                    }
                } else {
                    // A validated reply without data shows the generic error string. A reply that
                    // fails validation shows nothing.
                    AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                }
            }
        }

        // PayU success report. A dialog appears only when the server returns a non-empty
        // transaction id; otherwise only the server's message is shown.
        if (requestCode == ApiType.ITGK_LEARNER_ADMISSION_PAYMENT_SUCCESS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentBean lnrReExamPaymentBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                if (lnrReExamPaymentBean != null && lnrReExamPaymentBean.getData() != null && !TextUtils.isEmpty(lnrReExamPaymentBean.getData().getTransaction_id())) {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                    // The dialog can't be cancelled, so its OK listener is the only way out. That
                    // listener is built with 0 here and with 1 on the Razorpay path.
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(responseBean.getMessage())
                            .setMessage("Transaction id : " + lnrReExamPaymentBean.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok,
                                    new LearnerTransactionDialogListener(this, 0)).show();

                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            } else {
                AppUtils.showMessage(activity, responseBean.getMessage());
            }
        }

        // Razorpay success report. It is handled like the PayU report, but the dialog listener is
        // built with 1.
        if (requestCode == ApiType.ITGK_LEARNER_ADMISSION_PAYMENT_SUCCESS_RAZOR_PAY) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRReExamPaymentBean lnrReExamPaymentBean = JWTUtils.parseResponse(responseBean.getData(), LNRReExamPaymentBean.class);
                if (lnrReExamPaymentBean != null && lnrReExamPaymentBean.getData() != null && !TextUtils.isEmpty(lnrReExamPaymentBean.getData().getTransaction_id())) {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setTitle(responseBean.getMessage())
                            .setMessage("Transaction id : " + lnrReExamPaymentBean.getData().getTransaction_id())
                            .setPositiveButton(android.R.string.ok,
                                    new LearnerTransactionDialogListener(this, 1)).show();

                } else {
                    AppUtils.showMessage(activity, responseBean.getMessage());
                }
            } else {
                AppUtils.showMessage(activity, responseBean.getMessage());
            }
        }
    }
}
