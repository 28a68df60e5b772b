/*
 * Binds due corrections into a RecyclerView with a check box per row. The checked state lives in
 * each bean rather than in the view, so a selection survives scrolling and recycling. Binding
 * restores the box from isSelected. A user tick writes back to the bean before the listener hears
 * the position, so a host reading the beans in the callback sees the new state.
 */
package com.prinenor.adapters.itgk.correction_before_final_exam;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.correction_before_final_exam.ITGKCorrectionBeforeFinalExamStudentsBean;
import com.prinenor.databinding.LayoutItgkCorrectionBeforeFinalExamStudentListBinding;

import java.util.List;

/**
 * The learners' corrections before the final exam whose fee is due (new name, father's name, date
 * of birth): a tick marks one for the payment (the row's isSelected); the listener then hears the
 * row's position.
 */
public class LearnerPaymentAdapter extends RecyclerView.Adapter<LearnerPaymentAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final List<ITGKCorrectionBeforeFinalExamStudentsBean.DataClass> list;
    /**
     * Must not be null: every tick calls it.
     */
    final ItemClickListener listener;

    public LearnerPaymentAdapter(List<ITGKCorrectionBeforeFinalExamStudentsBean.DataClass> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutItgkCorrectionBeforeFinalExamStudentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ITGKCorrectionBeforeFinalExamStudentsBean.DataClass row = list.get(position);
        holder.binding.tvName.setText(row.getAdm_Log_Lname_New());
        holder.binding.tvLearnerCode.setText("Learner Code : " + row.getAdm_Log_AdmissionLcode());
        holder.binding.tvFatherName.setText("Father Name : " + row.getAdm_Log_Fname_New());
        holder.binding.tvDob.setText("DOB : " + row.getAdm_Log_Dob_New());
        holder.binding.tvApplyDate.setText("Applied on : " + row.getAdm_Log_ApplyDate());
        holder.binding.tvFee.setText("Fee : " + row.getFee_amount());
        // The old handler is removed first. Otherwise setChecked on a recycled holder would fire
        // the previous row's lambda and overwrite that bean's selection.
        holder.binding.cbSelect.setOnCheckedChangeListener(null);
        // The bean is the source of truth; the box only mirrors it each time the row binds.
        holder.binding.cbSelect.setChecked(row.isSelected());
        holder.binding.cbSelect.setOnCheckedChangeListener((button, checked) -> {
            row.setSelected(checked);
            // getAdapterPosition is read at tap time rather than captured at bind, so it stays
            // correct after rows move. It can be RecyclerView.NO_POSITION (-1) while a layout is
            // pending, and the listener has to allow for that.
            listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutItgkCorrectionBeforeFinalExamStudentListBinding binding;

        Holder(LayoutItgkCorrectionBeforeFinalExamStudentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
