/*
 * Binds EOI payment rows into a RecyclerView and passes a Download tap to the listener as a
 * position. The host reads the matching entry from the public list and acts on it. The list is
 * kept by reference from the constructor.
 */
package com.prinenor.adapters.itgk.learner_fee_receipt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.learner_fee_receipt.ITGKEOIPaymentTransactionReportBean;
import com.prinenor.databinding.LayoutItgkEoiPaymentTransactionReportBinding;

import java.util.List;

/**
 * The centre's EOI fee payments in the chosen dates: EOI, course, transaction, amount and date per
 * row; Download hands the row's position to the listener.
 */
public class EoiPaymentTransactionAdapter extends RecyclerView.Adapter<EoiPaymentTransactionAdapter.RowHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final List<ITGKEOIPaymentTransactionReportBean.DataClass> list;
    final ItemClickListener listener;

    public EoiPaymentTransactionAdapter(List<ITGKEOIPaymentTransactionReportBean.DataClass> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutItgkEoiPaymentTransactionReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ITGKEOIPaymentTransactionReportBean.DataClass item = list.get(position);
        LayoutItgkEoiPaymentTransactionReportBinding row = holder.row;
        // EOI name and course are shown bare, while the transaction, amount and date lines carry
        // text labels.
        row.tvEoiName.setText(item.getEOI_Name());
        row.tvCourse.setText(item.getCourse_Name());
        row.tvTransactionId.setText("Transaction Id : " + item.getTransaction_id());
        row.tvAmount.setText("Amount : " + item.getAmount());
        row.tvDate.setText("Paid on : " + item.getPayment_date());
        // The position is fixed when the row binds and refreshed only by a rebind after a notify,
        // so the host and the adapter must agree on the list's order.
        row.btnDownload.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutItgkEoiPaymentTransactionReportBinding row;

        RowHolder(LayoutItgkEoiPaymentTransactionReportBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
