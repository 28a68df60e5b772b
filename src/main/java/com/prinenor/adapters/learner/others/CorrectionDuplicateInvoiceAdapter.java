/*
 * Turns a list of paid correction or duplicate invoices into rows for a RecyclerView.
 * onCreateViewHolder inflates one row binding per recycled holder, onBindViewHolder writes the
 * transaction, name, date, type and account into it, and the Download button passes the row's
 * record to the listener. The list is held by reference, so the caller notifies the adapter after
 * changing it.
 */
package com.prinenor.adapters.learner.others;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.learner.others.LNRCorrectionDuplicateInvoiceBean;
import com.prinenor.databinding.LayoutLnrCorrectionDuplicateInvoiceBinding;

import java.util.List;

/**
 * The learner's paid correction / duplicate certificate invoices (LearnerPrintCorrectionDuplicateActivity):
 * transaction, name, date, type and payment account per row; Download hands the row's invoice to the listener.
 */
public class CorrectionDuplicateInvoiceAdapter extends RecyclerView.Adapter<CorrectionDuplicateInvoiceAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onInvoiceClick(LNRCorrectionDuplicateInvoiceBean.DataClass.DataListClass item);
    }

    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it directly.
     */
    public final List<LNRCorrectionDuplicateInvoiceBean.DataClass.DataListClass> items;
    public final ItemClickListener listener;

    public CorrectionDuplicateInvoiceAdapter(List<LNRCorrectionDuplicateInvoiceBean.DataClass.DataListClass> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutLnrCorrectionDuplicateInvoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The record is read once and captured by the click lambda below.
        LNRCorrectionDuplicateInvoiceBean.DataClass.DataListClass item = items.get(position);
        holder.binding.tvTransactionId.setText("Transaction Id : " + item.getTransactionID());
        holder.binding.tvName.setText("Name : " + item.getAdmissionName());
        holder.binding.tvDate.setText("Date : " + item.getTransactionDate());
        // Payment type goes in without a label, unlike the other fields.
        holder.binding.tvPaymentType.setText(item.getPaymentType());
        holder.binding.tvAmount.setText("Payment Account : " + item.getPaymentAccountName());
        // Hands over the record itself, so the receiver needs no index lookup.
        holder.binding.btnDownload.setOnClickListener(v -> listener.onInvoiceClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutLnrCorrectionDuplicateInvoiceBinding binding;

        ViewHolder(LayoutLnrCorrectionDuplicateInvoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
