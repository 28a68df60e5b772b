/*
 * Binds penalty cards into a RecyclerView and forwards a tap on a row's Pay button, with that
 * row's penalty, to the listener. The list comes from the constructor and is kept by reference, so
 * the host owns its contents and notifies the adapter when they change.
 */
package com.prinenor.adapters.itgk.block_penalty;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.block_panelty.ITGKBlockPenaltyBean;
import com.prinenor.databinding.LayoutItgkBlockPanaltyListBinding;

import java.util.List;

/** The centre's unpaid block penalties (course, block type and date, amount), each with its Pay button. */
public class BlockPenaltyAdapter extends RecyclerView.Adapter<BlockPenaltyAdapter.Holder> {

    public interface OnPayClickListener {
        void onPayClick(ITGKBlockPenaltyBean.DataClass penalty);
    }

    final List<ITGKBlockPenaltyBean.DataClass> list;
    final OnPayClickListener listener;

    public BlockPenaltyAdapter(List<ITGKBlockPenaltyBean.DataClass> list, OnPayClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutItgkBlockPanaltyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ITGKBlockPenaltyBean.DataClass penalty = list.get(position);
        holder.binding.tvCourseName.setText(penalty.getCourse_Name());
        holder.binding.tvBlockType.setText("Block Type : " + penalty.getBlock_Type());
        holder.binding.tvBlockDate.setText("Block Date : " + penalty.getBlock_Date());
        // The amount is concatenated exactly as the getter returns it; no currency sign or
        // formatting is added here.
        holder.binding.tvPenaltyAmount.setText("Penalty Amount : " + penalty.getPenalty_Amount());
        // The listener receives the penalty object rather than a position, so the callback matches
        // the penalty the card is showing even if rows move before the tap.
        holder.binding.btnPay.setOnClickListener(v -> listener.onPayClick(penalty));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutItgkBlockPanaltyListBinding binding;

        Holder(LayoutItgkBlockPanaltyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
