package com.prinenor.adapters.learner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinenor.beans.learner.LNRVideoBean;
import com.prinenor.databinding.LayoutProgressFooterBinding;
import com.prinenor.databinding.LayoutVideoListBinding;

import java.util.List;

/**
 * The paged video list: thumbnail, title and description per row, then a progress row while
 * showLoading says a further page may come. The host appends pages to items.
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    final Context context;
    public final List<LNRVideoBean.VideoList> items;
    final ItemClickListener listener;
    public boolean showLoading = true;

    public VideoListAdapter(Context context, List<LNRVideoBean.VideoList> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutProgressFooterBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }
        return new Holder(LayoutVideoListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            LNRVideoBean.VideoList item = items.get(position);
            LayoutVideoListBinding binding = ((Holder) holder).binding;
            binding.tvTitle.setText(item.getTitle());
            binding.tvDescription.setText(item.getDescription());
            Glide.with(context).load(item.getImagefile()).into(binding.ivThumbnail);
            binding.getRoot().setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (showLoading ? 1 : 0);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutVideoListBinding binding;

        Holder(LayoutVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
