/*
 * Binds learner receipt rows into a RecyclerView, showing each learner's name and code. A Download
 * tap becomes a position callback, which the host maps back onto the public list to find the
 * learner.
 */
package com.prinenor.adapters.itgk.learner_fee_receipt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.learner_fee_receipt.ITGKLearnerFeeReceiptBean;
import com.prinenor.databinding.LayoutItgkLearnerFeeReceiptBinding;

import java.util.List;

/**
 * The learners of the chosen course and batch whose admission fee receipt the centre can print: name and
 * learner code per row; Download hands the row's position to the listener.
 */
public class ITGKLearnerFeeReceiptAdapter extends RecyclerView.Adapter<ITGKLearnerFeeReceiptAdapter.RowHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Shared with the host by reference. getItemCount reads its size on every layout, so it must
     * not be null.
     */
    public final List<ITGKLearnerFeeReceiptBean.DataClass> list;
    final ItemClickListener listener;

    public ITGKLearnerFeeReceiptAdapter(List<ITGKLearnerFeeReceiptBean.DataClass> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutItgkLearnerFeeReceiptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ITGKLearnerFeeReceiptBean.DataClass item = list.get(position);
        LayoutItgkLearnerFeeReceiptBinding row = holder.row;
        row.tvLearnerName.setText(item.getAdmission_Name());
        row.tvLearnerCode.setText("Learner Code : " + item.getAdmission_LearnerCode());
        // Each bind replaces the handler, so a recycled holder reports the position it now shows,
        // not the one it was created for.
        row.btnDownload.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutItgkLearnerFeeReceiptBinding row;

        RowHolder(LayoutItgkLearnerFeeReceiptBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
