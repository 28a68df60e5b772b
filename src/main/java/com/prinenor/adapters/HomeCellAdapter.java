/*
 * Builds each cell of the home grid from the HomeCellBean at its position and reports taps by
 * position, leaving the caller to map a position back to its bean. The list is read on every bind
 * and count, so it must stay non-null and be changed only with a notify call.
 */
package com.prinenor.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.HomeCellBean;
import com.prinenor.databinding.LayoutHomepageCellBinding;

import java.util.List;

/**
 * The home screen's grid cells (layout_homepage_cell): icon, label and gradient background of each
 * HomeCellBean. A tap hands the cell's position to the listener.
 */
public class HomeCellAdapter extends RecyclerView.Adapter<HomeCellAdapter.CellViewHolder> {

    public interface CellClickListener {
        void onCellClick(int position);
    }

    private final List<HomeCellBean> cells;
    private final CellClickListener listener;

    public HomeCellAdapter(List<HomeCellBean> cells, CellClickListener listener) {
        this.cells = cells;
        this.listener = listener;
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellViewHolder(LayoutHomepageCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position) {
        HomeCellBean cell = cells.get(position);
        // getGradient() and getIcon() return resource ids, not drawables, so the bean must hold
        // ids that exist in the app's resources.
        holder.binding.layoutCell.setBackgroundResource(cell.getGradient());
        holder.binding.imgCellIcon.setImageResource(cell.getIcon());
        holder.binding.tvCellName.setText(cell.getName());
        // getAdapterPosition() is read at tap time, so the reported index follows the cell even
        // after the list changes.
        holder.binding.getRoot().setOnClickListener(view -> listener.onCellClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Each entry in cells becomes exactly one grid cell.
        return cells.size();
    }

    public static class CellViewHolder extends RecyclerView.ViewHolder {
        final LayoutHomepageCellBinding binding;

        CellViewHolder(LayoutHomepageCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
