/*
 * Lets the learner choose a start date and an end date, and lists correction and duplicate
 * certificate invoices on a "Download Invoice" screen. The two date fields accept taps only, and
 * FieldClickListener handles them with codes 1 and 2 and the submit button with code 0.
 * showDatePicker builds a MaterialDatePicker whose confirmed date goes to DatePickerListener. An
 * LNR_CORRECTION_DUPLICATE_INVOICE response from LiveDataBus fills a
 * CorrectionDuplicateInvoiceAdapter, or shows the empty-state layout and the server message when
 * there are no rows. Failures show the error and, on an expired session, clear it and open
 * HomeActivity.
 */
package com.prinenor.activities.learner.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.adapters.learner.others.CorrectionDuplicateInvoiceAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.others.LNRCorrectionDuplicateInvoiceBean;
import com.prinenor.databinding.ActivityLnrPrintCorrectionDuplicateBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class LearnerPrintCorrectionDuplicateActivity extends AppCompatActivity implements LiveDataEvents {

    public LearnerPrintCorrectionDuplicateActivity activity;
    public ActivityLnrPrintCorrectionDuplicateBinding binding;
    public LiveDataBus liveDataBus;
    public LnrSharedHelper sessionManager;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_print_correction_duplicate);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Download Invoice");

        sessionManager = new LnrSharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        // Both date fields accept taps only: with no focus in touch mode and TYPE_NULL the
        // keyboard stays closed, so their text can be set only from code.
        binding.etStartDate.setFocusableInTouchMode(false);
        binding.etStartDate.setInputType(InputType.TYPE_NULL);

        binding.etEndDate.setFocusableInTouchMode(false);
        binding.etEndDate.setInputType(InputType.TYPE_NULL);

        // the second argument selects which field's action the listener performs
        binding.btnSubmit.setOnClickListener(new FieldClickListener(this, 0));
        binding.etStartDate.setOnClickListener(new FieldClickListener(this, 1));
        binding.etEndDate.setOnClickListener(new FieldClickListener(this, 2));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSuccess(LiveDataBean responseBean, ApiType api) {
        if (api == ApiType.LNR_CORRECTION_DUPLICATE_INVOICE) {
            ResponseBean bean = (ResponseBean) responseBean;
            // A body that fails isValidRequest leaves the screen unchanged and shows no message.
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRCorrectionDuplicateInvoiceBean lnrLearnerListBean = JWTUtils.parseResponse(bean.getData(), LNRCorrectionDuplicateInvoiceBean.class);
                // Every level must be present: the bean, its data object and a non-empty data
                // list. If any level is missing or empty, the empty-state layout and the server
                // message are shown.
                if (lnrLearnerListBean != null && lnrLearnerListBean.getData() != null && lnrLearnerListBean.getData().getDataList() != null && lnrLearnerListBean.getData().getDataList().size() > 0) {
                    setContentVisible(true);
                    List<LNRCorrectionDuplicateInvoiceBean.DataClass.DataListClass> data = lnrLearnerListBean.getData().getDataList();

                    // The adapter is created fresh on each response, with an ActivityResultHandler
                    // bound to this activity and code 25.
                    CorrectionDuplicateInvoiceAdapter lnrLearnerDievryList = new CorrectionDuplicateInvoiceAdapter(data, new ActivityResultHandler(this, 25));
                    binding.recyclerView.setAdapter(lnrLearnerDievryList);
                } else {
                    setContentVisible(false);
                    AppUtils.showMessage(activity, bean.getMessage());

                }
            }
        }
    }

    @Override
    public void onFailure(String error) {

        AppUtils.showMessage(activity, error);
        // An expired session clears the stored session and opens HomeActivity as the root of a new
        // task cleared of earlier activities.
        if (AppUtils.isSessionExpired(error)) {
            sessionManager.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showDatePicker(String type) {
        MaterialDatePicker.Builder<Long> datePickerBuilder = MaterialDatePicker.Builder.datePicker();
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // The constraints builder is left at its defaults, so any date in the picker's default
        // range can be chosen and the start date is not tied to the end date.
        datePickerBuilder.setCalendarConstraints(constraintsBuilder.build());
        long todayInUtcMilliseconds = MaterialDatePicker.todayInUtcMilliseconds();
        // Type "1" means the start date. Any other value, including "2", is titled as the end
        // date.
        String title = type.equalsIgnoreCase("1") ? "Select start date" : "Select end date";
        datePickerBuilder.setTitleText(title);
        // Today is preselected as UTC milliseconds, the selection format MaterialDatePicker uses.
        datePickerBuilder.setSelection(todayInUtcMilliseconds);
        MaterialDatePicker<Long> datePicker = datePickerBuilder.build();
        datePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        // The listener is given the type and the picker itself, so it can read the confirmed
        // selection for the matching field.
        datePicker.addOnPositiveButtonClickListener(new DatePickerListener(this, type, datePicker));
    }

    /**
     * Toggles the invoice list and the empty-state layout so that exactly one of them is visible.
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
