/*
 * Binds fee-due learners into a RecyclerView with a check box each, keeping the tick in the
 * learner bean so it outlives view recycling. Binding copies isSelected into the box. A user tick
 * updates the bean first and only then calls the listener, so the host sees the new state when it
 * reads the public list.
 */
package com.prinenor.adapters.itgk.fee_payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.fee_payment.ITGKAdmissionStudentsBean;
import com.prinenor.databinding.LayoutItgkAdmissionStudentListBinding;

import java.util.List;

/**
 * The learners whose admission fee is due: a tick marks a learner for the payment (the row's
 * isSelected); the listener then hears the row's position.
 */
public class AdmissionStudentsAdapter extends RecyclerView.Adapter<AdmissionStudentsAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final List<ITGKAdmissionStudentsBean.DataClass> list;
    final ItemClickListener listener;

    public AdmissionStudentsAdapter(List<ITGKAdmissionStudentsBean.DataClass> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutItgkAdmissionStudentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ITGKAdmissionStudentsBean.DataClass learner = list.get(position);
        holder.binding.tvName.setText(learner.getAdmission_Name());
        holder.binding.tvLearnerCode.setText("Learner Code : " + learner.getAdmission_LearnerCode());
        holder.binding.tvFatherName.setText("Father Name : " + learner.getAdmission_Fname());
        holder.binding.tvDob.setText("DOB : " + learner.getAdmission_DOB());
        holder.binding.tvFee.setText("Fee : " + learner.getFee());
        // Clearing the handler before setChecked stops a recycled box from reporting the restored
        // state as a tap on the learner it showed before.
        holder.binding.cbSelect.setOnCheckedChangeListener(null);
        holder.binding.cbSelect.setChecked(learner.isSelected());
        holder.binding.cbSelect.setOnCheckedChangeListener((button, checked) -> {
            learner.setSelected(checked);
            // The position comes from the holder at tap time. It is RecyclerView.NO_POSITION when
            // the holder has no current position, so the listener should check for that before
            // indexing the list.
            listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutItgkAdmissionStudentListBinding binding;

        Holder(LayoutItgkAdmissionStudentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
