/*
 * Binds invoice rows into a RecyclerView and reports Download taps by position; the host looks the
 * row up in the public list. The beforeFinalExam flag is fixed at construction. It switches the
 * type line of every row between one fixed label and each row's own application field.
 */
package com.prinenor.adapters.itgk.learner_fee_receipt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.learner_fee_receipt.ITGKCorrectionDuplicateInvoiceBean;
import com.prinenor.databinding.LayoutItgkCorrectionDuplicateReceiptBinding;

import java.util.List;

/**
 * The centre's correction/duplicate certificate invoices in the chosen dates: learner, what was
 * applied for (beforeFinalExam: the before-final-exam screen's correction), transaction, amount and
 * date per row; Download hands the row's position to the listener.
 */
public class CorrectionDuplicateInvoiceAdapter extends RecyclerView.Adapter<CorrectionDuplicateInvoiceAdapter.RowHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final List<ITGKCorrectionDuplicateInvoiceBean.DataClass> list;
    /**
     * Final, so one instance shows either the fixed label on every row or each row's own type.
     * Switching modes takes a new adapter.
     */
    final boolean beforeFinalExam;
    final ItemClickListener listener;

    public CorrectionDuplicateInvoiceAdapter(List<ITGKCorrectionDuplicateInvoiceBean.DataClass> list, boolean beforeFinalExam, ItemClickListener listener) {
        this.list = list;
        this.beforeFinalExam = beforeFinalExam;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutItgkCorrectionDuplicateReceiptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ITGKCorrectionDuplicateInvoiceBean.DataClass item = list.get(position);
        LayoutItgkCorrectionDuplicateReceiptBinding row = holder.row;
        row.tvLearnerName.setText(item.getLearner_name());
        row.tvLearnerCode.setText("Learner Code : " + item.getLearner_code());
        // For example, true prints "Correction before final exam" on every row whatever
        // getApplication_for returns, and false prints that value.
        row.tvType.setText(beforeFinalExam ? "Correction before final exam" : item.getApplication_for());
        row.tvTransactionId.setText("Transaction Id : " + item.getTransaction_id());
        row.tvAmount.setText("Amount : " + item.getAmount());
        row.tvDate.setText("Paid on : " + item.getPayment_date());
        // The lambda captures the position at bind time, and the host uses it as an index into
        // list. Every change to list therefore needs a notify call so the rows rebind and the
        // positions stay in step.
        row.btnDownload.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutItgkCorrectionDuplicateReceiptBinding row;

        RowHolder(LayoutItgkCorrectionDuplicateReceiptBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
