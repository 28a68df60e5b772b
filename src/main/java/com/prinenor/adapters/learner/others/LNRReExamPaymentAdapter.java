/*
 * Shows one row per unpaid re-exam application and reports a Pay tap. The RecyclerView calls
 * onCreateViewHolder to inflate a row binding once per holder. It calls onBindViewHolder for each
 * visible position to fill that holder from items and rewire its button, and it calls getItemCount
 * to size the list from the same items list.
 */
package com.prinenor.adapters.learner.others;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.learner.others.LNRReExamPaymentList;
import com.prinenor.databinding.LayoutLnrReExamPaymentBinding;

import java.util.List;

/**
 * The learner's unpaid re-exam applications of an event (LearnerReExamPaymentActivity): name,
 * code, father's name, batch and fee; Pay hands the row to the listener.
 */
public class LNRReExamPaymentAdapter extends RecyclerView.Adapter<LNRReExamPaymentAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(LNRReExamPaymentList.DataClass item);
    }

    /**
     * Held by reference and not copied, so a caller that changes this list afterwards must notify
     * the adapter, or the row count and the shown rows fall out of step.
     */
    public final List<LNRReExamPaymentList.DataClass> items;
    public final ItemClickListener listener;

    public LNRReExamPaymentAdapter(List<LNRReExamPaymentList.DataClass> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutLnrReExamPaymentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LNRReExamPaymentList.DataClass item = items.get(position);
        // Each label is joined to a getter value by string concatenation, so a null field shows as
        // the text null.
        holder.binding.tvName.setText("Name : " + item.getLearnername());
        holder.binding.tvLearnerCode.setText("Learner Code : " + item.getLearnercode());
        holder.binding.tvFatherName.setText("Father Name : " + item.getFathername());
        holder.binding.tvBatch.setText("Batch : " + item.getBatch_Name());
        holder.binding.tvFee.setText("Fee : " + item.getFee());
        // The listener is set again on every bind because holders are recycled; the lambda
        // captures the row object bound now, not its position.
        holder.binding.btnPay.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutLnrReExamPaymentBinding binding;

        ViewHolder(LayoutLnrReExamPaymentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
