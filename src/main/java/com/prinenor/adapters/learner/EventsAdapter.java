package com.prinenor.adapters.learner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinenor.beans.learner.LNREventsBean;
import com.prinenor.databinding.LayoutEventsListBinding;
import com.prinenor.databinding.LayoutProgressFooterBinding;

import java.util.List;

/**
 * The learner's paged events: picture, title, date and description per row, then a progress row
 * while showLoader says a further page may come. The host appends pages to items.
 */
public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    final Context context;
    public final List<LNREventsBean.EventsList> items;
    final ItemClickListener listener;
    public boolean showLoader = true;

    public EventsAdapter(Context context, List<LNREventsBean.EventsList> items, ItemClickListener listener) {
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
        return new Holder(LayoutEventsListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            LNREventsBean.EventsList item = items.get(position);
            LayoutEventsListBinding binding = ((Holder) holder).binding;
            binding.tvTitle.setText(item.getEvent_title());
            binding.tvDate.setText(item.getEvent_date());
            binding.tvDescription.setText(item.getEvent_description());
            Glide.with(context).load(item.getEvent_image()).into(binding.ivEvent);
            binding.getRoot().setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (showLoader ? 1 : 0);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutEventsListBinding binding;

        Holder(LayoutEventsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
