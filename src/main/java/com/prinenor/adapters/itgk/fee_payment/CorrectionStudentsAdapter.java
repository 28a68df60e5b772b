/*
 * Binds correction and duplicate applications with a fee due into a RecyclerView, with a check box
 * per row. Selection lives in each bean: binding copies it into the box, and a tick writes it back
 * before the listener receives the row's position. Reading the public list therefore gives the
 * current choice, even for rows scrolled off screen.
 */
package com.prinenor.adapters.itgk.fee_payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.fee_payment.ITGKCorrectionStudentsBean;
import com.prinenor.databinding.LayoutItgkStudentListCorrectionBinding;

import java.util.List;

/**
 * The learners' correction / duplicate certificate applications whose fee is due: a tick marks an
 * application for the payment (the row's isSelected); the listener then hears the row's position.
 */
public class CorrectionStudentsAdapter extends RecyclerView.Adapter<CorrectionStudentsAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final List<ITGKCorrectionStudentsBean.DataClass> list;
    final ItemClickListener listener;

    public CorrectionStudentsAdapter(List<ITGKCorrectionStudentsBean.DataClass> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutItgkStudentListCorrectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ITGKCorrectionStudentsBean.DataClass row = list.get(position);
        holder.binding.tvName.setText(row.getCfname());
        holder.binding.tvLearnerCode.setText("Learner Code : " + row.getLcode());
        // The application type is shown as the bean holds it, with no mapping here.
        holder.binding.tvApplicationFor.setText("Application : " + row.getApplicationfor());
        holder.binding.tvApplicationDate.setText("Applied on : " + row.getApplicationdate());
        holder.binding.tvFee.setText("Fee : " + row.getCorrection_Fee());
        // Without this reset, setChecked below would run the handler left from an earlier bind and
        // change another application's selection.
        holder.binding.cbSelect.setOnCheckedChangeListener(null);
        holder.binding.cbSelect.setChecked(row.isSelected());
        holder.binding.cbSelect.setOnCheckedChangeListener((button, checked) -> {
            row.setSelected(checked);
            // The position is read at tap time, so it matches the row even after insertions or
            // removals above it. It may be RecyclerView.NO_POSITION.
            listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutItgkStudentListCorrectionBinding binding;

        Holder(LayoutItgkStudentListCorrectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
