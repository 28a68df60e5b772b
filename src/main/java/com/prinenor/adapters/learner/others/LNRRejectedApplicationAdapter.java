/*
 * Shows one row per rejected application and reports an Update tap by position. The RecyclerView
 * inflates a row binding per holder in onCreateViewHolder, fills it from items in onBindViewHolder
 * and sizes the list from items in getItemCount. The listener receives only an index, so it must
 * read the row from this same items list.
 */
package com.prinenor.adapters.learner.others;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.learner.others.LNRRejectedApplicationList;
import com.prinenor.databinding.LayoutLnrRejectedApplicationBinding;

import java.util.List;

/**
 * The learner's rejected applications (LearnerRejectedApplicationActivity): type, date, name, the
 * office's remarks and status; Update hands the row's position to the listener.
 */
public class LNRRejectedApplicationAdapter extends RecyclerView.Adapter<LNRRejectedApplicationAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Kept by reference, not copied; the positions the listener receives index into this list.
     */
    public final List<LNRRejectedApplicationList.DataClass> items;
    public final ItemClickListener listener;

    public LNRRejectedApplicationAdapter(List<LNRRejectedApplicationList.DataClass> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutLnrRejectedApplicationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LNRRejectedApplicationList.DataClass item = items.get(position);
        holder.binding.tvApplicationFor.setText(item.getApplicationfor());
        holder.binding.tvApplicationDate.setText("Applied on : " + item.getApplicationdate());
        holder.binding.tvName.setText("Name : " + item.getCfname());
        holder.binding.tvRemarks.setText("Remarks : " + item.getRemarks());
        // The status view carries the discrepancy text under a Discrepancy label; a null value
        // prints as null through concatenation.
        holder.binding.tvStatus.setText("Discrepancy : " + item.getDiscrepency());
        // The position is read when the button is tapped rather than captured at bind time, so it
        // follows rows that have moved; it is RecyclerView.NO_POSITION (-1) when the holder no
        // longer has a position.
        holder.binding.btnUpdate.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutLnrRejectedApplicationBinding binding;

        ViewHolder(LayoutLnrRejectedApplicationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
