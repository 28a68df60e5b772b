/*
 * Turns a list of re-exam applicant records into rows for a RecyclerView. onBindViewHolder writes
 * the learner's details, applied flag and payment status, shows the Apply button only until the
 * record says it was applied, and passes the record to the listener on Apply. The list is held by
 * reference, so the caller notifies the adapter after changing it.
 */
package com.prinenor.adapters.learner.others;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.learner.others.LNRReExamApplicationBean;
import com.prinenor.databinding.LayoutLnrReExamApplicationBinding;

import java.util.List;

/**
 * The learner as an applicant of a re-exam event (LearnerReExamActivity): name, code, father's
 * name, course, batch, whether applied and the payment status; Apply (shown until applied) hands
 * the row to the listener.
 */
public class LNRReExamApplicationAdapter extends RecyclerView.Adapter<LNRReExamApplicationAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onApplyClick(LNRReExamApplicationBean.DataClass item);
    }

    /**
     * Shared with the caller; the adapter reads it at bind time and for the row count.
     */
    public final List<LNRReExamApplicationBean.DataClass> items;
    public final ItemClickListener listener;

    public LNRReExamApplicationAdapter(List<LNRReExamApplicationBean.DataClass> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutLnrReExamApplicationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LNRReExamApplicationBean.DataClass item = items.get(position);
        holder.binding.tvName.setText("Name : " + item.getAdmission_Name());
        holder.binding.tvLearnerCode.setText("Learner Code : " + item.getAdmission_LearnerCode());
        holder.binding.tvFatherName.setText("Father Name : " + item.getAdmission_Fname());
        holder.binding.tvCourse.setText("Course : " + item.getCoursename());
        holder.binding.tvBatch.setText("Batch : " + item.getBatchResponse());
        // The applied flag is shown as received, so a null value reads "Applied for Re-Exam :
        // null".
        holder.binding.tvApplied.setText("Applied for Re-Exam : " + item.getAlreadyAppliedForReExam());
        holder.binding.tvPaymentStatus.setText("Payment Status : " + item.getPaymentstatus());
        // Matching ignores case, so "yes" or "YES" hides Apply; null or any other value shows it,
        // and both branches are set because holders are reused.
        holder.binding.btnApply.setVisibility("Yes".equalsIgnoreCase(item.getAlreadyAppliedForReExam()) ? View.GONE : View.VISIBLE);
        // Wired on every row, but it can only be tapped while the button is visible.
        holder.binding.btnApply.setOnClickListener(v -> listener.onApplyClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutLnrReExamApplicationBinding binding;

        ViewHolder(LayoutLnrReExamApplicationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
