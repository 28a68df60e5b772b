/*
 * Turns a list of unpaid correction applications into selectable rows for a RecyclerView.
 * onBindViewHolder fills each row and checks its radio button only where the position equals
 * selected. A tap stores the tapped position in selected, rebinds every row so exactly one stays
 * checked, then passes the application to the listener.
 */
package com.prinenor.adapters.learner.others;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.learner.others.LNRCorrectionApplicationBean;
import com.prinenor.databinding.LayoutLnrCorrectionApplicaitonBinding;

import java.util.List;

/**
 * The learner's correction applications waiting for their fee (LearnerCorrectionApplicationPaymentActivity):
 * type, code, name, father's name, date of birth and fee per row; a tap picks the application to
 * pay and marks it.
 */
public class CorrectionPaymentAdapter extends RecyclerView.Adapter<CorrectionPaymentAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(LNRCorrectionApplicationBean.DataClass item);
    }

    public final List<LNRCorrectionApplicationBean.DataClass> items;
    public final ItemClickListener listener;
    /**
     * -1 means nothing is chosen yet, so every radio starts unchecked.
     */
    public int selected = -1;

    public CorrectionPaymentAdapter(List<LNRCorrectionApplicationBean.DataClass> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutLnrCorrectionApplicaitonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LNRCorrectionApplicationBean.DataClass item = items.get(position);
        holder.binding.tvApplicationFor.setText(item.getApplication_for());
        holder.binding.tvCorrectionCode.setText("Application No : " + item.getCorrection_code());
        holder.binding.tvLearnerName.setText("Name : " + item.getLearner_name());
        holder.binding.tvFatherName.setText("Father Name : " + item.getFather_name());
        holder.binding.tvDob.setText("DOB : " + item.getDob());
        holder.binding.tvFee.setText("Fee : " + item.getFee());
        // Set on every bind because holders are recycled: with selected at 2, only the row bound
        // at position 2 is checked.
        holder.binding.rbSelect.setChecked(position == selected);
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at tap time, so it stays correct if rows moved after binding.
            selected = holder.getAdapterPosition();
            // Rebinding all rows clears the previously checked radio and checks the new one.
            notifyDataSetChanged();
            // Called after the mark is set, so the listener sees the selection already updated.
            listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutLnrCorrectionApplicaitonBinding binding;

        ViewHolder(LayoutLnrCorrectionApplicaitonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
