/*
 * Shows a batch's applicants as rows on top of RowListAdapter, which owns the item list, the row
 * and footer view types and the footer count. This class supplies the row layout in inflateRow,
 * fills it in bindRow, and sets footerShown from hasMore so the base adds a progress row while
 * more pages may come. Clicks are wired here rather than in the base, so the listener gets the
 * applicant object.
 */
package com.prinenor.adapters.itgk.wcd;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenor.adapters.learner.RowListAdapter;
import com.prinenor.beans.itgk.wcd.ITGKWcdApplicantReportingBean;
import com.prinenor.databinding.LayoutItgkWcdReportingBinding;

import java.util.List;

/**
 * The WCD applicants of a batch, one row each (name, learner code, father's name, mobile,
 * category, whether reported), and a loading row at the end while hasMore is set. A tap hands the
 * applicant to the listener.
 */
public class ApplicantListAdapter extends RowListAdapter<ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData, LayoutItgkWcdReportingBinding> {

    public interface ItemClickListener {
        void onItemClick(ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData applicant);
    }

    /**
     * The same list handed to the base class, kept here so the host can append pages to it.
     */
    public final List<ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData> items;
    public final ItemClickListener listener;
    /**
     * True by default, so the loading row shows until the host clears it after the last page.
     */
    public boolean hasMore = true;

    public ApplicantListAdapter(List<ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData> items, ItemClickListener listener) {
        // Passing no listener to the base stops it from wiring a position click that would compete
        // with the one set in bindRow.
        super(items, null);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected LayoutItgkWcdReportingBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutItgkWcdReportingBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutItgkWcdReportingBinding binding, ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData applicant) {
        binding.tvName.setText(applicant.getOasisAdmissionName());
        binding.tvLearnerCode.setText("Learner Code : " + applicant.getOasisAdmissionLearnerCode());
        binding.tvFatherName.setText("Father's Name : " + applicant.getOasisAdmissionFname());
        binding.tvMobile.setText("Mobile : " + applicant.getOasisAdmissionMobile());
        binding.tvCategory.setText("Category : " + applicant.getCategoryName());
        // Only the exact string "1" counts as reported; any other value, null included, shows "Not
        // reported".
        binding.tvStatus.setText("1".equals(applicant.getIsReported()) ? "Reported" : "Not reported");
        binding.getRoot().setOnClickListener(v -> listener.onItemClick(applicant));
    }

    @Override
    protected boolean footerShown() {
        // Read by the base's getItemCount each time, so changing hasMore takes effect after the
        // next notify.
        return hasMore;
    }
}
