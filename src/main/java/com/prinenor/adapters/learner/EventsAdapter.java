/*
 * Shows event records as rows on top of RowListAdapter, which handles the list, view types, footer
 * count and position clicks. This class inflates the events row layout, fills it in bindRow, and
 * turns showLoader into the footer flag.
 */
package com.prinenor.adapters.learner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.prinenor.beans.learner.LNREventsBean;
import com.prinenor.databinding.LayoutEventsListBinding;

import java.util.List;

/**
 * The learner's paged events: picture, title, date and description per row, then a progress row
 * while showLoader says a further page may come. The host appends pages to items.
 */
public class EventsAdapter extends RowListAdapter<LNREventsBean.EventsList, LayoutEventsListBinding> {

    public interface ItemClickListener extends RowClickListener {
    }

    final Context context;
    public final List<LNREventsBean.EventsList> items;
    /**
     * True at first, so the progress row appears until the host clears it.
     */
    public boolean showLoader = true;

    public EventsAdapter(Context context, List<LNREventsBean.EventsList> items, ItemClickListener listener) {
        // The base gets the same list and the listener, so it wires row taps and reports
        // positions.
        super(items, listener);
        this.context = context;
        this.items = items;
    }

    @Override
    protected LayoutEventsListBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutEventsListBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutEventsListBinding binding, LNREventsBean.EventsList item) {
        binding.tvTitle.setText(item.getEvent_title());
        binding.tvDate.setText(item.getEvent_date());
        binding.tvDescription.setText(item.getEvent_description());
        // The picture loads through Glide with the adapter's context rather than the row view.
        Glide.with(context).load(item.getEvent_image()).into(binding.ivEvent);
    }

    @Override
    protected boolean footerShown() {
        return showLoader;
    }
}
