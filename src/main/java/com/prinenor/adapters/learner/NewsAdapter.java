package com.prinenor.adapters.learner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.learner.LNRNewsBean;
import com.prinenor.databinding.LayoutNewsListBinding;
import com.prinenor.databinding.LayoutProgressFooterBinding;

import java.util.List;

/**
 * The learner's paged news: headline and text per row, then a progress row while showLoader says a
 * further page may come. The host appends pages to list.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    public final List<LNRNewsBean.NewsList> list;
    final ItemClickListener listener;
    public boolean showLoader = true;

    public NewsAdapter(List<LNRNewsBean.NewsList> list, ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position < list.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutProgressFooterBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }
        return new Holder(LayoutNewsListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            LNRNewsBean.NewsList item = list.get(position);
            LayoutNewsListBinding binding = ((Holder) holder).binding;
            binding.tvTitle.setText(item.getNews());
            binding.tvDescription.setText(item.getNews_Description());
            binding.getRoot().setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size() + (showLoader ? 1 : 0);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutNewsListBinding binding;

        Holder(LayoutNewsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
