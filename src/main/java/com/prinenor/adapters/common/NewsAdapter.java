package com.prinenor.adapters.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.common.CommonNewsBean;
import com.prinenor.databinding.LayoutNewsBinding;
import com.prinenor.databinding.LayoutProgressFooterBinding;

import java.util.List;

/**
 * LatestNewsActivity's paged news list: the news text and its time per row, then a progress footer
 * while hasMore says a further page may come. The host appends pages to items.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(CommonNewsBean.NewsList item);
    }

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    public final List<CommonNewsBean.NewsList> items;
    public final ItemClickListener listener;
    public boolean hasMore = true;

    public NewsAdapter(List<CommonNewsBean.NewsList> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutProgressFooterBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }
        return new ItemHolder(LayoutNewsBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            CommonNewsBean.NewsList item = items.get(position);
            LayoutNewsBinding binding = ((ItemHolder) holder).binding;
            binding.txtNews.setText(item.getNews());
            binding.txtNewsDate.setText(item.getTimestamp());
            binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasMore ? 1 : 0);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final LayoutNewsBinding binding;

        ItemHolder(LayoutNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
