/*
 * Turns a list of learners who paid a re-exam fee into receipt rows for a RecyclerView.
 * RecyclerView inflates one row binding per holder, then onBindViewHolder writes the learner's
 * name, code and fee and wires the Download button. The list is held by reference, so the caller
 * notifies the adapter after changing it.
 */
package com.prinenor.adapters.itgk.learner_fee_receipt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.learner_fee_receipt.ITGKReExamStudentsBean;
import com.prinenor.databinding.LayoutItgkReExamFeeReceiptBinding;

import java.util.List;

/**
 * The centre's learners who paid the re-exam fee of the chosen event: name, learner code and fee per
 * row; Download hands the row's position to the listener.
 */
public class LearnerFeeReceiptAdapter extends RecyclerView.Adapter<LearnerFeeReceiptAdapter.RowHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Public and shared with the caller, who reads the record at a reported position here.
     */
    public final List<ITGKReExamStudentsBean.DataClass> list;
    final ItemClickListener listener;

    public LearnerFeeReceiptAdapter(List<ITGKReExamStudentsBean.DataClass> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutItgkReExamFeeReceiptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ITGKReExamStudentsBean.DataClass item = list.get(position);
        LayoutItgkReExamFeeReceiptBinding row = holder.row;
        // The name goes in without a label; code and fee get a prefix, and a null value prints as
        // "null".
        row.tvLearnerName.setText(item.getAdmission_Name());
        row.tvLearnerCode.setText("Learner Code : " + item.getAdmission_LearnerCode());
        row.tvFee.setText("Fee : " + item.getFee());
        // Reports the index captured when the row was bound, not the record itself.
        row.btnDownload.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutItgkReExamFeeReceiptBinding row;

        RowHolder(LayoutItgkReExamFeeReceiptBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
