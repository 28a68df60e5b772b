/*
 * Turns a list of name or address change payment records into receipt rows for a RecyclerView.
 * RecyclerView asks getItemCount for the row count, onCreateViewHolder for one inflated row per
 * recycled view, and onBindViewHolder to copy one record into labelled text views and wire its
 * Download button. The list is held by reference, so changes the caller makes to it appear only
 * after it notifies the adapter.
 */
package com.prinenor.adapters.itgk.learner_fee_receipt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.learner_fee_receipt.ITGKNameAddressChangeReceiptBean;
import com.prinenor.databinding.LayoutItgkNameAddressReceiptBinding;

import java.util.List;

/**
 * The centre's paid name or address change requests: reference number, organisation, transaction,
 * amount and date per row; Download hands the row's position to the listener.
 */
public class ITGKNameAddressChangeReceiptAdapter extends RecyclerView.Adapter<ITGKNameAddressChangeReceiptAdapter.RowHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Shared with the caller by reference; public so the listener's owner can read the record at a
     * reported index.
     */
    public final List<ITGKNameAddressChangeReceiptBean.DataClass> list;
    final ItemClickListener listener;

    public ITGKNameAddressChangeReceiptAdapter(List<ITGKNameAddressChangeReceiptBean.DataClass> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutItgkNameAddressReceiptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ITGKNameAddressChangeReceiptBean.DataClass item = list.get(position);
        LayoutItgkNameAddressReceiptBinding row = holder.row;
        // Each label is built by concatenation, so a missing field shows as text, for example
        // "Reference No : null".
        row.tvRefNo.setText("Reference No : " + item.getFld_ref_no());
        row.tvOrganizationName.setText(item.getOrganization_Name());
        row.tvTransactionId.setText("Transaction Id : " + item.getTransaction_id());
        row.tvAmount.setText("Amount : " + item.getAmount());
        row.tvDate.setText("Paid on : " + item.getPayment_date());
        // The listener gets only the index captured at bind time, so the record it means is
        // whatever list holds at that index.
        row.btnDownload.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the inflated binding so the row's views are looked up once per holder rather than on
     * every bind.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutItgkNameAddressReceiptBinding row;

        RowHolder(LayoutItgkNameAddressReceiptBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
