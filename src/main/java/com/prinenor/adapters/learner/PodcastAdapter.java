package com.prinenor.adapters.learner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.prinenor.beans.learner.LNRPodcastBean;
import com.prinenor.databinding.LayoutVideoListBinding;

import java.util.List;

/**
 * The paged podcast list, in the video row's layout (cover, title, description), then a progress
 * row while showLoader says a further page may come. The host appends pages to list.
 */
public class PodcastAdapter extends RowListAdapter<LNRPodcastBean.PodcastList, LayoutVideoListBinding> {

    public interface ItemClickListener extends RowClickListener {
    }

    final Context context;
    public final List<LNRPodcastBean.PodcastList> list;
    public boolean showLoader = true;

    public PodcastAdapter(Context context, List<LNRPodcastBean.PodcastList> list, ItemClickListener listener) {
        super(list, listener);
        this.context = context;
        this.list = list;
    }

    @Override
    protected LayoutVideoListBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutVideoListBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutVideoListBinding binding, LNRPodcastBean.PodcastList item) {
        binding.tvTitle.setText(item.getTitle());
        binding.tvDescription.setText(item.getDescription());
        Glide.with(context).load(item.getImagefile()).into(binding.ivThumbnail);
    }

    @Override
    protected boolean footerShown() {
        return showLoader;
    }
}
