/*
 * Lists ownership change payment GST invoices for a date range and downloads a chosen one as a
 * PDF. Tapping either date field opens a MaterialDatePicker, and its positive click goes to a
 * DatePickerCallback that carries the field type. The submit button needs text in both fields,
 * then requests the list with the two strings. onSuccess shows the parsed list through
 * ITGKOwnershipChangeReceiptAdapter or passes a download URL to PdfDownloader. onFailure shows the
 * error and, on an expired session, clears the session and restarts at HomeActivity.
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
import com.prinenor.adapters.itgk.learner_fee_receipt.ITGKOwnershipChangeReceiptAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKOwnershipChangeReceiptBean;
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

public class ITGKOwnershipReceiptActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int DEFAULT_POSITION = 0;
    public ActivityLnrPrintCorrectionDuplicateBinding binding;
    public ITGKOwnershipReceiptActivity activity;
    public SharedHelper progressHelper;
    public LiveDataBus liveDataBus;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * true drops the adapter and shows the no-data layout. false only swaps visibility, so callers
     * set the new adapter afterwards.
     */
    public final void setEmptyState(boolean state) {
        if (state) {
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setVisibility(View.GONE);
            binding.layoutNoData.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.layoutNoData.setVisibility(View.GONE);
        }
    }

    // type "1" picks the start date, anything else the end date
    public final void showDatePicker(String type) {
        // The constraints carry no bounds, so any date can be picked. The picker opens with
        // today's date in UTC milliseconds selected.
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setCalendarConstraints(constraintsBuilder.build());
        long today = MaterialDatePicker.todayInUtcMilliseconds();
        builder.setTitleText(type.equalsIgnoreCase("1") ? "Select start date" : "Select end date");
        builder.setSelection(today);
        MaterialDatePicker<Long> materialDatePicker = builder.build();
        // Only the positive button is handled, so cancelling the picker leaves the field
        // unchanged.
        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        // The callback gets this activity, the type string and 6.
        materialDatePicker.addOnPositiveButtonClickListener(new DatePickerCallback(this, type, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_print_correction_duplicate);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle("Ownership Change Payment GST Invoice");
        progressHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        // Neither date field opens a keyboard or takes focus on touch, so their text can only be
        // set by code such as the picker callback.
        binding.etStartDate.setFocusableInTouchMode(false);
        binding.etStartDate.setInputType(InputType.TYPE_NULL);
        binding.etEndDate.setFocusableInTouchMode(false);
        binding.etEndDate.setInputType(InputType.TYPE_NULL);

        // The start date is checked before the end date. Both are sent exactly as the fields show
        // them, and nothing here compares them, so their order is not enforced.
        binding.btnSubmit.setOnClickListener(v -> {
            if (binding.etStartDate.getText().toString().isEmpty()) {
                AppUtils.showToast(activity, "Please select start date");
            } else if (binding.etEndDate.getText().toString().isEmpty()) {
                AppUtils.showToast(activity, "Please select end date");
            } else {
                // "" + keeps each argument a String; both have already been checked as non-empty.
                liveDataBus.itgkOwnershipChangePaymentReceiptList("" + binding.etStartDate.getText().toString(),
                        "" + binding.etEndDate.getText().toString(), true);
            }
        });

        // Each tap opens a fresh picker preset to today, whatever the field already holds.
        binding.etStartDate.setOnClickListener(v -> {
            showDatePicker("1");
        });

        binding.etEndDate.setOnClickListener(v -> {
            showDatePicker("2");
        });

    }

    @Override
    public void onFailure(String errorResponse) {
        AppUtils.showToast(activity, errorResponse);
        if (AppUtils.isSessionExpired(errorResponse)) {
            progressHelper.clearSession();
            Intent refresh = new Intent(activity, HomeActivity.class);
            // The flags empty the back stack so that only HomeActivity remains after logout.
            refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(refresh);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes this activity; every other item goes to the superclass.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // The data is checked with JWTUtils.isValidRequest and parsed; a null bean, a null list or
        // an empty list shows a toast and the no-data layout.
        if (apiType == ApiType.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKOwnershipChangeReceiptBean itgkOwnershipChangeReceiptBean = JWTUtils.parseResponse(responseBean.getData(), ITGKOwnershipChangeReceiptBean.class);
                if (itgkOwnershipChangeReceiptBean != null && !(itgkOwnershipChangeReceiptBean.getData() == null) && !(itgkOwnershipChangeReceiptBean.getData().size() <= 0)) {
                    List<ITGKOwnershipChangeReceiptBean.DataClass> dataList = itgkOwnershipChangeReceiptBean.getData();
                    // An exception while building the adapter falls back to the no-data layout.
                    try {
                        setEmptyState(false);
                        // The adapter gets an ActivityResultHandler built with this activity and
                        // 3.
                        binding.recyclerView.setAdapter(new ITGKOwnershipChangeReceiptAdapter(dataList, new ActivityResultHandler(this, 3)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setEmptyState(true);
                    }
                } else {
                    AppUtils.showToast(activity, "There is no data found!");
                    setEmptyState(true);
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
                setEmptyState(true);
            }
        }

        // The raw response data is used directly as the PDF URL, with no JWT check. A null bean
        // shows a fixed message, and empty data shows the server's message.
        if (apiType == ApiType.ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_DOWNLOAD) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (responseBean == null || TextUtils.isEmpty(responseBean.getData())) {
                AppUtils.showToast(activity, responseBean == null ? "There is no data found!" : responseBean.getMessage());
            } else {
                PdfDownloader.downloadPdf(activity, responseBean.getData(), AppUtils.getFileName(responseBean.getData()));
            }
        }
    }

}
