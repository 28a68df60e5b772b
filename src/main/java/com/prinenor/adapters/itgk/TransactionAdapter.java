/*
 * Binds passbook rows into a RecyclerView from public fields that the host assigns directly. Only
 * transactionList decides the rows. Binding reads that field each time, so after setting or
 * extending it the host notifies the adapter.
 */
package com.prinenor.adapters.itgk;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.ITGKTransactionBean;
import com.prinenor.databinding.LayoutItgkTransactionViewBinding;

import java.util.List;

/**
 * The centre's passbook: one row per transaction (id, credit or debit, what it paid for, amount,
 * date, remarks). The host sets the list (and keeps appending pages to it), the bank details and
 * the period it covers.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.RowHolder> {

    /**
     * Null until the host assigns it; getItemCount then reports zero, so nothing is bound.
     */
    public List<ITGKTransactionBean.Data.TransactionDetail> transactionList;
    public ITGKTransactionBean.Data.BankDetails bankDetails;
    public String startDate, endDate;

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutItgkTransactionViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ITGKTransactionBean.Data.TransactionDetail item = transactionList.get(position);
        LayoutItgkTransactionViewBinding row = holder.row;
        row.tvTransactionId.setText("Transaction Id : " + item.getTransactionId());
        // Type and product info are shown raw, with no text label, unlike the fields around them.
        row.tvType.setText(item.getType());
        row.tvProductInfo.setText(item.getProductInfo());
        row.tvAmount.setText("Amount : " + item.getTransactionAmount());
        row.tvDate.setText("Date : " + item.getTransactionDate());
        row.tvRemarks.setText(item.getRemarks());
    }

    @Override
    public int getItemCount() {
        // The null guard matters because a new adapter has no list: reporting zero rows keeps
        // onBindViewHolder from running against a null list.
        return transactionList == null ? 0 : transactionList.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutItgkTransactionViewBinding row;

        RowHolder(LayoutItgkTransactionViewBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
