package com.prinenor.adapters.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenor.adapters.learner.RowListAdapter;
import com.prinenor.beans.common.CommonNewsBean;
import com.prinenor.databinding.LayoutNewsBinding;

import java.util.List;

/**
 * LatestNewsActivity's paged news list: the news text and its time per row, then a progress footer
 * while hasMore says a further page may come. The host appends pages to items.
 */
public class NewsAdapter extends RowListAdapter<CommonNewsBean.NewsList, LayoutNewsBinding> {

    public interface ItemClickListener {
        void onItemClick(CommonNewsBean.NewsList item);
    }

    public final List<CommonNewsBean.NewsList> items;
    public final ItemClickListener listener;
    public boolean hasMore = true;

    public NewsAdapter(List<CommonNewsBean.NewsList> items, ItemClickListener listener) {
        super(items, null);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected LayoutNewsBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutNewsBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutNewsBinding binding, CommonNewsBean.NewsList item) {
        binding.txtNews.setText(item.getNews());
        binding.txtNewsDate.setText(item.getTimestamp());
        binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    protected boolean footerShown() {
        return hasMore;
    }
}
