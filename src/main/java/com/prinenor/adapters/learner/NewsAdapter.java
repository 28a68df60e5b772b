package com.prinenor.adapters.learner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenor.beans.learner.LNRNewsBean;
import com.prinenor.databinding.LayoutNewsListBinding;

import java.util.List;

/**
 * The learner's paged news: headline and text per row, then a progress row while showLoader says a
 * further page may come. The host appends pages to list.
 */
public class NewsAdapter extends RowListAdapter<LNRNewsBean.NewsList, LayoutNewsListBinding> {

    public interface ItemClickListener extends RowClickListener {
    }

    public final List<LNRNewsBean.NewsList> list;
    public boolean showLoader = true;

    public NewsAdapter(List<LNRNewsBean.NewsList> list, ItemClickListener listener) {
        super(list, listener);
        this.list = list;
    }

    @Override
    protected LayoutNewsListBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutNewsListBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutNewsListBinding binding, LNRNewsBean.NewsList item) {
        binding.tvTitle.setText(item.getNews());
        binding.tvDescription.setText(item.getNews_Description());
    }

    @Override
    protected boolean footerShown() {
        return showLoader;
    }
}
