/*
 * Binds block penalty GST invoice rows into a RecyclerView. The adapter only displays rows and
 * forwards taps: a Download tap reaches the listener as a row position, which the host resolves
 * against the public list.
 */
package com.prinenor.adapters.itgk.learner_fee_receipt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.learner_fee_receipt.ITGKBlockPenaltyPaymentGSTInvoiceListBean;
import com.prinenor.databinding.LayoutItgkBlockPenaltyPaymentGstReceiptBinding;

import java.util.List;

/**
 * The centre's block penalty GST invoices in the chosen dates: course, transaction, amount and date
 * per row; Download hands the row's position to the listener.
 */
public class FeeReceiptInvoiceAdapter extends RecyclerView.Adapter<FeeReceiptInvoiceAdapter.RowHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Held by reference and never changed here; the host changes it and then notifies the adapter.
     */
    public final List<ITGKBlockPenaltyPaymentGSTInvoiceListBean.DataClass> list;
    final ItemClickListener listener;

    public FeeReceiptInvoiceAdapter(List<ITGKBlockPenaltyPaymentGSTInvoiceListBean.DataClass> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutItgkBlockPenaltyPaymentGstReceiptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ITGKBlockPenaltyPaymentGSTInvoiceListBean.DataClass item = list.get(position);
        LayoutItgkBlockPenaltyPaymentGstReceiptBinding row = holder.row;
        row.tvCourse.setText(item.getCourse_Name());
        row.tvTransactionId.setText("Transaction Id : " + item.getTransaction_id());
        row.tvAmount.setText("Amount : " + item.getAmount());
        row.tvDate.setText("Paid on : " + item.getPayment_date());
        // The position is captured at bind time. It stays valid only if every change to list is
        // followed by a notify, so the rows rebind.
        row.btnDownload.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutItgkBlockPenaltyPaymentGstReceiptBinding row;

        RowHolder(LayoutItgkBlockPenaltyPaymentGstReceiptBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
