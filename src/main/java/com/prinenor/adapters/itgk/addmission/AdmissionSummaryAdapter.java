/*
 * Binds admitted learners into a RecyclerView from a public list field that the host may replace
 * or refill. getItemCount and onBindViewHolder read that field each time, so the host must notify
 * the adapter after any change.
 */
package com.prinenor.adapters.itgk.addmission;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.admission.ITGKAddmissionSummaryListBean;
import com.prinenor.databinding.LayoutItgkLnrAddmissionSummaryViewBinding;

import java.util.ArrayList;
import java.util.List;

/** The learners admitted in the picked course and batch: one card per learner, with the fee status. */
public class AdmissionSummaryAdapter extends RecyclerView.Adapter<AdmissionSummaryAdapter.Holder> {

    /**
     * Starts empty rather than null, so the adapter can be attached before data arrives. If the
     * host later assigns null, getItemCount treats it as zero rows.
     */
    public List<ITGKAddmissionSummaryListBean.Datum> dataList = new ArrayList<>();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutItgkLnrAddmissionSummaryViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ITGKAddmissionSummaryListBean.Datum learner = dataList.get(position);
        holder.binding.tvLearnerName.setText(learner.getAdmissionName());
        holder.binding.tvLearnerCode.setText("Learner Code : " + learner.getAdmissionLearnerCode());
        holder.binding.tvFatherName.setText("Father Name : " + learner.getAdmissionFname());
        holder.binding.tvDob.setText("DOB : " + learner.getAdmissionDob());
        holder.binding.tvMobile.setText("Mobile : " + learner.getAdmissionMobile());
        // The fee shows "Paid" only when the status is exactly "1"; null, "0" or anything else
        // shows "Not Paid". Writing "1".equals avoids a null dereference.
        holder.binding.tvPaymentStatus.setText("Fee : " + ("1".equals(learner.getPaymentStatus()) ? "Paid" : "Not Paid"));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutItgkLnrAddmissionSummaryViewBinding binding;

        Holder(LayoutItgkLnrAddmissionSummaryViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
