package com.prinenor.adapters.learner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.learner.LNRContentTopicBean;
import com.prinenor.databinding.LayoutChapterListBinding;

import java.util.List;

/** The topics of one content chapter, in the chapter row's layout; a tap hands the topic's position on. */
public class LearnerTopicsAdapter extends RecyclerView.Adapter<LearnerTopicsAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    final List<LNRContentTopicBean.DataClass> items;
    final ItemClickListener listener;

    public LearnerTopicsAdapter(List<LNRContentTopicBean.DataClass> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutChapterListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.tvTitle.setText(items.get(position).getTopic_Name());
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutChapterListBinding binding;

        Holder(LayoutChapterListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
