/*
 * Turns a list of ownership change payment records into receipt rows for a RecyclerView.
 * RecyclerView inflates one row binding per recycled holder in onCreateViewHolder, then
 * onBindViewHolder fills the centre code, transaction, amount and date and wires Download. The
 * list is held by reference, so the caller must notify the adapter after changing it for the rows
 * to follow.
 */
package com.prinenor.adapters.itgk.learner_fee_receipt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.learner_fee_receipt.ITGKOwnershipChangeReceiptBean;
import com.prinenor.databinding.LayoutItgkOwnershipReceiptBinding;

import java.util.List;

/**
 * The centre's ownership change fee payments: centre code, transaction, amount and date per row;
 * Download hands the row's position to the listener.
 */
public class ITGKOwnershipChangeReceiptAdapter extends RecyclerView.Adapter<ITGKOwnershipChangeReceiptAdapter.RowHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Same list object the caller passed in; getItemCount and onBindViewHolder both read it
     * directly.
     */
    public final List<ITGKOwnershipChangeReceiptBean.DataClass> list;
    final ItemClickListener listener;

    public ITGKOwnershipChangeReceiptAdapter(List<ITGKOwnershipChangeReceiptBean.DataClass> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutItgkOwnershipReceiptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ITGKOwnershipChangeReceiptBean.DataClass item = list.get(position);
        LayoutItgkOwnershipReceiptBinding row = holder.row;
        // Concatenation turns a null field into the word null after the label, for example "Centre
        // Code : null".
        row.tvCenterCode.setText("Centre Code : " + item.getCentercode());
        row.tvTransactionId.setText("Transaction Id : " + item.getTransaction_id());
        row.tvAmount.setText("Amount : " + item.getAmount());
        row.tvDate.setText("Paid on : " + item.getPayment_date());
        // Only the position is reported, so the receiver resolves the record through list at that
        // index.
        row.btnDownload.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row binding so its views are found once per holder, not per bind.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutItgkOwnershipReceiptBinding row;

        RowHolder(LayoutItgkOwnershipReceiptBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
