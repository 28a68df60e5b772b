/*
 * Shows correction/duplicate invoices issued before the final exam for a date range the user
 * picks, and saves a tapped invoice as a PDF. The two date fields accept no typing and open a
 * Material date picker whose callback receives the choice. Server replies arrive through the
 * LiveDataEvents methods: onSuccess fills or empties the list for list replies and starts a PDF
 * download for download replies, and onFailure shows the error and, for an expired session, clears
 * the session and returns to HomeActivity. setEmptyState keeps the list and the no-data text
 * mutually visible.
 */
package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.DatePickerCallback;
import com.prinenor.adapters.itgk.learner_fee_receipt.CorrectionDuplicateInvoiceAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKCorrectionDuplicateInvoiceBean;
import com.prinenor.databinding.ActivityLnrPrintCorrectionDuplicateBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.PdfDownloader;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * Binding for the shared print correction/duplicate layout; each view here is reached through
     * it, so nothing may touch views before onCreate assigns it.
     */
    public ActivityLnrPrintCorrectionDuplicateBinding binding;

    public ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity activity;

    public SharedHelper sessionManager;

    public LiveDataBus liveDataBus;

    public static final int INITIAL_INDEX = 0;

    @Override
    public final void attachBaseContext(Context context) {
        // ViewPump must wrap the context before super so its interceptors see the views inflated
        // for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation and setContentView happen together here; the binding fields are null until
        // then.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_print_correction_duplicate);
        // Stored as the Context handed to messages, the session helper, the bus and the PDF
        // downloader.
        activity = ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Correction/Duplicate Before Final Exam Invoice");
        sessionManager = new SharedHelper(activity);
        // The second argument is this activity as LiveDataEvents, whose onSuccess and onFailure
        // below take the bus's replies.
        liveDataBus = new LiveDataBus(activity, this);

        // Turning off touch-mode focus makes the first tap a click that opens the picker, and
        // TYPE_NULL keeps the keyboard away, so dates cannot be typed.
        binding.etStartDate.setFocusableInTouchMode(false);
        binding.etStartDate.setInputType(InputType.TYPE_NULL);

        binding.etEndDate.setFocusableInTouchMode(false);
        binding.etEndDate.setInputType(InputType.TYPE_NULL);

        // Submit is handled by a separate listener that receives this activity.
        binding.btnSubmit.setOnClickListener(new BeforeFinalExamReceiptClickListener(this, 0));

        // The start field passes "1" and the end field "2"; the picker treats anything but "1" as
        // the end date.
        binding.etStartDate.setOnClickListener(v -> showDatePicker("1"));

        binding.etEndDate.setOnClickListener(v -> showDatePicker("2"));

    }//..end of onCreate()..//

    /**
     * Shows a one-date picker titled for the start or end field and forwards type to the callback
     * that handles the picked value.
     */
    public final void showDatePicker(String type) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // Default constraints, so the calendar sets no earliest or latest date.
        builder.setCalendarConstraints(new CalendarConstraints.Builder().build());

        //Get the current date in milliseconds
        long today = MaterialDatePicker.todayInUtcMilliseconds();

        String title = "";
        if (type.equalsIgnoreCase("1")) {
            title = "Select start date";
        } else {
            title = "Select end date";
        }

        builder.setTitleText(title);
        // Today in UTC milliseconds is preselected, matching the Long selection the picker
        // returns.
        builder.setSelection(today);

        final MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");

        // Registered after show, which still catches the later positive click; the callback gets
        // this activity, the type and the number 3 used by this screen.
        materialDatePicker.addOnPositiveButtonClickListener(new DatePickerCallback(this, type, 3));
    }

    @Override
    public final void onFailure(String error) {
        // The error is always shown first; an expired session additionally clears stored data and
        // navigates away.
        AppUtils.showMessage(activity, error);

        if (AppUtils.isSessionExpired(error)) {
            sessionManager.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            // NEW_TASK is required for CLEAR_TASK to take effect; together they drop this task's
            // screens, so Back does not lead back here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void onSuccess(LiveDataBean response, ApiType apiType) {
        // List and download replies are checked by two independent ifs; other ApiType values fall
        // through untouched.
        if (apiType == ApiType.ITGK_CORRECTION_DUPLICATE_INVOICE_BEFORE_FINAL_EXAM_LIST) {
            ResponseBean responseBean = (ResponseBean) response;
            // An invalid payload skips parsing, shows the server's message and clears the list.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKCorrectionDuplicateInvoiceBean bean = JWTUtils.parseResponse(responseBean.getData(), ITGKCorrectionDuplicateInvoiceBean.class);
                // Null bean, null list and empty list all end in the no-data message, so the
                // adapter is only built for at least one row.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    List<ITGKCorrectionDuplicateInvoiceBean.DataClass> list = bean.getData();
                    try {
                        // The list is made visible before the adapter is created so a failure in
                        // the adapter code lands in the catch, which restores the empty view.
                        setEmptyState(false);
                        // true is the adapter's flag for this screen, where the plain
                        // correction/duplicate screen passes false; a tap downloads by the row's
                        // cid and coursecode, both read from the same list the adapter shows.
                        CorrectionDuplicateInvoiceAdapter adapter = new CorrectionDuplicateInvoiceAdapter(list, true, position -> liveDataBus.itgkCorrectionDuplicateInvoiceBeforeFinalExamDownload(list.get(position).getCid(), list.get(position).getCoursecode(), true));
                        binding.rvList.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        setEmptyState(true);
                    }
                } else {
                    AppUtils.showMessage(activity, "There is no data found!");
                    setEmptyState(true);
                }
            } else {
                AppUtils.showMessage(activity, responseBean.getMessage());
                setEmptyState(true);
            }
        }
        if (apiType == ApiType.ITGK_CORRECTION_DUPLICATE_INVOICE_BEFORE_FINAL_EXAM_DOWNLOAD) {
            ResponseBean responseBean = (ResponseBean) response;
            // A non-empty data string is both the download source and, through
            // AppUtils.getFileName, the name the file is saved under.
            if (responseBean != null && !TextUtils.isEmpty(responseBean.getData())) {
                PdfDownloader.downloadPdf(activity, responseBean.getData(), AppUtils.getFileName(responseBean.getData()));
            } else {
                AppUtils.showMessage(activity, responseBean.getMessage());
            }
        }
    }

    /**
     * Emptying also removes the adapter so the old rows are released; showing only swaps
     * visibility and expects the caller to set the adapter.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            binding.rvList.setAdapter(null);
            binding.rvList.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            binding.rvList.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow enabled in onCreate finishes this screen and reports the event handled;
        // other items go to super.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
