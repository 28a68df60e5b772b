/*
 * Shows video records as rows on top of RowListAdapter, which owns the list, view types, footer
 * count and click wiring. This class inflates the video row, fills it in bindRow, and feeds
 * showLoading to footerShown.
 */
package com.prinenor.adapters.learner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.prinenor.beans.learner.LNRVideoBean;
import com.prinenor.databinding.LayoutVideoListBinding;

import java.util.List;

/**
 * The paged video list: thumbnail, title and description per row, then a progress row while
 * showLoading says a further page may come. The host appends pages to items.
 */
public class VideoListAdapter extends RowListAdapter<LNRVideoBean.VideoList, LayoutVideoListBinding> {

    public interface ItemClickListener extends RowClickListener {
    }

    final Context context;
    public final List<LNRVideoBean.VideoList> items;
    /**
     * True at first, so the progress row shows until the host clears it on the last page.
     */
    public boolean showLoading = true;

    public VideoListAdapter(Context context, List<LNRVideoBean.VideoList> items, ItemClickListener listener) {
        super(items, listener);
        this.context = context;
        this.items = items;
    }

    @Override
    protected LayoutVideoListBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutVideoListBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutVideoListBinding binding, LNRVideoBean.VideoList item) {
        binding.tvTitle.setText(item.getTitle());
        binding.tvDescription.setText(item.getDescription());
        // The thumbnail loads through Glide with the adapter's context.
        Glide.with(context).load(item.getImagefile()).into(binding.ivThumbnail);
    }

    @Override
    protected boolean footerShown() {
        // The base adds one row to the count while this returns true.
        return showLoading;
    }
}
