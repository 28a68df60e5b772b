/*
 * Shows summer activity records as rows in a RecyclerView, with an optional loading row after
 * them. getItemCount adds one slot when showLoader is set, getItemViewType marks that last slot as
 * the loader, and onCreateViewHolder and onBindViewHolder then inflate and fill each kind. The
 * host replaces or appends to items, sets listener and toggles showLoader, then notifies the
 * adapter.
 */
package com.prinenor.adapters.itgk.summer_activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinenor.R;
import com.prinenor.beans.itgk.summer_activity.ITGKSummerActivityBean;
import com.prinenor.databinding.LayoutItgkSummerListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The centre's summer activities, one row each (photo, name, address, date), and a loading row at
 * the end while showLoader is set (more pages may come). The host fills items and listener.
 */
public class SummerActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(ITGKSummerActivityBean.DataClass item);
    }

    /**
     * View types: ordinary activity row versus the trailing progress row.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_LOADER = 1;

    /**
     * Starts empty so the adapter can be attached before any data arrives.
     */
    public List<ITGKSummerActivityBean.DataClass> items = new ArrayList<>();
    public ItemClickListener listener;
    /**
     * False by default, so no loading row appears until the host sets it.
     */
    public boolean showLoader;

    @Override
    public int getItemViewType(int position) {
        // Any position past the items is the loader: with 3 items and showLoader set, position 3
        // gets TYPE_LOADER.
        return position < items.size() ? TYPE_ITEM : TYPE_LOADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADER) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // progress layout.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_progress_footer, parent, false)) {
            };
        }
        return new ItemHolder(LayoutItgkSummerListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loader row has no data, so binding stops here.
        if (!(holder instanceof ItemHolder)) {
            return;
        }
        LayoutItgkSummerListBinding binding = ((ItemHolder) holder).binding;
        ITGKSummerActivityBean.DataClass item = items.get(position);
        binding.tvActivityName.setText(item.getActivityName());
        binding.tvActivityAddress.setText(item.getActivityAddress());
        binding.tvActivityDate.setText(item.getActivityDate());
        // Glide loads the first activity image into the row's picture, tied to that view's
        // lifecycle.
        Glide.with(binding.ivActivity).load(item.getActivity_image1()).into(binding.ivActivity);
        holder.itemView.setOnClickListener(v -> {
            // The listener is a public field that may still be unset, so a tap does nothing until
            // the host assigns it.
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with showLoader set gives 6 rows; with it cleared, 5.
        return items.size() + (showLoader ? 1 : 0);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final LayoutItgkSummerListBinding binding;

        ItemHolder(LayoutItgkSummerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
